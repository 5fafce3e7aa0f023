package com.lk.chatlibrary.activities.photopicker;

import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;
import com.lk.chatlibrary.retrofit.ChatBaseModule;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Component;

/**
 * Activity-scoped component for the image viewer.
 */
@PerActivity
@Component(
        dependencies = AppComponent.class,
        modules = {PhotoPickerModule.class, ChatBaseModule.class}
)
public interface PhotoPickerComponent {

    LifecycleProvider<ActivityEvent> providerLifecycleProvider();

    void inject(PhotoPickerActivity photoPickerActivity);
}
