/*
 * Builds a cancelable dialog that lists charges. RateDialogBuilder holds fee strings set by the
 * caller. create inflates the rate layout, writes the recharge, transaction and
 * interest-management fees into their text views, and wires the close button to
 * RateDialogCloseListener, which dismisses the dialog. Call the setters before create, because the
 * values are copied into the views only there.
 */
package com.mitatix.utils.diy;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;

public class RateDialog extends Dialog{
	public RateDialog(Context context, int theme) {
		super(context, theme);
	}

	public RateDialog(Context context) {
		super(context);
	}

	/**   
	 * Helper class for creating a custom dialog   
	 */  
	public static class RateDialogBuilder {
	    /**
	     * Package-private so RateDialogCloseListener can pass it to ClickTracker.
	     */
	    Context context;
	    
	    
	    
	    //	收费说明
	    private String rechargeFee;
	    private String transactionFee;
	    /**
	     * When non-null, create shows this in the transaction-fee view instead of transactionFee.
	     */
	    private String transactionFeeOverride;
	    private String extraFeeA;
	    private String extraFeeB;
	    private String extraFeeC;
	    private String interestMgmtFee;
	    
	    public String getInterestMgmtFee() {
			return interestMgmtFee;
		}
		/**
		 * Returns void, unlike the chained setters, so it cannot be chained.
		 */
		public void setInterestMgmtFee(String interestMgmtFee) {
			this.interestMgmtFee = interestMgmtFee;
		}

		public String getTransactionFeeOverride() {
			return transactionFeeOverride;
		}
		/**
		 * Also returns void, and it must be set before create for the override to show.
		 */
		public void setTransactionFeeOverride(String transactionFeeOverride) {
			this.transactionFeeOverride = transactionFeeOverride;
		}
		/**   
	     * Constructor   
	     * @param context   
	     */  
	    public RateDialogBuilder(Context context) {
	        this.context = context;   
	    }
	    
	    /**   
	     * Set the RateDialogBuilder.setTransactionFee String   
	     * @param transactionFee   
	     * @return   
	     */  
	    public RateDialogBuilder setTransactionFee(String transactionFee) {   
	        this.transactionFee = transactionFee;   
	        return this;   
	    } 
	    
	    /**   
	     * Set the RateDialogBuilder.setRechargeFee String   
	     * @param rechargeFee   
	     * @return   
	     */  
	    public RateDialogBuilder setRechargeFee(String rechargeFee) {   
	        this.rechargeFee = rechargeFee;   
	        return this;   
	    }
	    public RateDialogBuilder setExtraFeeA(String extraFee) {   
	        this.extraFeeA = extraFee;   
	        return this;   
	    } 
	    
	    public RateDialogBuilder setExtraFeeB(String extraFee) {   
	        this.extraFeeB = extraFee;   
	        return this;   
	    } 
	    
	    public RateDialogBuilder setExtraFeeC(String extraFee) {   
	        this.extraFeeC = extraFee;   
	        return this;   
	    } 
	    
	    /**   
	     * Create the custom dialog   
	     */  
	    public RateDialog create() {
	        // Each call builds a new dialog and layout, so one builder can create several dialogs
	        // with the same fees.
	        LayoutInflater inflater = (LayoutInflater)context   
	                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);   
	        // instantiate the dialog with the custom Theme   
	        final RateDialog dialog = new RateDialog(context, R.style.mAlertDialog);   
	        View layout = inflater.inflate(R.layout.dialog_rate, null);   
	        dialog.addContentView(layout, new ViewGroup.LayoutParams(   
	                ViewGroup.LayoutParams.MATCH_PARENT,   
	                ViewGroup.LayoutParams.WRAP_CONTENT));
	        // set the dialog title   
	        TextView titleTv = ((TextView) layout.findViewById(R.id.title));   
	        TextView rechargeFeeTv = (TextView) layout.findViewById(R.id.rechargeFeeTv);
	        TextView transactionFeeTv = (TextView) layout.findViewById(R.id.transactionFeeTv);  
	        TextView interestMgmtFeeTv = (TextView) layout.findViewById(R.id.interestMgmtFeeTv);  
	        Button btn_delete = (Button) layout.findViewById(R.id.btn_delete);

	        // A fee that was never set is null, which TextView shows as empty text.
	        rechargeFeeTv.setText(rechargeFee);
	        transactionFeeTv.setText(transactionFee);
	        // Replaces the value written just above. For example, transactionFee "0.5%" with
	        // override "free" displays "free".
	        if(transactionFeeOverride!=null)
	        	transactionFeeTv.setText(transactionFeeOverride);
	        
	        interestMgmtFeeTv.setText(interestMgmtFee);

	        // The close listener keeps this builder for its context and dismisses the dialog made
	        // here.
	        btn_delete.setOnClickListener(new RateDialogCloseListener(this,dialog));
	        
	        dialog.setContentView(layout);   
	        // The back key and taps outside the dialog also close it, as well as the close button.
	        dialog.setCancelable(true);
	        dialog.setCanceledOnTouchOutside(true);
	        return  dialog;   
	    }   
	}
}
