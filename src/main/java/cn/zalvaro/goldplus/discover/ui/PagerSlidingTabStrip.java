/*
 * A horizontally scrolling row of text tabs built from a ViewPager's adapter, which draws an
 * indicator under the current tab, a bottom line and dividers between tabs. setViewPager builds
 * the tabs and hooks up PageListener. As the pager scrolls, PageListener stores the position and
 * fraction that onDraw uses to slide the indicator, and it calls scrollToTab to keep that tab in
 * view. Sizes and colors start from the defaults here and are replaced by any XML attributes.
 */
package cn.zalvaro.goldplus.discover.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvaro.goldplus.R;

/**
 * 发现页顶部的tab条: 每页一个tab(标题取自pager的adapter), 下划线指示当前页并随滑动移动
 * 
 */
public class PagerSlidingTabStrip extends HorizontalScrollView
{
	private final LinearLayout tabsContainer;
	ViewPager pager;
	/**
	 * The left tab of the current scroll; the indicator sits between it and the next tab according
	 * to selectionOffset.
	 */
	int selectedPosition = 0;
	/**
	 * 0 when the pager is settled on a page, rising toward 1 as the next page slides in.
	 */
	private float selectionOffset = 0f;
	private int tabCount;
	/**
	 * The last x passed to scrollTo, which lets scrollToTab skip repeated scrolls to the same
	 * spot.
	 */
	private int lastScrollX = 0;

	private final Paint rectPaint;
	private final Paint dividerPaint;

	private int indicatorColor = 0xFF666666;
	private int underlineColor = 0x1A000000;
	private int dividerColor = 0x1A000000;
	private int indicatorHeight;
	private int underlineHeight;
	private int dividerPadding;
	private int tabPadding;
	private int scrollOffset;
	private int tabBackgroundResId = R.drawable.background_tab;
	private boolean shouldExpand = false;
	private boolean textAllCaps = true;

	public PagerSlidingTabStrip(Context context)
	{
		this(context, null);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// Stretches the tab container to the strip's width, so weighted tabs in shouldExpand mode
		// fill it.
		setFillViewport(true);
		// A ViewGroup skips onDraw by default; the indicator, bottom line and dividers are drawn
		// there.
		setWillNotDraw(false);

		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(tabsContainer);

		indicatorHeight = dp(8);
		underlineHeight = dp(2);
		dividerPadding = dp(12);
		tabPadding = dp(24);
		scrollOffset = dp(52);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PagerSlidingTabStrip);
		indicatorColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsIndicatorColor, indicatorColor);
		underlineColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsUnderlineColor, underlineColor);
		dividerColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsDividerColor, dividerColor);
		indicatorHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsIndicatorHeight, indicatorHeight);
		underlineHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsUnderlineHeight, underlineHeight);
		dividerPadding = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsDividerPadding, dividerPadding);
		tabPadding = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsTabPaddingLeftRight, tabPadding);
		scrollOffset = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsScrollOffset, scrollOffset);
		tabBackgroundResId = a.getResourceId(R.styleable.PagerSlidingTabStrip_pstsTabBackground, tabBackgroundResId);
		shouldExpand = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsShouldExpand, shouldExpand);
		textAllCaps = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsTextAllCaps, textAllCaps);
		a.recycle();

		rectPaint = new Paint();
		rectPaint.setAntiAlias(true);
		rectPaint.setStyle(Paint.Style.FILL);
		dividerPaint = new Paint();
		dividerPaint.setAntiAlias(true);
		dividerPaint.setStrokeWidth(dp(1));
	}

	private int dp(int value)
	{
		// Converts dp to pixels with truncation: at density 2, dp(52) is 104 px, and at density
		// 1.5 it is 78 px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}

	/**
	 * 绑定ViewPager: 按adapter的页数与标题建tab, 并跟随pager的翻页
	 */
	public void setViewPager(ViewPager pager)
	{
		this.pager = pager;
		// Checked before any tab is built, since both the tab count and the titles come from the
		// adapter.
		if (pager.getAdapter() == null)
		{
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		}
		pager.addOnPageChangeListener(new PageListener());

		tabsContainer.removeAllViews();
		tabCount = pager.getAdapter().getCount();
		for (int i = 0; i < tabCount; i++)
		{
			CharSequence title = pager.getAdapter().getPageTitle(i);
			TextView tab = new TextView(getContext());
			// A null title gives an empty tab; uppercasing leaves text without case, such as
			// Chinese, unchanged.
			tab.setText(title == null ? "" : (textAllCaps ? title.toString().toUpperCase() : title));
			tab.setGravity(Gravity.CENTER);
			tab.setSingleLine();
			tab.setFocusable(true);
			tab.setOnClickListener(new TabClickListener(this, i));
			tab.setPadding(tabPadding, 0, tabPadding, 0);
			tab.setBackgroundResource(tabBackgroundResId);
			// In expand mode, each tab gets width 0 and weight 1, so all tabs share the width
			// equally; otherwise each tab is as wide as its text plus padding.
			tabsContainer.addView(tab, i, shouldExpand
					? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
					: new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		}
		getViewTreeObserver().addOnGlobalLayoutListener(new TabStripLayoutListener(this));
	}

	/**
	 * 滚动使第position个tab(加上offset像素)可见, 左侧留出scrollOffset
	 */
	void scrollToTab(int position, int offset)
	{
		if (tabCount == 0)
		{
			return;
		}
		// Example: at density 2, scrollOffset is 104, so tab 2 with left 400 and offset 0 scrolls
		// the strip to 296, leaving the previous tab partly in view.
		int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
		// The first tab with no offset scrolls to its own left edge, 0, without the margin.
		if (position > 0 || offset > 0)
		{
			newScrollX -= scrollOffset;
		}
		if (newScrollX != lastScrollX)
		{
			lastScrollX = newScrollX;
			scrollTo(newScrollX, 0);
		}
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		if (isInEditMode() || tabCount == 0)
		{
			return;
		}
		final int height = getHeight();

		// 指示条: 当前tab与下一个tab之间按滑动比例插值
		rectPaint.setColor(indicatorColor);
		View currentTab = tabsContainer.getChildAt(selectedPosition);
		float lineLeft = currentTab.getLeft();
		float lineRight = currentTab.getRight();
		// Example: with selectionOffset 0.25, a current tab spanning 0–200 and a next tab spanning
		// 200–400, the indicator runs from 50 to 250. The last tab has no next tab, so its
		// indicator is drawn unmoved.
		if (selectionOffset > 0f && selectedPosition < tabCount - 1)
		{
			View nextTab = tabsContainer.getChildAt(selectedPosition + 1);
			lineLeft = selectionOffset * nextTab.getLeft() + (1f - selectionOffset) * lineLeft;
			lineRight = selectionOffset * nextTab.getRight() + (1f - selectionOffset) * lineRight;
		}
		canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);

		// 底线
		rectPaint.setColor(underlineColor);
		// Spans the whole tab container, which may be wider than the visible strip.
		canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);

		// 分隔线
		dividerPaint.setColor(dividerColor);
		// One divider at the right edge of each tab except the last, inset by dividerPadding at
		// the top and bottom.
		for (int i = 0; i < tabCount - 1; i++)
		{
			View tab = tabsContainer.getChildAt(i);
			canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
		}
	}

	private class PageListener implements ViewPager.OnPageChangeListener
	{
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
		{
			selectedPosition = position;
			selectionOffset = positionOffset;
			// The scroll offset is the same fraction of the current tab's width: 0.5 of a 200 px
			// tab scrolls 100 px further.
			scrollToTab(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
			invalidate();
		}

		@Override
		public void onPageScrollStateChanged(int state)
		{
			if (state == ViewPager.SCROLL_STATE_IDLE)
			{
				// When scrolling stops, the strip snaps to the current item with no offset.
				scrollToTab(pager.getCurrentItem(), 0);
			}
		}

		@Override
		public void onPageSelected(int position)
		{
		}
	}
}
