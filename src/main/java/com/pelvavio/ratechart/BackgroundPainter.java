/*
 * Paints the whole canvas white; ChartModel adds it first to its layer list, so every later layer
 * draws over it.
 */
package com.pelvavio.ratechart;

import android.content.Context;
import android.graphics.Canvas;

class BackgroundPainter extends ChartLayer{

    int backgroundColor;

    public BackgroundPainter(Context context, ChartModel chart){
        super(context, chart);
        backgroundColor = context.getResources().getColor(android.R.color.white);
    }

    @Override
    public void draw(Canvas canvas){
        canvas.save();
        canvas.drawColor(backgroundColor);
        canvas.restore();
    }
}
