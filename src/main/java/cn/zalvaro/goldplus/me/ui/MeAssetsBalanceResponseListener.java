package cn.zalvaro.goldplus.me.ui;

import android.graphics.Color;

import cn.zalvaro.goldplus.R;

import com.android.volley.Response;
import com.mitatix.utils.tools.Logger;
import com.mitatix.utils.tools.NumberUtils;

import org.json.JSONObject;

/**
 * 我的资产信息查询
 */
class MeAssetsBalanceResponseListener implements Response.Listener<JSONObject>{
	private final MeAssetsActivity activity;

	MeAssetsBalanceResponseListener(MeAssetsActivity activity){
		this.activity=activity;
	}
	@Override
	public void onResponse(JSONObject response_json) {
			handleResponse(response_json);
	}

	public void handleResponse(JSONObject json){
		activity.closeLoadingDialog();
		try {	
			if (null == json) {
				activity.showToast("服务器未返回数据.");
	
			}else {
                //请求响应
                String result = json.isNull("result") ? "服务器无响应" : json
                        .getString("result");
	            String message = json.isNull("message") ? "" : json
	                    .getString("message");  
	            //请求返回值
	            if (result.equals("-1")) {
	            	activity.showToast(message.equals("") ? "系统错误" : message);
	            } else if (result.equals("0")) {
	            	//现金账户信息
	            	activity.bindAmount= NumberUtils.toDouble(json.isNull("accountBalances")?"":json.getString("accountBalances"));
	            	activity.meAssetsVal.setText(NumberUtils.formatAmount(String.valueOf(activity.bindAmount)));
	            	
	            	activity.meInterest= NumberUtils.toDouble(json.isNull("bindAmount")?"":json.getString("bindAmount"));
	            	activity.bindAmountVal.setText(NumberUtils.formatAmount(String.valueOf(activity.meInterest)));
	            
	            	// bindInterest is stored in meAssetsTotal and shown in bindInterestVal;
	            	// bindLastInterest keeps its own name.
	            	activity.meAssetsTotal= NumberUtils.toDouble(json.isNull("bindInterest")?"":json.getString("bindInterest"));
	            	activity.bindLastInterest=NumberUtils.toDouble(json.isNull("bindLastInterest")?"":json.getString("bindLastInterest"));
	            	activity. bindInterestVal.setText(NumberUtils.formatAmount(String.valueOf(activity.meAssetsTotal)));
	            	activity.  bindLastInterestVal.setText(NumberUtils.formatAmount(String.valueOf( activity.bindLastInterest)));
	            	
	            	//活期现金账户信息
                    activity.totalAssets = NumberUtils.toDouble(json.isNull("activeAmount") ? "" : json.getString("activeAmount"));
                    // An active amount of zero or below disables withdrawing. The auth listener
                    // forwards this same totalAssets value as activeAmount.
                    if(activity.totalAssets==0.00||activity.totalAssets<0.00){
                        activity.withdrawBtn.setTextColor(Color.parseColor("#C0C0C0"));
                        activity.withdrawBtn.setBackgroundResource(R.drawable.yck_shape_rectangle_round_gray_nosolid);
                        activity.withdrawBtn.setEnabled(false);
                    }
	            	              
	            	// activeInterest is stored in meLastInterest and activeLastInterest in
	            	// activeAmount. All three active values are displayed only after both have
	            	// been read.
	            	activity. meLastInterest= NumberUtils.toDouble(json.isNull("activeInterest")?"":json.getString("activeInterest"));
	            	activity.activeAmount=  NumberUtils.toDouble(json.isNull("activeLastInterest")?"":json.getString("activeLastInterest"));
	            	              
	            	activity. activeAmountVal.setText(NumberUtils.formatAmount(String.valueOf(activity.totalAssets)));
	            	activity. activeInterestVal.setText(NumberUtils.formatAmount(String.valueOf(activity.  meLastInterest)));
	            	activity. activeLastInterestVal.setText(NumberUtils.formatAmount(String.valueOf(activity. activeAmount)));
	            			
					//牛小宝账户信息
					activity.bindInterest = NumberUtils.toDouble(json.isNull("financialAmounts") ? "" : json.getString("financialAmounts"));
                    // financialAmounts, read just above, is kept in bindInterest and shown in
                    // nxbAssetsTv. niuInterest goes through nxbAssets to nxbTotalTv, and
                    // niuLastInterest goes through nxbTotal to nxbYesterdayTv.
                    activity.nxbAssets =NumberUtils.toDouble(json.isNull("niuInterest") ? "" : json.getString("niuInterest"));
                    activity.nxbTotal= NumberUtils.toDouble(json.isNull("niuLastInterest") ? "" : json.getString("niuLastInterest"));
                    // yesterdayInterest is kept in loanAmount, logged at error level, and shown
                    // last in outAndInTv.
                    activity.loanAmount=NumberUtils.toDouble(json.isNull("yesterdayInterest") ? "" : json.getString("yesterdayInterest"));
					Logger.e(MeAssetsActivity.TAG, String.valueOf(activity.loanAmount));
				
					activity.nxbAssetsTv.setText(NumberUtils.formatAmount(String.valueOf(activity.bindInterest)));
                    activity.nxbTotalTv.setText(NumberUtils.formatAmount(String.valueOf(activity.nxbAssets)));
                    activity.nxbYesterdayTv.setText(NumberUtils.formatAmount(String.valueOf(activity.nxbTotal)));
               
					//红包账户信息
                    activity.nxbYesterday = NumberUtils.toDouble(json.isNull("packetAmounts") ?"" : json.getString("packetAmounts"));
					// packetAmounts is held in nxbYesterday. Only exactly 0.00 disables the
					// red-packet button; a negative amount leaves it enabled.
					activity.redBagTotalTv.setText(NumberUtils.formatAmount(String.valueOf(activity.nxbYesterday)));
              
                    if(activity.nxbYesterday==0.00){
                        activity.redbagBtn.setTextColor(Color.parseColor("#C0C0C0"));
                        activity.redbagBtn.setBackgroundResource(R.drawable.yck_shape_rectangle_round_gray_nosolid);
                        activity.redbagBtn.setEnabled(false);
                    }
                    
                    //借款账户信息
					activity.borrowAssets = NumberUtils.toDouble(json.isNull("borrowInterest") ? ""  : json.getString("borrowInterest"));
					 // borrowInterest, read above, is stored in borrowAssets, but no view is set
					 // from it here. borrowAmount goes to redBagTotal, which is displayed and, at
					 // 0.0, disables repayment.
					 activity.redBagTotal=NumberUtils.toDouble(json.isNull("borrowAmount") ? "" : json.getString("borrowAmount"));
					activity.borrowAssetsTv.setText(NumberUtils.formatAmount(String.valueOf( activity.redBagTotal)));
                     if (activity.redBagTotal == 0.0) {
                         activity.   repayBtn.setTextColor(Color.parseColor("#C0C0C0"));
                         activity. repayBtn.setBackgroundResource(R.drawable.yck_shape_rectangle_round_gray_nosolid);
                         activity.repayBtn.setEnabled(false);
                     }

                     //其他账户信息
					activity.outAndInTv.setText(NumberUtils.formatAmount(String.valueOf(activity. loanAmount)));

	            } else { 
	            	// Any result other than "-1" and "0" also shows the message or the generic
	            	// error text.
	            	activity.showToast(message.equals("") ? "系统错误" : message);
	            }
			} 
		} catch (Exception e) {
			// A failure part-way through leaves earlier fields and views updated and later ones
			// unchanged; the exception is only printed.
			e.printStackTrace();
		}
	}
}
