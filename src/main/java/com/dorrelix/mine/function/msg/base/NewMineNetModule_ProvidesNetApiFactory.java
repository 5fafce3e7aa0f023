/*
 * Builds the MineNetApi by handing a Retrofit.Builder from builderProvider to
 * NewMineNetModule.providesNetApi. The constructor and create only store the two inputs. Each
 * get() pulls a builder from the provider, calls the module, and rejects a null result.
 */
package com.dorrelix.mine.function.msg.base;

import com.dorrelix.mine.retrofit.MineNetApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NewMineNetModule_ProvidesNetApiFactory implements Factory<MineNetApi> {
    private final NewMineNetModule module;
    private final Provider<Retrofit.Builder> builderProvider;

    public NewMineNetModule_ProvidesNetApiFactory(NewMineNetModule module, Provider<Retrofit.Builder> builderProvider) {
        assert module != null;

        this.module = module;
        assert builderProvider != null;

        this.builderProvider = builderProvider;
    }

    @Override
    public MineNetApi get() {
        // Nothing is cached here; DaggerFollowComponent wraps this factory in DoubleCheck to keep
        // one instance.
        return Preconditions.checkNotNull(this.module.providesNetApi(this.builderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MineNetApi> create(NewMineNetModule module, Provider<Retrofit.Builder> builderProvider) {
        return new NewMineNetModule_ProvidesNetApiFactory(module, builderProvider);
    }

    /**
     * Static helper for injection sites of {@link NewMineNetModule#providesNetApi}.
     */
    public static MineNetApi proxyProvidesNetApi(NewMineNetModule instance, Retrofit.Builder builder) {
        // Unlike get(), this takes the builder directly and applies no null check.
        return instance.providesNetApi(builder);
    }
}
