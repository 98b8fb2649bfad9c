/*
 * Android View that shows a ChartModel. setData and clear pass through to the model and schedule a
 * redraw with postInvalidate. Every onDraw lays out the model for the current size and draws its
 * layers; the title is only stored.
 */
package com.pelvavio.ratechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.mitatix.utils.tools.ClickTracker;

import java.util.ArrayList;

/**
 * 利率走势图
 */
public class RateChart extends View implements ChartDataSource {
    private String title;

    private Paint paint = new Paint();
    private ChartModel chart;

    /**
     * All constructors lead to the three-argument one, which builds the model.
     */
    public RateChart(Context context){
        this(context,null);
    }

    public RateChart(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public RateChart(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        chart = new ChartModel(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        // The model is laid out for a height 15dp taller than the view.
        int height = getHeight()+ ClickTracker.dpToPx(getContext(),15F);
        chart.layout(width, height);
        chart.draw(canvas);

        if(title!=null && !title.isEmpty()){
        }
    }

    @Override
    public void setData(ArrayList<DataPoint> data){
        chart.setData(data);
        postInvalidate();
    }

    public void setTitle(String title){
        this.title = title;
    }

    @Override
    public void clear() {
        chart.clear();
        postInvalidate();
    }
}
