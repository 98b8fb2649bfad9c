/*
 * Restores the screen's dropdown arrow when sent message 2. The no-argument Handler runs on the
 * looper of the thread that creates it, and TransferShzBuyUpActivity.dropdownImage must be set
 * before the message arrives.
 */
package cn.zalvaro.goldplus.transfer.ui;

import android.os.Handler;
import android.os.Message;

import cn.zalvaro.goldplus.R;

/**
 * Only message what 2 is handled: it resets the static dropdownImage to the down icon. Others are
 * ignored.
 */
class TransferShzBuyUpDropdownHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2: {
                TransferShzBuyUpActivity.dropdownImage.setImageResource(R.drawable.hq_down_iocn_xxhdpi);
            }
            break;
        }
    }
}
