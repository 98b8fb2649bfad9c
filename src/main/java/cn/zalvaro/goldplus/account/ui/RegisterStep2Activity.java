/*
 * Second registration screen, where the user sets the login password. It receives the mobile
 * number and verification code from the first step's intent extras. It checks that both password
 * fields hold at least six characters and match, then calls net.register, which sends its results
 * to registerListener or registerErrorListener. A text-change receiver is registered in onCreate
 * and unregistered in onDestroy. The back key exits the whole app through the application's
 * activity manager.
 */
package cn.zalvaro.goldplus.account.ui;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.zalvaro.goldplus.MyApplication;
import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.ui.WebActivity;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.MyEditText;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.StatusBarHelper;

import org.json.JSONObject;

public class RegisterStep2Activity extends BaseActivity {
    static final String TAG = RegisterStep2Activity.class.getSimpleName();
    Button leftBtn;
    TextView titleTv;
    Button rightBtn;
    MyEditText passwordEdt;
    MyEditText confirmPasswordEdt;
    TextView errorTipsTv;
    Button submitBtn;
    TextView helpTv;

    /**
     * Filled from the "mobile" and "verifyCode" extras in onCreate; they are null if the activity
     * is started without those extras.
     */
    String mobile;
    String verifyCode;
    Response.Listener<JSONObject> registerListener = new RegisterStep2ResponseListener(this);
    Response.ErrorListener registerErrorListener = new RegisterStep2ErrorListener(this);
    BroadcastReceiver textChangeReceiver = new RegisterStep2Receiver(this);

    public void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.account_register_step2);
        // 4.4系统 实现沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        //修改状态栏颜色
        StatusBarHelper statusBarHelper = new StatusBarHelper(this);
        statusBarHelper.setStatusBarTintEnabled(true);
        statusBarHelper.setNavigationBarTintEnabled(true);
        statusBarHelper.setTintColor(Color.parseColor("#FF9000"));

        // Window and status-bar styling are applied before the base class's onCreate, the same
        // order as on the first step.
        super.onCreate(savedInstanceState);

        this.mobile = getIntent().getStringExtra("mobile");
        this.verifyCode = getIntent().getStringExtra("verifyCode");

        leftBtn = (Button) findViewById(R.id.leftBtn);
        titleTv = (TextView) findViewById(R.id.titleTv);
        rightBtn = (Button) findViewById(R.id.rightBtn);
        passwordEdt = (MyEditText) findViewById(R.id.passwordEdt);
        confirmPasswordEdt = (MyEditText) findViewById(R.id.confirmPasswordEdt);
        errorTipsTv = (TextView) findViewById(R.id.errorTipsTV);
        submitBtn = (Button) findViewById(R.id.submitBtn);
        helpTv = (TextView) findViewById(R.id.helpTv);

        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        helpTv.setOnClickListener(this);

        registerTextReceiver();
    }

    void showError(String message) {
        Logger.e(RegisterStep2Activity.TAG, "error=" + message);
        // The two-space prefix is always added, so clearing with showError("") leaves the view
        // holding two spaces.
        this.errorTipsTv.setText("  " + message);
    }

    public void onClick(View view) {
        if (super.filterClick(view)) {
            // Clears the previous error before any click is handled.
            showError("");
            if (view.getId() == R.id.leftBtn) {
                // Starts a fresh first-step screen and closes this one, so the number and code
                // typed there are not carried back.
                startActivity(new Intent(this, RegisterStep1Activity.class));
                finish();
            } else if (view.getId() == R.id.rightBtn) {
                goToLogin();
            } else if (view.getId() == R.id.helpTv) {
                Intent intent = new Intent(RegisterStep2Activity.this, WebActivity.class);
                intent.putExtra("title", "示例平台网络服务使用协议");
                intent.putExtra("url", "http://html.agreements.example/html5/app/serviceAgreement/app_agreemt_netsvc.html");
                startActivity(intent);
            } else if (view.getId() == R.id.submitBtn) {
                submitRegister();
            }
        }
    }

    private void goToLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    private void submitRegister() {
        String password = this.passwordEdt.getText().toString();
        String password2 = this.confirmPasswordEdt.getText().toString();
        // Rejects input when either field is shorter than six characters; for example, "12345"
        // shows "登陆密码必须是6位" and sends nothing.
        if ((password.length() < 6) || (password2.length() < 6)) {
            showError("登陆密码必须是6位");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showError("请输入6位数字密码");
            return;
        }
        if (TextUtils.isEmpty(password2)) {
            showError("请再次输入6位数字密码");
            return;
        }
        // Lengths alone are not enough; for example, "123456" and "123457" pass the length check
        // but stop here with the mismatch message.
        if (!password.equals(password2)) {
            showError("两次密码输入不一致");
            return;
        }
        showLoadingDialog();
        // The mobile number is passed twice, followed by the confirmed password, the code from
        // step 1 and an empty string; the loading dialog is shown first.
        net.register(this.mobile, this.mobile, password2, this.verifyCode, "", this.registerListener, this.registerErrorListener);
    }

    private void registerTextReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.mitatix.utils.broadcast.textChange");
        registerReceiver(this.textChangeReceiver, filter);
    }

    private void unregisterTextReceiver() {
        try {
            unregisterReceiver(this.textChangeReceiver);
            return;
        } catch (Exception e) {
        }
    }

    /**
     * Asks the application's activity manager to exit and then finishes this screen as well.
     */
    private void exitApp() {
        MyApplication.activityManager.exit();
        finish();
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        // Key code 4 is KEYCODE_BACK and action 0 is ACTION_DOWN; on the first press the whole app
        // exits instead of returning to step 1, and the event is consumed.
        if ((event.getKeyCode() == 4) && (event.getAction() == 0) && (event.getRepeatCount() == 0)) {
            exitApp();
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
        // Pairs with the registration in onCreate; unregisterTextReceiver swallows the exception
        // thrown when the receiver is not registered.
        unregisterTextReceiver();
        super.onDestroy();
    }

    /**
     * Sets or clears only the translucent-status bit and keeps the other window flags; onCreate
     * calls this only on API 19 or later.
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
