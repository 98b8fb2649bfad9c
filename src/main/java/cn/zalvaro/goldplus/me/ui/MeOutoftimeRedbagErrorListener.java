/*
 * Handles a failed expired red-packet request. Closing the loading dialog and stopping the list's
 * loading state both run before the null check, so any error ends the loading state. A non-null
 * error is mapped to a status key, translated via MessageTables, logged under the activity's
 * static TAG and toasted.
 */
package cn.zalvaro.goldplus.me.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

/**
 * 过期红包返回错误处理监听器
 *
 */
class MeOutoftimeRedbagErrorListener implements Response.ErrorListener {


	final MeOutoftimeRedbagAvtivity activity;

    MeOutoftimeRedbagErrorListener(MeOutoftimeRedbagAvtivity activityy)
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
			Logger.e(MeOutoftimeRedbagAvtivity.TAG, "state:" + state + "===errorMsg:"+ errorMsg);
			activity.showToast(errorMsg);
		}
	}
	
}
