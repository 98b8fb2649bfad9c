/*
 * Shows a toast-like view by adding it straight to the WindowManager and removing it after a
 * delay. makeText builds an instance with its text and duration. show inflates the view once, adds
 * it centered, and posts HideToastRunnable on a Handler, which calls hide after the duration. hide
 * removes the view and cancels the pending runnable.
 */
package com.mitatix.utils.diy;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;

/**
 * @ClassName:ToastHelper
 */
public class ToastHelper {

	/**
	 * Durations are in milliseconds and are passed as the postDelayed delay in show.
	 */
	public static final int DURATION_SHORT = 2000;
	public static final int DURATION_LONG = 4000;

	private Context context;
	private WindowManager windowManager;
	private WindowManager.LayoutParams layoutParams;

	private int duration = 0;
	private String text = "";
	private View view;
	private Handler handler;
	private int animationStyle = android.R.style.Animation_Toast;

	/**
	 *
	 * @see Context#getApplicationContext()
	 */
	private ToastHelper(Context context) {
		Context applicationContext = context.getApplicationContext();
		// Falls back to the given context when it has no application context.
		this.context = applicationContext != null ? applicationContext : context;
		windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
		initParams();
	}

	private void initParams() {
		layoutParams = new WindowManager.LayoutParams();
		// The window is neither focusable nor touchable, so input goes to the windows beneath, and
		// the screen stays on while the toast is shown.
		layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		layoutParams.alpha = 1.0f;
		layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		// show replaces this with centered gravity before adding the view.
		layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		layoutParams.format = PixelFormat.TRANSLUCENT;
		layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
		layoutParams.setTitle("MyToastHelper");
		layoutParams.packageName = context.getPackageName();

		layoutParams.windowAnimations = animationStyle;
//		 设置y坐标，默认是0
		layoutParams.y = context.getResources().getDisplayMetrics().widthPixels / 5;
	}

	private View createView() {
		LayoutInflater inflater = LayoutInflater.from(context);
		// The text is read only here, and the view is kept after the first show, so a later
		// setText2 does not change it.
		View view = inflater.inflate(R.layout.yck_diy_toast, null);
		((TextView) view.findViewById(R.id.myToastText)).setText(this.text);
		return view;
	}

	public void show() {
		// Removes any copy still showing, so addView is not called on a view that is already
		// attached.
		hide();
		if (view == null)
			view = createView();
		layoutParams.gravity = GravityCompat.getAbsoluteGravity(Gravity.CENTER, ViewCompat.getLayoutDirection(view));
		hide();
		windowManager.addView(view, layoutParams);
		// Created on the first show, it posts to the Looper of the thread that calls show.
		if (handler == null)
			handler = new Handler();
		handler.postDelayed(hideRunnable, duration);
	}

	public void hide() {
		if (view != null && view.getParent() != null) {
			windowManager.removeView(view);
			// Cancelling stops a stale hide from an earlier show from firing later.
			handler.removeCallbacks(hideRunnable);
		}
	}

	/**
	 * Hide runnable
	 */
	private final Runnable hideRunnable = new HideToastRunnable(this);

	public static ToastHelper makeText(Context context, String text, int duration) {
		ToastHelper toast = new ToastHelper(context);
		toast.setDuration(duration);
		toast.setText2(text);
		return toast;
	}

	public static ToastHelper makeText(Context context, int textId, int duration) {
		ToastHelper toast = new ToastHelper(context);
		toast.setDuration(duration);
		toast.setText2(context.getString(textId));
		return toast;
	}

	public ToastHelper setText2(String text) {
		this.text = text;
		return this;
	}

	public ToastHelper setDuration(int duration) {
		this.duration = duration;
		return this;
	}

	/**
	 * Set the resource ID of the animation resource to use for the view.
	 * 
	 * @param animationStyle
	 *            The animation resource ID
	 * @return The {@link ToastHelper} for chaining methods
	 */
	public ToastHelper setAnimationStyle(int animationStyle) {
		this.animationStyle = animationStyle;
		// Takes effect on the next addView, since the params are passed there.
		layoutParams.windowAnimations = this.animationStyle;
		return this;
	}

	/**
	 * Set the view to show.
	 * 
	 * @param view
	 *            The new view to show
	 * @return The {@link ToastHelper} for chaining methods
	 */
	public ToastHelper setView(View view) {
		// Set this before the first show, because createView is skipped whenever a view already
		// exists.
		this.view = view;
		return this;
	}

}
