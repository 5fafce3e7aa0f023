/*
 * Contract for changing a watch's location mode; only success is reported back.
 */
package com.midezo.deviceinfo.activity.locationmode;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;

/**
 * 定位模式
 */
public interface LocationModeContract {

    interface IView extends IBaseView {
        /**
         * The mode is passed back as an int, the same type the presenter request takes.
         */
        void setLocationModeSuccess(int mode);
    }

    interface IPresenter extends IBasePresenter {
        void setLocationMode(int locationMode);
    }
}
