/*
 * Maps the three guide radio buttons to pager pages 0, 1 and 2, so tapping a dot turns the guide
 * pager to that page.
 */
package cn.zalvaro.goldplus;

import android.widget.RadioGroup;

/**
 * A guide dot picks its page.
 */
class GuideCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

	final GuideActivity activity;

	GuideCheckedChangeListener(GuideActivity outerThis) {
		activity = outerThis;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any other id, such as -1 when the group's check is cleared, leaves the pager where it
		// is.
		if (checkedId == R.id.rb_first) {
			activity.viewPager.setCurrentItem(0);
		} else if (checkedId == R.id.rb_second) {
			activity.viewPager.setCurrentItem(1);
		} else if (checkedId == R.id.rb_three) {
			activity.viewPager.setCurrentItem(2);
		}
	}
}
