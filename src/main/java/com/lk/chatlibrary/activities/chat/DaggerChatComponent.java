/*
 * Wires the chat screen's object graph and injects it into ChatActivity. The Builder collects a
 * ChatModule (view and lifecycle), an AppComponent (Retrofit builder, data cache, database
 * manager, Picasso) and an optional ChatBaseModule. initialize then chains providers so that each
 * inject call lets the activity's members injector request a presenter, which in turn pulls its
 * own dependencies from these providers. Only the network API is memoized per component; the
 * presenter is built anew and the app-level objects are requested from AppComponent again on each
 * get.
 */
package com.lk.chatlibrary.activities.chat;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.chatlibrary.retrofit.ChatBaseModule;
import com.lk.chatlibrary.retrofit.ChatBaseModule_ProvidesChatNetApiFactory;
import com.lk.chatlibrary.retrofit.ChatNetApi;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerChatComponent implements ChatComponent {
  private Provider<ChatNetApi> providesChatNetApiProvider;

  private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

  private MembersInjector<ChatPresenter> chatPresenterMembersInjector;

  private Provider<ChatContract.View> providesChatViewProvider;

  private Provider<Retrofit.Builder> provideRetrofitProvider;

  private Provider<DataCache> getDataCacheProvider;

  private Provider<GreenDaoManager> getGreenDaoManagerProvider;

  private Provider<ChatPresenter> chatPresenterProvider;

  private Provider<Picasso> getPicassoProvider;

  private MembersInjector<ChatActivity> chatActivityMembersInjector;

  /**
   * The builder's required parts were already checked in build, so initialize can read them
   * directly.
   */
  private DaggerChatComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Providers are assigned in dependency order, with each create call taking providers assigned
    // above it. Moving one of these lines after its users would pass null into a later create
    // call.
    this.chatPresenterMembersInjector = ChatPresenter_MembersInjector.create();
    this.providesChatViewProvider = ChatModule_ProvidesChatViewFactory.create(builder.chatModule);
    this.providerLifecycleProvider =
        ChatModule_ProviderLifecycleProviderFactory.create(builder.chatModule);
    this.provideRetrofitProvider = new AppComponentRetrofitBuilderProvider(builder.appComponent);
    // DoubleCheck.provider keeps the first ChatNetApi built from the Retrofit builder and returns
    // that same instance on later calls, using double-checked locking so concurrent first calls
    // still build only one.
    this.providesChatNetApiProvider =
        DoubleCheck.provider(
            ChatBaseModule_ProvidesChatNetApiFactory.create(
                builder.chatBaseModule, provideRetrofitProvider));
    this.getDataCacheProvider = new AppComponentDataCacheProvider(builder.appComponent);
    this.getGreenDaoManagerProvider = new AppComponentGreenDaoManagerProvider(builder.appComponent);
    // The presenter provider is not wrapped in DoubleCheck, so each get builds a fresh presenter
    // and runs setupListener again.
    this.chatPresenterProvider =
        ChatPresenter_Factory.create(
            chatPresenterMembersInjector,
            providesChatViewProvider,
            providerLifecycleProvider,
            providesChatNetApiProvider,
            getDataCacheProvider,
            getGreenDaoManagerProvider);
    this.getPicassoProvider = new AppComponentPicassoProvider(builder.appComponent);
    this.chatActivityMembersInjector =
        ChatActivity_MembersInjector.create(
            chatPresenterProvider,
            getPicassoProvider,
            getDataCacheProvider,
            getGreenDaoManagerProvider);
  }

  /**
   * Each call obtains its presenter, Picasso, cache and database manager through the providers
   * wired in initialize.
   */
  @Override
  public void inject(ChatActivity chatActivity) {
    chatActivityMembersInjector.injectMembers(chatActivity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ChatBaseModule chatBaseModule;

    private ChatModule chatModule;

    private Builder() {}

    /**
     * chatModule and appComponent are required, and a missing one throws IllegalStateException
     * naming its type. A missing chatBaseModule is replaced by a new default instance.
     */
    public ChatComponent build() {
      if (chatModule == null) {
        throw new IllegalStateException(ChatModule.class.getCanonicalName() + " must be set");
      }
      if (chatBaseModule == null) {
        this.chatBaseModule = new ChatBaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChatComponent(this);
    }

    /**
     * Each setter rejects null at once through checkNotNull and returns the builder for chaining.
     * Calling a setter twice keeps the last value.
     */
    public Builder chatBaseModule(ChatBaseModule chatBaseModule) {
      this.chatBaseModule = Preconditions.checkNotNull(chatBaseModule);
      return this;
    }

    public Builder chatModule(ChatModule chatModule) {
      this.chatModule = Preconditions.checkNotNull(chatModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts an AppComponent method into a Provider. Each get calls the component method again and
   * throws NullPointerException if it returns null. The three classes below follow the same
   * pattern for the data cache, the database manager and Picasso.
   */
  private static class AppComponentRetrofitBuilderProvider implements Provider<Retrofit.Builder> {
    private final AppComponent appComponent;

    AppComponentRetrofitBuilderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit.Builder get() {
      return Preconditions.checkNotNull(
          appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentDataCacheProvider implements Provider<DataCache> {
    private final AppComponent appComponent;

    AppComponentDataCacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataCache get() {
      return Preconditions.checkNotNull(
          appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentGreenDaoManagerProvider implements Provider<GreenDaoManager> {
    private final AppComponent appComponent;

    AppComponentGreenDaoManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GreenDaoManager get() {
      return Preconditions.checkNotNull(
          appComponent.getGreenDaoManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentPicassoProvider implements Provider<Picasso> {
    private final AppComponent appComponent;

    AppComponentPicassoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNull(
          appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
