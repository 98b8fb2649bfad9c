/*
 * Bottom layer of the chart: fills the whole canvas with white on every draw, ignoring the layout
 * values that ChartRenderer sets on it.
 */
package cn.zalvaro.goldplus.me.hqbview;

import android.content.Context;
import android.graphics.Canvas;

class BackgroundPainter extends BasePainter {
    int backgroundColor;

    public BackgroundPainter(Context context, ChartRenderer chart) {
        super(context, chart);
        backgroundColor = context.getResources().getColor(
                android.R.color.white);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.drawColor(backgroundColor);
        canvas.restore();
    }
}
