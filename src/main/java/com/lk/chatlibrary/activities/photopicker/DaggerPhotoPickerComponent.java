/*
 * Assembles what PhotoPickerActivity needs. A Builder collects a PhotoPickerModule and an
 * AppComponent, build rejects either one missing, and initialize wraps them in providers. The
 * Picasso provider asks the AppComponent on every get, and the lifecycle provider asks the module
 * on every get. The members injector is built from both providers and pulls from them when inject
 * is called, so nothing is resolved until then.
 */
package com.lk.chatlibrary.activities.photopicker;

import com.lk.baselibrary.dagger.AppComponent;
import com.lk.chatlibrary.retrofit.ChatBaseModule;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPhotoPickerComponent implements PhotoPickerComponent {
  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private Provider<Picasso> getPicassoProvider;

  private MembersInjector<PhotoPickerActivity> photoPickerActivityMembersInjector;

  private DaggerPhotoPickerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Both providers must exist before this point, because the members injector below captures
    // them at creation.
    this.providerLifecycleProvider =
        PhotoPickerModule_ProviderLifecycleProviderFactory.create(builder.photoPickerModule);

    this.getPicassoProvider =
        new AppComponentPicassoProvider(builder.appComponent);

    this.photoPickerActivityMembersInjector =
        PhotoPickerActivity_MembersInjector.create(getPicassoProvider, providerLifecycleProvider);
  }

  @Override
  public LifecycleProvider<ActivityEvent> providerLifecycleProvider() {
    // Delegates to the module on each call; no instance is kept here.
    return providerLifecycleProvider.get();
  }

  @Override
  public void inject(PhotoPickerActivity photoPickerActivity) {
    photoPickerActivityMembersInjector.injectMembers(photoPickerActivity);
  }

  public static final class Builder {
    private PhotoPickerModule photoPickerModule;

    private AppComponent appComponent;

    private Builder() {}

    public PhotoPickerComponent build() {
      // The module is checked first, so with both inputs missing the message names
      // PhotoPickerModule.
      if (photoPickerModule == null) {
        throw new IllegalStateException(PhotoPickerModule.class.getCanonicalName() + " must be set");
      } else if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPhotoPickerComponent(this);
    }

    public Builder photoPickerModule(PhotoPickerModule photoPickerModule) {
      this.photoPickerModule = Preconditions.checkNotNull(photoPickerModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder chatBaseModule(ChatBaseModule chatBaseModule) {
      // Rejects null but stores nothing; initialize never reads a ChatBaseModule.
      Preconditions.checkNotNull(chatBaseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class AppComponentPicassoProvider implements Provider<Picasso> {
    private final AppComponent appComponent;

    AppComponentPicassoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Picasso get() {
      // A null Picasso from the AppComponent fails here, when get is called, not when build runs.
      return Preconditions.checkNotNull(appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
