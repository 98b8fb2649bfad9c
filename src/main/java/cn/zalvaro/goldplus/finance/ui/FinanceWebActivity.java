/*
 * Shows a product description page or an income calculation page in a WebView. onCreate reads the
 * prodType, upOrDown and flag extras and binds the title, back button and WebView. initWebSettings
 * then configures the WebView, and loadContent picks the title and page from the three extras. The
 * page client opens the loading dialog when a page starts and closes it when the page finishes,
 * and onDestroy closes it once more before destroying the WebView.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;

import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.tools.ClickHint;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.StatusBarHelper;

public class FinanceWebActivity extends BaseActivity {
	private static final String TAG = FinanceWebActivity.class.getSimpleName();
	private WebView webView;// 网页
	private Button backButton;
	private TextView titleView;
	/**
	 * Compared with "0001" to "0004" in loadContent.
	 */
	private String prodType;// 产品大类
	/**
	 * loadContent tests for "A1" or "A2".
	 */
	private String upOrDown;// 买涨与买跌
	/**
	 * loadContent tests for "prodDesc" or "income".
	 */
	private String flag;// 收益计算跟产品描述区分来源

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.discover_webview);

		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			setStatusBarTranslucent(true);// 透明状态栏
		}
		StatusBarHelper statusBarHelper = new StatusBarHelper(this);
		statusBarHelper.setStatusBarTintEnabled(true);
		statusBarHelper.setNavigationBarTintEnabled(true);
		statusBarHelper.setStatusBarTintColor(Color.parseColor("#FF9000"));// 颜色

		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		prodType = intent.getStringExtra("prodType");
		upOrDown = intent.getStringExtra("upOrDown");
		flag = intent.getStringExtra("flag");
		backButton = (Button) findViewById(R.id.backBtn);
		// 设置点击事件
		backButton.setOnClickListener(new WebBackClickListener(FinanceWebActivity.this));
		titleView = (TextView) findViewById(R.id.titleTv);
		webView = (WebView) findViewById(R.id.webView);
		// initWebSettings runs before loadContent so the first page already loads with JavaScript,
		// no cache and the page client in place.
		initWebSettings();
		loadContent();

	}

	private void loadContent() {
		// 牛熊宝 上证 买涨
		if (prodType.equals("0001") && upOrDown.equals("A1") && flag.equals("prodDesc")) {
			titleView.setText("产品说明");
			webView.loadUrl("http://html.finance.example/html5/app/nxbSzUpProdinfo.html");
		}
		// 牛熊宝 上证 买跌
		else if (prodType.equals("0001") && upOrDown.equals("A2") && flag.equals("prodDesc")) {
			titleView.setText("产品说明");
			webView.loadUrl("http://html.finance.example/html5/app/nxbSzDownProdinfo.html");
		}
		// 牛熊宝 创业板 买涨
		else if (prodType.equals("0002") && upOrDown.equals("A1") && flag.equals("prodDesc")) {
			titleView.setText("产品说明");
			webView.loadUrl("http://html.finance.example/html5/app/nxbCybUpProdinfo.html");
		}
		// 牛熊宝 创业板 买跌
		else if (prodType.equals("0002") && upOrDown.equals("A2") && flag.equals("prodDesc")) {
			titleView.setText("产品说明");
			webView.loadUrl("http://html.finance.example/html5/app/nxbCybDownProdinfo.html");
		} else if (prodType.equals("0003")) {
			titleView.setText("产品说明");
			webView.loadUrl("http://html.finance.example/html5/app/hqbProdinfo.html");
		} else if (prodType.equals("0004")) {
			titleView.setText("产品说明 ");
			webView.loadUrl("http://html.finance.example/html5/app/dqbProdinfo.html");
		}

		// 牛熊宝 上证 买涨 收益计算
		else if (prodType.equals("0001") && upOrDown.equals("A1") && flag.equals("income")) {
			titleView.setText("收益计算");
			webView.loadUrl("http://html.finance.example/html5/app/nxbSzUpIncomecal.html");
		}
		// 牛熊宝 上证 买跌 收益计算
		else if (prodType.equals("0001") && upOrDown.equals("A2") && flag.equals("income")) {
			titleView.setText("收益计算");
			webView.loadUrl("http://html.finance.example/html5/app/nxbSzDownIncomecal.html");
		}
		// 牛熊宝 创业板 买涨 收益计算
		else if (prodType.equals("0002") && upOrDown.equals("A1") && flag.equals("income")) {
			titleView.setText("收益计算");
			webView.loadUrl("http://html.finance.example/html5/app/nxbCybUpIncomecal.html");
		}
		// 牛熊宝 创业板 买跌 收益计算
		else if (prodType.equals("0002") && upOrDown.equals("A2") && flag.equals("income")) {
			titleView.setText("收益计算");
			webView.loadUrl("http://html.finance.example/html5/app/nxbCybDownIncomecal.html");
		}

	}

	protected void exitPage() {
		// The keyboard is hidden before the page finishes.
		ClickHint.hideKeyboard(this);
		finish();
	}

	private void initWebSettings() {
		webView.requestFocus();
		webView.getSettings().setJavaScriptEnabled(true);
		// LOAD_NO_CACHE makes every load fetch from the network rather than reuse cached copies;
		// overview mode fits wide pages to the screen.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		WebSettings webSettings = webView.getSettings();
		webSettings.setSupportZoom(true);
		webSettings.setLoadWithOverviewMode(true);
		webView.setWebViewClient(new PageWebViewClient());
		webView.setWebChromeClient(new ProgressWebChromeClient());
	}

	class PageWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Logger.e(TAG, "shouldOverrideUrlLoading");
			// Returns the default decision, so links keep loading inside this WebView.
			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			Logger.e(TAG, "onPageStarted");
			super.onPageStarted(view, url, favicon);
			// The dialog opened at each page start is closed in onPageFinished.
			showLoadingDialog();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			Logger.e(TAG, "onPageFinished");
			closeLoadingDialog();
			super.onPageFinished(view, url);
		}

	}

	class ProgressWebChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// Progress values are passed on to the base class without being used.
			super.onProgressChanged(view, newProgress);
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			exitPage();
			return true;
		} else
			return super.dispatchKeyEvent(event);
	}

	@Override
	protected void onDestroy() {
		// Closes any loading dialog still open from a page that never finished, before the WebView
		// is destroyed.
		closeLoadingDialog();
		webView.destroy();
		super.onDestroy();
	}

	@TargetApi(19)
	private void setStatusBarTranslucent(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;// 透明状态栏
		} else {
			winParams.flags &= ~bits;
		}
		// The flag change reaches the window only through this setAttributes call.
		win.setAttributes(winParams);
	}

}
