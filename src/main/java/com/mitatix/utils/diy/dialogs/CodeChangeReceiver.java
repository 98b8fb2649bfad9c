/*
 * Keeps the RegisterDialog confirm button enabled only while the code field holds text,
 * re-checking on each textChange broadcast the dialog listens for while showing.
 */
package com.mitatix.utils.diy.dialogs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

class CodeChangeReceiver extends BroadcastReceiver{

	private final RegisterDialog dialog;

	CodeChangeReceiver(RegisterDialog registerDialog) {
		dialog = registerDialog;
	}

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Other actions are ignored, so the button state changes only on this broadcast.
        if (intent.getAction().equals("com.mitatix.utils.broadcast.textChange")){
        	if(!TextUtils.isEmpty(dialog.codeEdit.getText().toString())){
        		dialog.confirmButton.setEnabled(true);
        	}else{
        		dialog.confirmButton.setEnabled(false);
        	}
        }
    }
    
}
