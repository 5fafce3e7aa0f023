/*
 * Dagger factory that makes a new QrCodePresenter on each get(). It pulls one value from each
 * provider, passes them to the constructor in the same order, and then runs the members injector
 * on the result.
 */
package com.midezo.adddevice.activity.qr_code;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QrCodePresenter_Factory implements Factory<QrCodePresenter> {
  /**
   * Applied after construction to perform any field or method injection the presenter type
   * declares.
   */
  private final MembersInjector<QrCodePresenter> qrCodePresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> rxUtilsProvider;

  private final Provider<JokeNetApi> apiProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<SpHelper> spHelperProvider;

  public QrCodePresenter_Factory(
      MembersInjector<QrCodePresenter> qrCodePresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxUtilsProvider,
      Provider<JokeNetApi> apiProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<SpHelper> spHelperProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is accepted
    // here and fails later in get().
    assert qrCodePresenterMembersInjector != null;
    this.qrCodePresenterMembersInjector = qrCodePresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert activityLifecycleProvider != null;
    this.activityLifecycleProvider = activityLifecycleProvider;
    assert rxUtilsProvider != null;
    this.rxUtilsProvider = rxUtilsProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
    assert spHelperProvider != null;
    this.spHelperProvider = spHelperProvider;
  }

  /**
   * Each call asks every provider again and builds a separate presenter, so presenters share state
   * only if a provider returns the same object. The constructed instance is returned once the
   * members injector has run on it.
   */
  @Override
  public QrCodePresenter get() {
    return MembersInjectors.injectMembers(
        qrCodePresenterMembersInjector,
        new QrCodePresenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            rxUtilsProvider.get(),
            apiProvider.get(),
            daoSessionProvider.get(),
            spHelperProvider.get()));
  }

  /**
   * Static entry point with the same arguments as the constructor; it returns the factory typed as
   * Factory<QrCodePresenter>.
   */
  public static Factory<QrCodePresenter> create(
      MembersInjector<QrCodePresenter> qrCodePresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxUtilsProvider,
      Provider<JokeNetApi> apiProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<SpHelper> spHelperProvider) {
    return new QrCodePresenter_Factory(
        qrCodePresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        rxUtilsProvider,
        apiProvider,
        daoSessionProvider,
        spHelperProvider);
  }
}
