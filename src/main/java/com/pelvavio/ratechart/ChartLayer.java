/*
 * Base for each chart layer, holding the shared ChartModel, a Paint, a two-decimal formatter and a
 * plot box. ChartModel.layout fills the box through setSize and setLayout before each draw.
 * Subclasses then place their drawing from plotWidth, plotHeight, left, top, right and margin.
 */
package com.pelvavio.ratechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.text.DecimalFormat;

/**
 * view of chart
 */
abstract class ChartLayer{
    protected ChartModel chart;
    protected Paint paint;
    protected Context context;

    protected float plotWidth;
    protected float plotHeight;

    protected Alignment anchor;
    protected float left;
    protected float right;
    protected float top;
    protected float bottom;
    protected float margin;

    protected DecimalFormat formatter;

    public ChartLayer(Context context, ChartModel chart){
        formatter = new DecimalFormat("0.00");
        paint = new Paint();
        this.context = context;
        this.chart = chart;
        this.paint.setColor(context.getResources().getColor(android.R.color.background_dark));
    }

    public abstract void draw(Canvas canvas);

    public final void setSize(int width, int height){
        this.plotHeight = height;
        // Only the width is reduced, by 20 pixels, so a width of 300 gives plotWidth 280.
        this.plotWidth = width - 20;
    }

    public final void setLayout(Alignment alignment, int left, int top, int right, int bottom, int margin){
        this.anchor = alignment;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.margin = margin;
    }
}
