/*
 * Contract for loading the step ranking board; success and failure both hand the view a response
 * object.
 */
package com.midezo.deviceinfo.activity.moc_pacerborad;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.bean.MobBordResponse;

/**
 * 步数排行榜
 */
public interface MocBoradContract {

    interface IView extends IBaseView {
        void showResponseMocBorad(MobBordResponse mobBordResponse);

        void showFailMob(MobBordResponse mobBordResponse);
    }

    interface IPrestener extends IBasePresenter {
        /**
         * Week and month numbers are sent together with queryType and time on every call; the
         * credentials are passed in as arguments.
         */
        void queryMocBoradData(String imei, String openId, String token, String queryType, String time, int week, int month);
    }
}
