/*
 * On/off switch drawn from three bitmaps: a closed background, an open background and a knob. The
 * view listens to its own touches, moving currentX with the finger and, on release or cancel,
 * setting checked by which half of the background the finger ended in; the listener hears only
 * real changes from touch. onDraw then picks a background and a knob x from dragging, checked and
 * currentX, clamping the knob inside the background.
 */
package com.mitatix.utils.diy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mitatix.utils.tools.Logger;

import cn.zalvaro.goldplus.R;

public class SlipButton extends View implements View.OnTouchListener {

	private static final String TAG = SlipButton.class.getSimpleName();
	private Bitmap closeBitmap;
	private Bitmap openBitmap;
	private Bitmap pointBitmap;

	private boolean checked = false;
	private boolean dragging = false; // 是否正在被拖动
	private float downX, currentX; // 按下点、当前滑动位置
	private boolean hasListener = false; // 是否侦听左右滑动事件改变
	private CheckChangeListener listener; // 侦听左右滑动状态改变的动作
	private Rect leftRect, rightRect; // 左右滑动范围

	public SlipButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public SlipButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SlipButton(Context context) {
		super(context);
		init();
	}

	private void init() {
		// 载入图片
		openBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.yck_split_button_open);
		closeBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.yck_split_button_close);
		pointBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.yck_split_button_point);
		// leftRect and rightRect mark the knob's leftmost and rightmost positions; onDraw reads
		// only their left edges.
		leftRect = new Rect(0, 0, pointBitmap.getWidth(), pointBitmap.getHeight());
		rightRect = new Rect(closeBitmap.getWidth() - pointBitmap.getWidth(), 0, closeBitmap.getWidth(),
				pointBitmap.getHeight());
		this.setOnTouchListener(this);// 设置监听器，也可以直接复写OnTouchEvent
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Logger.e(TAG, "onDraw");
		Matrix matrix = new Matrix();
		Paint paint = new Paint();
		// Worked case with a 100-pixel background and 40-pixel knob: checked puts x at
		// rightRect.left = 60, while dragging at currentX 30 gives x = 10 over the closed
		// background.
		float x = 0;

		// 进行背景图的绘制
		if (currentX < (openBitmap.getWidth() / 2)) {
			// 如果当前位置在左边
			canvas.drawBitmap(closeBitmap, matrix, paint);
			x = currentX - pointBitmap.getWidth() / 2;
		} else { // 如果当前位置在右边
			x = openBitmap.getWidth() - pointBitmap.getWidth() / 2;
			canvas.drawBitmap(openBitmap, matrix, paint);
		}

		// 处理拖动时小图的位置问题，如果超过两边值，则让它等于最大或最小值
		if (dragging) {
			if (currentX >= openBitmap.getWidth())
				x = openBitmap.getWidth() - pointBitmap.getWidth() / 2;
			// 小图拖动状态下最大只能到背景图最大位置。
			else if (currentX < 0)
				x = 0;
			// 小图拖动状态最小也只能到背景图最小位置。
			else
				x = currentX - pointBitmap.getWidth() / 2;

		} else {
			// 如果不在拖动状态,则根据滑动的结果确定小圆的位置
			if (checked) {
				// 如果是打开
				x = rightRect.left;
				canvas.drawBitmap(openBitmap, matrix, paint);
			} else {
				// 如果是关闭，小图当然位置就在最左面
				x = leftRect.left;
				canvas.drawBitmap(closeBitmap, matrix, paint);
			}
		}
		// Once checked is true this forces the knob to the right edge, whatever the drag position.
		if (checked) {
			// 如果是开,则绘制openBitmap,并把小图拉向最右面
			canvas.drawBitmap(openBitmap, matrix, paint);
			x = rightRect.left;
		}
		// 防止出界
		if (x < 0) {
			x = 0;
		} else if (x > openBitmap.getWidth() - pointBitmap.getWidth()) {
			// The upper limit keeps the whole knob inside the background, e.g. 100 - 40 = 60.
			x = openBitmap.getWidth() - pointBitmap.getWidth();
		}
		// 进行小圆绘制
		canvas.drawBitmap(pointBitmap, x, 0, paint);

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {

		case MotionEvent.ACTION_MOVE:
			currentX = event.getX();
			break;
		case MotionEvent.ACTION_DOWN:
			// Downs past the background's right or bottom edge return false, leaving the event
			// unconsumed and the switch unchanged.
			if (event.getX() > openBitmap.getWidth() || event.getY() > openBitmap.getHeight()) { // 如果位置在控件按钮外
				return false;
			} else { // 合法操作
				dragging = true; // 可拖动
				downX = event.getX();
				currentX = downX;
			}
			break;
		case MotionEvent.ACTION_CANCEL: { // 滑出按钮区域，按当前滑动位置判断
			dragging = false;
			boolean lastChecked = checked;
			// Cancel decides from the last tracked position, while ACTION_UP below uses the
			// release x; halving is integer, so a 101-pixel background splits at 50.
			if (currentX >= (openBitmap.getWidth() / 2)) { // 大于中间值为ON
				currentX = openBitmap.getWidth() - pointBitmap.getWidth() / 2;
				checked = true;
			} else {
				currentX = currentX - pointBitmap.getWidth() / 2;
				checked = false;
			}
			// The listener is called only when the state flips, so a drag that ends on the same
			// side stays silent.
			if (hasListener && lastChecked != checked)
				listener.onCheckChanged(checked);
			break;
		}
		case MotionEvent.ACTION_UP: {
			dragging = false;
			boolean lastChecked = checked;
			if (event.getX() >= (openBitmap.getWidth() / 2)) { // 大于中间值为ON
				currentX = openBitmap.getWidth() - pointBitmap.getWidth() / 2;
				checked = true;
			} else {
				currentX = currentX - pointBitmap.getWidth() / 2;
				checked = false;
			}
			if (hasListener && lastChecked != checked)
				listener.onCheckChanged(checked);
			break;
		}
		}
		// Every event that reaches here, moves included, triggers a redraw so the knob follows the
		// finger.
		invalidate(); // 重新绘制
		return true;
	}

	public void setOnCheckChangeListener(CheckChangeListener listener) {
		this.hasListener = true;
		this.listener = listener;
	}

	/**
	 * Notifies the listener on every call, even when the value does not change, unlike the touch
	 * path.
	 */
	public void setCheck(boolean checked) {
		this.checked = checked;
		if (listener != null)
			listener.onCheckChanged(this.checked);
	}

	public boolean getCheck() {
		return this.checked;
	}

	public interface CheckChangeListener {
		public void onCheckChanged(boolean ckOn);
	}

}
