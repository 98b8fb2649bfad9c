/*
 * The handler runs on the Looper of the thread that created it; only what == 1 does anything, and
 * it needs the static TradeRecordActivity.dropdownImage already assigned.
 */
package cn.zalvaro.goldplus.transfer.ui;

import android.os.Handler;
import android.os.Message;

import cn.zalvaro.goldplus.R;

/**
 * Message 1, sent when the product popup closes, turns TradeRecordActivity's arrow back down.
 */
class DownIconHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            TradeRecordActivity.dropdownImage.setImageResource(R.drawable.hq_down_iocn_xxhdpi);
        }
    }
}
