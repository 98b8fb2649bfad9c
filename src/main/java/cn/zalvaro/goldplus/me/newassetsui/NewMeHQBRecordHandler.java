/*
 * Runs on the looper of the thread that creates it. A message whose what is 1 resets the
 * activity's static dropdownArrow to the down-arrow image, and any other message is ignored.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import android.os.Handler;
import android.os.Message;

import cn.zalvaro.goldplus.R;

class NewMeHQBRecordHandler extends Handler {
    NewMeHQBRecordHandler() {
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                NewMeHQBRecordActivity.dropdownArrow.setImageResource(R.drawable.hq_down_iocn_xxhdpi);
                return;
            default:
                return;
        }
    }
}
