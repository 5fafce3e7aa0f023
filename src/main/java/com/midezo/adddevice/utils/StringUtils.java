package com.midezo.adddevice.utils;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * Reads one parameter from a url or query string ("...?a=1&imei=123"). Returns null when the
     * name is not there.
     */
    public static String getValueByName(String url, String name) {
        if (url == null || name == null) {
            return null;
        }
        String query = url.contains("?") ? url.substring(url.indexOf("?") + 1) : url;
        for (String pair : query.split("&")) {
            int index = pair.indexOf("=");
            if (index > 0 && pair.substring(0, index).equals(name)) {
                return pair.substring(index + 1);
            }
        }
        return null;
    }
}
