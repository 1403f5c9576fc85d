/*
 * Static helpers for 2D vectors held in float arrays, with index 0 as x and index 1 as y; any
 * further elements are ignored.
 */
package com.cydevo.alldealership.customviews.spinnerloading.math;

public class VectorUtils {

    public static float distance(float[] a, float[] b) {
        float x = a[0] - b[0];
        float y = a[1] - b[1];

        // Euclidean distance: a = (3, 4) and b = (0, 0) give 5.
        return (float) Math.sqrt((x * x) + (y * y));
    }

    public static float[] polarToCartesian(float radians, float length) {
        return new float[] {(float) (length * Math.cos(radians)),
                (float) (length * Math.sin(radians))};
    }

    public static float magnitude(float[] a) {
        return (float) Math.sqrt((a[0] * a[0]) + (a[1] * a[1]));
    }
}
