/*
 * Receives item clicks on the new information list. Its handler has an empty body, so tapping any
 * row leaves the screen as it is.
 */
package cn.zalvaro.goldplus.discover.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item监听
 * 
 */
class NewInformationItemClickListener implements AdapterView.OnItemClickListener
{
	final NewDiscoverInformationFragment fragment;
	
	NewInformationItemClickListener(final NewDiscoverInformationFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
	}

};
