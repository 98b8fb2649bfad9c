/*
 * Placement anchors ChartModel passes to each chart layer through setLayout.
 */
package com.pelvavio.ratechart;

enum Alignment{
    left,
    top,
    right,
    bottom,
    center;

    private Alignment(){}
}
