/*
 * Opens the web view screen for the tapped behave entry and passes its title, image URL, status
 * and login flag as intent extras.
 */
package cn.zalvaro.goldplus.discover.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalvaro.goldplus.discover.bean.DiscoverBehave;

/**
 * Item监听
 * 
 */
class BehaveItemClickListener implements AdapterView.OnItemClickListener
{
	final DiscoverBehaveFragment fragment;
	
	BehaveItemClickListener(final DiscoverBehaveFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		// Only checks that the list is not empty. The row position is shifted down by one before
		// indexing, so row 1 reads behaveList index 0 and row 3 reads index 2.
		if (fragment.behaveList.size() > 0)
		{
			DiscoverBehave behave = fragment.behaveList.get(position - 1);

			Intent intent = new Intent(fragment.getActivity(), DiscoverWebviewActivity.class);
			intent.putExtra("title", behave.getTitle());
			intent.putExtra("imageurl", behave.getImgUrl());
			intent.putExtra("dateType", behave.getBehaveStatus());
			intent.putExtra("loginFlag", behave.getLoginFlag());
			fragment.startActivity(intent);
		}
	}

};
