/*
 * A Runnable that starts the one-minute resend wait. It disables the code button, then builds a
 * timer that ticks every second, stores it on the activity and starts it.
 */
package cn.zalvaro.goldplus.account.ui;

class CountDownStarter implements Runnable {

    final LoginPassFindStep1Activity activity;

    CountDownStarter(LoginPassFindStep1Activity owner) {
        this.activity = owner;
    }

    @Override
    public void run() {
        activity.codeButton.setEnabled(false);
        // With 60001 ms, the first shown value is 60001/1000 = 60 seconds.
        activity.countDownTimer = new CodeCountDownTimer(this, 60001, 1000);
        activity.countDownTimer.start();
    }

}
