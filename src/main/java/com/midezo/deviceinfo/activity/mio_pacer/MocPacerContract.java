/*
 * Contract for fetching step data and setting a step target.
 */
package com.midezo.deviceinfo.activity.mio_pacer;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.bean.MicPacerResponse;

/**
 * 计步
 */
public interface MocPacerContract {

    interface IView extends IBaseView {
        void viewGetSetpSuccess(MicPacerResponse stepResponse);

        /**
         * Failure also carries a response object, so the view can read server details on error.
         */
        void viewGetSetpFailed(MicPacerResponse setpResponse);

        void viewSetSuccessTragetCount(String data);

        void showTragetMocCountDialog();
    }

    interface IPresenter extends IBasePresenter {
        /**
         * The openId, token, date and IMEI travel as arguments on each call rather than being read
         * from the view.
         */
        void queryExecuteMicCount(String openId, String accesstoken, String date, String imei);

        /**
         * The target is an int here, but the success callback returns it as a String.
         */
        void setTragetMicCount(int count, String openId, String accesstoken, String imei);
    }
}
