/*
 * Base Flowable subscriber for requests returning BaseResponse subclasses. Each onNext item that
 * is non-null with code 0 goes to the subclass's onNormal, and any other item goes to onAbnormal.
 * onError turns unknown host, socket timeout, connection and HTTP errors into toasts and only
 * prints other throwables, while onComplete just logs. onAbnormal shows the server's message or a
 * fallback text with the code, and codes 401 and 402 first restart the app at the login screen.
 */
package com.dorrelix.location.rxfamily;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.dorrelix.location.R;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.utils.ToastUtil;

import io.reactivex.subscribers.DisposableSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

//处理非成功请求分离到不同方法中处理
public abstract class RxSubscriber<T extends BaseResponse> extends DisposableSubscriber<T> {
    protected static final String TAG = "RxSubscriber";

    public abstract void onNormal(T response);

    @Override
    public void onNext(T response) {
        if(response!=null&&response.getCode()==0) {
            onNormal(response);
        }else {
            onAbnormal(response);
        }
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        if (t instanceof UnknownHostException) {
            ToastUtil.toastLimit(MyApplication.getContext(), R.string.module_location_unknown_host);
        } else if (t instanceof SocketTimeoutException) {
            ToastUtil.toastLimit(MyApplication.getContext(), R.string.module_location_socket_timeout);
        } else if (t instanceof ConnectException) {
            ToastUtil.toastLimit(MyApplication.getContext(), R.string.module_location_connect_error);
        } else if (t instanceof HttpException) {
            ToastUtil.toastLimit(MyApplication.getContext(), R.string.ser_error);
        }
    }

    @Override
    public void onComplete() {
        Log.i("LocationNetApi", "操作完成");
    }

    public void onAbnormal(T response){
        if(response== null){
            ToastUtil.toastLimit(MyApplication.getContext(), R.string.ser_error);
        }else{
            if(response.getCode()==402 || response.getCode()==401){
                // The toast below still runs after reLogin, using the application context rather
                // than the finished activity.
                reLogin();
            }
            String errorMsg= response.getMsg();
            // When the server sends no message, the text is the fixed prefix followed by the code,
            // for example 500.
            ToastUtil.toastLimit(MyApplication.getContext(), errorMsg!=null? errorMsg:"未知错误，代码："+response.getCode());
        }
    }

    private void reLogin(){
        Intent intent = new Intent();
        // The login activity class is named by string under the app package's wxapi subpackage, so
        // it must stay at that path for this intent to resolve.
        intent.setClassName(MyApplication.getContext().getPackageName(), MyApplication.getContext().getPackageName() + ".wxapi.ChooseLoginActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Removing the last activity from AppManager first keeps it alive through
        // finishAllActivity, so it can still start the login intent and then finish itself;
        // NEW_TASK with CLEAR_TASK makes login the root of a fresh task.
        Activity lastActivity = AppManager.getLastActivity(); //先获取
        AppManager.pop(lastActivity); //销毁当前
        AppManager.finishAllActivity(); //销毁之前
        lastActivity.startActivity(intent); //重启最后一个
        lastActivity.finish();
    }
}
