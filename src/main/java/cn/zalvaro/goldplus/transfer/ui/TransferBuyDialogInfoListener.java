/*
 * Fills the buy dialog from the server's purchase-limit reply. On result "0" it stores the maximum
 * and minimum share counts and the current balance on the dialog and puts the maximum into the
 * input hint; any other result toasts the server message or a fallback.
 */
package cn.zalvaro.goldplus.transfer.ui;

import android.graphics.Color;

import com.android.volley.Response;

import org.json.JSONObject;

class TransferBuyDialogInfoListener implements Response.Listener<JSONObject> {

	final TransferBuyDialog dialog;

	TransferBuyDialogInfoListener(final TransferBuyDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onResponse(final JSONObject response) {
		handleBuyDialogResponse(response);
	}
	
	//处理后台返回的数据
	public void handleBuyDialogResponse(JSONObject response){
		try {
			if(response==null){
				dialog.showToast("服务器未返回数据.");
				return;
			}
			// A missing result is treated as "-1", so it takes the error branch and toasts.
			String result = response.isNull("result") ? "-1" : response.getString("result");//服务器无返回数据
			String message = response.isNull("message") ? ""
					: response.getString("message");
			
			if (result.equals("-1")) {
				// An empty message is replaced by the generic system-error text, so the toast is
				// never blank.
				message = message.equals("") ? "系统错误" : message;//错误信息
				dialog.showToast(message);
			} else if(result.equals("0")){
				// Counts stay strings; a missing field leaves an empty string, which gives a hint
				// such as 最大可买入份 with no number in it.
				dialog.maxAvailable = response.isNull("num") ? "" : response.getString("num");//最大可买份数
				dialog.minBuy = response.isNull("limitMinNum") ? "" : response.getString("limitMinNum");//最小购买份数
				dialog.numberInput.setHint("最大可买入"+dialog.maxAvailable+"份");//最大可买入·份
				dialog.numberInput.setHintTextColor(Color.parseColor("#dcdcdc"));
				
				dialog.balance = response.isNull("currentBalance") ? 0d : response.getDouble("currentBalance");//当前余额
			} else{
				message = message.equals("") ? "系统错误" : message;//错误信息
				dialog.showToast(message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
