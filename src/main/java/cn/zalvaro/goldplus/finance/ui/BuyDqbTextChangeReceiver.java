/*
 * Handles the app's text-change broadcast on the buy screen. With a negative buyable limit it
 * forces the amount field to "0"; with a limit of zero or more it recalculates the interest.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BuyDqbTextChangeReceiver extends BroadcastReceiver {
	final FinanceBuyDqbActivityActivity activity;

	BuyDqbTextChangeReceiver(FinanceBuyDqbActivityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("com.mitatix.utils.broadcast.textChange")) {
			// The "0" comparison makes the field get rewritten only when it holds something else,
			// so a field already at "0" is left as is.
			if (activity.maxBuyable < 0
					&& !"0".equals(activity.bidAmountEdit.getText()
							.toString())) {
				activity.bidAmountEdit.setText("0");
			} else if (activity.maxBuyable >= 0) {
				activity.calculateInterest();
			}
		}
	}
}
