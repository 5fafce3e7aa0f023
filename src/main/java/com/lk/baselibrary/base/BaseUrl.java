package com.lk.baselibrary.base;

import com.lk.baselibrary.BuildConfig;

/**
 * 服务器地址。Both hosts come from one setting: the system property "watch.server" (for example
 * "http://127.0.0.1:8123/"); without it the BuildConfig values are used. The start command and
 * the tests set watch.server to the local stand-in server.
 */
public class BaseUrl {

    public static final String SERVER_PROPERTY = "watch.server";

    /**
     * Retrofit base url; the API paths start with "getway/" themselves.
     */
    public static String getUrl() {
        return System.getProperty(SERVER_PROPERTY, BuildConfig.API_HOST);
    }

    /**
     * The "getway/" root, used for the web pages and the version check.
     */
    public static String getBaseUrl() {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null) {
            return BuildConfig.BASE_API_HOST;
        }
        return server + "getway/";
    }
}
