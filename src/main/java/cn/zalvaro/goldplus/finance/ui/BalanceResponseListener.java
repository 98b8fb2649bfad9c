/*
 * Reads the reply to the balance query and stores the parsed balance in the purchase activity's
 * soldAmount. A system-error reply shows the server message as a toast. The finally block redraws
 * the product view after every reply, including a null one, because finally also runs on the early
 * return.
 */
package cn.zalvaro.goldplus.finance.ui;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * 查询余额--回调
 * 
 */
class BalanceResponseListener implements Response.Listener<JSONObject> {
	final FinanceBuyDqbActivityActivity activity;

	BalanceResponseListener(FinanceBuyDqbActivityActivity dqbActivity) {
		this.activity = dqbActivity;
	}

	// 查询余额返回数据处理
	@Override
	public void onResponse(JSONObject result) {
		handleBalance(result);
	}

	public void handleBalance(JSONObject result) {
		String message, errorCode;
		try {
			if (result == null) {
				activity.showToast("服务器未返回数据");
				return;
			}
			// A missing "result" counts as "-1", so it falls into the system-error branch below.
			// Codes other than "0" and "-1" change nothing.
			errorCode = result.isNull("result") ? "-1" : result.getString("result");
			message = result.isNull("message") ? "" : result.getString("message");
			if (errorCode.equals("0")) {
				// If "balance" is absent, parsing "" throws NumberFormatException. The catch
				// prints it and soldAmount keeps its old value.
				activity.soldAmount = Double
						.parseDouble(result.isNull("balance") ? ""
								: result.getString("balance"));
			} else if (errorCode.equals("-1")) { // -1 respectively indicating
													// system error
				activity.showToast(message.equals("") ? "系统错误"
						: message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			activity.refreshProductView();
		}
	}
}
