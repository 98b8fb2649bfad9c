/*
 * Shows the payment screen for a product passed in the intent, then places a purchase order and
 * handles the payment result. onCreate reads the product and the "bj" amount, shows the formatted
 * total and queries the current product through the inherited net client. The pay button leads to
 * submitPurchase, whose response goes to payListener. Results from PaymentActivity arrive in
 * onActivityResult, which may report payOrderId back through submitOrder and shows a toast or a
 * dialog. The listener fields are built at construction with this activity, so they exist before
 * onCreate and can read and write its package-visible fields.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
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
import cn.zalvaro.goldplus.finance.bean.HQBQueryCurrentProductBean;
import cn.zalvaro.goldplus.me.ui.MeTransactionRecordsActivity;

import com.android.volley.Response;
import com.selbelix.paymd.vnbpaysdk.PaymentActivity;
import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.diy.TripleButtonDialog;
import com.mitatix.utils.tools.AccountInfo;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.NumberUtils;
import com.mitatix.utils.tools.StatusBarHelper;

import org.json.JSONObject;

/**
 * 活期宝支付
 *
 */
public class FinanceBuyHqbPayActivity extends BaseActivity {
    
    /**
     * Tag passed to Logger in the lifecycle methods and in requestProductInfo.
     */
    static final String logTag = FinanceBuyHqbPayActivity.class.getSimpleName();
    
    private Button leftButton;
    
    private TextView titleView;
    
    private TextView totalPriceView;
    TextView payPriceView;
    Button payButton;
    
    private RelativeLayout redLayout;
    private RelativeLayout hqLayout;
    
    // 支付方式选择
    LinearLayout payTypeLayout;
    private RadioGroup payTypeGroup;
    RadioButton bankCardRadio;
    
    /**
     * Raw "bj" string from the intent; price holds its numeric form.
     */
    private String priceText;
    
    /**
     * Amount parsed from priceText; both the total shown on screen and the amount sent with the
     * order come from it.
     */
    double price;
    protected String orderType;
    protected String channel;
    protected String source;
    
    /**
     * Sent as vAmount in submitPurchase; it stays 0.0 unless something assigns it before the pay
     * button is pressed.
     */
    double amount;
    private TextView dateView;
    
    // 备注
    String remark;
    
    /**
     * Product from the intent's "product" extra; the title, product id and type id are all read
     * from it.
     */
    private HQBQueryCurrentProductBean product;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and the status bar tint are set before super.onCreate, and initViews runs
        // only after it.
        setContentView(R.layout.finance_buy_dqb_pay);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // 4.4以上透明状态栏
            setTranslucentStatus(true);
        }
        StatusBarHelper statusBarHelper = new StatusBarHelper(this);
        statusBarHelper.setStatusBarTintEnabled(true);
        statusBarHelper.setNavigationBarTintEnabled(true);

        // 设置状态栏颜色
        statusBarHelper.setStatusBarTintColor(Color.parseColor("#FF9000"));
        super.onCreate(savedInstanceState);
        
        initViews();
        
        showTotalPrice();
       
    }
    
    
    private void initViews() {
    	// The intent must carry a "product" extra, because getProductType is called on it a few
    	// lines below with no null check.
    	product = (HQBQueryCurrentProductBean) getIntent().getSerializableExtra("product");
        priceText = getIntent().getStringExtra("bj");
        price = NumberUtils.toDouble(priceText);
        
        //返回键
        leftButton = (Button) this.findViewById(R.id.leftBtn);
        leftButton.setOnClickListener(this);
        // 标题
        titleView = (TextView) this.findViewById(R.id.titleTv);
        titleView.setText(product.getProductType());
        
        totalPriceView = (TextView) this.findViewById(R.id.text_buy_dqb_pay_total_price);
        
        payPriceView = (TextView) this.findViewById(R.id.text_buy_dqb_pay_pay_price);
        
        // 支付按钮
        payButton = (Button) this.findViewById(R.id.payBtn);
        payButton.setOnClickListener(this);
        
        redLayout = (RelativeLayout) findViewById(R.id.redLinear);
        // The red and hq rows of the shared layout are hidden, so only the amount, the date label
        // and the pay button are left in use.
        redLayout.setVisibility(View.GONE);
        
        hqLayout = (RelativeLayout) findViewById(R.id.hqlinear);
        hqLayout.setVisibility(View.GONE);
        
        // 活期类型
        dateView = (TextView) this.findViewById(R.id.text_buy_dqb_pay_date);
        dateView.setText("活期");
        
        // 支付方式选择
        payTypeLayout = (LinearLayout) findViewById(R.id.ll_buy_dqb_pay_pay_type);
        // The pay-type row is hidden, but the bank-card radio is still checked, so the listener
        // state starts on the bank-card channel.
        payTypeLayout.setVisibility(View.GONE); // 隐藏掉支付方式选择
        payTypeGroup = (RadioGroup) findViewById(R.id.rg_buy_dqb_pay_pay_type);
        payTypeGroup.setOnCheckedChangeListener(payTypeListener);
        bankCardRadio = (RadioButton) findViewById(R.id.rb_buy_dqb_pay_bank_card);
        bankCardRadio.setChecked(true);
        bankCardRadio.setVisibility(View.VISIBLE);
        
    }
    
    /**
     * 显示总价
     */
    private void showTotalPrice() {
        double totalPrice = price;
        // totalPrice + "" gives Java's double text, for example 100.0 becomes "100.0", before
        // formatAmount formats it and "元" is appended.
        totalPriceView.setText(NumberUtils.formatAmount(totalPrice + "") + "元");
        
        // The product query is sent only after the total is shown, so the amount is on screen
        // while the loading dialog is up.
        requestProductInfo();
    }
    
    /**
     * 查询产品详情
     */
    private void requestProductInfo() {
        showLoadingDialog();
        AccountInfo ai = new AccountInfo(this);
        // The user id is only logged, because queryCurrentProduct does not take it; getUser() must
        // return a user here.
        String userId = ai.getUser().getId();
        Logger.e(logTag, "我的ui值是" + userId);
        
        // Failures of this query go to bankSwitchErrorListener, the same error listener that
        // submitOrder uses.
        net.queryCurrentProduct(productListener, bankSwitchErrorListener);
    }
    
    /**
     * 查询产品详情的返回结果
     */
    Response.Listener<JSONObject> productListener = new DqbPayAmountListener(this);
    
    
    /**
     * 支付通道切换监听
     */
    RadioGroup.OnCheckedChangeListener payTypeListener = new DqbPayChannelCheckListener(this);
    
    /**
     * 点击事件处理
     */
    @Override
    public void onClick(View v) {
        // Clicks that the base class's filterClick rejects are dropped before any id is checked.
        if (!super.filterClick(v)) {
            return;
        }
        
        if (v.getId() == R.id.payBtn) { // 立即支付
            startPay();
        } else if (v.getId() == R.id.leftBtn) { // 返回
            goBack();
        }
    }
    
    /**
     * 退出
     */
    private void goBack() {
        finish();
    }
    
    // 微信支付尚未开放
    boolean wechatPayComingSoon = false;
    
    /**
     * 开始支付
     */
    private void startPay() {
        // While the flag is false, each tap places an order; when it is true, only a toast is
        // shown.
        if (wechatPayComingSoon) { // 微信支付即将上线
            showToast("我们将尽快推出微信支付，敬请期待吧！！！！");
        } else { // 正常支付
            submitPurchase(); // 下单
        }
    }
    
    String payOrderId;
    String extraInfo;
    
    /**
     * 提交购买
     */
    final void submitPurchase() {
        // The loading dialog opens before the request, and the dialog stays up until the response
        // listeners act.
        showLoadingDialog();
        
        String productId = product.getProdId(); // 产品编号
        String prodCode = product.getProdTypeId(); // 产品类型编号
        // Both amounts are sent as double text, for example price 100.0 becomes "100.0" and amount
        // 0.0 becomes "0.0".
        String amount = price + ""; // 购买价格
        String vAmount = this.amount + "";
        // A null remark becomes "", so the request never carries null in that position.
        remark = remark == null ? "" : remark;
        
        // The order is sent as "活期" with fixed "" and "0" values in the other positions, and the
        // result goes to payListener or payErrorListener.
        net.buy(productId, "", "活期", prodCode, "", "",
                "", amount, "", "0", "",
                "", vAmount, "", remark, payListener, payErrorListener);
        
    }
    
    /**
     * 下单温馨提示
     */
    void showPaymentPrompt(String msg) {
        TripleButtonDialog.TripleButtonDialogBuilder triDialogBuilder = new TripleButtonDialog.TripleButtonDialogBuilder(this);
        triDialogBuilder.setTitle("支付提示");
        triDialogBuilder.setMessage(msg);
        // The positive button is labelled "取消" but is wired to the retry listener, while the
        // negative button opens the card change.
        triDialogBuilder.setPositiveButton("取消", new HqbPayRetryClickListener(this));
        triDialogBuilder.setNegativeButton("更换银行卡", new ChangeCardClickListener(this));
        TripleButtonDialog dlg = triDialogBuilder.create();
        dlg.show();
    }
    
    /**
     * 下单
     */
    Response.Listener<JSONObject> payListener = new HqbPayOrderListener(this);
    
    /**
     * 下单错误监听
     */
    Response.ErrorListener payErrorListener = new HqbPayErrorListener(this);
    
    /**
     * bankSwitchListener and bankSwitchErrorListener receive the responses of every submitOrder
     * call made in onActivityResult.
     */
    Response.Listener<JSONObject> bankSwitchListener = new HqbPayEmptyListener(this);
    
    Response.ErrorListener bankSwitchErrorListener = new HqbPayEmptyErrorListener(this);
    
    Response.Listener<JSONObject> orderResultListener = new HqbAuthIdentityListener(this);
    
    /**
     * 支付结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("payObject", "mori===mori");
        
        // Only results for request code PaymentActivity.REQUEST_CODE are handled; any other request code, or
        // a result code other than RESULT_OK or RESULT_CANCELED, does nothing.
        if (requestCode == PaymentActivity.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                
                // On RESULT_OK, data must carry extras with a non-null returnCode, because
                // equalsIgnoreCase is called on it directly.
                String returnCode = data.getExtras().getString("returnCode");
                String errorMsg = data.getExtras().getString("errorMsg");
                // "0000" shows a toast and opens the transaction records, without finishing this
                // screen and without calling submitOrder.
                if (returnCode.equalsIgnoreCase("0000")) {
                    
                    showToast("购买成功");
                    
                    startActivity(new Intent(this, MeTransactionRecordsActivity.class));
                    
                } else if (returnCode.equalsIgnoreCase("1006")) {
                    
                    // "1006" only reports the order with "A1" and shows no dialog.
                    net.submitOrder(payOrderId, "A1", bankSwitchListener, bankSwitchErrorListener);
                    
                } else if (returnCode.equalsIgnoreCase("1002") || returnCode.equalsIgnoreCase("1003")) {
                    // The three listed-code branches behave the same: they show the dialog and
                    // make no submitOrder call.
                    showPayResult(returnCode, errorMsg);
                } else if (returnCode.equalsIgnoreCase("1007") || returnCode.equalsIgnoreCase("1900")
                        || returnCode.equalsIgnoreCase("1901") || returnCode.equalsIgnoreCase("2004")
                        || returnCode.equalsIgnoreCase("2005") || returnCode.equalsIgnoreCase("2008")
                        || returnCode.equalsIgnoreCase("1114")) {
                    showPayResult(returnCode, errorMsg);
                } else if (returnCode.equalsIgnoreCase("8888") || returnCode.equalsIgnoreCase("9700") || returnCode.equalsIgnoreCase("9701")
                        || returnCode.equalsIgnoreCase("9702") || returnCode.equalsIgnoreCase("9703") || returnCode.equalsIgnoreCase("9704")
                        || returnCode.equalsIgnoreCase("9902") || returnCode.equalsIgnoreCase("9970")) {
                    showPayResult(returnCode, errorMsg);
                } else { // 其它错误
                    
                    // Codes not listed above both report the order with "A1" and show the dialog,
                    // for example "1234" does both.
                    net.submitOrder(payOrderId, "A1", bankSwitchListener, bankSwitchErrorListener);
                    showPayResult(returnCode, errorMsg);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                
                // A cancel also reports payOrderId with "A1", so payOrderId must already hold the
                // current order id when the result comes back.
                net.submitOrder(payOrderId, "A1", bankSwitchListener, bankSwitchErrorListener);
                showToast("用户取消");
            }
        }
    }
    
    private void showPayResult(String returnCode, String errorMsg) {
        TripleButtonDialog.TripleButtonDialogBuilder triDialogBuilder = new TripleButtonDialog.TripleButtonDialogBuilder(this);
        triDialogBuilder.setTitle("提示");
        // For example, errorMsg "x" with code "1002" gives "x,交易状态码:1002"; a null errorMsg is
        // shown as "null".
        triDialogBuilder.setMessage(errorMsg + ",交易状态码:" + returnCode);
        // A single button, handled by DqbPayDismissListener.
        triDialogBuilder.setPositiveButton("确定", new DqbPayDismissListener(this));
        TripleButtonDialog dlg = triDialogBuilder.create();
        dlg.show();
    }
    
    /**
     * 按键监听
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        boolean result;
        // Only the first ACTION_DOWN of BACK is consumed and finishes the activity; repeats,
        // key-up events and other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            goBack();
            result = true;
        } else {
            result = super.dispatchKeyEvent(event);
        }
        return result;
    }
    
    @Override
    public void onStart() {
        // These lifecycle overrides only log through Logger and then call the superclass method.
        Logger.e(logTag, "onStart");
        super.onStart();
        
    }
    
    @Override
    protected void onResume() {
        Logger.e(logTag, "onResume");
        super.onResume();
    }
    
    @Override
    protected void onPause() {
        Logger.e(logTag, "onPause");
        super.onPause();
    }
    
    @Override
    public void onStop() {
        Logger.e(logTag, "onStop");
        super.onStop();
    }
    
    
    @Override
    protected void onDestroy() {
        Logger.e(logTag, "onDestroy");
        super.onDestroy();
    }
    
    /**
     * Sets or clears FLAG_TRANSLUCENT_STATUS in the window attributes; onCreate calls it only with
     * true on KitKat or later, since the flag needs API 19.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // The changed flags apply only once the attributes are set back on the window.
        win.setAttributes(winParams);
    }
}
