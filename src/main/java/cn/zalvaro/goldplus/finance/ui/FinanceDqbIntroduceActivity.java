/*
 * Shows the details of the product passed in the intent as "product". onCreate sets up the
 * translucent, tinted system bars, initViews finds the views and routes leftBtn and prodDescLine
 * to onClick, and bindProductData fills them only when the product's prodTypeId is "0004". Tapping
 * the description row opens WebActivity with the product's descUrl, and leftBtn closes the screen.
 */
package cn.zalvaro.goldplus.finance.ui;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.finance.bean.ProductBean;
import cn.zalvaro.goldplus.me.ui.WebActivity;

import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.NumberUtils;
import com.mitatix.utils.tools.StatusBarHelper;

import java.text.DecimalFormat;

public class FinanceDqbIntroduceActivity extends BaseActivity {

	private static final String TAG = FinanceDqbIntroduceActivity.class.getSimpleName();
	
	private Button leftBtn;
	private TextView titleTv;

    private TextView productNameTv;
    private TextView profitRateTv;
    private TextView rateStyleTv;
    private TextView financeWayTv;
    private TextView termsTv;
    private TextView financeRateTv;
    private TextView investRequirementTv;
    private TextView investLimitTv;
    private TextView interestCalcTv;
    private TextView incomeCalcTv;
    private TextView canBuyTv;
    private LinearLayout canBuyLine;
    private LinearLayout prodDescLine;
    private TextView guaranteeMethodTv;
    private TextView prodDescTv;

    private ProductBean product;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.finance_dqb_introduce); // 设置布局
	 	
	 	// API 19 is KITKAT, the lowest level where FLAG_TRANSLUCENT_STATUS is applied.
	 	if(Build.VERSION.SDK_INT>=19){
  			setStatusBarTranslucent(true);
  		}
  		StatusBarHelper tintManager = new StatusBarHelper(this);
 		tintManager.setStatusBarTintEnabled(true);
  		tintManager.setNavigationBarTintEnabled(true);
  		tintManager.setTintColor(Color.parseColor("#FF9000"));

		super.onCreate(savedInstanceState);

        // May be null if the extra is missing. bindProductData then only hides the description
        // row.
        product = (ProductBean) getIntent().getSerializableExtra("product");

        initViews();
        bindProductData();

    }

    private void bindProductData() {
        if (product != null) {
            // Any other type id leaves every view as the layout defines it, with nothing filled
            // in.
            if (product.getProdTypeId().equals("0004")) {

                //标题栏
                titleTv.setText(product.getProductType());
                //基本信息
                productNameTv.setText(product.getProductName());
                profitRateTv.setText(NumberUtils.formatAmount(product.getApp_interest_rate() + ""));
                //显示可投金额
                canBuyLine.setVisibility(View.VISIBLE);
                // The "#,###" pattern groups thousands and drops fractions, so 1234567.4 is shown
                // as "1,234,567".
                canBuyTv.setText(new DecimalFormat("#,###").format(product.getBorrowBalance()));
                rateStyleTv.setText("年化收益率");
                //产品介绍
                financeWayTv.setText(product.getFinanceWay());
                if (product.getCycle().equals("月")) {
                    termsTv.setText(product.getTerms() + product.getCycle());
                } else {
                    termsTv.setText(product.getTerms() + product.getCycle());
                }
                guaranteeMethodTv.setText(product.getGuanranteeMethod());
                //投标信息
                financeRateTv.setText(NumberUtils.formatAmount(product.getApp_interest_rate() + "") + "%");
                investRequirementTv.setText(product.getInvestRequirement());
                investLimitTv.setText(NumberUtils.formatAmount(product.getMaxBidAmt() + "") + "元");
                interestCalcTv.setText(product.getInterestCalc());
                incomeCalcTv.setText(product.getIncomeCalc());

                //产品描述
                if (TextUtils.isEmpty(product.getDescUrl())) {
                    prodDescLine.setVisibility(View.GONE);
                } else {
                    prodDescLine.setVisibility(View.VISIBLE);
                    prodDescTv.setText(product.getProdDesc());
                }
            }
        } else {
            // With no product, the row is hidden so a tap can't reach product.getDescUrl().
            prodDescLine.setVisibility(View.GONE);
        }
    }

    private void initViews() {
		leftBtn = (Button) this.findViewById(R.id.leftBtn);
		titleTv = (TextView)this.findViewById(R.id.titleTv);
        canBuyLine = (LinearLayout)this.findViewById(R.id.canBuyLine);
        canBuyTv = (TextView)this.findViewById(R.id.canBuyTv);
		productNameTv = (TextView)this.findViewById(R.id.productType);
        profitRateTv = (TextView)this.findViewById(R.id.profitRateTv);
        rateStyleTv = (TextView) this.findViewById(R.id.RateStyleTv);
        canBuyTv = (TextView) this.findViewById(R.id.canBuyTv);
        financeWayTv = (TextView) this.findViewById(R.id.financeWayTv);
        termsTv = (TextView)this.findViewById(R.id.termsTv);
        financeRateTv = (TextView)this.findViewById(R.id.financeRateTv);
        investRequirementTv = (TextView)this.findViewById(R.id.investRequirement);
        investLimitTv = (TextView)this.findViewById(R.id.investLimit);
        interestCalcTv = (TextView)this.findViewById(R.id.interestCalc);
        incomeCalcTv = (TextView)this.findViewById(R.id.incomeCalc);
        guaranteeMethodTv = (TextView) this.findViewById(R.id.guanranteeMethodTv);
        prodDescTv = (TextView)this.findViewById(R.id.prodDesc);
        prodDescLine = (LinearLayout)this.findViewById(R.id.prodDescLine);
        // prodDescLine and leftBtn share onClick, which tells them apart by id.
        prodDescLine.setOnClickListener(this);
		leftBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (super.filterClick(v)) {
			if (v.getId() == R.id.leftBtn) {
				finish();
			} else if (v.getId() == R.id.prodDescLine) {
                // Clicks are ignored when the URL is empty. Otherwise WebActivity gets prodDesc as
                // the title and descUrl as the address.
                String url = product.getDescUrl();
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(this, WebActivity.class);
                    intent.putExtra("title", product.getProdDesc());
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            }
		}
	}

	
	@Override
	public void onStart() {
		// Each lifecycle override only logs before calling super.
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
	 	// on sets FLAG_TRANSLUCENT_STATUS and off clears just that bit. The other flags are kept.
	 	int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
	 	if (on) {
	 		winParams.flags |= bits;
	 	} else {
	 		winParams.flags &= ~bits;
	 	}
	 	window.setAttributes(winParams);
	 }
	
}
