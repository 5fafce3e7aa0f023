// Stand-in for Baidu Mobile Statistics (com.baidu.mobstat, a local jar not served by the registry).
package com.baidu.mobstat;

import android.content.Context;

/**
 * Usage statistics. Nothing is collected or sent here; the calls only keep the settings.
 */
public final class StatService {
    private static boolean debugOn;
    private static boolean autoTrace;

    private StatService() {
    }

    public static void setDebugOn(boolean on) {
        debugOn = on;
    }

    public static void autoTrace(Context context, boolean trace, boolean webView) {
        autoTrace = trace;
    }
}
