/*
 * Handles a failed history-detail request for NewMeNXBHistoryTradeDetails. It closes the loading
 * dialog, and for a non-null error logs and toasts the MessageTables text for the error's state.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

/**
 * 功能描述:新牛宝历史详情数据异常
 */
class TradeDetailsErrorListener implements Response.ErrorListener {
    final NewMeNXBHistoryTradeDetails details;

    TradeDetailsErrorListener(NewMeNXBHistoryTradeDetails newMeNXBHistoryTradeDetails) {
        details = newMeNXBHistoryTradeDetails;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // 关闭进度对话框
        details.closeLoadingDialog();
        // 输出错误信息

        if (error != null) {
            String state = VolleyErrorHelper.getMessage(error);
            String errorMsg = MessageTables.httpStatusMessages().get(
                    state);
            Logger.e(NewMeNXBHistoryTradeDetails.TAG, "state:" + state + "===errorMsg:" + errorMsg);
            details.showToast(errorMsg);
            // bindData renders whatever detail fields the screen already holds; it runs only for a
            // non-null error, so a null error leaves the screen unbound.
            details.bindData();
        }
    }
}
