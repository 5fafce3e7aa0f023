package com.midezo.adddevice.rxretrofit;

import android.app.Activity;
import android.content.Intent;

import com.midezo.adddevice.R;
import com.midezo.adddevice.base.BaseSubscriber;
import com.midezo.adddevice.utils.ToastUtil;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.utils.ResponseUtil;

/**
 * Splits server replies: normal ones go to onSuccess, the rest to onFailure, which shows the
 * server message and sends an expired login (code 402) back to the login chooser.
 */
public abstract class ResponseSubscriber<T extends BaseResponse> extends BaseSubscriber<T> {
    @Override
    public void onNext(final T response) {
        if (ResponseUtil.IsNormal(response)) {
            onSuccess(response);
        } else {
            onFailure(response);
        }
    }

    public abstract void onSuccess(T response);

    public void onFailure(final T response) {
        // Toasts and the activity switch run on the main thread of the last activity.
        AppManager.getLastActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (response != null) {
                    ToastUtil.showShortToast(response.getMsg());
                    // 402: 登录过期，重新登录
                    if (response.getCode() == 402) {
                        reLogin();
                    }
                } else {
                    ToastUtil.showShortToast(R.string.ser_error);
                }
            }
        });
    }

    private void reLogin() {
        Intent intent = new Intent();
        intent.setClassName(MyApplication.getContext().getPackageName(), MyApplication.getContext().getPackageName() + ".wxapi.ChooseLoginActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Activity activity = AppManager.getLastActivity();
        // Kept out of finishAllActivity so it can still start the login screen.
        AppManager.pop(activity);
        AppManager.finishAllActivity();
        activity.startActivity(intent);
        activity.finish();
    }
}
