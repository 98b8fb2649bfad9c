/*
 * ToastHelper.show posts this, and it hides that toast when the delay ends.
 */
package com.mitatix.utils.diy;

class HideToastRunnable implements Runnable {
		final ToastHelper toast;

		HideToastRunnable(ToastHelper toast) {
			this.toast = toast;
		}

		@Override
		public void run() {
			toast.hide();
		}
	}
