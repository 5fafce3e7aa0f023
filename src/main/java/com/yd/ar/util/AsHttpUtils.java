/*
 * Singleton subclass of the shared HttpUtils that supplies this module's version key, version
 * value and headers. The values come from AsRouseConstant, so a value stored in SPUtil is picked
 * up whenever HttpUtils asks for them.
 */
package com.yd.ar.util;

import com.yd.config.http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class AsHttpUtils extends HttpUtils {
    private volatile static AsHttpUtils instance;

    public static AsHttpUtils getInstance() {
        // Double-checked locking; the volatile field ensures other threads see a fully built
        // instance.
        if (instance == null) {
            synchronized (AsHttpUtils.class) {
                if (instance == null) {
                    instance = new AsHttpUtils();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getVersionKey() {
        return AsRouseConstant.VERSION_KEY;
    }

    @Override
    protected String getVersionValue() {
        return AsRouseConstant.getHxVersion();
    }

    @Override
    protected Map<String, String> getHeaders() {
        // A new map is built on each call, carrying the channel id under the header "xx".
        Map<String, String> headers = new HashMap<>();
        headers.put("xx", AsRouseConstant.getChannelId());
        return headers;
    }
}
