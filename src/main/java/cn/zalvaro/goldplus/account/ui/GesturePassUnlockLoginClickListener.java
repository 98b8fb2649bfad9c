/*
 * Click handler that leaves gesture unlock for password login. It opens LoginActivity with FLAG
 * "passUnlock" and finishes the unlock screen, so going back does not return to it.
 */
package cn.zalvaro.goldplus.account.ui;

import android.content.Intent;
import android.view.View;

class GesturePassUnlockLoginClickListener implements View.OnClickListener {

	final GesturePassUnlockActivity activity;

	GesturePassUnlockLoginClickListener(GesturePassUnlockActivity outerThis) {

		activity = outerThis;
	}
	@Override
	public void onClick(View v) {
		Intent loginIntent = new Intent(activity, LoginActivity.class);
		loginIntent.putExtra("FLAG", "passUnlock");
		activity.startActivity(loginIntent);
		activity.finish();

	}

}
