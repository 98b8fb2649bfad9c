/*
 * Turns the server's trade-list response for ContractDetailsBuyActivity into TradeRecord objects.
 * onResponse casts the Volley result to a JSONObject for handleDealList. handleDealList closes the
 * loading dialog and toasts on a null body, an error code or a missing items array; otherwise it
 * appends one TradeRecord per array element to the activity's trades. The finally block calls
 * updateAdapter on every path, including the early returns and caught exceptions.
 */
package cn.zalvaro.goldplus.transfer.ui;

import com.android.volley.Response;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.NumberUtils;

import cn.zalvaro.goldplus.transfer.bean.TradeRecord;

import org.json.JSONArray;
import org.json.JSONObject;

class DealListListener implements Response.Listener{

	
	
	DealListListener(ContractDetailsBuyActivity activity) {
		this.activity = activity;
	}

	final ContractDetailsBuyActivity activity;

	@Override
	public void onResponse(Object result) {
		handleDealList((JSONObject) result);
	}

	public void handleDealList(JSONObject result) {
		activity.closeLoadingDialog();
		try {
			String mResult;
			String mMessage;
			JSONArray mJSONArrayItems;

			if (result == null) {
				activity.showToast("服务器未返回数据.");
				return;
			}

			// A missing or null result becomes a placeholder text that matches neither "-1" nor
			// "0", so it reaches the generic toast at the end.
			mResult = result.isNull("result") ? "服务器无响应" : result.getString("result");
			mMessage = result.isNull("message") ? "" : result.getString("message");

			if (mResult.equals("-1")) {
				activity.showToast((mMessage.equals("") ? "系统错误" : mMessage));
				return;
			} 

			if (mResult.equals("0")) {
				mJSONArrayItems = result.isNull("items") ? null : result.getJSONArray("items");

				if (mJSONArrayItems == null) {
					activity.showToast("服务器未返回数据.");
					return;
				}

				Logger.e(ContractDetailsBuyActivity.TAG, "转让成交列表"+mJSONArrayItems.toString());
				
				// Records are appended to whatever trades already holds; nothing here clears it.
				for (int k = 0; k < mJSONArrayItems.length(); k++) {
					JSONObject tempObject = mJSONArrayItems.getJSONObject(k);
					TradeRecord mTradeRecord = new TradeRecord();
					// Each key goes to the setter on its own line, as the trailing comment labels
					// it; an absent or null key stores "" instead.
					mTradeRecord.setBiddingResult(tempObject.isNull("txnJrnNo") ? "" : tempObject.getString("txnJrnNo"));  //交易流水号
					mTradeRecord.setOrderNo(tempObject.isNull("txnDate") ? "" : tempObject.getString("txnDate"));  //交易日期
					mTradeRecord.setAppId(tempObject.isNull("appId") ? "" : tempObject.getString("appId")); //挂单编号
					mTradeRecord.setAppName(tempObject.isNull("appName") ? "" : tempObject.getString("appName")); //挂单名称
					mTradeRecord.setAttornReceiveFlag(tempObject.isNull("attornCusName") ? "" : tempObject.getString("attornCusName"));  //转出户名
					mTradeRecord.setContractNo(tempObject.isNull("attornCusIcNum") ? "" : tempObject.getString("attornCusIcNum"));  //转出户IC 卡
					mTradeRecord.setBuyerName(tempObject.isNull("attornCusPhone") ? "" : tempObject.getString("attornCusPhone"));  //转出户联系方式
					mTradeRecord.setSellerName(tempObject.isNull("receiveCusName") ? "" : tempObject.getString("receiveCusName"));  //转入户名
					mTradeRecord.setBuyerPhone(tempObject.isNull("receiveCusIcNum") ? "" : tempObject.getString("receiveCusIcNum"));   //转入户IC 卡号
					mTradeRecord.setSellerPhone(tempObject.isNull("receiveCusPhone") ? "" : tempObject.getString("receiveCusPhone"));  //转入户联系方式
					// Numeric fields arrive as strings and are parsed by NumberUtils; an absent or
					// null key gives 0.
					mTradeRecord.setOpenPrice(tempObject.isNull("price") ? 0.000 : NumberUtils.toDouble(tempObject.getString("price")));  //转让笔均价
					mTradeRecord.setClosePrice(tempObject.isNull("amount") ? 0.000 : NumberUtils.toDouble(tempObject.getString("amount")));  //转让总额
					mTradeRecord.setHighPrice(tempObject.isNull("serviceFee") ? 0.000 : NumberUtils.toDouble(tempObject.getString("serviceFee")));  //手续费
					mTradeRecord.setQuantity(tempObject.isNull("num") ? 0 : NumberUtils.toInt(tempObject.getString("num")));  //转让笔数
					activity.trades.add(mTradeRecord);
				}
				return;
			}
			activity.showToast((mMessage.equals("") ? "系统错误" : mMessage));
		} catch (Exception e) {
			// A bad element ends the loop there; records added before it stay in trades, and
			// updateAdapter still runs.
			e.printStackTrace();
		}finally{
			activity.updateAdapter();
		}
	}
}
