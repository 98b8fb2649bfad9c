/*
 * Click handler for the positive button of TripleButtonLeftDialog. It tracks the click with the
 * builder's context, then calls the builder's positive listener with the dialog and
 * BUTTON_POSITIVE.
 */
package com.mitatix.utils.diy;

import android.content.DialogInterface;
import android.view.View;

import com.mitatix.utils.diy.TripleButtonLeftDialog.TripleButtonLeftDialogBuilder;
import com.mitatix.utils.tools.ClickTracker;

class LeftTripleButtonPositiveListener implements android.view.View.OnClickListener {
		final TripleButtonLeftDialogBuilder builder;
		private final TripleButtonLeftDialog dialog;

		LeftTripleButtonPositiveListener(TripleButtonLeftDialogBuilder builder,
				TripleButtonLeftDialog dialog) {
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
