package com.pelvavio.ratechart;

import java.util.ArrayList;

/**
 * a simple data source interface
 */
interface ChartDataSource {

    /**
     * set the data of the source.
     */
    public void setData(ArrayList<DataPoint> data);

    /**
     * clear the source.
     */
    public void clear();
}
