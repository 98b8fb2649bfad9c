/*
 * Reads title and url once in onCreate and uses them both to load the WebView and to fill the
 * share board. The share button gets a WebActivityClickListener built around this activity, and
 * the left title-bar button closes the screen. onActivityResult passes every result on to the
 * latest share board once one exists.
 */
package cn.zalvaro.goldplus.me.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;
import cn.zalvaro.goldplus.me.umengshare.HtmlCustomShareBoard;

import com.mitatix.utils.base.BaseActivity;

/**
 * Shows the page in the "url" extra under the "title" extra; the share button shares that page.
 */
public class WebActivity extends BaseActivity {

	String title;
	String url;
	WebView webView;
	private HtmlCustomShareBoard shareBoard;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.me_about);
		super.onCreate(savedInstanceState);
		title = getIntent().getStringExtra("title");
		url = getIntent().getStringExtra("url");
		((TextView) findViewById(R.id.titleTv)).setText(title);
		findViewById(R.id.leftBtn).setOnClickListener(this);
		findViewById(R.id.sharedBtn).setOnClickListener(new WebActivityClickListener(this));
		webView = (WebView) findViewById(R.id.web_include_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		// LOAD_NO_CACHE fetches from the network rather than the WebView cache on each load.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// another app.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(url);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.leftBtn) {
			finish();
		}
	}

	/**
	 * Opens the share board for the page shown.
	 */
	void share() {
		// A new board is made on each call, and the field keeps the newest for onActivityResult.
		shareBoard = new HtmlCustomShareBoard(this);
		shareBoard.setTitle(title);
		shareBoard.setUrl(url);
		shareBoard.setContent(title);
		shareBoard.startShare();
		shareBoard.setAnimationStyle(R.style.dialog_bottom_anim);
		shareBoard.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Stays null until share has run, so earlier results go only to super.
		if (shareBoard != null) {
			shareBoard.authSSO(requestCode, resultCode, data);
		}
	}
}
