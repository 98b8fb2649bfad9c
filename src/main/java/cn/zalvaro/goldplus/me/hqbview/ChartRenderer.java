/*
 * Holds the chart data and drives the layers. setData turns DataPoint lists into a value array and
 * short date labels; layout splits the view into a left y-label column, a top offset, a bottom
 * x-label strip and a right margin and gives each painter its size and origin; draw runs the
 * painters in the order they were added, so the curve paints over grid, axes and background.
 * Painters read values, labels and y coordinates back from this object while drawing.
 */
package cn.zalvaro.goldplus.me.hqbview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

class ChartRenderer implements DataReceiver {
    ArrayList<BasePainter> layers;
    private BackgroundPainter backgroundLayer;
    private XAxisPainter xAxisLayer;
    private YAxisPainter yAxisLayer;
    private GridPainter gridLayer;
    private CurvePainter curveLayer;
    private double values[];
    private int count;
    private String labels[];
    private Paint measurePaint;
    private float density;
    private float scaledDensity;

    public ChartRenderer(Context context) {
        layers = new ArrayList<>();
        count = 0;
        labels = null;
        measurePaint = new Paint();

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
        scaledDensity = metrics.scaledDensity;

        backgroundLayer = new BackgroundPainter(context, this);
        layers.add(backgroundLayer);

        xAxisLayer = new XAxisPainter(context, this);
        layers.add(xAxisLayer);

        yAxisLayer = new YAxisPainter(context, this);
        layers.add(yAxisLayer);

        gridLayer = new GridPainter(context, this);
        layers.add(gridLayer);

        curveLayer = new CurvePainter(context, this);
        layers.add(curveLayer);
    }

    public int getCount() {
        return count;
    }

    public String[] getLabels() {
        return labels;
    }

    public double[] getValues() {
        // Returns a new array on each call; null or empty stored values give null.
        if (values == null || values.length < 1) {
            return null;
        } else {
            double numValues[] = new double[values.length];
            for (int i = 0; i < numValues.length; i++) {
                numValues[i] = values[i] * 1.0f;
            }
            return numValues;
        }
    }

    public double[] getNormalizedValues() {
        return ArrayMath.normalize(values);
    }

    public void layout(int w, int h) {
        measurePaint.setTextSize(10 * scaledDensity);
        Rect r = new Rect();
        measurePaint.getTextBounds("00000", 0, 5, r);
        // d10 is the pixel width of "00000" at 10sp plus 2, the left column that holds the y
        // labels.
        int d10 = 2 + r.width();// 左侧Y轴标识宽度
        int d20 = (int) (65 * density + 0.5f);// 网格顶部偏移量
        int d30 = (int) (35 * density + 0.5f);// X轴刻度区域高度
        int dx = (int) (15 * density + 0.5f);// 右侧留白宽度
        backgroundLayer.setSize(w, h);
        yAxisLayer.setSize(d10, h - d30 - d20);
        xAxisLayer.setSize(w - d10 - dx, d30);
        int pad = (int) (50 * density + 0.5f);
        // Example at density 2: d20 = 130, d30 = 70, dx = 30, so an 800-high view gives curve and
        // grid a plotHeight of 600, and their plotWidth is w - d10 - 30 less another 30 taken in
        // setSize.
        curveLayer.setSize(w - d10 - dx, h - d20 - d30);
        gridLayer.setSize(w - d10 - dx, h - d20 - d30);

        backgroundLayer.setLayout(Anchor.center, 0, 0, 0, 0, pad);
        xAxisLayer.setLayout(Anchor.bottom, d10, h - d10, 0, 0, pad);
        yAxisLayer.setLayout(Anchor.left, 0, d20, w - d10, d30, pad);
        gridLayer.setLayout(Anchor.center, d10, d20, dx, d30, pad);
        curveLayer.setLayout(Anchor.center, d10, d20, dx, d30, pad);
    }

    public void draw(Canvas canvas) {
        if (layers != null) {
            for (BasePainter layer : layers) {
                layer.draw(canvas);
            }
        }
    }

    @Override
    public void setData(ArrayList<DataPoint> dateValues) {
        // A null or empty list leaves the previous data untouched.
        if ((dateValues != null) && (dateValues.size() >= 1)) {
            int fcount = dateValues.size();
            count = fcount;
            // Arrays are reused when the size matches, so count always equals their length
            // afterwards.
            if ((labels == null) || (labels.length != fcount)) {
                labels = new String[fcount];
            }
            if ((values == null) || (values.length != fcount)) {
                values = new double[fcount];
            }
            for (int i = 0; i < fcount; i++) {
                DataPoint datePoint = dateValues.get(i);
                values[i] = datePoint.value;
                // A date with three or more '-' parts keeps the second and third joined by '-';
                // anything else is used whole.
                String[] strings = datePoint.date.split("\\-"); //正则表达式
                if (strings.length > 2) {
                    labels[i] = strings[1] + '-' + strings[2]; //如08-19
                } else {
                    labels[i] = datePoint.date;
                }
            }
        }
    }

    @Override
    public void clear() {
        // Only values are dropped, so the curve and y labels vanish while count and labels stay
        // and the x labels still draw.
        values = null;
    }

    public double[] getYCoordinates() {
        //获取金额数据集合
        double[] values = getValues();
        if (values == null || values.length < 1) {
            return null;
        }
        int dynamicDiv = values.length;
        if (ChartConstants.gridDivisions > 0) {
            dynamicDiv = ChartConstants.gridDivisions;
        }
        double[] yCoordinate = new double[dynamicDiv];//Y点数
        double[] yValues = new double[values.length];
        System.arraycopy(values, 0, yValues, 0, values.length);
        double deltaMM = ArrayMath.span(yValues);//跨距
        Log.i("", "deltaMM===" + deltaMM);
        // With one value the span becomes 20% of it: {5} gives step 0.2 and coordinates {5, 4.8,
        // 4.6, 4.4, 4.2, 4.0}.
        if( values.length < 2){
            deltaMM = yValues[0] * 0.2;
        }
        double max = ArrayMath.max(yValues);//获得Y轴最大的一个
        double deltaYValue = deltaMM / 5;
        Log.i("", "deltaYValue====" + deltaYValue);
        for (int i = 0; i < dynamicDiv; i++) {
            // Six values from the maximum down by a fifth of the span: {2, 4, 10} gives span 10,
            // step 2 and {10, 8, 6, 4, 2, 0}.
            yCoordinate[i] = max - i * deltaYValue;
            Log.i("", "deltaMM===" + max);
        }
        Log.i("", "yCoordinates" + Arrays.toString(yCoordinate));
        return yCoordinate;
    }
}
