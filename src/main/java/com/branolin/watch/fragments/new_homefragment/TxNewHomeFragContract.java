/*
 * Pairs the presenter operations for the new home screen with the view callbacks they report to.
 * The presenter requests banners, user info, the device's last location, phone binding and calls.
 * The view receives success, failure and no-network results for them.
 */
package com.branolin.watch.fragments.new_homefragment;

import android.app.Activity;
import android.content.Context;

import com.dorrelix.mine.base.BaseView;
import com.lk.baselibrary.bean.DeviceMsgResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.branolin.watch.bean.SlideShowResponse;

import java.util.List;

public interface TxNewHomeFragContract {

    interface TxNewFragPresenter {
        void requestBannerAds();
        void requestUserInfo();
        List<DeviceInfo> getDeviceList();

        void requestLastLocation(Context context);

        void call(Activity activity, String phone);

        void bindPhone(String phoneNum);

        /**
         * Reports one click on the banner with the given id.
         */
        void calcBannerClick(String mCurrAdId);
    }

    /**
     * The type parameter is the concrete TxNewHomeFragPresenter class, not the TxNewFragPresenter
     * interface above.
     */
    interface TxNewFragView extends BaseView<TxNewHomeFragPresenter> {
        void setLastLocationSuccess(DeviceMsgResponse response);

        void setLastLocationFailed(DeviceMsgResponse response);

        void showBannerAds(SlideShowResponse slideShowResponse);

        void getBannerFailed();

        void setError();

        void doNoNetWork();

        void bindPhoneSuccess();

        void bindPhoneError();

        void refreshNotifyStatus();

        int setLocationTypeIcon(String locationType);

        void uiCall();

        void showSetPhone();
    }
}
