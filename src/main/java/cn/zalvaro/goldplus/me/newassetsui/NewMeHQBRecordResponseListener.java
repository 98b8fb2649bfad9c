/*
 * Parses the HQB record-list response into InterestSummary rows appended to the activity's
 * records, and updates paging from hasNextPage and nextPage. On every path inside the try,
 * including the early returns and a caught parsing exception, the finally block calls
 * updateAdapter so the list is refreshed. The activity's amount, queryStart and queryEnd fields
 * are overwritten per row, so they end up holding the last row's values.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.zalvaro.goldplus.me.model.InterestSummary;

/**
 * 加载数据
 *
 */
class NewMeHQBRecordResponseListener implements Response.Listener<JSONObject> {
    final NewMeHQBRecordActivity activity;

    NewMeHQBRecordResponseListener(NewMeHQBRecordActivity newMeHQBRecordActivity) {
        activity = newMeHQBRecordActivity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResult(response);
    }

    public void handleResult(JSONObject response) {
        activity.closeLoadingDialog();


        try {
            if (response == null) {
                activity.showToast("服务器未返回数据.");
                return;
            }
            // A missing result is read as "-1", so it takes the error path. A missing message
            // becomes empty, which selects the default system-error text.
            String result = response.isNull("result")? "-1" : response.getString("result");
            String msg =  response.isNull("message") ? "" : response.getString("message");

            if (result.equals("-1")) {
                activity.showToast(msg.equals("") ? "系统错误" : msg);
            } else if (result.equals("0")) {

                String s = String.valueOf(response.isNull("slider") ? null : response.getJSONArray("slider"));
                Log.i("response","slider===="+s);

                // Example: hasNextPage true with nextPage "3" sets pageIndex to "3" and enables
                // load-more. A false or absent hasNextPage disables load-more and leaves pageIndex
                // as it was.
                boolean hasNextPage = response.isNull("hasNextPage") ? false : response.getBoolean("hasNextPage");
                if (hasNextPage) {
                    activity.pageIndex = response.isNull("nextPage") ? "1" : response.getString("nextPage");
                    activity.listView.setmCanLoadMore(true);
                } else {
                    activity.listView.setmCanLoadMore(false);
                }
                JSONArray itemsList = response.isNull("items") ? null : response.getJSONArray("items");
                Log.i("","MeHqContractList=="+itemsList);

                if (itemsList != null) {

                    for (int i = 0; i < itemsList.length(); i++) {
                        // Rows are appended, not replaced. A row whose amount is not numeric
                        // throws, and rows already added stay in records.
                        JSONObject product = itemsList.getJSONObject(i);
                        InterestSummary item = new InterestSummary();
                        activity.amount = product.isNull("amount") ? 0.0 : product.getDouble("amount");
                        item.setPrincipal(activity.amount);//本金

                        activity.queryStart = product.isNull("transactionDesc") ? "" : product.getString("transactionDesc");
                        item.setProductName(activity.queryStart);//记录名称
                        activity.queryEnd = product.isNull("date") ? "" : product.getString("date");
                        item.setPeriodType(activity.queryEnd);
                        activity.records.add(item);
                    }
                }else{
                    activity.showToast("服务器未返回数据.");
                    return ;
                }
            } else {
                activity.showToast(msg.equals("") ? "系统错误" : msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            activity.updateAdapter();
        }
    }
}
