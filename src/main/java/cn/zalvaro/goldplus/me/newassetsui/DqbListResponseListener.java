/*
 * Parses one page of the DQB contracts response into NewMeDQBActivity. On result "0" it shows the
 * interest, total interest and amount totals, stores dataUrl, updates paging and appends one
 * ProductInfo per item to recordList. The finally block calls updateAdapter on every path, so the
 * list is redrawn after early returns and exceptions too. Rows are appended, not replaced;
 * DqbRefreshListener does the clearing.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;

import cn.zalvaro.goldplus.me.model.ProductInfo;

import com.mitatix.utils.tools.NumberUtils;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONObject;

class DqbListResponseListener implements Response.Listener<JSONObject> {

    final NewMeDQBActivity activity;

    DqbListResponseListener(NewMeDQBActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(JSONObject response) {
        parseContracts(response);
    }
    public void parseContracts(JSONObject response) {
        activity.closeLoadingDialog();
        try {
            if (response == null) {
                activity.showToast("服务器未返回数据.");
                return;
            }

            // A missing result becomes a placeholder that matches neither "-1" nor "0". It takes
            // the last branch and its fallback text.
            String state = response.isNull("result") ? "服务器无响应" : response.getString("result");
            String errors = response.isNull("message") ? "" : response.getString("message");
            Log.i("response", "response=====" + response);
            if (state.equals("-1")) {
                activity.showToast(errors.equals("") ? "系统错误" : errors);
                return;
            } else if (state.equals("0")) {
                // On success, a non-empty message is still toasted before the data is shown.
                if (!TextUtils.isEmpty(errors))
                    activity.showToast(errors);
                activity.interest = NumberUtils.toDouble(response.isNull("interest") ? "" : response.getString("interest"));
                // DecimalFormat("0.00") prints two decimals, e.g. 3 becomes "3.00" and 1.5 becomes
                // "1.50". The amount below goes through NumberUtils.formatAmount instead.
                activity. interestView.setText(new DecimalFormat("0.00").format(activity.interest)+"");

                activity.totalInterest = NumberUtils.toDouble(response.isNull("totalInterest") ? "" : response.getString("totalInterest"));
                activity.totalInterestView.setText(new DecimalFormat("0.00").format(activity.totalInterest)+"");

                activity.totalAmount = NumberUtils.toDouble(response.isNull("amount") ? "" : response.getString("amount"));
                activity.amountView.setText(NumberUtils.formatAmount(String.valueOf(activity.totalAmount))+"");

                activity.dataUrl = response.isNull("dataUrl") ? "" : response.getString("dataUrl");
                // When hasNextPage is false or missing, load-more is turned off and page is kept.
                // When it is true but nextPage is absent, page is set to "1".
                boolean hasNextPage = response.isNull("hasNextPage")?false:response.getBoolean("hasNextPage");
                if (hasNextPage) {
                    activity.page = response.isNull("nextPage")?"1":response.getString("nextPage");
                    activity.listView.setmCanLoadMore(true);
                } else {
                    activity.listView.setmCanLoadMore(false);
                }
                JSONArray auditLog = response.isNull("items") ? null : response.getJSONArray("items");
                Log.i("MeDqContractList", "MeDqContractList====" + auditLog);
                // When items is missing, the totals and paging above are already applied and only
                // the rows are skipped.
                if (auditLog == null) {
                    activity.showToast("服务器未返回数据.");
                    return;
                }
                for (int i = 0; i < auditLog.length(); i++) {
                    JSONObject json = auditLog.getJSONObject(i);
                    ProductInfo bean = new ProductInfo();
                    // Each row is also written to activity fields, so after the loop productId,
                    // productName, startDate, endDate, rate, status, term and type hold the last
                    // row's values. Key to field: appName to productId, date to productName, terms
                    // to startDate, cycle to endDate, rateDesc to remark.
                    activity. productId = json.isNull("appName") ? "" : json.getString("appName");
                    bean.setProductId(activity. productId);

                    activity. productName = json.isNull("date") ? "" : json.getString("date");
                    bean.setProductName(activity.productName);

                    activity. startDate = json.isNull("terms") ? "" : json.getString("terms");
                    bean.setStartDate(activity. startDate);

                    activity. endDate = json.isNull("cycle") ? "" : json.getString("cycle");
                    bean.setEndDate(activity. endDate);

                    // totalAmount was shown in amountView above and is overwritten here by each
                    // row's amount, so after parsing it holds the last row's amount. getDouble is
                    // used here, unlike the string reads, so a non-numeric value throws and ends
                    // the loop.
                    activity. totalAmount = json.isNull("amount") ? 0.00 : json.getDouble("amount");
                    bean.setAmount(activity. totalAmount);

                    activity. rate = json.isNull("rate") ? 0.00 : json.getDouble("rate");
                    bean.setRate(activity. rate);

                    // contractId goes into status, which DqbItemClickListener reads back as the
                    // contract id.
                    activity. status = json.isNull("contractId") ? "" : json.getString("contractId");
                    bean.setStatus(activity. status);

                    activity. term = json.isNull("rateDesc") ? "" : json.getString("rateDesc");
                    bean.setRemark(activity. term);

                    activity. type = json.isNull("productType") ? "" : json.getString("productType");
                    bean.setProductType(activity. type);
                    activity.recordList.add(bean);
                }
            } else {
                activity.showToast(errors.equals("") ? "系统错误" : errors);
            }
        } catch (Exception e) {
            // Rows added before an exception stay in recordList and are shown by the finally
            // block.
            e.printStackTrace();
        } finally {
            activity.updateAdapter();
        }
    }
}
