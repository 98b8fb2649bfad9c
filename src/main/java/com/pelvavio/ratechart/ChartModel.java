/*
 * Holds the chart data and the five layers that draw it. setData turns data points into parallel
 * value and label arrays. layout runs on every view draw and sizes and places each layer from the
 * view size and screen density; draw then runs the layers in the order the constructor added them.
 * Layers read data back through getValues, getLabels, getCount and getAxisValues, and the y axis
 * comes from getAxisValues as a fixed 0 to 6 scale.
 */
package com.pelvavio.ratechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.ArrayList;

/**
 * model of chart view
 */
class ChartModel
        implements ChartDataSource
{
    private BackgroundPainter background;
    private XAxisPainter xAxis;
    private YAxisPainter yAxis;
    private CurvePainter curve;
    private GridPainter grid;

    private int count = 0;
    private String[] labels = null;

    ArrayList<ChartLayer> layers;
    private double[] values;

    private Paint textPaint;

    private float density;
    private float scaledDensity;

    /**
     * Insertion order is the paint order: background, x axis, y axis, grid, then curve, so the
     * curve ends up on top of the grid lines.
     */
    public ChartModel(Context context) {
        layers = new ArrayList<>();
        textPaint = new Paint();
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        density = m.density;
        scaledDensity = m.scaledDensity;
        background = new BackgroundPainter(context, this);
        layers.add(background);

        xAxis = new XAxisPainter(context, this);
        layers.add(xAxis);

        yAxis = new YAxisPainter(context, this);
        layers.add(yAxis);

        grid = new GridPainter(context, this);
        layers.add(grid);

        curve = new CurvePainter(context, this);
        layers.add(curve);
    }

    public int getCount() {
        return this.count;
    }

    public String[] getLabels(){
        return this.labels;
    }

    public double[] getValues(){
        // Returns a fresh copy, so painters cannot change the stored values; it returns null
        // before any data is set and after clear.
        if(values == null || this.values.length < 1) {
            return null;
        }
        double[] data = new double[values.length];
        for (int i = 0; i < data.length; i++) {
            data[i] = values[i] * 1;
        }
        return data;
    }

    public double[] getNormalizedValues() {
        return ArrayMath.normalize(values);
    }

    public void layout(int width, int height){
        // Five zeros measured at 10sp, plus two pixels, give the width of the y-axis label column.
        float fontSize = scaledDensity *10f;
        textPaint.setTextSize(fontSize);
        Rect bounds = new Rect();
        textPaint.getTextBounds("00000",0,5,bounds);

        int yaxisWidth = bounds.width()+2;
        // Insets are dp rounded to whole pixels; at density 2 this gives bottom 130, top 70, right
        // 30 and margin 100.
        int bottom = (int) (density *65+0.5f);
        int top =(int) (density *35+0.5f);
        int right = (int) (density *15+0.5f);
        int margin = (int)(density*50+0.5f);

        this.background.setSize(width, height);
        // The y axis, grid and curve all get height minus both insets, so the six tick labels line
        // up with the six horizontal grid rows.
        this.yAxis.setSize(yaxisWidth, height - top - bottom);
        this.xAxis.setSize(width -yaxisWidth-right, top);

        this.curve.setSize(width-yaxisWidth-right, height -  bottom - top);
        this.grid.setSize(width-yaxisWidth-right, height -  bottom - top);


        this.background.setLayout(Alignment.center, 0, 0, 0, 0, margin);
        this.xAxis.setLayout(Alignment.bottom, yaxisWidth, height -yaxisWidth, 0, 0, margin);
        this.yAxis.setLayout(Alignment.left, 0, bottom, width -yaxisWidth, top, margin);

        // Grid and curve share left = y-axis width and top = the 65dp inset, so the curve is drawn
        // inside the grid box; the x axis uses the same left, so its labels fall under the
        // vertical lines.
        this.grid.setLayout(Alignment.center, yaxisWidth, bottom,right, top, margin);
        this.curve.setLayout(Alignment.center, yaxisWidth, bottom,right, top, margin);


    }

    public void draw(Canvas canvas){
        if(layers == null) {
            return;
        }
        for (ChartLayer layer : layers) {
            layer.draw(canvas);
        }
    }

    @Override
    public void setData(ArrayList<DataPoint> data){
        // Null or empty input is ignored and the previous data stays. The arrays below are reused
        // when the length is unchanged.
        if(data == null || data.size() < 1) {
            return;
        }

        int length = data.size();
        this.count = length;

        if(this.labels == null || this.labels.length != length) {
            this.labels = new String[length];
        }
        if(this.values == null || this.values.length != length) {
            this.values = new double[length];
        }

        for (int i = 0; i < length; i++) {
            DataPoint p = data.get(i);
            this.values[i] = p.value;
            // A date with at least three dash-separated parts keeps the second and third, so
            // year-month-day becomes month-day; any other date is shown whole.
            String[] date = p.date.split("\\-");
            if(date.length > 2){
                this.labels[i] = date[1]+"-"+date[2];
            }else {
                this.labels[i] = p.date;
            }
        }
    }

    public void clear(){
        // Only values is dropped; count and labels keep their last contents.
        this.values = null;
    }

    /**
     * fixed y axis ticks, from the top value downwards
     */
    public double[] getAxisValues(){
        double[] mInts = new double[ChartConstants.tickCount];
        mInts[0] = 0;
        mInts[1] = 1.2;
        mInts[2] = 2.4;
        mInts[3] = 3.6;
        mInts[4] = 4.8;
        mInts[5] = 6.0;

        if (mInts == null || mInts.length < 1) {
            return null;
        }

        int prec = mInts.length;
        double[] result = new double[ChartConstants.tickCount];

        double[] dataToPlot = new double[mInts.length];
        System.arraycopy(mInts, 0, dataToPlot, 0,
                dataToPlot.length);
        double delta = ArrayMath.range(dataToPlot);
        Log.i("","deltaMM==="+dataToPlot);
        double minimal = delta;

        if (prec < 2) {
            minimal = dataToPlot[0] * 0.2;
        }

        // The range is 6.0, and with six ticks prec is 6, so minimal keeps that range; step = 1.2
        // * 6.0 / 6 = 1.2, which gives 6.0, 4.8, 3.6, 2.4, 1.2, 0.0.
        double step = 1.2*minimal / ChartConstants.tickCount;
        for (int i = 0; i < ChartConstants.tickCount; i++) {
            result[i] = mInts[mInts.length - 1] - (i * step);
            Log.i("","deltaMM==="+ dataToPlot[dataToPlot.length - 1]);
        }

        return result;
    }
}
