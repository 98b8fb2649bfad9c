/*
 * Close-button handler for RateDialog. It records the click through ClickTracker with the
 * builder's context, then dismisses the dialog it was built with.
 */
package com.mitatix.utils.diy;

import android.view.View;

import com.mitatix.utils.diy.RateDialog.RateDialogBuilder;
import com.mitatix.utils.tools.ClickTracker;

class RateDialogCloseListener implements android.view.View.OnClickListener {
		final RateDialogBuilder builder;
		
		private final RateDialog dialog;

		RateDialogCloseListener(RateDialogBuilder builder,
				RateDialog dialog) {
			this.builder = builder;
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			ClickTracker.trackClick(builder.context, v);
			dialog.dismiss();
		}
	}
