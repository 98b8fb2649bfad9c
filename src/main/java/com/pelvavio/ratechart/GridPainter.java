/*
 * Draws the dashed light-orange grid behind the curve: vertical lines at the curve's column
 * spacing and six horizontal rows matching the y-axis ticks.
 */
package com.pelvavio.ratechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;

import cn.zalvaro.goldplus.R;

/**
 * view of lines in the chart
 */
class GridPainter extends ChartLayer {
    public GridPainter(Context context, ChartModel chart){
        super(context, chart);
        int orangeLight = context.getResources().getColor(R.color.orangeLight);
        paint.setColor(orangeLight);
        // Dashes are 5 pixels on and 5 off.
        DashPathEffect effects = new DashPathEffect(new float[] { 5, 5, 5, 5}, 1);
        paint.setPathEffect(effects);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();

        double[] values = chart.getAxisValues();

        // There are at least seven columns; the model's six axis values leave count at 7, so seven
        // lines spaced plotWidth / 6 apart are drawn.
        int count = 7;

        if (values != null && values.length >= 7){
            count = values.length;
        }

        float stepWidth = this.plotWidth /(count -1);

        for(int i = 0; i <= count -1; i++) {
            // Vertical lines start at margin (50dp), above the 65dp plot top, and end at the plot
            // bottom.
            canvas.drawLine(this.left + i * stepWidth, this.margin,
                    this.left + i * stepWidth, this.top+this.plotHeight, this.paint);
        }

        // Five gaps give six rows at the same heights as the y-axis labels.
        float step = this.plotHeight /5;

        for (int i = 0; i <= 5; i++) {
            canvas.drawLine(this.left , this.top + i * step, this.right + this.left+plotWidth,this.top + i * step,this.paint);
        }

        canvas.restore();
    }
}
