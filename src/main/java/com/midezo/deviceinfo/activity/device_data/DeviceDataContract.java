/*
 * Splits the screen for a watch's picture, name and number into a view that holds the editable
 * values and a presenter that loads, changes and saves them. The presenter reads the name, phone,
 * Bitmap and Context from the view and pushes values back through setHead, setName and
 * setPhoneNumber. A new picture arrives as a Uri.
 */
package com.midezo.deviceinfo.activity.device_data;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;

/**
 * 修改手表头像、名称与号码
 */
public interface DeviceDataContract {

    interface IView extends IBaseView {
        Context getContext();

        String getExtraData();

        String getName();

        String getPhone();

        Bitmap getAvator();

        void setHead(Bitmap bitmap);

        void setName(String name);

        void setPhoneNumber(String number);

        void showIsSaveDialog();
    }

    interface IPresenter extends IBasePresenter {
        void setData();

        void setHead(Uri uri);

        void save();

        /**
         * Returns a boolean to the activity's back handling; the view offers showIsSaveDialog for
         * a save prompt.
         */
        boolean onBackPressed();
    }
}
