/*
 * Progress dialog that shows a rotating circle image from its own layout and ignores touches. The
 * animation starts in onCreate and restarts on every show.
 */
package com.mitatix.utils.diy;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import cn.zalvaro.goldplus.R;

public class LoadingDialog extends ProgressDialog {

	ImageView circleView;

	private Context context;

	public LoadingDialog(Context context) {
		super(context);
		this.context = context;
	}

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.yck_diy_dialog_loading);
		circleView = (ImageView) findViewById(R.id.iv_circle);
		circleView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.yck_recharge_wait));
		setCanceledOnTouchOutside(false);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true consumes every touch on the dialog.
		return true;
	}

	@Override
	public void show() {
		super.show();
		// super.show runs onCreate on the first show, so circleView is set by this point. Clearing
		// first restarts the animation from the beginning.
		circleView.clearAnimation();
		circleView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.yck_recharge_wait));
	}
}
