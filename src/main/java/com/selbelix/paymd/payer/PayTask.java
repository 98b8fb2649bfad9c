/*
 * Runs one payment on a worker thread. Once payService is set, it passes payer.callback to a,
 * takes the reply string from b(payInfo), passes the callback to b, and unbinds the service. Every
 * outcome posts a Message whose what is requestCode; on an exception, obj holds the exception text
 * instead of the reply.
 */
package com.selbelix.paymd.payer;

import android.os.Handler;
import android.os.Message;

class PayTask implements Runnable
{
	PayTask( MobileSecurePayer payer,  String payInfo, int requestCode, Handler handler)
	{
		this.payer = payer;
		this.payInfo = payInfo;
		this.requestCode = requestCode;
		this.handler = handler;
	}
	final MobileSecurePayer payer;
	private Handler handler;
	private  String payInfo;
	private  int requestCode;

	public void run()
	{
	
		try
		{
				synchronized (payer.lock) {
				// 等待服务连接建立
				if(payer.payService == null)
				{
					// The null check and the wait share the lock with PayServiceConnection, so if
					// payService is already set the wait is skipped; otherwise the thread sleeps
					// until notify is called on that lock.
					payer.lock.wait();
				}
			}

			System.out.println("++++++++++++2");
			payer.payService.a(payer.callback);
			 String result = payer.payService.b(payInfo);
			 
			PayHelper.log("MobileSecurePayer", "服务端支付结果：" +result);
			payer.paying=false;
			payer.payService.b(payer.callback);
            payer.context.getApplicationContext().unbindService(payer.serviceConnection);
			 Message msg = new Message();
	            msg.what = requestCode;
	            msg.obj = result;
	            handler.sendMessage(msg);
	        
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Message msg = new Message();
            msg.what = requestCode;
            msg.obj = e.toString();
            handler.sendMessage(msg);
		}
		
	}
}
