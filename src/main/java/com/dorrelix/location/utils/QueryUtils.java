/*
 * Builds JSON query fragments by joining strings: a timestamp range with an inclusive start and an
 * exclusive end, and an id clause keyed by the given operator name.
 */
package com.dorrelix.location.utils;

/**
 * 拼接query工具类
 */
public class QueryUtils {
    public static String getTimeQuery(long start, long end) {
        String sb = "";
        sb += "{\"timestamp\": {\"gte\": " + String.valueOf(start) + ", \"lt\": " + String.valueOf(end) + "}}";
        return sb;
    }

    public static String getIdQuery(String id, String action) {
        String sb = "";
        sb += "{\"id\": {\"" + action + "\": \"" + id + "\"}}";
        return sb;
    }

}
