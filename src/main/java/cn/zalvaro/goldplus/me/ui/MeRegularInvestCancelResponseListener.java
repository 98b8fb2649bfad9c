/*
 * Handles the reply to a cancel request on MeRegularInvestDetailsActivity. Only result "0" counts
 * as success: it shows a toast, sets the activity's result to RESULT_OK and reloads the details.
 * Any other or missing result toasts the server message or a default text. refreshUi runs in
 * finally on every path, including the return for a null reply.
 */
package cn.zalvaro.goldplus.me.ui;

import android.app.Activity;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * 撤销结果监听器
 *
 */
class MeRegularInvestCancelResponseListener implements Response.Listener<JSONObject> {


	final MeRegularInvestDetailsActivity activity;

    MeRegularInvestCancelResponseListener(MeRegularInvestDetailsActivity activityy)
    {
        super();
        this.activity = activityy;
    }

	@Override
	public void onResponse(JSONObject jsonObject) {
		JSONObject json = (JSONObject) jsonObject;
		parseCancelResult(json);
	}
	
	/**
	 * 解析是否撤销成功的结果
	 * @param json json对象
	 */
	public void parseCancelResult(JSONObject json) {
		activity.closeLoadingDialog();
		try {
			if (null == json) {
				activity.showToast("服务器未返回数据.");
				return;
			}

			String result = json.isNull("result") ? "-1" : json.getString("result");
			String message = json.isNull("message") ? "" : json.getString("message");

			if (result.equals("0")) {
				activity.showToast("撤销成功");
				activity.setResult(Activity.RESULT_OK);
				activity.loadDetails();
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
