/*
 * Verification-code dialog for the stored account. It shows the account, requests a code for the
 * XGDLPS operation and verifies the typed code. show registers a CodeChangeReceiver that enables
 * confirm only while the code field has text, and dismiss unregisters it. Both requests share one
 * loading dialog and one error listener. The response listeners hide the loading dialog and report
 * through showError, showToast or a pass-verify broadcast; cancelling sends that broadcast with
 * false.
 */
package com.mitatix.utils.diy.dialogs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseDialog;
import com.mitatix.utils.broadcast.MyBroadcast;
import com.mitatix.utils.diy.LoadingDialog;
import com.mitatix.utils.diy.MyEditText;
import com.mitatix.utils.diy.ToastHelper;
import com.mitatix.utils.tools.AccountInfo;
import com.mitatix.utils.tools.ClickTracker;
import com.mitatix.utils.tools.FastClickGuard;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.OperationType;

import org.json.JSONObject;

public class RegisterDialog extends BaseDialog{

    /**
     * CancelListener also uses this tag to cancel pending requests when the loading dialog is
     * cancelled.
     */
    static final String TAG = RegisterDialog.class.getSimpleName();
    /**
     * Package-private so the receiver and the response listeners can reach these views.
     */
    TextView mobileView, errorTipsView;
    Button confirmButton, codeButton, cancelButton;
    MyEditText codeEdit;
	LoadingDialog loadingDialog = null;
    Response.Listener<JSONObject> sendCodeListener = new SendCodeResponseListener(this);
    Response.Listener<JSONObject> verifyListener = new VerifyCodeResponseListener(this);
	/**
	 * One error listener serves both the send-code and the verify request, so a failure of either
	 * is reported the same way.
	 */
	Response.ErrorListener errorListener = new VerifyCodeErrorListener(this);
	AccountInfo userInfo;
	BroadcastReceiver receiver = new CodeChangeReceiver(this);

	public RegisterDialog(Context context, int style, int width, int height, double bgAmount, boolean cancelable) {
		super(context, style, width, height, cancelable, bgAmount);
		// Built in the constructor so initView and each request read the same account.
		userInfo = new AccountInfo(context);
	}

	@Override
	protected View initView(){
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_pass_verify, null);
		mobileView = (TextView) view.findViewById(R.id.mobileTV);
		codeEdit = (MyEditText) view.findViewById(R.id.codeEdt);
		codeButton = (Button) view.findViewById(R.id.codeBtn);
		errorTipsView = (TextView) view.findViewById(R.id.errorTipsTV);
		cancelButton = (Button) view.findViewById(R.id.cancelBtn);
		confirmButton = (Button) view.findViewById(R.id.confirmBtn);
		codeButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		// Stays disabled until CodeChangeReceiver sees text in the code field.
		confirmButton.setEnabled(false);
		mobileView.setText(userInfo.getAccount());
		return view;
	}

	@Override
	public void onClick(View v) {
		ClickTracker.trackClick(context, v);
		// Clears the previous error before handling the click; no network check is made here,
		// unlike LoginDialog.
		showError("");
		//过滤重复点击
		if (FastClickGuard.isFastClick())
    		return;
		if (v.getId() == R.id.cancelBtn){
			// Cancelling sends the pass-verify broadcast with false before closing.
			MyBroadcast.sendPassVerifyBroadcast(context, false);
			dismiss();
		} else if(v.getId() == R.id.codeBtn){
			sendCode();
		} else if (v.getId() == R.id.confirmBtn){
			verifyCode();
		}
	}

	/**
	 * Only sets the text; the tip view's visibility is never changed, so an empty string leaves it
	 * blank instead of collapsing it.
	 */
	final void showError(String error) {
		errorTipsView.setText(error);
	}

    private void sendCode() {
		String accountID = userInfo.getAccount();
    	showLoading();
		// Each click that gets past the fast-click guard sends a new code request; there is no
		// cooldown here.
		net.requestSecurityCode(accountID, OperationType.XGDLPS.toString(), sendCodeListener, errorListener);
    }
    
    private void verifyCode() {
		String accountID = userInfo.getAccount();
		// An empty code is rejected locally and no request is sent.
		if(TextUtils.isEmpty(codeEdit.getText().toString())){
			showError("请输入验证码");
		}else{
			showLoading();
			net.verifyQuery(accountID,OperationType.XGDLPS.toString(),verifyListener,errorListener);
		}
    }
    
    //	==============================BroadcastReceiver
	
    private void registerTextChangeReceiver()
    {
        Logger.e(TAG, "registerBroadcastReciver");
        IntentFilter filter=new IntentFilter();
        filter.addAction("com.mitatix.utils.broadcast.textChange");
        this.getContext().registerReceiver(receiver, filter);
    }

    private void unregisterTextChangeReceiver()
    {
        Logger.e(TAG, "unRegisterBroadcastReciver");
        
        try
        {
            // Swallows the exception thrown when the receiver is not registered, for example on a
            // second dismiss.
            this.getContext().unregisterReceiver(receiver);
        }
        catch(Exception ex)
        {
            
        }
    }
    
    @Override
    public void show()
    {
        Logger.e(TAG, "show");
        super.show();
        // The receiver goes live only after the dialog is shown.
        registerTextChangeReceiver();
    }

    @Override
    public void dismiss()
    {
        Logger.e(TAG, "dismissSelf");
        unregisterTextChangeReceiver();
        super.dismiss();
    }

	//	==============================Network

	public void showLoading(){
		
		// Created once, and only when a context exists. Touching outside cannot cancel it; if it
		// is cancelled another way, CancelListener drops the pending requests.
		if(RegisterDialog.this.loadingDialog == null && context!=null){
			RegisterDialog.this.loadingDialog = new LoadingDialog(context);
			RegisterDialog.this.loadingDialog.setInverseBackgroundForced(false);
			RegisterDialog.this.loadingDialog.setCanceledOnTouchOutside(false);
			RegisterDialog.this.loadingDialog.setOnCancelListener(new CancelListener(this));
		}
		
		// Checked again because the lazy creation above is skipped when context is null.
		if(RegisterDialog.this.loadingDialog!= null){
			RegisterDialog.this.loadingDialog.show();
		}
	}
	
	public void hideLoading(){
		if(RegisterDialog.this.loadingDialog!=null){
			RegisterDialog.this.loadingDialog.dismiss();
		}
	}
	
	final void showToast(String message){
		ToastHelper.makeText(context, message, 4000).setAnimationStyle(R.style.toast_anim).show();
	}

}
