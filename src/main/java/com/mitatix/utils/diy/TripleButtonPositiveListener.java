/*
 * Click handler for the positive button of TripleButtonDialog. It tracks the click with the
 * builder's context, then calls the builder's positive listener with the dialog and
 * BUTTON_POSITIVE.
 */
package com.mitatix.utils.diy;

import android.content.DialogInterface;
import android.view.View;

import com.mitatix.utils.diy.TripleButtonDialog.TripleButtonDialogBuilder;
import com.mitatix.utils.tools.ClickTracker;

class TripleButtonPositiveListener implements android.view.View.OnClickListener {
		final TripleButtonDialogBuilder builder;
		private final TripleButtonDialog dialog;

		TripleButtonPositiveListener(TripleButtonDialogBuilder builder,
				TripleButtonDialog dialog) {
			this.builder = builder;
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			ClickTracker.trackClick(builder.context, v);
			// The listener is looked up on the builder at click time.
			builder.positiveListener.onClick(this.dialog, DialogInterface.BUTTON_POSITIVE);
		}
	}
