/*
 * Stand-in for the bank-card pay plug-in's pay service (com.yintong.*, not on Maven Central). A
 * billing stand-in: it takes no card details and ANSWERS UNPAID
 * ({"ret_code":"9999","ret_msg":"未支付","result_pay":"UNPAID"}). Only a test's own call,
 * PayService.answerPaid(true), makes it answer paid ({"ret_code":"0000","ret_msg":"交易成功",
 * "result_pay":"SUCCESS"}). Both answers echo the order's no_order and money_order.
 */
package com.yintong.secure.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.yintong.a.a.PayCallback;
import com.yintong.a.a.a_2;

import org.json.JSONException;
import org.json.JSONObject;

public class PayService extends Service {
	private static volatile boolean paid = false;

	/** For tests only. */
	public static void answerPaid(boolean answerPaid) {
		paid = answerPaid;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return new a_2.a_3() {
			private PayCallback callback;

			@Override
			public void a(PayCallback payCallback) {
				callback = payCallback;
			}

			@Override
			public String b(String payInfo) {
				JSONObject order;
				try {
					order = new JSONObject(payInfo);
				} catch (JSONException e) {
					order = new JSONObject();
				}
				JSONObject answer = new JSONObject();
				try {
					answer.put("ret_code", paid ? "0000" : "9999").put("ret_msg", paid ? "交易成功" : "未支付")
							.put("result_pay", paid ? "SUCCESS" : "UNPAID")
							.put("no_order", order.optString("no_order")).put("money_order", order.optString("money_order"));
				} catch (JSONException e) {
					throw new IllegalStateException(e);
				}
				if (callback != null) {
					callback.payEnd(paid, answer.toString());
				}
				return answer.toString();
			}

			@Override
			public void b(PayCallback payCallback) {
				callback = null;
			}
		};
	}
}
