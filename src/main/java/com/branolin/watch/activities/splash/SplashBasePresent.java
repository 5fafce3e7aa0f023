/*
 * Generic presenter base that keeps the view, the HomeNetApi client and the DataCache from its
 * constructor in protected fields for subclasses.
 */
package com.branolin.watch.activities.splash;

import com.lk.baselibrary.DataCache;
import com.branolin.watch.net.HomeNetApi;

public class SplashBasePresent<T> {
    protected T view;
    protected HomeNetApi api;
    protected DataCache dataCache;
    public SplashBasePresent(T view, HomeNetApi api, DataCache dataCache) {
        this.view = view;
        this.api = api;
        this.dataCache=dataCache;
    }
}
