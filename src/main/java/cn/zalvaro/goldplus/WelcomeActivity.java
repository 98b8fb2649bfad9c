/*
 * Routes the launch by AccountInfo's first-launch flag to either the guide or the main screen,
 * then closes itself.
 */
package cn.zalvaro.goldplus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mitatix.utils.tools.AccountInfo;

/**
 * 启动页: the launcher. The first launch opens the guide pages, a later one the main screen.
 */
public class WelcomeActivity extends Activity {

	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		AccountInfo configHelper = new AccountInfo(this);
		// GuideActivity clears the first-launch flag itself.
		if (configHelper.isFirstLaunch()) {
			startActivity(new Intent(this, GuideActivity.class));
		} else {
			startActivity(new Intent(this, MainActivity.class));
		}
		// Finishing right away keeps this screen out of the back stack, so Back from the next
		// screen does not return here.
		finish();
	}
}
