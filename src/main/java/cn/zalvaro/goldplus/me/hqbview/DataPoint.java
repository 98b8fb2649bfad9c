/*
 * One chart sample: a value and its date string, split on '-'.
 */
package cn.zalvaro.goldplus.me.hqbview;

/**
 * 数据点
 */
public class DataPoint {
    public double value;
    public String date;
}
