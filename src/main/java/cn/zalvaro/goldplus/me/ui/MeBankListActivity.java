/*
 * Holds the views for a bank name and a card number, and requests the user's bank card data once
 * when the screen is created. onCreate sets the translucent, tinted status bar, looks up those
 * views, and calls net.queryMyBankCard. bankListListener handles the reply and
 * bankListErrorListener handles a failure. Both listeners are built with this activity and can
 * reach its package-visible view fields. Only the back button gets a click listener.
 */
package cn.zalvaro.goldplus.me.ui;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.StatusBarHelper;

import org.json.JSONObject;

public class MeBankListActivity extends BaseActivity {
    static final String LOG_TAG = MeBankListActivity.class.getSimpleName();
    Button leftButton, rightButton;
    TextView titleText, bankNameText, bankNumText;
    /**
     * Created by the field initialisers before onCreate runs, so both listeners exist by the time
     * loadBankList sends the request.
     */
    Response.Listener<JSONObject> bankListListener = new BankListResponseListener(this);
    Response.ErrorListener bankListErrorListener = new BankListErrorListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.me_bank_list);
        // The translucent-status flag needs API 19, so older devices skip it and only get the
        // tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        StatusBarHelper statusBarHelper = new StatusBarHelper(this);
        statusBarHelper.setStatusBarTintEnabled(true);
        statusBarHelper.setNavigationBarTintEnabled(true);
        statusBarHelper.setTintColor(Color.parseColor("#FF9000"));
        super.onCreate(savedInstanceState);
        leftButton = (Button) findViewById(R.id.leftBtn);
        titleText = (TextView) findViewById(R.id.titleTv);
        rightButton = (Button) findViewById(R.id.rightBtn);
        bankNameText = (TextView) findViewById(R.id.me_with_draw_bankName);
        bankNumText = (TextView) findViewById(R.id.me_with_draw_bankNum);
        leftButton.setOnClickListener(this);
        loadBankList();
    }

    @Override
    public void onClick(View v) {
        if(super.filterClick(v)){
            if(v.getId() == R.id.leftBtn){
                finish();
            }
        }
    }

    private void loadBankList() {
        // Sent once per creation with no retry in this class. Unlike the bank-add screen, no
        // loading dialog is shown first.
        net.queryMyBankCard(bankListListener, bankListErrorListener);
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
     * Sets or clears only the translucent-status bit, leaving the other window flags unchanged. It
     * is only called with true.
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
