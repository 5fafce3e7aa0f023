// Stand-in for the AMap 3D map SDK's MapsInitializer (com.amap.api:3dmap; its renderer is native).
package com.amap.api.maps;

import android.content.Context;
import android.os.RemoteException;

/**
 * Keeps the application context the map SDK works with (marker images from resources).
 */
public final class MapsInitializer {
    private static Context context;

    private MapsInitializer() {
    }

    public static void initialize(Context ctx) throws RemoteException {
        remember(ctx);
    }

    static void remember(Context ctx) {
        if (ctx != null && context == null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    /** The context given to initialize or to the first map view, or null before either. */
    public static Context getContext() {
        return context;
    }
}
