/*
 * Splits the no-disturb list screen into view and presenter. Each int adapterPosition names the
 * same row in both, and the presenter answers user actions through the view's callbacks.
 */
package com.midezo.deviceinfo.activity.no_disturb;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.response.NoDisturbResponse;

import java.util.List;

/**
 * 免打扰时段列表
 */
public interface NoDisturbContract {

    interface IView extends IBaseView {
        void setDataList(List<NoDisturbResponse> noDisturbs);

        void showEmptyPager();

        void hideEmptyPager();

        void deleteNoDisturb(int adapterPosition);

        void updateStatus(int adapterPosition);
    }

    interface IPresenter extends IBasePresenter {
        /**
         * Returns the entry at that row of the presenter's current list.
         */
        NoDisturbResponse getNoDisturb(int adapterPosition);

        void deleteNoDisturb(int adapterPosition);

        void setNoDisturbStatus(int adapterPosition, boolean open);
    }
}
