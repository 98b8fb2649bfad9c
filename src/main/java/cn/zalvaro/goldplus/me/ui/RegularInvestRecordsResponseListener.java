/*
 * Parses a JSON page of regular invest records. Each item that JsonBeanMapper.parseRegularInvest
 * returns is appended to the activity's invests, and pageNo and the load-more flag are set from
 * the reply. Failures are reported by toast only. refreshUi in the finally block redraws the
 * screen after every path, including the early return and caught exceptions.
 */
package cn.zalvaro.goldplus.me.ui;

import cn.zalvaro.goldplus.me.bean.RegularInvest;

import com.android.volley.Response;
import com.mitatix.utils.api.JsonBeanMapper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 加载定期投资数据监听器
 */
class RegularInvestRecordsResponseListener implements Response.Listener<JSONObject> {
    /**
     * 持有外部类对象的引用
     */
    final MeRegularInvestRecordsActivity activity;

    RegularInvestRecordsResponseListener(MeRegularInvestRecordsActivity activity) {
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
            // A null reply only shows a toast; the finally block still calls refreshUi.
            if (response == null) {
                activity.showToast("服务器未返回数据.");
                return;
            }

            String result = (response.isNull("result")) ? "-1" : response.getString("result");
            String message = (response.isNull("message")) ? "" : response.getString("message");

            // Only "0" counts as success, and the message is not shown then. A missing result
            // defaults to "-1" and, like any other value, toasts the message or "系统错误".
            if(result.equals("0")){
                boolean hasNextPage = response.isNull("hasNextPage") ? false : response.getBoolean("hasNextPage");
                if(hasNextPage){
                    // hasNextPage true without nextPage resets pageNo to "1".
                    activity.pageNo = response.isNull("nextPage") ? "1" : response.getString("nextPage");
                    activity.listView.setmCanLoadMore(true);//设置mCanLoadMore为true才能触发加载更多的事件
                }else{
                    activity.listView.setmCanLoadMore(false);
                }
                // An absent items key leaves items null, so the loop's length call throws and the
                // catch below ends parsing before refreshUi runs.
                JSONArray items = response.isNull("items") ? null :response.getJSONArray("items");
                for(int i=0; i<items.length(); i++){
                    JSONObject item = items.getJSONObject(i);
                    RegularInvest regularInvest = JsonBeanMapper.parseRegularInvest(item);
                    // Items the mapper returns as null are skipped, so invests can grow by fewer
                    // rows than the page holds.
                    if(regularInvest!=null){
                        activity.invests.add(regularInvest);
                    }
                }
            }else{
                activity.showToast(message.equals("") ? "系统错误" : message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            activity.refreshUi();
        }
    }
}
