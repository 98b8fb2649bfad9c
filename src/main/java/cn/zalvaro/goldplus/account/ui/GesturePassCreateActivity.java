/*
 * Lets a freshly logged-in user draw and save a gesture lock pattern, after a dialog asks whether
 * to set one up or skip. The lock view reports drawn patterns to GesturePassCreatePatternListener,
 * which is built with this activity and works through the shared pattern field,
 * clearPatternDelayed, showToast and finishSetup. clearRunnable is posted on the lock view to
 * reset it after a short pause. finishSetup saves the pattern through the application's lock
 * pattern utilities, then routes the user back into the app. onPause stamps
 * MyApplication.lastPauseTime, which the unlock screen compares against to decide when to ask for
 * the gesture again.
 */
package cn.zalvaro.goldplus.account.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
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

import cn.zalvaro.goldplus.MainActivity;
import cn.zalvaro.goldplus.MyApplication;
import cn.zalvaro.goldplus.R;

import com.mitatix.utils.diy.ToastHelper;
import com.mitatix.utils.diy.TripleButtonDialog;
import com.mitatix.utils.diy.lockpattern.LockPatternView;
import com.mitatix.utils.tools.AccountInfo;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.StatusBarHelper;

import java.util.List;

/**
 * 手势密码创建
 */
public class GesturePassCreateActivity extends Activity implements View.OnClickListener {
    
    private static final String TAG = GesturePassCreateActivity.class
            .getSimpleName();
    protected TextView hintText;
    TextView subText;
    Button leftButton;
    Button rightButton;
    LockPatternView lockPatternView;
    private View[][] viewGrid = new View[3][3];
    /**
     * Pattern being created; resetPattern clears it and sets it back to null, and finishSetup
     * passes it to saveLockPattern.
     */
    protected List<LockPatternView.Cell> pattern = null;
    /**
     * Posted by clearPatternDelayed to reset the lock view after 500 ms.
     */
    Runnable clearRunnable = new GesturePassCreateResetRunnable(this);
    protected LockPatternView.OnPatternListener patternListener = new GesturePassCreatePatternListener(this);
    AccountInfo prefs;
    /**
     * Value of the "flag" extra; "findPw" (passed on by LoginActivity) makes finishSetup go
     * straight to MainActivity instead of searching the running tasks.
     */
    String flag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gesturepassword_create);
        // FLAG_TRANSLUCENT_STATUS exists only from API 19 (KitKat), so older devices keep an
        // opaque status bar; StatusBarHelper then paints the tint behind it.
        if(Build.VERSION.SDK_INT >= 19){
            setStatusBarTranslucent(true);
        }

        StatusBarHelper statusBarHelper = new StatusBarHelper(this);
        statusBarHelper.setStatusBarTintEnabled(true);
        statusBarHelper.setNavigationBarTintEnabled(true);
        statusBarHelper.setTintColor(Color.parseColor("#FF9000"));

        flag = getIntent().getStringExtra("flag");

        prefs = new AccountInfo(this);

        rightButton = (Button) findViewById(R.id.rightBtn);
        rightButton.setOnClickListener(this);

        hintText = (TextView) findViewById(R.id.gesturepwd_create_text);
        subText = (TextView) findViewById(R.id.gesturepwd_create_text2);

        leftButton = (Button) findViewById(R.id.leftBtn);
        // The left button starts hidden, so its click path to MainActivity is only reachable once
        // something makes it visible.
        leftButton.setVisibility(View.INVISIBLE);
        leftButton.setOnClickListener(this);

        lockPatternView = (LockPatternView) findViewById(R.id.gesturepwd_create_lockview);
        lockPatternView.setOnPatternListener(patternListener);
        lockPatternView.setTactileFeedbackEnabled(true);

        hintText.setText("为了保护您的账户安全,请输入手势密码");
        // The dialog opens as soon as the screen is created, on top of the lock view, so the user
        // first chooses between skipping and setting a gesture.
        showSkipDialog();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Left button leaves to MainActivity without saving a pattern.
        if (id == R.id.leftBtn) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else if (id == R.id.rightBtn) {
            MyApplication.getInstance().getLockPatternUtils().clearLock();
            prefs.setGestureEnabled(true);
            subText.setVisibility(View.INVISIBLE);
            resetPattern();
        }
    }

    /**
     * Also re-enables input, which clearPatternDelayed disables, and hides the restart button
     * until it is needed again.
     */
    private void resetPattern() {
        pattern.clear();
        pattern = null;
        rightButton.setVisibility(View.INVISIBLE);
        hintText.setText("请输入手势密码");
        lockPatternView.clearPattern();
        lockPatternView.enableInput();
    }

    /**
     * 询问是否设置手势密码
     */
    public void showSkipDialog() {
        TripleButtonDialog.TripleButtonDialogBuilder builder = new TripleButtonDialog.TripleButtonDialogBuilder(this);
        builder.setMessage("您是否需要设置手势密码？");
        builder.setPositiveButton("跳过", new GesturePassCreateDoneClickListener(this));
        builder.setNegativeButton("去设置", new GesturePassCreateOkClickListener(this));
        builder.create().show();
    }

    /**
     * Input is blocked while the drawn pattern stays on screen; any pending clear is removed first
     * so repeated calls never stack runnables, leaving exactly one reset 500 ms after the latest
     * call.
     */
    final void clearPatternDelayed() {
        lockPatternView.disableInput();
        lockPatternView.removeCallbacks(clearRunnable);
        lockPatternView.postDelayed(clearRunnable, 500);
    }

    /**
     * Marks gesture enabled before saving, then chooses the next screen: MainActivity for the
     * "findPw" flow, otherwise the top activity of a task rooted at MainActivity, and MainActivity
     * with CLEAR_TOP when no such task is found.
     */
    final void finishSetup() {
        prefs.setGestureEnabled(true);
        MyApplication.getInstance().getLockPatternUtils().saveLockPattern(pattern);
        if(TextUtils.equals(flag, "findPw")){
            Intent intent = new Intent(GesturePassCreateActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }else{
            try {
                ActivityManager mAM = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);//得到系统Activity的管理器
                // Only the 20 most recent tasks are examined.
                List<ActivityManager.RunningTaskInfo> rti = mAM.getRunningTasks(20);
                for (ActivityManager.RunningTaskInfo runningTaskInfo : rti) {
                    String baseName = runningTaskInfo.baseActivity.getClassName();//栈底Activity的类名
                    if (baseName.contains("cn.zalvaro.goldplus.MainActivity")) {
                        // When this screen is itself the task's top, MainActivity is opened below
                        // instead. Need-unlock is cleared first.
                        if(TextUtils.equals(GesturePassCreateActivity.class.getName(), runningTaskInfo.topActivity.getClassName())){
                            prefs.setNeedUnlock(false);
                            break;
                        }
                        // Otherwise the activity currently on top of that task is reopened by
                        // class name, so the user lands where they were before this screen, and
                        // the method returns early.
                        Intent intent = new Intent();
                        String topName = runningTaskInfo.topActivity.getClassName();//栈顶Activity的类名
                        intent.setClassName(this, topName);
                        startActivity(intent);
                        finish();
                        return;
                    }
                }
            } catch (Exception e) {
                // Any exception while reading the task list falls through to the MainActivity
                // fallback below.
                e.printStackTrace();
            }
            // Reached after the break above, when no listed task is based on MainActivity, or
            // after an exception; CLEAR_TOP closes anything stacked above an existing
            // MainActivity.
            Intent intent2 = new Intent(this, MainActivity.class);
            intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent2);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stored as the moment the user left; GesturePassUnlockActivity.unlockIfAway measures time
        // away from it.
        MyApplication.lastPauseTime = System.currentTimeMillis();
    }

    void showToast(String msg){
        // Custom toast kept on screen for 4000 ms with the app's toast animation.
        ToastHelper.makeText(this, msg, 4000).setAnimationStyle(R.style.toast_anim).show();
    }

    /**
     * 退出应用
     */
    private void exitApp() {
        Logger.e(TAG, "exit");
        // Closes the app's tracked activities through the application's activity manager, then
        // this one.
        MyApplication.activityManager.exit();
        finish();
    }

    /**
     * 重写返回键
     */
    private long lastBackTime = 0l;
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first down event of a back press is handled; key-up and auto-repeat events go
        // to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK&& event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            // Double press to exit: with the hint shown at t=10000 ms, a second press at 11500
            // (1500 ms later) exits, while one at 12500 (2500 ms later) shows the hint again and
            // restarts the window.
            if(System.currentTimeMillis() - lastBackTime > 2000L){
                showToast("再按一次退出程序");
                lastBackTime = System.currentTimeMillis();
            }else{
                exitApp();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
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
