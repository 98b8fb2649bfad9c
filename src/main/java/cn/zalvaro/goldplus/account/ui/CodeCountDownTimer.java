/*
 * Drives the verification-code button during the resend wait. Each tick writes the remaining whole
 * seconds onto the button, and when the timer finishes it enables the button again and restores
 * its request label.
 */
package cn.zalvaro.goldplus.account.ui;

import android.os.CountDownTimer;

class CodeCountDownTimer extends CountDownTimer {

    final CountDownStarter owner;

    CodeCountDownTimer(CountDownStarter starter, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = starter;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the remainder, so 60001 ms left shows "(60秒)" and 59999 ms shows
        // "(59秒)".
        owner.activity.codeButton.setText("(" + millisUntilFinished / 1000 + "秒)");
    }

    @Override
    public void onFinish() {
        owner.activity.codeButton.setEnabled(true);
        owner.activity.codeButton.setText("获取验证码");
    }
}
