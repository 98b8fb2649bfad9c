/*
 * LineChart variant that draws the value axis on the plot's left edge. Each tick is formatted to
 * two decimals and right-aligned 10 px left of the axis. Tick i sits i * yStep above the bottom,
 * so values run upward from bottom to top.
 */
package cn.zalvaro.goldplus.transfer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.mitatix.utils.tools.ClickTracker;

import java.text.DecimalFormat;

/**
 * 左边折线图
 */
public class LeftLineChart extends LineChart {
	private Context context2;

	public LeftLineChart(Context context) {
		super(context);
		this.context2 = context;
	}

	public LeftLineChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context2 = context;
	}

	@Override
	public void drawAxisLabels(Canvas canvas) {
		if (values != null) {
			Paint textPaint = new Paint();
			textPaint.setStyle(Paint.Style.FILL);
			textPaint.setColor(Color.parseColor("#a6a6a6"));
			textPaint.setAntiAlias(true);
			textPaint.setTextSize(ClickTracker.dpToPx(context2, 10f));
			// y轴
			canvas.drawLine(plotLeft, plotBottom,
					plotLeft, plotBottom - plotHeight, textPaint);

			// y轴值由下到大
			DecimalFormat fnum = new DecimalFormat("0.00");
		
			for (int i = 0; i < values.length; i++) {
				String yValue = fnum.format(values[i]);
				// The top tick's baseline would be at plotBottom - plotHeight, which is y = 0, so
				// its text would sit above the view. Shifting it down by the same 10f used for the
				// text size keeps it visible.
				if(i == values.length-1){
				canvas.drawText(yValue, plotLeft - textPaint.measureText(yValue) - 10,
						plotBottom - i * yStep+ClickTracker.dpToPx(context2, 10f), textPaint);
				}else{
					canvas.drawText(yValue, plotLeft - textPaint.measureText(yValue) - 10, plotBottom - i * yStep,
							textPaint);
				}
			}
		}
	}
}
