/*
 * Draws the model's fixed tick values as two-decimal percent labels down the left edge, one per
 * horizontal grid row.
 */
package com.pelvavio.ratechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import cn.zalvaro.goldplus.R;

/**
 *view of y axis in the chart
 */
class YAxisPainter extends ChartLayer {

    public YAxisPainter(Context context, ChartModel chart) {
        super(context, chart);
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        float fontSize = ChartConstants.textSize * m.scaledDensity;
        this.paint.setTextSize(fontSize);
        this.paint.setColor(context.getResources().getColor(R.color.textItem));
        this.paint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        double[] dataToPlot = chart.getAxisValues();
        // At least two values are needed, because the row step divides by count - 1.
        if(dataToPlot == null || dataToPlot.length < 2) {
            return;
        }

        String[] data = new String[dataToPlot.length];
        for (int i = 0; i < data.length; i++) {
            data[i] = formatter.format(dataToPlot[i]);
        }

        int count = data.length;

        // Six ticks over a plotHeight of 200 give rows 40 apart, from 6.00% at the top to 0.00% at
        // the bottom.
        float stepHeight =  this.plotHeight / (count - 1);
        Rect bounds = new Rect();
        // bounds stays empty, so offsetY is 0 and each baseline sits exactly on its row line.
        int offsetY = bounds.height() >> 1;

        for (int i = 0; i < count; i++) {
            canvas.drawText(data[i] + "%",
                    0,
                    top + i * stepHeight+offsetY,
                    this.paint);
        }

        canvas.restore();
    }
}
