/*
 * Abstract chart view that draws, in order, an optional grid, y-axis labels drawn by the subclass,
 * x labels and one polyline per ChartSeries. setData has to supply the series, the y tick values
 * and the x labels before drawing. On each draw, onDraw sizes the plot, derives xStep and yStep
 * from the tick and label counts, and every draw step reads these shared fields. Subclasses only
 * choose where the y axis and its labels go.
 */
package cn.zalvaro.goldplus.transfer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.mitatix.utils.tools.ClickTracker;

import java.util.List;

/**
 * 折线图
 */
public abstract class LineChart extends View {
	protected float plotLeft;
	protected float plotBottom;
	protected float plotWidth;
	protected float plotHeight;
	// 折线集合
	protected List<ChartSeries> series;
	/**
	 * Y tick values: the first is the plot's bottom and the last its top, and toY scales data
	 * between the two.
	 */
	protected double[] values;
	/**
	 * X labels, one per data point; their count sets xStep, so point i of a series lands at the x
	 * of label i.
	 */
	protected String[] labels;
	protected float xStep, yStep;
	/**
	 * Only labels at multiples of 60 are drawn. For example, with 181 labels, indices 0, 60, 120
	 * and 180 appear, and the last one is right-aligned.
	 */
	private int labelInterval = 60;
	private boolean showGrid = false;
	private int gridLines = 3;

	private Context context;

	public LineChart(Context context) {
		super(context);
		this.context = context;
	}

	public LineChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public void setData(List<ChartSeries> series, double[] values,
			String[] labels, boolean showGrid) {
		this.series = series;
		this.values = values;
		this.labels = labels;
		this.showGrid = showGrid;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Width and height are set only while still 0, that is on the first draw, keeping 80f of
		// width and 20f of height as margins. Later view size changes do not resize the plot.
		if (plotWidth == 0)
			plotWidth = getWidth() - ClickTracker.dpToPx(context, 80f);
		if (plotHeight == 0)
			plotHeight = getHeight() - ClickTracker.dpToPx(context, 20f);
		plotLeft = ClickTracker.dpToPx(context, 50f);
		// The bottom edge equals the plot height, so the top edge is y = 0 and the 20f margin lies
		// under the plot for the x labels.
		plotBottom = plotHeight;

		updateSteps();

		if (showGrid) {
			drawGrid(canvas);
		}
		drawAxisLabels(canvas);
		drawXLabels(canvas);
		drawSeries(canvas);
	}

	/**
	 * draw background grid
	 * 
	 * @param canvas
	 */
	private void drawGrid(Canvas canvas) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);

		// With 3 grid lines, the height splits into 4 bands, and the loop draws i = 1 to 4, so the
		// last line lies on the top edge.
		float yStep = plotHeight / (gridLines + 1);
		for (int i = 1; i < gridLines + 2; i++) {
			// The second line, at half height when gridLines is 3, is dashed and darker than the
			// others.
			if (i == 2) {
				paint.setPathEffect(new DashPathEffect(new float[] { 5, 5, 5,
						5 }, 1));
				paint.setColor(Color.parseColor("#838181"));
			} else {
				paint.setColor(Color.parseColor("#dcdcdc"));
				paint.setPathEffect(null);
			}
			Path path = new Path();
			path.moveTo(plotLeft, plotBottom - i * yStep);
			path.lineTo(plotLeft + plotWidth, plotBottom - i * yStep);
			canvas.drawPath(path, paint);
		}

		// The vertical lines reuse the paint left by the last horizontal pass, so they are solid,
		// not dashed.
		float xStep = plotWidth / (gridLines + 1);
		for (int i = 1; i < gridLines + 2; i++) {
			canvas.drawLine(plotLeft + i * xStep, plotBottom, plotLeft + i
					* xStep, plotBottom - plotHeight, paint);
		}
	}

	public abstract void drawAxisLabels(Canvas canvas);

	/**
	 * draw abscissa label
	 * 
	 * @param canvas
	 */
	private void drawXLabels(Canvas canvas) {
		if (labels != null) {
			Paint textPaint = new Paint();
			textPaint.setStyle(Paint.Style.FILL);
			textPaint.setColor(Color.parseColor("#a6a6a6"));
			textPaint.setAntiAlias(true);
			textPaint.setTextSize(ClickTracker.dpToPx(context, 10f));
			// x轴
			canvas.drawLine(plotLeft, plotBottom, plotLeft + plotWidth,
					plotBottom, textPaint);
			for (int i = 0; i < labels.length; i++) {
				if (i % labelInterval == 0) {
					String xValue = labels[i];
					// The first label starts at its point, the last ends at its point and the
					// others are centred, which keeps the edge labels inside the plot.
					if (i == 0) {
						canvas.drawText(xValue, plotLeft + i * xStep,
								plotBottom + textPaint.getTextSize() + 10,
								textPaint);
					} else if (i == labels.length-1) {
						canvas.drawText(xValue, plotLeft + i * xStep
								- textPaint.measureText(xValue), plotBottom
								+ textPaint.getTextSize() + 10, textPaint);
					} else {
						canvas.drawText(xValue, plotLeft + i * xStep
								- textPaint.measureText(xValue) / 2, plotBottom
								+ textPaint.getTextSize() + 10, textPaint);
					}
				}
			}
		}
	}

	/**
	 * draw series
	 * 
	 * @param canvas
	 */
	private void drawSeries(Canvas canvas) {
		if (series != null) {
			for (ChartSeries serie : series) {
				if (serie != null && serie.getData() != null
						&& serie.getData().length > 0) {
					drawPolyline(canvas, serie.getData(), serie.getColor());
				}
			}
		}
	}

	private void drawPolyline(Canvas canvas, double[] ds, int color) {
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(color);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(ClickTracker.dpToPx(context, 1f));
		// Each segment joins point i to point i + 1, so n values draw n - 1 segments and a single
		// value draws nothing.
		for (int i = 0; i < ds.length - 1; i++) {
			canvas.drawLine(plotLeft + xStep * i, (float) toY(ds[i]),
					plotLeft + xStep * (i + 1),
					(float) toY(ds[i + 1]), paint);
		}

	}

	private double toY(double value) {
		if (values == null){
			return 0;
		}
		// Linear map from the first tick to the last. For example, ticks 10 and 20 over a 200 px
		// plot place 15 at 100 px above the bottom.
		double y = plotHeight / (values[values.length-1] - values[0])
				* (value - values[0]);
		return (float) (plotBottom - y);
	}

	private void updateSteps() {
		// n values span n - 1 intervals, so 5 ticks over 200 px give a yStep of 50.
		if (values != null)
			yStep = plotHeight / (values.length - 1);
		if (labels != null)
			xStep = plotWidth / (labels.length - 1);
		
	}
}
