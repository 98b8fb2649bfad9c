/*
 * Handles the asset query on the pay screen. After closing the loading dialog, it parses a "0"
 * reply into the activity's assets and recomputes the payment amounts. For any other code it
 * toasts the server message, or "系统错误" when that is empty.
 */
package cn.zalvaro.goldplus.finance.ui;

import com.android.volley.Response;
import com.mitatix.utils.api.JsonBeanMapper;

import org.json.JSONObject;

// 查询资产信息的回调
class PayInfoResponseListener implements Response.Listener<JSONObject> {
	final FinanceBuyNxbPayActivity activity;

	PayInfoResponseListener(FinanceBuyNxbPayActivity nxbActivity) {
		this.activity=nxbActivity;
	}

	// 查询资产返回数据处理
	@Override
	public void onResponse(JSONObject response) {
		handlePayInfo(response);
	}

	public void handlePayInfo(JSONObject result) {
		activity.closeLoadingDialog();
		String message, result_code;
		try {
			if (result == null) {
				activity.showToast("服务器未返回数据.");
				return;
			}
			result_code = result.isNull("result") ? "-1" : result.getString("result");
			message = result.isNull("message") ? "" : result.getString("message");
			if (result_code.equals("-1")) { // -1 respectively indicating system
				// error
				activity.showToast(message.equals("") ? "系统错误"
						: message);
			} else if (result_code.equals("0")) {
				// assets must be set before updatePaymentAmounts runs. A parse exception skips the
				// update and is only printed.
				activity.assets = JsonBeanMapper.parseMyAssets(result);
				activity.updatePaymentAmounts();
			} else {
				activity.showToast(message.equals("") ? "系统错误"
						: message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
