/*
 * Draws the dashed grid behind the curve: vertical lines for the x slots and six horizontal lines
 * matching the y labels.
 */
package cn.zalvaro.goldplus.me.hqbview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;

import cn.zalvaro.goldplus.R;

/**
 * 绘制X轴，Y轴刻度虚线
 */
class GridPainter extends BasePainter {
    public GridPainter(Context context, ChartRenderer chart) {
        super(context, chart);

        paint.setColor(context.getResources().getColor(R.color.orangeLight));//设置虚线颜色
        // Dashes 5 pixels long with 5-pixel gaps.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);
        paint.setPathEffect(dashPathEffect);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        double[] coords = chart.getYCoordinates();//数据
        int cnt;
        // getYCoordinates returns six entries or null, so with the current constants this always
        // picks the seven-column minimum.
        if (coords == null || coords.length < ChartConstants.minPointCount) {
            // 并不一定真实的预定义的点个数
            cnt = ChartConstants.minPointCount;
        } else {
            cnt = coords.length;
        }
        float xStep = plotWidth / (cnt - 1);
        int xLineCount = cnt - 1;//x轴次数
        //竖线
        for (int i = 0; i <= xLineCount; i++) {
            // Vertical lines start at padding (50dp) from the canvas top, above originY, and end
            // at the plot bottom.
            canvas.drawLine(i * xStep + originX, padding, i * xStep + originX, originY + plotHeight, paint);
        }
        //横线
        int yLineCount = 5;
        // Five steps give six lines, the same spacing YAxisPainter uses for its six labels.
        float yStep = plotHeight / yLineCount;
        for (int i = 0; i <= yLineCount; i++) {
            // Lines run past the plot by regionWidth, which layout sets to the right margin dx.
            canvas.drawLine(originX, originY + i * yStep, regionWidth + (plotWidth + originX), originY + i * yStep, paint);
        }
        canvas.restore();
    }
}
