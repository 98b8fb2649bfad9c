/*
 * Handles the order-placement reply on the pay screen and picks the next step from the result
 * code. For "0" it saves the order code and card-change fields on the activity. It then shows the
 * change-card failure dialog, hands the pay object to the payment SDK, opens the payment web page,
 * or reports success when nothing remains to pay. "-16" sends the user to identity verification,
 * and other codes toast the server message.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.content.Intent;
import android.text.TextUtils;

import cn.zalvaro.goldplus.me.ui.MeAuthenticationActivity;

import com.android.volley.Response;
import com.selbelix.paymd.vnbpaysdk.PaymentActivity;

import org.json.JSONObject;

/**
 * 支付界面下单回调
 * 
 */
class OrderResponseListener implements Response.Listener<JSONObject> {

	final FinanceBuyNxbPayActivity activity;

	OrderResponseListener(FinanceBuyNxbPayActivity nxbActivity) {
		this.activity = nxbActivity;
	}

	// 下单返回数据处理
	@Override
	public void onResponse(JSONObject response) {
		handleOrder(response);
	}

	public void handleOrder(JSONObject result) {
		activity.closeLoadingDialog();
		String message, result_code;
		try {
			if (result == null) {
				activity.showToast("服务器未返回数据.");
				return;
			}
			// Cleared on every non-null reply before the result code is checked, so a failed order
			// also drops the coupon.
			activity.couponCode = "";
			result_code = result.isNull("result") ? "-1" : result.getString("result");
			message = result.isNull("message") ? "" : result.getString("message");
			if (result_code.equals("0")) { // 0 - success
				String rptUuid = result.isNull("rptUuid") ? "" : result
						.getString("rptUuid");
				activity.orderCode = result.isNull("orderCode") ? "" : result
						.getString("orderCode");
				// The reply's "changeCardFlag", "name" and "idCardNo" are kept as lockedPrice,
				// lockedType and lockedExtra. A lockedPrice of "1" leads to the change-card
				// dialog.
				activity.lockedPrice = result.isNull("changeCardFlag") ? "" : result
						.getString("changeCardFlag");
				activity.lockedType = result.isNull("name") ? "" : result
						.getString("name");
				activity.lockedExtra = result.isNull("idCardNo") ? "" : result
						.getString("idCardNo");
				if (activity.lockedPrice.equals("1")) {// 更换银行卡
					activity.showPaymentFailDialog(message);
				} else if (activity.remainAmount != 0
						&& !(activity.remainAmount < 0)) {

					// Reached only when remainAmount is above zero, e.g. 50. A remainAmount of 0
					// or less skips payment and calls onBuySuccess directly.
					String payObject = result.isNull("payObject") ? ""
							: result.getString("payObject");
					String yeepayUrl = result.isNull("yeepayUrl") ? ""
							: result.getString("yeepayUrl");
					// A pay object takes priority over yeepayUrl. When WeChat pay is selected, the
					// pay object is not started and nothing further happens.
					if (!TextUtils.isEmpty(payObject)) {
						// 判断是否选择了微信支付方式
						if (!activity.hasWeChatPay) {
							PaymentActivity.start(activity, payObject);
						}
					} else if (!TextUtils.isEmpty(yeepayUrl)) {
						// 跳转易宝支付网页
						Intent intent = new Intent(activity,
								YBZFWebActivity.class);
						// YBZFWebActivity reads these "title" and "url" extras for its header and
						// the page it loads.
						intent.putExtra("title", "易宝支付");
						intent.putExtra("url", yeepayUrl);
						activity.startActivity(intent);
					} else {
						// 购买失败
						activity.showToast("购买失败");
					}

				} else {
					activity.onBuySuccess();
				}
			} else if (result_code.equals("-16")) { // 未实名认证,返回实名认证
				if (!TextUtils.isEmpty(message)) {
					activity.showToast(message);
				}
				Intent intentIdentity = new Intent(activity,
						MeAuthenticationActivity.class);
				activity.startActivity(intentIdentity);
			} else if (result_code.equals("-1")) {// -1 respectively indicating
													// system
				// error
				activity.showToast(message.equals("") ? "系统错误"
						: message);
			} else {
				// Unknown codes toast only a non-empty message. An empty one shows nothing.
				if (!TextUtils.isEmpty(message)) {
					activity.showToast(message);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
