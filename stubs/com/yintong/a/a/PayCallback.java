/*
 * Stand-in for the bank-card pay plug-in's (com.yintong.*) remote callback interface, which the
 * payer registers with the pay service: called members only.
 */
package com.yintong.a.a;

public interface PayCallback {

	/** The payment ended; result is the answer b(payInfo) returns. */
	void payEnd(boolean success, String result);
}
