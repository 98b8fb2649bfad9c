/*
 * Stand-in for the bank-card pay plug-in (LianLian "Yintong" securepay library, com.yintong.*), which
 * is not on Maven Central: its pay-service interface under the obfuscated names the payer uses.
 * a_2 = the service interface, a_2.a_3 = its binder stub, a_3.a(IBinder) = the binder's interface.
 * The service itself is com.yintong.secure.service.PayService (in-process, as the plug-in runs in
 * the app's process).
 */
package com.yintong.a.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface a_2 extends IInterface {

	/** Registers the payer's callback. */
	void a(PayCallback callback) throws RemoteException;

	/** Pays the pay info; blocks until the plug-in has its answer (JSON: ret_code, ret_msg, result_pay). */
	String b(String payInfo) throws RemoteException;

	/** Unregisters the payer's callback. */
	void b(PayCallback callback) throws RemoteException;

	abstract class a_3 extends Binder implements a_2 {
		private static final String DESCRIPTOR = "com.yintong.a.a.a_2";

		public a_3() {
			attachInterface(this, DESCRIPTOR);
		}

		/** The service behind the binder, or null (no binder, or not this service). */
		public static a_2 a(IBinder binder) {
			// For a binder from another process this returns null, unlike an AIDL-generated
			// asInterface, which wraps such a binder in a proxy.
			IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
			return local instanceof a_2 ? (a_2) local : null;
		}

		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
