/*
 * Self-rescheduling reload for the transfer buy screen, posted on the activity's handler.
 */
package cn.zalvaro.goldplus.transfer.ui;

import android.text.TextUtils;

class TransferShzBuyUpRefreshTask implements Runnable {

    final TransferShzBuyUpActivity activity;

    TransferShzBuyUpRefreshTask(TransferShzBuyUpActivity owner) {
        activity = owner;
    }

    @Override
    public void run() {
        // tradePeriod 为 A1 时每分钟刷新一次
        if (TextUtils.equals(activity.tradePeriod, "A1")) {
            activity.loadData();
            activity.handler.postDelayed(this, 60 * 1000);
        }
    }
}
