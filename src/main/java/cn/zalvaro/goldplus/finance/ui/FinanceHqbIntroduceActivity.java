/*
 * Shows the detail page for one product passed in the launching Intent under the "product" extra.
 * onCreate tints the status bar, reads the serialized bean and, only when one is present, looks up
 * the views and fills them through bindProduct. Filling happens only for type id "0003"; for any
 * other type the layout keeps its default content. The back button closes the screen, and the
 * description row opens FinanceWebActivity with the type id as "prodType" for ids "0003" and
 * "0004".
 */
package cn.zalvaro.goldplus.finance.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.finance.bean.HQBQueryCurrentProductBean;

import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.StatusBarHelper;
import com.mitatix.utils.tools.NumberUtils;

public class FinanceHqbIntroduceActivity extends BaseActivity {
	
    
    private static final String TAG = FinanceHqbIntroduceActivity.class.getSimpleName();
    
    private TextView rightButtonView,periodLabel,rateLabel,canBuyValue,financeWay,termsValue,financeRate,prodDesc;
    private TextView maxBidAmount,productTypeTitle,profitRate,extraText,unusedText,investRequirement,interestCalc,incomeCalc;
    private TextView guaranteeMethod;
    private LinearLayout canBuyLine,prodDescLine;
    private Button backButton;
    /**
     * Set once in onCreate from the Intent extra; when it is null, initViews is never run, so no
     * view is looked up and no click listener is attached.
     */
    private HQBQueryCurrentProductBean product;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.finance_hqb_introduce);
        super.onCreate(savedInstanceState);
        /* 沉浸式状态栏 */
        if (Build.VERSION.SDK_INT >= 19) {
            // FLAG_TRANSLUCENT_STATUS exists only from API 19, which is why the call is gated on
            // SDK_INT and the helper carries @TargetApi(19).
            setTranslucentStatus(true);
        }
        StatusBarHelper mStatusBarHelper = new StatusBarHelper(this);
        mStatusBarHelper.setStatusBarTintEnabled(true);
        mStatusBarHelper.setNavigationBarTintEnabled(true);
        // The string is six hex digits, so parseColor yields a fully opaque colour used to tint
        // both the status and navigation bars.
        mStatusBarHelper.setStatusBarTintColor(Color.parseColor("#FF9000"));

        product = (HQBQueryCurrentProductBean)getIntent().getSerializableExtra("product");
        if(product!=null){
            initViews();
            // Runs after initViews because it writes into the TextView fields that initViews
            // assigns; in the reverse order those fields would still be null.
            bindProduct();//绑定数据
        }
    }
	  /**
     * 绑定数据
     */
    private void bindProduct() {
    	// Only type "0003" is bound: the purchasable-amount view is hidden, and the period and
    	// rate labels get fixed text ("活期" and "7日年化收益率") instead of values from the bean.
    	if(product!=null&&product.getProdTypeId().equals("0003")){
    		canBuyValue.setVisibility(View.GONE);
    		productTypeTitle.setText(product.getProductType());
    		// The rate is turned into a String with + "" before formatting; profitRate shows the
    		// bare formatted number, while financeRate below adds "%" and maxBidAmount adds "元".
    		profitRate.setText(NumberUtils.formatAmount(product.getRate() + ""));
    		periodLabel.setText("活期");
    		rateLabel.setText("7日年化收益率");
    		financeWay.setText(product.getFinanceWay());
    		termsValue.setText(product.getActivityTerms());
    		financeRate.setText(NumberUtils.formatAmount(product.getRate() + "") + "%");
    		investRequirement.setText(product.getInvestRequirement());
    		maxBidAmount.setText(NumberUtils.formatAmount(product.getMaxBidAmt()+"")+"元");
    		interestCalc.setText(product.getInterestCalc());
    		incomeCalc.setText(product.getIncomeCalc());
    		guaranteeMethod.setText(product.getGuanranteeMethod());
    		prodDesc.setText(product.getProdDesc());
    	}
	}
    /**
     * 初始化控件
     */
    private void initViews() {
    	// The period label is written into the view with id productType, and the product type text
    	// goes into the title bar view titleTv, so the ids do not match the content they receive.
    	backButton = (Button) findViewById(R.id.leftBtn);
    	productTypeTitle  = (TextView) findViewById(R.id.titleTv);
        rightButtonView = (TextView) findViewById(R.id.rightBtn);
        canBuyLine = (LinearLayout)findViewById(R.id.canBuyLine);
        canBuyValue = (TextView)findViewById(R.id.canBuyTv);
        periodLabel  = (TextView) findViewById(R.id.productType);
        profitRate = (TextView)findViewById(R.id.profitRateTv);
        rateLabel = (TextView)findViewById(R.id.RateStyleTv);
        canBuyValue = (TextView)findViewById(R.id.canBuyTv);
        financeWay = (TextView)findViewById(R.id.financeWayTv);
        termsValue = (TextView)findViewById(R.id.termsTv);
        financeRate = (TextView)findViewById(R.id.financeRateTv);
        investRequirement = (TextView)findViewById(R.id.investRequirement);
        maxBidAmount = (TextView)findViewById(R.id.investLimit);
        interestCalc = (TextView)findViewById(R.id.interestCalc);
        incomeCalc = (TextView)findViewById(R.id.incomeCalc);
        guaranteeMethod = (TextView)findViewById(R.id.guanranteeMethodTv);
        prodDesc = (TextView)findViewById(R.id.prodDesc);
        prodDescLine = (LinearLayout)findViewById(R.id.prodDescLine);
        // Both registered listeners send clicks to this activity's onClick, which tells them apart
        // by view id.
        prodDescLine.setOnClickListener(this);
        
        backButton.setOnClickListener(this);
       
    }
	 /**
     * 点击事件处理函数
     */
    @Override
    public void onClick(View v) {
        // A click is handled only when the base class's filterClick returns true for the view.
        if(super.filterClick(v)){
            if(v.getId() == R.id.leftBtn){
                finish();
            }else if(v.getId() == R.id.prodDescLine){
            	// The two branches build the same Intent and differ only in the type id literal;
            	// any other type id makes the description row do nothing.
            	if(product.getProdTypeId().equals("0003")){
            		Intent intent = new Intent(this, FinanceWebActivity.class);
            		intent.putExtra("prodType", "0003");//给后面的页面传产品类型Id
                    startActivity(intent);
            	}else if(product.getProdTypeId().equals("0004")){
            		Intent intent = new Intent(this, FinanceWebActivity.class);
            		intent.putExtra("prodType", "0004");//给后面的页面传产品类型Id
                    startActivity(intent);
            	}
            }
        }
    }
    /**
     * activity被开启时
     */
    @Override
    public void onStart() {
        // Each lifecycle override here only logs the transition and then delegates to the base
        // class.
        Logger.e(TAG, "onStart");
        super.onStart();
    }
    /**
     * activity获取焦点时
     */
    @Override
    protected void onResume() {
        Logger.e(TAG, "onResume");
        super.onResume();
    }
    /**
     * activity失去焦点时
     */
    @Override
    protected void onPause() {
        Logger.e(TAG, "onPause");
        super.onPause();
    }
    /**
     * activity被停止时
     */
    @Override
    public void onStop() {
        Logger.e(TAG, "onStop");
        super.onStop();
    }
    /**
     * activity被终结时
     */
    @Override
    protected void onDestroy() {
        Logger.e(TAG, "onDestroy");
        super.onDestroy();
    }
    /**
     * 将状态栏设置成透明
     * @param on
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // Turning on ORs the flag into the window flags; turning off clears only that bit with
            // AND NOT, so every other flag is kept.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // Changes to the LayoutParams object take effect only once they are written back to the
        // window.
        win.setAttributes(winParams);
    }
}
