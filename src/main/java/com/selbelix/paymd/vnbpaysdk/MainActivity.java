/*
 * Demo screen that drives one payment. A button click starts PayRequestTask, which builds a signed
 * JSON order in buildPayObject and posts it through HttpUtil on a background thread. It then
 * extracts the reply's payObject member and launches PaymentActivity with it. That activity is
 * started for a result, and onActivityResult shows its errorMsg, or a cancel notice, as a toast.
 * buildRequest and addCommonParams assemble a separate header holding a journal number, date,
 * time, version and PayConfig.bizNo.
 */
package com.selbelix.paymd.vnbpaysdk;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.widget.Button;
import android.widget.Toast;

import cn.zalvaro.goldplus.R;

import com.selbelix.paymd.payer.DateUtil;
import com.selbelix.paymd.payer.HttpUtil;
import com.selbelix.paymd.payer.ParamUtil;
import com.selbelix.paymd.payer.PayConfig;
import com.selbelix.paymd.payer.PayLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {
	private Button payButton = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paysdk_main);

		payButton = (Button) findViewById(R.id.btn_pay);

		payButton.setOnClickListener(new PayButtonListener(this));

	}



	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only results for PaymentActivity.REQUEST_CODE (100) are handled; with RESULT_OK, data
		// carries the Bundle written by PaymentActivity.finishWithResult.
		if (requestCode == PaymentActivity.REQUEST_CODE) {
			
			if(resultCode == RESULT_OK){
				
				data.getExtras().getString("returnCode");
				String errorMsg = data.getExtras().getString("errorMsg");
				
				Toast.makeText(MainActivity.this, errorMsg, Toast.LENGTH_LONG).show();
				
			} else if(resultCode == RESULT_CANCELED){
				Toast.makeText(MainActivity.this, "用户取消", Toast.LENGTH_LONG).show();
			}
	 
		}
	}

	

	/**
	 * 构建公共提交参数
	 * @param txCode
	 * @return
	 * @throws JSONException
	 */
	public JSONObject buildRequest(String txCode) throws JSONException{
		JSONObject object = new JSONObject();
		
		object.put("txCode", txCode);
		// addCommonParams adds its fields to the object it is given and returns it, so the result
		// holds txCode plus the common fields.
		object = addCommonParams(object);
		
		return object;
	}
	
	//统一增加公共的数据结构
	public JSONObject addCommonParams(JSONObject object) throws JSONException {
		com.selbelix.paymd.util.JournalNoGenerator randomer = new com.selbelix.paymd.util.JournalNoGenerator();
		object.put("reqJrnNo", randomer.generate());
		object.put("reqDate", DateUtil.formatDate(new Date()));
		object.put("vreqTime", DateUtil.formatTime(new Date()));
		
		object.put("version",PayConfig.VERSION);
		object.put("acceptBizNo", PayConfig.bizNo);
		return object;
	}
	

	

	/**
	 * 模拟请求支付对象参数
	 */
	public String buildPayObject() throws JSONException{
		PayLog.debug("参数构造开始:::");
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd",Locale.getDefault());
		String merOrderId = dateFormat.format(new Date());
		Random rdm = new Random();
		// mult ranges from 0 to 89999, so adding 10000 always gives a five-digit suffix from 10000
		// to 99999; for example, nextDouble() of 0.5 gives mult 45000 and suffix 55000.
		int mult = (int) (rdm.nextDouble() * 90000.0);
		// The inner parentheses make the addition numeric before the concatenation; without them
		// the digits of mult and then "10000" would be appended as text.
		merOrderId = merOrderId+(mult+10000);//自行构造生成
		
		JSONObject object = new JSONObject();
		object.put("acceptBizNo", "DEMO_BIZ_NO");
		object.put("merCustNo", "testCus01");
		object.put("acceptBizJrnNo", "t000295060910");
		object.put("merOrderId", merOrderId);
		object.put("payChannelNo", "lianlianpay001");
		object.put("channelType", "1");
		object.put("prdName", "iphone");
		object.put("txAmt", "0.01");
		object.put("ccy", "CNY");
		
		
		object.put("notifyUrl", "http://www.test.com");
		
		//生成签名
		com.selbelix.paymd.util.Signer monitor = new com.selbelix.paymd.util.Signer();
		// The signature is computed from the fields present at this point, so sign itself and
		// payChannelExtract, which are added afterwards, are not part of the signed content.
		String tm = monitor.sign(ParamUtil.toSignContent(object));
		
		object.put("sign", tm);
		
		//增加支付渠道可能需要的参数
		JSONObject payChannelExtract = new JSONObject();
		payChannelExtract.put("idType", "0");
		payChannelExtract.put("idNo", "000000000000000000");
		payChannelExtract.put("acctName", "测试用户");
		payChannelExtract.put("userRegisterDateTime", "20150909120004");
		payChannelExtract.put("productCategory", "4004");
		payChannelExtract.put("realNameState", "1");
		payChannelExtract.put("realNameType", "1");
		payChannelExtract.put("cardNo", "0000000000000000");
		payChannelExtract.put("realNameState", "1");
		
		
		object.put("payChannelExtract", payChannelExtract);
		PayLog.debug("请求参数:::"+object.toString());
		return object.toString();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.paysdk_main, menu);
		return true;
	}
	
	/**
	 * <p>
	 * 向服务端请求支付对象参数，用于唤起支付平台客户端完成支付操作.
	 * 异步线程启动唤起支付客户端.
	 *
	 */
	class PayRequestTask extends AsyncTask{

		/**
		 * result starts empty, so if buildPayObject throws, "" reaches handleResult, the JSON
		 * parse fails there, and no payment screen opens.
		 */
		String result = "";

		@Override
		protected Object doInBackground(Object... params) {
			// requestPayObject is called with no arguments, so the value passed to execute is not
			// used.
			return requestPayObject(); // raw AsyncTask: params is an Object[], not a String[]
		}

		@Override
		protected void onPostExecute(Object result) {
			// Runs on the main thread after doInBackground; the cast matches the String that
			// requestPayObject returns.
			handleResult((String)result);
		}
		
		
		protected String requestPayObject(String... params) {
			
			String serverClientObjectUrl = "https://pay.example/api/service/gatewayGetPayObjectProcess.dow";
			
	        try {
	        
				// The network call happens here, on the AsyncTask background thread, keeping it
				// off the main thread.
				result = HttpUtil.post(serverClientObjectUrl, buildPayObject());
				
				
			} catch (JSONException e) {
				e.printStackTrace();
				
			}
	        return result;
		}


		protected void handleResult(String json){
			
			Intent intent = new Intent();
			String payInfo = json;
			PayLog.debug("请求结果数据:::"+payInfo);
			try {
				JSONObject jsonObject = new 
						JSONObject(payInfo);
				// Only the nested payObject member is forwarded; a reply without it throws
				// JSONException, which returns early without starting PaymentActivity.
				payInfo = jsonObject.getJSONObject("payObject").toString();
				
				PayLog.debug("支付参数:::"+payInfo);
				
			
			} catch (JSONException e) {
				e.printStackTrace();
				return;
			}
			intent.putExtra("payInfo", payInfo);
			// start uses startActivityForResult, so the payment outcome comes back to
			// onActivityResult.
			PaymentActivity.start(MainActivity.this,payInfo);
			
		}
		
		
	}
	

}
