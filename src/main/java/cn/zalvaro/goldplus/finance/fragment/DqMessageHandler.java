/*
 * Handler subclass tied to one DqFrag, whose handleMessage reads each message's what code in a
 * switch.
 */
package cn.zalvaro.goldplus.finance.fragment;

import android.os.Handler;
import android.os.Message;

class DqMessageHandler extends Handler {

    final DqFrag fragment;

    DqMessageHandler(DqFrag dqFrag) {
        fragment = dqFrag;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        }
    }
}
