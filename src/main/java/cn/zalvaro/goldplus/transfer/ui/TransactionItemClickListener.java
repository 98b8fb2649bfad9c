/*
 * Opens TransferShzBuyUpActivity for a tapped row of TransactionListActivity's list. It copies the
 * row's ContractDetail into extras, stores the selection in MyApplication.selectedTransfer, sends
 * what=2 to that activity's static uiHandler and finishes the list screen.
 */
package cn.zalvaro.goldplus.transfer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import cn.zalvaro.goldplus.MyApplication;
import cn.zalvaro.goldplus.transfer.bean.ContractDetail;

/**
 * 转让头部更多交易列表信息监听事件
 */
class TransactionItemClickListener implements AdapterView.OnItemClickListener {
  final TransactionListActivity activity;

  TransactionItemClickListener (TransactionListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The clicked position is shifted down by one to index records, so position 1 selects
    // records.get(0).
    ContractDetail transfer = activity.records.get(position - 1);
    Bundle buncle = new Bundle();
    buncle.putString("title", activity.sourceFlag);
    buncle.putString("productName", transfer.getProductName());
    // Keys take values from differently named getters: appName from getAttornReceiveFlag, appId
    // from getAppName, biddingResult from getStatus.
    buncle.putString("appName", transfer.getAttornReceiveFlag());
    buncle.putString("appId", transfer.getAppName());
    buncle.putString("biddingResult", transfer.getStatus());
    buncle.putString("Flag", activity.flag);  //是否登录
    // The buy screen reads "attorn" as tradePeriod, where "A1" allows trading.
    buncle.putString("attorn", activity.appId); // 挂单标记
    MyApplication.selectedTransfer = transfer.getAttornReceiveFlag() + transfer.getStatus() + transfer.getAppName();

    activity.adapter.notifyDataSetChanged();
    Intent buyIntent = new Intent(activity, TransferShzBuyUpActivity.class);
    buyIntent.putExtras(buncle);
    activity.startActivity(buyIntent);
    Message msg = new Message();
    msg.what = 2;
    TransferShzBuyUpActivity.uiHandler.sendMessage(msg);
    activity.finish();
  }
}
