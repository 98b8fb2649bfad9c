/*
 * Builds random DataPoint lists for testing the chart, with dates one day apart formatted
 * yyyy-MM-dd so ChartRenderer can shorten them to MM-dd labels.
 */
package cn.zalvaro.goldplus.me.hqbview;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * 图表绘制测试工具类
 */
public class SampleDataFactory {

    public static void init() {
    }

    /*
     * 示例数据生成
     */
    public static ArrayList<DataPoint> generateSampleData(int cnt, double base) {
        if (cnt <= 0) {
            throw new IllegalArgumentException("length is no less than one");
        }
        Random rand = new Random();
        long now = new Date().getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd",
                Locale.CHINESE);
        ArrayList<DataPoint> dataPoints = new ArrayList<DataPoint>(cnt);

        for (int i = 0; i < cnt; i++) {
            DataPoint dp = new DataPoint();
            rand.nextInt(1);
            // Point i falls in [base, base + i), so the first value is exactly base and the spread
            // grows along the list.
            dp.value = (double) rand.nextFloat() * i + base;
            // 每个点相隔一天
            dp.date = formatter.format(new Date(now - (cnt - i)
                    * 86400000L));
            dataPoints.add(dp);
        }
        return dataPoints;
    }

}
