/*
 * When a dialog is cancelled, dismisses it and cancels the app's pending network requests for the
 * community screen.
 */
package cn.zalvaro.goldplus.discover.ui;

import android.content.DialogInterface;

import cn.zalvaro.goldplus.MyApplication;

/**
 * 对话框取消监听
 * 
 */
class CommunityCancelListener implements DialogInterface.OnCancelListener
{
	final DiscoverCommunityFragment fragment;
	
	CommunityCancelListener(final DiscoverCommunityFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
		dialog.dismiss();
		// The community fragment's TAG selects which pending requests are cancelled.
		MyApplication.getInstance().cancelPendingRequests(DiscoverCommunityFragment.TAG);
	}
};
