package cn.zalvaro.goldplus.account.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class PassFindStep2ErrorListener implements Response.ErrorListener {
    PassFindStep2ErrorListener(LoginPassFindStep2Activity paramLoginPassFindStep2Activity) {
        this.activity = paramLoginPassFindStep2Activity;
    }

    public void onErrorResponse(VolleyError paramVolleyError) {
        this.activity.closeLoadingDialog();
        String str = VolleyErrorHelper.getMessage(paramVolleyError);
        String localObject = (String) MessageTables.httpStatusMessages().get(str);
        Logger.e(LoginPassFindStep2Activity.logTag, "state:" + str + "===errorMsg:" + localObject);
        this.activity.showToast(localObject);
    }


    final LoginPassFindStep2Activity activity;
}
