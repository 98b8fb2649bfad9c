/*
 * Parses a behave-status response for NewMeNXBHistoryTradeDetails and writes the outcome into that
 * screen's behaveBean, dateType and contractType fields. The loading dialog closes first. On a
 * "-1" or unknown result the server message is toasted, and on "0" the items array is walked. A
 * JSONException is only printed, so fields set before the failure keep their new values.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import cn.zalvaro.goldplus.discover.bean.DiscoverBehave;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DetailsBehaveResponseListener implements Response.Listener{
    final NewMeNXBHistoryTradeDetails details;

    DetailsBehaveResponseListener(NewMeNXBHistoryTradeDetails newMeNXBHistoryTradeDetails) {
        details = newMeNXBHistoryTradeDetails;
    }

    @Override
    public void onResponse(Object response) {
        // The listener is raw-typed, so the request must deliver a JSONObject for this cast to
        // succeed.
        handleBehaveStatus((JSONObject) response);
    }

    public void handleBehaveStatus(JSONObject responseObject) {
        details.closeLoadingDialog();
        try {
            if (responseObject == null) {
                details.showToast("服务器未返回数据.");
                return;
            }
            // 处理返回结果
            String result = responseObject.isNull("result") ? "-1" : responseObject.getString
                    ("result");
            String message = responseObject.isNull("message") ? "" : responseObject
                    .getString("message");
            if (result.equals("-1")) {
                details.showToast(message.equals("") ? "系统错误" : message);
                return;
            } else if (result.equals("0")) {
                JSONArray items = responseObject.isNull("items") ? null : responseObject
                        .getJSONArray("items");
                if (items != null && items.length() != 0) {
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject data = items.getJSONObject(i);
                        // Each item creates a fresh DiscoverBehave and overwrites dateType and
                        // contractType, so only the last item's values survive the loop. A status
                        // reaches the bean only when loginFlag is "1". For example, the items
                        // [{status:"2",loginFlag:"1"},{status:"3",loginFlag:"0"}] end with
                        // dateType "3" and a bean with no status set.
                        details.behaveBean = new DiscoverBehave();
                        details.dateType = data.isNull("status") ? "" : data.getString("status");
                        details.contractType = data.isNull("loginFlag") ? "" : data.getString
                                ("loginFlag");
                        if (details.contractType.equals("1")) {
                            details.behaveBean.setBehaveStatus(details.dateType);
                        }

                    }
                }
            } else {
                details.showToast(message.equals("") ? "系统错误" : message);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
