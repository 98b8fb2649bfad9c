/*
 * Card-number input that turns off long-press, hides its right compound drawable, clears its text
 * when that drawable's area is tapped, and can shake itself; text changes go to a
 * CardNumberTextWatcher given this view.
 */
package com.mitatix.utils.diy;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

public class BankCardEditText extends EditText {

	static final String TAG = BankCardEditText.class.getSimpleName();
	private Drawable clearDrawable;

	public BankCardEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	boolean pending = false;
	String lastText = "";

	public void init() {
		setLongClickable(false);
		cancelLongPress();
		// Index 2 is the right drawable from the layout; it is saved before being hidden so
		// setClearDrawableVisible(true) can restore it.
		clearDrawable = getCompoundDrawables()[2];
		setClearDrawableVisible(false);
		addTextChangedListener(new CardNumberTextWatcher(this));
	}
	protected void setClearDrawableVisible(boolean isVisible) {

		Drawable right = isVisible ? clearDrawable : null;
		setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}

	int getCursorPosition(EditText editText) {
		int sel = editText.getSelectionStart();
		return sel;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch(event.getAction()) {
			case MotionEvent.ACTION_UP:
				// The band between the outer edge of the right padding and the content edge is
				// where the right drawable sits; while it is hidden that band is empty.
				boolean touchFlag = event.getX() > (getWidth() - getTotalPaddingRight())
						&& (event.getX() < ((getWidth() - getPaddingRight())));
				if(touchFlag) {
					this.setText("");
				}
				break;
		}
		return super.onTouchEvent(event);
	}

	public void shake() {
		this.startAnimation(createShakeAnimation(5));
	}

	/** 创建抖动动画 */
	public Animation createShakeAnimation(int counts) {
		Animation translateAnimation = new TranslateAnimation(0, 10, 0, 10);
		translateAnimation.setInterpolator(new CycleInterpolator(counts));
		translateAnimation.setDuration(1000);
		return translateAnimation;
	}

}
