/*
 * Reports a click as repeated when it follows the previous call within 800 ms.
 */
package com.mitatix.utils.tools;

/**
 * 避免重复点击
 */
public class FastClickGuard {

	private static final long time = 800;
	private static long lastClickTime;

	public static boolean isFastClick() {
		long currentTime = System.currentTimeMillis();
		long space = currentTime - lastClickTime;
		lastClickTime = currentTime;
		// Every call records its time; after a reset the next gap is large, so that call returns
		// false.
		return 0 < space && space < time;
	}

	public static void resetClickTime() {
		lastClickTime = 0;
	}

}
