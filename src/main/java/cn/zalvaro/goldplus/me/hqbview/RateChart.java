/*
 * Android View that shows the chart: it owns a ChartRenderer, forwards data and clear calls to it
 * and schedules a redraw, and on each onDraw lays the renderer out for the current size, draws
 * every layer, then draws an optional title at the top left.
 */
package cn.zalvaro.goldplus.me.hqbview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.zalvaro.goldplus.R;

import com.mitatix.utils.tools.ClickTracker;

import java.util.ArrayList;

/**
 * 定期曲线图
 */
public class RateChart extends View implements DataReceiver {
    private ChartRenderer chart;

    public RateChart(Context context) {
        this(context, null);
    }

    public RateChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RateChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        chart = new ChartRenderer(context);
        // textPaint is already set here because field initializers run right after super(), before
        // the rest of this constructor.
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity + 0.5F);
        textPaint.setColor(getResources().getColor(R.color.textItem));
        textPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        // Layout runs on every frame with 15dp added to the height, which lengthens the plot by
        // that amount.
        int h = getHeight() + ClickTracker.dpToPx(getContext(), 15F);
        chart.layout(w, h);
        chart.draw(canvas);


        if (null != title && !title.isEmpty()) {
            float mDensity = getContext().getResources().getDisplayMetrics().density;
            canvas.drawText(title, 0, mDensity * 25 + 0.5F, textPaint);
        }
    }

    @Override
    public void setData(ArrayList<DataPoint> dataList) {
        chart.setData(dataList);
        // postInvalidate lets these setters be called from any thread.
        postInvalidate();
    }

    @Override
    public void clear() {
        chart.clear();
        postInvalidate();
    }

    private Paint textPaint = new Paint();//标题文字画笔
    private String title;

    //设置要显示的标题
    public void setTitle(String title) {
        this.title = title;
        postInvalidate();
    }
}
