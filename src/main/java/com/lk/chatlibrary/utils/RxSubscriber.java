/*
 * Base subscriber for server responses that sorts each BaseResponse by its code: code 0 goes to
 * the subclass's onNormal, any other code or a null item goes to onAbnormal. Network and business
 * errors end in toasts posted to the main thread, and codes 401 and 402 also clear the activity
 * stack and open a login screen.
 */
package com.lk.chatlibrary.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.ToastUtil;

import io.reactivex.subscribers.DisposableSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public abstract class RxSubscriber<T extends BaseResponse> extends DisposableSubscriber<T> {
    protected static final String TAG = "RxSubscriber";

    @Override
    public void onNext(T t) {
        // A null response is routed to onAbnormal, which reports it as a server failure instead of
        // reading its code.
        if (t != null && t.getCode() == 0) {
            onNormal(t);
        } else {
            onAbnormal(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Only unknown host, timeout and connection failures get a toast; any other Throwable is
        // just printed.
        if (e instanceof UnknownHostException) {
            toast("请检查您的网络设置");
        } else if (e instanceof SocketTimeoutException) {
            toast("连接超时");
        } else if (e instanceof ConnectException) {
            toast("连接出错");
        }
    }

    @Override
    public void onComplete() {
        LogUtil.i("aaa", "RxSubscriber: complete");
    }

    public abstract void onNormal(T t);

    /**
     * 重写以实现异常情况的自定义处理 (如状态码非0)
     *
     * @param t 响应数据
     */
    public void onAbnormal(T t) {
        if (t == null) {//服务器类错误
            toast("服务器访问失败");
        } else {//服务器未能实现业务类错误
            // Re-login is started first and the error message is still toasted afterwards.
            if (t.getCode() == 402 || t.getCode() == 401) {
                reLogin();
            }
            String errorMsg = t.getMsg();
            if (errorMsg == null) {
                // With no message the code is appended, so code 500 shows as "未知错误500".
                errorMsg = "未知错误" + t.getCode();
            }
            toast(errorMsg);
        }
    }

    private void toast(final String str) {
        // The toast is posted to the main Looper, so it can be called from any subscriber thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A failure inside the toast call is logged here, so it does not propagate out of
                // the posted Runnable on the main thread.
                try {
                    ToastUtil.toastLimit(str);
                } catch (Exception e) {
                    LogUtil.e("error", e.toString());
                }
            }
        });
    }

    /**
     * Opens ChooseLoginActivity under the app's wxapi package by class name, with NEW_TASK and
     * CLEAR_TASK so it starts a fresh task with nothing behind it. The last tracked activity is
     * popped from AppManager before the rest are finished, then used to launch the intent and
     * finished last.
     */
    private void reLogin() {
        Intent intent = new Intent();
        intent.setClassName(MyApplication.getContext().getPackageName(), MyApplication.getContext().getPackageName() + ".wxapi.ChooseLoginActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Activity activity = AppManager.getLastActivity();
        //移除自己
        AppManager.pop(activity);
        //移除所有活动
        AppManager.finishAllActivity();
        activity.startActivity(intent);
        activity.finish();
    }
}
