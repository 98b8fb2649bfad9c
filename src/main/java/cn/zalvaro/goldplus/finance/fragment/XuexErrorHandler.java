/*
 * Volley error callback for XuexFrag. It closes the loading dialog and toasts the text found in
 * the HTTP status table for the error's message. Unlike XuexErrorListener, it leaves the buy
 * buttons unchanged.
 */
package cn.zalvaro.goldplus.finance.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;

class XuexErrorHandler implements Response.ErrorListener {
	final XuexFrag xuexFrag;

	XuexErrorHandler(XuexFrag xuexFrag) {
		this.xuexFrag = xuexFrag;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		xuexFrag.dismissLoadingDialog();
		String errorMessage = VolleyErrorHelper.getMessage(error);
		String errorValue = MessageTables.httpStatusMessages().get(
				errorMessage);
		xuexFrag.showToast(errorValue);
	}
}
