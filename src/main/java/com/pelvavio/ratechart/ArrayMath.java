/*
 * Static helpers over double arrays. max and min scan every element, range subtracts them, and
 * normalize maps each value into 0 to 1 against that span. A null array makes normalize return
 * null, while the other methods throw.
 */
package com.pelvavio.ratechart;

import android.util.Log;

/**
 * array mathematic
 */
class ArrayMath {
    /**
     * Each value becomes (value - min) / (max - min), so [2, 4, 6] gives [0, 0.5, 1]; when every
     * value is equal the span is zero and each result is NaN.
     */
    public static double[] normalize(double[] number) {
        if (number == null) {
            return null;
        }
        double max = max(number);
        double min = min(number);
        double delta = max - min;
        double[] result = new double[number.length];
        for (int i = 0; i < number.length; i++){
            result[i] = (number[i] - min) / delta;
        }
        Log.i("","result===="+result);
        return result;
    }

    public static double range(double[] number){
        if(number == null){
            throw new NullPointerException("double array is null");
        }
        return max(number) - min(number);
    }

    /**
     * A one-element array returns that element, and an empty array throws
     * ArrayIndexOutOfBoundsException at number[0]; min behaves the same way.
     */
    public static double max(double[] number){
        if(number == null){
            throw new IllegalArgumentException("Argument is null!");
        }
        int length = number.length;
        if(length > 1){
            double max = number[0];
            for(int i = 1; i < length; i++) {
                max = Math.max(max, number[i]);
            }
            return max;
        }
        return number[0];
    }

    public static double min(double[] numbers){
        if(numbers == null){
            throw new IllegalArgumentException("Argument is null!");
        }
        int length = numbers.length;
        if(length > 1){
            double min = numbers[0];
            for(int i = 1; i < length; i++){
                min = Math.min(min, numbers[i]);
            }
            return min;
        }
        return numbers[0];
    }
}
