/*
 * Parses one page of the active-cash detail query into MeAssetsDetail beans and appends them to
 * activity.assetsList. It also sets whether the list may load more pages and stores the server's
 * nextPage in activity.pageNo; the refresh listener resets that field to "1". The loading dialog
 * is closed first, and the finally block refreshes the adapter on every path, including early
 * returns and parse exceptions.
 */
package cn.zalvaro.goldplus.me.ui;

import android.text.TextUtils;

import cn.zalvaro.goldplus.me.bean.MeAssetsDetail;

import com.android.volley.Response;
import com.mitatix.utils.tools.NumberUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 活期现金明细查询
 */
class MeActiveAssetsDetailsListener implements Response.Listener<JSONObject> {
	private final MeActiveAsstesDetailsActivity activity;
	MeActiveAssetsDetailsListener(MeActiveAsstesDetailsActivity activity){
		this.activity=activity;
	}
	@Override
	public void onResponse(JSONObject response_json) {
		handleResponse(response_json);
	}

	public void handleResponse(JSONObject json) {
		activity.closeLoadingDialog();
        try {
            if (null == json) {
            	activity.showToast("服务器未返回数据.");
                return;
            }
            // A missing result becomes a non-numeric text, so it matches neither "-1" nor "0" and
            // falls through to the last else branch.
            String result = json.isNull("result") ? "服务器无响应" : json
                    .getString("result");
            String message = json.isNull("message") ? "" : json
                    .getString("message");  
            if (result.equals("-1")) {
                activity.showToast(message.equals("") ? "系统错误" : message);
            } else if (result.equals("0")) {
                if (!TextUtils.isEmpty(message)) {
                	activity.showToast(message);
                }
                // Load-more is enabled only when hasNextPage is true; if nextPage is missing in
                // that case, paging falls back to "1".
                boolean hasNext_Page = (json.isNull("hasNextPage")) ? false: json.getBoolean("hasNextPage");
                if (hasNext_Page) { //加载更多
                	activity.pageNo=(json.isNull("nextPage")) ? "1" : json.getString("nextPage");
                	activity.listView.setmCanLoadMore(true);
                }else {
                	activity.listView.setmCanLoadMore(false);
				}
                JSONArray items = json.isNull("items") ? null : json.getJSONArray("items");
                // With no items array the handler stops after the no-data toast, but the finally
                // block still updates the adapter, so rows already in the list stay shown.
                if (null == items) {
                	activity.showToast("服务器未返回数据.");
                    return;
                }
                
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i); 
                    MeAssetsDetail assetsBean=new MeAssetsDetail();
                    // Each value is also written into a shared activity field, so after the loop
                    // those fields hold the last item's values. Null JSON values become empty text
                    // or 0.00.
                    activity.name = item.isNull("productName") ? "" : item .getString("productName");
                    assetsBean.setProductName(activity.name);
                
                    activity.type = item.isNull("financingType") ? "" : item.getString("financingType");
                    assetsBean.setFinancingType(activity.type);
                    activity.amount = item.isNull("interestTotal") ? 0.00 : NumberUtils.toDouble(item.getString("interestTotal"));
					assetsBean.setInterestTotal(activity.amount);
					
				    activity.date = item.isNull("tradeDate") ? "" : item.getString("tradeDate");
                    assetsBean.setTradeTime(activity.date);
					
					// As the setters are called, currentBalance goes into the bean's trade amount
					// and tradeAmount goes into its interest.
					activity.totalAssets = item.isNull("currentBalance") ? 0.00 : NumberUtils.toDouble(item.getString("currentBalance"));
                    assetsBean.setTradeAmount(activity.totalAssets);
                    
                    
                    activity.totalInterest = item.isNull("tradeAmount") ? 0.00 : NumberUtils.toDouble(item.getString("tradeAmount"));
                    assetsBean.setInterest(activity.totalInterest);
                    
                    activity.assetsList.add(assetsBean);
                }
            } else {
                activity.showToast(message.equals("") ? "系统错误" : message);
            }     
        } catch (Exception e) {
            // The exception is only printed. Beans added before the failing item stay in the list
            // and are shown by the adapter update.
            e.printStackTrace();
        }finally {
        	activity.updateAdapter();
		}
	}
}
