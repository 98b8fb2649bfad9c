/*
 * Handles a failed assets-detail request. It closes the loading dialog and stops the list's
 * loading state before the null check, so both happen even when error is null. It then maps the
 * error to a status key, looks up that key's display text, logs both and toasts the text.
 */
package cn.zalvaro.goldplus.me.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

/**
 * 返回错误监听器
 */
class MeNXBAssetsDetailsErrorListener implements Response.ErrorListener {


	final MeNXBAssetsDetailsActivity activity;

    MeNXBAssetsDetailsErrorListener(MeNXBAssetsDetailsActivity activityy)
    {
        super();
        this.activity = activityy;
    }

	@Override
	public void onErrorResponse(VolleyError error) {
		String state;
		String errorMsg;
		activity.closeLoadingDialog();
		activity.listView.stopLoading();
		if (error != null) {
			state = VolleyErrorHelper.getMessage(error);
			errorMsg = MessageTables.httpStatusMessages().get(state);
			Logger.e(activity.TAG, "state:" + state + "===errorMsg:" + errorMsg);
			activity.showToast(errorMsg);
		}
	}
	
}
