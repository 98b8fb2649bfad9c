/*
 * Shows the payment breakdown for buying a product and carries out the purchase. onCreate reads
 * the product, the bj and jk counts and some flags from the intent. initViews then sets the total
 * to limitUnit × (bj + jk), and requestPayInfo asks for the user's assets with prepareListener as
 * the callback. updatePaymentAmounts spreads the amount still owed over the redPacket, NXB and
 * current-account balances, in that order, and stores each used amount in a field that submitOrder
 * sends to net.buy. The payment result that comes back to onActivityResult either opens the
 * success screen, queries the order status through net.submitOrder, or shows a dialog.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.finance.bean.MyAssets;
import cn.zalvaro.goldplus.finance.bean.ProductBean;
import cn.zalvaro.goldplus.me.ui.MeTransactionRecordsActivity;

import com.android.volley.Response;
import com.selbelix.paymd.vnbpaysdk.PaymentActivity;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.TripleButtonDialog;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.NumberUtils;
import com.mitatix.utils.tools.StatusBarHelper;

import java.math.BigDecimal;

import org.json.JSONObject;

public class FinanceBuyNxbPayActivity extends BaseActivity {

    static final String TAG = FinanceBuyNxbPayActivity.class.getSimpleName();

    Button leftBtn;
    TextView titleTv;
    Button rightBtn;

    TextView appNameTv;
    TextView totalPriceTv;
    RelativeLayout redPacketLayout;//次数金
    TextView redPacketPriceTv;
    RelativeLayout nxbLayout;//牛线币
    TextView nxbPriceTv;
    RelativeLayout hqLayout;//活期账户
    TextView hqPriceTv;
    RelativeLayout jkLayout;//加款
    TextView jkPriceTv;
    TextView payPriceTv;
    LinearLayout payWayLayout;
    RadioGroup payWayRadio;
    RadioButton payWayWechat;
    RadioButton payWayBank;
    Button payBtn;

    ProductBean product;
    /**
     * Comes from the intent. submitOrder compares this value with "0001" to choose
     * appClassifyCode, but sends the product's own prodTypeId as the type.
     */
    String prodTypeId = "";
    String biddingResult = "";
    String orderCode;
    String payInfo;
    /**
     * bj and jk are unit counts. Each unit costs limitUnit, so with limitUnit 100, bj 2 and jk 1
     * the total is 300.
     */
    int bj = 0;//本金
    int jk = 0;//加款
    double limitUnit;
    /**
     * totalAmount stays fixed once initViews sets it. remainAmount starts equal to it, shrinks as
     * balances are applied, and ends as the amount the user still has to pay.
     */
    double totalAmount = 0.0,remainAmount = 0.0;
    /**
     * Sent as reserveAmount by submitOrder.
     */
    double reserved = 0;//加款预留金
    /**
     * Stays null until the assets arrive. While it is null, updatePaymentAmounts does nothing and
     * leaves every used amount at 0.
     */
    MyAssets assets = null;

    boolean isRegularInvest = false;//是否从智能定投中跳转来的
    String couponCode;//优惠券编号
    private double nxbUsedAmount = 0; //牛线币使用金额
    private double redPacketUsedAmount = 0; //次数金使用金额
    private double hqUsedAmount = 0; //活期账户使用金额
    private double jkUsedAmount = 0; //加款使用金额
    protected String bidding;
    protected String lockedType;
    protected String lockedPrice;
    protected String lockedExtra;

    /**
     * When true, a pay click only shows a toast and no order is submitted.
     */
    boolean hasWeChatPay = false;

    private static final String BUY_SUCCESS_FLAG = "BUY_SUCCESS";

    //支付方式选择
    RadioGroup.OnCheckedChangeListener payWayListener = new PayWayCheckListener(this);

    //网络请求
    Response.Listener<JSONObject> prepareListener = new PayInfoResponseListener(this); //准备支付
    /**
     * Every callback is built at field initialisation and given this activity. submitErrorListener
     * handles failures of both the assets query and the buy request. statusListener and
     * statusErrorListener answer the order-status queries made from onActivityResult.
     */
    Response.Listener<JSONObject> submitListener = new OrderResponseListener(this); //提交订单
    Response.ErrorListener submitErrorListener = new PayErrorListener(this);//支付时出错
    Response.Listener<JSONObject> statusListener = new BuyNxbPayResponseListener(this); //订单查询
    Response.ErrorListener statusErrorListener = new BuyNxbPayErrorListener(this);//出错

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.finance_buy_nxb_pay); // 设置布局
        // On API 19 and above the status bar is made translucent, and the helper then tints the
        // status and navigation bars #FF9000.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setStatusBarTranslucent(true);
        }
        StatusBarHelper tintManager = new StatusBarHelper(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setNavigationBarTintEnabled(true);
        tintManager.setTintColor(Color.parseColor("#FF9000"));

        super.onCreate(savedInstanceState);

        //上个界面传过来的数据
        prodTypeId = getIntent().getStringExtra("prodTypeId");
        // getStringExtra returns null for a missing extra. initViews calls biddingResult.equals
        // and submitOrder calls prodTypeId.equals, so the caller must supply both.
        biddingResult = getIntent().getStringExtra("biddingResult");
        product = (ProductBean) getIntent().getSerializableExtra("product");
        // getIntExtra falls back to 0, so if both counts are missing the total is 0.
        bj = getIntent().getIntExtra("bj", 0);
        jk = getIntent().getIntExtra("jk", 0);
        isRegularInvest = getIntent().getBooleanExtra("isRegularInvest", false);

        // initViews must run first so the views and remainAmount exist. assets is still null here,
        // so updatePaymentAmounts changes nothing until it is called again after requestPayInfo
        // returns.
        initViews();
        updatePaymentAmounts();
        requestPayInfo();
    }

    //---------------------------------Initialize----------------------------------

    private void initViews() {
        leftBtn = (Button) this.findViewById(R.id.leftBtn);
        titleTv = (TextView)this.findViewById(R.id.titleTv);
        rightBtn = (Button)this.findViewById(R.id.rightBtn);

        appNameTv = (TextView) this.findViewById(R.id.appNameTv);
        totalPriceTv = (TextView) this.findViewById(R.id.totalPriceTv);
        redPacketLayout = (RelativeLayout)this.findViewById(R.id.redLinear);
        redPacketLayout.setVisibility(View.GONE);
        redPacketPriceTv = (TextView) this.findViewById(R.id.redPacketPriceTv);
        nxbLayout = (RelativeLayout)this.findViewById(R.id.nxblinear);
        nxbLayout.setVisibility(View.GONE);
        nxbPriceTv = (TextView) this.findViewById(R.id.nxbPriceTv);
        hqLayout = (RelativeLayout)this.findViewById(R.id.hqlinear);
        hqLayout.setVisibility(View.GONE);
        hqPriceTv = (TextView) this.findViewById(R.id.hqPriceTv);
        jkLayout = (RelativeLayout)this.findViewById(R.id.jklinear);
        jkLayout.setVisibility(View.GONE);
        jkPriceTv = (TextView) this.findViewById(R.id.jkPriceTv);
        payPriceTv = (TextView) this.findViewById(R.id.payPriceTv);
        payWayLayout = (LinearLayout)this.findViewById(R.id.payWayLinear);
        // The payment-way section stays hidden until updatePaymentAmounts finds an amount left to
        // pay.
        payWayLayout.setVisibility(View.GONE);
        payWayRadio = (RadioGroup) this.findViewById(R.id.payWayRadio);
        payWayRadio.setVisibility(View.GONE);
        payWayWechat = (RadioButton) this.findViewById(R.id.payWayWechat);
        payWayBank = (RadioButton) this.findViewById(R.id.payWayBank);
        payBtn = (Button) this.findViewById(R.id.payBtn);

        //事件监听
        payWayRadio.setOnCheckedChangeListener(payWayListener);

        //默认选择银行卡支付
        payWayBank.setChecked(true);

        // Clicks go to onClick. Checking payWayBank above, after the listener is attached, already
        // notifies payWayListener once.
        leftBtn.setOnClickListener(this);
        payBtn.setOnClickListener(this);

        // "A1" shows the up icon; any other value shows the down icon.
        if (biddingResult.equals("A1")) {
            appNameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_buy_up, 0);
        } else {
            appNameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_buy_down, 0);
        }

        //产品信息
        if (product != null) {
            limitUnit = product.getLimitUnit();
            // With limitUnit 100, bj 2 and jk 1 this gives 300. If product is null the total and
            // remainAmount stay 0.
            totalAmount = limitUnit * (bj + jk);
            remainAmount = totalAmount;
            appNameTv.setText(product.getAppName());
            totalPriceTv.setText(NumberUtils.formatAmount("" + totalAmount) + "元");
        }

    }

    //---------------------------------Update----------------------------------

    /**
     * 金额计算逻辑补充
     */
    final void updatePaymentAmounts() {
        if (assets != null) {
            // This local shadows the field. It requires product to be non-null whenever assets is
            // set.
            double limitUnit = product.getLimitUnit();

            //计算剩余金额
            remainAmount -= jk * limitUnit;

            // Each source follows the same rule. If its balance is larger than what remains, it
            // covers all of the remainder and remainAmount becomes 0; otherwise its whole balance
            // is used and subtracted. Example: 200 remaining with 50 redPacket gives 150, then an
            // NXB balance of 500 covers the 150, so the current account is skipped.
            if (remainAmount > 0 && assets.getPacketAmounts() > 0) {
                redPacketLayout.setVisibility(View.VISIBLE);
                if (assets.getPacketAmounts() > remainAmount) {
                    redPacketPriceTv.setText(NumberUtils.formatAmount("" + (remainAmount)) + "元");
                    redPacketUsedAmount = remainAmount;
                    remainAmount = 0;
                } else {
                    redPacketPriceTv.setText(NumberUtils.formatAmount("" + (assets.getPacketAmounts())) + "元");
                    redPacketUsedAmount = assets.getPacketAmounts();
                    // The subtraction goes through BigDecimal built from Double.toString, so 0.3
                    // minus 0.1 gives 0.2 rather than the double result 0.19999999999999998.
                    remainAmount = new BigDecimal(Double.toString(remainAmount)).subtract(new BigDecimal(Double.toString(assets.getPacketAmounts()))).doubleValue();
                }
            } else {
                // Resetting the used amount to 0 keeps an earlier value from being sent by
                // submitOrder. The layout's visibility is left as it was.
                redPacketPriceTv.setText("0.00" + "元");
                redPacketUsedAmount = 0;
            }

            // NXB is tried only after redPacket, on whatever redPacket left uncovered.
            if (remainAmount > 0 && assets.getNiuCurrentBalance() > 0) {

                nxbLayout.setVisibility(View.VISIBLE);
                if (assets.getNiuCurrentBalance() > remainAmount) {
                    nxbPriceTv.setText(NumberUtils.formatAmount("" + (remainAmount)) + "元");
                    nxbUsedAmount = remainAmount;
                    remainAmount = 0;
                } else {
                    nxbPriceTv.setText(NumberUtils.formatAmount("" + (assets.getNiuCurrentBalance())) + "元");
                    nxbUsedAmount = assets.getNiuCurrentBalance();
                    remainAmount = new BigDecimal(Double.toString(remainAmount)).subtract(new BigDecimal(Double.toString(assets.getNiuCurrentBalance()))).doubleValue();
                }
            } else {
                nxbPriceTv.setText("0.00" + "元");
                nxbUsedAmount = 0;
            }

            // The current account is tried last, after redPacket and NXB.
            if (remainAmount > 0 && assets.getActiveAmount() > 0) {
                hqLayout.setVisibility(View.VISIBLE);
                if (assets.getActiveAmount() > remainAmount) {
                    hqPriceTv.setText(NumberUtils.formatAmount("" + (remainAmount)) + "元");
                    hqUsedAmount = remainAmount;
                    remainAmount = 0;
                } else {
                    hqPriceTv.setText(NumberUtils.formatAmount("" + (assets.getActiveAmount())) + "元");
                    hqUsedAmount = assets.getActiveAmount();
                    remainAmount = new BigDecimal(Double.toString(remainAmount)).subtract(new BigDecimal(Double.toString(assets.getActiveAmount()))).doubleValue();
                }
            } else {
                hqPriceTv.setText("0.00" + "元");
                hqUsedAmount = 0;
            }

            // jkUsedAmount is always sent, even when it is 0. Its row is shown only when it is
            // positive.
            jkUsedAmount = limitUnit * jk;
            //加款
            if (jkUsedAmount > 0) {
                jkLayout.setVisibility(View.VISIBLE);
                jkPriceTv.setText(NumberUtils.formatAmount("" + (jkUsedAmount)) + "元");
            }

            //如果多减了
            if (remainAmount < 0) {
                // Clamps remainAmount so that the displayed and submitted amounts are never
                // negative.
                remainAmount = 0;
            }

            //最后需要支付的金额
            payPriceTv.setText(NumberUtils.formatAmount(remainAmount + "") + "元");
            // When the balances cover everything, the button omits the amount. Otherwise it
            // appends it, for example "确定支付150.00元" if formatAmount gives two decimals.
            if (remainAmount == 0) {
                payBtn.setText("确定支付");
            } else {
                payBtn.setText("确定支付" + NumberUtils.formatAmount(remainAmount + "") + "元");
            }

            //选择支付方式
            if (remainAmount > 0) {
                // The payment-way choice appears only when there is something left to pay.
                payWayLayout.setVisibility(View.VISIBLE);
                payWayRadio.setVisibility(View.VISIBLE);
            }

        }
    }

    //---------------------------------OnClick----------------------------------

    @Override
    public void onClick(View v) {
        // Only acts when BaseActivity's filterClick returns true for this view.
        if (super.filterClick(v)) {
            if (v.getId() == R.id.leftBtn) {
                goBack();
            } else if (v.getId() == R.id.payBtn) {
                onPayClick();
            }
        }
    }

    private void goBack() {
        finish();
    }

    /**
     * 点击支付
     */
    private void onPayClick() {
        // Every pay click goes to submitOrder unless hasWeChatPay has been set.
        if (hasWeChatPay) {
            showToast("我们将尽快推出微信支付，敬请期待吧！！！！");
        } else {
            submitOrder();
        }
    }

    //---------------------------------Request Data----------------------------------

    /**
     * 1、准备支付
     */
    private void requestPayInfo() {
        // prefs.getUser() must return a user. The id is only logged here; the query itself takes
        // just the callbacks.
        showLoadingDialog();

        String ui = this.prefs.getUser().getId();
        Logger.e(TAG,"我的ui值是"+ui);

        //请求接口
        net.queryMyAssets(prepareListener, submitErrorListener);

    }

    /**
     * 2、提交支付请求
     */
    final void submitOrder() {
        // Sends the used amounts computed by the last updatePaymentAmounts call. Doubles become
        // strings in Java's form, so 300 is sent as "300.0".
        showLoadingDialog();
        String prodId = product.getProdId(); //产品Id
        String appId = product.getAppId(); //app编号
        String appName = product.getProdName(); //app名称
        String prodTypeId = product.getProdTypeId();
        // Uses the intent's prodTypeId field, not the local copy from product: "0001" maps to
        // "A001" and any other value maps to "A002".
        String appClassifyCode = this.prodTypeId.equals("0001") ? "A001" : "A002";

        String biddingResult = this.biddingResult; //竞价结果
        // The number of units is bj + jk, so bj 2 and jk 1 sends "3".
        String purchaseNo = (this.bj + this.jk) + ""; //购买份数
        String purchaseAmount = this.totalAmount + ""; //购买总金额
        String useNXBAmount = nxbUsedAmount + "";//牛线币
        String redPacketAmount = redPacketUsedAmount + ""; //红包金额
        String currentBalanceAmount = hqUsedAmount + ""; //使用活期账户余额
        String additionalAmount = jkUsedAmount + ""; //加款金额
        String needPayAmount = remainAmount + ""; //需要付款金额
        String reserveAmount = reserved + ""; //加款预留的金额

        // A null coupon becomes an empty string before it is sent.
        couponCode = couponCode == null ? "" : couponCode;

        net.buy(prodId, appId, appName, prodTypeId, appClassifyCode,
                biddingResult, purchaseNo, purchaseAmount, useNXBAmount, redPacketAmount, currentBalanceAmount, additionalAmount, needPayAmount, reserveAmount,
                couponCode, submitListener, submitErrorListener);
    }

    //---------------------------------SDK Response----------------------------------

    /**
     * 取消支付或其它重试操作
     */
    void showPaymentFailDialog(String tipMsg) {
        // The positive button is labelled 取消 and the negative one 更换银行卡, each with its own
        // listener.
        TripleButtonDialog.TripleButtonDialogBuilder builder = new TripleButtonDialog.TripleButtonDialogBuilder(this);
        builder.setTitle("支付提示");
        builder.setMessage(tipMsg);
        builder.setPositiveButton("取消", new BuyNxbPayConfirmClickListener(this));
        builder.setNegativeButton("更换银行卡", new BuyNxbPayChangeCardListener(this));
        builder.create().show();
    }

    //---------------------------------Other----------------------------------

    /**
     * 购买成功
     */
    final void onBuySuccess() {
        // Starts the next screen without finishing this one.
        showToast("购买成功");

        Intent intent = new Intent();
        if (isRegularInvest) {
            intent.putExtra("biddingResult", biddingResult);
            intent.putExtra("prodTypeId", prodTypeId);
            // The unit price is passed under the key "dj". The counts keep their own names.
            intent.putExtra("dj", limitUnit);
            intent.putExtra("jk", jk);
            intent.putExtra("bj", bj);
            intent.putExtra("appName",product.getAppName());
            intent.putExtra("orderCode", orderCode);
            intent.setClass(FinanceBuyNxbPayActivity.this, FinanceRegularInvestActivity.class);
        } else {
            intent.setClass(FinanceBuyNxbPayActivity.this, MeTransactionRecordsActivity.class);
            intent.putExtra("Flag", BUY_SUCCESS_FLAG);
        }
        startActivity(intent);
    }

    /**
     * VNBPay SDK 返回数据处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for PaymentActivity.REQUEST_CODE are handled. -1 and 0 are
        // Activity.RESULT_OK and RESULT_CANCELED; any other result code is ignored.
        if (requestCode == PaymentActivity.REQUEST_CODE) {
            if (resultCode == -1) {
                // On RESULT_OK, data must carry extras with a non-null returnCode, or the
                // equalsIgnoreCase calls fail.
                String returnCode = data.getExtras().getString("returnCode");
                String errorMsg = data.getExtras().getString("errorMsg");
                // "0000" calls onBuySuccess, "1006" queries the order status, and the listed codes
                // show a dialog without a query.
                if (returnCode.equalsIgnoreCase("0000")) {
                    //成功
                    onBuySuccess();
                } else if (returnCode.equalsIgnoreCase("1006")) {
                    //查询订单状态
                    net.submitOrder(orderCode, "A1", statusListener, statusErrorListener);
                } else if (returnCode.equalsIgnoreCase("1002") ||
                        returnCode.equalsIgnoreCase("1003") ||
                        returnCode.equalsIgnoreCase("1007") ||
                        returnCode.equalsIgnoreCase("1900") ||
                        returnCode.equalsIgnoreCase("1901") ||
                        returnCode.equalsIgnoreCase("2004") ||
                        returnCode.equalsIgnoreCase("2005") ||
                        returnCode.equalsIgnoreCase("2008") ||
                        returnCode.equalsIgnoreCase("1114") ||
                        returnCode.equalsIgnoreCase("8888") ||
                        returnCode.equalsIgnoreCase("9700") ||
                        returnCode.equalsIgnoreCase("9701") ||
                        returnCode.equalsIgnoreCase("9702") ||
                        returnCode.equalsIgnoreCase("9703") ||
                        returnCode.equalsIgnoreCase("9704") ||
                        returnCode.equalsIgnoreCase("9902") ||
                        returnCode.equalsIgnoreCase("9970")) {
                    //处理错误
                    showTradeResultDialog(returnCode, errorMsg);
                } else {
                    //查询订单状态
                    net.submitOrder(orderCode, "A1", statusListener, statusErrorListener);

                    // Codes not listed above trigger both a status query and the result dialog.
                    showTradeResultDialog(returnCode, errorMsg);
                }
            } else if (resultCode == 0) {
                //点击取消按钮或者回退按钮
                //查询订单状态
                net.submitOrder(orderCode, "A1", statusListener, statusErrorListener);

                // A cancel still queries the order status, because orderCode may already exist on
                // the server side.
                showToast("用户取消");
            }
        }
    }

    /**
     * 交易结果
     */
    private void showTradeResultDialog(String returnCode, String errorMsg) {
        TripleButtonDialog.TripleButtonDialogBuilder builder = new TripleButtonDialog.TripleButtonDialogBuilder(this);
        builder.setTitle("提示");
        // The message is errorMsg, a comma, then the code, for example "…,交易状态码:9700".
        builder.setMessage(errorMsg + "," + "交易状态码:" + returnCode);
        builder.setPositiveButton("确定", new BuyNxbPayCancelClickListener(this));
        builder.create().show();
    }

    //---------------------------------Override----------------------------------

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first back-key down event is handled. Returning true consumes it, so the
        // default back handling never runs and repeats pass through to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0){
            goBack();
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    //---------------------------------Activity lifecycle----------------------------------

    @Override
    public void onStart() {
        // The lifecycle overrides only log before delegating to super.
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

    @TargetApi(19)
    private void setStatusBarTranslucent(boolean on) {
        Window window = getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        // on ORs FLAG_TRANSLUCENT_STATUS into the window flags and off clears only that bit.
        // setAttributes applies the change.
        int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        window.setAttributes(winParams);
    }

}
