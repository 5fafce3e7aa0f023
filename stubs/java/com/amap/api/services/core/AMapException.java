// Stand-in for AMap search SDK's AMapException (com.amap.api:search; its searches need AMap's servers).
package com.amap.api.services.core;

/**
 * A search failure; CODE_AMAP_SUCCESS (1000) is the code a successful search reports.
 */
public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String message) {
        super(message);
    }
}
