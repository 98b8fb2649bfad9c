/*
 * Shows a fixed remote page in a WebView, inside a screen with a translucent, tinted status bar on
 * API 19 and above. The custom WebViewClient shows the loading dialog when a page starts and
 * closes it when the page finishes. On a load error it swaps the page for a local HTML message.
 * The back button finishes the activity.
 */
package cn.zalvaro.goldplus.me.ui;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import cn.zalvaro.goldplus.R;

import com.mitatix.utils.base.BaseActivity;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.StatusBarHelper;

public class CustomerServiceActivity extends BaseActivity {
   private static final String tag = CustomerServiceActivity.class.getSimpleName();
   Button backButton;
   /**
    * Filled in by initViews; onReceivedError loads it in place of the failed page.
    */
   private String errorPageHtml = "";
   /**
    * Sixteen non-breaking spaces placed before the message paragraph in the error page.
    */
   private String indentSpaces = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
   WebView webView;

   protected void onCreate(Bundle savedInstanceState) {
      setContentView(R.layout.me_customerservice);
      // FLAG_TRANSLUCENT_STATUS exists from API 19, so older versions skip it; the tint helper
      // runs on all versions.
      if (Build.VERSION.SDK_INT >= 19) {
         setTranslucentStatus(true);
      }
      StatusBarHelper tintManager = new StatusBarHelper(this);
      tintManager.setStatusBarTintEnabled(true);
      tintManager.setNavigationBarTintEnabled(true);
      tintManager.setTintColor(Color.parseColor("#FF9000"));
      super.onCreate(savedInstanceState);
      initViews();
   }

   private void initViews() {
      // Built before the WebView is configured, so the error page is ready if the first load
      // fails.
      this.errorPageHtml = "<html><head><meta http-equiv='Content-Type' content='text/html; charset=utf-8'/><body>" + this.indentSpaces + "<p align='center' color='#1F9EF7'>请检查手机网络连接！</p></body></html>";
      this.backButton = (Button) findViewById(R.id.leftBtn);
      this.backButton.setOnClickListener(this);
      this.webView = (WebView) findViewById(R.id.web_include_webview);
      configureWebView();
      this.webView.loadUrl("http://html.helpcenter.example/html5/app/appHelpCenter.html");
   }

   public void onClick(View view) {
      // A click acts only when filterClick returns true and the view is the back button.
      if (super.filterClick(view) && view.getId() == R.id.leftBtn) {
         finish();
      }
   }

   private void configureWebView() {
      this.webView.getSettings().setJavaScriptEnabled(true);
      // Cache mode 2 is WebSettings.LOAD_NO_CACHE, so the page is fetched from the network on each
      // load instead of from the cache.
      this.webView.getSettings().setCacheMode(2);
      WebSettings wsettings = this.webView.getSettings();
      wsettings.setSupportZoom(true);
      wsettings.setLoadWithOverviewMode(true);
      this.webView.setWebViewClient(new CustomerServiceWebViewClient());
   }

   @TargetApi(19)
   private void setTranslucentStatus(boolean on) {
      Window win = getWindow();
      WindowManager.LayoutParams winParams = win.getAttributes();
      // Turning on ORs the flag into the window flags, and turning off clears only that bit with
      // AND NOT, leaving other flags alone. setAttributes applies the change.
      int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
      if (on) {
         winParams.flags |= bits;
      } else {
         winParams.flags &= ~bits;
      }
      win.setAttributes(winParams);
   }

   class CustomerServiceWebViewClient extends WebViewClient {
      final String encoding;
      final String mimeType;

      CustomerServiceWebViewClient() {
         mimeType = "text/html";
         encoding = "UTF-8";
      }

      /**
       * Returning the default false lets the WebView load the navigated URL itself.
       */
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
         Logger.e(tag, "shouldOverrideUrlLoading");
         return super.shouldOverrideUrlLoading(view, url);
      }

      public void onPageStarted(WebView view, String url, Bitmap favicon) {
         Logger.e(tag, "onPageStarted");
         super.onPageStarted(view, url, favicon);
         CustomerServiceActivity.this.showLoadingDialog();
      }

      public void onPageFinished(WebView view, String url) {
         Logger.e(tag, "onPageFinished");
         CustomerServiceActivity.this.closeLoadingDialog();
         super.onPageFinished(view, url);
      }

      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
         super.onReceivedError(view, errorCode, description, failingUrl);
         // The error text is loaded with a null base URL, as text/html in UTF-8.
         view.loadDataWithBaseURL(null, CustomerServiceActivity.this.errorPageHtml, this.mimeType, this.encoding, null);
      }
   }
}
