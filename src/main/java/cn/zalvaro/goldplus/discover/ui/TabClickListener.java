/*
 * Moves the strip's pager to this tab's page when the tab is clicked.
 */
package cn.zalvaro.goldplus.discover.ui;

import android.view.View;

/**
 * tab的点击事件
 * 
 */
class TabClickListener implements View.OnClickListener
{
	/**
	 * The index is fixed at construction, so each tab needs its own instance.
	 */
	private final int position;
    final PagerSlidingTabStrip strip;

    TabClickListener(PagerSlidingTabStrip strip,int position)
    {
    	this.strip = strip;
        this.position = position;
    }
    
	@Override
	public void onClick(View view)
	{
		strip.pager.setCurrentItem(position);
	}
};
