/*
 * Parses one page of investor records from the server and appends it to the activity's
 * investorRecords. A result of "0" is success: it updates paging from hasNextPage and nextPage,
 * then turns each item into an InvestorRecords row. A null reply or any other result shows a toast
 * instead. The finally block refreshes the adapter on every path, including the early return and
 * any exception.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.view.View;

import cn.zalvaro.goldplus.finance.bean.InvestorRecords;

import com.android.volley.Response;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

class HqbInvestorRecordsResponseListener implements Response.Listener<JSONObject> {

    final FinanceHqbInvestorRecordsActivity activity;

    HqbInvestorRecordsResponseListener(FinanceHqbInvestorRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleRecords(response);
    }

    public void handleRecords(JSONObject response) {
        activity.closeLoadingDialog();
        try {
            if (response == null) {
                activity.showToast("\u670d\u52a1\u5668\u672a\u8fd4\u56de\u6570\u636e.");
                return;
            }

            // A missing result counts as "-1" and a missing message as empty. In that case both
            // error branches fall back to the built-in text.
            String result = response.isNull("result") ? "-1" : response
                    .getString("result");
            String message = response.isNull("message") ? "" : response
                    .getString("message");
            if (result.equals("-1")) {
                activity.showToast(message.equals("") ? "\u7cfb\u7edf\u9519\u8bef" : message);

            } else if (result.equals("0")) {
                // A missing hasNextPage counts as false. When it is true, page takes nextPage
                // (default "1") for the next loadRecords call and load-more is enabled; otherwise
                // load-more is switched off.
                boolean hasNextPage = response.isNull("hasNextPage") ? false : response.getBoolean("hasNextPage");
                if (hasNextPage) {
                    activity.page = response.isNull("nextPage") ? "1" : response.getString("nextPage");
                    activity.listView.setmCanLoadMore(true);
                } else {
                    activity.listView.setmCanLoadMore(false);
                }
                JSONArray items = response.isNull("items") ? null : response.getJSONArray("items");

                // Only an absent or null items field shows the empty state. An empty array adds no
                // rows and leaves the list visible.
                if (items == null) {
                    //暂无数据
                    activity.noRecordsText.setVisibility(View.VISIBLE);
                    activity.noRecordsImage.setVisibility(View.VISIBLE);
                    activity.listView.setVisibility(View.INVISIBLE);
                    activity.listView.stopLoading();
                } else {
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject object = items.getJSONObject(i);
                        InvestorRecords records = new InvestorRecords();
                        records.setName(object.isNull("name") ? "" : object.getString("name"));
                        records.setAmount(object.isNull("amount") ? "" : object.getString("amount"));
                        records.setStatus(object.isNull("status") ? "" : object.getString("status"));
                        // times is read as epoch milliseconds and formatted in the device's
                        // default time zone with a new formatter per row. For example, 0 becomes
                        // 1970-01-01 00:00:00 on a UTC device. A row that throws jumps to the
                        // catch, so rows added before it stay and later rows are dropped.
                        records.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(object.isNull("times") ? "" : object.getString("times")))));
                        // Rows are appended to the rows already loaded. Only the refresh listener
                        // clears the list.
                        activity.investorRecords.add(records);
                    }
                }
            } else {
                activity.showToast(message.equals("") ? "\u7cfb\u7edf\u9519\u8bef" : message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            activity.refreshAdapter();
        }
    }

}
