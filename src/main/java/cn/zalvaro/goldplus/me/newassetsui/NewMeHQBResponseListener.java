package cn.zalvaro.goldplus.me.newassetsui;

import android.util.Log;

import com.android.volley.Response;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.zalvaro.goldplus.me.hqbview.DataPoint;
import cn.zalvaro.goldplus.me.model.InterestSummary;
import com.mitatix.utils.tools.NumberUtils;

/**请求数据
 * 
 * 
 */
class NewMeHQBResponseListener implements Response.Listener<JSONObject> {
    final NewMeHQBActivity activity;

    NewMeHQBResponseListener(NewMeHQBActivity newMeHQBActivity) {
        activity = newMeHQBActivity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResult(response);
    }

    public void handleResult(JSONObject response) {
        activity.closeLoadingDialog();


        try {
            // The loading dialog was already closed above, so returning here leaves the screen as
            // it was apart from the toast.
            if (response == null) {
                activity.showToast("服务器未返回数据.");
                return;
            }
            String result;
            // A missing result becomes a non-numeric text that matches neither "-1" nor "0". It
            // therefore reaches the last branch, which shows the message or the system-error text.
            if (response.isNull("result")) {
                result = "服务器无响应";
            } else {
                result = response.getString("result");
            }
            String msg = "";
            msg = response.isNull("message") ? "" : response.getString("message");

            if (result.equals("-1")) {
                activity.showToast(msg.equals("") ? "系统错误" : msg);
            } else if (result.equals("0")) {


                activity.accountAmountValue = NumberUtils.toDouble(response.isNull("accountAmount") ? "" : response
                        .getString("accountAmount"));
                DecimalFormat df = new DecimalFormat("0.00");
                activity.accountAmountView.setText(df.format(activity.accountAmountValue) + "");
                activity.interestValue = NumberUtils.toDouble(response.isNull("interest") ? "" : response
                        .getString("interest"));
                activity.interestView.setText(df.format(activity.interestValue) + "");
                activity.totalInterestValue = NumberUtils.toDouble(response.isNull("totalInterest") ? "" : response
                        .getString("totalInterest"));
                activity.totalInterestView.setText(df.format(activity.totalInterestValue) + "");

                activity.useAmountValue = NumberUtils.toDouble(response.isNull("useAmount") ? "" : response
                        .getString("useAmount"));
                activity.useAmountView.setText(df.format(activity.useAmountValue) + "");

                activity.freezeAmountValue = NumberUtils.toDouble(response.isNull("freezeAmount") ? "" : response
                        .getString("freezeAmount"));
                activity.freezeAmountView.setText(df.format(activity.freezeAmountValue) + "");

                activity.dataUrl = response.isNull("dataUrl") ? "" : response.getString("dataUrl");

                JSONArray itemsList = response.isNull("items") ? null : response.getJSONArray("items");
                Log.i("items","items==="+itemsList);
                if (itemsList != null) {

                    for (int i = 0; i < itemsList.length(); i++) {
                        JSONObject product = itemsList.getJSONObject(i);
                        InterestSummary item = new InterestSummary();
                        item.setPeriodType(product.isNull("date") ? "" : product.getString("date"));//周期
                        // The rate field feeds interestPaid, and that value, not the interest
                        // field, becomes the chart point's value beside the row's date.
                        item.setInterestPaid(product.isNull("rate") ? 0.0 : NumberUtils.toDouble(product.getString("rate")));//利率
                        item.setInterestAccrued(product.isNull("interest") ? 0.0 : NumberUtils.toDouble(product.getString("interest")));
                        item.setPrincipal(product.isNull("amount") ? 0.0 : NumberUtils.toDouble(product.getString("amount")));
                        DataPoint mDataPoint = new DataPoint();
                        mDataPoint.date = item.getPeriodType();
                        mDataPoint.value = item.getInterestPaid();
                        Log.i("","value======="+item.getInterestPaid());
                        // Points are appended to rateItems, which is not cleared here. The chart
                        // receives the whole list once, after the loop.
                        activity.rateItems.add(mDataPoint);
                    }
                    activity.rateChart.setTitle("收益金额走势图");
                    activity.rateChart.setData(activity.rateItems);

                }else {
                    // Reaching here with no items still leaves the summary amounts and dataUrl
                    // that were set above.
                    activity.showToast("服务器未返回数据.");
                    return ;
                }
            } else {
                activity.showToast(msg.equals("") ? "系统错误" : msg);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
