/*
 * Draws the formatted y coordinates down the left column, top value first, spaced evenly over the
 * plot height.
 */
package cn.zalvaro.goldplus.me.hqbview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

import cn.zalvaro.goldplus.R;

class YAxisPainter extends BasePainter {
    public YAxisPainter(Context context, ChartRenderer chart) {
        super(context, chart);
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(10 * scaledDensity);
        paint.setColor(context.getResources().getColor(R.color.textItem));
        paint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        double yValues[] = chart.getYCoordinates();
        // Fewer than two coordinates would make the step below divide by zero, so nothing is
        // drawn.
        if ((yValues == null) || (yValues.length < 2)) {
            return;
        }
        //金额总共六个Y轴点
        String labels[] = new String[yValues.length];
        //将Y轴数据格式化
        for (int i = 0; i < yValues.length; ++i) {
            labels[i] = formatter.format(yValues[i]);
        }
        // Six labels give five steps, matching GridPainter's six horizontal lines.
        float yStep = plotHeight / (labels.length - 1);
        Rect r = new Rect();
        // A new Rect has zero height, so the offset is 0 and each label's baseline sits on its
        // grid line.
        int txtHeightOffset = r.height() >> 1;
        for (int i = 0; i < labels.length; i++) {
            canvas.drawText(labels[i], 0, originY + (i * yStep)
                    + txtHeightOffset, paint);
        }
        canvas.restore();
    }
}
