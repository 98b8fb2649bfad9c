/*
 * Turns the server's trade-list reply for the sell contract details screen into TradeRecord
 * objects and appends them to the activity's trades list. The loading dialog closes first. A null
 * reply, a missing items array, or any result other than "0" only shows a toast. On every path,
 * including a parse exception, the finally block calls updateAdapter so the list is redrawn.
 * Nothing is cleared here; ContractDetailsSellRefreshListener empties trades before each new
 * request, so replies arriving without a refresh add to what is already listed.
 */
package cn.zalvaro.goldplus.transfer.ui;

import com.android.volley.Response;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.NumberUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.zalvaro.goldplus.transfer.bean.TradeRecord;

class ContractDetailsSellResponseListener implements Response.Listener<JSONObject> {
    final ContractDetailsSellActivity activity;

    ContractDetailsSellResponseListener(ContractDetailsSellActivity owner) {
        activity = owner;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        // onResponse only delegates, so bindTransactions can also be fed a reply directly.
        bindTransactions(jsonObject);
    }

    public void bindTransactions(JSONObject jsonObject) {
        activity.closeLoadingDialog();
        try {
            if (jsonObject == null) {
                activity.showToast("服务器未返回数据.");
            } else {
                // A missing or null result becomes a fallback text that matches neither "-1" nor
                // "0". It therefore falls to the last branch, which shows message, or the generic
                // error text when message is empty.
                String result = jsonObject.isNull("result") ? "服务器无响应" : jsonObject
                        .getString("result");
                String message = jsonObject.isNull("message") ? "" : jsonObject
                        .getString("message");


                TradeRecord item = null;
                if (result.equals("-1")) {
                    String msg = message.equals("") ? "系统错误" : message;
                    activity.showToast(msg);
                } else if (result.equals("0")) {
                    // 成交列表
                    JSONArray itemArray = jsonObject.isNull("items") ? null : jsonObject
                            .getJSONArray("items");
                    if (itemArray == null) {
                        activity.showToast("服务器未返回数据.");
                    } else {
                        Logger.e(ContractDetailsSellActivity.TAG, "转让成交列表" + itemArray.toString());
                        // Records are appended in array order. If getJSONObject or getString
                        // throws partway, records added before the failure stay in trades and the
                        // rest of the array is skipped.
                        for (int i = 0; i < itemArray.length(); i++) {
                            JSONObject itemObject = itemArray.getJSONObject(i);
                            item = new TradeRecord();
                            // Each JSON key is stored through the setter beside it, and the setter
                            // names do not follow the keys: txnJrnNo goes to biddingResult,
                            // txnDate to orderNo, and appId to createTime. Code reading
                            // TradeRecord must use this pairing. Null strings become "".
                            item.setBiddingResult(itemObject.isNull("txnJrnNo") ? "" : itemObject
                                    .getString("txnJrnNo"));
                            //成交日期
                            item.setOrderNo(itemObject.isNull("txnDate") ? "" : itemObject
                                    .getString("txnDate"));
                            //产品编号
                            item.setCreateTime(itemObject.isNull("appId") ? "" : itemObject
                                    .getString("appId"));
                            //产品名称
                            item.setAppName(itemObject.isNull("appName") ? "" : itemObject
                                    .getString("appName"));
                            // The customer fields are cross-mapped the same way: attornCusName to
                            // attornReceiveFlag, attornCusIcNum to contractNo, attornCusPhone to
                            // buyerName, receiveCusName to sellerName, receiveCusPhone to
                            // sellerPhone, and receiveCusIcNum to buyerPhone.
                            item.setAttornReceiveFlag(itemObject.isNull("attornCusName") ? "" : itemObject
                                    .getString("attornCusName"));
                            item.setContractNo(itemObject.isNull("attornCusIcNum") ? "" : itemObject
                                    .getString("attornCusIcNum"));
                            item.setBuyerName(itemObject.isNull("attornCusPhone") ? "" : itemObject
                                    .getString("attornCusPhone"));
                            item.setSellerName(itemObject.isNull("receiveCusName") ? "" : itemObject
                                    .getString("receiveCusName"));
                            item.setSellerPhone(itemObject.isNull("receiveCusPhone") ? "" : itemObject
                                    .getString("receiveCusPhone"));
                            item.setBuyerPhone(itemObject.isNull("receiveCusIcNum") ? "" : itemObject
                                    .getString("receiveCusIcNum"));
                            item.setOpenPrice(itemObject.isNull("price") ? 0
                                    : NumberUtils.toDouble(itemObject
                                    .getString("price")));
                            //转让金额
                            item.setClosePrice(itemObject.isNull("amount") ? 0
                                    : NumberUtils.toDouble(itemObject
                                    .getString("amount")));
                            //手续费
                            item.setHighPrice(itemObject.isNull("serviceFee") ? 0
                                    : NumberUtils.toDouble(itemObject
                                    .getString("serviceFee")));
                            // pzInterest is kept as askPrice, and pzAmount below as bidPrice.
                            item.setAskPrice(itemObject.isNull("pzInterest") ? 0
                                    : NumberUtils.toDouble(itemObject
                                    .getString("pzInterest")));
                            item.setBidPrice(itemObject.isNull("pzAmount") ? 0
                                    : NumberUtils.toDouble(itemObject
                                    .getString("pzAmount")));
                            //数量
                            item.setQuantity(itemObject.isNull("num") ? 0 : NumberUtils.toInt(itemObject.getString("num")));
                            activity.trades.add(item);
                        }
                    }
                } else {
                    String msg = message.equals("") ? "系统错误" : message;
                    activity.showToast(msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            //刷新界面
            activity.updateAdapter();
        }
    }
}
