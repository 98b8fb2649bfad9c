/*
 * Stand-in for the kankan wheel widget (android-wheel, kankan.wheel.widget), which is not on
 * Maven Central: the members the app calls, written for this project.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.ArrayWheelAdapter;

/**
 * A vertical wheel of text items; the item in the middle band is the current one. Dragging or
 * flinging turns the wheel, which settles on an item; each change of the current item is told to
 * the changing listeners.
 */
public class WheelView extends View {

	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Scroller scroller;
	private final float itemHeight;
	private ArrayWheelAdapter<?> adapter;
	private int visibleItems = 5;
	private int currentItem;
	/** Where the wheel stands, in pixels from the first item's place. */
	private float position;
	private float lastY;
	private VelocityTracker velocityTracker;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		itemHeight = 40 * density;
		paint.setTextSize(18 * density);
		paint.setTextAlign(Paint.Align.CENTER);
		scroller = new Scroller(context);
	}

	public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
		this.adapter = adapter;
		scroller.forceFinished(true);
		position = currentItem * itemHeight;
		requestLayout();
		invalidate();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		scroller.forceFinished(true);
		// An out-of-range index is clamped to the first or last item, unlike android-wheel's
		// WheelView, which ignores such an index when the wheel is not cyclic.
		position = clamp(index) * itemHeight;
		moveTo(clamp(index));
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	private int count() {
		return adapter == null ? 0 : adapter.getItemsCount();
	}

	private int clamp(int index) {
		return Math.max(0, Math.min(index, count() - 1));
	}

	private void moveTo(int index) {
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, index);
			}
		}
	}

	/** Sets the wheel's place (kept within the items) and the item that stands in the middle. */
	private void scrollTo(float to) {
		// There is no cyclic mode here, unlike android-wheel's setCyclic, so the position always
		// stays between the first item and the last.
		position = Math.max(0, Math.min(to, Math.max(0, count() - 1) * itemHeight));
		moveTo(clamp(Math.round(position / itemHeight)));
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = resolveSize((int) (visibleItems * itemHeight) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || count() == 0) {
			return false;
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				scroller.forceFinished(true);
				lastY = event.getY();
				getParent().requestDisallowInterceptTouchEvent(true);
				break;
			case MotionEvent.ACTION_MOVE:
				scrollTo(position - (event.getY() - lastY));
				lastY = event.getY();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				velocityTracker.computeCurrentVelocity(1000);
				int velocity = (int) velocityTracker.getYVelocity();
				velocityTracker.recycle();
				velocityTracker = null;
				scroller.fling(0, Math.round(position), 0, -velocity, 0, 0, 0, Math.round((count() - 1) * itemHeight));
				settle();
				break;
		}
		return true;
	}

	/** After a fling ends, the wheel turns on to the nearest item. */
	private void settle() {
		if (scroller.isFinished()) {
			int to = Math.round(Math.round(position / itemHeight) * itemHeight);
			if (to != Math.round(position)) {
				scroller.startScroll(0, Math.round(position), 0, to - Math.round(position), 200);
			}
		}
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrY());
			if (scroller.isFinished()) {
				settle();
			} else {
				invalidate();
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float middle = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		float x = getWidth() / 2f;
		paint.setColor(Color.LTGRAY);
		canvas.drawLine(0, middle - itemHeight / 2, getWidth(), middle - itemHeight / 2, paint);
		canvas.drawLine(0, middle + itemHeight / 2, getWidth(), middle + itemHeight / 2, paint);
		float baseline = -(paint.ascent() + paint.descent()) / 2;
		for (int i = 0; i < count(); i++) {
			float y = middle + i * itemHeight - position;
			if (y < -itemHeight || y > getHeight() + itemHeight) {
				continue;
			}
			paint.setColor(i == currentItem ? Color.BLACK : Color.GRAY);
			canvas.drawText(adapter.getItemText(i).toString(), x, y + baseline, paint);
		}
	}
}
