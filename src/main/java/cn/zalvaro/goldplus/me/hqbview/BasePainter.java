/*
 * Shared state and layout contract for the chart layers. ChartRenderer.layout calls setSize and
 * setLayout on each painter before drawing, and each subclass's draw reads plotWidth, plotHeight,
 * originX, originY, regionWidth and padding to place its output, reaching the data through the
 * chart reference.
 */
package cn.zalvaro.goldplus.me.hqbview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.text.DecimalFormat;

/**
 * 图表中的基础绘图元素抽象类，是各个绘图元素的父类
 */
abstract class BasePainter {
    protected Paint paint;
    protected Context context;
    protected ChartRenderer chart;
    protected float originX;
    protected float originY;
    protected float plotWidth;
    protected float plotHeight;
    protected float regionWidth;
    protected float regionHeight;
    protected float padding;
    protected Anchor anchor;
    protected DecimalFormat formatter;

    public BasePainter(Context context, ChartRenderer chart) {
        formatter = new DecimalFormat("0.00");// 保留两位小数
        this.paint = new Paint();
        this.context = context;
        this.chart = chart;
        // Default color; subclasses that draw with paint replace it in their constructors or in
        // draw.
        paint.setColor(context.getResources().getColor(
                android.R.color.background_dark));
    }

    public final void setSize(int w, int h) {
        plotHeight = h;
        // Thirty pixels are always taken off the given width, so a width of 600 gives plotWidth
        // 570.
        plotWidth = w - 30;
    }

    public final void setLayout(Anchor achr, int originX, int originY,
                                int regionW, int regionH, int pad) {
        this.anchor = achr;
        this.originX = originX;
        this.originY = originY;
        this.regionWidth = regionW;
        this.regionHeight = regionH;
        this.padding = pad;
    }

    public abstract void draw(Canvas canvas);
}
