/*
 * Click handler for the neutral button of TripleButtonLeftDialog. It tracks the click with the
 * builder's context, then calls the builder's neutral listener with the dialog and BUTTON_NEUTRAL.
 */
package com.mitatix.utils.diy;

import android.content.DialogInterface;
import android.view.View;

import com.mitatix.utils.diy.TripleButtonLeftDialog.TripleButtonLeftDialogBuilder;
import com.mitatix.utils.tools.ClickTracker;

class LeftTripleButtonNeutralListener implements android.view.View.OnClickListener {
	final TripleButtonLeftDialogBuilder builder;
	private final TripleButtonLeftDialog dialog;

	LeftTripleButtonNeutralListener(TripleButtonLeftDialogBuilder builder,
			TripleButtonLeftDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		ClickTracker.trackClick(builder.context, v);
		// The listener is looked up on the builder at click time.
		builder.neutralListener.onClick(this.dialog, DialogInterface.BUTTON_NEUTRAL);
	}
}
