/*
 * Handler side of a blinking animation. On message code 200 it reads SzFrag.retryCount, which
 * SzBlinkTask advances, and shows or hides the middle and down images.
 */
package cn.zalvaro.goldplus.finance.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class SzBlinkHandler extends Handler {
    final SzFrag fragment;
    SzBlinkHandler(SzFrag szFrag) {
        fragment = szFrag;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 200:
                // Count 0 hides both images, 1 shows the middle one and 2 shows the down one,
                // giving a repeating three-step cycle.
                if (fragment.retryCount==0) {
                    fragment.middleImage.setVisibility(View.INVISIBLE); // 隐藏
                    fragment.downImage.setVisibility(View.INVISIBLE);
                } else if (fragment.retryCount==2) {
                    fragment.downImage.setVisibility(View.VISIBLE);
                } else if (fragment.retryCount==1) {
                    fragment.middleImage.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
