/*
 * When a dialog is cancelled, dismisses it and cancels the app's pending network requests for the
 * new information screen.
 */
package cn.zalvaro.goldplus.discover.ui;

import android.content.DialogInterface;

import cn.zalvaro.goldplus.MyApplication;

/**
 * 对话框取消监听
 * 
 */
class NewInformationCancelListener implements DialogInterface.OnCancelListener
{
	final NewDiscoverInformationFragment fragment;
	
	NewInformationCancelListener(final NewDiscoverInformationFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
		dialog.dismiss();
		// The new information fragment's TAG selects which pending requests are cancelled.
		MyApplication.getInstance().cancelPendingRequests(NewDiscoverInformationFragment.TAG);
	}
};
