/*
 * Runs a purchase screen where the user enters bj and jk share counts for one product, sees them
 * capped and priced, and then starts a purchase. onCreate reads the product, odds, prodTypeId and
 * upOrDown from the launching intent, binds the views and asks the server for the bought count
 * through queryBuyNum. refreshProductView derives remainingAmount, and refreshAmounts uses it as
 * the cap for both fields. A buy click checks the entered total and the login state, queries the
 * product status, and then either shows a risk warning or opens the pay screen with the chosen
 * amounts. The text-change receiver is registered in onCreate and unregistered in onDestroy.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.account.ui.LoginActivity;
import cn.zalvaro.goldplus.finance.bean.OddsBean;
import cn.zalvaro.goldplus.finance.bean.ProductBean;
import cn.zalvaro.goldplus.finance.bean.ProductStatus;
import cn.zalvaro.goldplus.me.ui.WebActivity;

import com.android.volley.Response;
import com.mitatix.utils.api.JsonBeanMapper;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.TripleButtonDialog;
import com.mitatix.utils.diy.MyEditText;
import com.mitatix.utils.diy.RateDialog;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.NumberUtils;
import com.mitatix.utils.tools.StatusBarHelper;

import java.text.DecimalFormat;

import org.json.JSONObject;

/**
 * Every clickable view in onCreate uses this activity as its listener, so onClick handles all of
 * them by view id.
 */
public class FinanceBuyNxbActivityActivity extends BaseActivity {
    static final String TAG = FinanceBuyNxbActivityActivity.class
            .getSimpleName();
    /**
     * Shown only while the user is logged in; onResume sets its visibility.
     */
    Button leftButton;private LinearLayout productAgreementLine;

    TextView titleText;
    Button rightButton;

    TextView appNameText;
    MyEditText bjBuyEdit;
    CheckBox jkCheckBox;
    MyEditText jkBuyEdit;
    TextView jkBuyText;

    TextView protocolText;

    TextView amountTipsText;
    TextView totalAmountText;

    TextView introduceText;
    TextView recordText;
    TextView rateText;
    TextView netWorkAgreementText;
    TextView productAgreementText;

    Button buyButton;
    Button regularInvestButton;

    /**
     * Read from the intent extras in onCreate and never replaced; most actions here do nothing or
     * show a toast when it is null.
     */
    ProductBean product;
    OddsBean odds;
    /**
     * The empty defaults are replaced in onCreate by the intent extras of the same name.
     */
    String prodTypeId = "";
    /**
     * Compared with "A1" to pick the up or down icon, and forwarded as biddingResult to the
     * record, introduce and pay screens.
     */
    String upOrDown = "";

    String extraTitle;
    String extraText;

    /**
     * Subtracted from product.getMaxBidAmt() in refreshProductView to get remainingAmount.
     */
    long boughtAmount;
    /**
     * A cap on each share field, recomputed on each refreshProductView call; refreshAmounts clamps
     * only while this is zero or more.
     */
    long remainingAmount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The content view and the status bar tint are set up before super.onCreate runs.
        setContentView(R.layout.finance_buy_nxb);

        // setStatusBarTranslucent is marked for KITKAT, so it is called only at that API level or
        // higher.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                setStatusBarTranslucent(true);
        }
        StatusBarHelper statusBarHelper = new StatusBarHelper(this);
        statusBarHelper.setStatusBarTintEnabled(true);
        statusBarHelper.setNavigationBarTintEnabled(true);
        statusBarHelper.setTintColor(Color.parseColor("#FF9000"));

        super.onCreate(savedInstanceState);

        prodTypeId = getIntent().getStringExtra("prodTypeId");
        upOrDown = getIntent().getStringExtra("upOrDown");
        // Both beans arrive as Serializable extras and are cast back here; a missing extra leaves
        // the field null.
        product = (ProductBean) getIntent().getSerializableExtra("product");
        odds = (OddsBean) getIntent().getSerializableExtra("odds");

        leftButton = (Button) findViewById(R.id.leftBtn);
        titleText = (TextView) findViewById(R.id.titleTv);
        rightButton = (Button) findViewById(R.id.rightBtn);

        appNameText = (TextView) findViewById(R.id.appNameTv);
        bjBuyEdit = (MyEditText) findViewById(R.id.bjBuyEdt);
        jkCheckBox = (CheckBox) findViewById(R.id.jkCbox);
        jkBuyEdit = (MyEditText) findViewById(R.id.jkBuyEdt);
        jkBuyText = (TextView) findViewById(R.id.jkBuyTv);

        protocolText = (TextView) findViewById(R.id.protocolTv);
        protocolText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        amountTipsText = (TextView) findViewById(R.id.amountTipsTv);
        totalAmountText = (TextView) findViewById(R.id.totalAmountTv);

        introduceText = (TextView) findViewById(R.id.introduceTv);
        recordText = (TextView) findViewById(R.id.recordTv);
        rateText = (TextView) findViewById(R.id.rateTv);
        netWorkAgreementText = (TextView) findViewById(R.id.netWorkAgreementTv);
        netWorkAgreementText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        productAgreementText = (TextView) findViewById(R.id.productAgreementTv);
        productAgreementText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        productAgreementLine = (LinearLayout) findViewById(R.id.productAgreementLine);

        buyButton = (Button) findViewById(R.id.buyBtn);
        regularInvestButton = (Button) findViewById(R.id.regularInvestBuyBtn);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        introduceText.setOnClickListener(this);
        recordText.setOnClickListener(this);
        rateText.setOnClickListener(this);
        protocolText.setOnClickListener(this);
        netWorkAgreementText.setOnClickListener(this);
        productAgreementText.setOnClickListener(this);
        buyButton.setOnClickListener(this);
        regularInvestButton.setOnClickListener(this);
        jkBuyText.setOnClickListener(this);

        // The buy-count query is sent only for a non-null product, so a null product leaves the
        // hints and amounts unset.
        if (product != null) {
            net.queryBuyNum(product.getAppId(), upOrDown,
                    productResponseListener, productErrorListener);
        }

        registerBroadcastReceiver();
    }

    /**
     * Field initializers build these listeners with this activity before onCreate runs, so they
     * exist by the time queryBuyNum uses them.
     */
    Response.Listener<JSONObject> productResponseListener = new BuyNumResponseListener(this);

    Response.ErrorListener productErrorListener = new BuyNxbErrorListener(this);

    /**
     * Shows the product name with an up icon when upOrDown is "A1" and a down icon otherwise. It
     * then sets remainingAmount and puts it in both hints, e.g. max 500 minus bought 320 gives
     * 180. A negative result shows 0 instead. In that case jkBuyEdit stays enabled and no checkbox
     * listener is attached.
     */
    final void refreshProductView() {
        if (product != null) {
            appNameText.setText(product.getAppName());
            if (upOrDown.equals("A1")) {
                appNameText
                        .setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                R.drawable.icon_buy_up, 0);
            } else {
                appNameText
                        .setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                R.drawable.icon_buy_down, 0);
            }

            remainingAmount = product.getMaxBidAmt() - boughtAmount;
            if (remainingAmount < 0) {
                bjBuyEdit.setHint("最多可购" + 0);
                jkBuyEdit.setHint("最多可购" + 0);
            } else {
                bjBuyEdit.setHint("最多可购" + remainingAmount);
                jkBuyEdit.setHint("最多可购" + remainingAmount);
                // jkBuyEdit is disabled here and a new MaxBuyCheckListener is attached on each
                // call with a non-negative remainder.
                jkBuyEdit.setEnabled(false);
                jkCheckBox
                        .setOnCheckedChangeListener(new MaxBuyCheckListener(this));
            }
        }
    }

    /**
     * Listens for the text-change broadcast action registered below; its handling is inside
     * TextChangeReceiver.
     */
    BroadcastReceiver textChangeReceiver = new TextChangeReceiver(this);

    private void registerBroadcastReceiver() {
        Logger.e(TAG, "registerBroadcastReciver");
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("com.mitatix.utils.broadcast.textChange");
        registerReceiver(textChangeReceiver, myIntentFilter);
    }

    /**
     * unregisterReceiver throws when the receiver is not registered, and the empty catch keeps
     * onDestroy from failing in that case.
     */
    private void unregisterBroadcastReceiver() {
        Logger.e(TAG, "unRegisterBroadcastReciver");
        try {
            unregisterReceiver(textChangeReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * Caps both counts, keeps jk no larger than bj, and rewrites the totals. Example: with
     * remainingAmount 180, bj 10 and jk 15, jk is reset to 10. With limitUnit 100, the tips show
     * 20 shares at 100 each with a loan of 2000. While the checkbox is checked, jk is forced to
     * equal bj.
     */
    final void refreshAmounts() {
        if (product != null) {
            double limitUnit = product.getLimitUnit();
            int bj = NumberUtils
                    .toInt(bjBuyEdit.getText().toString());
            int jk = NumberUtils
                    .toInt(jkBuyEdit.getText().toString());

            // The cap is skipped while remainingAmount is negative, so the typed value stays.
            if (bj > remainingAmount
                    && (remainingAmount > 0 || remainingAmount == 0)) {
                bjBuyEdit.setText(remainingAmount + "");
            }
            if (jk > remainingAmount
                    && (remainingAmount > 0 || remainingAmount == 0)) {
                jkBuyEdit.setText(remainingAmount + "");
            }

            // The local jk is updated together with the field so that the totals below use the
            // reduced value.
            if (jk > bj) {
                jkBuyEdit.setText(bj + "");
                jk = bj;
            }
            if (jkCheckBox.isChecked()) {
                if (jk != bj) {
                    jkBuyEdit.setText(bj + "");
                    jk = bj;
                }
            }

            // The ### pattern prints no decimal places, so the unit price and the loan are rounded
            // to whole numbers.
            amountTipsText.setText("合计买入" + (bj + jk) + "份,每份"
                    + new DecimalFormat("###").format(limitUnit) + "元,"
                    + "借款" + new DecimalFormat("###").format((jk * limitUnit))
                    + "元");
            // The total is passed to formatAmount as the string form of a double, e.g. "2000.0".
            totalAmountText.setText(NumberUtils
                    .formatAmount(((bj + jk) * limitUnit)
                            + ""));
        }
    }

    @Override
    public void onClick(View v) {
        // A click is handled only when super.filterClick(v) returns true.
        if (super.filterClick(v)) {
            Intent intent = null;
            switch (v.getId()) {
                case R.id.leftBtn:
                    exitPage();
                    break;
                case R.id.netWorkAgreementTv:
                    intent = new Intent(FinanceBuyNxbActivityActivity.this,
                            WebActivity.class);
                    intent.putExtra("title", "平台网络服务使用协议");
                    intent.putExtra("url", "http://html.platform.example/html5/serviceAgreement/app_agreemt_netsvc.html");
                    startActivity(intent);
                    break;
                case R.id.recordTv:
                    intent = new Intent(FinanceBuyNxbActivityActivity.this,
                            InvestorRecordsActivity.class);
                    // upOrDown goes in both as a direct extra and in the bundle under the same
                    // biddingResult key, alongside the product.
                    Bundle bundle = new Bundle();
                    bundle.putString("biddingResult", upOrDown);
                    bundle.putSerializable("product", product);
                    intent.putExtra("biddingResult", upOrDown);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                case R.id.introduceTv:
                    openIntroduce();
                    break;
                case R.id.rateTv:
                    showFeeDialog();
                    break;
                case R.id.productAgreementTv:
                    intent = new Intent(FinanceBuyNxbActivityActivity.this,
                            WebActivity.class);
                    intent.putExtra("title", "牛熊宝产品服务协议");
                    intent.putExtra("url",
                            "http://html.platform.example/html5/serviceAgreement/app_agreemt_nxb_invest_svc.html");
                    startActivity(intent);
                    break;
                case R.id.buyBtn:
                    checkAndBuy(false);
                    break;
                // Tapping the label flips the checkbox. A MaxBuyCheckListener attached in
                // refreshProductView then receives the change.
                case R.id.jkBuyTv:
                    if (jkCheckBox.isChecked()) {
                        jkCheckBox.setChecked(false);
                    } else {
                        jkCheckBox.setChecked(true);
                    }
                    break;
                case R.id.protocolTv:
                    intent = new Intent(FinanceBuyNxbActivityActivity.this,
                            WebActivity.class);
                    intent.putExtra("title", "牛熊宝借款协议");
                    intent.putExtra("url",
                            "http://html.platform.example/html5/serviceAgreement/app_agreemt_nxbloan.html");
                    startActivity(intent);
                    break;

                case R.id.regularInvestBuyBtn:
                    checkAndBuy(true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Forwards everything the introduce screen needs: product, prodTypeId, upOrDown as
     * biddingResult, and odds.
     */
    private void openIntroduce() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("product", product);
        bundle.putString("prodTypeId", prodTypeId);
        bundle.putString("biddingResult", upOrDown);
        bundle.putSerializable("odds", odds);
        Intent intent = new Intent(
                FinanceBuyNxbActivityActivity.this,
                FinanceNxbIntroduceActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Rejects a bj + jk total of zero or less with a toast. Otherwise a logged-out user is sent to
     * LoginActivity with FLAG set to "BuyNxb", and a logged-in user goes on to buyProduct. The
     * amount check therefore runs before the login check.
     */
    private void checkAndBuy(boolean isRegularInvest) {
        int bj = NumberUtils.toInt(bjBuyEdit.getText().toString());
        int jk = NumberUtils.toInt(jkBuyEdit.getText().toString());
        if (bj + jk <= 0) {
            showToast("请输入您要购买的份额");
        } else {
            if (!prefs.isLoggedIn()) {
                Intent intent = new Intent(
                        FinanceBuyNxbActivityActivity.this,
                        LoginActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("FLAG", "BuyNxb");
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                buyProduct(bj, jk, isRegularInvest);
            }
        }
    }

    /**
     * Built only when the status response has an empty or "0" risk-agree flag. Cancelling is
     * handled by DismissClickListener.
     */
    private void showRiskWarning(int bj, int jk, boolean regularInvest, String riskDetail) {
        TripleButtonDialog.TripleButtonDialogBuilder builder = new TripleButtonDialog.TripleButtonDialogBuilder(
                FinanceBuyNxbActivityActivity.this);
        // With no text from the server, a fixed prompt is used. Confirming passes the same bj,
        // jk and regular-invest choice on to the pay flow.
        if (TextUtils.isEmpty(riskDetail)) {
            builder.setMessage("购买此产品需要通过风险测评，是否确定通过风险测评");
        } else {
            builder.setMessage(riskDetail);
        }
        builder.setTitle("风险提示");

        builder.setNegativeButton("再看看",
                new DismissClickListener(this));
        builder.setPositiveButton("确认",
                new ProceedToPayClickListener(this, bj,
                        jk, regularInvest));
        builder.create().show();
    }

    /**
     * Sends evaluate with the fixed arguments "2" and "1" only when a product is loaded; the
     * result goes to the odds listeners declared below.
     */
    final void queryAccount() {
        if (product != null) {
            net.evaluate("2", "1",
                    oddsResponseListener, oddsErrorListener);
        }
    }

    Response.ErrorListener oddsErrorListener = new NoOpErrorListener(this);

    Response.Listener<JSONObject> oddsResponseListener = new NoOpResponseListener(this);

    /**
     * Shared by every purchase status query.
     */
    Response.ErrorListener buyErrorListener = new ToastErrorListener(this);

    /**
     * Each call creates its own BuyResponseListener, so the bj, jk and regular-invest values of
     * this click travel with the request.
     */
    private void buyProduct(int bj, int jk, boolean isRegularInvest) {
        if (product != null) {
            net.queryAppStatus(product.getAppId(), prodTypeId, upOrDown,
                    new BuyResponseListener(bj, jk, isRegularInvest), buyErrorListener);
        } else {
            showToast("获取产品失败");
        }
    }

    /**
     * A non-static inner class, so it can call the toast, loading-dialog and startActivity methods
     * of the enclosing activity.
     */
    class BuyResponseListener implements Response.Listener<JSONObject> {
        int bj;
        int jk;
        boolean regularInvest;

        public BuyResponseListener(int bj, int jk, boolean isRegularInvest) {
            this.bj = bj;
            this.jk = jk;
            this.regularInvest = isRegularInvest;
        }

        @Override
        public void onResponse(JSONObject response) {
            JSONObject jsonResponse = (JSONObject) response;
            handleBuyResponse(jsonResponse);
        }


        /**
         * Reads result as "-1" and message as "" when those fields are absent or null. Only result
         * "0" goes on, and then only for status "A2". Any other result shows the server message or
         * a fixed error toast.
         */
        public void handleBuyResponse(JSONObject response) {
            try {
                if (response == null) {
                    showToast("服务器未返回数据.");
                    closeLoadingDialog();
                } else {
                    String result = "-1";
                    if (!response.isNull("result")) {
                        result = response.getString("result");
                    }
                    String message = "";
                    if (!response.isNull("message")) {
                        message = response.getString("message");
                    }

                    if (result.equals("-1")) {
                        showToast(message.equals("") ? "系统错误" : message);
                        closeLoadingDialog();
                    } else if (result.equals("0")) {
                        // Any exception from parsing, or from a null ProductStatus, falls to the
                        // catch below, which shows a toast and closes the loading dialog.
                        ProductStatus productStatus = JsonBeanMapper.parseProductStatus(response);

                        closeLoadingDialog();
                        if (TextUtils.equals(productStatus.getStatus(), "A2")) {
                            // The server limit is checked again here, since remainingAmount on
                            // screen can be stale. Example: bj 3 plus jk 3 is 6, which is over a
                            // leftLimit of 5, so the purchase stops with a toast.
                            if (bj + jk > productStatus.getLeftLimit()) {
                                showToast("购买份额大于当前标的可购份额");
                            } else {
                                // A non-empty flag other than "0" skips the risk dialog.
                                if (!TextUtils.isEmpty(productStatus.getRiskAgreeFlag()) && !TextUtils.equals(productStatus.getRiskAgreeFlag(), "0")) {
                                    // Only a regular-invest purchase is blocked by timingBuyFlag
                                    // "1"; a normal buy goes ahead.
                                    if (regularInvest && TextUtils.equals(productStatus.getTimingBuyFlag(), "1")) {
                                        showToast("你当前有定投方案正在进行，无法重复发起定投");
                                    } else {
                                        // The pay screen receives the same keys the other screens
                                        // use, plus bj, jk and isRegularInvest.
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("product", product);
                                        bundle.putBoolean("isRegularInvest", regularInvest);
                                        bundle.putInt("bj", bj);
                                        bundle.putInt("jk", jk);
                                        bundle.putString("prodTypeId", prodTypeId);
                                        bundle.putString("biddingResult", upOrDown);
                                        Intent intent = new Intent(FinanceBuyNxbActivityActivity.this,
                                                FinanceBuyNxbPayActivity.class);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                } else {
                                    // The server's risk text becomes the dialog message, and the
                                    // dialog falls back to a fixed prompt when that text is empty.
                                    showRiskWarning(bj,
                                            jk, regularInvest, productStatus.getRiskAgree());
                                }
                            }
                        } else {
                            showToast("该产品已过期");
                        }
                    } else {
                        showToast(message.equals("") ? "系统错误" : message);
                        closeLoadingDialog();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                showToast("服务器未返回数据.");
                closeLoadingDialog();
            }
        }
    }

    /**
     * Each fee value is joined to a fixed prefix string before it goes to the dialog builder;
     * nothing is shown without a product.
     */
    private void showFeeDialog() {
        if (product != null) {
            RateDialog.RateDialogBuilder builder = new RateDialog.RateDialogBuilder(
                    this);
            builder.setTransactionFee("2." + product.getTransactionFee());
            builder.setRechargeFee("1." + product.getRechargeFee());
            builder.setInterestMgmtFee("3." + product.getBorrowRate());
            builder.create().show();
        }
    }

    private void exitPage() {
        finish();
    }

    /**
     * The back key closes the page on its first ACTION_DOWN only. A repeat has no break inside the
     * if, so it falls through to the default branch and goes to the superclass, as ACTION_UP does.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean flag;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            switch (event.getAction()) {
                case KeyEvent.ACTION_DOWN:
                    if (event.getRepeatCount() == 0) {//点按的时候有可能会重复触发事件
                        exitPage();
                        flag = true;
                        break;
                    }
                default:
                    flag = super.dispatchKeyEvent(event);
                    break;
            }
        } else {
            flag = super.dispatchKeyEvent(event);
        }
        return flag;
    }

    @Override
    public void onStart() {
        Logger.e(TAG, "onStart");
        super.onStart();
    }

    @Override
    protected void onResume() {
        Logger.e(TAG, "onResume");
        if (!prefs.isLoggedIn()) {
            productAgreementLine.setVisibility(View.GONE);
        } else {
            productAgreementLine.setVisibility(View.VISIBLE);
        }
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
        // The receiver is released here, matching its registration in onCreate, so it does not
        // outlive the activity.
        unregisterBroadcastReceiver();
        super.onDestroy();
    }

    //===========app内部沉浸式========================//
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setStatusBarTranslucent(boolean makeTranslucent) {
        // FLAG_TRANSLUCENT_STATUS is set with OR or cleared with AND-NOT, leaving the other window
        // flags as they were. The change takes effect only when the attributes are written back
        // with setAttributes.
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (makeTranslucent) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

}
