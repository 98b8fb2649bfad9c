/*
 * Shows the detail page of one product in its buy-up or buy-down form. onCreate reads a serialized
 * ProductBean, the product type, the direction code and an optional OddsBean from the intent, and
 * looks up and fills the views only when the product is present. bindData uses the direction code
 * to pick the icon, the remaining count and the chart page. It loads that page into a WebView
 * whose client shows and hides the loading dialog and puts a local HTML notice in place of a page
 * that fails. The description and income rows open FinanceWebActivity with extras naming the text,
 * the product type and the direction.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.finance.bean.OddsBean;
import cn.zalvaro.goldplus.finance.bean.ProductBean;

import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.NumberUtils;
import com.mitatix.utils.tools.StatusBarHelper;

/**
 * 产品介绍页面
 *
 */
public class FinanceNxbIntroduceActivity extends BaseActivity {
	private static final String  TAG = FinanceNxbIntroduceActivity.class.getSimpleName();
	
	//标题栏返回按钮
	private Button backButton;
	private TextView spareTv1;
	private TextView appNameTv;
	/**剩余买涨买跌份数***/
	private TextView spareTv2;
	/**
	 * spareTv2 is the only one of the spare fields bound to a view; it shows the remaining buy-up
	 * or buy-down count.
	 */
	private TextView spareTv3;
	private TextView appDateLimitTv;/**项目期限***/
	private WebView webView;/***走势图***/
	private TextView leftLimitTv;/***剩余额度****/
	private TextView limitTv;/***限额****/
	private TextView investRequirementTv;/**适宜人群****/
	private TextView repaymentMethodTv;/**收益兑现方式****/
	private TextView incomeCalcTv;/***收益说明***/
	private TextView prodDescTv;  /**产品描述**/
	
	/**
	 * Fallback page that PageWebViewClient.onReceivedError loads; bindData fills it before any URL
	 * is loaded, so it is set by the time an error can arrive.
	 */
	private String htmlContent = "";
	/** 产品类型 */
	private String prodTypeId;
	/**A1涨A2跌*/
	private String biddingResult;
	private OddsBean odds;
	private String  appId;
	private ProductBean product;
	/**
	 * A run of non-breaking space entities inserted at the start of the fallback page body.
	 */
	private String indentSpaces="&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
	
	private LinearLayout prodDescLine;
	private LinearLayout incomeCalcLine;
	private TextView countTv;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.finance_nxb_introduce);
		if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT){
			setTranslucentStatus(true);
		}
		StatusBarHelper tintManager = new StatusBarHelper(this);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setNavigationBarTintEnabled(true);
		tintManager.setTintColor(Color.parseColor("#FF9000"));
		
		super.onCreate(savedInstanceState);
		
		//获取列表传递过来的产品信息
		Intent intent = getIntent();
		// When the product extra is missing, initViews and bindData never run, so no view is
		// filled and no click listener is set.
		product = (ProductBean) intent.getSerializableExtra("product");
		//如果传入对象有效，则显示数据
		if(product != null){
			appId =  product.getAppId();
			prodTypeId = intent.getStringExtra("prodTypeId");
			biddingResult = intent.getStringExtra("biddingResult");
			odds = (OddsBean) intent.getSerializableExtra("odds");
			
			initViews();
			bindData();
		}
   }
	
	/**
	 * 初始化UI控件
	 */
	private void initViews(){
		
		
		backButton = (Button) findViewById(R.id.leftBtn);
		appNameTv = (TextView) findViewById(R.id.appNameTv);
		// The view with id CountTv is held in spareTv2 and receives the remaining count from odds.
		spareTv2 = (TextView) findViewById(R.id.CountTv);
		appDateLimitTv = (TextView) findViewById(R.id.appDateLimitTv);
		webView = (WebView) findViewById(R.id.webView);
		leftLimitTv = (TextView) findViewById(R.id.leftLimitTv);
		limitTv = (TextView) findViewById(R.id.limitTv);
		investRequirementTv  = (TextView) findViewById(R.id.investRequirementTv);
		repaymentMethodTv = (TextView) findViewById(R.id.repaymentMethodTv);
		incomeCalcTv = (TextView) findViewById(R.id.incomeCalcTv);
		prodDescTv = (TextView) findViewById(R.id.prodDesc);
		prodDescLine = (LinearLayout) findViewById(R.id.prodDescLine);
		incomeCalcLine = (LinearLayout) findViewById(R.id.incomeCalcLine);
		//添加点击响应事件
		backButton.setOnClickListener(this);
		prodDescLine.setOnClickListener(this);
		incomeCalcLine.setOnClickListener(this);
		
	}

	/**
	 * Fills the views from product, odds and biddingResult. Any code other than A1 takes the
	 * buy-down branch, so the icon, count and chart page fall back to the down variants. The
	 * remaining count is written only when odds was passed; otherwise the layout's own text stays.
	 */
	private void bindData(){
		// 网络出错时显示的页面
		htmlContent = "<html><head><meta http-equiv='Content-Type' content='text/html; charset=utf-8'/><body>"
				+indentSpaces+
	        	"<p align='center' color='#1F9EF7'>请检查手机网络连接！</p></body></html>";
		
		
		appNameTv.setText(product.getAppName());
		 //如果是买涨
		if(biddingResult.equals("A1")){
			appNameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_buy_up, 0);
			if (odds!=null) {
				//买涨剩余份数
					spareTv2.setText(odds.getBuyUpNum()+"");
			}
			
			setupWebView();
			// setupWebView runs before loadUrl so the settings and clients apply to this load; the
			// chart page path depends on the direction, and the product's appId is sent as a query
			// parameter.
			webView.loadUrl("http://app.finance.example/html5/"+"buyUpBarometer"+"?appId="+appId);
		}else{//买跌
			appNameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_buy_down, 0);
			if (odds!=null) {
				//买跌剩余份数
			 spareTv2.setText(odds.getBuyDownNum()+"");
			}
			setupWebView();
			webView.loadUrl("http://app.finance.example/html5/"+"buyDownBarometer"+"?appId="+appId);
		}
		
		if (product!=null) {
			appDateLimitTv.setText(product.getEndTime());
			//剩余限额
			leftLimitTv.setText(NumberUtils.formatCount(product.getLeftLimit())+"份");
			// The maximum is a non-string value, so it is turned into a string by concatenation
			// before formatCount; both amounts get the unit suffix 份.
			limitTv.setText(NumberUtils.formatCount(product.getMaxBidAmt()+"")+"份");
			investRequirementTv.setText(product.getInvestRequirement());
			repaymentMethodTv.setText(product.getRepaymentMethod());
			incomeCalcTv.setText(product.getIncomeCalc());
			prodDescTv.setText(product.getProdDesc());
		}
	}
	
	/**
	 * Enables JavaScript for the chart page, turns off the cache so each load fetches from the
	 * network, and installs the two client classes below. bindData calls it once, on whichever
	 * branch it takes.
	 */
	private void setupWebView() {
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
		WebSettings setting = webView.getSettings();
		//支持缩放
		setting.setSupportZoom(true);
		setting.setLoadWithOverviewMode(true);
		webView.setWebViewClient(new PageWebViewClient());
		webView.setWebChromeClient(new ProgressChromeClient());
	}
	
	@Override
	public void onClick(View v) {
		if (super.filterClick(v)) {
			int id = v.getId();
			if (id == R.id.leftBtn) {
				this.finish();
			} else if (id == R.id.prodDescLine) {
				// Each branch sends flag prodDesc with the type and direction it matched. Only
				// type 0001 or 0002 combined with A1 or A2 opens the page; any other pair does
				// nothing.
				if (product.getProdTypeId().equals("0001")&&biddingResult.equals("A1")) {
					Intent i = new Intent(this, FinanceWebActivity.class);
					i.putExtra("flag", "prodDesc");
					i.putExtra("prodType", "0001");
					i.putExtra("upOrDown", "A1");
					startActivity(i);
				}else if (product.getProdTypeId().equals("0001")&&biddingResult.equals("A2")) {
					Intent i = new Intent(this, FinanceWebActivity.class);
					i.putExtra("flag", "prodDesc");
					i.putExtra("prodType", "0001");
					i.putExtra("upOrDown", "A2");
					startActivity(i);
				}else if (product.getProdTypeId().equals("0002")&&biddingResult.equals("A1")) {
					Intent i = new Intent(this, FinanceWebActivity.class);
					i.putExtra("flag", "prodDesc");
					i.putExtra("prodType", "0002");
					i.putExtra("upOrDown", "A1");
					startActivity(i);
				}else if (product.getProdTypeId().equals("0002")&&biddingResult.equals("A2")) {
					Intent i = new Intent(this, FinanceWebActivity.class);
					i.putExtra("flag", "prodDesc");
					i.putExtra("prodType", "0002");
					i.putExtra("upOrDown", "A2");
					startActivity(i);
				}
			} else if (id == R.id.incomeCalcLine) {
				// Same four type and direction cases as the description row, but the flag is
				// income.
				if (product.getProdTypeId().equals("0001")&&biddingResult.equals("A1")) {
					Intent i = new Intent(this, FinanceWebActivity.class);
					i.putExtra("flag", "income");
					i.putExtra("prodType", "0001");
					i.putExtra("upOrDown", "A1");
					startActivity(i);
				}else if (product.getProdTypeId().equals("0001")&&biddingResult.equals("A2")) {
					Intent i = new Intent(this, FinanceWebActivity.class);
					i.putExtra("flag", "income");
					i.putExtra("prodType", "0001");
					i.putExtra("upOrDown", "A2");
					startActivity(i);
				}else if (product.getProdTypeId().equals("0002")&&biddingResult.equals("A1")) {
					Intent i = new Intent(this, FinanceWebActivity.class);
					i.putExtra("flag", "income");
					i.putExtra("prodType", "0002");
					i.putExtra("upOrDown", "A1");
					startActivity(i);
				}else if (product.getProdTypeId().equals("0002")&&biddingResult.equals("A2")) {
					Intent i = new Intent(this, FinanceWebActivity.class);
					i.putExtra("flag", "income");
					i.putExtra("prodType", "0002");
					i.putExtra("upOrDown", "A2");
					startActivity(i);
				}
				
			}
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
	
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		// Same flag toggle as in the other activities: OR in FLAG_TRANSLUCENT_STATUS to set it,
		// AND with its complement to clear it.
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}
	
  //加载进度
	
	class ProgressChromeClient extends WebChromeClient {

		 @Override
		 public void onProgressChanged(WebView view, int newProgress) {
	    // Only delegates; load progress is not shown anywhere.
	    super.onProgressChanged(view, newProgress);
        }
	  }
	
	 class PageWebViewClient extends WebViewClient {

		 /**
		  * MIME type and encoding used when the fallback HTML replaces a failed page.
		  */
		 final String mimeType = "text/html";
		 final String encoding = "UTF-8";
		 @Override
		 public boolean shouldOverrideUrlLoading(WebView view, String url) {
			 Logger.e(TAG, "shouldOverrideUrlLoading");
		// The default returns false, so followed links keep loading inside this WebView.
		return super.shouldOverrideUrlLoading(view, url);
		}
		 
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			Logger.e(TAG, "onPageStarted");
			super.onPageStarted(view, url, favicon);
		    // The loading dialog opens on each page start and is closed in onPageFinished.
		    showLoadingDialog();
		}
		 	@Override
	    public void onPageFinished(WebView view, String url) {
	        Logger.e(TAG, "onPageFinished");
	        closeLoadingDialog();
	        super.onPageFinished(view, url);
		 }
		 
		 @Override
	    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
	     super.onReceivedError(view, errorCode, description, failingUrl);
	     // Shows htmlContent in place of the failed page, with no base URL and no history URL.
	     view.loadDataWithBaseURL(null, htmlContent, mimeType, encoding, null);
	    }
	}
}
