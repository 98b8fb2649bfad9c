/*
 * Parses one page of invest records into MeTransaction rows appended to the activity's
 * transactionList, and updates the empty view, split view and load-more state. A missing response,
 * a result of "-1" or any result other than "0" shows the empty view. A result of "0" first
 * updates paging from hasNextPage and nextPage, then adds each item. refreshList runs last on
 * every path, including early returns and exceptions.
 */
package cn.zalvaro.goldplus.me.ui;

import android.text.TextUtils;
import android.view.View;

import cn.zalvaro.goldplus.me.bean.MeTransaction;

import com.android.volley.Response;
import com.mitatix.utils.tools.NumberUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class InvestRecordsPageResponseListener implements Response.Listener<JSONObject> {

    final MeInvestActivity activity;

    InvestRecordsPageResponseListener(MeInvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        parseInvestRecordsPage(response);
    }

    public void parseInvestRecordsPage(JSONObject result) {
        activity.closeLoadingDialog();
        try {
            if (result == null) {
                activity.noRecordsView.setVisibility(View.VISIBLE);
                activity.showToast("服务器未返回数据.");
                activity.listView.stopLoading();
                return;
            }

            String r;
            // A missing result field counts as "-1", the no-data case.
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

            // The server message is toasted before the result is checked, so it appears on success
            // and on failure.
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
                boolean hasNextPage = result.isNull("hasNextPage") ? false : result
                        .getBoolean("hasNextPage");
                // Paging is set before the items are checked, so an empty page still decides
                // whether load-more stays on. A true hasNextPage without nextPage falls back to
                // "1".
                if (hasNextPage) {
                    activity.pageNo = result.isNull("nextPage") ? "1" : result
                            .getString("nextPage");
                    activity.listView.setmCanLoadMore(true);
                } else {
                    activity.listView.setmCanLoadMore(false);
                }

                JSONArray array = null;
                if (!result.isNull("items")) {
                    array = result.getJSONArray("items");
                }

                if (array == null || array.length() == 0) {
                    activity.noRecordsView.setVisibility(View.VISIBLE);
                    activity.listView.stopLoading();
                    return;
                }

                activity.splitView.setVisibility(View.VISIBLE);
                activity.noRecordsView.setVisibility(View.GONE);
                // Rows are appended to whatever transactionList already holds, so rows from
                // earlier pages stay in place.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = array.getJSONObject(i);

                    MeTransaction transaction = new MeTransaction();
                    transaction.setTransactionDescription(json.isNull("transactionDescription") ? ""
                            : json.getString("transactionDescription"));
                    transaction.setTradeDate(json.isNull("tradeDate") ? "" :
                            json.getString("tradeDate"));
                    // tradeAmount is read with no null check. A missing key throws and the catch
                    // swallows it; earlier rows stay and refreshList still runs.
                    transaction.setTradeAmount(NumberUtils.formatAmount(json.getString("tradeAmount")));
                    transaction.setReferenceNumber(json.isNull("referenceNumber") ? ""
                            : json.getString("referenceNumber"));
                    transaction.setContractId(json.isNull("contractId") ? ""
                            : json.getString("contractId"));
                    // Every row gets the same success status text, since no status field is read
                    // from this response.
                    transaction.setStatus("成功");
                    activity.transactionList.add(transaction);
                }
            } else {
                activity.noRecordsView.setVisibility(View.VISIBLE);
                activity.listView.stopLoading();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            activity.refreshList();
        }
    }
}
