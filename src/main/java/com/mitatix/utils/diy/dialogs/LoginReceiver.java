/*
 * Enables LoginDialog's login button only while both the phone and password fields are non-empty,
 * re-evaluated on every textChange broadcast received while the dialog is showing.
 */
package com.mitatix.utils.diy.dialogs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

class LoginReceiver extends BroadcastReceiver{

	private final LoginDialog dialog;

	LoginReceiver(LoginDialog loginDialog) {
		dialog = loginDialog;
	}

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (intent.getAction().equals("com.mitatix.utils.broadcast.textChange")){
        	// Both fields must hold text; clearing either one disables the button again.
        	if(!TextUtils.isEmpty(dialog.mobileEdit.getText().toString()) && !TextUtils.isEmpty(dialog.passEdit.getText().toString())){
        		dialog.loginButton.setEnabled(true);
        	}else{
        		dialog.loginButton.setEnabled(false);
        	}
        }
    }
    
}
