/*
 * Base subscriber that splits each BaseResponse by its code. Code 0 goes to the subclass's
 * onNormal. A null item or any other code goes to onAbnormal, which toasts a message and, for 401
 * or 402, restarts at ChooseLoginActivity. onError turns three network exception types into
 * toasts, and every toast is posted to the main thread.
 */
package com.lk.baselibrary.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.managers.AppManager;

import io.reactivex.subscribers.DisposableSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * 功能描述：对额外增加功能的封装
 */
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


    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Only these three exception types produce a toast; any other error is just printed.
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

    //返回正常分不同方式处理，异常将统一处理
    public abstract void onNormal(T t);

    //返回码分不同方式处理
    public void onAbnormal(T t) {
        String errorMsg = null;
        if (t == null) {
            toast("服务器访问失败");
        } else {
            // Codes 401 and 402 restart at the login screen and still go on to toast the message.
            if (t.getCode() == 402 || t.getCode() == 401) {
                reLogin();
            }
            errorMsg = t.getMsg();
            if (null == errorMsg) {
                // With no message the code is appended, so code 500 shows 未知错误500.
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
                try {
                    ToastUtil.toastLimit(str);
                } catch (Exception e) {
                    // A failure inside ToastUtil is logged here and does not propagate out of the
                    // posted Runnable.
                    LogUtil.e("error", e.toString());
                }
            }
        });
    }

    private void reLogin() {


        Intent intent = new Intent();
        intent.setClassName(MyApplication.getContext().getPackageName(), MyApplication.getContext().getPackageName() + ".wxapi.ChooseLoginActivity");
        // NEW_TASK with CLEAR_TASK makes the started activity the root of a fresh task, dropping
        // the old back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        //根据你的项目调整Activity
        Activity activity = AppManager.getLastActivity();

        // The last activity is popped from AppManager before finishAllActivity; only after that is
        // it used to start the login screen and finish itself.
        AppManager.pop(activity);
        AppManager.finishAllActivity();

        activity.startActivity(intent);
        activity.finish();
    }

}
