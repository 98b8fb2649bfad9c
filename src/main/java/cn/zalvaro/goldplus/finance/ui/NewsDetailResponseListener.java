/*
 * Fills the news detail screen from the server reply. On result "0" it sets the title, the
 * creation time formatted as yyyy-MM-dd HH:mm, and the content text. A null reply or any other
 * result shows a toast. The loading dialog is closed first on every path.
 */
package cn.zalvaro.goldplus.finance.ui;

import com.android.volley.Response;
import com.mitatix.utils.tools.DateUtil;

import org.json.JSONObject;

class NewsDetailResponseListener implements Response.Listener<JSONObject> {

    final FinanceNewsDetailActivity activity;

    NewsDetailResponseListener(FinanceNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleDetail(response);
    }

    public void handleDetail(JSONObject response) {
        activity.closeLoadingDialog();
        // Exceptions are printed and swallowed, with no toast.
        try {
            if (response == null) {
                activity.showToast("\u670d\u52a1\u5668\u672a\u8fd4\u56de\u6570\u636e.");
                return;
            }

            // A missing result counts as "-1", and a missing message falls back to the built-in
            // text in both error branches.
            String result = response.isNull("result") ? "-1" : response.getString("result");
            String message = response.isNull("message") ? "" : response.getString("message");
            if (result.equals("-1")) {
                activity.showToast(message.equals("") ? "\u7cfb\u7edf\u9519\u8bef" : message);
            } else if (result.equals("0")) {
                activity.newstitleTv.setText(response.isNull("title") ? "" : response.getString("title"));
                // createTime arrives as a string and is parsed to a long before formatting. A
                // parse error jumps to the catch after the title is already set, so the content is
                // not filled.
                activity.createTimeTv.setText(DateUtil.formatTime(Long.parseLong(response.isNull("createTime") ? "" : response.getString("createTime")), "yyyy-MM-dd HH:mm"));
                activity.contentTv.setText(response.isNull("content") ? "" : response.getString("content"));
            } else {
                activity.showToast(message.equals("") ? "\u7cfb\u7edf\u9519\u8bef" : message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
