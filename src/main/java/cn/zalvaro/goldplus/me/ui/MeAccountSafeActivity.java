/*
 * Shows the account-security screen. onCreate makes the status bar translucent and tinted, then
 * binds the back button and three rows to onClick. onClick sends each row to its own screen: the
 * gesture and login-password rows open their update activities, and the safety row opens
 * WebActivity with a title and a url extra. The lifecycle overrides only log and then call the
 * superclass.
 */
package cn.zalvaro.goldplus.me.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.account.ui.GesturePassUpdateActivity;
import cn.zalvaro.goldplus.account.ui.LoginPassUpdateActivity;

import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.StatusBarHelper;

public class MeAccountSafeActivity extends BaseActivity {
    /**
     * The simple class name is the tag for every lifecycle log line in this class.
     */
    private static final String TAG = MeAccountSafeActivity.class.getSimpleName();

    Button leftBtn;
    Button rightBtn;
    TextView titleTv;
    RelativeLayout gestureRl;
    RelativeLayout loginPassRl;
    RelativeLayout safeInstruct;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Layout and window setup run before super.onCreate, so the status bar settings are
        // already on the window when BaseActivity's own creation runs.
        setContentView(R.layout.account_safe);

        /**
         * 判断版本是否大于4.4，若是，则支持Translucent属性的设置。
         */
        if(Build.VERSION.SDK_INT >= 19){
            setTranslucentStatus(true);
        }

        StatusBarHelper mStatusBarHelper = new StatusBarHelper(this);
        mStatusBarHelper.setStatusBarTranslucent(true);
        mStatusBarHelper.setStatusBarDarkMode(true);
        // parseColor takes a hex colour string and throws IllegalArgumentException on a malformed
        // one, so this literal must stay a valid colour.
        mStatusBarHelper.setStatusBarTintColor(Color.parseColor("#FF9000"));

        super.onCreate(savedInstanceState);

        leftBtn = (Button) findViewById(R.id.leftBtn);
        titleTv = (TextView) findViewById(R.id.titleTv);
        rightBtn = (Button) findViewById(R.id.rightBtn);
        gestureRl = (RelativeLayout) findViewById(R.id.gestureRl);
        loginPassRl = (RelativeLayout) findViewById(R.id.loginPassRl);
        safeInstruct = (RelativeLayout) findViewById(R.id.safeInstruct);

        // rightBtn and titleTv are looked up but get no listener, so only these four views ever
        // reach onClick.
        leftBtn.setOnClickListener(this);
        gestureRl.setOnClickListener(this);
        loginPassRl.setOnClickListener(this);
        safeInstruct.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // When filterClick returns false the click is dropped before any navigation happens.
        if (!super.filterClick(v)) return;

        if(v.getId() == R.id.leftBtn) {
            finish();
        } else if (v.getId() == R.id.gestureRl) {
            Intent intent = new Intent(this, GesturePassUpdateActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.loginPassRl) {
            Intent intent = new Intent(this, LoginPassUpdateActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.safeInstruct) {
            Intent intent = new Intent(this, WebActivity.class);
            // WebActivity gets the page title and the address to load from these two extras.
            intent.putExtra("title","安全保障");
            intent.putExtra("url", "http://www.wealth-app.example/site/help/6/v?isMobile=true");
            startActivity(intent);
        }
    }

    @Override
    public void onStart() {
        Logger.e(TAG, "onStart");
        super.onStart();
    }

    @Override
    protected void onResume() {
        Logger.e(TAG, "onResume");
        super.onResume();
    }

    @Override
    protected void onPause() {
        Logger.e(TAG, "onPause");
        super.onPause();
    }

    @Override
    public void onStop() {
        Logger.e(TAG, "onStop");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Logger.e(TAG, "onDestroy");
        super.onDestroy();
    }

    /**
     * 设置状态栏透明
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Only the translucent bit changes. With flags 0001 and bits 0100, on gives 0101 and off
        // gives 0001, so other window flags keep their values.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // Changes made to winParams take effect only once they are written back through
        // setAttributes.
        win.setAttributes(winParams);
    }
}
