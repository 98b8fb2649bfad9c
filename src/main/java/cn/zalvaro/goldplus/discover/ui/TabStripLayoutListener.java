/*
 * After the first layout pass, marks the pager's current page as selected and scrolls the tab
 * strip to it.
 */
package cn.zalvaro.goldplus.discover.ui;

import android.view.ViewTreeObserver;

/**
 * 布局完成后定位到当前tab
 * 
 */
class TabStripLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	final PagerSlidingTabStrip strip;
	
	TabStripLayoutListener(final PagerSlidingTabStrip strip)
	{
		this.strip = strip;
	}
	
	@Override
	@SuppressWarnings("deprecation")
	public void onGlobalLayout()
	{
		// Removing the listener first makes this run only once. The removal method is deprecated,
		// which is why the warning is suppressed.
		strip.getViewTreeObserver().removeGlobalOnLayoutListener(this);

		strip.selectedPosition = strip.pager.getCurrentItem();
		strip.scrollToTab(strip.selectedPosition, 0);
	}
}
