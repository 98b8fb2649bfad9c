/*
 * Handles the JSON reply to the cancel requests sent by the revoke confirm listeners. A null reply
 * shows a toast. A "result" of "0" calls the adapter's ResultCallback.onSuccess, and any other
 * result, including a missing one (read as "-1"), shows the server's "message" as a toast.
 * Exceptions are printed and swallowed.
 */
package cn.zalvaro.goldplus.transfer.adapter;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.api.ApiClient;

import org.json.JSONObject;

class ResponseSuccessListener implements Response.Listener<JSONObject> {

	final TransferRecordAdapter owner;

	ResponseSuccessListener(TransferRecordAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(JSONObject jsonObject) {
		handleResponse(jsonObject);
	}

	private String extraText;
	private String otherText;

	/**
	 * 请求服务器返回信息处理
	 */
	public void handleResponse(JSONObject jsonObject) {
		try {
			if (jsonObject == null) {
				((BaseActivity) owner.context).showToast("服务器未返回数据.");
				return;
			}
			String result = jsonObject.isNull("result") ? "-1" : jsonObject
					.getString("result");
			extraText = jsonObject.isNull("message") ? "" : jsonObject
					.getString("message");
			if (result.equals("0")) {
				ApiClient ac = new ApiClient(owner.context);
				// onSuccess runs before the fields below are read, so the success is reported even
				// when a getString below throws and lands in the catch.
				owner.callback.onSuccess();
				// 请求成功
				String txnJrnNo = jsonObject.getString("txnJrnNo");
				String num = jsonObject.getString("num");
				String amount = jsonObject.getString("amount");
				String serviceFee = jsonObject.getString("serviceFee");
				String orderNo = jsonObject.getString("orderNo");

			} else {
				otherText = "";
				if (extraText.equals(otherText)) {
					extraText = "";
				}
				((BaseActivity) owner.context).showToast(extraText);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
