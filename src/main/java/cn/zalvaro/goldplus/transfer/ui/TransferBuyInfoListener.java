/*
 * Handles the buy screen's info reply. On result "0" it reads the loan amount and interest into
 * this listener's own fields and the service-fee rate into the activity, then shows that rate
 * scaled by 100; any other result toasts the server message or a fallback.
 */
package cn.zalvaro.goldplus.transfer.ui;

import com.android.volley.Response;

import com.mitatix.utils.tools.NumberUtils;
import com.mitatix.utils.tools.Logger;

import org.json.JSONObject;

class TransferBuyInfoListener implements Response.Listener<JSONObject> {

	final TransferBuyActivity activity;
	private double loanAmount;
	private double loanInterest;

	TransferBuyInfoListener(final TransferBuyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(final JSONObject response) {
		handleInfoResponse(response);
	}

	//处理后台返回的数据
	public void handleInfoResponse(JSONObject response){
		try {
			if(response==null){
				activity.showToast("服务器未返回数据.");
				return;
			}
			// A missing result becomes a non-numeric placeholder, which matches neither code and
			// falls to the final else, so it still toasts.
			String result = response.isNull("result") ? "服务器无响应" : response.getString("result");
			String message = response.isNull("message") ? ""
					: response.getString("message");
			
			if (result.equals("-1")) {
				message = message.equals("") ? "系统错误" : message;//错误信息
				activity.showToast(message);
			} else if(result.equals("0")){
				//查询个人可买可卖份数
				Logger.e(TransferBuyActivity.TAG, "查询个人可买可卖份数" + response);
				loanAmount = NumberUtils.toDouble(response.isNull("loanAmount") ? "" : response.getString("loanAmount"));
				loanInterest = NumberUtils.toDouble(response.isNull("loanInterest") ? "" : response.getString("loanInterest"));
				activity.serviceFee = NumberUtils.toDouble(response.isNull("serviceFee") ? "" : response.getString("serviceFee"));//服务费费率
				// The rate is multiplied by 100 before formatting: for example, 0.25 gives the
				// string "25.0", which goes to NumberUtils.formatAmount, and then 元 is appended.
				activity.serviceFeeView.setText(NumberUtils.formatAmount(activity.serviceFee * 100.0+"") + "元");
			} else{
				message = message.equals("") ? "系统错误" : message;//错误信息
				activity.showToast(message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
