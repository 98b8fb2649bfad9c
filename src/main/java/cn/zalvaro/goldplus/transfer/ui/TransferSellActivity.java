/*
 * Confirms a sell order for a transfer before it is sent. onCreate tints the status bar, then
 * initViews finds the views and initData reads the extras passed by the input dialog, computes the
 * order amounts and writes them into those views, so initViews has to run first. The amounts are
 * kept as strings and sent unchanged by submitAffirm through createAttornOrder, whose answer goes
 * to the listeners built with this activity. The confirm button only submits when the "attorn"
 * extra equals "A1"; the other clickable areas open the counterparty list, the service agreement
 * page, or close the screen.
 */
package cn.zalvaro.goldplus.transfer.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalvaro.goldplus.MyApplication;
import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.ui.WebActivity;

import com.android.volley.Response;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.NumberUtils;
import com.mitatix.utils.tools.StatusBarHelper;

import org.json.JSONObject;

/**
 * 我要卖出确认页面
 */
public class TransferSellActivity extends BaseActivity {
    static final String TAG = TransferSellActivity.class.getSimpleName();
    private CheckBox checkBoxOne;
    private CheckBox checkBoxTwo;
    private LinearLayout agreementLayout;
    private RelativeLayout opponentLayout;

    private Button backButton;
    private Button spareButton;

    private Button affirmButton;
    private TextView productNameText;
    private TextView priceText;
    private TextView sellNumText;
    private TextView feeText;
    private TextView transAmountText;
    private TextView loanAmountText;
    private TextView totalAmountText;
    private TextView interestText;
    private TextView amountText;
    private TextView capitalText;
    private TextView loanText;
    String appId;
    String biddingResult;
    String productName;
    private String attornState;
    private String spareText;
    private String amountValue;
    private String interestValue;
    private int sellableNum;
    private int pzCount;
    private int numSell;

    private double price;
    double amountInterest;
    double interest;
    double pzAmount;
    double attornFee;
    private String feeValue;
    private String totalPriceValue;
    private String amountInterestValue;
    private String totalAmount;
    /**
     * Sent as the first argument of createAttornOrder; the counterparty screen gets the same
     * literal "1" as its operationFlag extra.
     */
    private String operationFlag = "1";

    Response.Listener<JSONObject> successListener = new TransferSellResultListener(
            this);
    Response.ErrorListener errorListener = new TransferSellErrorListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.transfer_sell_affirm);
        // The translucent-status flag only exists from KitKat on, which is why the call is guarded
        // here and setTranslucentStatus carries TargetApi.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        StatusBarHelper menu = new StatusBarHelper(this);
        menu.setStatusBarTintEnabled(true);
        menu.setNavigationBarTintEnabled(true);
        menu.setTintColor(Color.parseColor("#FF9000"));
        super.onCreate(savedInstanceState);

        initViews();
        initData();
    }

    private void initData() {
        // Keys match the bundle built by the input dialog's SellResponseListener; getExtras must
        // not return null here, or the first getString throws.
        Bundle bundle = this.getIntent().getExtras();
        productName = bundle.getString("appName");
        // price arrives as a string and is parsed here; a missing or non-numeric value makes
        // parseDouble throw and stops onCreate.
        price = Double.parseDouble(bundle.getString("price"));
        numSell = bundle.getInt("numSell", 0);
        appId = bundle.getString("appId");
        biddingResult = bundle.getString("biddingResult");

        attornState = bundle.getString("attorn");
        pzCount = bundle.getInt("pzNum", 0);
        // A Bundle returns 0.0 for an absent double key, the same default the input dialog uses
        // for missing JSON fields.
        amountInterest = bundle.getDouble("pzAmountInterest");
        interest = bundle.getDouble("pzInterest");
        pzAmount = bundle.getDouble("pzAmount");
        attornFee = bundle.getDouble("attornFee");
        feeValue = String.valueOf(attornFee);// 手续费
        // Worked example: price 100, numSell 10, pzAmountInterest 50 and attornFee 5 give a total
        // of 1000.0 and a credited amount of 1000 - 50 - 5 = 945.0; both are kept as
        // String.valueOf text, not the formatted display text.
        totalPriceValue = String.valueOf(price * numSell);// 总金额
        amountInterestValue = String.valueOf(amountInterest);
        // 到账金额= 转让总金额-票证利息-转让费用

        totalAmount = String.valueOf((price * numSell - amountInterest - attornFee));
        totalAmountText.setText(NumberUtils.formatAmount(totalAmount) + "元");
        transAmountText.setText(NumberUtils.formatAmount(totalPriceValue) + "元");
        feeText.setText(NumberUtils.formatAmount(feeValue) + "元");
        // TextUtils.equals is null-safe, so a missing biddingResult takes the else branch and gets
        // the second suffix.
        if (TextUtils.equals(biddingResult, "A1")) {
            productNameText.setText(productName + "买涨");
        } else {
            productNameText.setText(productName + "买跌");
        }
        priceText.setText(NumberUtils.formatAmount(price + "") + "元");// 出让单价
        sellNumText.setText(NumberUtils.toInt(numSell + "") + "份");// 数量
        loanAmountText.setText(NumberUtils.formatAmount(amountInterestValue) + "元");
        interestValue = String.valueOf(interest);
        interestText.setText(NumberUtils.formatAmount(interestValue) + "元");

        amountValue = String.valueOf(pzAmount);
        amountText.setText(NumberUtils.formatAmount(amountValue) + "元");

        loanText.setText(pzCount + "份");

        // For example, numSell 10 with pzNum 4 leaves 10 - 4 = 6 shown as sellable principal;
        // nothing here keeps the result from dropping below zero.
        sellableNum = numSell - pzCount;// 可卖出的本金
        capitalText.setText(sellableNum + "份");

    }

    private void initViews() {
        agreementLayout = (LinearLayout) findViewById(R.id.agreement_liner);

        capitalText = (TextView) findViewById(R.id.capital_text);
        loanText = (TextView) findViewById(R.id.loan_text);
        productNameText = (TextView) findViewById(R.id.productNameTextView);
        priceText = (TextView) findViewById(R.id.priceTextView);
        sellNumText = (TextView) findViewById(R.id.sellnum);
        transAmountText = (TextView) findViewById(R.id.transAmountTextView);
        feeText = (TextView) findViewById(R.id.feeTextView);
        loanAmountText = (TextView) findViewById(R.id.loanAmountTextView);
        totalAmountText = (TextView) findViewById(R.id.totalAmountTextView);
        affirmButton = (Button) findViewById(R.id.affirm_Btn);
        backButton = (Button) findViewById(R.id.backBtn);
        opponentLayout = (RelativeLayout) findViewById(R.id.opponent_Rel);
        interestText = (TextView) findViewById(R.id.pzInterestVal);
        amountText = (TextView) findViewById(R.id.pzAmountVal);

        agreementLayout.setOnClickListener(this);
        opponentLayout.setOnClickListener(this);
        affirmButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every click passes through BaseActivity's filterClick first; when it returns false the
        // click is dropped with no action.
        if (super.filterClick(view)) {
            switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.opponent_Rel:
                Bundle bundleT = new Bundle();
                bundleT.putSerializable("appId", appId);
                bundleT.putSerializable("biddingResult", biddingResult);
                bundleT.putDouble("price", price);
                bundleT.putString("operationFlag", "1");

                Intent oIntent = new Intent();
                oIntent.setClass(TransferSellActivity.this,
                        TradeOpponentActivity.class);
                oIntent.putExtras(bundleT);
                startActivity(oIntent);
                break;
            case R.id.agreement_liner:

                Intent aIntent = new Intent(TransferSellActivity.this,
                        WebActivity.class);
                aIntent.putExtra("title", "牛熊宝转让服务协议");
                aIntent.putExtra(
                        "url",
                        "http://html.example/html5/agreement/serviceAgreement/app_agreemt_nxb_attorn_svc.html");
                startActivity(aIntent);
                break;

            case R.id.affirm_Btn:
                // TextUtils.equals is null-safe, so a missing "attorn" extra counts as a value
                // other than "A1" and only shows the pause toast.
                if (!TextUtils.equals(attornState, "A1")) {
                    showToast("目前暂停交易");
                } else {
                    submitAffirm();
                }
                break;
            }
        }
    }

    private void submitAffirm() {
        // numSell and price are sent as numbers, while feeValue, totalPriceValue,
        // amountInterestValue and totalAmount are the unformatted String.valueOf text computed in
        // initData.
        net.createAttornOrder(operationFlag, appId, biddingResult, numSell,
                price, feeValue, totalPriceValue, amountInterestValue, totalAmount,
                successListener, errorListener);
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
        // The pause time in milliseconds is written to the application-wide static field after
        // super.onPause, where code elsewhere can read it.
        MyApplication.lastPauseTime = System.currentTimeMillis();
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

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // OR sets the translucent-status bit and AND with its complement clears it; other window
        // flags keep their values, and setAttributes writes the change back to the window.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

}
