/*
 * Volley error callback for XuexFrag. It closes the loading dialog and turns off all four buy
 * buttons on both product panels. It then toasts the text that the HTTP status table gives for the
 * error's message.
 */
package cn.zalvaro.goldplus.finance.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;

class XuexErrorListener implements Response.ErrorListener {
	final XuexFrag xuexFrag;

	XuexErrorListener(XuexFrag xuexFrag) {
		this.xuexFrag = xuexFrag;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		xuexFrag.dismissLoadingDialog();
		String errorMessage = VolleyErrorHelper.getMessage(error);
		String errorValue = MessageTables.httpStatusMessages().get(
				errorMessage);
		// The buttons are disabled before the toast, so neither panel stays buyable after a failed
		// request.
		xuexFrag.cyBuyUpButton.setEnabled(false);
		xuexFrag.cyBuyDownButton.setEnabled(false);
		xuexFrag.szBuyUpButton.setEnabled(false);
		xuexFrag.szBuyDownButton.setEnabled(false);
		xuexFrag.showToast(errorValue);
	}
}
