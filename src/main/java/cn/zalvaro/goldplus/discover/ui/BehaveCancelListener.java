/*
 * When a dialog is cancelled, dismisses it and cancels the app's pending network requests for the
 * behave list screen.
 */
package cn.zalvaro.goldplus.discover.ui;

import android.content.DialogInterface;

import cn.zalvaro.goldplus.MyApplication;

/**
 * 对话框取消监听
 * 
 */
class BehaveCancelListener implements DialogInterface.OnCancelListener
{
	final DiscoverBehaveFragment fragment;
	
	BehaveCancelListener(final DiscoverBehaveFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
		dialog.dismiss();
		// The fragment's TAG selects which pending requests are cancelled.
		MyApplication.getInstance().cancelPendingRequests(DiscoverBehaveFragment.TAG);
	}
};
