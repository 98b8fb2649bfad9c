/*
 * Handles the balance response for the pay screen. It reads the usable balance, splits the order
 * price into a part covered by that balance and a rest still to pay, and writes both amounts, the
 * pay-button label and the payment-type controls onto the activity. A missing result counts as -1
 * and shows the server message or a generic error. Other non-zero results only toast a non-empty
 * message. A parsing exception is printed and leaves the screen partly updated.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.text.TextUtils;
import android.view.View;

import com.android.volley.Response;
import com.mitatix.utils.tools.NumberUtils;

import java.math.BigDecimal;

import org.json.JSONObject;

class BuyDqbPayListener implements Response.Listener {
	final FinanceBuyDqbPayActivity activity;

	BuyDqbPayListener(FinanceBuyDqbPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object resp) {
		this.handleResponse((JSONObject) resp);
	}

	public void handleResponse(JSONObject json) {
		activity.closeLoadingDialog();

		try {
			if (null == json) {
				activity.showToast("服务器未返回数据.");
				return;
			}

			String resultStr = (json.isNull("result") ? "-1" : json
					.getString("result"));
			String message = (json.isNull("message") ? "" : json
					.getString("message"));

			if (resultStr.equals("-1")) {
				activity.showToast(message.equals("") ? "系统错误" : message);
				return;
			}

			if (resultStr.equals("0")) {
				activity.activeAmount = NumberUtils.toDouble((json
						.isNull("activeAmount") ? "" : json
						.getString("activeAmount")));
				// When the balance covers the whole price, it is capped at the price and nothing
				// is left to pay. For example, a balance of 150 against a price of 100 shows 100
				// from the balance and 0 to pay.
				if (activity.activeAmount > activity.price) {
					activity.activeAmount = activity.price;
					activity.payAmount = 0.00;
					activity.hqLayout
							.setVisibility(View.VISIBLE);
				} else {
					// Otherwise the rest is price minus balance, computed with BigDecimal built
					// from decimal strings. That way 100.1 minus 30.05 gives exactly 70.05. A zero
					// balance keeps the balance row hidden and leaves the full price to pay.
					if (activity.activeAmount > 0.0) {
						activity.hqLayout
								.setVisibility(View.VISIBLE);
					}
					// 活期宝小于购买金额
					activity.payAmount = new BigDecimal(Double.toString(activity.price))
							.subtract(new BigDecimal(Double
									.toString(activity.activeAmount)))
							.doubleValue();
				}
				activity.activePriceView
						.setText(NumberUtils.formatAmount(
								activity.activeAmount + "")
								+ "元");
				if (activity.payAmount < 0)
					activity.payAmount = 0.00;
				activity.payPriceView
						.setText(NumberUtils.formatAmount(activity.payAmount + "")
								+ "元");

				if (activity.payAmount == 0) {
					activity.payButton
							.setText("确定支付");
				} else {
					activity.payButton
							.setText("确定支付" + NumberUtils.formatAmount(activity.payAmount + "")
									+ "元");
				}

				// The payment-type group is only ever made visible here, when some amount remains;
				// this handler never hides it again.
				if (activity.payAmount > 0) {
					activity.payTypeLayout
							.setVisibility(View.VISIBLE);
					activity.payTypeGroup
							.setVisibility(View.VISIBLE);
				}
			} else {
				if (!TextUtils.isEmpty(message))
					activity.showToast(message);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
	}
}
