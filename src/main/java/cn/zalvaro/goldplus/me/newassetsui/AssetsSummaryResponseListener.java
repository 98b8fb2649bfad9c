package cn.zalvaro.goldplus.me.newassetsui;

import android.util.Log;

import com.android.volley.Response;

import com.mitatix.utils.tools.NumberUtils;

import org.json.JSONObject;

class AssetsSummaryResponseListener implements Response.Listener<JSONObject> {

    final NewMeAssetsActivity activity;

    AssetsSummaryResponseListener(NewMeAssetsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(JSONObject response) {
        parseSummary(response);
    }
    public void parseSummary(JSONObject response) {
        activity.closeLoadingDialog();
        try {
            if (response == null) {
                activity.showToast( "服务器未返回数据.");
            } else {
                // A missing result becomes a placeholder that matches neither "-1" nor "0". It
                // falls to the last branch, which shows the server message or the fallback text.
                String state = response.isNull("result") ? "服务器无响应" : response.getString("result");
                String errors = response.isNull("message") ? "" : response.getString("message");
                Log.i("response", "response===" + response);
                if (state.equals("-1")) {
                    activity.showToast(errors.equals("") ? "系统错误" : errors);
                } else if (state.equals("0")) {
                    //账户总余额
                    activity.totalBalance = NumberUtils.toDouble(response.isNull("accountBalances") ? "" : response.getString("accountBalances"));
                    activity.totalBalanceView.setText(NumberUtils.formatAmount(String.valueOf(activity.totalBalance))+"");

                    //活期宝昨日收益
                    activity.hqbBalance = NumberUtils.toDouble(response.isNull("yesterdayInterest") ? "" : response.getString("yesterdayInterest"));
                    // Activity field names do not follow the JSON keys: hqbBalance holds
                    // yesterdayInterest here. Go by the key when reusing any of these fields.
                    activity.yesterdayInterestView.setText(NumberUtils.formatAmount(String.valueOf( activity.hqbBalance))+"");

                    //牛行宝金额
                    activity.nxbBalance = NumberUtils.toDouble(response.isNull("activeAmount") ? "" : response.getString("activeAmount"));
                    // nxbBalance holds activeAmount; AssetsAuthCheckListener sends this same field
                    // as the "activeAmount" extra.
                    activity.hqbAmountView.setText(NumberUtils.formatAmount(String.valueOf(activity.nxbBalance))+"");
                    //牛行宝收益
                   activity. dqbBalance = NumberUtils.toDouble(response.isNull("activeInterest") ? "" : response.getString("activeInterest"));
                    // Labelled views get a fixed prefix before the formatted amount, while the
                    // plain amount views get the formatted amount alone.
                    activity.hqbInterestView.setText("昨日收益："+NumberUtils.formatAmount(String.valueOf(activity.dqbBalance)));
                    //牛行宝可提现
                    activity.withdrawableAmount = NumberUtils.toDouble(response.isNull("useActiveAmount") ? "" : response.getString("useActiveAmount"));
                    // withdrawableAmount comes from useActiveAmount, not activeAmount.
                    activity.hqbUsableView.setText("可提现："+ NumberUtils.formatAmount(String.valueOf(activity.withdrawableAmount)));

                    //定期宝金额
                    activity.redbagBalance = NumberUtils.toDouble(response.isNull("bindAmount") ? "" : response.getString("bindAmount"));
                    // redbagBalance holds bindAmount and loanBalance below holds bindInterest.
                    activity.dqbAmountView.setText(NumberUtils.formatAmount(String.valueOf(activity.redbagBalance))+"");
                    //定期宝收益
                    activity.loanBalance = NumberUtils.toDouble(response.isNull("bindInterest") ? "" : response.getString("bindInterest"));
                    activity.dqbInterestView.setText("昨日收益："+NumberUtils.formatAmount(String.valueOf(activity.loanBalance)));

                    //牛小宝金额
                    activity.yesterdayIncome = NumberUtils.toDouble(response.isNull("niuAmount") ? "" : response.getString("niuAmount"));
                    // yesterdayIncome holds niuAmount, hqbIncome below holds niuLastInterest and
                    // nxbIncome holds niuInterest.
                    activity.nxbAmountView.setText(NumberUtils.formatAmount(String.valueOf(activity.yesterdayIncome)) + "");
                    //牛小宝昨日收益
                    activity.hqbIncome = NumberUtils.toDouble(response.isNull("niuLastInterest") ? "" : response.getString("niuLastInterest"));
                    activity.nxbLastInterestView.setText("昨日收益：" + NumberUtils.formatAmount(String.valueOf( activity.hqbIncome)));
                    //牛小宝实时收益
                    activity.nxbIncome = NumberUtils.toDouble(response.isNull("niuInterest") ? "" : response.getString("niuInterest"));
                    activity.nxbInterestView.setText("实时收益：" + NumberUtils.formatAmount(String.valueOf(activity.nxbIncome)));
                    //红包金额
                    activity.dqbIncome = NumberUtils.toDouble(response.isNull("packetAmount") ? "" : response.getString("packetAmount"));
                    // dqbIncome holds packetAmount and loanIncome below holds borrowAmount.
                    activity.redbagAmountView.setText(NumberUtils.formatAmount(String.valueOf(activity.dqbIncome))+"");
                    //借款金额
                    activity.loanIncome = NumberUtils.toDouble(response.isNull("borrowAmount") ? "" : response.getString("borrowAmount"));
                    activity.loanAmountView.setText(NumberUtils.formatAmount(String.valueOf(activity.loanIncome))+"");
                    // Kept on the activity but not shown; a missing key stores an empty string.
                    activity.dataUrl = response.isNull("dataUrl") ? "" : response.getString("dataUrl");
                } else {
                    activity.showToast( errors.equals("") ? "系统错误" : errors);
                }
            }
        } catch (Exception e) {
            // An exception stops the remaining fields from updating, and those already set stay
            // set.
            e.printStackTrace();
        }
    }
}
