/*
 * A dialog that takes a mobile number and password, checks them, and sends a login request whose
 * result goes to listener objects created along with the dialog. Each click is tracked, then
 * dropped if it comes too fast or the network is down, and only then dispatched. A shared loading
 * dialog covers the request, and onLoginSuccess dismisses the dialog, broadcasts the success and
 * shows a toast. A receiver for a text-change broadcast action is registered in show and removed
 * in dismiss, so the two calls bracket the dialog's visible life.
 */
package com.mitatix.utils.diy.dialogs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseDialog;
import com.mitatix.utils.broadcast.MyBroadcast;
import com.mitatix.utils.diy.LoadingDialog;
import com.mitatix.utils.diy.MyEditText;
import com.mitatix.utils.diy.ToastHelper;
import com.mitatix.utils.tools.ClickTracker;
import com.mitatix.utils.tools.FastClickGuard;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.PhoneUtils;

import org.json.JSONObject;

public class LoginDialog extends BaseDialog{

    static final String TAG = LoginDialog.class.getSimpleName();
    TextView errorTipsView;
    Button loginButton;
    MyEditText mobileEdit, passEdit;
	LoadingDialog loadingDialog = null;
	String pendingText1 = "", pendingText2 = "", pendingText3 = "";
    /**
     * Built at field initialisation with this dialog, so the same listener pair is reused for
     * every login attempt.
     */
    Response.Listener<JSONObject> loginListener = new LoginResponseListener(this);
	Response.ErrorListener errorListener = new LoginErrorListener(this);
    Intent intent;    
	TextView registerView,forgetPassView;

	BroadcastReceiver receiver = new LoginReceiver(this);
	
	public LoginDialog(Context context, int style, int width, int height, boolean cancelable, double bgAmount, Intent intent) {
		super(context, style, width, height, cancelable, bgAmount);
		this.intent = intent;
	}

	@Override
	protected View initView(){
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_login, null);
		mobileEdit = (MyEditText) view.findViewById(R.id.mobileEdt);
		mobileEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		passEdit = (MyEditText) view.findViewById(R.id.passEdt);
		errorTipsView = (TextView) view.findViewById(R.id.errorTipsTV);
		loginButton = (Button) view.findViewById(R.id.loginBtn);
		// Starts disabled; nothing in this class enables it again.
		loginButton.setEnabled(false);
		forgetPassView = (TextView) view.findViewById(R.id.forgetPassBtn);
		registerView = (TextView) view.findViewById(R.id.registerBtn);


		forgetPassView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); 
		forgetPassView.getPaint().setAntiAlias(true);

		loginButton.setOnClickListener(this);
		forgetPassView.setOnClickListener(this);
		registerView.setOnClickListener(this);
		
		return view;
	}

	@Override
	public void onClick(View v) {
		ClickTracker.trackClick(context, v);
		// Clears any earlier error first, so a message from a previous click never stays visible
		// after a click that is filtered out below.
		showError("");
		//过滤重复点击
		if (FastClickGuard.isFastClick())
    		return;
		if (!ClickTracker.isNetworkAvailable(context)) {
    		showToast("网络好像不给力");
    		return;
    	}
		showError("");
		if (v.getId() == R.id.loginBtn){
			login();
		} else if(v.getId() == R.id.registerBtn){
			// The register link only closes the dialog here.
			dismiss();
		} else if (v.getId() == R.id.forgetPassBtn){
			// The forgot-password link only reports a missing number and does nothing when one is
			// entered.
			if(TextUtils.isEmpty(mobileEdit.getText().toString())){
				showError("请输入手机号.");
			}
		}
	}

	/**
	 * An empty string hides the tips view entirely instead of leaving a blank line; any other text
	 * makes it visible.
	 */
	final void showError(String error) {
		errorTipsView.setText(error);
		if (TextUtils.isEmpty(error)) {
			errorTipsView.setVisibility(View.GONE);
		}else{
			errorTipsView.setVisibility(View.VISIBLE);
		}
	}

    private void login() {
		String mobile = mobileEdit.getText().toString();
		String pass = passEdit.getText().toString();
		// Checks run in order and stop at the first failure, so only one error shows: empty
		// number, bad format, then empty password.
		if (TextUtils.isEmpty(mobile)){
			showError("请输入手机号码");
		}else if(!PhoneUtils.isMobileNumber(mobile.replace(" ", ""))){
			showError("请输入正确的手机号");
		}else if(TextUtils.isEmpty(pass)){
			showError("请输入密码");
		}else{
			if (!ClickTracker.isNetworkAvailable(context)) {
				showToast("网络好像不给力");
				return;
			}
			showLoading();
			// The loading dialog stays up until hideLoading is called.
			net.login(mobile,pass,"",loginListener,errorListener);
		}
    }
    
	final void onLoginSuccess() {
		dismiss();
		MyBroadcast.sendLoginSuccessBroadcast(context);
		showToast("登录成功");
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
            // Android throws if this receiver is not registered, for example on a dismiss without
            // a matching show or a second dismiss; the catch lets dismiss finish anyway.
            this.getContext().unregisterReceiver(receiver);
        }
        catch(Exception ex)
        {
            
        }
    }

	//	==============================Network
	
	private void showLoading(){
		// Created once on first use and reused, so repeated logins do not stack loading dialogs.
		if(loadingDialog == null){
			loadingDialog = new LoadingDialog(context);
		}
		loadingDialog.show();
	}
	
	final void hideLoading(){
		// Safe to call before any login, when no loading dialog exists yet.
		if(loadingDialog != null){
			loadingDialog.dismiss();
		}
	}
	
	final void showToast(String message){
		ToastHelper.makeText(context, message, 4000).setAnimationStyle(R.style.toast_anim).show();
	}
	

    @Override
    public void show()
    {
        Logger.e(TAG, "show");
        super.show();
        // Registered only after the window is shown.
        registerTextChangeReceiver();
    }

    @Override
    public void dismiss()
    {
        Logger.e(TAG, "dismissSelf");
        // The keyboard is hidden while the focused view still has a window token, which is why
        // this comes before super.dismiss.
        if (this.getCurrentFocus() != null)
        {
            ((InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    this.getCurrentFocus().getWindowToken(), 0);
        }
        unregisterTextChangeReceiver();
        super.dismiss();
    }
	
}
