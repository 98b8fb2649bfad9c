/*
 * Back button clicks on the web view screen are passed to the activity's exitPage method.
 */
package cn.zalvaro.goldplus.discover.ui;

import android.view.View;

/**
 * 网站返回键监听
 * 
 */
class WebviewBackClickListener implements View.OnClickListener
{
	final DiscoverWebviewActivity activity;
	
	WebviewBackClickListener(final DiscoverWebviewActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.exitPage();
	}
};
