/*
 * Handles a failed Volley request for CyFrag: it hides the loading indicator, looks up the error's
 * text in the HTTP status message table, shows the looked-up text as a toast and then refreshes
 * the view.
 */
package cn.zalvaro.goldplus.finance.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;

class CyErrorListener implements Response.ErrorListener {
	final CyFrag cyFrag;

	CyErrorListener(CyFrag cyFrag) {
		this.cyFrag = cyFrag;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		this.cyFrag.hideLoading();
		String errorMessage = VolleyErrorHelper.getMessage(error);
		String errorValue = MessageTables.httpStatusMessages().get(
				errorMessage);
		this.cyFrag.showToast(errorValue);
		this.cyFrag.updateView();
	}
}
