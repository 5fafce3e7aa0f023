package com.branolin.watch.fragments.homefragment;

import android.app.Activity;

import com.lk.chatlibrary.base.BaseView;

/**
 * Groups the older home page's view and presenter interfaces.
 */
public class HomeFrgContract {
    public interface View extends BaseView<HomeFrgPresenter> {
    }

    public interface Presenter {
        /**
         * 拨打手表电话
         */
        void call(Activity activity, String phone);
    }
}
