/*
 * Parses a contract-list response into TradeRecord rows appended to the activity's items, and
 * updates paging. The dialog is closed first. The finally block calls refreshAdapter on every path
 * inside the try, including the null and no-items returns and a caught exception. Each row's
 * values are also written to the activity's date, principal, days, rate, interest and contractNo
 * fields, which therefore hold the last row's values.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.zalvaro.goldplus.me.model.TradeRecord;

/**
 * 加载数据
 *
 */
class NewMeNXBContractResponseListener implements Response.Listener<JSONObject> {
    final NewMeNXBContractActivity activity;

    NewMeNXBContractResponseListener(NewMeNXBContractActivity newMeNXBContractActivity) {
        activity = newMeNXBContractActivity;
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
            // An absent result is read as "-1", which shows the message, or the system-error text
            // when the message is empty.
            String result = response.isNull("result") ? "-1" : response.getString("result");
            String msg =  response.isNull("message") ? "" : response.getString("message");


            Log.i("response","response===="+response);
            if (result.equals("-1")) {
                activity.showToast(msg.equals("") ? "系统错误" : msg);
            } else if (result.equals("0")) {
                // Example: hasNextPage true with no nextPage sets pageIndex to "1" and still
                // enables load-more.
                boolean hasNextPage = response.isNull("hasNextPage") ? false : response.getBoolean("hasNextPage");
                if (hasNextPage) {
                    activity.pageIndex = response.isNull("nextPage") ? "1" : response.getString("nextPage");
                    activity.listView.setmCanLoadMore(true);
                } else {
                    activity.listView.setmCanLoadMore(false);
                }
                JSONArray itemsList = response.isNull("items") ? null : response.getJSONArray("items");

                if (itemsList != null) {
                    for (int i = 0; i < itemsList.length(); i++) {
                        JSONObject product = itemsList.getJSONObject(i);
                        TradeRecord item = new TradeRecord();
                        // Fields are not mapped by name. date goes to tradeId, price to principal,
                        // biddingNumber to finishTenor, marketValue to interest, interest to
                        // interestTotal, and contractId to startDate, which the item click
                        // listener later sends as contractId.
                        activity.date = product.isNull("date") ? "" : product.getString("date");
                        item.setTradeId(activity.date);
                        activity.principal = product.isNull("price") ? 0.0 : product.getDouble("price");
                        item.setPrincipal(activity.principal);
                        activity.days = product.isNull("biddingNumber") ? 0 : product.getInt("biddingNumber");
                        item.setFinishTenor(activity.days);
                        activity.rate = product.isNull("marketValue") ? 0.0 : product.getDouble("marketValue");
                        item.setInterest(activity.rate);
                        activity.interest = product.isNull("interest") ? 0.0 : product.getDouble("interest");
                        item.setInterestTotal(activity.interest);
                        activity.contractNo = product.isNull("contractId") ? "" : product.getString("contractId");
                        item.setStartDate(activity.contractNo);

                        activity.items.add(item);
                    }
                }else {
                    // No rows were added, but refreshAdapter still runs from the finally block.
                    activity.showToast("服务器未返回数据.");
                    return ;
                }


            } else {
                activity.showToast(msg.equals("") ? "系统错误" : msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            activity.refreshAdapter();
        }
    }
}
