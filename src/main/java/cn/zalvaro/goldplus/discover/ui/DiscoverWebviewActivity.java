/*
 * Shows one web page taken from the intent extras, with JavaScript on and no caching. For a
 * login-required page, a logged-out user is sent to LoginActivity and this screen closes before
 * any view is set up. Page loads open and close the loading dialog, and both the back button and
 * the Back key go through exitPage.
 */
package cn.zalvaro.goldplus.discover.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import cn.zalvaro.goldplus.MainActivity;
import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.account.ui.LoginActivity;

import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.tools.ClickHint;

/**
 * 活动/推送网页: extras "title" 标题, "imageurl" 页面地址, "loginFlag" 为"1"时须先登录,
 * "isReturnMain" 为true时(杀后台后由推送打开)返回到主界面
 */
public class DiscoverWebviewActivity extends BaseActivity {
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.discover_webview);
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		// 需要登录的活动, 未登录时先去登录
		if (TextUtils.equals(intent.getStringExtra("loginFlag"), "1") && !prefs.isLoggedIn()) {
			startActivity(new Intent(this, LoginActivity.class));
			finish();
			// Returning here leaves webView null, which onDestroy checks for.
			return;
		}
		Button backButton = (Button) findViewById(R.id.backBtn);
		backButton.setOnClickListener(new WebviewBackClickListener(this));
		((TextView) findViewById(R.id.titleTv)).setText(intent.getStringExtra("title"));
		webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		// LOAD_NO_CACHE fetches the page from the network each time instead of from the WebView
		// cache.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.setWebViewClient(new PageWebViewClient());
		webView.loadUrl(intent.getStringExtra("imageurl"));
	}

	void exitPage() {
		ClickHint.hideKeyboard(this);
		if (getIntent().getBooleanExtra("isReturnMain", false)) {
			startActivity(new Intent(this, MainActivity.class));
		}
		finish();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			// Back always leaves the screen; it does not step back through the WebView's history.
			exitPage();
			return true;
		} else
			return super.dispatchKeyEvent(event);
	}

	class PageWebViewClient extends WebViewClient {

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// Runs on every page start, including each navigation inside the WebView;
			// onPageFinished closes the dialog again.
			showLoadingDialog();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			closeLoadingDialog();
			super.onPageFinished(view, url);
		}
	}

	@Override
	protected void onDestroy() {
		// Also closed here in case the activity goes away while a page is still loading.
		closeLoadingDialog();
		if (webView != null) {
			webView.destroy();
		}
		super.onDestroy();
	}
}
