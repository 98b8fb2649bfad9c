package com.pelvavio.ratechart;

/**
 * time based data entry
 */
public class DataPoint {
    /**
     * Shown as a percentage; the painters append "%".
     */
    public double value;
    /**
     * Expected as "yyyy-MM-dd". It must not be null.
     */
    public String date;
}
