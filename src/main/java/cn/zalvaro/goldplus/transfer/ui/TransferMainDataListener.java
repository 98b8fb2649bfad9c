/*
 * Builds the transfer main screen from the list reply. It closes the loading dialog and shows
 * either the transferred layout or the login prompt, depending on login state. It fills the
 * waiting-to-buy and waiting-to-sell totals, the title and the intro link, then turns each entry
 * of "items" into a ContractDetail appended to the activity's transferList, which is also
 * published as MyApplication.transferList. The finally block refreshes the adapter on every path.
 */
package cn.zalvaro.goldplus.transfer.ui;

import android.view.View;

import cn.zalvaro.goldplus.MyApplication;
import cn.zalvaro.goldplus.transfer.bean.ContractDetail;

import com.android.volley.Response;

import com.mitatix.utils.tools.NumberUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class TransferMainDataListener implements Response.Listener<JSONObject> {

	final TransferMainActivity activity;

	TransferMainDataListener(final TransferMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(final JSONObject response) {
		handleLoadResponse(response);
	}
	
	//处理后台返回的数据
	public void handleLoadResponse(JSONObject response){
		// The dialog is closed before parsing, so it goes away even when the reply is null or
		// malformed.
		activity.closeLoadingDialog();//结束显示等待对话框
		try {
			if(response==null){
				activity.showToast("服务器未返回数据.");
				return;
			}
			String result = response.isNull("result") ? "服务器无响应" : response.getString("result");
			String message = response.isNull("message") ? ""
					: response.getString("message");
			
			if (result.equals("-1")) {
				message = message.equals("") ? "系统错误" : message;//错误信息
				activity.showToast(message);
			} else if(result.equals("0")){
				// Login state comes from loginHelper at reply time, not from the reply itself;
				// TransferMainLoginReceiver runs the same toggle on login and logout broadcasts.
				if (activity.loginHelper.isLoggedIn()) {
					activity.transferredLayout.setVisibility(View.VISIBLE);
					activity.loginText.setVisibility(View.GONE);
				} else {
					activity.transferredLayout.setVisibility(View.GONE);
					activity.loginText.setVisibility(View.VISIBLE);
					activity.loginText.setText("未登录，点此登录后查看");
				}
				// 代表成功   拼数据
				activity.receiveNum = NumberUtils.toInt(response.isNull("receiveNum") ? "" : response.getString("receiveNum"));
				//	等待购买份数
				activity.waitBuyText.setText(activity.receiveNum+"份");
				
				activity.attornNum = NumberUtils.toInt(response.isNull("attornNum") ? "" : response.getString("attornNum"));
				//	等待卖出份数
				activity.waitSellText.setText(activity.attornNum+"份");
				
				// 标题
				activity.pendingText = response.isNull("title") ? "" : response.getString("title");
				activity.deadlineText.setText(activity.pendingText);
				
				// 转让说明链接
				activity.introduceUrl = response.isNull("attornIntroductUrl") ? "" : response.getString("attornIntroductUrl");
				
				// The header fields above are already written when a missing items array leads to
				// this toast and return.
				JSONArray items = response.isNull("items") ? null : response.getJSONArray("items");
				if(items ==null){
					activity.showToast("服务器未返回数据.");
					return;
				}

				// pendingName is passed on as "attorn" by TransferMainItemClickListener.
				activity.pendingName = response.isNull("attorn") ? "" : response.getString("attorn");
				
				JSONObject jsonObject;
				ContractDetail contractDetail ;
				// Items are appended and never replace earlier ones; TransferMainRefreshListener
				// clears transferList before a reload so rows are not repeated.
				for (int i = 0; i < items.length(); i++) {
					jsonObject = items.getJSONObject(i);
					contractDetail = new ContractDetail();
					contractDetail.setAppName(jsonObject.isNull("appName") ? "" : jsonObject.getString("appName"));
					// Null numeric fields become zero; present ones are parsed by NumberUtils from
					// their string form.
					contractDetail.setUnitPrice(jsonObject.isNull("netWorth") ? 0d : NumberUtils.toDouble(jsonObject.getString("netWorth")));
					contractDetail.setLimitPrice(jsonObject.isNull("txnPrice") ? 0d: NumberUtils.toDouble(jsonObject.getString("txnPrice")));
					contractDetail.setTxnNum(jsonObject.isNull("receiveNum") ? 0: NumberUtils.toInt(jsonObject.getString("receiveNum")));// 等待买入份数
					contractDetail.setTotalNum(jsonObject.isNull("attornNum") ? 0: NumberUtils.toInt(jsonObject.getString("attornNum")));// 等待卖出份数
					contractDetail.setProductName(jsonObject.isNull("productName") ? "": jsonObject.getString("productName"));
					contractDetail.setAppId(jsonObject.isNull("appId") ? "" : jsonObject.getString("appId"));
					contractDetail.setBiddingResult(jsonObject.isNull("biddingResult") ? "" : jsonObject.getString("biddingResult"));
					
					activity.transferList.add(contractDetail);
					// The same list reference is assigned on each pass, so
					// MyApplication.transferList is the activity's list itself.
					MyApplication.transferList = activity.transferList;
				}
			
			} else{
				message = message.equals("") ? "系统错误" : message;//错误信息
				activity.showToast(message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			// This runs after every return and after any caught exception in the try, so the list
			// redraws even when parsing stopped early.
			activity.updateAdapter();
		}
	}
	
}
