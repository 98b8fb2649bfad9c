/*
 * Draws the data as an orange line over a translucent fill down to the plot bottom, then a ringed
 * marker and a rounded value badge at the last point. Vertical positions come from the model's
 * fixed axis values. Horizontal spacing is plotWidth / (count - 1), but never wider than plotWidth
 * / 6.
 */
package com.pelvavio.ratechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;

import cn.zalvaro.goldplus.R;

import com.mitatix.utils.tools.ClickTracker;

/**
 * view of the curve in the chart
 */
class CurvePainter
        extends ChartLayer {

    private float density;

    Paint fillPaint;
    private Path fillPath;
    private Path linePath;

    public CurvePainter(
            Context context, ChartModel chart) {
        super(context, chart);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(context.getResources().getColor(R.color.orange_translucent));
        fillPath = new Path();
        linePath = new Path();

        DisplayMetrics m = context.getResources().getDisplayMetrics();
        density = m.scaledDensity;
    }

    @Override
    public void draw(Canvas canvas) {
        // Color, style and width are reset on every draw, because the end of the previous draw
        // leaves the paint filled, thin and light orange.
        this.paint.setColor(context.getResources().getColor(android.R.color.holo_orange_light));
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(ChartConstants.strokeWidth);
        this.paint.setAntiAlias(true);

        ChartModel model = this.chart;

        int count = model.getCount();
        double[] data = model.getValues();
        // Nothing is drawn without data or when there are fewer values than count; after clear,
        // getValues returns null.
        if(data == null || data.length < count) {
            return;
        }

        double[] dataToPlot = new double[data.length];
        System.arraycopy(data, 0, dataToPlot, 0, dataToPlot.length);

        double[] yValue = model.getAxisValues();
        double delta = ArrayMath.range(yValue);
        double minimal = ArrayMath.max(yValue);

        float[] plotY = new float[data.length];
        for(int i = 0; i < dataToPlot.length; i++) {
            // The axis maximum maps to y 0 and the minimum to plotHeight. With an axis of 0 to 6
            // and plotHeight 200, a value of 3 gives 200 * (6 - 3) / 6 = 100, and values outside 0
            // to 6 fall outside the plot box.
            plotY[i] = (float)(this.plotHeight* (minimal- dataToPlot[i]) / delta);
        }

        linePath.reset();
        linePath.moveTo(this.left, this.top+plotY[0]);

        fillPath.reset();
        fillPath.moveTo(this.left, this.top+plotY[0]);

        float stepWidth = this.plotWidth /(count -1);

        // fewer points than the minimum still use the minimum column spacing
        if(count < ChartConstants.minPointCount){
            // With 4 points and plotWidth 600 the spacing is 100, so the points sit at x offsets 0
            // to 300.
            stepWidth = this.plotWidth / 6f;

        }

        for(int i = 1; i < count; i++) {
            this.linePath.lineTo(this.left + i * stepWidth, plotY[i]+this.top);
            this.fillPath.lineTo(this.left + i * stepWidth, plotY[i]+this.top);
        }

        // Closes the fill down to the plot bottom under the last point, back along the bottom to
        // the left edge, and up to the first point. The fill is drawn before the line so the line
        // stays on top.
        fillPath.lineTo(this.left +(count-1) * stepWidth, this.plotHeight+this.top);
        fillPath.lineTo(this.left, this.plotHeight+this.top);
        fillPath.lineTo(this.left, this.top+plotY[0]);
        fillPath.setFillType(Path.FillType.EVEN_ODD);

        canvas.drawPath(fillPath, fillPaint);
        canvas.drawPath(this.linePath, this.paint);
        this.paint.setStrokeWidth(ChartConstants.thinStrokeWidth);


        // The marker is a thin orange ring of radius 14, with a filled light-orange disc of radius
        // 11 drawn over it.
        canvas.drawCircle(this.left + (count - 1) * stepWidth, plotY[count - 1]+this.top, ChartConstants.outerRadius, this.paint);

        this.paint.setColor(context.getResources().getColor(R.color.orangeLight));
        this.paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(this.left + (count - 1) * stepWidth, plotY[count - 1]+this.top, ChartConstants.innerRadius, this.paint);

        float lastX = this.left + stepWidth*(count-1);
        float lastY = this.top + plotY[count-1];
        // The badge shows the last value with two decimals, so 3.456 becomes 3.46.
        String tname = formatter.format(chart.getValues()[chart.getValues().length-1]);
        drawLabel(canvas, tname, lastX, lastY);
    }

    /**
     * Draws a rounded badge above (x, y) and centers the text with a percent sign in it. Here
     * density holds scaledDensity. The top edge is 20 * density + 0.5 above y and the bottom edge
     * is two sevenths of 20 * density above y, so at density 2 the badge spans from 40.5 to about
     * 11.4 pixels above the point.
     */
    private void drawLabel(Canvas canvas, String text, float x, float y){
        Rect bounds = new Rect();
        Paint contentpaint = new Paint();
        contentpaint.getTextBounds(text+"  ",0,text.length()+2,bounds);
        contentpaint.setAntiAlias(true);
        contentpaint.setColor(context.getResources().getColor(R.color.orangeLight));
        contentpaint.setTextSize(ClickTracker.dpToPx(context,10F));
        RectF rect = new RectF(x-bounds.width()-40f, y - (10*density*2+0.5f), x +(bounds.width()/2)+ 8*density*2+0.5f, y - (10*density*2)*2f/7);
        canvas.drawRoundRect(rect, 3*density*2, 3*density*2, contentpaint);
        contentpaint.setColor(Color.WHITE);
        Paint.FontMetricsInt fontMetrics = contentpaint.getFontMetricsInt();
        // Splits the height left over after the font's top-to-bottom extent evenly around the
        // text, then subtracts the negative top metric to turn that into a baseline.
        int baseline = (int) (rect.top + (rect.bottom - rect.top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top);
        contentpaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text+"%", rect.centerX(), baseline, contentpaint);
    }
}
