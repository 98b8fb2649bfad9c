/*
 * Turns a JSON page of withdrawal records into MeTransaction entries appended to the activity's
 * transactions. It updates pageNo, the load-more flag, the split line and the empty-state view
 * from the reply. It follows the same result rules as the Redbag records listener, but keeps every
 * item and maps each status code to a display label. refreshAdapter sits in the finally block, so
 * it runs after every path, including early returns and caught exceptions.
 */
package cn.zalvaro.goldplus.me.ui;

import android.text.TextUtils;
import android.view.View;

import cn.zalvaro.goldplus.me.bean.MeTransaction;

import com.android.volley.Response;
import com.mitatix.utils.tools.NumberUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 提现记录监听器
 */
class MeWithdrawResponseListener implements Response.Listener<JSONObject> {

    /**
     * 持有外部类对象的引用
     */
    final MeWithdrawActivity activity;


    MeWithdrawResponseListener(MeWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        // 移除加载对话框
        activity.closeLoadingDialog();

        try {
            if (response == null) {
                activity.showToast("服务器未返回数据.");
                activity.showNoRecords();
                activity.listView.stopLoading();
                return;
            }

            // A missing result defaults to "-1" and takes the empty-state branch below; a
            // non-empty message is toasted whatever the result is.
            String result = (response.isNull("result")) ? "-1" : response.getString("result");
            String message = (response.isNull("message")) ? "" : response.getString("message");

            if (!TextUtils.isEmpty(message)) {
                activity.showToast(message);
            }

            if (result.equals("-1")) {
                activity.showNoRecords();
                activity.listView.stopLoading();
                return;
            }

            // Only "0" is success; any other value besides "-1" also ends in the empty state.
            if (result.equals("0")) {
                boolean hasNextPage = response.isNull("hasNextPage") ? false : response.getBoolean("hasNextPage");

                if (hasNextPage) {
                    // hasNextPage true with no nextPage resets pageNo to "1".
                    activity.pageNo = response.isNull("nextPage") ? "1" : response.getString("nextPage");
                    activity.listView.setmCanLoadMore(true);
                } else {
                    activity.listView.setmCanLoadMore(false);
                }

                JSONArray items = response.isNull("items") ? null : response.getJSONArray("items");
                // An absent or empty items array shows the empty state and stops loading, whatever
                // transactions already holds.
                if (items == null || items.length() == 0) {
                    activity.showNoRecords();
                    activity.listView.stopLoading();
                    return;
                }

                // The split line is made visible only here, once a page has at least one item; the
                // error listener hides it again.
                activity.splitLine.setVisibility(View.VISIBLE);
                activity.noRecordsView.setVisibility(View.GONE);

                for (int i = 0; i < items.length(); i++) {
                    JSONObject jsonobject = items.getJSONObject(i);
                    MeTransaction mTransaction = new MeTransaction();
                    mTransaction.setTransactionDescription(jsonobject.isNull("transactionDescription") ? "" : jsonobject.getString("transactionDescription"));
                    mTransaction.setTradeDate(jsonobject.isNull("tradeDate") ? "" : jsonobject.getString("tradeDate"));
                    // tradeAmount is read without an isNull guard. If the key is missing,
                    // getString throws, the loop stops, and the catch below keeps only the rows
                    // added so far.
                    mTransaction.setTradeAmount(NumberUtils.formatAmount(jsonobject.getString("tradeAmount")));
                    // The raw status set here is replaced by the label chosen below.
                    mTransaction.setStatus(jsonobject.isNull("status") ? "" : jsonobject.getString("status"));

                    String status = jsonobject.isNull("status") ? "" : jsonobject.getString("status");
                    // A0 becomes "成功" and A1 becomes "失败". Any other code, including a missing
                    // status, becomes "进行中".
                    if(status.equals("A0")){
                        mTransaction.setStatus("成功");
                    }else if(status.equals("A1")){
                        mTransaction.setStatus("失败");
                    }else{
                        mTransaction.setStatus("进行中");
                    }
                    activity.transactions.add(mTransaction);
                }
            } else {
                activity.showNoRecords();
                activity.listView.stopLoading();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
    		activity.refreshAdapter();
        }
    }
}
