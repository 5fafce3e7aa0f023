/*
 * Minimal view contract for the address search page: it accepts a presenter of any type and shows
 * a toast from a string resource.
 */
package com.dorrelix.location.function.school_guardian.search;

import android.support.annotation.StringRes;

/**
 * 地址搜索页面的 View 约定
 */
public interface EditSearchContract {

    interface IBaseView {

        void setPresenter(Object presenter);

        void showToast(@StringRes int resId);
    }
}
