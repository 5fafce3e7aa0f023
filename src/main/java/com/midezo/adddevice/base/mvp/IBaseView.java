package com.midezo.adddevice.base.mvp;

import android.content.Intent;
import android.os.Parcelable;

/**
 * What every presenter may ask of its screen: toasts and page jumps.
 */
public interface IBaseView {

    void showShortToast(String msg);

    void showLongToast(String msg);

    void jump2activity(Intent intent);

    void jump2activityWithData(String key, Parcelable data, Class activity);

    void jump2activity(Class activity);
}
