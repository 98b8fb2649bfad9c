/*
 * Turns the payment result message into a finished PaymentActivity. For what 1 it parses obj as
 * JSON, picks a message from ret_code and result_pay, and calls finishWithResult; other what
 * values are ignored.
 */
package com.selbelix.paymd.vnbpaysdk;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

class PaymentHandler extends Handler
{
	PaymentHandler(PaymentActivity activity)
	{
		this.activity = activity;
	}
	final PaymentActivity activity;
	
	public void handleMessage(Message msg)
	{

		String strRet = (String) msg.obj;
		switch (msg.what)
		{
		case 1:
			
			

			JSONObject objContent = com.selbelix.paymd.payer.PayHelper.toJson(strRet);
			// optString returns "" for a missing key, so a reply without ret_code falls through to
			// the last else branch.
			String ret_code = objContent.optString("ret_code");
			String ret_msg = objContent.optString("ret_msg");
			// 判断ret_code。
			if ("0000".equals(ret_code))
			{
				// 判断交易状态 result_pay
				String result_pay = objContent.optString("result_pay");
				// The comparison ignores case, so "success" also counts; with ret_code "0000" and
				// any other state, ret_msg is passed through instead.
				if ("SUCCESS".equalsIgnoreCase(result_pay))
				{
					// 交易成功
					activity.finishWithResult(ret_code, "支付成功", null);
					
				}
				else
				{
					// 其他状态统统流程错误
					activity.finishWithResult(ret_code, ret_msg, null);
				}
			}
			else if ("2008".equals(ret_code))
			{
				// 获取交易状态
				String result_pay = objContent.optString("result_pay");
				// For "2008" only a PROCESSING state finishes the activity; with any other state
				// no branch calls finishWithResult.
				if("PROCESSING".equalsIgnoreCase(result_pay)){
					
					activity.finishWithResult(ret_code, objContent.optString("ret_msg"), null);
		
				}
			}
			else
			{
				activity.finishWithResult(ret_code, ret_msg, null);
			}
			break;
		default:
			break;
		}
		
		super.handleMessage(msg);
	}
}
