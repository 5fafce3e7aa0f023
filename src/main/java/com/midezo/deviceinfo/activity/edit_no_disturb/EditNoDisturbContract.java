/*
 * Pairs the view and presenter of the no-disturb editing screen: the view holds the record being
 * edited and its start, end and week strings.
 */
package com.midezo.deviceinfo.activity.edit_no_disturb;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.response.NoDisturbResponse;

import java.util.List;

/**
 * 添加 / 编辑免打扰时段
 */
public interface EditNoDisturbContract {

    interface IView extends IBaseView {
        NoDisturbResponse getNoDisturb();

        String getStartTime();

        String getEndedTime();

        String getWeek();

        void setStartTime(String startTime);

        void setEndedTime(String endedTime);

        void setWeek(String week);

        /**
         * Rows arrive as key-value beans, each one shown as a name and its value.
         */
        void setNoDisturbInfoList(List<EditNoDisturbBean> infoList);

        void saveNoDisturbInfo();
    }

    interface IPresenter extends IBasePresenter {
        /**
         * The presenter's only action; it takes no arguments, so its inputs can come only from the
         * view's getters.
         */
        void saveNoDisturbInfo();
    }
}
