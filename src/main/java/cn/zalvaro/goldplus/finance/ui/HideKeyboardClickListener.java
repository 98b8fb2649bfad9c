/*
 * Click handler for the tip dialog's button. It hides the soft keyboard using the builder's
 * context and the clicked view, then dismisses the dialog it was built with.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.view.View;

import com.mitatix.utils.tools.ClickTracker;

class HideKeyboardClickListener implements View.OnClickListener {
	private final TipDialog dialog;
	final TipDialog.TipDialogBuilder builder;

	HideKeyboardClickListener(TipDialog.TipDialogBuilder builder,
			TipDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		ClickTracker.hideKeyboard(builder.context, v);
		dialog.dismiss();
	}
}
