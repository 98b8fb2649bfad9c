/*
 * Reports a failed TransferRecordAdapter request. VolleyErrorHelper turns the error into a status
 * key, and that key is looked up in MessageTables.httpStatusMessages. Both are logged, and the
 * text found is shown as a toast on the adapter's context, which must be a BaseActivity for the
 * cast. A null error does nothing.
 */
package cn.zalvaro.goldplus.transfer.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

import java.util.Map;

class ResponseErrorListener implements Response.ErrorListener {

	final TransferRecordAdapter owner;

	ResponseErrorListener(TransferRecordAdapter owner) {
		this.owner = owner;
	}


	@Override
	public void onErrorResponse(VolleyError e) {
		if (e != null) {
			String state = VolleyErrorHelper.getMessage(e);
			Map<?, ?> httpStatusMessages = MessageTables
					.httpStatusMessages();
			String errorMsg = (String) httpStatusMessages.get(state);
			Logger.e(TransferRecordAdapter.TAG, "state:" + state + "===errorMsg:" + errorMsg);
			((BaseActivity) owner.context).showToast(errorMsg);
		}

	}
}
