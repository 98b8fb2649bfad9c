package cn.zalvaro.goldplus.me.newassetsui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

/**
 * 加载数据
 *
 */
class NewMeNXBContractErrorListener implements Response.ErrorListener {
    final NewMeNXBContractActivity activity;

    NewMeNXBContractErrorListener(NewMeNXBContractActivity newMeNXBContractActivity) {
        activity = newMeNXBContractActivity;
    }

    /**
     * Closes the dialog even when error is null. refreshAdapter is called to stop loading and
     * notify the adapter; the list and paging state are left untouched.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.closeLoadingDialog();
        activity.refreshAdapter();
        if (error != null) {
            String state = VolleyErrorHelper.getMessage(error);
            String errorMsg = MessageTables.httpStatusMessages().get(state);

            Logger.e(NewMeNXBContractActivity.TAG, "state:" + state + "===errorMsg:" + errorMsg);
            activity.showToast(errorMsg);
        }
    }
}
