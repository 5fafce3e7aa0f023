/*
 * Builds RelationshipPresenter instances for dependency injection. Each get call pulls one value
 * from each of seven providers and passes them to the presenter's constructor. It then runs a
 * members injector over the new object before returning it. The static create method is how
 * callers obtain a factory, and the constructor only stores the providers. Values are fetched on
 * every get, so whether a dependency is shared or fresh depends on the provider passed in, not on
 * this class.
 */
package com.midezo.deviceinfo.activity.relationship;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RelationshipPresenter_Factory implements Factory<RelationshipPresenter> {
  private final MembersInjector<RelationshipPresenter> relationshipPresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> rxUtilsProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<JokeNetApi> apiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public RelationshipPresenter_Factory(
      MembersInjector<RelationshipPresenter> relationshipPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxUtilsProvider,
      Provider<Picasso> picassoProvider,
      Provider<JokeNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null provider is
    // stored and only fails later, with a NullPointerException inside get.
    assert relationshipPresenterMembersInjector != null;
    this.relationshipPresenterMembersInjector = relationshipPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert activityLifecycleProvider != null;
    this.activityLifecycleProvider = activityLifecycleProvider;
    assert rxUtilsProvider != null;
    this.rxUtilsProvider = rxUtilsProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public RelationshipPresenter get() {
    // Constructor arguments are resolved first, in the listed order, and member injection runs on
    // the fully built presenter afterwards. The constructor therefore cannot rely on any injected
    // members.
    return MembersInjectors.injectMembers(
        relationshipPresenterMembersInjector,
        new RelationshipPresenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            rxUtilsProvider.get(),
            picassoProvider.get(),
            apiProvider.get(),
            dataCacheProvider.get(),
            daoSessionProvider.get()));
  }

  /**
   * Returns the instance typed as the Factory interface, so callers depend only on get and not on
   * this class's constructor.
   */
  public static Factory<RelationshipPresenter> create(
      MembersInjector<RelationshipPresenter> relationshipPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxUtilsProvider,
      Provider<Picasso> picassoProvider,
      Provider<JokeNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new RelationshipPresenter_Factory(
        relationshipPresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        rxUtilsProvider,
        picassoProvider,
        apiProvider,
        dataCacheProvider,
        daoSessionProvider);
  }
}
