/*
 * Acts on the identity-verification status query from the assets screen. With result "0",
 * AuthIdentity "B001" opens MeActiveWithDrawActivity, and "B000" opens MeAuthenticationActivity
 * with Flag set to MeAssetsActivity.TAG. Both intents carry activeAmount from activity.totalAssets
 * and the serializable activity.me under "bean". Any other AuthIdentity with result "0" does
 * nothing.
 */
package cn.zalvaro.goldplus.me.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.volley.Response;

import org.json.JSONObject;

class MeAssetsAuthResponseListener implements Response.Listener<JSONObject>{
	private final MeAssetsActivity activity;
	MeAssetsAuthResponseListener(MeAssetsActivity activity){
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
            	 // A missing result is treated as "-1". A missing AuthIdentity becomes empty text,
            	 // which matches neither status.
            	 String result = json.isNull("result") ? "-1" : json.getString("result");
                 String message = json.isNull("message") ? "" : json
                         .getString("message");
                 String AuthIdentity = json.isNull("AuthIdentity") ? "" : json
                         .getString("AuthIdentity");
                 if (result.equals("-1")) {
                	 activity.showToast(message.equals("") ? "系统错误" : message);
                 } else if (result.equals("0")) {  
                	 if(AuthIdentity.equals("B001")){
 	                		Intent intent = new Intent(activity, MeActiveWithDrawActivity.class);
	   	                 	// In the code shown, totalAssets is the activeAmount value stored by
	   	                 	// MeAssetsBalanceResponseListener.
	   	                 	intent.putExtra("activeAmount", activity.totalAssets);
		   	                Bundle bunle=new Bundle();
				    		bunle.putSerializable("bean", activity.me);
				    		intent.putExtras(bunle); 
	   	                 	activity.startActivity(intent);
                	 }else if(AuthIdentity.equals("B000")){
                    	 Intent	intent=new Intent(activity,MeAuthenticationActivity.class);
	   	                 	intent.putExtra("Flag", MeAssetsActivity.TAG);
	   	                 	intent.putExtra("activeAmount", activity.totalAssets);
	   	                   Bundle bunle=new Bundle();
	   		   	    		bunle.putSerializable("bean", activity.me);
	   		   	    		intent.putExtras(bunle); 
	   	                activity.startActivity(intent);	  
                	 }
                 } else {
                	 // Other results toast the server message only when it is non-empty, so an
                	 // empty message gives the user no feedback.
                	 if(!TextUtils.isEmpty(message)){
                		 activity.showToast(message);
                 	}
                 }
            }
		} catch (Exception e) {
			// Any exception, including one thrown while starting an activity, is only printed.
			e.printStackTrace();
		}
	}
}
