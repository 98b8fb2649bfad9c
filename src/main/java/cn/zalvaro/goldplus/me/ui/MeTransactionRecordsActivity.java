/*
 * Plugs the records screen into TabPagesActivity, overriding only which page opens first and what
 * back does.
 */
package cn.zalvaro.goldplus.me.ui;

import android.content.Intent;

import cn.zalvaro.goldplus.MainActivity;
import cn.zalvaro.goldplus.R;

/**
 * Transaction records: the invest, exit and withdraw records, each a page. The "selection" extra
 * ("1" to "3") picks the page shown first.
 */
public class MeTransactionRecordsActivity extends TabPagesActivity {

	public MeTransactionRecordsActivity() {
		super(R.layout.me_transaction_records, new int[] { R.id.invest, R.id.exit, R.id.withdraw },
				new Class<?>[] { MeInvestActivity.class, MeExitActivity.class, MeWithdrawActivity.class });
	}

	@Override
	int firstPage() {
		String selection = getIntent().getStringExtra("selection");
		// Example: "2" gives index 1 (exit) and "3" gives 2 (withdraw); "1", null or any other
		// value gives 0 (invest).
		return "2".equals(selection) ? 1 : "3".equals(selection) ? 2 : 0;
	}

	/** After a purchase ("Flag" BUY_SUCCESS) the pay screens are still below: back goes to the main screen. */
	@Override
	void onBack() {
		if ("BUY_SUCCESS".equals(getIntent().getStringExtra("Flag"))) {
			// The main screen is started before finish, and this screen closes either way.
			startActivity(new Intent(this, MainActivity.class));
		}
		finish();
	}
}
