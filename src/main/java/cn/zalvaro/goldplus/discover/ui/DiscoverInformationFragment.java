/*
 * Hosts a remote information page in the discover pager. onActivityCreated finds the WebView,
 * enables JavaScript and no-cache loading, installs a web client and builds an offline notice.
 * onResume then loads the page, so the page is fetched again each time the fragment resumes. On a
 * load error, the web client swaps in the notice. The loading-dialog helpers build one dialog on
 * first use and reuse it.
 */
package cn.zalvaro.goldplus.discover.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zalvaro.goldplus.R;

import com.mitatix.utils.diy.LoadingDialog;
import com.mitatix.utils.tools.Logger;

public class DiscoverInformationFragment extends BaseFragment {

    static final String TAG = DiscoverInformationFragment.class.getSimpleName();
    WebView webView;
    /**
     * Set once the WebView and notice are ready; onResume loads the page only after that.
     */
    boolean loaded;
    private String html = "";
    private String spacing = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.discover_information, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() is non-null here, because onCreateView returned the inflated layout.
        webView = (WebView) getView().findViewById(R.id.web_include_webview);
        initWebView();
        loaded = true;
        html = "<html><head><meta http-equiv='Content-Type'"
                + " content='text/html; charset=utf-8'/><body>"
                + spacing
                + "<p align='center' color='#1F9EF7'>请检查手机网络连接！</p></body></html>";
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume follows onActivityCreated in the fragment lifecycle, so this check normally
        // passes. With LOAD_NO_CACHE, every resume fetches the page again.
        if (loaded && webView != null) {
            webView.loadUrl("http://www.goldapp.example/html5/appInfo");
        }
    }

    @Override
    protected void loadData() {

    }

    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        // Keeps link navigation inside this WebView and supplies the fallback for load errors.
        webView.setWebViewClient(new InfoWebClient());
    }

    class InfoWebClient extends WebViewClient {
        final String contentType = "text/html";
        final String encoding = "UTF-8";

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.e(TAG, "shouldOverrideUrlLoading");
            // Returning the default, false, lets the WebView load the link itself.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Logger.e(TAG, "onPageStarted");
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Logger.e(TAG, "onPageFinished");
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Replaces the failed page with the notice built in onActivityCreated, loaded as UTF-8
            // HTML with no base URL.
            view.loadDataWithBaseURL(null, html, contentType, encoding, null);
        }
    }

    /**
     * Does nothing until showLoadingDialog has created a dialog.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    LoadingDialog loadingDialog = null;

    public void showLoadingDialog() {
        // One dialog per fragment, made on first use with its own cancel listener; not shown while
        // the fragment is detached or the activity is finishing.
        if (loadingDialog == null && getActivity() != null && !getActivity().isFinishing()) {
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.setInverseBackgroundForced(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setOnCancelListener(new InformationCancelListener(this));
        }
        if (loadingDialog != null && getActivity() != null && !getActivity().isFinishing()) {
            loadingDialog.show();
        }
    }
}
