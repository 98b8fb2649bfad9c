/*
 * Opens the in-app web page screen, passing the title and URL fixed when the listener was made
 * under the keys "title" and "url". The activity supplies the launch context.
 */
package cn.zalvaro.goldplus.finance;

import android.content.Intent;
import android.view.View;

import cn.zalvaro.goldplus.me.ui.WebActivity;

class WebLinkClickListener implements View.OnClickListener {
    private final String title;
    private final String url;
    final FinanceMainActivityTwo activity;

    WebLinkClickListener(FinanceMainActivityTwo activity, String title, String url) {
        this.activity = activity;
        this.title = title;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("title", this.title);
        intent.putExtra("url", this.url);
        activity.startActivity(intent);
    }
}
