/*
 * Turns the profile JSON reply into a new Me bean on MeMainActivity and redraws the header from
 * it. A result of "0" fills the bean field by field, saves the head image through the activity's
 * avatarUploader and copies the nickname into the stored user; any other result shows the message
 * as a toast. The finally block rebinds the activity's me on every path.
 */
package cn.zalvaro.goldplus.me;

import cn.zalvaro.goldplus.account.bean.User;
import cn.zalvaro.goldplus.me.bean.Me;

import com.android.volley.Response;
import com.mitatix.utils.tools.NumberUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ProfileResponseListener implements Response.Listener {

    final MeMainActivity activity;
    ProfileResponseListener(MeMainActivity act) {
        activity = act;
    }

    @Override
    public void onResponse(Object object) {
        handleProfile((JSONObject) object);
    }

    public void handleProfile(JSONObject json) {
        activity.closeLoadingDialog();
        try {
            if (null == json) {
                activity.showToast("");
            } else {
                String result;
                String message;
                // A missing or null result is treated as the failure code "-1", the same as an
                // explicit "-1".
                if (json.isNull("result")) {
                    result = "-1";
                } else {
                    result = json.getString("result");
                }
                if (json.isNull("message")) {
                    message = "";
                } else {
                    message = json.getString("message");
                }
                if (result.equals("-1")) {
                    activity.showToastMessage(message.equals("") ? "" : message);
                } else if (result.equals("0")) {
                    // The fresh bean replaces the old one before any field is read, so if a
                    // JSONException stops the fill partway, the finally block binds a partly
                    // filled bean.
                    activity.me = new Me();
                    String balance;
                    if (json.isNull("")) {
                        balance = "";
                    } else {
                        balance = json.getString("");
                    }
                    activity.me.setCurrent_balance(NumberUtils.formatAmount(balance));
                    activity.me.setNickName(json.isNull("nickName") ? "" : json.getString("nickName"));
                    activity.me.setRealName(json.isNull("realName") ? "" : json.getString("realName"));
                    activity.me.setMobile(json.isNull("mobile") ? "" : json.getString("mobile"));
                    activity.me.setCard_num(json.isNull("card_num") ? "0" : json.getString("card_num"));
                    activity.me.setHeadimage(json.isNull("headimage") ? "" : json.getString("headimage"));

                    // avatarUploader is created in loadProfile, the only place this listener's
                    // request is sent, so it is already set when the reply arrives.
                    activity.avatarUploader.saveHeadimage(json.isNull("headimage") ? "" : json.getString("headimage"));

                    activity.me.setAuthIdentity(json.isNull("AuthIdentity") ? "" : json.getString("AuthIdentity"));
                    /*
                     * 是否和绑卡
                     */
                    activity.me.setBindCard(json.isNull("BindCard") ? "0" : json.getString("BindCard"));

                    activity.me.setCreditLineAuth(json.isNull("CreditLineAuth") ? "0" : json.getString("CreditLineAuth"));
                    activity.me.setRefusalReason(json.isNull("RefusalReason") ? "" : json.getString("RefusalReason"));

                    // Read, changed and saved back so that the stored user's nickname matches the
                    // profile just parsed.
                    User user = activity.prefs.getUser();
                    user.setNickname(activity.me.getNickName());

                    activity.prefs.saveUser(user);

                } else {
                    activity.showToastMessage(message.equals("") ? "" : message);
                }


            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Runs on success, on a failed reply and on JSONException; after a failed reply me
            // still holds the previous bean, which is bound again, and if there is none,
            // bindProfile does nothing.
            activity.bindProfile(activity.me);
        }


    }
}
