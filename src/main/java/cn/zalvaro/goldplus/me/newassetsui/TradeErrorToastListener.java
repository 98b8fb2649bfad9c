/*
 * Handles a failed request for NewMeNXBTradeDetails by closing the loading dialog and, for a
 * non-null error, toasting the MessageTables text for its state. Unlike TradeInfoErrorListener, it
 * does no logging and does not call bindData.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;

class TradeErrorToastListener implements Response.ErrorListener {

    final NewMeNXBTradeDetails details;

    TradeErrorToastListener(NewMeNXBTradeDetails newMeNXBTradeDetails) {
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
            details.showToast(errorMsg);

        }
    }
}
