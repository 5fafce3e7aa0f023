/*
 * Broadcast receiver that reacts to connectivity changes by checking whether the signed-in user's
 * devices are still bound. On each connectivity broadcast it first calls the refresh listener.
 * Then, only when the app's main process is in the foreground and a network is available, it
 * builds a HomeNetApi client, requests the user's devices and notifies the connect listener. A
 * response code of 2000 deletes the cached device from the local database, and if no devices
 * remain it clears the stored account, posts a ResetEvent and opens the login choice screen. Both
 * listeners take effect only if set before a broadcast arrives.
 */
package com.branolin.watch.net;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;
import android.widget.Toast;

import com.dorrelix.mine.rxfamily.RxHelper;
import com.dorrelix.mine.rxfamily.RxSubscriber;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.mqtt.event.ResetEvent;
import com.lk.baselibrary.utils.SpHelper;
import com.branolin.watch.bean.DeviceResponse;
import com.branolin.watch.utils.NetworkAvailableUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetWorkStatusReceiver extends BroadcastReceiver {
    private Context mContext;
    protected HomeNetApi api;
    /**
     * Held for the receiver's lifetime, so every getDeviceInfo call reuses this same builder
     * instance.
     */
    private Retrofit.Builder builder = new Retrofit.Builder();
    private OnNetConnectListener onNetConnectListener;
    protected LifecycleProvider<DeviceResponse> lifecycleProvider;
    public void setOnNetConnectListener(OnNetConnectListener onNetConnectListener) {
        this.onNetConnectListener = onNetConnectListener;
    }
    private UserInfo userInfo;
    private Toast toast;
    private DaoSession mDaoSession;
    private DataCache mDataCache;
    private SpHelper sp;
    private  RefreshDeviceListener refreshDeviceListener;
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        mContext = context;
        // The context and preferences are reassigned on each broadcast because the request
        // callbacks later use them to remove the account and launch the login screen.
        sp = SpHelper.init(mContext);
        if(action.equals(ConnectivityManager.CONNECTIVITY_ACTION)){
            //网络状态发生变化的时候,调接口判断设备是否被移除
            if (refreshDeviceListener!=null){
                // Runs on every connectivity broadcast, whether the network came up or went down,
                // before the foreground check.
                refreshDeviceListener.refreshDevices();
            }
                Log.i("getChatGroupMembers","网络已恢复");
                // Both checks must pass, so a change while the app is in the background or without
                // a usable network triggers no request and no onNetConnect call.
                if (isAppForeground(context)&&NetworkAvailableUtil.isNetworkAvailable(context)) {
                    getDeviceInfo();
                    if (onNetConnectListener!=null){
                        onNetConnectListener.onNetConnect();
                    }
                    Log.i("getChatGroupMembers","网络已恢复");
                }
            }

        }
        /**
         * 根据用户id获取设备（重新进入登录）
         */
        public void getDeviceInfo() {
            // The user is read fresh from the cache on each call; with no stored user, nothing is
            // requested.
            mDataCache = new DataCache(new GreenDaoManager());
            mDaoSession = GreenDaoManager.getInstance().getSession();
            userInfo = mDataCache.getUser();
            //获取设备信息
            if (userInfo != null) {
                api=builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .baseUrl(BaseUrl.getUrl())
                        .build()
                        .create(HomeNetApi.class);
                api.getDevices(userInfo.getOpenid(), userInfo.getOpenid(), userInfo.getAccesstoken())
                        .compose(RxHelper.io_main())

                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxSubscriber<DeviceResponse>() {
                            @Override
                            public void onNormal(DeviceResponse response) {
                                Log.i("getChatGroupMembers","onNormal:"+response.getOwnedDevices().toString());
                            }

                            @Override
                            public void onAbnormal(DeviceResponse response) {
                                super.onAbnormal(response);
                                Log.i("getChatGroupMembers","onAbnormal:"+response.getCode());
                                // Only code 2000 leads to cleanup; for other abnormal codes this
                                // handler only logs after the superclass runs.
                                if (response.getCode() == 2000) {
                                    //如果设备已被用户移除，则删除设备数据库该设备，并跳转到未绑定设备页面
                                    if (mDataCache.getDevice() != null) {
                                        // A cached device without an IMEI stays in the database,
                                        // but the empty-table check below still runs.
                                        if (mDataCache.getDevice().getImei() != null) {
                                            mDaoSession.delete(mDataCache.getDevice());
                                        }
                                    }
                                    /**
                                     * 查询数据库中是否还有其他设备
                                     */
                                    if (mDaoSession.getDeviceInfoDao().queryBuilder().list().isEmpty()) {

                                        //启动到登录选择页面
                                        sp.remove("account");
                                        EventBus.getDefault().post(new ResetEvent());
                                        Intent intent = new Intent();
                                        intent.setClassName(mContext.getPackageName(), mContext.getPackageName() + ".wxapi.ChooseLoginActivity");
                                        // NEW_TASK is needed because the context comes from a
                                        // broadcast receiver, not an activity; the target class is
                                        // resolved by name as the package name plus
                                        // .wxapi.ChooseLoginActivity.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                                        mContext.startActivity(intent);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);

                                // Failures are only logged, so no cached device data changes when
                                // the request fails.
                                Log.i("getChatGroupMembers","onError:"+e.getMessage());
                            }
                        });
            }
        }
    /**
     * 判断程序是否处于前台，或后台
     * @param context
     * @return
     */
    public static boolean isAppForeground(Context context) {
        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        // A null process list is treated as the app being in the background.
        if (runningAppProcesses == null) {
            return false;
        }
        for(ActivityManager.RunningAppProcessInfo process : runningAppProcesses){
            // Only the process named exactly like the package counts, so a secondary app process
            // in the foreground does not make this return true.
            if (process.processName.equals(context.getPackageName()) && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
    public void setRefreshDeviceListener(RefreshDeviceListener refreshDeviceListener) {
        this.refreshDeviceListener = refreshDeviceListener;
    }

    /**
     * 监听网络变化的时候是否请求了接口
     */
    public interface RefreshDeviceListener {

        /**
         * Called on every connectivity broadcast NetWorkStatusReceiver receives, before any
         * network or foreground check.
         */
        void refreshDevices();

    }
}
