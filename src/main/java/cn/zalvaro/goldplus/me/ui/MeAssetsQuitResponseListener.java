/*
 * Reports the outcome of the product-quit request, then calls activity.requestData after the try
 * block. The balances are therefore requested again whether the quit succeeded, failed or threw.
 */
package cn.zalvaro.goldplus.me.ui;

import android.text.TextUtils;

import com.android.volley.Response;
import com.mitatix.utils.tools.NumberUtils;

import org.json.JSONObject;

class MeAssetsQuitResponseListener implements Response.Listener<JSONObject>{
	private final MeAssetsActivity activity;
	MeAssetsQuitResponseListener(MeAssetsActivity activity){
		this.activity=activity;
	}
	@Override
	public void onResponse(JSONObject response_json) {
		handleResponse(response_json);
	}
	public void handleResponse(JSONObject json) {
        activity. closeLoadingDialog();
        try {
            if (json == null) {
            	activity. showToast("服务器未返回数据.");
            } else {
                //请求响应
                int result = NumberUtils.toInt(json.isNull("result") ? "-1" : json.getString("result"));
                String message = json.isNull("message") ? "" : json.getString("message");
                if(result== -23){
                	activity.showToast("正在进行的股指产品,不可退出!");
                }else {
                	// For other negative results, the generic error toast is followed by the
                	// server message when it is non-empty. A non-negative result with a message
                	// shows only that message.
                	if (result < 0&&result!= -23) {
                		activity.showToast("系统错误");
        			}
                	if(!TextUtils.isEmpty(message)){
                		activity.showToast(message);
                	}
				}				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.requestData();
	}
}
