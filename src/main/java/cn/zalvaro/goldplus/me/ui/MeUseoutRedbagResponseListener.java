/*
 * Turns a JSON page of Redbag records into MeUseRedBagRecord entries appended to the activity's
 * redBagRecords. It keeps the list's load-more flag, pageNo and empty-state view in step with the
 * reply. The refresh and load-more listeners trigger the requests whose replies arrive here, and
 * refresh clears the list first. refreshAdapter sits in the finally block, so it runs after every
 * path, including early returns and caught exceptions.
 */
package cn.zalvaro.goldplus.me.ui;

import android.text.TextUtils;
import android.view.View;

import cn.zalvaro.goldplus.me.bean.MeUseRedBagRecord;

import com.android.volley.Response;
import com.mitatix.utils.tools.NumberUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class MeUseoutRedbagResponseListener implements Response.Listener<JSONObject> {
    /**
     * 持有外部类对象的引用
     */
    final MeUseoutRedbagActivity activity;

    MeUseoutRedbagResponseListener(MeUseoutRedbagActivity activity) {
        this.activity = activity;
    }

    @Override
     public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    public void handleResponse(JSONObject response) {
        // 移除加载对话框
        activity.closeLoadingDialog();

        try {
            if (response == null) {
                activity.showToast("服务器未返回数据.");
                activity.showNoRecords();
                activity.listView.stopLoading();
                return;
            }

            String result = (response.isNull("result")) ? "-1" : response.getString("result");
            String message = (response.isNull("message")) ? "" : response.getString("message");

            if (!TextUtils.isEmpty(message)) {
                activity.showToast(message);
            }

            // A missing result also lands here, since it defaults to "-1"; any message has already
            // been toasted above.
            if (result.equals("-1")) {
                activity.showNoRecords();
                activity.listView.stopLoading();
                return;
            }

            // Only "0" is treated as success; any other value falls to the else branch and shows
            // the empty state.
            if (result.equals("0")) {
                boolean hasNextPage = response.isNull("hasNextPage") ? false : response.getBoolean("hasNextPage");

                if (hasNextPage) {
                    // pageNo is kept as a string; hasNextPage true with no nextPage sets it back
                    // to "1".
                    activity.pageNo = response.isNull("nextPage") ? "1" : response.getString("nextPage");
                    activity.listView.setmCanLoadMore(true);
                } else {
                    activity.listView.setmCanLoadMore(false);
                }

                JSONArray items = response.isNull("items") ? null : response.getJSONArray("items");
                // An absent or empty items array shows the empty state and ends loading, whatever
                // redBagRecords already holds.
                if (items == null || items.length() == 0) {
                    activity.showNoRecords();
                    activity.listView.stopLoading();

                    return;
                }

                activity.noRecordsView.setVisibility(View.GONE);

                for (int i = 0; i < items.length(); i++) {
                    JSONObject jsonobject = items.getJSONObject(i);
                    MeUseRedBagRecord redbag = new MeUseRedBagRecord();
                    String status = jsonobject.isNull("status") ? "" : jsonobject.getString("status");
                    // Only items whose status is A1 are kept. Others are skipped, so a page can
                    // add fewer rows than items holds, or none at all.
                    if(status.equals("A1")){//已用
                    	redbag.setStatus(jsonobject.isNull("status") ? "" : jsonobject.getString("status"));
                        redbag.setCurrent_balance(jsonobject.isNull("current_balance") ? 0 : NumberUtils.toDouble(jsonobject.getString("current_balance")));
                        redbag.setTitle(jsonobject.isNull("title") ? "" : jsonobject.getString("title"));
                        redbag.setLast_update_time(jsonobject.isNull("last_update_time") ? "" : jsonobject.getString("last_update_time"));
                        activity.redBagRecords.add(redbag);
                    }
                }

            } else {
                activity.showNoRecords();
                activity.listView.stopLoading();
            }
        } catch (Exception e) {
            // Any exception while reading the reply is only printed, and rows added before it stay
            // in redBagRecords.
            e.printStackTrace();
        } finally {
    		activity.refreshAdapter();
        }
    }
}
