/*
 * Handles the reply to the held-shares query. It closes the loading dialog, then for result "0"
 * stores "buyNum" as the activity's boughtAmount. The finally block refreshes the product view
 * after every reply, even a null one.
 */
package cn.zalvaro.goldplus.finance.ui;

import com.android.volley.Response;

import org.json.JSONObject;

// 查询持有份额回调
class BuyNumResponseListener implements Response.Listener<JSONObject> {
	final FinanceBuyNxbActivityActivity activity;

	BuyNumResponseListener(FinanceBuyNxbActivityActivity nxbActivity) {
		this.activity = nxbActivity;
	}

	// 查询持有份额返回数据处理
	@Override
	public void onResponse(JSONObject response) {
		handleBuyNum(response);
	}

	public void handleBuyNum(JSONObject result) {
		// Closed before any check, so the dialog goes away on null, failing and successful replies
		// alike.
		activity.closeLoadingDialog();
		String message, result_code;
		try {
			if (result == null) {
				activity.showToast("服务器未返回数据");
				return;
			}
			result_code = result.isNull("result") ? "-1" : result.getString("result");
			message = result.isNull("message") ? "" : result.getString("message");
			if (result_code.equals("-1")) { // -1 respectively indicating system
											// error
			} else if (result_code.equals("0")) { // 已经投资

				// A null "buyNum" counts as 0 shares. Any other result code leaves boughtAmount as
				// it was.
				activity.boughtAmount = result.isNull("buyNum") ? 0 : result
						.getLong("buyNum");
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			activity.refreshProductView();
		}

	}
}
