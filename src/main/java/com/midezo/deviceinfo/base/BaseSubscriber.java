/*
 * Terminal subscriber for server requests: onNext sends a response with code 0 to the subclass's
 * onSuccess, and anything else, null included, to onFail, which toasts the server message. Stream
 * errors go to onError, which maps network exception types and BaseException (raised by
 * BaseConsumer and BaseFunction) to toasts and only logs other errors. Both toast paths move to
 * the UI thread before showing anything.
 */
package com.midezo.deviceinfo.base;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.midezo.deviceinfo.utils.LogUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.managers.AppManager;

import io.reactivex.subscribers.DisposableSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public abstract class BaseSubscriber<T extends BaseResponse> extends DisposableSubscriber<T> {
    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {


        if (e instanceof UnknownHostException) {
            showToast("请打开网络");
        } else if (e instanceof SocketTimeoutException) {
            showToast("请求超时，请稍后再试");
        } else if (e instanceof ConnectException) {
            showToast("连接失败");
        } else if (e instanceof HttpException) {
            showToast("请求异常");
        } else if (e instanceof BaseException) {
            showToast(e.getMessage());
        } else {
            // Errors that match none of the types above are only logged, so the user sees nothing
            // for them.
            LogUtils.e("其他错误 : " + e.getMessage());
        }

        e.printStackTrace();
    }

    private void showToast(final String msg) {
        // Uses the last activity registered in AppManager to reach its UI thread, since onError is
        // not guaranteed to run there.
        AppManager.getLastActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShortToast(msg);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onNext(T response) {
        if (response != null && response.getCode() == 0) {
            onSuccess(response);
        } else {
            onFail(response);
        }
    }

    public void onFail(T response) {
        if (response == null) {
            toast("服务器访问失败");
        } else {
            String msg = response.getMsg();
            // A missing message falls back to a fixed text plus the code, so code 3 yields that
            // text ending in 3.
            if (msg == null) {
                msg = "未知错误" + response.getCode();
            }
            toast(msg);
        }
    }

    private void toast(final String str) {
        // The toast is posted to the main Looper, because a toast needs a Looper on the
        // calling thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    com.lk.baselibrary.utils.ToastUtil.toastLimit(str);
                } catch (Exception e) {
                    Log.e("error", e.toString());
                }
            }
        });
    }

    public abstract void onSuccess(T t);

}
