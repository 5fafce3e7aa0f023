package com.yd.ydsdk.manager;

import android.content.Context;

import com.yd.autorouse.AutoRouseSdk;
import com.yd.base.adapter.AdViewAdRegistry;
import com.yd.base.request.CrashLogManager;
import com.yd.config.ConfigManager;
import com.yd.config.utils.ScheduledExecutorUtil;
import com.yd.gdt.GdtBannerAdapter;
import com.yd.gdt.GdtNativeAdapter;

import java.util.concurrent.TimeUnit;

public class YdConfig {
    private static YdConfig sInstance = null;

    public static YdConfig getInstance() {
        if (sInstance == null) {
            synchronized (YdConfig.class) {
                sInstance = new YdConfig();
            }
        }
        return sInstance;
    }

    public void init(final Context context) {
        try {
            initConfig(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void init(final Context context, String appId, String tongcha_str) {

    }

    // Each adapter is registered only when its module is present on the classpath
    private void loadAdapters(AdViewAdRegistry registry) {
        Class cls = null;

        try {
            cls = Class.forName("com.yd.gdt.c");
            if (cls != null) {
                com.yd.gdt.c.load(registry);
            }
        } catch (Exception e) {
        }

        try {
            cls = Class.forName("com.yd.gdt.GdtBannerAdapter");
            if (cls != null) {
                GdtBannerAdapter.load(registry);
            }
        } catch (Exception e) {
        }

        try {
            cls = Class.forName("com.yd.gdt.GdtNativeAdapter");
            if (cls != null) {
                GdtNativeAdapter.load(registry);
            }
        } catch (Exception e) {
        }

        try {
            cls = Class.forName("com.yd.gdt.a");
            if (cls != null) {
                com.yd.gdt.a.load(registry);
            }
        } catch (Exception e) {
        }



        try {
            cls = Class.forName("com.yd.tt.d");
            if (cls != null) {
                com.yd.tt.d.load(registry);
            }
        } catch (Exception e) {
        }

        try {
            cls = Class.forName("com.yd.tt.a");
            if (cls != null) {
                com.yd.tt.a.load(registry);
            }
        } catch (Exception e) {
        }


        try {
            cls = Class.forName("com.yd.tt.c");
            if (cls != null) {
                com.yd.tt.c.load(registry);
            }
        } catch (Exception e) {
        }

        try {
            cls = Class.forName("com.yd.tt.b");
            if (cls != null) {
                com.yd.tt.b.load(registry);
            }
        } catch (Exception e) {
        }

        try {
            cls = Class.forName("com.yd.tt.e");
            if (cls != null) {
                com.yd.tt.e.load(registry);
            }
        } catch (Exception e) {
        }

        try {
            cls = Class.forName("com.yd.s2s.e");
            if (cls != null) {
                com.yd.s2s.e.load(registry);
            }
        } catch (Exception e) {
        }

        try {
            cls = Class.forName("com.yd.s2s.a");
            if (cls != null) {
                com.yd.s2s.a.load(registry);
            }
        } catch (Exception e) {
        }

        try {
            cls = Class.forName("com.yd.s2s.b");
            if (cls != null) {
                com.yd.s2s.b.load(registry);
            }
        } catch (Exception e) {
        }

        try {
            cls = Class.forName("com.yd.s2s.d");
            if (cls != null) {
                com.yd.s2s.d.load(registry);
            }
        } catch (Exception e) {
        }

        try {
            cls = Class.forName("com.yd.s2s.c");
            if (cls != null) {
                com.yd.s2s.c.load(registry);
            }
        } catch (Exception e) {
        }
    }



    private void initConfig(Context context) {
        ConfigManager.getInstance().init(context);

        loadAdapters(AdViewAdRegistry.getInstance());

        AutoRouseSdk.getInstance().init(context);
    }

    private void uploadCrashLogs(final Context context) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                CrashLogManager.getInstance().upload(context);
            }
        };

        //执行任务
        ScheduledExecutorUtil.getInstance().getScheduler().schedule(runnable, 0, TimeUnit.SECONDS);
    }

}
