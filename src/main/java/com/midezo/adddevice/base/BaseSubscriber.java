/*
 * Subscriber base that hands every item to onSuccess and turns each error into a short toast, with
 * the text chosen by exception type.
 */
package com.midezo.adddevice.base;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.midezo.adddevice.utils.LogUtils;
import com.midezo.adddevice.utils.ToastUtil;

import io.reactivex.subscribers.DisposableSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public abstract class BaseSubscriber<T> extends DisposableSubscriber<T> {
    /**
     * Nothing happens on completion; subclasses override this to react to the end of the stream.
     */
    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        // Checked in order; an error matching none of the network types, such as a BaseException
        // raised upstream, shows its own message and is also logged.
        if (e instanceof UnknownHostException) {
            // 没有网络
            ToastUtil.showShortToast("请打开网络");
        } else if (e instanceof SocketTimeoutException) {
            ToastUtil.showShortToast("请求超时，请稍后再试");
        } else if (e instanceof ConnectException) {
            ToastUtil.showShortToast("连接失败");
        } else if (e instanceof HttpException) {
            ToastUtil.showShortToast("请求异常");
        } else {
            ToastUtil.showShortToast( e.getMessage());
            LogUtils.e("其他错误 : " + e.getMessage());
        }
        e.printStackTrace();  // 在控制台，显示错误信息
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public abstract void onSuccess(T t);
}
