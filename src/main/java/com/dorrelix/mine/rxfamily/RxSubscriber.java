/*
 * Base subscriber for requests returning a BaseResponse: onNext sends code 0 to the subclass's
 * onNormal and anything else, null included, to onAbnormal, which toasts the server message and
 * sends 401 or 402 to the login screen. onError reports some network failures as toasts.
 */
package com.dorrelix.mine.rxfamily;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.utils.ToastUtil;

import io.reactivex.subscribers.DisposableSubscriber;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public abstract class RxSubscriber<T extends BaseResponse> extends DisposableSubscriber<T> {
    protected static final String TAG = "RxSubscriber";

    @Override
    public void onNext(T t) {
        if (t != null && t.getCode() == 0) {
            onNormal(t);
        } else {
            onAbnormal(t);
        }
    }

    public abstract void onNormal(T baseResponse);

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Only unknown-host and timeout failures produce a toast; every other error is just
        // printed.
        if (e instanceof UnknownHostException) {
            ToastUtil.toastShort("请检查您的网络设置");
        } else if (e instanceof SocketTimeoutException) {
            ToastUtil.toastShort("请求超时，请稍后再试");
        }
    }

    @Override
    public void onComplete() {
        Log.i(TAG, "操作完成");
    }

    public void onAbnormal(T baseResponse) {
        if (baseResponse == null) {
            ToastUtil.toastShort("服务器访问失败");
        } else {
            // After re-login starts, execution still falls through to the toast below, so the
            // message is shown as well.
            if (baseResponse.getCode() == 402 || baseResponse.getCode() == 401) {
                reLogin();
            }
            String errorMsg = baseResponse.getMsg();
            if (errorMsg == null) {
                // With no server message, the fallback text carries the code, e.g. code 500 gives
                // the fallback prefix followed by 500.
                errorMsg = "未知错误" + baseResponse.getCode();
            }
            ToastUtil.toastShort(errorMsg);
        }
    }

    private void reLogin() {
        // 跳转到登录页面
        Intent intent = new Intent();
        // The login activity is named by a string under the running package, so it is resolved at
        // run time.
        intent.setClassName(MyApplication.getContext().getPackageName(), MyApplication.getContext().getPackageName() + ".wxapi.ChooseLoginActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Nothing happens when AppManager has no last activity; otherwise that activity is popped
        // first, used to start the login screen, and then finished itself.
        Activity activity = AppManager.getLastActivity();
        if (activity != null) {
            AppManager.pop(activity);
            AppManager.finishAllActivity();
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
