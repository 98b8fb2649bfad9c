/*
 * Shared sizes and counts for the chart; radii and stroke widths are raw pixels, passed straight
 * to Canvas without density scaling.
 */
package cn.zalvaro.goldplus.me.hqbview;

/**
 * 图表相关常数定义
 */
public class ChartConstants {

    public static final float outerRadius = 14; // 大圆（外圆）
    public static final float innerRadius = 11; // 小圆（内圆）
    public static final float thinStroke = 3;//圆圈边框线条的粗细
    public static final float thickStroke = 5;//曲线线条的粗细

    public static final int maxPointCount = 10; // 图表中最多数据点
    public static final int minPointCount = 7; // 图表中最少数据点
    public static final int gridDivisions = 6; // Y坐标点个数
}
