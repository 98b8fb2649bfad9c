/*
 * Dialog subclass whose nested builder inflates the tip layout with the mAlertDialog style. The
 * builder wires the layout's delete button to hide the keyboard and dismiss the dialog, and makes
 * the dialog cancelable by back press or an outside touch.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.zalvaro.goldplus.R;

public class TipDialog extends Dialog {

	public TipDialog(Context context, int theme) {
		super(context, theme);
	}

	public TipDialog(Context context) {
		super(context);
	}

	/**
	 * Helper class for creating a custom dialog
	 */
	public static class TipDialogBuilder {
		public TipDialogBuilder(Context context) {
			this.context = context;
		}

		/**
		 * Package-visible because HideKeyboardClickListener reads it to hide the soft keyboard.
		 */
		Context context;

		/**
		 * Create the custom dialog
		 */
		public TipDialog build() {
			// instantiate the dialog with the custom Theme
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final TipDialog dialog = new TipDialog(context,
					R.style.mAlertDialog);
			// Inflating with a null parent drops the root's XML layout params, which is why
			// wrap_content params are supplied when the view is added.
			View layout = inflater
					.inflate(R.layout.dialog_xuexi, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			Button btn_delete = (Button) layout.findViewById(R.id.btn_delete);

			btn_delete.setOnClickListener(new HideKeyboardClickListener(this,
					dialog));

			dialog.setContentView(layout);
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);
			return dialog;
		}

	}
}
