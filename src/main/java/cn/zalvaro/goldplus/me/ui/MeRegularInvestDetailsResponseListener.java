/*
 * Parses the regular-investment detail list for MeRegularInvestDetailsActivity and refreshes its
 * UI. On result "0" it resets canCancel to false, maps each item through
 * JsonBeanMapper.parseRegularInvestDetail and appends every non-null result to details. Any other
 * result shows a toast. refreshUi runs in finally on every path.
 */
package cn.zalvaro.goldplus.me.ui;

import android.text.TextUtils;

import cn.zalvaro.goldplus.me.bean.RegularInvestDetail;

import com.android.volley.Response;
import com.mitatix.utils.api.JsonBeanMapper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 定期理财详情返回处理监听器
 *
 */
class MeRegularInvestDetailsResponseListener implements Response.Listener<JSONObject> {


	final MeRegularInvestDetailsActivity activity;

    MeRegularInvestDetailsResponseListener(MeRegularInvestDetailsActivity activityy)
    {
        super();
        this.activity = activityy;
    }

	@Override
	public void onResponse(JSONObject jsonObject) {
		JSONObject json = (JSONObject) jsonObject;
		parseInvestDetails(json);
	}

	/**
	 * 解析理财详情的数据，并更新UI
	 * @param json json对象
	 */
	public void parseInvestDetails(JSONObject json) {
		activity.closeLoadingDialog();
		try {
			if (null == json) {
				activity.showToast("服务器未返回数据.");
				return;
			}

			String result = json.isNull("result") ? "-1" : json.getString("result");
			String message = json.isNull("message") ? "" : json.getString("message");

			if (result.equals("0")) {
				// canCancel starts as false for each successful reply and becomes true once any
				// parsed item has status B0 or B1. For example, statuses B2, B1 and B3 leave it
				// true.
				activity.canCancel = false;
				JSONArray jsonArray = json.isNull("items") ? null : json.getJSONArray("items");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject mjson = jsonArray.getJSONObject(i);
					RegularInvestDetail invest = JsonBeanMapper.parseRegularInvestDetail(mjson);
					if (invest != null) {
						if ((TextUtils.equals(invest.getStatus(), "B0") || TextUtils.equals(invest.getStatus(), "B1")) && !activity.canCancel)
							activity.canCancel = true;
						// Parsed items are appended after any entries already in details rather
						// than replacing them.
						activity.details.add(invest);
					}
				}
			}else {
				activity.showToast(message.equals("") ? "系统错误" : message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			activity.refreshUi();
		}
	}
	
}
