/*
 * Switches on msg.what of each message delivered on its looper thread. A message with what 1 ends
 * in a break.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import android.os.Handler;
import android.os.Message;

class NewMeNXBContractHandler extends Handler {
    NewMeNXBContractHandler() {
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
         case 1:
            break;
        }
    }
}
