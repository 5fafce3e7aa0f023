package com.midezo.deviceinfo.base.mvp;

import android.content.Intent;
import android.os.Parcelable;

/**
 * What every presenter may ask of its screen: toasts, a loading dialog, page jumps and closing.
 */
public interface IBaseView {

    void showShortToast(String msg);

    void showLongToast(String msg);

    void jump2activity(Intent intent);

    void jump2activityWithData(String key, Parcelable data, Class activity);

    void jump2activity(Class activity);

    void finishSelf();

    /**
     * Shows the loading dialog with the given string resource.
     */
    void showLoading(int strId);

    void dismissLoadingDialog();
}
