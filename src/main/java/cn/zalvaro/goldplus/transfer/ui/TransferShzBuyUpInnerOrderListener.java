/*
 * On a confirm click, passes the chosen offer to an input screen. appId, biddingResult, appName
 * and tradePeriod come from the owner activity; price and num come from the BuyCheckListener.
 * tradeType decides which screen the Intent starts, and the dialog is dismissed afterwards.
 */
package cn.zalvaro.goldplus.transfer.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

class TransferShzBuyUpInnerOrderListener implements DialogInterface.OnClickListener {

    final TransferShzBuyUpActivity.BuyCheckListener activity;

    TransferShzBuyUpInnerOrderListener(TransferShzBuyUpActivity.BuyCheckListener owner) {
        activity = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 按交易类型打开买入或卖出输入界面
        Bundle bundle = new Bundle();
        bundle.putSerializable("appId", activity.owner.appId);
        bundle.putSerializable("biddingResult", activity.owner.biddingResult);
        bundle.putString("price", activity.price);
        bundle.putString("appName", activity.owner.appName);
        // tradePeriod travels under the key "attorn", so the receiving screen must read it by that
        // name.
        bundle.putString("attorn", activity.owner.tradePeriod);
        bundle.putInt("num", activity.num);
        Intent intent = new Intent();
        // TextUtils.equals is null-safe, so a null tradeType, like any value other than "0", opens
        // TransferSellInputDialog.
        if (TextUtils.equals(activity.tradeType, "0")) {
            intent.setClass(activity.owner, TransferBuyDialog.class);
        } else {
            intent.setClass(activity.owner, TransferSellInputDialog.class);
        }
        intent.putExtras(bundle);
        activity.owner.startActivity(intent);
        dialog.dismiss();
    }
}
