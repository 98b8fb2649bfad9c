/*
 * Turns a price-curve reply into two overlapping full-size line charts. Parsing fills three
 * parallel arrays: net worth, index price and time. Only after every item has parsed are the old
 * charts removed and the new ones added. addChart gives each series its own axis from its own
 * minimum and maximum. The grid is drawn only by the left chart, so the two layers show one grid.
 */
package cn.zalvaro.goldplus.transfer.ui;

import android.graphics.Color;
import android.widget.RelativeLayout;

import cn.zalvaro.goldplus.transfer.view.ChartSeries;
import cn.zalvaro.goldplus.transfer.view.LeftLineChart;
import cn.zalvaro.goldplus.transfer.view.LineChart;
import cn.zalvaro.goldplus.transfer.view.RightLineChart;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the price curve reply into the screen's chart area: the net worth on the left axis and the
 * index on the right one, one point a minute.
 */
class TransferShzBuyUpAuthListener implements Response.Listener<JSONObject> {

    /**
     * The screen whose chartLayout receives the charts.
     */
    final TransferShzBuyUpActivity activity;

    TransferShzBuyUpAuthListener(TransferShzBuyUpActivity owner) {
        activity = owner;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // A missing result is read as "-1", so it fails the "0" check below.
            String result = response.isNull("result") ? "-1" : response.getString("result");
            JSONArray items = response.isNull("items") ? null : response.getJSONArray("items");
            // the charts need two points at least
            if (!result.equals("0") || items == null || items.length() < 2) {
                return;
            }
            double[] netWorths = new double[items.length()];
            double[] stockPrices = new double[items.length()];
            String[] times = new String[items.length()];
            for (int i = 0; i < items.length(); i++) {
                // getDouble throws on a missing netWorth or stockPrice, which ends the whole reply
                // in the catch below before any chart is removed, so the previous charts stay; a
                // missing time becomes an empty string.
                JSONObject item = items.getJSONObject(i);
                netWorths[i] = item.getDouble("netWorth");
                stockPrices[i] = item.getDouble("stockPrice");
                times[i] = item.optString("time");
            }
            // Clears the previous charts so that repeated replies do not stack layers.
            activity.chartLayout.removeAllViews();
            addChart(new LeftLineChart(activity), netWorths, Color.parseColor("#FF9000"), times, true);
            addChart(new RightLineChart(activity), stockPrices, Color.parseColor("#1F9EF7"), times, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** One chart over the whole area, its axis from the lowest to the highest value in five ticks. */
    private void addChart(LineChart chart, double[] data, int color, String[] times, boolean grid) {
        // Both start at the first value; the reply check above ensures there are at least two
        // items.
        double min = data[0], max = data[0];
        for (double value : data) {
            min = Math.min(min, value);
            max = Math.max(max, value);
        }
        // A flat series such as all 2.50 would give five equal ticks, so the range is widened to
        // 2.50–2.51.
        if (max == min) {
            max = min + 0.01;
        }
        double[] ticks = new double[5];
        for (int i = 0; i < ticks.length; i++) {
            // Even steps from min to max; for a range of 1.00 to 1.08 the ticks are 1.00, 1.02,
            // 1.04, 1.06 and 1.08.
            ticks[i] = min + (max - min) * i / (ticks.length - 1);
        }
        ChartSeries series = new ChartSeries();
        series.setData(data);
        series.setColor(color);
        List<ChartSeries> list = new ArrayList<ChartSeries>();
        list.add(series);
        chart.setData(list, ticks, times, grid);
        activity.chartLayout.addView(chart, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
    }
}
