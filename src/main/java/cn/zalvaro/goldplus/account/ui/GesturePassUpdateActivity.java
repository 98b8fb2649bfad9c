/*
 * Lets the user draw a replacement gesture pattern on the same layout the create screen uses.
 * GesturePassUpdatePatternListener, built with this activity, works through the shared pattern
 * field, clearPatternDelayed, showToast and onUpdateSuccess, while clearRunnable resets the lock
 * view after a pause. onUpdateSuccess saves the new pattern through the application's lock pattern
 * utilities and returns to MainActivity; the left button leaves without saving.
 */
package cn.zalvaro.goldplus.account.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.zalvaro.goldplus.MainActivity;
import cn.zalvaro.goldplus.MyApplication;
import cn.zalvaro.goldplus.R;

import com.mitatix.utils.diy.ToastHelper;
import com.mitatix.utils.diy.lockpattern.LockPatternView;
import com.mitatix.utils.tools.AccountInfo;
import com.mitatix.utils.tools.StatusBarHelper;

import java.util.List;

public class GesturePassUpdateActivity extends Activity implements View.OnClickListener {

    protected TextView hintText;
    private Button leftButton;

    LockPatternView lockPatternView;
    private View[][] viewGrid = new View[3][3];
    /**
     * Pattern being set; onUpdateSuccess passes it to saveLockPattern.
     */
    protected List<LockPatternView.Cell> pattern = null;
    AccountInfo prefs;

    /**
     * Posted by clearPatternDelayed to reset the lock view after 500 ms.
     */
    Runnable clearRunnable = new GesturePassUpdateResetRunnable(this);
    protected LockPatternView.OnPatternListener patternListener = new GesturePassUpdatePatternListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the create layout, so the view ids below match GesturePassCreateActivity.
        setContentView(R.layout.gesturepassword_create);
        if(Build.VERSION.SDK_INT >= 19){
            setStatusBarTranslucent(true);
        }
        StatusBarHelper statusBarHelper = new StatusBarHelper(this);
        statusBarHelper.setStatusBarTintEnabled(true);
        statusBarHelper.setNavigationBarTintEnabled(true);
        statusBarHelper.setTintColor(Color.parseColor("#FF9000"));
        prefs = new AccountInfo(this);

        hintText = (TextView) findViewById(R.id.gesturepwd_create_text);

        lockPatternView = (LockPatternView) findViewById(R.id.gesturepwd_create_lockview);
        lockPatternView.setOnPatternListener(patternListener);
        lockPatternView.setTactileFeedbackEnabled(true);

        leftButton = (Button) findViewById(R.id.leftBtn);
        leftButton.setOnClickListener(this);
    }

    /**
     * Blocks input and replaces any pending reset, so only one reset runs, 500 ms after the latest
     * call.
     */
    final void clearPatternDelayed() {
        lockPatternView.disableInput();
        lockPatternView.removeCallbacks(clearRunnable);
        lockPatternView.postDelayed(clearRunnable, 500);
    }

    /**
     * Marks gesture enabled, stores the pattern, then returns to MainActivity.
     */
    final void onUpdateSuccess() {
        prefs.setGestureEnabled(true);
        MyApplication.getInstance().getLockPatternUtils().saveLockPattern(pattern);
        Intent intent = new Intent(GesturePassUpdateActivity.this, MainActivity.class);
        // CLEAR_TOP closes anything stacked above an existing MainActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    void showToast(String msg){
        ToastHelper.makeText(this, msg, 4000).setAnimationStyle(R.style.toast_anim).show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Leaves without saving; the previously stored pattern stays in place.
        if (id == R.id.leftBtn) {
            finish();
        }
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
