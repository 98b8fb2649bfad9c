/*
 * Parses one page of investor records into the activity's shared records list. Paging state comes
 * from hasNextPage and nextPage, and each item becomes a record with name, amount, status and a
 * formatted time. Pages keep accumulating; the refresh handler empties the list before asking for
 * page 1 again. The adapter is updated in finally, so the list is redrawn after every outcome,
 * including a missing body, error results, an empty page and exceptions.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.view.View;

import cn.zalvaro.goldplus.finance.bean.InvestorRecords;

import com.android.volley.Response;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

class InvestorRecordsListener implements Response.Listener {
	final InvestorRecordsActivity activity;

	InvestorRecordsListener(InvestorRecordsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object resp) {
		this.handleResponse((JSONObject) resp);
	}

	public void handleResponse(JSONObject json) {
		activity.closeLoadingDialog();
		try {
			if (null == json) {
				activity.showToast("服务器未返回数据.");
				return;
			}

			String resultStr = (json.isNull("result") ? "-1" : json
					.getString("result"));
			String message = (json.isNull("message") ? "" : json
					.getString("message"));

			if (resultStr.equals("-1")) {
				activity.showToast(message.equals("") ? "系统错误" : message);
				return;
			}

			if (resultStr.equals("0")) {
				// When hasNextPage is true but nextPage is absent, pageNo falls back to "1".
				boolean hasNext = json.isNull("hasNextPage") ? false : json
						.getBoolean("hasNextPage");
				if (hasNext) {
					activity.pageNo = json.isNull("nextPage") ? "1" : json
							.getString("nextPage");
					activity.listView.setmCanLoadMore(true);
				} else {
					activity.listView.setmCanLoadMore(false);
				}
				JSONArray jsonArray = (json.isNull("items") ? null : json
						.getJSONArray("items"));
				// Only a missing items array switches to the empty-state views and hides the list.
				// An empty array just adds nothing.
				if (null == jsonArray) {
					// 显示没有投资记录图片
					activity.noRecordsText.setVisibility(View.VISIBLE);
					activity.noRecordsImage.setVisibility(View.VISIBLE);
					activity.listView.setVisibility(View.INVISIBLE);
					return;
				}
				for (int i = 0; i < jsonArray.length(); i++) {
					activity.json = jsonArray.getJSONObject(i);

					activity.selectedRecord = new InvestorRecords();
					activity.selectedRecord
							.setName(activity.json.isNull("name") ? ""
									: activity.json.getString("name"));
					activity.selectedRecord
							.setAmount(activity.json.isNull("amount") ? ""
									: activity.json.getString("amount"));
					activity.selectedRecord
							.setStatus(activity.json.isNull("status") ? ""
									: activity.json.getString("status"));
					// times is parsed as epoch milliseconds and formatted in the device's default
					// time zone. A missing value parses "" and throws, which ends the loop;
					// records added before it stay in the list.
					activity.selectedRecord
							.setCreateTime(new SimpleDateFormat(
									"yyyy-MM-dd HH:mm:ss")
									.format(new Date(
											Long.parseLong(activity.json
													.isNull("times") ? ""
													: activity.json
															.getString("times")))));
					activity.records.add(activity.selectedRecord);
				}
			} else {
				activity.showToast(message.equals("") ? "系统错误" : message);
			}

		} catch (Exception e) {
			e.printStackTrace();
			return;
		} finally {
			activity.updateAdapter();
		}
	}
}
