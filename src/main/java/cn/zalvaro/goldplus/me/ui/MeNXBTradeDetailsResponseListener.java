/*
 * Parses the trade-detail reply for MeNXBTradeDetails and fills its text views. On result "0" it
 * copies three strings into activity fields and parses borrowAmount and investmentAmounts into
 * principal and interestRate. The finally block then writes these fields, plus currentIncome and
 * currentRate, to the views on every path. After an error the views therefore show whatever values
 * the fields already held.
 */
package cn.zalvaro.goldplus.me.ui;

import com.android.volley.Response;
import com.mitatix.utils.tools.NumberUtils;

import org.json.JSONObject;

/**
 * 返回处理监听器
 *
 */
class MeNXBTradeDetailsResponseListener implements Response.Listener<JSONObject> {


	final MeNXBTradeDetails activity;

    MeNXBTradeDetailsResponseListener(MeNXBTradeDetails activityy)
    {
        super();
        this.activity = activityy;
    }

	@Override
	public void onResponse(JSONObject jsonObject) {
		JSONObject json = (JSONObject) jsonObject;
		parseTradeDetails(json);
	}
	
	/**
	 * 解析交易详情数据
	 * @param json json对象
	 */
	public void parseTradeDetails(JSONObject json) {
		activity.closeLoadingDialog();
		try {
			if (null == json) {
				activity.showToast("服务器未返回数据.");
				return;
			}
			String result = json.isNull("result") ? "-1" : json.getString("result");
			String message = json.isNull("message") ? "" : json.getString("message");
			if (result.equals("-1")) {
				activity.showToast(message.equals("") ? "系统错误" : message);
				return;
			} else if (result.equals("0")) {
				// date feeds bankName, productName feeds bankCard and investmentTime feeds
				// tradeStatus. The finally block shows these three in dateView, loadTradeData and
				// initViews.
				activity.bankName = json.isNull("date") ? "" : json.getString("date");
				activity.bankCard = json.isNull("productName") ? "" : json.getString("productName");
				activity.tradeStatus = json.isNull("investmentTime") ? "" : json.getString("investmentTime");
				activity.principal = NumberUtils.toDouble(json.isNull("borrowAmount") ? "" : json.getString("borrowAmount"));
				activity.interestRate = NumberUtils.toDouble(json.isNull("investmentAmounts") ? "" : json.getString("investmentAmounts"));
			} else {
				activity.showToast(message.equals("") ? "系统错误" : message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			activity.dateView.setText(activity.bankName);
			activity.loadTradeData.setText(activity.bankCard);
			activity.initViews.setText(activity.tradeStatus);
			// Each amount is formatted from the double's string form and given the 元 suffix, while
			// the rate gets a % suffix.
			activity.borrowAmountView.setText(NumberUtils.formatAmount(activity.principal + "") + "元");
			activity.investmentAmountView.setText(NumberUtils.formatAmount(activity.interestRate + "") + "元");
			activity.tradeAmountView.setText(NumberUtils.formatAmount(activity.currentIncome + "") + "元");
			activity.percentageView.setText(NumberUtils.formatAmount(activity.currentRate + "") + "%");
		}
	}
	
}
