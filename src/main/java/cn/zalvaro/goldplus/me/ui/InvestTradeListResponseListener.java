/*
 * Parses the trade details of one expanded contract group on the invest screen into MeTransaction
 * rows in the activity's historyList, keeping only description, trade type and formatted amount.
 * It reads no paging fields and does not touch transactionList. Every path, including early
 * returns and exceptions, ends in refreshHistoryList from the finally block.
 */
package cn.zalvaro.goldplus.me.ui;

import android.text.TextUtils;
import android.view.View;

import cn.zalvaro.goldplus.me.bean.MeTransaction;

import com.android.volley.Response;
import com.mitatix.utils.tools.NumberUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class InvestTradeListResponseListener implements Response.Listener<JSONObject> {

    final MeInvestActivity activity;

    InvestTradeListResponseListener(MeInvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        parseInvestTradeList(response);
    }

    public void parseInvestTradeList(JSONObject result) {
        activity.closeLoadingDialog();
        try {
            // Every reply replaces the rows of the group expanded before, so an empty or failed
            // reply shows none.
            activity.historyList.clear();
            if (result == null) {
                activity.noRecordsView.setVisibility(View.VISIBLE);
                activity.showToast("服务器未返回数据.");
                activity.listView.stopLoading();
                return;
            }

            String r;
            // A missing result field is treated as "-1" and leads to the no-data branch.
            if (result.isNull("result")) {
                r = "-1";
            } else {
                r = result.getString("result");
            }

            String mes;
            if (result.isNull("message")) {
                mes = "";
            } else {
                mes = result.getString("message");
            }

            // Any non-empty server message is toasted, whatever the result value turns out to be.
            if (!TextUtils.isEmpty(mes)) {
                activity.showToast(mes);
            }

            //没有数据
            if (r.equals("-1")) {
                activity.noRecordsView.setVisibility(View.VISIBLE);
                activity.listView.stopLoading();
                return;
            }

            if (r.equals("0")) {
                JSONArray array = null;
                if (!result.isNull("items")) {
                    array = result.getJSONArray("items");
                }

                // A "0" result with a missing or empty items array is shown the same way as no
                // data.
                if (array == null || array.length() == 0) {
                    activity.noRecordsView.setVisibility(View.VISIBLE);
                    activity.listView.stopLoading();
                    return;
                }
                activity.splitView.setVisibility(View.VISIBLE);
                activity.noRecordsView.setVisibility(View.GONE);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = array.getJSONObject(i);

                    MeTransaction transaction = new MeTransaction();
                    transaction.setTransactionDescription(json.isNull("transactionDescription") ? ""
                            : json.getString("transactionDescription"));
                    transaction.setTradeType(json.isNull("tradeType") ? "" :
                            json.getString("tradeType"));
                    // tradeAmount has no null check, so a missing key throws. The catch prints the
                    // exception, rows already added remain, and refreshHistoryList still runs.
                    transaction.setTradeAmount(NumberUtils.formatAmount(json.getString("tradeAmount")));
                    activity.historyList.add(transaction);
                }
            } else {
                // Any result other than "-1" or "0" also shows the empty view and stops loading,
                // leaving historyList empty.
                activity.noRecordsView.setVisibility(View.VISIBLE);
                activity.listView.stopLoading();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            activity.refreshHistoryList();
        }
    }
}
