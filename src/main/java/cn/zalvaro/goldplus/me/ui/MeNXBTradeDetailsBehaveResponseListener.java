/*
 * Reads the behaviour-status list for MeNXBTradeDetails. On result "0" it walks items, storing
 * each entry's status in dateType and its loginFlag in tradeDate. It creates a fresh
 * DiscoverBehave per entry and sets that object's status only when loginFlag is "1". A result of
 * "-1", a missing result or any other value shows a toast, and an empty or missing items array
 * changes nothing.
 */
package cn.zalvaro.goldplus.me.ui;

import cn.zalvaro.goldplus.discover.bean.DiscoverBehave;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 牛熊宝交易行为状态监听器
 *
 */
class MeNXBTradeDetailsBehaveResponseListener implements Response.Listener<JSONObject> {


	final MeNXBTradeDetails activity;

    MeNXBTradeDetailsBehaveResponseListener(MeNXBTradeDetails activityy)
    {
        super();
        this.activity = activityy;
    }

	@Override
	public void onResponse(JSONObject jsonObject) {
		JSONObject json = (JSONObject) jsonObject;
		parseBehaveStatus(json);
	}
	
	/**
	 * 解析交易行为数据
	 * @param json json对象
	 */
	public void parseBehaveStatus(JSONObject json) {
		activity.closeLoadingDialog();
		try {
			if (null == json) {
				activity.showToast("服务器未返回数据.");
				return;
			}
			String result = json.isNull("result") ? "-1" : json.getString("result");
			String message = json.isNull("message") ? "" : json.getString("message");

			if (result.equals("-1")) {
				activity.showToast(message.equals("") ? "系统错误" : message);     
				return;
			} else if (result.equals("0")) {
				JSONArray jsonArray = json.isNull("items") ? null : json.getJSONArray("items");
				if (null == jsonArray || jsonArray.length() == 0) {
					return;
				}
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject mjson = jsonArray.getJSONObject(i);
					// behave is replaced on every iteration, so after the loop behave and the two
					// strings reflect only the last entry. For example, with two entries only the
					// second entry's status can end up in behave.
					activity.behave = new DiscoverBehave();
					activity.dateType = mjson.isNull("status") ? "" : mjson.getString("status");
					activity.tradeDate = mjson.isNull("loginFlag") ? "" : mjson.getString("loginFlag");
					if (activity.tradeDate.equals("1")) {
						activity.behave.setBehaveStatus(activity.dateType);
					}
				}
			} else {
				activity.showToast(message.equals("") ? "系统错误" : message);
				return;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

}
