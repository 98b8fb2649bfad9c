/*
 * Applies the blink phase on the handler's thread when message 100 arrives. Phase 0 hides the hint
 * text but keeps its space, and phases 1 and 2 show it, so the hint is visible for two ticks in
 * every three.
 */
package cn.zalvaro.goldplus.finance;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class HintVisibilityHandler extends Handler {
    final FinanceMainActivityTwo activity;

    HintVisibilityHandler(FinanceMainActivityTwo activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                if (this.activity.hintPhase == 0) {
                    this.activity.hintTextView.setVisibility(View.INVISIBLE);
                } else if (this.activity.hintPhase == 2) {
                    // 0 is the value of View.VISIBLE.
                    this.activity.hintTextView.setVisibility(0);
                } else if (this.activity.hintPhase == 1) {
                    this.activity.hintTextView.setVisibility(0);
                }
            default:
        }
    }
}
