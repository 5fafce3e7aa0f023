/*
 * Starts the SDK. init loads the shared configuration, registers ad adapters into the global
 * AdViewAdRegistry, and then starts AutoRouseSdk, in that order. Adapters are looked up by class
 * name one at a time, so an adapter missing from the build is skipped without stopping the others.
 * Exceptions thrown during startup are caught and printed rather than passed to the caller.
 */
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

    /**
     * Creates the single instance on the first call and returns that same instance afterward.
     */
    public static YdConfig getInstance() {
        if (sInstance == null) {
            synchronized (YdConfig.class) {
                sInstance = new YdConfig();
            }
        }
        return sInstance;
    }

    /**
     * Any exception from initConfig is printed and swallowed. Startup can therefore stop partway,
     * for example with the configuration loaded but AutoRouseSdk not started, and the caller is
     * not told.
     */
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
        // Each try block stands alone. When Class.forName cannot find a class it throws
        // ClassNotFoundException, which that block swallows, and the next block still runs. The
        // registry ends up holding whichever of these adapters are present, registered in the
        // order the blocks appear.
        Class cls = null;

        try {
            cls = Class.forName("com.yd.gdt.GdtSplashAdapter");
            if (cls != null) {
                com.yd.gdt.GdtSplashAdapter.load(registry);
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
            cls = Class.forName("com.yd.gdt.GdtInterstitialAdapter");
            if (cls != null) {
                com.yd.gdt.GdtInterstitialAdapter.load(registry);
            }
        } catch (Exception e) {
        }



        // The tt adapters follow the same lookup-then-load pattern. Each is registered only if its
        // class resolves.
        try {
            cls = Class.forName("com.yd.tt.TtRewardVideoAdapter");
            if (cls != null) {
                com.yd.tt.TtRewardVideoAdapter.load(registry);
            }
        } catch (Exception e) {
        }

        try {
            cls = Class.forName("com.yd.tt.TtBannerAdapter");
            if (cls != null) {
                com.yd.tt.TtBannerAdapter.load(registry);
            }
        } catch (Exception e) {
        }


        try {
            cls = Class.forName("com.yd.tt.TtNativeAdapter");
            if (cls != null) {
                com.yd.tt.TtNativeAdapter.load(registry);
            }
        } catch (Exception e) {
        }

        try {
            cls = Class.forName("com.yd.tt.TtInterstitialAdapter");
            if (cls != null) {
                com.yd.tt.TtInterstitialAdapter.load(registry);
            }
        } catch (Exception e) {
        }

        try {
            cls = Class.forName("com.yd.tt.TtSplashAdapter");
            if (cls != null) {
                com.yd.tt.TtSplashAdapter.load(registry);
            }
        } catch (Exception e) {
        }

        // The s2s adapters are tried last, with the same pattern, so they register after the gdt
        // and tt adapters.
        try {
            cls = Class.forName("com.yd.s2s.SplashAdapter");
            if (cls != null) {
                com.yd.s2s.SplashAdapter.load(registry);
            }
        } catch (Exception e) {
        }

        try {
            cls = Class.forName("com.yd.s2s.BannerAdapter");
            if (cls != null) {
                com.yd.s2s.BannerAdapter.load(registry);
            }
        } catch (Exception e) {
        }

        try {
            cls = Class.forName("com.yd.s2s.IconAdapter");
            if (cls != null) {
                com.yd.s2s.IconAdapter.load(registry);
            }
        } catch (Exception e) {
        }

        try {
            cls = Class.forName("com.yd.s2s.NativeAdapter");
            if (cls != null) {
                com.yd.s2s.NativeAdapter.load(registry);
            }
        } catch (Exception e) {
        }

        try {
            cls = Class.forName("com.yd.s2s.InterstitialAdapter");
            if (cls != null) {
                com.yd.s2s.InterstitialAdapter.load(registry);
            }
        } catch (Exception e) {
        }
    }



    /**
     * Configuration is initialised before the adapters are loaded, and AutoRouseSdk is started
     * last. If ConfigManager.init throws, neither later step runs.
     */
    private void initConfig(Context context) {
        ConfigManager.getInstance().init(context);

        loadAdapters(AdViewAdRegistry.getInstance());

        AutoRouseSdk.getInstance().init(context);
    }

    /**
     * Schedules CrashLogManager.upload on the shared scheduler with a zero delay. The upload
     * therefore runs on a scheduler thread rather than the caller's thread, using the context
     * captured by the runnable.
     */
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
