/*
 * Fills the withdrawal screen's bank card labels from the card query response, after closing the
 * loading dialog. A missing result counts as "-1" and shows the message or a generic error. Result
 * "0" sets the bank name, masked card number and masked holder name. Any other result toasts the
 * server message only when it is non-empty.
 */
package cn.zalvaro.goldplus.me.ui;

import android.text.TextUtils;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class MeActiveWithDrawResponseListener implements Response.Listener<JSONObject>{
	private final MeActiveWithDrawActivity activity; 
	MeActiveWithDrawResponseListener(MeActiveWithDrawActivity  activity){
		this.activity=activity;
	}
	@Override
	public void onResponse(JSONObject response_json) {
		handleResponse(response_json);
	}
	public void handleResponse(JSONObject json){
		activity.closeLoadingDialog();
		try {		
			if (json == null) {
				activity.showToast("服务器未返回数据.");
			}else {
	            String result = json.isNull("result") ? "-1" : json
	                    .getString("result");
	            String message = json.isNull("message") ? "" : json
	                    .getString("message");
	            if (result.equals("-1")) {
	            	activity.showToast(message.equals("") ? "系统错误" : message);
	            } else if (result.equals("0")) {
	                String bankname = json.isNull("bankName") ? "" : json.getString("bankName");
	                String bankAccount=json.isNull("cardNo") ? "" : json.getString("cardNo");
	            	String userName=json.isNull("cardName") ? "" : json.getString("cardName");
	            	activity.bankNameTv.setText(bankname);
	            	// 卡号过短时无法截取首尾
	            	if(bankAccount.length()>=4){
	            		// Keeps the first three and last four characters; for example,
	            		// "1234567890123456" is shown as "123 **** **** 3456". Shorter numbers
	            		// leave the label unchanged.
	            		activity.bankNumTv.setText(bankAccount.substring(0,3)+" **** **** "+ bankAccount.substring(bankAccount.length()-4,bankAccount.length()));
	            	}
	            	if(!userName.equals("")){
	            		// Keeps only the first character of the holder name, followed by two
	            		// asterisks; an empty name leaves the label unchanged.
	            		activity.userNameTv.setText(userName.substring(0,1) +"**");
	            	}
	            } else {
	            	if(!TextUtils.isEmpty(message)){
	            		activity.showToast(message);
	    			}
	            }
			}
		} catch (JSONException e) {
			// A JSON type error is only printed, and labels set before it keep their new values.
			e.printStackTrace();
		}
	}
}
