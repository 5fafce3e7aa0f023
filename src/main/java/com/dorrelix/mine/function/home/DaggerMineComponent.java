/*
 * Builds the object graph for the "mine" home screen and injects it into a MineFragment. The
 * Builder collects a required MinePresenterModule and a required AppComponent, plus an optional
 * MineNetModule. build() checks them and passes itself to the constructor, whose initialize()
 * wires the providers in dependency order. Presenter providers come from module factories.
 * DataCache, Picasso, GreenDaoManager and the Retrofit builder are fetched from the AppComponent
 * through small adapter providers only when asked for. inject() then fills the fragment's fields
 * through one members injector built from all of these providers.
 */
package com.dorrelix.mine.function.home;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.retrofit.MineNetModule;
import com.dorrelix.mine.retrofit.MineNetModule_ProvidesMineNetApiFactory;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerMineComponent implements MineComponent {
    /**
     * Supplies the MineContract.View held by the presenter module; it feeds the presenter factory
     * below.
     */
    private Provider<MineContract.View> providesHomeViewProvider;

    private MembersInjector<MinePresenter> minePresenterMembersInjector;

    private Provider<MinePresenter> minePresenterProvider;

    private Provider<DataCache> getDataCacheProvider;

    private Provider<Picasso> getPicassoProvider;

    private Provider<GreenDaoManager> getGreenDaoManagerProvider;

    private Provider<Retrofit.Builder> provideRetrofitProvider;

    private Provider<MineNetApi> providesMineNetApiProvider;

    private MembersInjector<MineFragment> mineFragmentMembersInjector;

    private DaggerMineComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider must be assigned before it is handed to a later factory, so the presenter
     * chain comes first, then the app-level adapters, then the network API provider that needs the
     * Retrofit builder provider, and last the fragment injector that takes all of them. Moving an
     * assignment above any of its inputs would pass a null provider.
     */
    private void initialize(final Builder builder) {

        this.minePresenterMembersInjector = MinePresenter_MembersInjector.create();

        this.providesHomeViewProvider =
                MinePresenterModule_ProvidesHomeViewFactory.create(builder.minePresenterModule);

        // The presenter is built from the view taken from the module and a MineModel from
        // MineModel_Factory, and then its own members are injected.
        this.minePresenterProvider =
                MinePresenter_Factory.create(
                        minePresenterMembersInjector,
                        providesHomeViewProvider,
                        MineModel_Factory.create());

        // These adapters keep a reference to the AppComponent and call it only when get() runs, so
        // nothing is fetched from it while the component is being built.
        this.getDataCacheProvider = new DataCacheProvider(builder.appComponent);

        this.getPicassoProvider = new PicassoProvider(builder.appComponent);

        this.getGreenDaoManagerProvider = new GreenDaoManagerProvider(builder.appComponent);

        this.provideRetrofitProvider = new RetrofitBuilderProvider(builder.appComponent);

        this.providesMineNetApiProvider =
                MineNetModule_ProvidesMineNetApiFactory.create(
                        builder.mineNetModule, provideRetrofitProvider);

        // The arguments must follow the order the fragment injector expects: presenter, data
        // cache, Picasso, GreenDao manager, network API.
        this.mineFragmentMembersInjector =
                MineFragment_MembersInjector.create(
                        minePresenterProvider,
                        getDataCacheProvider,
                        getPicassoProvider,
                        getGreenDaoManagerProvider,
                        providesMineNetApiProvider);
    }

    @Override
    public void inject(MineFragment fragment) {
        mineFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private MinePresenterModule minePresenterModule;
        private MineNetModule mineNetModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException when the presenter module or the AppComponent is unset. A
         * missing MineNetModule is replaced with a default instance, so callers such as
         * MineFragment can skip that setter.
         */
        public MineComponent build() {
            if (minePresenterModule == null) {
                throw new IllegalStateException(MinePresenterModule.class.getCanonicalName() + " must be set");
            }
            if (mineNetModule == null) {
                this.mineNetModule = new MineNetModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMineComponent(this);
        }

        /**
         * Each setter rejects null at once through checkNotNull. A module is therefore reported as
         * missing by build() only when its setter was never called.
         */
        public Builder minePresenterModule(MinePresenterModule minePresenterModule) {
            this.minePresenterModule = Preconditions.checkNotNull(minePresenterModule);
            return this;
        }

        public Builder mineNetModule(MineNetModule mineNetModule) {
            this.mineNetModule = Preconditions.checkNotNull(mineNetModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Each adapter wraps one AppComponent getter and throws a NullPointerException with the
     * message below if that getter returns null, because the dependency is not declared nullable.
     */
    private static class DataCacheProvider implements Provider<DataCache> {
        private final AppComponent appComponent;

        DataCacheProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public DataCache get() {
            return Preconditions.checkNotNull(
                    appComponent.getDataCache(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class PicassoProvider implements Provider<Picasso> {
        private final AppComponent appComponent;

        PicassoProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Picasso get() {
            return Preconditions.checkNotNull(
                    appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GreenDaoManagerProvider implements Provider<GreenDaoManager> {
        private final AppComponent appComponent;

        GreenDaoManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public GreenDaoManager get() {
            return Preconditions.checkNotNull(
                    appComponent.getGreenDaoManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RetrofitBuilderProvider implements Provider<Retrofit.Builder> {
        private final AppComponent appComponent;

        RetrofitBuilderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Retrofit.Builder get() {
            return Preconditions.checkNotNull(
                    appComponent.provideRetrofit(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
