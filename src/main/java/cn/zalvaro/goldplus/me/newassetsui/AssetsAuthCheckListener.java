/*
 * Handles the server's reply to the identity check started from the assets screen and decides
 * where the user goes next. On result "0", the AuthIdentity code picks the screen. "B001" opens
 * MeActiveWithDrawActivity and "B000" opens MeAuthenticationActivity. Both intents carry the
 * activity's nxbBalance as "activeAmount" and its meInfo as the serializable "bean". Any other
 * result only shows a toast.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.zalvaro.goldplus.me.ui.MeActiveWithDrawActivity;
import cn.zalvaro.goldplus.me.ui.MeAuthenticationActivity;

import com.android.volley.Response;

import org.json.JSONObject;

class AssetsAuthCheckListener implements Response.Listener<JSONObject> {
    final NewMeAssetsActivity activity;

    AssetsAuthCheckListener(NewMeAssetsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(JSONObject response) {
        parseAuthCheck(response);
    }
    public void parseAuthCheck(JSONObject response) {
        // Closed first, so the dialog goes away on every path, including a null response and a
        // parse exception.
        activity.closeLoadingDialog();
        try {
            if (response == null) {
            	activity.showToast("服务器未返回数据.");
            } else {
                // A missing result counts as "-1", so an empty object such as {} lands in the
                // error branch and shows the server message or the fallback text.
                String state = response.isNull("result") ? "-1" : response.getString("result");
                String errors = response.isNull("message") ? "" : response.getString("message");
                String AuthIdentity = response.isNull("AuthIdentity") ? "" : response.getString("AuthIdentity");
                if (state.equals("-1")) {
                	activity.showToast(errors.equals("") ? "系统错误" : errors);
                } else if (state.equals("0")) {
                	// Any other AuthIdentity, including a missing one (read as ""), opens nothing
                	// and shows nothing.
                	if (AuthIdentity.equals("B001")) {
                		Intent intent = new Intent(activity,MeActiveWithDrawActivity.class);
                		intent.putExtra("activeAmount", activity.nxbBalance);
                		Bundle bundle = new Bundle();  
                		bundle.putSerializable("bean", activity.meInfo);  
                		intent.putExtras(bundle);  
                		activity.startActivity(intent);
                	}else if (AuthIdentity.equals("B000")) {
                		Intent intent = new Intent(activity, MeAuthenticationActivity.class);
                		// Only the authentication screen gets Flag: "MeAssetsActivity" is the value the
                		// authentication result screen continues to withdrawal on.
                		intent.putExtra("Flag", "MeAssetsActivity");
                		intent.putExtra("activeAmount", activity.nxbBalance);
                		Bundle bundle = new Bundle();  
                		bundle.putSerializable("bean", activity.meInfo);  
                		intent.putExtras(bundle);  
                		activity.startActivity(intent);
                	}
                } else {
                    // Results other than "-1" and "0" toast the server message only when it is
                    // non-empty; this branch has no fallback text.
                    if (!TextUtils.isEmpty(errors))
                    activity.showToast(errors);
                }
            }
        } catch (Exception e) {
            // JSON read errors are only printed, and the user gets no message.
            e.printStackTrace();
        }
    }
}
