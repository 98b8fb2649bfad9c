/*
 * Shows the web ad. It reads the AdRequest from the launching intent and opens the ad server's
 * wall page for this device in a full-screen WebView. Back steps through the page history before
 * it closes the activity.
 */
package com.evnotor.ubk.sdk.ui.component;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evnotor.ubk.sdk.advert.AdIntentKeys;
import com.evnotor.ubk.sdk.config.SdkConfig;
import com.evnotor.ubk.sdk.ui.component.api.AdRequest;
import com.evnotor.ubk.sdk.util.AndroidIdUtil;

/**
 * The web ad (type 4): the ad server's ad wall page for this device, in a WebView.
 */
public class BaseH5Activity extends Activity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent must carry the AdRequest under AD_REQ_KEY; its text is read right
        // below.
        AdRequest request = getIntent().getParcelableExtra(AdIntentKeys.AD_REQ_KEY);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links opening inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // A null text is sent as an empty parameter. Uri.encode escapes the text, so a space or &
        // in it cannot break the query.
        String text = request.getText() == null ? "" : request.getText();
        webView.loadUrl(SdkConfig.getHost() + "/h5/wall?devid=" + AndroidIdUtil.getDeviceId(this) + "&text="
                + Uri.encode(text));
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page while the WebView has one, and only then closes the
        // activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
