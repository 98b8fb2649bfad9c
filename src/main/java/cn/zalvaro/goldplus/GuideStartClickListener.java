/*
 * Ends the guide: using the button's own context, it starts the main screen and finishes the guide
 * activity.
 */
package cn.zalvaro.goldplus;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * The start button of the last guide page: opens the main screen and closes the guide.
 */
class GuideStartClickListener implements View.OnClickListener {

	final GuideActivity.GuidePagerAdapter adapter;

	GuideStartClickListener(GuideActivity.GuidePagerAdapter outerThis) {
		adapter = outerThis;
	}

	@Override
	public void onClick(View v) {
		// The page was inflated by the guide screen, so the button's context is that activity.
		Activity activity = (Activity) v.getContext();
		// The guide is finished after the start, so Back from the main screen does not return to
		// the guide pages.
		activity.startActivity(new Intent(activity, MainActivity.class));
		activity.finish();
	}
}
