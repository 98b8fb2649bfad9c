/*
 * Collects a real name and an ID card number, checks them on the device, and passes them to the
 * bank-card screen. onCreate reads the optional Flag extra, and only when it is non-null also
 * reads bean and activeAmount. When a name2 extra is present it refills both fields from name2 and
 * ID2. Submit runs the checks in order, and on success forwards everything to MeBankAddActivity
 * and finishes. A text-change receiver is registered in onCreate and unregistered in onDestroy.
 */
package cn.zalvaro.goldplus.me.ui;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.bean.Me;

import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.MyEditText;
import com.mitatix.utils.tools.IdCardUtils;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.PhoneUtils;
import com.mitatix.utils.tools.StatusBarHelper;

public class MeAuthenticationActivity extends BaseActivity {
    private static final String LOG_TAG = MeAuthenticationActivity.class.getSimpleName();

    Button leftButton, rightButton, submitButton;
    TextView titleText, errorTipsText;
    MyEditText realNameEdit, idCardEdit;
    /**
     * Built with this activity. It only hears the text-change action between registerAuthBroadcast
     * in onCreate and unregisterAuthBroadcast in onDestroy.
     */
    BroadcastReceiver authReceiver = new MeAuthenticationTextChangeReceiver(this);
    /**
     * Caller-supplied marker that is passed on unchanged. When it is null, bean and activeAmount
     * are neither read nor forwarded.
     */
    private String flag;
    private Me bean;
    /**
     * Stays 0.0 when no Flag is given, and is also 0.0 when a flagged intent lacks the extra.
     */
    private double activeAmount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.me_authentication);
        super.onCreate(savedInstanceState);
        // The translucent-status flag exists from API 19, so older devices skip it. The tint
        // helper below still runs on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        StatusBarHelper statusBarHelper = new StatusBarHelper(this);
        statusBarHelper.setStatusBarTintEnabled(true);
        statusBarHelper.setNavigationBarTintEnabled(true);
        statusBarHelper.setTintColor(Color.parseColor("#FF9000"));

        flag = getIntent().getStringExtra("Flag");
        if (flag != null){
            // Reads the Me object stored under key bean; it is only read when Flag is set.
            bean = (Me) getIntent().getExtras().getSerializable("bean");
            activeAmount = getIntent().getDoubleExtra("activeAmount", 0.0);
        }
        leftButton = (Button) findViewById(R.id.leftBtn);
        titleText = (TextView) findViewById(R.id.titleTv);
        rightButton = (Button) findViewById(R.id.rightBtn);
        realNameEdit = (MyEditText) findViewById(R.id.realNameEdt);
        idCardEdit = (MyEditText) findViewById(R.id.idCardEdt);

        //从绑卡界面返回时回填姓名和身份证号
        if(getIntent().getStringExtra("name2") != null){
            String name2 = getIntent().getStringExtra("name2");
            String id2 = getIntent().getStringExtra("ID2");
            realNameEdit.setText(name2);
            idCardEdit.setText(id2);
        }
        errorTipsText = (TextView) findViewById(R.id.errorTipsTV);
        submitButton = (Button) findViewById(R.id.submitBtn);
        leftButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // Paired with unregisterAuthBroadcast in onDestroy, so the receiver lives exactly as long
        // as this activity instance.
        registerAuthBroadcast();
    }

    @Override
    public void onClick(View v) {
        // A click is handled only when the base class's filterClick returns true.
        if(super.filterClick(v)){
            // Clears any earlier error first, so a stale message never stays on screen after a new
            // click.
            showError("");
            if(v.getId() == R.id.leftBtn){
                finish();

            }else if(v.getId() == R.id.submitBtn){
                submitInfo();
            }
        }
    }

    private void showError(String error) {
        errorTipsText.setText(error);
    }

    /**
     * The checks stop at the first failure, in this order: empty name, name containing a digit,
     * empty ID, then an ID rejected by IdCardUtils. For example, a name with a digit plus an empty
     * ID shows only the digit message. Only when every check passes does it open MeBankAddActivity
     * and finish this screen.
     */
    private void submitInfo() {
        String realName = realNameEdit.getText().toString();
        String idCardNo = idCardEdit.getText().toString();

        if(TextUtils.isEmpty(realName))
            showError("请输入真实姓名");
        else if(PhoneUtils.containsDigit(realName))
            showError("姓名不能包含数字");
        else if(TextUtils.isEmpty(idCardNo))
            showError("请输入身份证号");
        else if(!IdCardUtils.isValidIdCard(idCardNo))
            showError("请输入有效身份证号");
        else {
            Intent intent = new Intent(MeAuthenticationActivity.this, MeBankAddActivity.class);
            intent.putExtra("name", realName);
            intent.putExtra("idCardNo", idCardNo);
            // Flag is put even when null, so the next screen sees the same null and skips its own
            // bean read.
            intent.putExtra("Flag", flag);
            if (flag != null){
                intent.putExtra("activeAmount", activeAmount);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                intent.putExtras(bundle);
            }
            startActivity(intent);
            // Finishing removes this screen from the back stack; MeBankAddActivity's back button
            // starts a fresh instance with name2 and ID2 instead.
            finish();
        }
    }

    private void registerAuthBroadcast() {
        Logger.e(LOG_TAG, "registerBroadcastReciver");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.mitatix.utils.broadcast.textChange");
        registerReceiver(authReceiver, intentFilter);
    }

    /**
     * Any exception from unregistering is swallowed, so onDestroy always goes on to
     * super.onDestroy().
     */
    private void unregisterAuthBroadcast() {
        Logger.e(LOG_TAG, "unRegisterBroadcastReciver");
        try{
            unregisterReceiver(authReceiver);
        }catch(Exception e){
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
        unregisterAuthBroadcast();
        super.onDestroy();
    }

    /**
     * Sets or clears only the translucent-status bit and leaves the other window flags as they
     * were. In this class it is only called with true.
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
