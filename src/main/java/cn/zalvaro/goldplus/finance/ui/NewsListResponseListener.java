/*
 * Parses one page of news items and appends it to the activity's newsList. A null reply, result
 * "-1" or any other unknown result shows a toast and the empty state, and stops the list's
 * loading. On result "0" it updates paging, then either shows the empty state or adds one NewsBean
 * per item. The finally block refreshes the adapter on every path, including the early return and
 * exceptions.
 */
package cn.zalvaro.goldplus.finance.ui;

import android.view.View;

import cn.zalvaro.goldplus.finance.bean.NewsBean;

import com.android.volley.Response;
import com.mitatix.utils.tools.DateUtil;

import org.json.JSONArray;
import org.json.JSONObject;

class NewsListResponseListener implements Response.Listener<JSONObject> {

    final FinanceNewsCenterActivity activity;

    NewsListResponseListener(FinanceNewsCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleNewsList(response);
    }

    public void handleNewsList(JSONObject response) {
        activity.closeLoadingDialog();
        try {
            if (response == null) {
                activity.showToast("\u670d\u52a1\u5668\u672a\u8fd4\u56de\u6570\u636e");
                activity.showNoRecords();
                activity.listView.stopLoading();

                return;
            }
            // A missing result counts as "-1". A missing message becomes empty, which selects the
            // built-in toast text.
            String result = response.isNull("result") ? "-1" : response.getString("result");
            String message = response.isNull("message") ? "" : response.getString("message");
            if (result.equals("-1")) {
                activity.showToast(message.equals("") ? "\u7cfb\u7edf\u9519\u8bef" : message);
                activity.showNoRecords();
                activity.listView.stopLoading();
            } else if (result.equals("0")) {

                // A missing hasNextPage counts as false. When it is true, pageNo takes nextPage
                // (default "1") for the next loadNews call and load-more is enabled; otherwise
                // load-more is switched off.
                boolean hasNextPage = response.isNull("hasNextPage") ? false : response.getBoolean("hasNextPage");
                if (hasNextPage) {
                    activity.pageNo = response.isNull("nextPage") ? "1" : response.getString("nextPage");
                    activity.listView.setmCanLoadMore(true);
                } else {
                    activity.listView.setmCanLoadMore(false);
                }

                JSONArray items = response.isNull("items") ? null : response.getJSONArray("items");

                // Both an absent array and an empty one lead here. The list view is hidden and the
                // no-records image and text are shown.
                if (items == null || items.length() == 0) {
                    activity.showNoRecords();
                    activity.listView.stopLoading();
                    activity.noRecordsImage.setVisibility(View.VISIBLE);
                    activity.noRecordsText.setVisibility(View.VISIBLE);
                    activity.listView.setVisibility(View.INVISIBLE);
                } else {
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject object = items.getJSONObject(i);
                        NewsBean entity = new NewsBean();
                        entity.setId(object.isNull("id") ? "" : object.getString("id"));
                        entity.setTitle(object.isNull("title") ? "" : object.getString("title"));
                        // createTime is parsed as a long and formatted with seconds. A row that
                        // throws ends the loop in the catch, so earlier rows stay and later ones
                        // are dropped.
                        entity.setCreateTime(DateUtil.formatTime(Long.parseLong(object.isNull("createTime") ? "" : object.getString("createTime")), "yyyy-MM-dd HH:mm:ss"));
                        entity.setContent(object.isNull("content") ? "" : object.getString("content"));
                        // Rows are appended after those already loaded. Only the refresh listener
                        // clears newsList.
                        activity.newsList.add(entity);
                    }
                }

            } else {
                activity.showToast(message.equals("") ? "\u7cfb\u7edf\u9519\u8bef" : message);
                activity.showNoRecords();
                activity.listView.stopLoading();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            activity.refreshAdapter();
        }
    }

}
