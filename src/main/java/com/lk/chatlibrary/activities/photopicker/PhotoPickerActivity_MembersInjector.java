/*
 * Fills PhotoPickerActivity's picasso and lifecycleProvider fields from two providers.
 * injectMembers sets both fields, while each static inject method sets one field. Every call asks
 * the provider again, so the values come from whatever the providers return at that moment.
 */
package com.lk.chatlibrary.activities.photopicker;

import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoPickerActivity_MembersInjector implements MembersInjector<PhotoPickerActivity> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  public PhotoPickerActivity_MembersInjector(
      Provider<Picasso> picassoProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  public static MembersInjector<PhotoPickerActivity> create(
      Provider<Picasso> picassoProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    return new PhotoPickerActivity_MembersInjector(picassoProvider, lifecycleProvider);
  }

  @Override
  public void injectMembers(PhotoPickerActivity instance) {
    // Checks explicitly so that a null activity fails with a clear message before any provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Picasso is set first; if its provider throws, lifecycleProvider is left unset.
    instance.picasso = picassoProvider.get();
    instance.lifecycleProvider = lifecycleProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do no null check on instance.
   */
  public static void injectPicasso(PhotoPickerActivity instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }

  public static void injectLifecycleProvider(PhotoPickerActivity instance, Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    instance.lifecycleProvider = lifecycleProvider.get();
  }
}
