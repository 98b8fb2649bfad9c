/*
 * Builds a list of random data points, one per day, in the form the chart accepts.
 */
package com.pelvavio.ratechart;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * mock data producer
 */
public class MockDataGenerator {
    public static ArrayList<DataPoint> generateData(int length, double initial)
    {
        if(length <=0){
            throw new IllegalArgumentException("length is no less than one");
        }
        Random random = new Random();
        long now = new Date().getTime();
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        ArrayList<DataPoint> list = new ArrayList<>(length);
        for(int i = 0; i< length; i++){
            DataPoint dataPoint = new DataPoint();
            random.nextInt(1);
            // Point i gets initial plus a random fraction of i, so the first point is exactly
            // initial and later ones stay below initial + i.
            dataPoint.value = initial+(double) random.nextFloat()*i;
            // Dates step one day at a time, from length days ago for the first point to one day
            // ago for the last.
            dataPoint.date = dateformat.format(new Date(now -(length -i)*1000L*60*60*24));
            list.add(dataPoint);
        }
        return list;
    }

    public static void init() {
    }
}
