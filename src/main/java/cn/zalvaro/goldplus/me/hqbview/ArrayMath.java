/*
 * Static helpers over double arrays: largest and smallest element, a min-max rescale into 0..1,
 * and a span measured from zero to the largest element, which the chart uses to size its y axis.
 */
package cn.zalvaro.goldplus.me.hqbview;

import android.util.Log;

/**
 * 数据正规化/归一化
 */
class ArrayMath {

	/**
	 * 正规化处理
	 */
	public static double[] normalize(double dArray[]) {
		if (dArray != null) {
			double dMax = max(dArray);
			double dMin = min(dArray);
			double range = dMax - dMin;

			double dRet[] = new double[dArray.length];
			for (int i = 0; i < dArray.length; i++) {
				// Each value maps to (v - min) / (max - min), so {2, 4, 6} becomes {0, 0.5, 1};
				// when all values are equal the range is 0 and every result is NaN.
				dRet[i] = (dArray[i] - dMin) / range;
			}
			Log.i("", "result====" + dRet);
			return dRet;
		}
		return null;
	}

	public static double span(double dArray[]) {
		if (dArray == null) {
			throw new NullPointerException("double array is null");
		}
		double dMax = max(dArray);
		min(dArray);
		// The result is the largest element measured from zero, so {3, 7, 5} gives 7.
		return dMax - 0.0;
	}
	/**
	 * 最大数
	 *
	 * @return 最大数
	 */
	public static double max(double a[]) {
		if (a == null) {
			throw new IllegalArgumentException("Argument is null!");
		}

		// An empty array throws ArrayIndexOutOfBoundsException here.
		double maxValue = a[0];
		int n = a.length;

		if (n > 1) {
			for (int i = 1; i < n; ++i) {
				maxValue = Math.max(maxValue, a[i]);
			}
			return maxValue;
		} else {
			return maxValue;
		}
	}

	/**
	 * 最小数
	 *
	 * @return 最小数
	 */
	public static double min(double a[]) {
		if (a == null) {
			throw new IllegalArgumentException("Argument is null!");
		}

		double minValue = a[0];
		int n = a.length;

		if (n > 1) {
			for (int i = 1; i < n; ++i) {
				minValue = Math.min(minValue, a[i]);
			}
			return minValue;
		} else {
			return minValue;
		}
	}

}
