/*
 * Builds small JSON filter strings on id or timestamp, putting each value as-is between quotes;
 * for example getQueryIdLT("9", "3") gives {"id":{"lt":"9","gt":"3"}}.
 */
package com.lk.baselibrary.utils;

public class QueryStringUtil {
    /**大于*/
    public static String getQueryIdGT(String id) {
        return "{\"id\":{" + "\"gt\":\"" + id + "\"}}";
    }

    /**小于*/
    public static String getQueryIdLT(String id) {
        return "{\"id\":{" + "\"lt\":\"" + id + "\"}}";
    }
    /**某范围*/
    public static String getQueryIdLT(String id,String smallid) {
        return "{\"id\":{" + "\"lt\":\"" + id + "\",\"gt\":\""+smallid+"\"}}";
    }
    /**时间戳小于*/
    public static String getQueryIdTimestamp(double timestamp) {
        // The double is joined through Double.toString, so 1500000000.0 becomes "1.5E9" inside the
        // quotes.
        return "{\"timestamp\":{" + "\"lt\":\"" + timestamp + "\"}}";
    }
}
