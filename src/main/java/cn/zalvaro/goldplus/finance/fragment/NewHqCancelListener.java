/*
 * When the dialog it is attached to is cancelled, dismisses it and asks the application to cancel
 * pending requests filed under NewHqFrag's log tag.
 */
package cn.zalvaro.goldplus.finance.fragment;

import android.content.DialogInterface;

import cn.zalvaro.goldplus.MyApplication;

class NewHqCancelListener implements DialogInterface.OnCancelListener
{
  final NewHqFrag fragment;

  NewHqCancelListener(NewHqFrag newHqFrag)
  {
    this.fragment = newHqFrag;
  }

  @Override
  public void onCancel(DialogInterface dialog)
  {
    dialog.dismiss();
    MyApplication.getInstance().cancelPendingRequests(NewHqFrag.logTag);
  }
}
