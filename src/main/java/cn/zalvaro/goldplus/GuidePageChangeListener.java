/*
 * Mirrors the pager into the guide radio group: when a page is selected, its dot is checked, and
 * the group unchecks the others.
 */
package cn.zalvaro.goldplus;

import android.support.v4.view.ViewPager;

/**
 * Keeps the guide dots on the page the pager shows.
 */
class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

	final GuideActivity activity;

	GuidePageChangeListener(GuideActivity outerThis) {
		activity = outerThis;
	}

	@Override
	public void onPageSelected(int position) {
		// Only positions 0 to 2 have dots; any other position leaves the check unchanged.
		if (position == 0) {
			activity.firstRadio.setChecked(true);
		} else if (position == 1) {
			activity.secondRadio.setChecked(true);
		} else if (position == 2) {
			activity.threeRadio.setChecked(true);
		}
	}

	/**
	 * Scroll progress and scroll state are not needed; only the settled page matters.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
