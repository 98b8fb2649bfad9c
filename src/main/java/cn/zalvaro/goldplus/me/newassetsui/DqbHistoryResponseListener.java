/*
 * Parses one page of the history response into PaymentRecord objects, appends them to the
 * activity's recordList and updates the activity's paging state. The result code chooses the path:
 * "0" sets the next page and the load-more flag, then converts each item, while any other code
 * shows the server message or "系统错误". While converting, each item's values are also written into
 * scalar fields of the activity. The adapter is refreshed in a finally block, so it runs after
 * every outcome, including early returns and parse exceptions.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.zalvaro.goldplus.me.model.PaymentRecord;

class DqbHistoryResponseListener implements Response.Listener<JSONObject> {
    final NewMeDQBHistoryActivity activity;

    DqbHistoryResponseListener(NewMeDQBHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        this.activity.closeLoadingDialog();
        try {
            if (response == null) {
                this.activity.showToast("服务器未返回数据.");
                return;
            }
            // A missing result becomes "服务器无响应", which equals neither "-1" nor "0". It therefore
            // falls to the final else branch, which shows the message or "系统错误".
            String result = response.isNull("result") ? "服务器无响应" : response.getString("result");
            String message = response.isNull("message") ? "" : response.getString("message");
            Log.i("response", "response=====" + response);
            if (result.equals("-1")) {
                NewMeDQBHistoryActivity newMeDQBHistoryActivity = this.activity;
                if (message.equals("")) {
                    message = "系统错误";
                }
                newMeDQBHistoryActivity.showToast(message);
            } else if (result.equals("0")) {
                if (!TextUtils.isEmpty(message)) {
                    this.activity.showToast(message);
                }
                // Paging example: with hasNextPage true and nextPage "3", page becomes "3" and
                // load-more is enabled, while a null nextPage resets page to "1". With hasNextPage
                // false or missing, load-more is switched off and page keeps its old value.
                boolean hasNextPage = response.isNull("hasNextPage") ? false : response.getBoolean("hasNextPage");
                if (hasNextPage) {
                    this.activity.page = response.isNull("nextPage") ? "1" : response.getString("nextPage");
                    this.activity.listView.setmCanLoadMore(true);
                } else {
                    this.activity.listView.setmCanLoadMore(false);
                }
                JSONArray record = response.isNull("items") ? null : response.getJSONArray("items");
                Log.i("MeDqContractList", "MeDqContractList====" + record);
                // A missing items array ends parsing here. Records already in recordList stay, and
                // the finally block still refreshes the adapter.
                if (record == null) {
                    this.activity.showToast("服务器未返回数据.");
                    return;
                }
                // Records are appended rather than substituted, so later pages accumulate; the
                // refresh listener is what clears the list. If an item throws a JSONException
                // mid-loop, the catch keeps the items added before it.
                for (int i = 0; i < record.length(); i++) {
                    String jsonArr;
                    JSONObject jObj = record.getJSONObject(i);
                    // Each JSON key passes through an activity field before landing in the record,
                    // under different names: appName→productId→orderId,
                    // date→productName→productName, terms→startDate→status, cycle→endDate→payTime,
                    // contractId→status→channel, productType→term→note. Missing string keys become
                    // "". After the loop, those activity fields hold the last item's values.
                    PaymentRecord paymentRecord = new PaymentRecord();
                    NewMeDQBHistoryActivity newMeDQBHistoryActivity2 = this.activity;
                    if (jObj.isNull("appName")) {
                        jsonArr = "";
                    } else {
                        jsonArr = jObj.getString("appName");
                    }
                    newMeDQBHistoryActivity2.productId = jsonArr;
                    paymentRecord.setOrderId(this.activity.productId);
                    NewMeDQBHistoryActivity newMeDQBHistoryActivity3 = this.activity;
                    if (jObj.isNull("date")) {
                        jsonArr = "";
                    } else {
                        jsonArr = jObj.getString("date");
                    }
                    newMeDQBHistoryActivity3.productName = jsonArr;
                    paymentRecord.setProductName(this.activity.productName);
                    NewMeDQBHistoryActivity newMeDQBHistoryActivity4 = this.activity;
                    if (jObj.isNull("terms")) {
                        jsonArr = "";
                    } else {
                        jsonArr = jObj.getString("terms");
                    }
                    newMeDQBHistoryActivity4.startDate = jsonArr;
                    paymentRecord.setStatus(this.activity.startDate);
                    NewMeDQBHistoryActivity newMeDQBHistoryActivity5 = this.activity;
                    if (jObj.isNull("cycle")) {
                        jsonArr = "";
                    } else {
                        jsonArr = jObj.getString("cycle");
                    }
                    newMeDQBHistoryActivity5.endDate = jsonArr;
                    paymentRecord.setPayTime(this.activity.endDate);
                    NewMeDQBHistoryActivity newMeDQBHistoryActivity6 = this.activity;
                    // Numeric keys follow the same relay: amount→interest→paidAmount,
                    // interest→rate→refund, rate→amount→fee. A missing or null key gives 0.0.
                    // getDouble also accepts numeric strings and throws for non-numeric text,
                    // which the outer catch absorbs.
                    double d2 = jObj.isNull("amount") ? 0.0d : jObj.getDouble("amount");
                    newMeDQBHistoryActivity6.interest = d2;
                    paymentRecord.setPaidAmount(this.activity.interest);
                    NewMeDQBHistoryActivity newMeDQBHistoryActivity7 = this.activity;
                    d2 = jObj.isNull("interest") ? 0.0d : jObj.getDouble("interest");
                    newMeDQBHistoryActivity7.rate = d2;
                    paymentRecord.setRefund(this.activity.rate);
                    NewMeDQBHistoryActivity newMeDQBHistoryActivity8 = this.activity;
                    d2 = jObj.isNull("rate") ? 0.0d : jObj.getDouble("rate");
                    newMeDQBHistoryActivity8.amount = d2;
                    paymentRecord.setFee(this.activity.amount);
                    NewMeDQBHistoryActivity newMeDQBHistoryActivity9 = this.activity;
                    if (jObj.isNull("contractId")) {
                        jsonArr = "";
                    } else {
                        jsonArr = jObj.getString("contractId");
                    }
                    newMeDQBHistoryActivity9.status = jsonArr;
                    paymentRecord.setChannel(this.activity.status);
                    NewMeDQBHistoryActivity newMeDQBHistoryActivity10 = this.activity;
                    if (jObj.isNull("productType")) {
                        jsonArr = "";
                    } else {
                        jsonArr = jObj.getString("productType");
                    }
                    newMeDQBHistoryActivity10.term = jsonArr;
                    paymentRecord.setNote(this.activity.term);
                    this.activity.recordList.add(paymentRecord);
                }
            } else {
                NewMeDQBHistoryActivity newMeDQBHistoryActivity11 = this.activity;
                if (message.equals("")) {
                    message = "系统错误";
                }
                newMeDQBHistoryActivity11.showToast(message);
            }
        } catch (Exception e) {
            // Parse failures are only printed, with no toast for the user, and the adapter still
            // updates in finally.
            e.printStackTrace();
        } finally {
            this.activity.updateAdapter();
        }
    }
}
