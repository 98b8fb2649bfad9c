/*
 * Hosts the payment web flow in a WebView. initViews reads the "url" and "title" extras and
 * configures the view. onStart loads the url, so the page reloads each time the activity returns
 * to the foreground. PageWebViewClient checks each page start for the payment callback address; on
 * a match it opens transaction records, reports success and closes this activity. A load error
 * replaces the page with a local notice asking the user to check the network.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.ui.MeTransactionRecordsActivity;

import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.tools.ClickHint;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.StatusBarHelper;

/**
 * 易宝支付网页界面
 * 
 */
public class YBZFWebActivity extends BaseActivity {

	/*
	 * variables
	 */
	private static final String TAG = YBZFWebActivity.class.getSimpleName();
	private String url;
	String title;
	/**
	 * Filled in by initViews and loaded by onReceivedError.
	 */
	private String errorHtml = "";
	/**
	 * Run of non-breaking spaces placed in the error page body ahead of the notice paragraph.
	 */
	private String spacingHtml = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
			+ "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";

	/*
	 * UI
	 */
	Button backButton;
	TextView titleView;
	private ImageView loadingImg;

	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must contain titleTv, leftBtn and web_include_webview, which initViews looks
		// up.
		setContentView(R.layout.me_about);
		// 设置状态栏透明
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// Same API 19 guard as the FLAG_TRANSLUCENT_STATUS use in setStatusBarTranslucent.
			setStatusBarTranslucent(true);
		}
		/* 设置状态栏相关属性 */
		StatusBarHelper helper = new StatusBarHelper(this);
		helper.setStatusBarTintEnabled(true);
		helper.setNavigationBarTintEnabled(true);
		helper.setTintColor(Color.parseColor("#FF9000"));
		super.onCreate(savedInstanceState);
		initViews();
	}

	private void initViews() {
		errorHtml = "<html><head><meta http-equiv='Content-Type' content='text/html; charset=utf-8'/><body>"
				+ spacingHtml
				+ "<p align='center' color='#1F9EF7'>请检查手机网络连接！</p></body></html>";
		// url is null when the extra is missing, and onStart passes it to loadUrl as is.
		url = getIntent().getStringExtra("url");
		title = getIntent().getStringExtra("title");
		titleView = (TextView) findViewById(R.id.titleTv);
		titleView.setText(title);
		backButton = (Button) findViewById(R.id.leftBtn);
		backButton.setOnClickListener(this);
		webView = (WebView) findViewById(R.id.web_include_webview);
		initWebSettings();
	}


	@Override
	public void onStart() {
		super.onStart();
		// Loading here rather than in onCreate repeats the load on every onStart, e.g. after
		// coming back from another app.
		webView.loadUrl(url);
	}

	@Override
	public void onClick(View v) {
		// Nothing happens when BaseActivity's filterClick rejects the click.
		if (!super.filterClick(v)) {
			return;
		}
		switch (v.getId()) { // 判断那个按钮触发该事件
		case R.id.leftBtn:
			// The keyboard is hidden before finish so it does not stay open over the previous
			// screen.
			ClickHint.hideKeyboard(this);
			finish();
			break;
		default:
			break;
		}
	}

	private void initWebSettings() {
		// JavaScript is enabled and caching is off, so every load fetches the page from the
		// network.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		WebSettings webSettings = webView.getSettings();
		webSettings.setSupportZoom(true);
		webSettings.setLoadWithOverviewMode(true);

		// The custom client catches the callback address and load errors for every page shown in
		// this WebView.
		webView.setWebViewClient(new PageWebViewClient());
		webView.setWebChromeClient(new WebChromeClient());
	}

	public boolean isContentValid(String content) {
		boolean valid = content.contains(content);

		return valid;
	}

	class PageWebViewClient extends WebViewClient {
		/**
		 * Passed with errorHtml to loadDataWithBaseURL.
		 */
		final String mimeType = "text/html";
		final String encoding = "UTF-8";

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Logger.e(TAG, "shouldOverrideUrlLoading");
			// The default result keeps each navigation inside this WebView rather than handing it
			// to another app.
			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			Logger.e(TAG, "onPageStarted");
			url = Uri.parse(url).toString();
			if (!TextUtils.isEmpty(url)) {
				Intent intent = new Intent();
				// 支付回调地址：跳转到交易记录
				if (url.contains("http://interface.shop.example/pay/yeePayCallBack")) {
					intent.setClass(YBZFWebActivity.this,
							MeTransactionRecordsActivity.class);
					startActivity(intent);
					showToast("购买成功");
					finish();
					// Returns without calling super.onPageStarted once the records screen is
					// opened and this activity is finishing.
					return;
				}
			}
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			Logger.e(TAG, "onPageFinished");
			// The loading dialog is closed when each page finishes, including the local error
			// page.
			closeLoadingDialog();
			super.onPageFinished(view, url);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// Runs after super, replacing the failed page with errorHtml as UTF-8 text/html with
			// no base URL.
			view.loadDataWithBaseURL(null, errorHtml, mimeType, encoding, null);
		}

	}
	
	/**
	 * 设置状态栏透明
	 * 
	 * @param on 是否透明
	 */
	@TargetApi(19)
	private void setStatusBarTranslucent(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		// The flag change takes effect only when the attributes are set back on the window.
		win.setAttributes(winParams);
	}
}
