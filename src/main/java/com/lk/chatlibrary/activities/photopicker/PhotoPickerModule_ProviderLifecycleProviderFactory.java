/*
 * Supplies the LifecycleProvider by calling PhotoPickerModule.providerLifecycleProvider on every
 * get. create wraps a module in a factory, and the proxy calls the module directly.
 */
package com.lk.chatlibrary.activities.photopicker;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoPickerModule_ProviderLifecycleProviderFactory implements Factory<LifecycleProvider<ActivityEvent>> {
  private final PhotoPickerModule module;

  public PhotoPickerModule_ProviderLifecycleProviderFactory(PhotoPickerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LifecycleProvider<ActivityEvent> get() {
    // A null return from the module throws here, so callers never receive null.
    return Preconditions.checkNotNull(module.providerLifecycleProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LifecycleProvider<ActivityEvent>> create(PhotoPickerModule module) {
    return new PhotoPickerModule_ProviderLifecycleProviderFactory(module);
  }

  /** Proxies {@link PhotoPickerModule#providerLifecycleProvider()}. */
  public static LifecycleProvider<ActivityEvent> proxyProviderLifecycleProvider(PhotoPickerModule instance) {
    // Unlike get, returns the module's value with no null check.
    return instance.providerLifecycleProvider();
  }
}
