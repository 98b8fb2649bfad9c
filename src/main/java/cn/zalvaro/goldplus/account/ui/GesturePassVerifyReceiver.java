/*
 * Handles the broadcast sent after a password check. When that broadcast reports success, it flips
 * the gesture-lock setting stored in the activity's prefs and then asks the activity to redraw its
 * gesture state.
 */
package cn.zalvaro.goldplus.account.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class GesturePassVerifyReceiver extends BroadcastReceiver {
    GesturePassVerifyReceiver(AccountGestureManagerActivity activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        // Both the matching action and a true "result" extra are required; a missing extra reads
        // as false, so an unconfirmed broadcast leaves the setting unchanged.
        if ((intent.getAction().equals("com.unicom.wopay.utils.broadcast.passVerify")) && (intent.getBooleanExtra("result", false))) {
            // after a successful password check the stored setting is toggled
            this.activity.prefs.setGestureEnabled(Boolean.valueOf(!this.activity.prefs.isGestureEnabled().booleanValue()));
            this.activity.showGestureState();
        }
    }

    final AccountGestureManagerActivity activity;
}
