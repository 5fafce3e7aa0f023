/*
 * Defines the view and presenter of the add-device scan screen. The view shows progress and an
 * input dialog for typing an IMEI, restarts scanning, and closes or moves on. The presenter takes
 * scan results or typed IMEIs and can restart or cancel a scan.
 */
package com.midezo.adddevice.activity.qr_code;

import android.content.Context;
import android.graphics.Bitmap;

import com.midezo.adddevice.base.mvp.IBasePresenter;
import com.midezo.adddevice.base.mvp.IBaseView;

/**
 * 扫码 / 输入 IMEI 添加设备
 */
public interface QrCodeContract {

    interface IView extends IBaseView {
        void showProgress();

        void hideProgress();

        void showInputDialog();

        /**
         * 重新开始扫描
         */
        void reScan();

        /**
         * 只取 IMEI 时，把扫到的 IMEI 交回调用方
         */
        void getImeiSuccess(String imei);

        void CloseActivity();

        void JumpRelationShip();
    }

    interface IPresenter extends IBasePresenter {
        void setType(int type, Context context);

        void reScan();

        void cancel();

        /**
         * Takes the text the user typed in the input dialog.
         */
        void handleInputImei(String data);

        boolean isDeviceExist();

        /**
         * Takes the decoded text together with its bitmap.
         */
        void onAnalyzeSuccess(Bitmap mBitmap, String result, boolean ispic);
    }
}
