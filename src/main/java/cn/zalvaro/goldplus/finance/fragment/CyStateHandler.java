/*
 * Updates two images of the fragment from its retry count when a message with code 200 arrives;
 * other codes are ignored.
 */
package cn.zalvaro.goldplus.finance.fragment;

import android.os.Handler;
import android.os.Message;

class CyStateHandler extends Handler {
	final CyFrag fragment;

	CyStateHandler(CyFrag cyFrag) {
		this.fragment = cyFrag;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 200:
		
			// A count of zero hides both images (4 is View.INVISIBLE), while 2 or 1 reveals one
			// image (0 is View.VISIBLE).
			if (fragment.retryCount == 0) {
				fragment.middleImage.setVisibility(4);
				fragment.downImage.setVisibility(4);
			} else {
				if (fragment.retryCount == 2) {
					fragment.downImage.setVisibility(0);
				} else if (fragment.retryCount == 1) {
					fragment.middleImage.setVisibility(0);
				}
			}
			break;
		}
	}
}
