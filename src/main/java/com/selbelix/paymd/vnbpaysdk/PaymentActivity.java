/*
 * Screen that runs one payment. onCreate reads payInfo from its intent and passes it to
 * MobileSecurePayer.pay along with a PaymentHandler. That handler later calls finishWithResult,
 * which returns returnCode, errorMsg and extraMsg to the activity that called start and closes
 * this screen with a fade.
 */
package com.selbelix.paymd.vnbpaysdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.selbelix.paymd.payer.MobileSecurePayer;

/**
 * 支付实例
 *
 */
public class PaymentActivity extends Activity {

	public static int REQUEST_CODE = 100;
    private final String payTypeOne="01";
    private final String payTypeTwo="02";
    private int mode=1;
    
    
	/**
	 * The handler is created during field initialization, before onCreate, so it exists when pay
	 * passes it on.
	 */
	private Handler handler = createHandler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String payInfo = getIntent().getStringExtra("payInfo");
		
		// Paying only when there is no saved state keeps a recreated activity, such as after
		// rotation, from starting a second payment.
		if (savedInstanceState == null) {
			pay(payInfo);
		}
	}
	
	/**
	 * 启动入口
	 * @param activity
	 * @param payInfo
	 */
	public static void start(Activity activity,String payInfo){
		
		Intent intent = new Intent(activity,PaymentActivity.class);
		intent.putExtra("payInfo",payInfo);
		activity.startActivityForResult(intent, REQUEST_CODE);
		
	}

	/**
	 * 支付客户端交互业务处理
	 * 
	 * @param payInfo
	 */
	public void pay(String payInfo) {
		
		//启动客户端
		
		MobileSecurePayer mobSecurePay = new MobileSecurePayer();
		// PaymentHandler acts only on messages whose what is 1.
		boolean bRet = mobSecurePay.pay(payInfo,handler, 1,this,false);
		
		Log.i(PaymentActivity.class.getSimpleName(), String.valueOf(bRet));
	}

	private Handler createHandler() {
		return new PaymentHandler(this);
	}
	
	public void finishWithResult(String msg,String errorMsg,String extraMsg){
		Intent intent = new Intent();
        Bundle bundle = new Bundle();        
        bundle.putString("returnCode",msg);
        bundle.putString("errorMsg",errorMsg);
        bundle.putString("extraMsg",extraMsg);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // RESULT_OK is set for failed payments too; the caller reads returnCode and errorMsg to
        // tell the outcomes apart.
        setResult(RESULT_OK, intent);
        this.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	

}
