/*
 * Handler that switches an HqFrag between its waiting and readying layouts.
 */
package cn.zalvaro.goldplus.finance.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class HqMessageHandler extends Handler {

    final HqFrag fragment;

    HqMessageHandler(HqFrag hqFrag) {
        fragment = hqFrag;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Code 3 shows waiting and hides readying, the reverse of a usable HqProductListener
            // reply; other codes do nothing.
            case 3:
                fragment.waitingLayout.setVisibility(View.VISIBLE);
                fragment.readyingLayout.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
