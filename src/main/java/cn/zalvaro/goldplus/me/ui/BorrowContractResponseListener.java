/*
 * Parses one page of a borrow-contract reply into MeContracts rows appended to the activity's
 * contractList. After the loading dialog closes, result "0" updates paging from hasNextPage and
 * nextPage and adds each item. Result "-1" or any other code shows the server message or the
 * system-error text. updateAdapter runs in the finally block on every path, including the early
 * returns and caught exceptions, so the list is redrawn whatever the outcome.
 */
package cn.zalvaro.goldplus.me.ui;

import cn.zalvaro.goldplus.me.bean.MeContracts;

import com.android.volley.Response;
import com.mitatix.utils.tools.NumberUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class BorrowContractResponseListener implements Response.Listener<JSONObject> {
    final MeBorrowContractActivity activity;

    BorrowContractResponseListener(MeBorrowContractActivity activity) {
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
                // If hasNextPage is true, pageIndex takes nextPage (or "1" when absent) and
                // load-more stays enabled. Otherwise load-more is disabled, so the list stops
                // requesting further pages.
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

                for (int i = 0; i < results.length(); i++) {
                    JSONObject object = results.getJSONObject(i);
                    MeContracts contracts = new MeContracts();
                    // BorrowContractItemClickListener passes this id on, so an absent contractId
                    // reaches MeBorrowAssetsActivity as an empty string.
                    contracts.setContractId(object.isNull("contractId") ? "" : object
                            .getString("contractId"));
                    contracts.setAppId(object.isNull("appId") ? "" : object.getString("appId"));
                    contracts.setPrincipal(object.isNull("principal") ? 0E-16 : NumberUtils
                            .toDouble(object.getString("principal")));
                    contracts.setStartDate(object.isNull("startDate") ? "" : object
                            .getString("startDate"));
                    contracts.setAppName(object.isNull("appName") ? "" : object.getString("appName"));
                    contracts.setInterest(object.isNull("interest") ? 0E-16 : NumberUtils
                            .toDouble(object.getString("interest")));
                    activity.contractList.add(contracts);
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
