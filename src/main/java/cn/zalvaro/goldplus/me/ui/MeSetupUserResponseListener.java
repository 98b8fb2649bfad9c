/*
 * Handles the JSON reply to saving the user's settings, closing MeSetupUserActivity on success and
 * showing a toast on failure.
 */
package cn.zalvaro.goldplus.me.ui;

import com.android.volley.Response;
import com.mitatix.utils.tools.NumberUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置用户监听器
 */
class MeSetupUserResponseListener implements Response.Listener<JSONObject> {
    /**
     * 持有外部类对象的引用
     */
    final MeSetupUserActivity activity;

    MeSetupUserResponseListener(MeSetupUserActivity activity) {
        this.activity = activity;
    }

    @Override
     public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        // A null reply shows a toast and leaves the screen open.
        if (response == null) {
            activity.showToast("服务器未返回数据.");
            return;
        }

        try {
            // A missing result defaults to "-1" and a missing message to "", which the failure
            // branch turns into the "系统错误" toast.
            String result = ((response.isNull("result")) ? "-1" : response.getString("result"));
            String message = ((response.isNull("message")) ? "" : response.getString("message"));

            // Closes the screen unless the result is negative. A JSONException while reading the
            // fields skips the finish.
            if (NumberUtils.toInt(result) < 0) {
                activity.showToast(message.equals("") ? "系统错误" : message);
                return;
            }
            activity.finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
