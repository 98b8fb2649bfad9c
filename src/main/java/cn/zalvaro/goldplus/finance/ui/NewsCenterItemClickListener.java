/*
 * Opens the news detail screen for a tapped row. Only the item's id is passed, under newsId, so
 * the detail screen gets no title or content from the list.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zalvaro.goldplus.finance.bean.NewsBean;

/**
 * Opens the tapped news item in FinanceNewsDetailActivity.
 */
class NewsCenterItemClickListener implements AdapterView.OnItemClickListener {

    final FinanceNewsCenterActivity activity;

    NewsCenterItemClickListener(FinanceNewsCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        // getItemAtPosition skips the list header
        NewsBean news = (NewsBean) parent.getItemAtPosition(position);
        // When the position yields no NewsBean, getItemAtPosition returns null and nothing is
        // opened.
        if (news != null) {
            activity.startActivity(new Intent(activity, FinanceNewsDetailActivity.class)
                    .putExtra("newsId", news.getId()));
        }
    }
}
