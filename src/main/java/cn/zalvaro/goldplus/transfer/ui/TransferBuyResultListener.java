/*
 * Handles the reply to a buy order. Result "0" with a non-empty order number opens
 * TradeRecordActivity for that order, carrying the activity's bidding result, app id and app name.
 * Error codes, unknown codes and an empty order number toast a message instead.
 */
package cn.zalvaro.goldplus.transfer.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.Response;

import org.json.JSONObject;

class TransferBuyResultListener implements Response.Listener<JSONObject> {

	final TransferBuyActivity activity;

	TransferBuyResultListener(final TransferBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(final JSONObject response) {
		handleBuyResponse(response);
	}
	
	//处理后台返回的数据
	public void handleBuyResponse(JSONObject response){
		try {
			if(response==null){
				activity.showToast("服务器未返回数据.");
				return;
			}
			// A missing result becomes a non-numeric placeholder and ends in the final else.
			String result = response.isNull("result") ? "服务器无响应" : response.getString("result");
			String message = response.isNull("message") ? ""
					: response.getString("message");
			
			if (result.equals("-1")) {
				message = message.equals("") ? "系统错误" : message;//错误信息
				activity.showToast(message);
			} else if(result.equals("0")){
				String orderNo = response.isNull("orderNo") ? ""
						: response.getString("orderNo");
				// The record screen opens only when the activity's attorn value equals "A1". Any
				// other value, including null, toasts a trading-paused notice even though the
				// reply reported success.
				if (!TextUtils.equals(activity.attorn, "A1")) {
					activity.showToast("目前暂停交易");
				} else {
					// Without an order number no record screen is opened, and a purchase-failed
					// toast is shown instead.
					if(!TextUtils.isEmpty(orderNo)){
						Intent recordIntent = new Intent();
		 				recordIntent.setClass(activity, TradeRecordActivity.class);
		 				recordIntent.putExtra("orderNo", orderNo);
		 				recordIntent.putExtra("biddingResult", activity.biddingResult);
		 				recordIntent.putExtra("appId", activity.appId);
		 				recordIntent.putExtra("appName", activity.appName);
		 				activity.startActivity(recordIntent);
					}else{//订单编号为空
						activity.showToast("购买失败");
					}
				}
			} else{
				message = message.equals("") ? "系统错误" : message;//错误信息
				activity.showToast(message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
