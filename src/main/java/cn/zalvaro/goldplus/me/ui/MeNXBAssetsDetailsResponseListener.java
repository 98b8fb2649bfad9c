/*
 * Parses a page of contract records for MeNXBAssetsDetailsActivity. A result of "0" updates the
 * paging state, meaning pageNo and whether the list can load more, and appends one MeAssetsDetail
 * per entry of items to assetsList. A result of "-1", a missing result or any other value only
 * shows a toast. The finally block calls refreshList on every path, including early returns and
 * parse exceptions.
 */
package cn.zalvaro.goldplus.me.ui;

import android.text.TextUtils;

import cn.zalvaro.goldplus.me.bean.MeAssetsDetail;

import com.android.volley.Response;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.NumberUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 返回处理监听器
 *
 */
class MeNXBAssetsDetailsResponseListener implements Response.Listener<JSONObject> {


	final MeNXBAssetsDetailsActivity activity;

    MeNXBAssetsDetailsResponseListener(MeNXBAssetsDetailsActivity activityy)
    {
        super();
        this.activity = activityy;
    }

	@Override
	public void onResponse(JSONObject jsonObject) {
		JSONObject json = (JSONObject) jsonObject;
		parseAssetsDetails(json);
	}
	
	/**
	 * 解析资产详情数据
	 * @param json json对象
	 */
	public void parseAssetsDetails(JSONObject json) {
		activity.closeLoadingDialog();
		try {
			if (null == json) {
				activity.showToast("服务器未返回数据.");
				return;
			}

			String result = json.isNull("result") ? "-1"
					: json.getString("result");
			String message = json.isNull("message") ? "" : json
					.getString("message");

			if (result.equals("-1")) {
				activity.showToast(message.equals("") ? "系统错误" : message);
				return;
			} else if (result.equals("0")) {
				if (!TextUtils.isEmpty(message))
					activity.showToast(message);
				boolean nextpage = json.isNull("hasNextPage") ? false : json
						.getBoolean("hasNextPage");
				// When hasNextPage is true, nextPage, or "1" if it is absent, is stored in pageNo
				// and load-more is enabled. A false or missing flag disables load-more.
				if (nextpage) {
					activity.pageNo = json.isNull("nextPage") ? "1" : json
							.getString("nextPage");
					activity.listView.setmCanLoadMore(true);
				} else {
					activity.listView.setmCanLoadMore(false);
				}

				// Paging state has already been updated before this check, so a missing items
				// array still leaves it changed; only the toast differs.
				JSONArray jsonArray = json.isNull("items") ? null : json.getJSONArray("items");
				if (null == jsonArray) {
					activity.showToast("服务器未返回数据.");
					return;
				}

				Logger.e(activity.TAG, "牛熊宝合同列表"+jsonArray.toString());
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject mjson = jsonArray.getJSONObject(i);

					MeAssetsDetail assetsDetail = new MeAssetsDetail();
					assetsDetail.setTradeType(mjson.isNull("appName") ? ""
							: mjson.getString("appName"));
					assetsDetail.setTradeTime(mjson.isNull("startDate") ?"" : mjson.getString("startDate"));
					assetsDetail
							.setTradeAmount(mjson.isNull("principal") ? 0
									: NumberUtils
											.toDouble(mjson.getString("principal")));
					// Each record's interest rate and interest are also written to holdingAmount
					// and totalAmount. After the loop those fields hold the last record's values,
					// or 0 where a value was missing.
					activity.holdingAmount = mjson.isNull("interestRate") ? 0 
							: NumberUtils
								.toDouble(mjson.getString("interestRate"));
					assetsDetail.setInterestRate(activity.holdingAmount);
					activity.totalAmount = mjson.isNull("interest") ? 0 : NumberUtils
							.toDouble(mjson.getString("interest"));
					assetsDetail.setInterest(activity.totalAmount);
					assetsDetail.setContractId(mjson.isNull("contractId") ? ""
							: mjson.getString("contractId"));
					activity.assetsList.add(assetsDetail);
				}

			} else {
				activity.showToast(message.equals("") ? "系统错误" : message);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			activity.refreshList();
		}

	}
	
}
