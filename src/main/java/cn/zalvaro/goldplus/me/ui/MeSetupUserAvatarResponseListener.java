/*
 * Handles the server's reply to an avatar upload. It closes the loading dialog, parses the raw
 * string as JSON and reports failures by toast. On success it shows the returned image in the
 * activity's avatarImage, or falls back to the bundled default avatar.
 */
package cn.zalvaro.goldplus.me.ui;

import android.text.TextUtils;
import android.util.Log;

import cn.zalvaro.goldplus.R;

import com.android.volley.Response;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.NumberUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传用户头像监听器
 */
class MeSetupUserAvatarResponseListener implements Response.Listener<String> {
    /**
     * 持有外部类对象的引用
     */
    final MeSetupUserActivity activity;

    MeSetupUserAvatarResponseListener(MeSetupUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    public void handleResponse(String response) {
        // 移除加载对话框
        activity.closeLoadingDialog();
        Logger.e(MeSetupUserActivity.TAG, "response=" + response);

        try {
            // An empty body ends here with a toast; the loading dialog has already been closed
            // above.
            if (TextUtils.isEmpty(response)) {
                activity.showToast("服务器未返回数据");
                return;
            }

            JSONObject jsonObject = new JSONObject(response);
            // A missing result counts as "-1", so a reply without that key takes the failure
            // branch below.
            String result = (jsonObject.isNull("result")) ? "-1" : jsonObject.getString("result");
            String message = (jsonObject.isNull("message")) ? "" : jsonObject.getString("message");

            // A negative result shows the server message, or "系统错误" when the message is blank, and
            // leaves the avatar untouched.
            if (NumberUtils.toInt(result) < 0) {
                activity.showToast(message.equals("") ? "系统错误" : message);
                return;
            }

            // On success any message is still shown before the image is updated.
            if (!TextUtils.isEmpty(message)) {
                activity.showToast(message);
            }

            String sourceUrl = (jsonObject.isNull("sourceUrl")) ? "" : jsonObject.getString("sourceUrl");
            Log.i("", "sourceUrl=====" + sourceUrl);

            // An absent or empty sourceUrl resets the view to R.drawable.me_avatar instead of
            // keeping the previous image.
            if (!TextUtils.isEmpty(sourceUrl)) {
                activity.aQuery.id(activity.avatarImage).image(sourceUrl, true, true, 0, -1,null , -2, 1);
            } else {
                activity.aQuery.id(activity.avatarImage).image(R.drawable.me_avatar);
            }
        } catch (JSONException e) {
            // Malformed JSON only prints the stack trace; no toast appears and the avatar stays as
            // it was.
            e.printStackTrace();
        }
    }
}
