/*
 * Shows the result screen and decides where its confirm button leads. It reads Flag, and for a
 * non-null flag also bean and activeAmount, the same way the earlier screens pass them on. Confirm
 * opens MeActiveWithDrawActivity with activeAmount and bean only when Flag equals
 * MeAssetsActivity. Any other value, including null, just closes the screen, as the back button
 * does.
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
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.bean.Me;

import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.StatusBarHelper;

public class MeAuthenticationResultActivity extends BaseActivity {
    private static final String LOG_TAG = MeAuthenticationResultActivity.class.getSimpleName();
    Button leftButton;
    TextView titleText;
    private String flag;
    private Me bean;
    private double activeAmount;
    private Button submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.me_authentication_result);
        // Translucency is applied only from API 19, while the status and navigation bar tint is
        // set on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        StatusBarHelper statusBarHelper = new StatusBarHelper(this);
        statusBarHelper.setStatusBarTintEnabled(true);
        statusBarHelper.setNavigationBarTintEnabled(true);
        statusBarHelper.setTintColor(Color.parseColor("#FF9000"));
        super.onCreate(savedInstanceState);

        flag = getIntent().getStringExtra("Flag");
        if (flag != null){
            bean = (Me) getIntent().getExtras().getSerializable("bean");
            // Defaults to 0.0 when absent, and that is the amount the withdraw screen then
            // receives.
            activeAmount = getIntent().getDoubleExtra("activeAmount", 0.0);
        }
        leftButton = (Button) findViewById(R.id.leftBtn);
        titleText = (TextView) findViewById(R.id.titleTv);
        submitButton = (Button) findViewById(R.id.submitButton);

        submitButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ignores clicks unless the base class's filterClick lets them through.
        if(super.filterClick(v)){
            if(v.getId() == R.id.leftBtn){
                finish();

            }else if(v.getId() == R.id.submitButton){
                // Putting the constant first means a null flag takes the else branch instead of
                // throwing.
                if ("MeAssetsActivity".equals(flag)){
                    Intent intent = new Intent(this, MeActiveWithDrawActivity.class);
                    intent.putExtra("activeAmount", activeAmount);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // Finishing here keeps the result screen from reappearing when the user leaves
                    // the withdraw screen.
                    finish();
                }else {
                    finish();
                }
            }
        }
    }


    @Override
    public void onStart() {
        Logger.e(LOG_TAG, "onStart");
        super.onStart();
    }

    @Override
    protected void onResume() {
        Logger.e(LOG_TAG, "onResume");
        super.onResume();
    }

    @Override
    protected void onPause() {
        Logger.e(LOG_TAG, "onPause");
        super.onPause();
    }

    @Override
    public void onStop() {
        Logger.e(LOG_TAG, "onStop");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Logger.e(LOG_TAG, "onDestroy");
        super.onDestroy();
    }

    /**
     * Toggles only the translucent-status bit: OR to set it, AND with its complement to clear it.
     * It is only called with true.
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
