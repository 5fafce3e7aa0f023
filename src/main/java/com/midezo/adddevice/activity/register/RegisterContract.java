/*
 * Pairs the registration screen with its presenter. The screen calls registAccounts with the form
 * values, and the outcome comes back through registSuccess or registFailure.
 */
package com.midezo.adddevice.activity.register;

import android.content.Context;

import com.midezo.adddevice.base.mvp.IBasePresenter;
import com.midezo.adddevice.base.mvp.IBaseView;

/**
 * 注册账号
 */
public interface RegisterContract {

    interface IView extends IBaseView {
        void registSuccess();

        void registFailure();
    }

    interface IPresenter extends IBasePresenter {
        void registAccounts(Context context, String id, String name, String phone, String password, String country);
    }
}
