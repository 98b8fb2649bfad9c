/*
 * Android screen for buying one fixed-term product that arrives as a serialized ProductBean in the
 * launching intent. On creation it binds the views, requests the product's balance from the server
 * and registers a text-change broadcast receiver, which is unregistered in onDestroy.
 * refreshProductView fills the labels and sets maxBuyable, and calculateInterest then uses
 * maxBuyable to cap the typed amount and to compute expectedInterest. A purchase runs in this
 * order: buy() validates the amount and login, requestPurchase asks for the product status, and
 * PurchaseResponseListener opens the payment screen with the amount and the last computed expected
 * interest.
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.account.ui.LoginActivity;
import cn.zalvaro.goldplus.finance.bean.ProductBean;
import cn.zalvaro.goldplus.finance.bean.ProductStatus;
import cn.zalvaro.goldplus.me.ui.WebActivity;

import com.android.volley.Response;
import com.mitatix.utils.api.JsonBeanMapper;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.MyEditText;
import com.mitatix.utils.diy.RateDialog;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.NumberUtils;
import com.mitatix.utils.tools.StatusBarHelper;

import java.text.DecimalFormat;

import org.json.JSONObject;

public class FinanceBuyDqbActivityActivity extends BaseActivity {

    static final String TAG = FinanceBuyDqbActivityActivity.class.getSimpleName();
    ProductBean product;
    Button leftBtn;
    TextView titleTv;
    Button rightBtn;

    TextView appRateTv;
    TextView appNameTv;
    ProgressBar progressBar;
    TextView progressTv;
    TextView guaranteeMethodTv;
    TextView borrowBalanceTv;
    MyEditText bidAmountEdit;
    TextView minBidAmountTv;
    TextView profitAmountTv;
    TextView introduceTv;
    TextView recordTv;
    TextView rateTv;
    TextView netWorkAgreementTv;
    TextView productAgreementTv;
    private LinearLayout productAgreementLine;
    Button buyBtn;

    /**
     * Subtracted from the product's maximum bid when maxBuyable is derived; it defaults to 0.0.
     */
    protected double soldAmount;
    /**
     * Whole-unit amount still purchasable, set by refreshProductView and used by calculateInterest
     * to cap the entered amount.
     */
    protected long maxBuyable;
    /**
     * 预期收益
     */
    private double expectedInterest;

    @Override
    public void onClick(View v) {
        // Clicks rejected by the base class filter are dropped before any dispatch.
        if (!super.filterClick(v)) {
            return;
        }

        if (v.getId() == R.id.leftBtn) {
            goBack();
        } else if (v.getId() == R.id.rightBtn) {
        } else if (v.getId() == R.id.introduceTv) {
            this.openIntroduce();
        } else if (v.getId() == R.id.recordTv) {
            // Hands the whole product to the investor-records screen under the "product" key.
            Intent intent = new Intent(this, InvestorRecordsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("product", product);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (v.getId() == R.id.rateTv) {
            showRateDialog();
        } else if (v.getId() == R.id.productAgreementTv) {
            // The protocol link is only opened once a product is present, since its title and URL
            // come from the product.
            if (product != null) {
                Intent intent2 = new Intent(this, WebActivity.class);
                intent2.putExtra("title", product.getProtocolName());
                intent2.putExtra("url", product.getProtocolUrl());
                startActivity(intent2);
            }
        } else if (v.getId() == R.id.buyBtn) {
            buy();
        } else if (v.getId() == R.id.netWorkAgreementTv) {
            Intent intent2 = new Intent(this, WebActivity.class);
            intent2.putExtra("title", "示例金融网络服务使用协议");
            intent2.putExtra("url", "http://html.finance.example/html5/app/serviceAgreement/app_agreemt_netsvc.html");
            startActivity(intent2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.finance_buy_dqb);
        // Translucent status bar flags exist only from API 19, so older devices skip this step.
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatusBar(true);
        }
        StatusBarHelper mStatusBarHelper = new StatusBarHelper(this);
        mStatusBarHelper.setStatusBarTintEnabled(true);
        mStatusBarHelper.setNavigationBarTintEnabled(true);
        mStatusBarHelper.setStatusBarTintColor(Color.parseColor("#FF9000"));
        super.onCreate(savedInstanceState);
        // May be null if the caller passed no product; most later steps check for that before
        // touching it.
        product = (ProductBean) this.getIntent().getSerializableExtra("product");
        leftBtn = (Button) findViewById(R.id.leftBtn);
        titleTv = (TextView) findViewById(R.id.titleTv);
        rightBtn = (Button) findViewById(R.id.rightBtn);
        appRateTv = (TextView) findViewById(R.id.appRateTv);
        appNameTv = (TextView) findViewById(R.id.appNameTv);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        progressTv = (TextView) findViewById(R.id.progressTv);
        guaranteeMethodTv = (TextView) findViewById(R.id.guanranteeMethodTv);
        borrowBalanceTv = (TextView) findViewById(R.id.borrowBalanceTv);
        bidAmountEdit = (MyEditText) findViewById(R.id.bjBuyEdt);
        minBidAmountTv = (TextView) findViewById(R.id.minBidAmtTv);
        profitAmountTv = (TextView) findViewById(R.id.syAmountTv);
        introduceTv = (TextView) findViewById(R.id.introduceTv);
        recordTv = (TextView) findViewById(R.id.recordTv);
        rateTv = (TextView) findViewById(R.id.rateTv);
        netWorkAgreementTv = (TextView) findViewById(R.id.netWorkAgreementTv);
        // Setting the underline flag makes both agreement labels look like links.
        netWorkAgreementTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        productAgreementTv = (TextView) findViewById(R.id.productAgreementTv);
        productAgreementTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        productAgreementLine = (LinearLayout) findViewById(R.id.productAgreementLine);
        buyBtn = (Button) findViewById(R.id.buyBtn);

        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        introduceTv.setOnClickListener(this);
        recordTv.setOnClickListener(this);
        rateTv.setOnClickListener(this);
        productAgreementTv.setOnClickListener(this);
        netWorkAgreementTv.setOnClickListener(this);
        buyBtn.setOnClickListener(this);

        // The balance query starts only with a product, because it needs the product's app id; its
        // result and errors go to the two listener fields built with this activity.
        if (product != null) {
            net.queryRegularBalance(product.getAppId(), productInfoListener, productInfoErrorListener);
        }

        this.registerTextChangeReceiver();
    }

    private void updateAgreementVisibility() {
        // The product-agreement line is shown only to logged-in users.
        if (!prefs.isLoggedIn()) {
            productAgreementLine.setVisibility(View.GONE);
        } else {
            productAgreementLine.setVisibility(View.VISIBLE);
        }
    }

    private void openIntroduce() {
        // A product with its own introduction URL opens it in the web screen; otherwise the native
        // introduction screen gets the serialized product.
        if (!TextUtils.isEmpty(product.getProductMsgUrl())) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("title", product.getProductName());
            intent.putExtra("url", product.getProductMsgUrl());
            startActivity(intent);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("product", product);
            Intent intent = new Intent(this, FinanceDqbIntroduceActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    final void refreshProductView() {
        if (product != null) {
            String productName = product.getProtocolName();
            // Spaces are stripped before the emptiness test, so a protocol name of only blanks
            // hides the agreement line instead of showing an empty link.
            if (!TextUtils.isEmpty(productName.replace(" ", ""))) {
                updateAgreementVisibility();
                productAgreementTv.setText(productName);
            } else {
                productAgreementLine.setVisibility(View.GONE);
            }

            appRateTv.setText(TextUtils.isEmpty(product.getBorrowRate()) ? "" : product.getBorrowRate());
            appNameTv.setText(product.getAppName());
            progressBar.setProgress(product.getProgressNum());
            progressTv.setText(product.getProgressNum() + "%");
            guaranteeMethodTv.setText(product.getGuanranteeMethod());

            // The "#,###" pattern groups thousands with no decimals, e.g. a balance of 1234567 is
            // shown as "剩余￥1,234,567".
            DecimalFormat format = new DecimalFormat("#,###");
            borrowBalanceTv.setText("剩余￥" + format.format(product.getBorrowBalance()));
            minBidAmountTv.setText(product.getMinBidAmt() + "元起投," + (int) product.getLimitUnit() + "元递增");
            // The cast to long drops the fraction, e.g. a max bid of 50000 with 12000.5 sold gives
            // 37999.5, stored as 37999.
            maxBuyable = (long) (product.getMaxBidAmt() - soldAmount);
            // A negative result, when more is sold than the maximum, is shown as a hint of 0.
            if (maxBuyable < 0) {
                bidAmountEdit.setHint("最多可购0");
            } else {
                bidAmountEdit.setHint("最多可购" + maxBuyable);
            }
        } else {
            productAgreementLine.setVisibility(View.GONE);
        }
    }

    /**
     * Checks run in a fixed order: empty input, missing product, below minimum, above the
     * product's maximum bid, then login state; only the last branch reaches the network.
     */
    private void buy() {
        String amt = bidAmountEdit.getText().toString();
        if (TextUtils.isEmpty(amt)) {
            showToast("请输入要购买的金额");
        } else if (product == null) {
            showToast("获取服务器数据失败");
        } else {
            int price = Integer.parseInt(amt);
            if (price < product.getMinBidAmt()) {
                showToast("最小购买" + product.getMinBidAmt() + "元");
            } else if (price > product.getMaxBidAmt()) {
                showToast("购买数超过上限");
            } else {
                // Users who are not logged in go to the login screen with the flag "BuyDqb"
                // instead of starting a purchase.
                if (!prefs.isLoggedIn()) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    Bundle b = new Bundle();
                    b.putSerializable("FLAG", "BuyDqb");
                    intent.putExtras(b);
                    startActivity(intent);
                } else {
                    // The loading dialog opened here is closed by PurchaseResponseListener on
                    // every response path.
                    showLoadingDialog();
                    requestPurchase(amt, price);
                }
            }
        }
    }

    private void requestPurchase(String amt, int price) {
        if (product != null) {
            // Asks the server for the product's current status; the listener keeps the typed
            // amount and price for when the answer arrives.
            net.queryAppStatus(product.getAppId(),
                    product.getProdTypeId(), "", new PurchaseResponseListener(amt, price),
                    purchaseErrorListener);
        } else {
            showToast("获取产品失败");
        }
    }

    Response.Listener<JSONObject> productInfoListener = new BalanceResponseListener(this);
    Response.ErrorListener productInfoErrorListener = new BuyDqbErrorListener(this);

    /**
     * handle purchase http error
     *
     */
    Response.ErrorListener purchaseErrorListener = new BuyDqbPurchaseErrorListener(this);

    /**
     * handle purchase http response
     *
     */
    class PurchaseResponseListener implements Response.Listener<JSONObject> {

        @Override
        public void onResponse(JSONObject response) {
            handleResponse(response);
        }

        String amount;
        int price;

        public PurchaseResponseListener(String amount, int price) {
            this.amount = amount;
            this.price = price;
        }

        /**
         * A null or "-1" result, or any result other than "0", shows the server message or a
         * generic error; only "0" goes on to read the product status.
         */
        public void handleResponse(JSONObject response) {

            try {
                if (response == null) {
                    showToast("服务器未返回数据.");
                    closeLoadingDialog();
                } else {
                    // A missing "result" field is treated as "-1", so it takes the error branch.
                    String result = response.isNull("result") ? "-1" : response.getString("result");
                    String message = response.isNull("message") ? "" : response.getString("message");
                    if (result.equals("-1")) {
                        showToast(message.equals("") ? "系统错误" : message);
                        closeLoadingDialog();
                    } else if (result.equals("0")) {
                        ProductStatus productStatus = JsonBeanMapper.parseProductStatus(response);
                        double leftAmt = productStatus.getLeftLimit();    //产品库存
                        closeLoadingDialog();

                        // Only status "A2" with enough stock lets the purchase go on; e.g. a price
                        // of 6000 against a left limit of 5000 is refused, and any other status is
                        // reported as expired.
                        if (TextUtils.equals(productStatus.getStatus(), "A2")) {
                            if (price > leftAmt) {
                                showToast("购买金额大于当前标的可购金额");
                            } else {
                                Intent intent = new Intent(FinanceBuyDqbActivityActivity.this,
                                        FinanceBuyDqbPayActivity.class);
                                intent.putExtra("price", price);    //购买金额
                                // Carries whatever calculateInterest last stored, so it matches
                                // the typed amount only if that method ran after the last edit.
                                intent.putExtra("yqsy", expectedInterest);    //预期收益
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("product", product);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        } else {
                            showToast("该产品已过期.");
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
     * 费率说明
     */
    private void showRateDialog() {
        RateDialog.RateDialogBuilder builder = new RateDialog.RateDialogBuilder(this);
        // The builder receives the product's recharge fee with a "1." prefix; product must be
        // non-null here.
        builder.setRechargeFee("1." + product.getRechargeFee());
        builder.create().show();
    }

    /**
     * 预期收益
     */
    final void calculateInterest() {
        if (product != null) {
            // Input is read back as an int, and amounts above a non-negative maxBuyable are
            // written back into the field as that cap, e.g. typing 8000 with maxBuyable 5000 sets
            // the text to "5000".
            int amt = NumberUtils.toInt(bidAmountEdit.getText().toString());
            if (amt > maxBuyable && (maxBuyable > 0 || maxBuyable == 0)) {
                bidAmountEdit.setText(maxBuyable + "");
            }
            String cycle = product.getCycle();
            double rate = 0, app_rate = 0;
            // If parsing the max rate fails, rate stays 0 and the single-value branch below is
            // used.
            try {
                rate = Double.parseDouble(product.getMaxRate());
                Log.i("product", "getMaxRate()===" + product.getMaxRate());
                app_rate = product.getApp_interest_rate();
            } catch (Exception e) {
            }
            // Monthly products divide the yearly rate by 12 periods and multiply by the term;
            // other cycles divide by 365 and treat the term as days.
            if (cycle.equals("月")) {
                if (rate > 0) {
                    // The max rate is multiplied by 100 before use, while the app rate is passed
                    // as is, so the shown range runs from the app-rate interest to the max-rate
                    // interest.
                    expectedInterest = calcInterest(amt, rate * 100, 12, Double.parseDouble(product.getTerms()));
                    app_rate = calcInterest(amt, app_rate, 12, Double.parseDouble(product.getTerms()));
                    profitAmountTv.setText(NumberUtils.formatAmount(app_rate + "") + "~" + NumberUtils.formatAmount(expectedInterest + ""));
                } else {
                    // Without a max rate only one value is shown, e.g. 10000 at 6 over 12 periods
                    // for 3 terms gives 10000 × 0.06 / 12 × 3 = 150.
                    expectedInterest = (amt * (product.getApp_interest_rate() / 100) / 12) * Double.parseDouble(product.getTerms());
                    profitAmountTv.setText(NumberUtils.formatAmount(expectedInterest + ""));
                }
            } else {
                if (rate > 0) {
                    rate = rate * 100;
                    expectedInterest = calcInterest(amt, rate, 365, Double.parseDouble(product.getTerms()));
                    app_rate = calcInterest(amt, app_rate, 365, Double.parseDouble(product.getTerms()));
                    profitAmountTv.setText(NumberUtils.formatAmount(app_rate + "") + "~" + NumberUtils.formatAmount(expectedInterest + ""));
                } else {
                    expectedInterest = (amt * (product.getApp_interest_rate() / 100) / 365) * Double.parseDouble(product.getTerms());
                    profitAmountTv.setText(NumberUtils.formatAmount(expectedInterest + ""));
                }
            }
        }
    }

    /**
     * Simple interest with the rate in percent: amount × rate/100 ÷ periods per year × periods
     * held, e.g. 10000 at 6 over 365 for 90 days gives about 147.95.
     */
    private double calcInterest(int amt, double rate, int basic, double days) {
        return amt * (rate / 100) / basic * days;
    }

    private void registerTextChangeReceiver() {
        Logger.e(TAG, "registerBroadcastReciver");
        IntentFilter iFilter = new IntentFilter();
        // Listens only for the utility library's text-change action, with a receiver constructed
        // with this activity.
        iFilter.addAction("com.mitatix.utils.broadcast.textChange");
        registerReceiver(textChangeReceiver, iFilter);
    }

    BroadcastReceiver textChangeReceiver = new BuyDqbTextChangeReceiver(this);

    private void unregisterTextChangeReceiver() {
        Logger.e(TAG, "unRegisterBroadcastReciver");
        // Any failure while unregistering is swallowed, so onDestroy always reaches
        // super.onDestroy.
        try {
            unregisterReceiver(textChangeReceiver);
        } catch (Exception e) {

        }
    }

    private void goBack() {
        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first key-down of the back key finishes the screen and consumes the event;
        // repeats and key-ups fall through to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            goBack();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onStart() {
        Logger.e(TAG, "onStart");
        super.onStart();
    }

    @Override
    protected void onResume() {
        Logger.e(TAG, "onResume");
        // Agreement visibility is recomputed on every resume, so returning from the login screen
        // shows the line once the user is logged in.
        if (product != null) {
            updateAgreementVisibility();
            productAgreementTv.setText(product.getProtocolName());
        } else {
            productAgreementLine.setVisibility(View.GONE);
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
        // Pairs with the registration in onCreate so the receiver does not outlive the activity.
        unregisterTextChangeReceiver();
        super.onDestroy();
    }

    /**
     * 沉浸式状态栏
     */
    @TargetApi(19)
    private void setTranslucentStatusBar(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // The flag is added with OR and removed by masking with its complement, which leaves all
        // other window flags unchanged.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
}
