/*
 * Draws the data as an orange polyline over a translucent fill, then marks the last point with a
 * ring, a filled dot and a rounded price bubble. Values from ChartRenderer are mapped to pixels
 * against the same y coordinates the y labels use, and x spacing has the same seven-slot minimum
 * as XAxisPainter, so each point sits above its date label.
 */
package cn.zalvaro.goldplus.me.hqbview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import cn.zalvaro.goldplus.R;

import com.mitatix.utils.tools.ClickTracker;

class CurvePainter extends BasePainter {
    private Path areaPath;//为了存储区域阴影的路径，以便绘制区域阴影
    private Path linePath;//绘制线条的路径，以便绘制线条
    private float scaledDensity;
    Paint fillPaint = new Paint();//填充

    public CurvePainter(Context context, ChartRenderer chart) {
        super(context, chart);
        fillPaint.setStyle(Paint.Style.FILL);//填充
        fillPaint.setColor(context.getResources().getColor(R.color.orange_translucent));//填充色:半透明橙
        areaPath = new Path();
        linePath = new Path();
        scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
    }

    @Override
    public void draw(Canvas canvas) {
        // Color, style and stroke are reset on each call because the previous draw left this paint
        // filled and recolored.
        paint.setColor(context.getResources().getColor(
                android.R.color.holo_orange_light));//设置曲线颜色:橙色
        paint.setStyle(Paint.Style.STROKE);//空心
        paint.setStrokeWidth(ChartConstants.thickStroke);
        paint.setAntiAlias(true);//防锯齿

        ChartRenderer chartRenderer = chart;
        int cnt = chartRenderer.getCount();
        double[] values = chartRenderer.getValues();//数据

        // After setData count equals the array length, so this only skips drawing when values are
        // null.
        if ((values != null) && (values.length >= cnt)) {
            double[] backup = new double[values.length];
            System.arraycopy(values, 0, backup, 0, backup.length);//复制数据

            double[] yValues = chartRenderer.getYCoordinates();
            //跨距
            double yRange = ArrayMath.span(yValues);
            double zero = ArrayMath.max(yValues);//获得Y轴最大的一个

            float[] yPositions = new float[values.length];
            // 计算Y轴方向各点位置
            for (int i = 0; i < backup.length; i++) {
                // Pixels below originY: with coordinates {10, ..., 0} and plotHeight 600, a value
                // of 10 gives 0 and a value of 2 gives 480.
                float yPosition = (float) ((plotHeight * (zero - backup[i])) / yRange);
                yPositions[i] = yPosition;
            }

            linePath.reset();
            linePath.moveTo(originX, originY + yPositions[0]);


            areaPath.reset();
            areaPath.moveTo(originX, originY + yPositions[0]);


            // 计算X轴方向各点位置
            float xStep = plotWidth / (cnt - 1);
            // Fewer than seven points keep six steps and fill only the left part; for one point
            // this also replaces the infinite step from dividing by zero.
            if (cnt < 7) {
                xStep = plotWidth / 6;
            }
            for (int i = 1; i < cnt; i++) {
                linePath.lineTo(originX + i * xStep, originY + yPositions[i]);
                areaPath.lineTo(originX + i * xStep, originY + yPositions[i]);
            }


            // 绘制曲线背景色
            // 计算背景区域
            areaPath.lineTo(originX + (cnt - 1) * xStep, plotHeight + originY);//线连X轴
            areaPath.lineTo(originX, plotHeight + originY);//线连X轴
            areaPath.lineTo(originX, originY + yPositions[0]);//线连X轴

            areaPath.setFillType(Path.FillType.EVEN_ODD);
            canvas.drawPath(areaPath, fillPaint);//绘制区域填充

            // 绘制曲线
            canvas.drawPath(linePath, paint);

            // 最后一点绘制外边框
            paint.setStrokeWidth(ChartConstants.thinStroke);
            // A 3-pixel ring around the last point, then a smaller, lighter filled dot inside it.
            canvas.drawCircle(originX + (cnt - 1) * xStep,
                    originY + yPositions[cnt - 1],
                    ChartConstants.outerRadius, paint);

            //设置外内圆颜色不同
            paint.setColor(context.getResources().getColor(R.color.orangeLight));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(originX + (cnt - 1) * xStep,
                    originY + yPositions[cnt - 1],
                    ChartConstants.innerRadius, paint);

            // The bubble shows the last value with two decimals, e.g. 3.5 as 3.50.
            drawLabel(canvas, formatter.format(chart.getValues()[chart.getValues().length - 1]), originX + (cnt - 1) * xStep, originY + yPositions[cnt - 1]);
        }
    }

    private void drawLabel(Canvas canvas, String txt, float x, float y) {
        Rect r = new Rect();
        Paint paintTxt = new Paint();
        String text = String.valueOf(txt);
        // Bounds are taken at the paint's default text size, before any size is set, on the text
        // plus two spaces.
        paintTxt.getTextBounds(new StringBuilder(text).append("  ").toString(), 0, txt.length() + 2, r);
        paintTxt.setAntiAlias(true);
        paintTxt.setColor(context.getResources().getColor(R.color.orangeLight));
        paintTxt.setTextSize(ClickTracker.dpToPx(context, 9));


        // The bubble runs from the measured width plus 40 pixels left of the point to half that
        // width plus 16sp right, and from 20sp above the point to 2/7 of that above it.
        RectF rectF = new RectF(x - r.width() - 40, y - (20 * scaledDensity + 0.5F),
                x + (r.width() / 2) + 16 * scaledDensity + 0.5F, y - ((20) * scaledDensity * 2 / 7));
        canvas.drawRoundRect(rectF, 8 * scaledDensity, 8 * scaledDensity, paintTxt);//绘制圆角矩形

        //文字颜色
        paintTxt.setColor(Color.WHITE);
        // 文字大小
        paintTxt.setTextSize(ClickTracker.dpToPx(context, 10));
        // The baseline centers the font's top-to-bottom box in the bubble; fontMetrics.top is
        // negative, so subtracting it moves down to the baseline.
        Paint.FontMetricsInt fontMetrics = paintTxt.getFontMetricsInt();
        //计算文字基线
        int baseline = (int) (rectF.top + (rectF.bottom - rectF.top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top);
        // 居中绘制文本
        paintTxt.setTextAlign(Paint.Align.CENTER);

        canvas.drawText("¥" + txt, rectF.centerX(), baseline, paintTxt);

    }

}
