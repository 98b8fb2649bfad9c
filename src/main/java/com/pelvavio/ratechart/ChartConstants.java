/*
 * Sizes and counts shared by the layers: pixel stroke widths and marker radii, minimum column
 * count, tick count and base text size.
 */
package com.pelvavio.ratechart;

public class ChartConstants {
    public static final float strokeWidth = 5f;
    public static final float thinStrokeWidth = 3f;
    public static final float outerRadius = 14f;
    public static final float innerRadius = 11f;
    public static final int minPointCount = 7;
    public static final int tickCount = 6;
    public static final int textSize = 9;
}
