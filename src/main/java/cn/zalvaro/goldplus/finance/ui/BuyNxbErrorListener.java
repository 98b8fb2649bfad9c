/*
 * Turns a failed request on the purchase screen into a toast. The Volley error is reduced to a
 * state string and looked up in the HTTP status message table. Both are logged, the product view
 * is redrawn, and the looked-up text is shown.
 */
package cn.zalvaro.goldplus.finance.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

// 请求错误回调
class BuyNxbErrorListener implements Response.ErrorListener {
	final FinanceBuyNxbActivityActivity activity;

	BuyNxbErrorListener(FinanceBuyNxbActivityActivity nxbActivity) {
		this.activity = nxbActivity;
	}

	// 返回数据错误处理
	@Override
	public void onErrorResponse(VolleyError error) {
		activity.closeLoadingDialog();
		// A null error only closes the dialog: no log, refresh or toast follows.
		if (error != null) {
			String state = VolleyErrorHelper.getMessage(error);
			String errorMsg = MessageTables.httpStatusMessages().get(state);
			Logger.e(activity.TAG, "state:" + state + "===errorMsg:" + errorMsg);
			activity.refreshProductView();
			activity.showToast(errorMsg);
		}
	}

}
