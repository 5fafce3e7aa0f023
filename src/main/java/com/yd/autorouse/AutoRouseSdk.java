/*
 * Holds the application context for the wake-up module behind a lazily created instance.
 */
package com.yd.autorouse;

import android.content.Context;

/**
 * 唤醒模块入口。init 只保存应用上下文，不发起请求、不注册广播、不启动其他应用。
 */
public class AutoRouseSdk {
    private static AutoRouseSdk instance;
    private Context context;

    public static AutoRouseSdk getInstance() {
        if (instance == null) {
            synchronized (AutoRouseSdk.class) {
                instance = new AutoRouseSdk();
            }
        }
        return instance;
    }

    public void init(Context context) {
        // Storing the application context rather than the given one avoids keeping an Activity
        // alive.
        this.context = context.getApplicationContext();
    }
}
