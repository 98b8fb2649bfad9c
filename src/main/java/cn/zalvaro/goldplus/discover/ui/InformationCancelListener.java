/*
 * When a dialog is cancelled, dismisses it and cancels the app's pending network requests for the
 * information screen.
 */
package cn.zalvaro.goldplus.discover.ui;

import android.content.DialogInterface;

import cn.zalvaro.goldplus.MyApplication;

/**
 * 对话框取消监听
 * 
 */
class InformationCancelListener implements DialogInterface.OnCancelListener
{
	final DiscoverInformationFragment fragment;
	
	InformationCancelListener(final DiscoverInformationFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
		dialog.dismiss();
		// The information fragment's TAG selects which pending requests are cancelled.
		MyApplication.getInstance().cancelPendingRequests(DiscoverInformationFragment.TAG);
	}
};
