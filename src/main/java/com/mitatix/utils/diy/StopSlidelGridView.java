/*
 * GridView that measures its height against a very large AT_MOST limit, so it reports the full
 * height of all rows instead of scrolling.
 */
package com.mitatix.utils.diy;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class StopSlidelGridView extends GridView {

	public StopSlidelGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public StopSlidelGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StopSlidelGridView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 以最大高度测量，使GridView完全展开而不滚动
		int expandSpec = MeasureSpec.makeMeasureSpec(0x1fffffff,
				MeasureSpec.AT_MOST);
		// Only the height spec is replaced; the parent's width spec passes through unchanged.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
