/*
 * Receives the bind callbacks for the payment service. On connect it converts the binder, stores
 * the result in payer.payService while holding payer.lock, and notifies the PayTask thread that is
 * waiting on that lock. On disconnect it sets payService back to null.
 */
package com.selbelix.paymd.payer;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

class PayServiceConnection implements ServiceConnection
{
    PayServiceConnection(MobileSecurePayer payer ) {
    	this.payer = payer;
    }
    final MobileSecurePayer payer;

    public void onServiceConnected(ComponentName name, IBinder binder)
    {
    	
		try {
			synchronized (payer.lock) {
				payer.payService = com.yintong.a.a.a_2.a_3.a(binder);
		   
				payer.lock.notify();
			}
		} catch (Exception e) {
			Log.d("MobileSecurePayer",e.getLocalizedMessage());
		}
    	
    }

    public void onServiceDisconnected(ComponentName name)
    {
       payer.payService = null;
    }
}
