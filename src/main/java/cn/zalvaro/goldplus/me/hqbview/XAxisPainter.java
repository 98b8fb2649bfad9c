/*
 * Draws the date labels under the plot, one per data point, spaced like CurvePainter so each label
 * sits below its point.
 */
package cn.zalvaro.goldplus.me.hqbview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

import cn.zalvaro.goldplus.R;

import com.mitatix.utils.tools.ClickTracker;

/**
 * 时间日期刻度区域绘制类
 */
class XAxisPainter extends BasePainter {
    public XAxisPainter(Context context, ChartRenderer chart) {
        super(context, chart);
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(10 * scaledDensity+ ClickTracker.dpToPx(context, 2));
        paint.setColor(context.getResources().getColor(R.color.textItem));
        paint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        ChartRenderer chartRenderer = chart;
        int cnt = chartRenderer.getCount();
        String labels[] = chartRenderer.getLabels();
        // Nothing is drawn until setData has filled labels for the current count.
        if ((labels == null) || (labels.length != cnt)) {
            return;
        }
        // 至少按7个点划分X轴
        int stepCount = cnt < 7 ? 7 : cnt;
        // With three points the spacing is still plotWidth / 6, the same as the curve's, so the
        // labels fill only the left third.
        float xstep = plotWidth / (stepCount - 1);
        Rect r = new Rect();
        paint.getTextBounds(labels[0], 0, labels[0].length(), r);
        // Half the width of the first label is used for every label, which centers labels of equal
        // width such as MM-dd on their x position.
        int txtOffset = r.width() >> 1;//文字居中偏移
        // The baseline is the label height plus 5 pixels below originY.
        float y = originY + r.height() + 5;
        for (int i = 0; i < cnt; i++) {
            canvas.drawText(labels[i], originX + (i * xstep) - txtOffset, y,
                    paint);
        }
        canvas.restore();
    }
}
