/*
 * Copies one trade's detail fields from the response into the NewMeDQBTradeDetails screen, then
 * asks it to bind them. Result "0" fills the fields, while "-1", a missing result or any other
 * code shows the server message or "系统错误". bindData runs in finally, after every outcome.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import android.util.Log;

import com.android.volley.Response;
import com.mitatix.utils.tools.NumberUtils;

import org.json.JSONObject;

class DqbTradeDetailsResponseListener implements Response.Listener<JSONObject> {
    final NewMeDQBTradeDetails details;

    DqbTradeDetailsResponseListener(NewMeDQBTradeDetails details) {
        this.details = details;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        this.details.closeLoadingDialog();
        try {
            if (response == null) {
                this.details.showToast("服务器未返回数据.");
                return;
            }
            // A missing result defaults to "-1" here, so it takes the first error branch; both
            // error branches behave the same.
            String result = response.isNull("result") ? "-1" : response.getString("result");
            String message = response.isNull("message") ? "" : response.getString("message");
            Log.i("response", "response=====" + response);
            if (result.equals("-1")) {
                NewMeDQBTradeDetails newMeDQBTradeDetails = this.details;
                if (message.equals("")) {
                    message = "系统错误";
                }
                newMeDQBTradeDetails.showToast(message);
            } else if (result.equals("0")) {
                // Only this branch writes fields. On errors or a mid-way JSONException, fields not
                // yet assigned keep their earlier values, and bindData shows those. Key and field
                // names differ: contractId fills contractNo, productType fills productName and
                // protocolUrl fills url.
                this.details.appName = response.isNull("appName") ? "" : response.getString("appName");
                this.details.date = response.isNull("date") ? "" : response.getString("date");
                this.details.financingType = response.isNull("financingType") ? "" : response.getString("financingType");
                this.details.rate = response.isNull("rate") ? "" : response.getString("rate");
                // amount and investmentDays are read as strings, with "" when missing, and are
                // converted by NumberUtils.
                this.details.amount = NumberUtils.toDouble(response.isNull("amount") ? "" : response.getString("amount"));
                this.details.endDate = response.isNull("endDate") ? "" : response.getString("endDate");
                Log.i("", "endDate===" + this.details.endDate);
                this.details.investmentDays = NumberUtils.toInt(response.isNull("investmentDays") ? "" : response.getString("investmentDays"));
                this.details.settlementMethod = response.isNull("settlementMethod") ? "" : response.getString("settlementMethod");
                this.details.contractNo = response.isNull("contractId") ? "" : response.getString("contractId");
                this.details.productName = response.isNull("productType") ? "" : response.getString("productType");
                this.details.protocolName = response.isNull("protocolName") ? "" : response.getString("protocolName");
                this.details.url = response.isNull("protocolUrl") ? "" : response.getString("protocolUrl");
            } else {
                NewMeDQBTradeDetails newMeDQBTradeDetails2 = this.details;
                if (message.equals("")) {
                    message = "系统错误";
                }
                newMeDQBTradeDetails2.showToast(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even after the null-response early return.
            this.details.bindData();
        }
    }
}
