/*
 * Binds the price detail reply for the transfer buy screen. It copies each quote figure into an
 * activity field, writes it to its view with a colour chosen by sign or threshold, then fills the
 * offer list. On result "0" it builds a new OfferListAdapter around the fresh netWorth and
 * attaches it to the list before the items array is read. It then appends type 1 entries to
 * transferItems and scrolls to the offer whose price equals that of the last type 2 entry. The
 * loading dialog closes first, and updateAdapter runs in finally on every path, including
 * exceptions.
 */
package cn.zalvaro.goldplus.transfer.ui;

import android.graphics.Color;

import com.android.volley.Response;
import com.mitatix.utils.tools.NumberUtils;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.zalvaro.goldplus.transfer.adapter.OfferListAdapter;
import cn.zalvaro.goldplus.transfer.bean.ContractDetail;

class TransferShzBuyUpDetailListener implements Response.Listener<JSONObject> {

    final TransferShzBuyUpActivity activity;

    TransferShzBuyUpDetailListener(TransferShzBuyUpActivity owner) {
        activity = owner;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        bindPriceInfo(jsonObject);
    }

    public void bindPriceInfo(JSONObject jsonObject) {
        activity.closeLoadingDialog();
        try {
            if (jsonObject == null) {
                activity.showToast("服务器未返回数据.");
            } else {
                // Here a missing result becomes "", which lands in the last branch like any
                // unknown code.
                String result = jsonObject.isNull("result") ? "" : jsonObject.getString("result");
                String message = jsonObject.isNull("message") ? "" : jsonObject.getString("message");

                ContractDetail item;
                ContractDetail item2 = null;
                if (result.equals("-1")) {
                    String msg = message.equals("") ? "系统错误" : message;
                    activity.showToast(msg);
                } else if (result.equals("0")) {
                    //最新净值
                    activity.netWorth = NumberUtils.toDouble(jsonObject.isNull("netWorth") ? "" : jsonObject.getString("netWorth"));

                    // A new adapter is built on every successful reply because netWorth is a
                    // constructor argument. It is given transferItems and attached to the list
                    // before the entries below are appended; updateAdapter in finally redraws it
                    // afterwards.
                    activity.adapter = new OfferListAdapter(activity, activity.handler, activity.netWorth);
                    activity.adapter.setItems(activity.transferItems);
                    activity.listView.setAdapter(activity.adapter);

                    // Values below 2 are drawn in #68b24a, and 2 or more in red (#ff0000). For
                    // example, 1.95 gives #68b24a and 2.00 gives red. The text is set the same way
                    // in both branches.
                    if (activity.netWorth < 2) {
                        activity.netWorthView.setText(NumberUtils.formatAmount(activity.netWorth + ""));
                        activity.netWorthView.setTextColor(Color.parseColor("#68b24a"));
                    } else {
                        activity.netWorthView.setText(NumberUtils.formatAmount(activity.netWorth + ""));
                        activity.netWorthView.setTextColor(Color.parseColor("#ff0000"));
                    }
                    //发放净值
                    activity.originalPrice = NumberUtils.toDouble(jsonObject.isNull("originalPrice") ? "" : jsonObject.getString("originalPrice"));
                    //最高净值
                    activity.maxNetWorth = NumberUtils.toDouble(jsonObject.isNull("maxNetWorth") ? "" : jsonObject.getString("maxNetWorth"));
                    activity.maxNetWorthView.setText(NumberUtils.formatAmount(activity.maxNetWorth + ""));
                    //最低净值
                    activity.minNetWorth = NumberUtils.toDouble(jsonObject.isNull("minNetWorth") ? "" : jsonObject.getString("minNetWorth"));
                    activity.minNetWorthView.setText(NumberUtils.formatAmount(activity.minNetWorth + ""));
                    //振幅
                    activity.amplitude = jsonObject.isNull("amplitude") ? "" : jsonObject.getString("amplitude");
                    // panhou is the amplitude parsed to a number, while the raw string stays in
                    // activity.amplitude. Positive values get a "+" prefix and red. Zero is red
                    // with no prefix. Negative values use #68b24a, and no sign is added here.
                    double panhou = NumberUtils.toDouble(activity.amplitude);
                    if (panhou > 0) {
                        activity.amplitudeView.setText("+" + NumberUtils.formatAmount(panhou + "") + "%");
                        activity.amplitudeView.setTextColor(Color.parseColor("#ff0000"));
                    } else if (panhou == 0) {
                        activity.amplitudeView.setText(NumberUtils.formatAmount(panhou + "") + "%");
                        activity.amplitudeView.setTextColor(Color.parseColor("#ff0000"));
                    } else {
                        activity.amplitudeView.setText((NumberUtils.formatAmount(panhou + "")) + "%");
                        activity.amplitudeView.setTextColor(Color.parseColor("#68b24a"));
                    }
                    //股票价格
                    activity.stockPrice = NumberUtils.toDouble(jsonObject.isNull("stockPrice") ? "" : jsonObject.getString("stockPrice"));
                    //股票涨幅
                    activity.stockIncrease = NumberUtils.toDouble(jsonObject.isNull("stockIncrease") ? "" : jsonObject.getString("stockIncrease"));

                    // The "0.00" pattern always gives two decimals, so a stockPrice of 3.1 shows
                    // as "3.10". The other figures go through formatAmount instead.
                    DecimalFormat df = new DecimalFormat("0.00");
                    // The sign of stockIncrease alone colours both the price and the increase.
                    // Zero counts with the non-negative branch and is red.
                    if (activity.stockIncrease < 0) {
                        activity.stockPriceView.setText(df.format(activity.stockPrice) + "");
                        activity.stockPriceView.setTextColor(Color.parseColor("#68b24a"));
                        activity.stockIncreaseView.setText(NumberUtils.formatAmount(activity.stockIncrease + "") + "%");
                        activity.stockIncreaseView.setTextColor(Color.parseColor("#68b24a"));
                    } else {
                        activity.stockPriceView.setText(df.format(activity.stockPrice) + "");
                        activity.stockPriceView.setTextColor(Color.parseColor("#ff0000"));
                        activity.stockIncreaseView.setText(NumberUtils.formatAmount(activity.stockIncrease + "") + "%");
                        activity.stockIncreaseView.setTextColor(Color.parseColor("#ff0000"));
                    }
                    //成交价格
                    activity.txnPrice = NumberUtils.toDouble(jsonObject.isNull("txnPrice") ? "" : jsonObject.getString("txnPrice"));
                    activity.txnPriceView.setText((NumberUtils.formatAmount(activity.txnPrice + "")) + "元");
                    activity.txnAmount = NumberUtils.toDouble(jsonObject.isNull("txnAmount") ? "" : jsonObject.getString("txnAmount"));
                    //下档杠杆
                    activity.downLever = NumberUtils.toDouble(jsonObject.isNull("downLever") ? "" : jsonObject.getString("downLever"));
                    activity.downLeverView.setText(NumberUtils.formatAmount(activity.downLever + ""));
                    //上档杠杆
                    activity.upLever = NumberUtils.toDouble(jsonObject.isNull("upLever") ? "" : jsonObject.getString("upLever"));
                    activity.upLeverView.setText(NumberUtils.formatAmount(activity.upLever + ""));

                    //最高成交价
                    activity.maxTxnPrice = NumberUtils.toDouble(jsonObject.isNull("maxTxnPrice") ? "" : jsonObject.getString("maxTxnPrice"));
                    activity.maxTxnPriceView.setText(NumberUtils.formatAmount(activity.maxTxnPrice + ""));
                    //最低成交价
                    activity.minTxnPrice = NumberUtils.toDouble(jsonObject.isNull("minTxnPrice") ? "" : jsonObject.getString("minTxnPrice"));
                    activity.minTxnPriceView.setText(NumberUtils.formatAmount(activity.minTxnPrice + ""));

                    //最新净值相对发放净值的变化
                    activity.currentValue = activity.netWorth - activity.originalPrice;
                    // currentValue is netWorth minus originalPrice. For example, 1.25 − 1.00 =
                    // 0.25 shows "+" followed by the formatted 0.25 in red. An exact 0 is red
                    // without "+", and a negative difference uses #68b24a.
                    if (activity.currentValue > 0) {
                        activity.originalPriceView.setText("+" + NumberUtils.formatAmount(activity.currentValue + ""));
                        activity.originalPriceView.setTextColor(Color.parseColor("#ff0000"));
                    } else if (activity.currentValue == 0) {
                        activity.originalPriceView.setText(NumberUtils.formatAmount(activity.currentValue + ""));
                        activity.originalPriceView.setTextColor(Color.parseColor("#ff0000"));
                    } else {
                        activity.originalPriceView.setText(NumberUtils.formatAmount(activity.currentValue + ""));
                        activity.originalPriceView.setTextColor(Color.parseColor("#68b24a"));
                    }

                    //产品类型
                    activity.productType = jsonObject.isNull("productType") ? "" : jsonObject.getString("productType");
                    // productType is never null here, because a null JSON value becomes "". Only
                    // "0001" and "0002" set the two labels; any other value leaves both views with
                    // their existing text.
                    switch (activity.productType) {
                        case "0001": {
                            activity.productIndexView.setText("上证：");
                            activity.exponentView.setText("上证指数");
                        }
                        break;
                        case "0002": {
                            activity.productIndexView.setText("创业板：");
                            activity.exponentView.setText("创业板指数");
                        }
                        break;
                    }

                    //净值说明
                    activity.explainUrl = jsonObject.isNull("netWorthIntroductUrl") ? "" : jsonObject.getString("netWorthIntroductUrl");
                    //成交盘数据
                    JSONArray itemArray = jsonObject.isNull("items") ? null : jsonObject.getJSONArray("items");
                    // A missing items array only shows a toast; the price views above have already
                    // been updated by then.
                    if (itemArray == null) {
                        activity.showToast("服务器未返回数据.");
                    } else {
                        for (int i = 0; i < itemArray.length(); i++) {
                            JSONObject itemObject = itemArray.getJSONObject(i);
                            item = new ContractDetail();
                            // An entry without type defaults to 1 and so joins the offer list. The
                            // setters are used under other names: type goes to remainNum, price to
                            // changeRate, attornNum to totalNum, receiveNum to txnNum,
                            // overflowRate to highPrice, and correspondStock to lowPrice.
                            item.setRemainNum(!itemObject.isNull("type") ? NumberUtils.toInt(itemObject.getString("type")) : 1);
                            item.setChangeRate(!itemObject.isNull("price") ? NumberUtils.toDouble(itemObject.getString("price")) : 0);
                            item.setTotalNum(!itemObject.isNull("attornNum") ? NumberUtils.toInt(itemObject.getString("attornNum")) : 0);
                            item.setTxnNum(!itemObject.isNull("receiveNum") ? NumberUtils.toInt(itemObject.getString("receiveNum")) : 0);
                            item.setHighPrice(!itemObject.isNull("overflowRate") ? NumberUtils.toDouble(itemObject.getString("overflowRate")) : 0);
                            // correspondStock is read with getDouble rather than parsed from a
                            // string. A value that cannot be coerced to a double throws
                            // JSONException, which ends the loop through the catch.
                            item.setLowPrice(!itemObject.isNull("correspondStock") ? itemObject.getDouble("correspondStock") : 0);

                            // Type 1 entries are listed. A type 2 entry is only copied into item2,
                            // so when several arrive the last one wins. Entries of any other type
                            // are dropped.
                            if (item.getRemainNum() == 1) {
                                activity.transferItems.add(item);
                            }
                            if (item.getRemainNum() == 2) {
                                item2 = new ContractDetail();
                                item2.setRemainNum(item.getRemainNum());
                                item2.setChangeRate(item.getChangeRate());
                                item2.setTotalNum(item.getTotalNum());
                                item2.setTxnNum(item.getTxnNum());
                                item2.setHighPrice(item.getHighPrice());
                                item2.setLowPrice(item.getLowPrice());

                            }
                        }
                        // 滚动到与类型 2 条目价格相同的挂单
                        for (int j = 0; j < activity.transferItems.size(); j++) {
                            // Prices are compared with exact double equality. Every matching index
                            // calls setSelectionFromTop, so the last match decides the scroll
                            // position. The position passed is j + 3, with the row placed half the
                            // list height from the top. With no type 2 entry, item2 stays null and
                            // nothing scrolls.
                            if (item2 != null && item2.getChangeRate() == activity.transferItems.get(j).getChangeRate())
                                activity.listView.setSelectionFromTop(j + 3, activity.listView.getHeight() / 2);
                        }
                    }
                } else {
                    String msg = message.equals("") ? "系统错误" : message;
                    activity.showToast(msg);
                }
            }
        } catch (Exception e) {
            // An exception, such as a JSONException from getJSONObject, abandons the rest of the
            // parsing. Entries already appended to transferItems stay there.
            e.printStackTrace();
        } finally {
            //刷新界面
            activity.updateAdapter();
        }
    }
}
