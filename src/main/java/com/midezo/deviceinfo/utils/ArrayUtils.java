package com.midezo.deviceinfo.utils;

/**
 * 数组工具类
 */
public class ArrayUtils {

    /**
     * Joins the items with commas, e.g. [a, b, ""] gives "a,b,". Empty items keep their place, so
     * two lists joined this way stay index-aligned.
     */
    public static String toString(Object[] array) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                builder.append(',');
            }
            builder.append(array[i] == null ? "" : array[i]);
        }
        return builder.toString();
    }
}
