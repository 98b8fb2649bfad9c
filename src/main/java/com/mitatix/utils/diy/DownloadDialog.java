package com.mitatix.utils.diy;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;

/**
 * Buttonless dialog from download_dialog that shows either a message or a custom content view.
 */
public class DownloadDialog extends Dialog{

	public DownloadDialog(Context context, int theme) {
		super(context, theme);
	}

	public DownloadDialog(Context context) {
		super(context);
	}
	
	/**   
	 * Helper class for creating a custom dialog   
	 */  
	public static class DownloadDialogBuilder {   
		private String message;
	    private Context context;
	    private DialogInterface.OnClickListener positiveListener, negativeListener, neutralListener;
	    private View contentView;
	    
	    /**   
	     * Constructor   
	     * @param context   
	     */  
	    public DownloadDialogBuilder(Context context) {   
	        this.context = context;   
	    }
	    /**   
	     * Set the dialog message from String   
	     * @param message   
	     * @return   
	     */  
	    public DownloadDialogBuilder setMessage(String message) {   
	        this.message = message;   
	        return this;   
	    }
	    /**   
	     * Set the dialog message from resource   
	     * @param message   
	     * @return   
	     */  
	    public DownloadDialogBuilder setMessage(int message) {   
	        // The resource must be plain text, because the CharSequence from getText is cast to
	        // String.
	        this.message = (String) context.getText(message);   
	        return this;   
	    }   

	    /**   
	     * Set a custom content view for the Dialog.   
	     * If a message is set, the contentView is not   
	     * added to the Dialog...   
	     * @param v   
	     * @return   
	     */  
	    public DownloadDialogBuilder setContentView(View v) {   
	        // Used only if no message was set. It replaces all existing children of the content
	        // area.
	        this.contentView = v;   
	        return this;   
	    }
	    /**   
	     * Create the custom dialog   
	     */  
	    public DownloadDialog create() {   
	        // Each call inflates a fresh layout and returns a new dialog instance.
	        LayoutInflater inflater = (LayoutInflater)context   
	                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);   
	        // instantiate the dialog with the custom Theme   
	        final DownloadDialog dialog = new DownloadDialog(context, R.style.mAlertDialog);   
	        View layout = inflater.inflate(R.layout.download_dialog, null);   
	        dialog.addContentView(layout, new ViewGroup.LayoutParams(   
	                ViewGroup.LayoutParams.MATCH_PARENT,   
	                ViewGroup.LayoutParams.WRAP_CONTENT));
	        // set the content message   
	        if (message != null) {   
	            ((TextView) layout.findViewById(R.id.message)).setText(message);   
	        } else if (contentView != null) {   
	            // if no message set   
	            // add the contentView to the dialog body   
	            ((LinearLayout) layout.findViewById(R.id.content))   
	                    .removeAllViews();   
	            ((LinearLayout) layout.findViewById(R.id.content))   
	                    .addView(contentView, new ViewGroup.LayoutParams(   
	                            ViewGroup.LayoutParams.MATCH_PARENT,   
	                            ViewGroup.LayoutParams.WRAP_CONTENT));   
	        }
	        // If both message and contentView are null, the layout is shown as inflated.
	        dialog.setContentView(layout);   
	        // Back and outside touch cannot close it, and it has no buttons, so the caller must
	        // keep the returned dialog and dismiss it.
	        dialog.setCancelable(false);
	        dialog.setCanceledOnTouchOutside(false);
	        return dialog;   
	    }
	}
}
