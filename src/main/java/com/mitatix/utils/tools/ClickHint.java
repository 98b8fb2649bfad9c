package com.mitatix.utils.tools;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 隐藏软键盘
 */
public class ClickHint {

	/**
	 * Hides the soft keyboard of the activity's focused view, if it shows.
	 */
	public static void hideKeyboard(Activity activity) {
		View focus = activity.getCurrentFocus();
		InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (focus != null && manager != null) {
			manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}
}
