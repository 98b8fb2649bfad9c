/*
 * Each 300 ms tick posts message 100 to the hint handler and then advances hintPhase, which wraps
 * after 2, so the phase cycles through 0, 1 and 2.
 */
package cn.zalvaro.goldplus.finance;

import java.util.TimerTask;

class HintBlinkTask extends TimerTask {
    final FinanceMainActivityTwo activity;

    HintBlinkTask(FinanceMainActivityTwo activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.hintPhase == 2) {
            this.activity.hintPhase = -1;
        }
        this.activity.hintHandler.sendEmptyMessage(100);
        FinanceMainActivityTwo financeMainActivityTwo = this.activity;
        financeMainActivityTwo.hintPhase += 1;
    }
}
