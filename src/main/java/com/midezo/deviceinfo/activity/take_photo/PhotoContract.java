/*
 * Pairs the watch photo screen's view with a presenter that loads photos by date, page and IMEI,
 * sends a take-photo command, and deletes photos given a list of id strings.
 */
package com.midezo.deviceinfo.activity.take_photo;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.response.PhotoResponse;

import java.util.List;

/**
 * 手表拍照与相册
 */
public interface PhotoContract {

    interface IView extends IBaseView {
        void getPhotoSuccess(List<PhotoResponse.PhotoData> photoDatas);

        void deleteSuccess();

        void noNet();

        /**
         * 拍照指令已发送
         */
        void showTint();
    }

    interface IPresenter extends IBasePresenter {
        void getPhotos(String date, int page, String imei);

        void takePhoto();

        void delete(List<String> ids);
    }
}
