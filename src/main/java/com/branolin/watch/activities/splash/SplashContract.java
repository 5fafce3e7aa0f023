/*
 * Declares what the splash screen's view and presenter must offer: the view gets a success or
 * failure callback, and the presenter starts the device and ad-config requests.
 */
package com.branolin.watch.activities.splash;

import android.content.Context;

import com.lk.chatlibrary.base.BaseView;

public class SplashContract {
    public interface View extends BaseView<SplashPresenter> {
        Context getContext();
        void getSuccess();
        void getFail();
    }
    public interface Presenter {
        public void getChatGroupMembers();
        void getAdConfig();
    }
}
