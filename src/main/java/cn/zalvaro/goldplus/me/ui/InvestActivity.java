/*
 * Shows the invest transaction layout. The lifecycle overrides only log their names under the
 * simple class name before handing off to BaseActivity.
 */
package cn.zalvaro.goldplus.me.ui;

import android.os.Bundle;

import cn.zalvaro.goldplus.R;

import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.tools.Logger;

public class InvestActivity extends BaseActivity {
	private static final String tag = InvestActivity.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The content view is set ahead of BaseActivity.onCreate, as in the other screens.
		setContentView(R.layout.me_transaction_invest);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		Logger.e(tag, "onResume");
		super.onResume();
	}

	@Override
	protected void onPause() {
		Logger.e(tag, "onPause");
		super.onPause();
	}

	@Override
	public void onStop() {
		Logger.e(tag, "onStop");
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		Logger.e(tag, "onDestroy");
		super.onDestroy();
	}

}
