/*
 * Builds InvitedCodePresenter for Dagger from one members injector and seven providers. The
 * constructor stores them; each get() call pulls a value from every provider, calls the
 * presenter's constructor with them, then runs the members injector on the new instance. create is
 * the static entry point, and it only forwards its arguments to the constructor.
 */
package com.midezo.adddevice.activity.invitation;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InvitedCodePresenter_Factory implements Factory<InvitedCodePresenter> {
  private final MembersInjector<InvitedCodePresenter> invitedCodePresenterMembersInjector;
  private final Provider<IBaseView> viewProvider;
  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;
  private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;
  private final Provider<DataCache> dataCacheProvider;
  private final Provider<DaoSession> daoSessionProvider;
  private final Provider<JokeNetApi> netApiProvider;
  private final Provider<SpHelper> spHelperProvider;

  public InvitedCodePresenter_Factory(
      MembersInjector<InvitedCodePresenter> invitedCodePresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<SpHelper> spHelperProvider) {
    // These null checks run only when Java assertions are enabled; otherwise the fields are
    // assigned without any check.
    assert invitedCodePresenterMembersInjector != null;
    this.invitedCodePresenterMembersInjector = invitedCodePresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert activityLifecycleProvider != null;
    this.activityLifecycleProvider = activityLifecycleProvider;
    assert activityEventRxHelperProvider != null;
    this.activityEventRxHelperProvider = activityEventRxHelperProvider;
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
    assert netApiProvider != null;
    this.netApiProvider = netApiProvider;
    assert spHelperProvider != null;
    this.spHelperProvider = spHelperProvider;
  }

  @Override
  public InvitedCodePresenter get() {
    // Constructor injection happens first and member injection second, on the same object. Every
    // call to get() builds a new presenter and calls get() on every provider, so whether a
    // dependency is shared depends on how its provider is scoped.
    return MembersInjectors.injectMembers(
        invitedCodePresenterMembersInjector,
        new InvitedCodePresenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            activityEventRxHelperProvider.get(),
            dataCacheProvider.get(),
            daoSessionProvider.get(),
            netApiProvider.get(),
            spHelperProvider.get()));
  }

  /**
   * Takes the same eight arguments in the same order as the constructor; a caller that swaps two
   * providers of the same type would not be caught by the compiler.
   */
  public static Factory<InvitedCodePresenter> create(
      MembersInjector<InvitedCodePresenter> invitedCodePresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<SpHelper> spHelperProvider) {
    return new InvitedCodePresenter_Factory(
        invitedCodePresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        activityEventRxHelperProvider,
        dataCacheProvider,
        daoSessionProvider,
        netApiProvider,
        spHelperProvider);
  }
}
