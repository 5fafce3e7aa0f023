package com.lk.baselibrary.dagger;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the activity a component is built for.
 */
@Module
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @PerActivity
    Activity provideActivity() {
        return activity;
    }
}
