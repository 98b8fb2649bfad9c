/*
 * Gesture unlock screen shown when the user returns after being away; the static unlockIfAway
 * decides whether to open it from MyApplication.lastPauseTime, which this and the other account
 * screens stamp in onPause. The pattern listener and the reset and lockout runnables are built
 * with this activity and work through its package fields (errorCount, countDownTimer, handler) and
 * its callbacks showError, showToast, onLoginSuccess and exitApp. On success the need-unlock flag
 * is cleared, a login-success broadcast goes out, and the user is sent back to the activity they
 * left. A screen-state receiver lives from onCreate to onDestroy, which also cancels any running
 * countdown.
 */
package cn.zalvaro.goldplus.account.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalvaro.goldplus.MainActivity;
import cn.zalvaro.goldplus.MyApplication;
import cn.zalvaro.goldplus.R;

import com.mitatix.utils.api.ApiClient;
import com.mitatix.utils.broadcast.MyBroadcast;
import com.mitatix.utils.diy.ToastHelper;
import com.mitatix.utils.diy.lockpattern.LockPatternView;
import com.mitatix.utils.tools.AccountInfo;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.PhoneUtils;
import com.mitatix.utils.tools.StatusBarHelper;

import java.util.List;

public class GesturePassUnlockActivity extends Activity {

    static final String TAG = GesturePassUnlockActivity.class.getSimpleName();
    /** 离开应用超过此时长（毫秒）后回来，需手势解锁 */
    static final long UNLOCK_AFTER = 5 * 60 * 1000L;
    LockPatternView lockPatternView;
    /**
     * Shared counter for the helper objects built with this activity; starts at 0 for each new
     * instance.
     */
    int errorCount = 0;
    /**
     * Null until a countdown is started; onDestroy cancels it only when set.
     */
    CountDownTimer countDownTimer = null;
    /**
     * Created during field initialisation, so it posts to the thread that constructs the activity,
     * the main thread.
     */
    Handler handler = new Handler();
    Runnable clearErrorRunnable = new GesturePassUnlockResetRunnable(this);
    protected LockPatternView.OnPatternListener patternListener = new GesturePassUnlockPatternListener(this);
    Runnable lockoutRunnable = new GesturePassUnlockLockoutRunnable(this);
    AccountInfo prefs;
    protected ApiClient loginService;
    TextView otherText;
    private TextView userNameText;
    private TextView errorText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.e(TAG, "oncreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gesturepassword_unlock);
        if(Build.VERSION.SDK_INT >= 19){
            setStatusBarTranslucent(true);
        }
        StatusBarHelper statusBarHelper = new StatusBarHelper(this);
        statusBarHelper.setStatusBarTintEnabled(true);
        statusBarHelper.setNavigationBarTintEnabled(true);
        statusBarHelper.setTintColor(Color.parseColor("#ffb658"));

        prefs = new AccountInfo(this);

        loginService = new ApiClient(this);

        userNameText = (TextView) findViewById(R.id.gesturepwd_unlock_text);
        errorText = (TextView) findViewById(R.id.gesturepwd_unlock_error_text);

        lockPatternView = (LockPatternView) findViewById(R.id.gesturepwd_unlock_lockview);
        lockPatternView.setOnPatternListener(patternListener);
        lockPatternView.setTactileFeedbackEnabled(true);

        otherText = (TextView) findViewById(R.id.gesturepwd_unlock_other);
        otherText.setOnClickListener(new GesturePassUnlockLoginClickListener(this));
        if(prefs.getUser() != null && !TextUtils.isEmpty(prefs.getUser().getUsername())){
            // The username is formatted and split on spaces, and groups 0 and 2 are shown around a
            // mask, so a formatted "138 0000 0000" would display as "138 **** 0000"; this needs at
            // least three groups.
            String[] mobile = PhoneUtils.formatMobile(prefs.getUser().getUsername()).split(" ");
            userNameText.setText(mobile[0] + " **** " + mobile[2]);
        }
        // Registered for the life of the activity; unregisterScreenReceiver in onDestroy is the
        // matching call.
        registerScreenReceiver();
    }

    /**
     * An empty message hides the error line with INVISIBLE, which keeps its layout space so the
     * lock view does not shift.
     */
    final void showError(String msg, int color) {
        errorText.setText(msg);
        errorText.setTextColor(color);
        if(TextUtils.isEmpty(msg)){
            errorText.setVisibility(View.INVISIBLE);
        }else{
            errorText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Need-unlock is cleared and the broadcast sent before navigation, so screens woken by the
     * broadcast already see the unlocked state.
     */
    final void onLoginSuccess() {
        Logger.e(TAG, "loginSuccess");
        prefs.setNeedUnlock(false);
        MyBroadcast.sendLoginSuccessBroadcast(this);
        try {
            ActivityManager mAM = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);//得到系统Activity的管理器
            List<ActivityManager.RunningTaskInfo> rti = mAM.getRunningTasks(20);
            for (ActivityManager.RunningTaskInfo runningTaskInfo : rti) {
                String baseName = runningTaskInfo.baseActivity.getClassName();//栈底Activity的类名
                // For a task rooted at MainActivity, its top activity is restarted unless that top
                // is this unlock screen, in which case finishing alone reveals what lies below.
                if (baseName.contains("cn.zalvaro.goldplus.MainActivity")) {
                    Intent intent = new Intent();
                    String topName = runningTaskInfo.topActivity.getClassName();//栈顶Activity的类名
                    if (!TextUtils.equals(this.getClass().getName(), topName)) {
                        intent.setClassName(this, topName);
                        startActivity(intent);
                    }
                    finish();
                    return;
                }else if((baseName.contains("cn.zalvaro.goldplus"))&&(!TextUtils.equals(this.getClass().getName(), baseName))){
                    Intent intent = new Intent();
                    intent.setClassName(this, baseName);
                    startActivity(intent);
                    finish();
                    return;
                }
            }
        } catch (Exception e) {
            // Any exception while reading tasks falls through to the MainActivity fallback below.
            e.printStackTrace();
        }
        // Fallback when no listed task matched: MainActivity with CLEAR_TOP.
        Intent intent = new Intent(GesturePassUnlockActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


    /**
     * Receives screen on/off, user-present and close-system-dialog broadcasts while this screen
     * exists.
     */
    private BroadcastReceiver screenReceiver = new GesturePassUnlockScreenReceiver(this);

    private void registerScreenReceiver() {
        IntentFilter screenFilter = new IntentFilter();
        screenFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        screenFilter.addAction(Intent.ACTION_USER_PRESENT);
        screenFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(screenReceiver, screenFilter);
    }

    private void unregisterScreenReceiver() {
        Logger.e(TAG, "unRegisterBroadcastReciver");
        // Exceptions here, such as the receiver already being unregistered, are ignored so
        // onDestroy always completes.
        try {
            unregisterReceiver(screenReceiver);
        } catch (Exception e) {
        }
    }

    void showToast(String msg){
        ToastHelper.makeText(this, msg, 2000).setAnimationStyle(R.style.toast_anim).show();
    }

    /**
     * 退出应用
     */
    final void exitApp() {
        Logger.e(TAG, "exit");
        // Need-unlock is cleared before the app's activities are closed.
        prefs.setNeedUnlock(false);
        MyApplication.activityManager.exit();
        finish();
    }

    /**
     * 重写返回键
     */
    private long lastBackTime = 0l;
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Same double-press rule as the create screen: a second back press within 2000 ms of the
        // hint exits, a later one shows the hint again.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK&& event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            if(System.currentTimeMillis() - lastBackTime > 2000L){
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackTime = System.currentTimeMillis();
            }else{
                exitApp();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Feeds the away-time check in unlockIfAway.
        MyApplication.lastPauseTime = System.currentTimeMillis();
    }

    /**
     * Opens the unlock screen when the app comes back (or starts) after a pause longer than
     * UNLOCK_AFTER while logged in with a gesture set.
     */
    public static void unlockIfAway(Activity from) {
        // All three conditions must hold: logged in, gesture set, and more than UNLOCK_AFTER
        // (300000 ms) since the last pause; e.g. back after 299000 ms does nothing, after 301000
        // ms the screen opens.
        AccountInfo account = new AccountInfo(from);
        if (account.isLoggedIn() && account.isGestureSet()
                && System.currentTimeMillis() - MyApplication.lastPauseTime > UNLOCK_AFTER) {
            // Need-unlock is set before the screen starts, and only onLoginSuccess or exitApp
            // clear it here.
            account.setNeedUnlock(true);
            from.startActivity(new Intent(from, GesturePassUnlockActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        unregisterScreenReceiver();
        // Stops the countdown so its callbacks do not run on a destroyed activity.
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setStatusBarTranslucent(boolean on) {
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
