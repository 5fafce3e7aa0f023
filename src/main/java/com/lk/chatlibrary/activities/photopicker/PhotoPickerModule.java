package com.lk.chatlibrary.activities.photopicker;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the lifecycle provider passed in at construction.
 */
@Module
public class PhotoPickerModule {

    private LifecycleProvider<ActivityEvent> lifecycleProvider;

    public PhotoPickerModule(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    @Provides
    LifecycleProvider<ActivityEvent> providerLifecycleProvider() {
        return lifecycleProvider;
    }
}
