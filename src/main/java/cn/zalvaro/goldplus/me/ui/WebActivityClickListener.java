/*
 * Forwards any click on the view it is attached to to WebActivity.share, ignoring the clicked view
 * argument.
 */
package cn.zalvaro.goldplus.me.ui;

import android.view.View;

/**
 *分享按钮监听器.
 */
class WebActivityClickListener implements View.OnClickListener {
    /**
     * 持有外部类对象的引用
     */
    final WebActivity activity;
    WebActivityClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.share();
    }
}
