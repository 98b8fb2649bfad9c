package cn.zalvaro.goldplus.account.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class RegisterStep1ErrorListener implements Response.ErrorListener {
    RegisterStep1ErrorListener(RegisterStep1Activity paramRegisterStep1Activity) {
        this.activity = paramRegisterStep1Activity;
    }

    public void onErrorResponse(VolleyError paramVolleyError) {
        this.activity.closeLoadingDialog();
        String str = VolleyErrorHelper.getMessage(paramVolleyError);
        String localObject = (String) MessageTables.httpStatusMessages().get(str);
        Logger.e(RegisterStep1Activity.TAG, "state:" + str + "===errorMsg:" + localObject);
        this.activity.showToast(localObject);
    }


    final RegisterStep1Activity activity;
}
