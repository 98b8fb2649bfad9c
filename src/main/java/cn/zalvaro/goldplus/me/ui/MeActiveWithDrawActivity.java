/*
 * Withdraws money from the active balance. It receives a Me bean and the withdrawable amount
 * through the intent, and requests the user's bank card with queryMyBankCard. Card data arrives
 * through MeActiveWithDrawResponseListener and failures through MeActiveWithDrawErrorListener.
 * MeActiveWithDrawAmountWatcher sees every edit of the amount field. On submit the typed amount is
 * checked against fixed limits and activeAmount, and a valid amount opens WithdrawDialog with that
 * amount and the user's mobile number.
 */
package cn.zalvaro.goldplus.me.ui;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.bean.Me;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.MyEditText;
import com.mitatix.utils.diy.ToastHelper;
import com.mitatix.utils.diy.withdraw.dialog.WithdrawDialog;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.NumberUtils;

import org.json.JSONObject;

public class MeActiveWithDrawActivity extends BaseActivity {
    static final String TAG = MeActiveWithDrawActivity.class.getSimpleName();

    Button backBtn;
    Button submitBtn;
    TextView bankNameTv;
    TextView bankNumTv;
    TextView userNameTv;
    MyEditText withDrawAmountEt;
    TextView errorTipsTv;
    TextView cardNoTv;
    LinearLayout cardInfoLayout;
    private String name;
    double activeAmount;
    int selectedPosition;
    WithdrawDialog withdrawDialog;
    private String amount;

    private Me me;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before setContentView, so the soft keyboard stays hidden when the screen opens even
        // if the amount field takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.me_active_with_draw);
        super.onCreate(savedInstanceState);
        // The intent must carry extras holding a Serializable Me under bean, or this line fails.
        // me is needed later for the dialog's mobile number.
        me = (Me)getIntent().getExtras().getSerializable("bean");
        activeAmount = getIntent().getDoubleExtra("activeAmount", 0);
        initViews();
        requestData();
    }

    private void initViews() {
        // name is read from the intent here, separately from the extras read in onCreate.
        name = getIntent().getStringExtra("name");
        backBtn = (Button) findViewById(R.id.backBtn);
        submitBtn = (Button) findViewById(R.id.submitBtn);
        bankNameTv = (TextView) findViewById(R.id.me_with_draw_bankName);
        bankNumTv = (TextView) findViewById(R.id.me_with_draw_bankNum);
        userNameTv = (TextView) findViewById(R.id.me_with_draw_userName);
        withDrawAmountEt = (MyEditText) findViewById(R.id.withDrawAmount);

        // The hint shows the same activeAmount that onClick uses as the upper limit, so the limit
        // shown and the limit checked always match.
        withDrawAmountEt.setHint("最多可提现" + NumberUtils.formatAmount(activeAmount + "") + "元");

        errorTipsTv = (TextView) findViewById(R.id.errorTipsTV) ;
        cardNoTv = (TextView) findViewById(R.id.cardNoTV);
        cardInfoLayout = (LinearLayout) findViewById(R.id.cardInfoLay);
        submitBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        withDrawAmountEt.addTextChangedListener(new MeActiveWithDrawAmountWatcher(this));
    }

    /**
     * Both listeners are created during construction and hold this activity, so responses can
     * update its views.
     */
    Response.Listener<JSONObject> responseListener = new MeActiveWithDrawResponseListener(this);
    Response.ErrorListener errorListener = new MeActiveWithDrawErrorListener(this);
    private void requestData() {
        showLoadingDialog();
        net.queryMyBankCard(responseListener, errorListener);

    }

    @Override
    public void showToast(String msg) {
        // Replaces the base toast with ToastHelper, passing 2000 as the duration and the app's
        // toast animation style. Every validation message below goes through this method.
        ToastHelper.makeText(this, msg, 2000)
                .setAnimationStyle(R.style.toast_anim)
                .show();
    }

    @Override
    public void onClick(View v) {
        if (!super.filterClick(v)) return;
        if (v.getId() == R.id.backBtn) {
            finish();
        } else if (v.getId() == R.id.submitBtn) {
            // amount is kept in a field because showWithdrawDialog reads it after validation.
            amount = withDrawAmountEt.getText().toString();
            // Checks run in order and stop at the first match: a lone dot, then empty or zero,
            // then below 0.01, then above activeAmount. With activeAmount 100, "0.005" fails the
            // minimum, "150" fails the limit, and "50" opens the dialog.
            if (amount.equals(".")) {
                showToast("请输入正确的数字格式");

            } else if(amount.equals("") || NumberUtils.toDouble(amount) == 0) {
                showToast("请输入您要提现的金额");
            } else if (NumberUtils.toDouble(amount) < 0.01) {
                showToast("最少提现0.01元");
            } else if (NumberUtils.toDouble(amount) > activeAmount) { //超过可提现金额
                showToast("输入的金额大于可提现金额");
            } else {
                showWithdrawDialog();
            }
        }
    }
    private void showWithdrawDialog() {
        // A new dialog is built on every valid submit. me.getMobile() depends on the bean read in
        // onCreate.
        withdrawDialog = new WithdrawDialog(this, R.style.mystyle, R.layout.customdialog,
                amount, me.getMobile());
        withdrawDialog.show();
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
}
