/*
 * First registration screen, which collects a mobile number and an SMS verification code. The code
 * button validates the number and calls net.requestSecurityCode with the REG operation. Its
 * success listener then posts enableResendRunnable to the handler. The submit button validates
 * both fields and calls net.verifyQuery, whose reply goes to verifyListener. goToStep2 passes the
 * number and code on to RegisterStep2Activity. A text-change receiver is registered in onCreate
 * and removed in onDestroy, along with any pending runnable.
 */
package cn.zalvaro.goldplus.account.ui;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.ui.WebActivity;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.MyEditText;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.OperationType;
import com.mitatix.utils.tools.PhoneUtils;
import com.mitatix.utils.tools.StatusBarHelper;

import org.json.JSONObject;

public class RegisterStep1Activity extends BaseActivity {
    /**
     * Shared with the listener classes, which log under this same tag.
     */
    static final String TAG = RegisterStep1Activity.class.getSimpleName();
    Button leftBtn;
    TextView titleTv;
    Button rightBtn;
    MyEditText mobileEdt;
    MyEditText codeEdt;
    Button codeBtn;
    TextView errorTipsTv;
    Button submitBtn;
    TextView netWorkAgreementTv;

    boolean pending = false;
    /**
     * Each listener is created once per activity and reused for every request; each keeps this
     * activity so its callback can close the loading dialog and show errors or toasts.
     */
    Response.ErrorListener fallbackErrorListener = new RegisterStep1ErrorListener(this);
    Response.Listener<JSONObject> sendCodeListener = new RegisterStep1ResponseListener(this);
    Response.Listener<JSONObject> verifyListener = new RegisterStep1VerifyListener(this);
    Response.ErrorListener requestErrorListener = new RegisterStep1RequestErrorListener(this);

    CountDownTimer countDownTimer = null;
    /**
     * Posted to the handler by the send-code listener after a successful send, and removed again
     * in onDestroy.
     */
    Runnable enableResendRunnable = new RegisterStep1CountdownStarter(this);
    BroadcastReceiver textChangeReceiver = new RegisterStep1TextChangeReceiver(this);

    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.account_register_step1);
        // 4.4系统 实现沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        //修改状态栏颜色
        StatusBarHelper statusBarHelper = new StatusBarHelper(this);
        statusBarHelper.setStatusBarTintEnabled(true);
        statusBarHelper.setNavigationBarTintEnabled(true);
        statusBarHelper.setTintColor(Color.parseColor("#FF9000"));
        // The content view and status-bar styling are applied before the base class's onCreate
        // runs.
        super.onCreate(savedInstanceState);
        leftBtn = (Button) findViewById(R.id.leftBtn);
        titleTv = (TextView) findViewById(R.id.titleTv);
        rightBtn = (Button) findViewById(R.id.rightBtn);
        mobileEdt = (MyEditText) findViewById(R.id.mobileEdt);
        codeEdt = (MyEditText) findViewById(R.id.codeEdt);
        codeBtn = (Button) findViewById(R.id.codeBtn);
        errorTipsTv = (TextView) findViewById(R.id.errorTipsTV);
        submitBtn = (Button) findViewById(R.id.submitBtn);
        netWorkAgreementTv = (TextView) findViewById(R.id.netWorkAgreementTv);

        netWorkAgreementTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        netWorkAgreementTv.setOnClickListener(this);

        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        codeBtn.setOnClickListener(this);
        submitBtn.setOnClickListener(this);

        // Paired with unregisterTextReceiver in onDestroy, so the receiver lives exactly as long
        // as the activity.
        registerTextReceiver();
    }

    /**
     * Also called by the response listeners; messages appear inline in errorTipsTv rather than as
     * a toast.
     */
    void showError(String message) {
        Logger.e(RegisterStep1Activity.TAG, "error=" + message);
        this.errorTipsTv.setText(message);
    }

    public void onClick(View view) {
        // Clicks are handled only when the base class's filterClick accepts the view.
        if (super.filterClick(view)) {
            // Clears any earlier error before a new action runs, so stale messages never sit
            // beside fresh input.
            showError("");
            if (view.getId() == R.id.leftBtn) {
                backToLogin();
            } else if (view.getId() == R.id.rightBtn) {
                goToLogin();
            } else if (view.getId() == R.id.codeBtn) {
                requestCode();
            } else if (view.getId() == R.id.submitBtn) {
                submitStep1();
            } else if (view.getId() == R.id.netWorkAgreementTv) {
                // The web screen reads its page title and address from the "title" and "url"
                // extras.
                Intent intent = new Intent(RegisterStep1Activity.this, WebActivity.class);
                intent.putExtra("title", "示例平台网络服务使用协议");
                intent.putExtra("url", "http://html.agreements.example/html5/app/serviceAgreement/app_agreemt_netsvc.html");
                startActivity(intent);
            }
        }
    }

    private void goToLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * Reads both fields at call time and sends them as "mobile" and "verifyCode", the keys
     * RegisterStep2Activity reads in its onCreate; finishing removes this screen from the back
     * stack.
     */
    final void goToStep2() {
        String mobile = this.mobileEdt.getText().toString();
        String verifyCode = this.codeEdt.getText().toString();
        Intent intent = new Intent(this, RegisterStep2Activity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("verifyCode", verifyCode);
        startActivity(intent);
        finish();
    }

    /**
     * Validates before any network call: an empty field shows "请输入手机号", and a number rejected by
     * PhoneUtils shows the format error; only a valid number starts a request.
     */
    private void requestCode() {
        String mobile = this.mobileEdt.getText().toString();
        if (TextUtils.isEmpty(mobile))
            showError("请输入手机号");
        else if (!PhoneUtils.isMobileNumber(mobile))
            showError("请输入正确的手机号码");
        else {
            // The dialog is closed by whichever listener receives the reply.
            showLoadingDialog();
            net.requestSecurityCode(mobile, OperationType.REG.toString(), this.sendCodeListener, this.requestErrorListener);
        }
    }

    /**
     * Checks run in order, number empty, number format, then code empty; for example, a valid
     * number with a blank code shows "请输入验证码" and sends nothing.
     */
    private void submitStep1() {
        String mobile = this.mobileEdt.getText().toString();
        String verifyCode = this.codeEdt.getText().toString();
        if (TextUtils.isEmpty(mobile))
            showError("请输入手机号");
        else if (!PhoneUtils.isMobileNumber(mobile))
            showError("请输入正确的手机号码");
        else if (TextUtils.isEmpty(verifyCode))
            showError("请输入验证码");
        else {
            showLoadingDialog();
            // Uses the same REG operation as the code request; the reply goes to verifyListener,
            // and network failures go to requestErrorListener.
            net.verifyQuery(mobile, OperationType.REG.toString(), this.verifyListener, this.requestErrorListener);
        }
    }

    private void registerTextReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.mitatix.utils.broadcast.textChange");
        registerReceiver(this.textChangeReceiver, filter);
    }

    /**
     * unregisterReceiver throws when the receiver is not registered, so the exception is swallowed
     * to let onDestroy finish.
     */
    private void unregisterTextReceiver() {
        try {
            unregisterReceiver(this.textChangeReceiver);
            return;
        } catch (Exception e) {
        }
    }

    private void backToLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
        finish();
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        // Key code 4 is KEYCODE_BACK and action 0 is ACTION_DOWN; a repeat count of 0 limits this
        // to the first press, and returning true stops the default back handling.
        if ((event.getKeyCode() == 4) && (event.getAction() == 0) && (event.getRepeatCount() == 0)) {
            backToLogin();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * The lifecycle overrides only log their event and then defer to the base class.
     */
    public void onStart() {
        Logger.e(TAG, "onStart");
        super.onStart();
    }

    protected void onResume() {
        Logger.e(TAG, "onResume");
        super.onResume();
    }

    protected void onPause() {
        Logger.e(TAG, "onPause");
        super.onPause();
    }

    public void onStop() {
        Logger.e(TAG, "onStop");
        super.onStop();
    }

    protected void onDestroy() {
        Logger.e(TAG, "onDestroy");
        unregisterTextReceiver();
        // Removes a pending enableResendRunnable so it cannot run after the activity is destroyed.
        handler.removeCallbacks(this.enableResendRunnable);
        super.onDestroy();
    }

    /**
     * Sets or clears only the translucent-status bit and keeps the other window flags; the flag
     * needs API 19, which is why onCreate checks the SDK version first.
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
}
