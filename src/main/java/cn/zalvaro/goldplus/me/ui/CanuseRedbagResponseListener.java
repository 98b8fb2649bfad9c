/*
 * Builds the usable red-bag list for MeCanuseRedbag from a paged reply. Only items whose status is
 * "A0" are kept, as MeUseRedBagRecord entries appended to redbagList. Any non-empty server message
 * is toasted before the result code is checked. Every failure path calls showNoRecords and
 * listView.onNoData: a null reply, result "-1", another code, or missing or empty items.
 * updateAdapter runs in the finally block on every path.
 */
package cn.zalvaro.goldplus.me.ui;

import android.text.TextUtils;
import android.view.View;

import cn.zalvaro.goldplus.me.bean.MeUseRedBagRecord;

import com.android.volley.Response;
import com.mitatix.utils.tools.NumberUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class CanuseRedbagResponseListener implements Response.Listener<JSONObject> {
    final MeCanuseRedbag redbag;

    CanuseRedbagResponseListener(MeCanuseRedbag redbag) {
        this.redbag = redbag;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        redbag.closeLoadingDialog();
        try {
            // A null reply gets both the toast and the empty-state calls; the return still passes
            // through finally.
            if (response == null) {
                redbag.showToast("服务器未返回数据.");
                redbag.showNoRecords();
                redbag.listView.onNoData();
                return;
            }

            // 解析服务器返回的数据
            String errorCode = response.isNull("result") ? "-1" : response.getString("result");
            String errorMsg = response.isNull("message") ? "" : response.getString("message");

            // The message is shown whatever the result code, so a successful reply carrying text
            // also produces a toast.
            if (!TextUtils.isEmpty(errorMsg)) {
                redbag.showToast(errorMsg);
            }

            // 服务器错误
            if (errorCode.equals("-1")) {
                redbag.showNoRecords();
                redbag.listView.onNoData();
            } else if (errorCode.equals("0")) {
                boolean hasNextPage = response.isNull("hasNextPage") ? false : response
                        .getBoolean("hasNextPage");
                if (hasNextPage) {
                    redbag.pageIndex = response.isNull("nextPage") ? "1" : response
                            .getString("nextPage");
                    redbag.listView.setmCanLoadMore(true);
                } else {
                    redbag.listView.setmCanLoadMore(false);
                }

                // 解析items详情列表
                JSONArray results = response.isNull("items") ? null : response.getJSONArray("items");
                // An empty array is treated like a missing one. Paging flags were already set
                // above, so load-more may still be on.
                if (results == null || results.length() == 0) {
                    redbag.showNoRecords();
                    redbag.listView.onNoData();
                    return;
                }

                // The empty-state view is hidden as soon as the page has items, even if the A0
                // filter then drops every one of them.
                redbag.noRecordsView.setVisibility(View.GONE);
                for (int i = 0; i < results.length(); i++) {
                    JSONObject object = results.getJSONObject(i);

                    // 只保留状态为A0的记录
                    String status = object.isNull("status") ? "" : object.getString("status");
                    if (!status.equals("A0")) {
                        continue;
                    }

                    MeUseRedBagRecord record = new MeUseRedBagRecord();
                    record.setStatus(object.isNull("status") ? "" : object.getString("status"));
                    record.setCurrent_balance(object.isNull("current_balance") ? 0E-16 : NumberUtils
                            .toDouble(object.getString("current_balance")));
                    record.setTitle(object.isNull("title") ? "" : object.getString("title"));
                    record.setExpired_date(object.isNull("expired_date") ? "" : object
                            .getString("expired_date"));
                    redbag.redbagList.add(record);
                }
            } else {
                // 其他错误
                redbag.showNoRecords();
                redbag.listView.onNoData();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            redbag.updateAdapter();
        }
    }
}
