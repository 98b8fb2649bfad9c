/*
 * Handles the reply to a sell order. Result "-1" or any unknown value toasts the server message or
 * a fallback. Result "0" opens TradeRecordActivity with the returned order number and the
 * activity's bidding result, app id and product name.
 */
package cn.zalvaro.goldplus.transfer.ui;

import android.content.Intent;

import com.android.volley.Response;

import org.json.JSONObject;

class TransferSellResultListener implements Response.Listener<JSONObject> {

	final TransferSellActivity activity;

	TransferSellResultListener(final TransferSellActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(final JSONObject response) {
		handleSellResponse(response);
	}
	
	//处理后台返回的数据
	public void handleSellResponse(JSONObject response){
		try {
			if(response==null){
				activity.showToast("服务器未返回数据.");
				return;
			}
			// A missing result becomes an empty string, which matches neither code and falls to
			// the final else.
			String result = response.isNull("result") ? "" : response.getString("result");
			String message = response.isNull("message") ? ""
					: response.getString("message");
			
			if (result.equals("-1")) {
				message = message.equals("") ? "系统错误" : message;//错误信息
				activity.showToast(message);
			} else if(result.equals("0")){
				// 成功就直接跳转到交易记录
				String txnJrnNo = response.isNull("txnJrnNo") ? "":response.getString("txnJrnNo");
				String totalAmount = response.isNull("totalAmount") ? "":response.getString("totalAmount");
				String txnNum = response.isNull("txnNum") ? "":response.getString("txnNum");
				String txnAmount = response.isNull("txnAmount") ? "":response.getString("txnAmount");
				String serviceFee = response.isNull("serviceFee") ? "":response.getString("serviceFee");
				// A missing order number is passed on as an empty string; unlike the buy path, no
				// empty check comes before the record screen opens.
				String orderNo = response.isNull("orderNo") ? "":response.getString("orderNo");
				 Intent intent = new Intent();
				 intent.putExtra("orderNo", orderNo);            
				 intent.putExtra("biddingResult", activity.biddingResult);      
		         intent.putExtra("appId", activity.appId);              
		         // The "appName" extra carries the activity's productName value.
		         intent.putExtra("appName", activity.productName);   
	             intent.setClass(activity, TradeRecordActivity.class);
	             activity.startActivity(intent);
			} else{
				message = message.equals("") ? "系统错误" : message;//错误信息
				activity.showToast(message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
