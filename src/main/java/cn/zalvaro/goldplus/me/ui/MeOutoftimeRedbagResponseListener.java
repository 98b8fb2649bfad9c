/*
 * Parses a page of expired red-packet records for MeOutoftimeRedbagAvtivity. On result "0" it
 * updates page and the load-more flag. It then appends a MeUseRedBagRecord to redbagRecords for
 * each item whose status is "A2" and skips the rest. onLoadFinished runs in finally on every exit,
 * including early returns.
 */
package cn.zalvaro.goldplus.me.ui;

import android.view.View;

import cn.zalvaro.goldplus.me.bean.MeUseRedBagRecord;

import com.android.volley.Response;
import com.mitatix.utils.tools.NumberUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 过期红包返回数据处理监听器
 *
 */
class MeOutoftimeRedbagResponseListener implements Response.Listener<JSONObject> {


	final MeOutoftimeRedbagAvtivity activity;

    MeOutoftimeRedbagResponseListener(MeOutoftimeRedbagAvtivity activityy)
    {
        super();
        this.activity = activityy;
    }

	@Override
	public void onResponse(JSONObject jsonObject) {
		JSONObject json = (JSONObject) jsonObject;
		parseRedbagRecords(json);
	}
	
	/**
	 * 解析红包数据
	 * @param json json对象
	 */
	public void parseRedbagRecords(JSONObject json) {
		activity.closeLoadingDialog();
		try {
			// A null reply shows the empty view and stops loading here, and the finally block
			// still calls onLoadFinished afterwards.
			if (null == json) {
				activity.showToast("服务器未返回数据.");
				activity.showEmptyView();
				activity.listView.stopLoading();
				return;
			}
			String result = json.isNull("result") ? "-1" : json.getString("result");
			String message = json.isNull("message") ? "" : json.getString("message");

			if (result.equals("-1")) {
				activity.showToast(message.equals("") ? "系统错误" : message);
				return;
			} else if (result.equals("0")) {
				boolean nextpage = json.isNull("hasNextPage") ? false : json.getBoolean("hasNextPage");
				if (nextpage) {
					// nextPage, or "1" when it is absent, is stored in page.
					activity.page = json.isNull("nextPage") ? "1" : json.getString("nextPage");
					activity.listView.setmCanLoadMore(true);
				} else {
					activity.listView.setmCanLoadMore(false);
				}
				
				JSONArray jsonArray = json.isNull("items") ? null : json.getJSONArray("items");
				// A missing or empty items array shows the empty view, but the paging state above
				// has already been updated.
				if (null == jsonArray || jsonArray.length() == 0) {
					activity.showEmptyView();
					activity.listView.stopLoading();
					return;
				}
				
				// The no-data view is hidden once items exist, even if no entry passes the status
				// filter below.
				activity.noDataView.setVisibility(View.GONE);
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject mjson = jsonArray.getJSONObject(i);
					MeUseRedBagRecord record = new MeUseRedBagRecord();
					String status = mjson.isNull("status") ? "" : mjson.getString("status");
					// Only entries with status "A2" become records. For example, three items with
					// statuses A2, A1 and A2 add two rows.
					if(status.equals("A2")){
						record.setStatus(mjson.isNull("status") ? "" : mjson.getString("status"));
						record.setCurrent_balance(mjson.isNull("current_balance") ? 0 : NumberUtils.toDouble(mjson.getString("current_balance")));
						record.setTitle(mjson.isNull("title") ? "" : mjson.getString("title"));
						record.setExpired_date(mjson.isNull("expired_date") ? "" : mjson.getString("expired_date"));
						activity.redbagRecords.add(record);
					}
				}
			} else {
				activity.showToast(message.equals("") ? "系统错误" : message);
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			activity.onLoadFinished();
		}
	}
	
	
}
