/*
 * Draws the date labels below the plot, one under each column at the same spacing the curve uses.
 */
package com.pelvavio.ratechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import cn.zalvaro.goldplus.R;

import com.mitatix.utils.tools.ClickTracker;

/**
 * view of x axis in the chart
 */
class XAxisPainter extends ChartLayer{
    public XAxisPainter(Context context, ChartModel chart){
        super(context, chart);

        DisplayMetrics m = context.getResources().getDisplayMetrics();
        float fontSize = 9f * m.scaledDensity;
        // The text size is 9sp plus 2dp.
        this.paint.setTextSize(ClickTracker.dpToPx(context,2F)+fontSize);
        this.paint.setColor(context.getResources().getColor(R.color.textItem));
        this.paint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        ChartModel model = this.chart;
        int count = model.getCount();
        String[] data = model.getLabels();
        // Draws nothing unless there is exactly one label per counted point.
        if(data == null || data.length != count) {
            return;
        }

        // Spacing assumes at least seven columns, so 4 labels with plotWidth 600 are placed 100
        // apart, matching the curve's points.
        int columns = count;
        if(columns < 7){
            columns = 7;
        }

        float stepWidth = this.plotWidth /(columns -1);
        Rect bounds = new Rect();
        this.paint.getTextBounds(data[0], 0, data[0].length(), bounds);
        // Half the first label's width shifts every label left so it is centered on its column,
        // which holds when all labels share one width.
        int offsetX = bounds.width() >> 1;

        for (int i = 0; i < count; i++) {
            canvas.drawText(data[i], this.left + (i * stepWidth)-offsetX,
                    top + 5+bounds.height(),
                    this.paint);
        }
        canvas.restore();
    }
}
