/*
 * Shows one active-account trade, built only from intent extras. onCreate reads the amounts and
 * texts into fields, initViews looks up the views and sets their listeners, and bindData writes
 * the formatted fields into those views, so initViews must run before bindData. Clicks either
 * finish the screen or open the service agreement in WebActivity. onActivityResult passes results
 * on to a share board when one has been set.
 */
package cn.zalvaro.goldplus.me.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.bean.MeAssetsDetail;
import cn.zalvaro.goldplus.me.umengshare.CustomShareBoard;

import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.NumberUtils;

public class MeActiveTradeDetails extends BaseActivity {
    private static final String TAG = MeActiveTradeDetails.class.getSimpleName();

    TextView dateTv;
    TextView productNameTv;
    TextView financingTypeTv;
    TextView investmentAmountsTv;
    TextView activeLastInterestTv;
    TextView bindInterestTv;
    TextView hqbAgreementTv;
    /**
     * The amount fields default to 0 when their extra is missing, so a missing amount shows as
     * zero instead of failing.
     */
    private double todayIncome;
    /** 当前余额 */
    private double currentBalance;
    private String productName;

    /**交易日期*/
    private String tradeDate;

    /** 交易类型 */
    private String financingType;
    /**
     *  累计收益
     */
    private double interestTotal;

    String remark;
    MeAssetsDetail assetsDetail;

    /**
     * 返回按钮
     */
    Button backBtn;

    String productCode = "A001";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.me_active_trade_details);
        super.onCreate(savedInstanceState);
        // The key is spelled todayImcome; a sender must use that exact spelling, or todayIncome
        // stays 0.
        todayIncome = getIntent().getDoubleExtra("todayImcome", 0);
        currentBalance = getIntent().getDoubleExtra("currentBalance", 0);
        // String extras are null when absent. setText shows null as empty text for the name and
        // the type.
        productName = getIntent().getStringExtra("productName");//赋值
        tradeDate = getIntent().getStringExtra("tradeDate");//交易日期 赋值
        financingType = getIntent().getStringExtra("financingType");// 交易类型 赋值
        interestTotal = getIntent().getDoubleExtra("interestTotal", 0);//累计收益 赋值
        initViews();
        bindData();
    }

    private void bindData() {
        // Shows only characters 0 to 9 of tradeDate. A null tradeDate, or one shorter than 10
        // characters, makes substring throw and stops onCreate.
        dateTv.setText(tradeDate.substring(0,10));                                                                              //交易日期
        productNameTv.setText(productName);                                                                                     //产品名称
        financingTypeTv.setText(financingType);                     //交易类型
        // Each double becomes a string by concatenation before formatting; for example 1234.5
        // becomes "1234.5". The unit 元 is then appended to formatAmount's result.
        investmentAmountsTv.setText(NumberUtils.formatAmount(currentBalance+"") + "元");
        activeLastInterestTv.setText(NumberUtils.formatAmount(todayIncome+"") + "元");
        bindInterestTv.setText(NumberUtils.formatAmount(interestTotal+"")+"元");
    }

    private void initViews() {
        dateTv = (TextView) findViewById(R.id.date);
        productNameTv = (TextView) findViewById(R.id.productName);
        financingTypeTv = (TextView) findViewById(R.id.financingType);
        investmentAmountsTv = (TextView) findViewById(R.id.investmentAmounts);
        bindInterestTv = (TextView) findViewById(R.id.bindInterest);
        activeLastInterestTv = (TextView) findViewById(R.id.activeLastInterest);
        hqbAgreementTv = (TextView) findViewById(R.id.hqbAgreetmentTv);
        // setFlags replaces the paint's whole flag set with UNDERLINE_TEXT_FLAG. The agreement
        // text is underlined, and any other flags that paint had are cleared.
        hqbAgreementTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        hqbAgreementTv.setOnClickListener(this);

        backBtn = (Button) findViewById(R.id.backBtn);
        backBtn.setOnClickListener(this);

        hqbAgreementTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backBtn) {
            finish();//返回按钮

        } else if(v.getId()==R.id.hqbAgreetmentTv){  //服务协议
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("title","活期宝产品服务协议");
            intent.putExtra("url", "http://html.wealth-app.example/html5/app/serviceAgreement/app_agreemt_dqb_invest_svc.html");
            startActivity(intent);
        }
    }

    /**
     * shareBoard stays null unless it is assigned, and onActivityResult then forwards nothing.
     */
    private CustomShareBoard shareBoard;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first, so BaseActivity's own result handling happens whether or not a share
        // board exists.
        super.onActivityResult(requestCode, resultCode, data);
        if (shareBoard != null) {
            shareBoard.authSSO(requestCode, resultCode, data);
        }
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
