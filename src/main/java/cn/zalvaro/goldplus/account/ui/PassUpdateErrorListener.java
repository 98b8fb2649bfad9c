package cn.zalvaro.goldplus.account.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class PassUpdateErrorListener implements Response.ErrorListener {
    PassUpdateErrorListener(LoginPassUpdateActivity paramLoginPassUpdateActivity) {
        this.activity = paramLoginPassUpdateActivity;
    }

    public void onErrorResponse(VolleyError paramVolleyError) {
        this.activity.closeLoadingDialog();
        String str = VolleyErrorHelper.getMessage(paramVolleyError);
        String localObject = (String) MessageTables.httpStatusMessages().get(str);
        Logger.e(LoginPassUpdateActivity.logTag, "state:" + str + "===errorMsg:" + localObject);
        this.activity.showToast(localObject);
    }


    final LoginPassUpdateActivity activity;
}
