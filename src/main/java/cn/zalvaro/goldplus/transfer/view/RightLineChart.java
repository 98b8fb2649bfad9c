/*
 * LineChart variant that draws the value axis on the plot's right edge, at plotLeft + plotWidth.
 * Tick text goes 10 px to the right of the axis and is formatted by NumberUtils.formatAmount. Tick
 * i sits i * yStep above the bottom, so the values rise from bottom to top.
 */
package cn.zalvaro.goldplus.transfer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.mitatix.utils.tools.ClickTracker;
import com.mitatix.utils.tools.NumberUtils;

/**
 * 右边折线图
 */
public class RightLineChart extends LineChart {
	private Context context3;

	public RightLineChart(Context context) {
		super(context);
		this.context3 = context;
	}

	public RightLineChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context3 = context;
	}

	@Override
	public void drawAxisLabels(Canvas canvas) {
		if (values != null) {
			Paint textPaint = new Paint();
			textPaint.setStyle(Paint.Style.FILL);
			textPaint.setColor(Color.parseColor("#a6a6a6"));
			textPaint.setAntiAlias(true);
			textPaint.setTextSize(ClickTracker.dpToPx(context3, 10f));
			// 右侧y轴
			canvas.drawLine(plotLeft + plotWidth, plotBottom,
					plotLeft + plotWidth, plotBottom - plotHeight, textPaint);
			// y轴值由下到大
			for (int i = 0; i < values.length; i++) {
				String yValue =NumberUtils.formatAmount(String.valueOf(values[i]));
				// Without this shift, the top tick's baseline would be at y = 0 with its text
				// above the view. Moving it down by the same 10f used as the text size keeps it
				// visible.
				if (i == values.length - 1) {
					canvas.drawText(String.valueOf(yValue),
							plotLeft + plotWidth + 10,
							plotBottom - i * yStep
									+ ClickTracker.dpToPx(context3, 10f), textPaint);
				} else {
					canvas.drawText(String.valueOf(yValue),
							plotLeft + plotWidth + 10, plotBottom - i * yStep,
							textPaint);
				}
			}

		}
	}
}
