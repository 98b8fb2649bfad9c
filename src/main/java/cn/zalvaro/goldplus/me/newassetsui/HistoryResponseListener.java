/*
 * Turns one page of history JSON into TradeRecord rows, appends them to
 * NewMeNXBHistoryActivity.items and updates the paging state. The result code picks the path: "0"
 * reads hasNextPage, nextPage and items, while "-1" and any other value only toast. A finally
 * block calls refreshAdapter on every path through the try, including the early returns and parse
 * errors, so the list redraws with whatever rows were added.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.zalvaro.goldplus.me.model.TradeRecord;

/**
 * 功能描述:新牛宝历史交易数据返回监听
 */
class HistoryResponseListener implements Response.Listener {
    final NewMeNXBHistoryActivity activity;

    HistoryResponseListener(NewMeNXBHistoryActivity newMeNXBHistoryActivity) {
        activity = newMeNXBHistoryActivity;
    }

    @Override
    public void onResponse(Object response) {
        // The listener is raw-typed, so the request must deliver a JSONObject for this cast to
        // succeed.
        handleHistory((JSONObject) response);
    }

    /**
     * These three fields are per-item scratch values, overwritten on each loop pass and read only
     * inside it.
     */
    private String profit;
    private double profitRate;
    private int originalNumber;

    public void handleHistory(JSONObject response) {
        activity.closeLoadingDialog();
        try {

            if (response == null) {
                activity.showToast("服务器未返回数据.");
                return;
            }

            // 处理返回结果
            String result = response.isNull("result") ? "服务器无响应" : response
                    .getString("result");
            String message = response.isNull("message") ? "" : response
                    .getString("message");

            // 处理返回结果
            Log.i("response", "response=====" + response);
            if (result.equals("-1")) {
                activity.showToast(message.equals("") ? "系统错误" : message);

                return;
            } else if (result.equals("0")) {
                // On success a non-empty message is toasted too, and parsing still continues.
                if (!TextUtils.isEmpty(message))
                    activity.showToast(message);
                // 处理PageInfo信息
                boolean hasNextPage = response.isNull("hasNextPage") ? false : response
                        .getBoolean("hasNextPage");
                // When hasNextPage is true, the next request uses nextPage, or "1" if it is
                // absent; for example, nextPage "3" sets pageIndex to "3". When it is false,
                // load-more is turned off and pageIndex stays as it was.
                if (hasNextPage) {
                    activity.pageIndex = response.isNull("nextPage") ? "1" : response.getString("nextPage");
                    activity.listView.setmCanLoadMore(true);
                } else {
                    activity.listView.setmCanLoadMore(false);
                }

                JSONArray MeDqContractList = response.isNull("items") ? null : response
                        .getJSONArray("items");

                Log.i("MeDqContractList", "MeDqContractList====" + MeDqContractList);
                // An absent items array is treated as no data; an empty array adds nothing, but
                // the list is still redrawn.
                if (MeDqContractList == null) {
                    activity.showToast("服务器未返回数据.");
                    return;
                }
                for (int i = 0; i < MeDqContractList.length(); i++) {
                    JSONObject object = MeDqContractList.getJSONObject(i);
                    TradeRecord tradeRecord = new TradeRecord();
                    // JSON fields go into differently named setters: appName to expireDate, date
                    // to tradeId, originalNumber to tenor, profit to productType, profitrate to
                    // rate and contractId to startDate. The activity's startDate, endDate and
                    // orderNo end up holding the last item's values.
                    activity.startDate = object.isNull("appName") ? "" : object.getString("appName");
                    tradeRecord.setExpireDate(activity.startDate);
                    activity.endDate = object.isNull("date") ? "" : object.getString("date");
                    tradeRecord.setTradeId(activity.endDate);

                    originalNumber = object.isNull("originalNumber") ? 0 : object.getInt
                            ("originalNumber");
                    tradeRecord.setTenor(originalNumber);
                    profit = object.isNull("profit") ? "" : object.getString("profit");
                    tradeRecord.setProductType(profit);

                    profitRate = object.isNull("profitrate") ? 0 : object.getDouble("profitrate");
                    tradeRecord.setRate(profitRate);

                    activity.orderNo = object.isNull("contractId") ? "" : object.getString
                            ("contractId");
                    tradeRecord.setStartDate(activity.orderNo);// 合同号存放在 startDate 字段

                    activity.items.add(tradeRecord);
                }
            } else {
                activity.showToast(message.equals("") ? "系统错误" : message);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            activity.refreshAdapter();

        }

    }
}
