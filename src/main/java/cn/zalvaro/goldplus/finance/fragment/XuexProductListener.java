/*
 * Parses the market-summary reply for XuexFrag and fills both product panels. Result 0 enables all
 * four buy buttons and stores the trading limits and fee. Each productList entry is parsed into
 * lastBean to read its type. Its appList items then fill the cy widgets (type 0002) or the sz
 * widgets (type 0001) with name, period, profit ratio and a two-slice buy-up/buy-down pie chart. A
 * null reply, result -1 or a missing productList disables all buttons. A missing result becomes an
 * empty code that matches no branch, so nothing but the dialog changes.
 */
package cn.zalvaro.goldplus.finance.fragment;

import android.graphics.Color;
import android.view.View;

import com.android.volley.Response;
import android.util.Log;
import com.mitatix.utils.api.JsonBeanMapper;
import com.mitatix.utils.diy.chart.entity.TitleValueColorEntity;
import com.mitatix.utils.tools.NumberUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("rawtypes")
class XuexProductListener implements Response.Listener {
	final XuexFrag xuexFrag;

	XuexProductListener(XuexFrag xuexFrag) {
		this.xuexFrag = xuexFrag;
	}

	@Override
	public void onResponse(Object response) {
		parseProductResponse((JSONObject) response);
	}

	public void parseProductResponse(JSONObject jsonObject) {
		// The dialog is closed before parsing so that it does not stay up when parsing throws.
		xuexFrag.dismissLoadingDialog();
		try {
			String code = "";
			String message = "";
			if (jsonObject == null) {
				xuexFrag.cyBuyUpButton.setEnabled(false);
				xuexFrag.cyBuyDownButton.setEnabled(false);
				xuexFrag.szBuyUpButton.setEnabled(false);
				xuexFrag.szBuyDownButton.setEnabled(false);
				xuexFrag.showToast("服务器未返回数据.");
			} else {
				if (jsonObject.isNull("result")) {
					code = "";
				} else {
					code = jsonObject.getString("result");
				}

				if (jsonObject.isNull("message")) {
					message = "";
				} else {
					message = jsonObject.getString("message");
				}

				if (code.equals("-1")) {
					xuexFrag.showToast(message.equals("") ? "系统错误" : message);
					xuexFrag.cyBuyUpButton.setEnabled(false);
					xuexFrag.cyBuyDownButton.setEnabled(false);
					xuexFrag.szBuyUpButton.setEnabled(false);
					xuexFrag.szBuyDownButton.setEnabled(false);
				} else if (code.equals("0")) {
					// The buttons are enabled before the limits and list are read. The
					// missing-productList branch below turns them off again.
					xuexFrag.cyBuyUpButton.setEnabled(true);
					xuexFrag.cyBuyDownButton.setEnabled(true);
					xuexFrag.szBuyUpButton.setEnabled(true);
					xuexFrag.szBuyDownButton.setEnabled(true);
					// Each limit or fee field falls back to an empty string when absent, and
					// NumberUtils then converts that string.
					String limitUnitString = jsonObject.isNull("limitUnit") ? ""
							: jsonObject.getString("limitUnit");
					xuexFrag.limitUnit = NumberUtils.toDouble(limitUnitString);

					String transactionFeeString = jsonObject
							.isNull("transactionFee") ? "" : jsonObject
							.getString("transactionFee");
					xuexFrag.transactionFee = NumberUtils
							.toDouble(transactionFeeString);
					Log.i("transactionFee", "transactionFee==="+xuexFrag.transactionFee);

					String minLimitString = jsonObject.isNull("minLimit") ? ""
							: jsonObject.getString("minLimit");
					xuexFrag.minLimit = NumberUtils.toInt(minLimitString);

					String maxLimitString = jsonObject.isNull("maxLimit") ? ""
							: jsonObject.getString("maxLimit");
					xuexFrag.maxLimit = NumberUtils.toInt(maxLimitString);

					JSONArray productList = null;
					if (!jsonObject.isNull("productList")) {
						productList = jsonObject.getJSONArray("productList");
					}

					if (productList == null) {
						xuexFrag.showToast("服务器未返回数据.");
						xuexFrag.cyBuyUpButton.setEnabled(false);
						xuexFrag.cyBuyDownButton.setEnabled(false);
						xuexFrag.szBuyUpButton.setEnabled(false);
						xuexFrag.szBuyDownButton.setEnabled(false);
					} else {
						for (int i = 0; i < productList.length(); i++) {
							JSONObject temp = productList.getJSONObject(i);
							// lastBean only serves to read the current entry's product type. After
							// the loop it holds the final entry.
							xuexFrag.lastBean = JsonBeanMapper
									.parseXuexBean(temp);
							if (xuexFrag.lastBean.getProductType().equals("0002")) {
								JSONArray appList = null;
								if (!temp.isNull("appList")) {
									appList = temp.getJSONArray("appList");
								}

								// A missing appList ends the whole parse. Later entries in
								// productList, including those of the other type, are then not
								// shown.
								if (appList == null) {
									xuexFrag.showToast("服务器未返回数据.");
									return;
								} else {
									for (int j = 0; j < appList.length(); j++) {
										JSONObject appItem = appList
												.getJSONObject(j);

										// Each app item overwrites cyBean and the cy widgets, so
										// with several items the panel ends up showing the last
										// one.
										xuexFrag.cyBean = JsonBeanMapper.parseXuexBean(appItem);
										xuexFrag.cyGettingTextView.setVisibility(View.GONE);
										xuexFrag.cyProfitRatioView.setVisibility(View.VISIBLE);
										xuexFrag.cyAppNameView.setText(xuexFrag.cyBean.getAppName()+ "期");
										// This formatted text is immediately replaced by the ratio
										// bucketing below.
										xuexFrag.cyProfitRatioView.setText(NumberUtils.formatAmount(xuexFrag.cyBean.getProfitRatio()+""));

										xuexFrag.cyPeriodsView.setText(xuexFrag.cyBean.getPeriods() + "");

										double ratio = xuexFrag.cyBean.getProfitRatio();
										// The ratio is bucketed: 0.01 or less shows "<0.01", above
										// 9.99 shows ">10", and anything else shows two decimals.
										// For example, 0.005 gives "<0.01", 1.5 gives "1.50" and
										// 9.995 gives ">10".
										if (ratio < 0.01 || ratio == 0.01) {
											xuexFrag.cyProfitRatioView.setText("<0.01");
										} else if (ratio > 9.99) {
											xuexFrag.cyProfitRatioView.setText(">10");
										} else {
											DecimalFormat df = new DecimalFormat("0.00");
											xuexFrag.cyProfitRatioView.setText(df.format(ratio));
										}

										List<TitleValueColorEntity> listData = new ArrayList<TitleValueColorEntity>();

										int possession = xuexFrag.cyBean.getBuyUpAmountRate();
										int opposition =  xuexFrag.cyBean.getBuyDownAmountRate();
										xuexFrag.cyBuyUpNumView.setText(xuexFrag.cyBean.getBuyUpAmountRate()+ "%资金买涨");
										xuexFrag.cyBuyDownNumView.setText(xuexFrag.cyBean.getBuyDownAmountRate()+ "%资金买跌");

										// The up and down rates go into the chart as given; this
										// code does not check or rescale them to sum to 100.
										listData.add(new TitleValueColorEntity("资金买涨", possession,Color.parseColor("#ff9000")));
										listData.add(new TitleValueColorEntity("资金买跌", opposition,Color.parseColor("#f9c88a")));

										if (listData != null && listData.size() > 0) {
											xuexFrag.cyPieChart.setData(listData);
										}

									}
								}
							}

							// This is a separate if, not an else-if, so a type matching neither
							// code is skipped. 0001 entries fill the sz panel with the same steps
							// as the cy panel.
							if (xuexFrag.lastBean.getProductType().equals("0001")) {
								JSONArray appList = null;
								if (!temp.isNull("appList")) {
									appList = temp.getJSONArray("appList");
								}

								if (appList == null) {
									xuexFrag.showToast("服务器未返回数据.");
									return;
								} else {
									for (int j = 0; j < appList.length(); j++) {
										JSONObject appItem = appList.getJSONObject(j);

										// Each app item overwrites szBean and the sz widgets, so
										// the last item wins.
										xuexFrag.szBean = JsonBeanMapper.parseXuexBean(appItem);
										xuexFrag.szGettingTextView.setVisibility(View.GONE);
										xuexFrag.szProfitRatioView.setVisibility(View.VISIBLE);
										xuexFrag.szAppNameView.setText(xuexFrag.szBean.getAppName() + "期");
										xuexFrag.szProfitRatioView.setText(NumberUtils.formatAmount(xuexFrag.szBean.getProfitRatio()+""));
										xuexFrag.szPeriodsView.setText(xuexFrag.szBean.getPeriods()+ "");

										double ratio = xuexFrag.szBean.getProfitRatio();
										// Same thresholds as the cy panel: 0.01 or less, above
										// 9.99, otherwise two decimals.
										if (ratio < 0.01 || ratio == 0.01) {
											xuexFrag.szProfitRatioView.setText("<0.01");
										} else if (ratio > 9.99) {
											xuexFrag.szProfitRatioView.setText(">10");
										} else {
											DecimalFormat df = new DecimalFormat("0.00");
											xuexFrag.szProfitRatioView.setText(df.format(ratio));
										}

										List<TitleValueColorEntity> listData = new ArrayList<TitleValueColorEntity>();

										int possession = xuexFrag.szBean.getBuyUpAmountRate();
										int opposition = xuexFrag.szBean.getBuyDownAmountRate();
										xuexFrag.szBuyUpNumView.setText(xuexFrag.szBean.getBuyUpAmountRate()+ "%资金买涨");
										xuexFrag.szBuyDownNumView.setText(xuexFrag.szBean.getBuyDownAmountRate()+ "%资金买跌");

										listData.add(new TitleValueColorEntity("资金买涨",possession, Color.parseColor("#ff9000")));
										listData.add(new TitleValueColorEntity("资金买跌",opposition, Color.parseColor("#f9c88a")));

										if (listData != null && listData.size() > 0) {
											xuexFrag.szPieChart.setData(listData);
										}
									}
								}
							}

						}
					}
				}
			}
		} catch (Exception e) {
			// A failure partway through leaves the panels partly filled and the buy buttons still
			// enabled from the result-0 step.
			e.printStackTrace();
		}
	}
}
