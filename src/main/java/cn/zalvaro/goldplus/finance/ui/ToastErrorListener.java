/*
 * Volley error handler for the purchase screen. It closes the loading dialog and toasts the HTTP
 * status text looked up for the error's state. Unlike BuyNxbErrorListener, it neither logs nor
 * refreshes the product view.
 */
package cn.zalvaro.goldplus.finance.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;

// 错误信息提示回调
class ToastErrorListener implements Response.ErrorListener {
	final FinanceBuyNxbActivityActivity activity;

	ToastErrorListener(FinanceBuyNxbActivityActivity nxbActivity) {
		this.activity = nxbActivity;
	}

	// 返回数据错误处理
	@Override
	public void onErrorResponse(VolleyError error) {
		activity.closeLoadingDialog();
		String state = VolleyErrorHelper.getMessage(error);
		String errorMsg = MessageTables.httpStatusMessages().get(state);
		activity.showToast(errorMsg);
	}

}
