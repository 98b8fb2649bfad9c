/*
 * Receives borrowing pages for BorrowListActivity. The result code picks the branch, and the
 * paging keys decide whether the list can load more. Each item becomes one AccountSummary. The
 * finally block calls updateAdapter on every path, including the early returns and exceptions.
 */
package cn.zalvaro.goldplus.me.newassetsui;

import android.util.Log;

import com.android.volley.Response;

import cn.zalvaro.goldplus.me.model.AccountSummary;

import com.mitatix.utils.tools.NumberUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses one page of borrowings (current or history), appends the rows to activity.borrowList and
 * then refreshes the adapter.
 */
class BorrowHistoryResponseListener implements Response.Listener<JSONObject> {
    final BorrowListActivity activity;

    BorrowHistoryResponseListener(BorrowListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        parseHistory(response);
    }

    public void parseHistory(JSONObject response) {
		activity.closeLoadingDialog();
        try {
        	if (response == null) {
        		activity.showToast("服务器未返回数据.");
        		// This return still runs the finally block, so the adapter is refreshed even
        		// without a response.
        		return;
        	}
            // A missing result counts as "-1" and shows the server message or the fallback text.
            String state = response.isNull("result") ? "-1" : response.getString("result");
            String errors = response.isNull("message") ? "" : response.getString("message");
            
            if (state .equals("-1")) {
            	activity.showToast(errors.equals("") ? "系统错误" : errors);
            }  else if (state.equals("0")){
            	// Paging is set before the items are checked. When hasNextPage is false or
            	// missing, page keeps its old value and load-more is turned off. When it is true
            	// but nextPage is missing, page falls back to "1".
            	boolean hasNextPage = response.isNull("hasNextPage")?false:response.getBoolean("hasNextPage");
                if (hasNextPage) {
                    activity.page = response.isNull("nextPage") ? "1" : response.getString("nextPage");
                    activity.listView.setmCanLoadMore(true);
                } else {
                	activity.listView.setmCanLoadMore(false);
                }
            	JSONArray auditLog = response.isNull("items") ? null : response.getJSONArray("items");
                // A result of "0" with no items shows the no-data toast after paging has already
                // been updated.
                if (auditLog == null) {
                	activity.showToast( "服务器未返回数据.");
                	return;
                }
                for(int i=0;i<auditLog.length();i++){
                	JSONObject json = auditLog.getJSONObject(i);
                	Log.i("", "MeBorrowDetailList=="+auditLog);
                	AccountSummary bean=new AccountSummary();
                	
					// Key to field: appName to title, date to remark, originalAmount to profit,
					// interest to totalInterest, amount to amount. Missing amounts become 0.00.
					bean.setTitle(json.isNull("appName")?"":json.getString("appName"));
					bean.setRemark(json.isNull("date")?"":json.getString("date"));
					bean.setProfit(json.isNull("originalAmount")?0.00:NumberUtils.toDouble(json.getString("originalAmount")));
					bean.setTotalInterest(json.isNull("interest")?0.00:NumberUtils.toDouble(json.getString("interest")));
					bean.setAmount(json.isNull("amount")?0.00:NumberUtils.toDouble(json.getString("amount")));
				
					activity.borrowList.add(bean);
                }
			}else {
				activity.showToast(errors.equals("") ? "系统错误" : errors);
		}
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
        	activity.updateAdapter();
        }
    }
}
