/*
 * Handles the server reply to a help submission. A result of "0" toasts a confirmation, opens
 * MeMoreActivity and finishes the help screen. Any other result only toasts an error text, and a
 * missing reply gets a fixed toast.
 */
package cn.zalvaro.goldplus.me.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.Response;

import org.json.JSONObject;

class HelpSubmitResponseListener implements Response.Listener<JSONObject> {

    final MeHelpActivity activity;

    HelpSubmitResponseListener(MeHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleHelpSubmitResponse(response);
    }

    /**
     * 解析服务器响应的JSON对象
     */
    public void handleHelpSubmitResponse(JSONObject result) {
        activity.closeLoadingDialog();
        try {
            if (result == null) {
                activity.showToast("服务器未返回数据.");
                return;
            }
            String r;

            // A missing result field counts as "-1", so it takes the error branch.
            if (result.isNull("result")) {
                r = "-1";
            } else {
                r = result.getString("result");
            }

            String mes;
            if (result.isNull("message")) {
                mes = "";
            } else {
                mes = result.getString("message");
            }

            if (r.equals("-1")) {
                // An empty server message is replaced by a fixed fallback text so the error toast
                // has something to show.
                mes = mes.equals("") ? "系统错误" : mes;
                activity.showToast(mes);
            } else if (r.equals("0")) {

                if (!TextUtils.isEmpty(mes)) {
                    activity.showToast(mes);
                }

                // On success, the server message, if any, comes first, followed by the fixed
                // success toast, then navigation.
                activity.showToast("提交成功");
                activity.startActivity(new Intent(activity, MeMoreActivity.class));
                activity.finish();
            } else {
                mes = mes.equals("") ? "系统错误" : mes;
                activity.showToast(mes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
