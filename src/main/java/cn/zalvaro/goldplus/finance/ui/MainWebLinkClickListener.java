/*
 * Click handler that opens WebActivity with a title and URL fixed when the listener is created.
 * One instance serves one link, so another link needs a new instance.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.content.Intent;
import android.view.View;

import cn.zalvaro.goldplus.me.ui.WebActivity;

class MainWebLinkClickListener implements View.OnClickListener {

    final FinanceMainActivity activity;
    private final String title;
    private final String url;

    MainWebLinkClickListener(FinanceMainActivity activity, String title,
                             String url) {
        this.activity = activity;
        this.title = title;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }
}
