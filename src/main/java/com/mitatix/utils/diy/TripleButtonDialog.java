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
 * Dialog with an optional title, a message or custom content, and up to three buttons, built only
 * through TripleButtonDialogBuilder.
 */
public class TripleButtonDialog extends Dialog {

	public TripleButtonDialog(Context context, int theme) {
		super(context, theme);
	}

	public TripleButtonDialog(Context context) {
		super(context);
	}

	/**
	 * Helper class for creating a custom dialog
	 */
	public static class TripleButtonDialogBuilder {
		Context context;
		/**
		 * These are package-visible because the separate button click listener classes read them
		 * from the builder.
		 */
		DialogInterface.OnClickListener positiveListener, negativeListener, neutralListener;

		private String title, message, positiveText, negativeText, neutralText;
		private View contentView;

		/**
		 * Constructor
		 * 
		 * @param context
		 */
		public TripleButtonDialogBuilder(Context context) {
			this.context = context;
		}

		/**
		 * Set the dialog message from String
		 * 
		 * @param message
		 * @return
		 */
		public TripleButtonDialogBuilder setMessage(String message) {
			this.message = message;
			return this;
		}

		/**
		 * Set the dialog message from resource
		 * 
		 * @param message
		 * @return
		 */
		public TripleButtonDialogBuilder setMessage(int message) {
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
		public TripleButtonDialogBuilder setTitle(int title) {
			this.title = (String) context.getText(title);
			return this;
		}

		/**
		 * Set the dialog title from String
		 * 
		 * @param title
		 * @return
		 */
		public TripleButtonDialogBuilder setTitle(String title) {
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
		public TripleButtonDialogBuilder setContentView(View v) {
			// Used only when no message is set. create() places it in the content area.
			this.contentView = v;
			return this;
		}

		/**
		 * Set the positive button resource and it's listener
		 * 
		 * @param positiveButtonText
		 * @return
		 */
		public TripleButtonDialogBuilder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener listener) {
			this.positiveText = (String) context.getText(positiveButtonText);
			// The listener may be null. The button then shows its text but has no click handler.
			positiveListener = listener;
			return this;
		}

		/**
		 * Set the positive button text and it's listener
		 * 
		 * @param positiveButtonText
		 * @return
		 */
		public TripleButtonDialogBuilder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
			this.positiveText = positiveButtonText;
			positiveListener = listener;
			return this;
		}

		/**
		 * Set the negative button resource and it's listener
		 * 
		 * @param negativeButtonText
		 * @return
		 */
		public TripleButtonDialogBuilder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener listener) {
			this.negativeText = (String) context.getText(negativeButtonText);
			negativeListener = listener;
			return this;
		}

		/**
		 * Set the negative button text and it's listener
		 * 
		 * @param negativeButtonText
		 * @return
		 */
		public TripleButtonDialogBuilder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
			this.negativeText = negativeButtonText;
			negativeListener = listener;
			return this;
		}

		/**
		 * Set the neutral button resource and it's listener
		 * 
		 * @param neutralButtonText
		 * @return
		 */
		public TripleButtonDialogBuilder setNeutralButton(int neutralButtonText, DialogInterface.OnClickListener listener) {
			this.neutralText = (String) context.getText(neutralButtonText);
			neutralListener = listener;
			return this;
		}

		/**
		 * Set the neutral button text and it's listener
		 * 
		 * @param neutralButtonText
		 * @return
		 */
		public TripleButtonDialogBuilder setNeutralButton(String neutralButtonText, DialogInterface.OnClickListener listener) {
			this.neutralText = neutralButtonText;
			neutralListener = listener;
			return this;
		}

		/**
		 * Create the custom dialog
		 */
		public TripleButtonDialog create() {
			// Each call builds a new dialog from the builder's current fields, so one builder can
			// produce several dialogs.
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			// instantiate the dialog with the custom Theme
			final TripleButtonDialog dialog = new TripleButtonDialog(context, R.style.mAlertDialog);
			View layout = inflater.inflate(R.layout.yck_diy_dialog_alter, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			// set the dialog title
			TextView titleTv = ((TextView) layout.findViewById(R.id.title));
			// With no title set, the title view is removed from layout instead of showing empty.
			if(title!=null){
				titleTv.setText(title);
			}else{
				titleTv.setVisibility(View.GONE);
			}

			// set the confirm button
			if (positiveText != null) {
				((Button) layout.findViewById(R.id.positiveButton)).setText(positiveText);
				// A button with text but no listener is visible and does nothing when tapped.
				if (positiveListener != null) {
					((Button) layout.findViewById(R.id.positiveButton)).setOnClickListener(new TripleButtonPositiveListener(this, dialog));
				}
			} else {
				// if no confirm button just set the visibility to GONE
				layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
			}
			// set the cancel button
			if (negativeText != null) {
				((Button) layout.findViewById(R.id.negativeButton)).setText(negativeText);
				if (negativeListener != null) {
					((Button) layout.findViewById(R.id.negativeButton)).setOnClickListener(new TripleButtonNegativeListener(this, dialog));
				}
			} else {
				// if no cancel button just set the visibility to GONE
				layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
			}
			// set the neutral button
			if (neutralText != null) {
				((Button) layout.findViewById(R.id.neutralButton)).setText(neutralText);
				if (neutralListener != null) {
					((Button) layout.findViewById(R.id.neutralButton)).setOnClickListener(new TripleButtonNeutralListener(this, dialog));
				}
			} else {
				// if no neutral button just set the visibility to GONE
				layout.findViewById(R.id.neutralButton).setVisibility(View.GONE);
			}

			// 没有任何按钮时隐藏工具条
			if (positiveText == null && negativeText == null && neutralText == null) {
				// When all three button texts are null, the whole button bar is hidden.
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
			// A message takes priority: contentView replaces the content area only when message is
			// null.
			dialog.setContentView(layout);
			// Neither back nor outside touch closes it. The button handlers don't dismiss, so the
			// supplied listener must call dismiss.
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			return dialog;
		}
	}
}
