/*
 * Network-error handler for the order request. It closes the loading dialog and maps the Volley
 * error to a state string. It then looks up that state's text in the HTTP status message table,
 * logs both and toasts the text.
 */
package cn.zalvaro.goldplus.finance.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

// 下单请求错误回调
class PayErrorListener implements Response.ErrorListener {
	final FinanceBuyNxbPayActivity activity;

	PayErrorListener(FinanceBuyNxbPayActivity nxbActivity) {
		this.activity = nxbActivity;
	}

	// 返回数据错误处理
	@Override
	public void onErrorResponse(VolleyError error) {
		activity.closeLoadingDialog();
		String state = VolleyErrorHelper.getMessage(error);
		String errorMsg = MessageTables.httpStatusMessages().get(state);
		Logger.e(activity.TAG, "state:" + state + "===errorMsg:" + errorMsg);
		activity.showToast(errorMsg);
	}

}
