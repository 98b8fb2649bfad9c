/*
 * Data input shared by RateChart and ChartRenderer; RateChart forwards both calls.
 */
package cn.zalvaro.goldplus.me.hqbview;

import java.util.ArrayList;

interface DataReceiver {

    /**
     * 设置要显示的数据
     */
    public void setData(ArrayList<DataPoint> dateValues);

    /**
     * 清空数据
     */
    public void clear();
}
