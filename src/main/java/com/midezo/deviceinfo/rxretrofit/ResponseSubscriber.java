/*
 * Base subscriber that sends each response to the subclass's onSuccess or to a default onFailure,
 * depending on ResponseUtil.IsNormal. On failure it shows the server message as a toast on the
 * last activity's UI thread, or a generic server-error string when the response is null. A code of
 * 402 sends the user back to the login screen with the task cleared.
 */
package com.midezo.deviceinfo.rxretrofit;

import android.app.Activity;
import android.content.Intent;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.BaseSubscriber;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.utils.ResponseUtil;
import com.lk.baselibrary.utils.ToastUtil;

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
        AppManager.getLastActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (response != null) {
                    ToastUtil.toastShort(response.getMsg());
                    // 402: login expired, log in again
                    if (response.getCode() == 402) {
                        reLogin();
                    }
                } else {
                    ToastUtil.toastShort(R.string.ser_error);
                }
            }
        });

    }

    private void reLogin() {
        Intent intent = new Intent();
        intent.setClassName(MyApplication.getContext().getPackageName(), MyApplication.getContext().getPackageName() + ".wxapi.ChooseLoginActivity");
        // NEW_TASK together with CLEAR_TASK makes the login screen the root of a fresh task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The last activity is popped from AppManager before finishAllActivity, then used to start
        // the login screen, and only after that finished.
        Activity activity = AppManager.getLastActivity();
        AppManager.pop(activity);
        AppManager.finishAllActivity();
        activity.startActivity(intent);
        activity.finish();

    }


}
