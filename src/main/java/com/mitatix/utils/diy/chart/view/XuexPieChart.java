package com.mitatix.utils.diy.chart.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pie chart of the period boards (XuexFrag) cards.
 */
public class XuexPieChart extends PieChart {

	public XuexPieChart(Context context) {
		super(context);
	}

	public XuexPieChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
