/*
 * Supplies a MsgRxHelper for FragmentEvent lifecycles by calling NewMineNetModule.provideRxUtils
 * and rejecting a null result.
 */
package com.dorrelix.mine.function.msg.base;

import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewMineNetModule_ProvideRxUtilsFactory implements Factory<MsgRxHelper<FragmentEvent>> {
    private final NewMineNetModule module;

    public NewMineNetModule_ProvideRxUtilsFactory(NewMineNetModule module) {
        // The assert runs only when Java assertions are enabled; otherwise a null module fails
        // later, in get().
        assert module != null;
        this.module = module;
    }

    @Override
    public MsgRxHelper<FragmentEvent> get() {
        // Throws NullPointerException with this message if the module method returns null.
        return Preconditions.checkNotNull(this.module.provideRxUtils(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MsgRxHelper<FragmentEvent>> create(NewMineNetModule module) {
        return new NewMineNetModule_ProvideRxUtilsFactory(module);
    }
}
