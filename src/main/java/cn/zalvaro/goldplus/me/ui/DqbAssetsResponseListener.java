/*
 * Parses one page of contracts for MeDQBAssetsDetailsActivity into MeAssetsDetail rows, each with
 * its contractId, appended to assetsList. Result "0" updates paging from hasNextPage and nextPage
 * and logs the raw items array. Result "-1" or another code shows the server message or the
 * system-error text. The per-item loop also writes the activity fields earnedIncome and
 * investedAmount. updateAdapter runs in finally on every path, including early returns and caught
 * exceptions.
 */
package cn.zalvaro.goldplus.me.ui;

import cn.zalvaro.goldplus.me.bean.MeAssetsDetail;

import com.android.volley.Response;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.NumberUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class DqbAssetsResponseListener implements Response.Listener<JSONObject> {
    final MeDQBAssetsDetailsActivity activity;

    DqbAssetsResponseListener(MeDQBAssetsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        activity.closeLoadingDialog();
        try {
            if (response == null) {
                activity.showToast("服务器未返回数据.");
                return;
            }

            // 解析服务器返回的数据
            String errorCode = response.isNull("result") ? "-1" : response.getString("result");
            String errorMsg = response.isNull("message") ? "" : response.getString("message");

            // 服务器错误
            if (errorCode.equals("-1")) {
                activity.showToast(errorMsg.equals("") ? "系统错误" : errorMsg);
            } else if (errorCode.equals("0")) {
                // With hasNextPage true, pageIndex becomes nextPage (or "1" if absent) and
                // load-more stays on. Otherwise load-more is turned off.
                boolean hasNextPage = response.isNull("hasNextPage") ? false : response
                        .getBoolean("hasNextPage");
                if (hasNextPage) {
                    activity.pageIndex = response.isNull("nextPage") ? "1" : response
                            .getString("nextPage");
                    activity.listView.setmCanLoadMore(true);
                } else {
                    activity.listView.setmCanLoadMore(false);
                }

                // 解析items详情列表
                JSONArray results = response.isNull("items") ? null : response.getJSONArray("items");
                if (results == null) {
                    activity.showToast("服务器未返回数据.");
                    return;
                }
                Logger.e(MeDQBAssetsDetailsActivity.TAG, "定期宝合同列表" + results.toString());
                for (int i = 0; i < results.length(); i++) {
                    JSONObject object = results.getJSONObject(i);
                    MeAssetsDetail assetsDetail = new MeAssetsDetail();
                    assetsDetail.setTradeType(object.isNull("appName") ? "" : object
                            .getString("appName"));
                    assetsDetail.setTradeTime(object.isNull("startDate") ? "" : object
                            .getString("startDate"));
                    // earnedIncome is set from principal and investedAmount from interest, each
                    // overwritten per item. After the loop they hold the last item's values: items
                    // with principal 100 then 200 leave earnedIncome at 200. A page with no items
                    // leaves both unchanged.
                    activity.earnedIncome = object.isNull("principal") ? 0E-16 : NumberUtils
                            .toDouble(object.getString("principal"));
                    assetsDetail.setTradeAmount(activity.earnedIncome);
                    activity.investedAmount = object.isNull("interest") ? 0E-16 : NumberUtils
                            .toDouble(object.getString("interest"));
                    assetsDetail.setInterest(activity.investedAmount);
                    // contractId is kept on each row because DqbAssetsItemClickListener passes it
                    // to MeDQBTradeDetails.
                    assetsDetail.setContractId(object.isNull("contractId") ? "" : object
                            .getString("contractId"));
                    activity.assetsList.add(assetsDetail);
                }
            } else {
                // 其他错误
                activity.showToast(errorMsg.equals("") ? "系统错误" : errorMsg);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            activity.updateAdapter();
        }
    }
}
