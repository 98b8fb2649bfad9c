/*
 * Handles the login reply for LoginPassFindStep1Activity. A result of "0" with a User object
 * stores that user, the login flag, the entered password, the username and the mobile number in
 * prefs, resets the gesture pattern store, and then calls loginSuccess. Any other result, or a
 * reply without User, shows an error and saves nothing.
 */
package cn.zalvaro.goldplus.account.ui;

import android.text.TextUtils;

import cn.zalvaro.goldplus.MyApplication;
import cn.zalvaro.goldplus.account.bean.User;

import com.android.volley.Response;
import com.mitatix.utils.api.JsonBeanMapper;

import org.json.JSONObject;

class VerifyLoginResponseListener implements Response.Listener<JSONObject> {

    final LoginPassFindStep1Activity activity;

    VerifyLoginResponseListener(LoginPassFindStep1Activity owner) {
        this.activity = owner;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleLoginResponse(response);
    }

    public void handleLoginResponse(JSONObject response) {
        // Closed first, so every exit path below, including an exception, leaves no dialog
        // showing.
        activity.closeLoadingDialog();
        try {
            if (response == null) {
                activity.showToast("服务器未返回数据.");
                return;
            }

            String state;
            if (response.isNull("result")) {
                state = "-1";
            } else {
                state = response.getString("result");
            }
            String errorMsg;
            if (response.isNull("message")) {
                errorMsg = "";
            } else {
                errorMsg = response.getString("message");
            }

            // A missing result becomes "-1"; both it and any unknown result show the server
            // message, or 系统错误 when that message is empty.
            if (state.equals("-1")) {
                activity.showError(errorMsg.equals("") ? "系统错误" : errorMsg);
            } else if (state.equals("0")) {
                // On success, a non-empty message is only shown as a toast and does not stop the
                // login.
                if (!TextUtils.isEmpty(errorMsg)) {
                    activity.showToast(errorMsg);
                }

                JSONObject userObj;
                if (response.isNull("User")) {
                    userObj = null;
                } else {
                    userObj = response.getJSONObject("User");
                }
                // Checked before anything is saved, so a reply without User leaves prefs
                // untouched.
                if (userObj == null) {
                    activity.showError("登录失败");
                    return;
                }

                User user = JsonBeanMapper.parseUser(userObj);
                activity.prefs.saveUser(user);
                activity.prefs.saveLoginState(true);
                // The password comes from the value the activity holds, not from the reply.
                activity.prefs.savePassword(activity.password);
                activity.prefs.saveUsername(user.getUsername());
                activity.prefs.saveMobile(user.getMobilePhoneNumber());
                // 重置 account数据
                MyApplication.getInstance().getLockPatternUtils().reset();

                // 验证成功
                activity.loginSuccess();

            } else {
                activity.showError(errorMsg.equals("") ? "系统错误" : errorMsg);
            }
        } catch (Exception e) {
            // Exceptions from the JSON reads or the saves are printed and swallowed; anything
            // saved before the failure stays saved.
            e.printStackTrace();
        }
    }
}
