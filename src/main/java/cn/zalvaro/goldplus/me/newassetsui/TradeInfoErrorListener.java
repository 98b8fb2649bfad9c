/*
 * Handles a failed holding-detail request for NewMeNXBTradeDetails. It closes the loading dialog,
 * and for a non-null error logs and toasts the MessageTables text for the error's state.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;
import com.mitatix.utils.tools.Logger;

class TradeInfoErrorListener implements Response.ErrorListener {

    final NewMeNXBTradeDetails details;

    TradeInfoErrorListener(NewMeNXBTradeDetails newMeNXBTradeDetails) {
        details = newMeNXBTradeDetails;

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
            Logger.e(NewMeNXBTradeDetails.TAG, "state:" + state + "===errorMsg:" + errorMsg);
            details.showToast(errorMsg);
            // bindData redraws with whatever fields the screen already holds, and only when the
            // error is non-null.
            details.bindData();
        }
    }
}
