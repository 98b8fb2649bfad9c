package com.mitatix.utils.diy;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;

/**
 * Same structure as TripleButtonDialog, but it inflates yck_diy_dialog_alter_toleft and wires the
 * Left* click listener classes.
 */
public class TripleButtonLeftDialog extends Dialog {

	public TripleButtonLeftDialog(Context context, int theme) {
		super(context, theme);
	}

	public TripleButtonLeftDialog(Context context) {
		super(context);
	}

	/**
	 * Helper class for creating a custom dialog
	 */
	public static class TripleButtonLeftDialogBuilder {
		Context context;
		/**
		 * These are package-visible so the Left* click listener classes can read them from the
		 * builder.
		 */
		DialogInterface.OnClickListener positiveListener, negativeListener, neutralListener;

		private String title, message, positiveText, negativeText, neutralText;
		private View contentView;

		/**
		 * Constructor
		 * 
		 * @param context
		 */
		public TripleButtonLeftDialogBuilder(Context context) {
			this.context = context;
		}

		/**
		 * Set the dialog message from String
		 * 
		 * @param message
		 * @return
		 */
		public TripleButtonLeftDialogBuilder setMessage(String message) {
			this.message = message;
			return this;
		}

		/**
		 * Set the dialog message from resource
		 * 
		 * @param message
		 * @return
		 */
		public TripleButtonLeftDialogBuilder setMessage(int message) {
			// The resource must be plain text, because the CharSequence from getText is cast to
			// String.
			this.message = (String) context.getText(message);
			return this;
		}

		/**
		 * Set the dialog title from resource
		 * 
		 * @param title
		 * @return
		 */
		public TripleButtonLeftDialogBuilder setTitle(int title) {
			this.title = (String) context.getText(title);
			return this;
		}

		/**
		 * Set the dialog title from String
		 * 
		 * @param title
		 * @return
		 */
		public TripleButtonLeftDialogBuilder setTitle(String title) {
			this.title = title;
			return this;
		}

		/**
		 * Set a custom content view for the Dialog. If a message is set, the
		 * contentView is not added to the Dialog...
		 * 
		 * @param v
		 * @return
		 */
		public TripleButtonLeftDialogBuilder setContentView(View v) {
			// Ignored when a message is set. Otherwise it replaces everything in the content area.
			this.contentView = v;
			return this;
		}

		/**
		 * Set the positive button resource and it's listener
		 * 
		 * @param positiveButtonText
		 * @return
		 */
		public TripleButtonLeftDialogBuilder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener listener) {
			this.positiveText = (String) context.getText(positiveButtonText);
			// A null listener leaves the button shown but without a click handler.
			this.positiveListener = listener;
			return this;
		}

		/**
		 * Set the positive button text and it's listener
		 * 
		 * @param positiveButtonText
		 * @return
		 */
		public TripleButtonLeftDialogBuilder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
			this.positiveText = positiveButtonText;
			this.positiveListener = listener;
			return this;
		}

		/**
		 * Set the negative button resource and it's listener
		 * 
		 * @param negativeButtonText
		 * @return
		 */
		public TripleButtonLeftDialogBuilder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener listener) {
			this.negativeText = (String) context.getText(negativeButtonText);
			this.negativeListener = listener;
			return this;
		}

		/**
		 * Set the negative button text and it's listener
		 * 
		 * @param negativeButtonText
		 * @return
		 */
		public TripleButtonLeftDialogBuilder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
			this.negativeText = negativeButtonText;
			this.negativeListener = listener;
			return this;
		}

		/**
		 * Set the neutral button resource and it's listener
		 * 
		 * @param neutralButtonText
		 * @return
		 */
		public TripleButtonLeftDialogBuilder setNeutralButton(int neutralButtonText, DialogInterface.OnClickListener listener) {
			this.neutralText = (String) context.getText(neutralButtonText);
			this.neutralListener = listener;
			return this;
		}

		/**
		 * Set the neutral button text and it's listener
		 * 
		 * @param neutralButtonText
		 * @return
		 */
		public TripleButtonLeftDialogBuilder setNeutralButton(String neutralButtonText, DialogInterface.OnClickListener listener) {
			this.neutralText = neutralButtonText;
			this.neutralListener = listener;
			return this;
		}

		/**
		 * Create the custom dialog
		 */
		public TripleButtonLeftDialog create() {
			// Each call builds a new dialog from the builder's current fields, so one builder can
			// produce several dialogs.
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			// instantiate the dialog with the custom Theme
			final TripleButtonLeftDialog dialog = new TripleButtonLeftDialog(context, R.style.mAlertDialog);
			View layout = inflater.inflate(R.layout.yck_diy_dialog_alter_toleft, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			// set the dialog title
			TextView titleTv = ((TextView) layout.findViewById(R.id.title));
			// A null title hides the title view entirely.
			if(title!=null){
				titleTv.setText(title);
			}else{
				titleTv.setVisibility(View.GONE);
			}

			// set the confirm button
			if (positiveText != null) {
				((Button) layout.findViewById(R.id.positiveButton)).setText(positiveText);
				// A button is shown whenever its text is set. It is clickable only when a listener
				// was also supplied.
				if (positiveListener != null) {
					((Button) layout.findViewById(R.id.positiveButton)).setOnClickListener(new LeftTripleButtonPositiveListener(this, dialog));
				}
			} else {
				// if no confirm button just set the visibility to GONE
				layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
			}
			// set the cancel button
			if (negativeText != null) {
				((Button) layout.findViewById(R.id.negativeButton)).setText(negativeText);
				if (negativeListener != null) {
					((Button) layout.findViewById(R.id.negativeButton)).setOnClickListener(new LeftTripleButtonNegativeListener(this, dialog));
				}
			} else {
				// if no cancel button just set the visibility to GONE
				layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
			}
			// set the neutral button
			if (neutralText != null) {
				((Button) layout.findViewById(R.id.neutralButton)).setText(neutralText);
				if (neutralListener != null) {
					((Button) layout.findViewById(R.id.neutralButton)).setOnClickListener(new LeftTripleButtonNeutralListener(this, dialog));
				}
			} else {
				// if no neutral button just set the visibility to GONE
				layout.findViewById(R.id.neutralButton).setVisibility(View.GONE);
			}

			// 没有任何按钮时隐藏工具条
			if (positiveText == null && negativeText == null && neutralText == null) {
				// The button bar disappears only when no button text at all was set.
				layout.findViewById(R.id.toolbar).setVisibility(View.GONE);
			}

			// set the content message
			if (message != null) {
				((TextView) layout.findViewById(R.id.message)).setText(message);
			} else if (contentView != null) {
				// if no message set
				// add the contentView to the dialog body
				((LinearLayout) layout.findViewById(R.id.content)).removeAllViews();
				if (contentView.getParent() instanceof ViewGroup) {
					((ViewGroup) contentView.getParent()).removeView(contentView);
				}
				((LinearLayout) layout.findViewById(R.id.content)).addView(contentView,
						new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			// A message takes priority: contentView is added only when message is null.
			dialog.setContentView(layout);
			// Back and outside touch are both disabled. Since button handlers never dismiss, the
			// caller's listener has to close the dialog.
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			return dialog;
		}
	}
}
