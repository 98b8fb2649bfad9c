/*
 * Holds one polyline for LineChart: its paint color and its y values, drawn one xStep apart.
 * drawSeries skips a series whose data is null or empty.
 */
package cn.zalvaro.goldplus.transfer.view;

/**
 * 折线类
 */
public class ChartSeries {

	// color of the line series
	private int color;
	private double[] data;
	private String label;

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public double[] getData() {
		return data;
	}

	public void setData(double[] data) {
		this.data = data;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

}
