/*
 * Splash-screen presenter that fetches the user's devices and the ad configuration with the cached
 * user's credentials. The device request replaces the local device table with the server's lists,
 * records an ad-rate flag in shared preferences, and reports success or failure to the view. The
 * ad-config request writes flags and a JSON copy of the response to preferences and does not call
 * the view. After construction, dependency injection calls setupListener so that the view holds
 * this presenter.
 */
package com.branolin.watch.activities.splash;

import android.util.Log;

import com.dorrelix.mine.rxfamily.RxHelper;
import com.dorrelix.mine.rxfamily.RxSubscriber;
import com.google.gson.Gson;
import com.midezo.adddevice.rxretrofit.ResponseSubscriber;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.bean.AdConfigResponse;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.SpHelper;
import com.branolin.watch.base.HomeBasePresent;
import com.branolin.watch.bean.DeviceResponse;
import com.branolin.watch.net.HomeNetApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SplashPresenter extends HomeBasePresent<SplashContract.View, ActivityEvent> implements SplashContract.Presenter {

    /**
     * 当前登录用户信息
     */
    private UserInfo userInfo;

    /**
     * greenDAO sessions for the device and user tables that the device request rewrites.
     */
    private GreenDaoManager greenDaoManager;
    /**
     * Taken from the application context in the constructor rather than from the injected module
     * value. Holds the update_ad_config, open_ad and ad_config entries.
     */
    private SpHelper mSpHelper;

    @Inject
    public SplashPresenter(SplashContract.View view, LifecycleProvider<ActivityEvent> lifecycleProvider, HomeNetApi api,
                           DataCache dataCache, GreenDaoManager greenDaoManager) {
        super(view, lifecycleProvider,api,dataCache);
        // The user is read once at construction. Both requests take the openid and access token
        // from this snapshot, so a user must be cached before the presenter is built.
        userInfo = dataCache.getUser();
        this.greenDaoManager = greenDaoManager;
        mSpHelper = SpHelper.init(MyApplication.getContext());
    }

    /**
     * Called by the members injector right after the constructor. It registers this presenter with
     * its view.
     */
    @Inject
    void setupListener() {
        view.setPresenter(this);
    }

    @Override
    public void getChatGroupMembers() {
        // bindToLifecycle ends the subscription with the activity's lifecycle, so callbacks stop
        // once the activity goes away.
        api.getDevices(userInfo.getOpenid(), userInfo.getOpenid(), userInfo.getAccesstoken())
                .compose(lifecycleProvider.bindToLifecycle())
                .compose(RxHelper.io_main())
                .subscribe(new RxSubscriber<DeviceResponse>() {
                               @Override
                               public void onNormal(DeviceResponse deviceResponse) {
                                   // Only code 0 counts as success. Any other code that reaches
                                   // onNormal reports failure and leaves the stored devices
                                   // untouched.
                                   if (deviceResponse != null && deviceResponse.getCode() == 0) {
                                       // All device rows are deleted before the insert, so devices
                                       // missing from the new response do not remain. The owned
                                       // and chat-group lists then make up the whole table.
                                       greenDaoManager.getSession().getDeviceInfoDao().deleteAll();
                                       if (deviceResponse.getOwnedDevices() != null){
                                           greenDaoManager.getSession().getDeviceInfoDao().insertOrReplaceInTx(deviceResponse.getOwnedDevices());
                                       }
                                       // insertOrReplace writes by key, so a device that appears
                                       // in both lists ends up with its chat-group entry, which is
                                       // written last.
                                       greenDaoManager.getSession().getDeviceInfoDao().insertOrReplaceInTx(deviceResponse.getChatGroupDevices());
                                       // An ad rate of 2 stores true. Any other value, for example
                                       // 0 or 1, stores false, so the flag is rewritten on every
                                       // successful response.
                                       if (deviceResponse.getAdRate() == 2){
                                           mSpHelper.putBoolean("update_ad_config",true);
                                       }else {
                                           mSpHelper.putBoolean("update_ad_config",false);
                                       }
                                       // Success is reported only after the device table and the
                                       // flag have been written, so the view can read them at
                                       // once.
                                       view.getSuccess();
                                       Log.d("retrofit", "查询关联设备成功：=====>" + deviceResponse.getMsg() + System.currentTimeMillis());
                                   } else {
                                       view.getFail();
                                       Log.d("retrofit", "查询关联设备失败：=====>" + deviceResponse.getMsg() + System.currentTimeMillis());
                                   }
                               }

                               @Override
                               public void onAbnormal(DeviceResponse deviceResponse) {
                                   // The base handling runs first. Then, for code 2003 only, both
                                   // the stored user rows and device rows are cleared before the
                                   // view is told of the failure.
                                   super.onAbnormal(deviceResponse);
                                   Log.d("retrofit", "查询关联设备失败：=====>" + deviceResponse.getMsg() + System.currentTimeMillis());
                                   if (deviceResponse.getCode() == 2003) {
                                       greenDaoManager.getSession().getUserInfoDao().deleteAll();
                                       greenDaoManager.getSession().getDeviceInfoDao().deleteAll();
                                   }
                                   view.getFail();
                               }

                               @Override
                               public void onError(Throwable e) {
                                   Log.d("retrofit", "查询关联设备错误：=====>" + e.getClass().getSimpleName() + System.currentTimeMillis());
                                   // A transport or parsing error still reports success to the
                                   // view. In that case the stored device rows and the
                                   // update_ad_config flag are not changed.
                                   super.onError(e);
                                   view.getSuccess();
                               }
                           }
                );
    }

    @Override
    public void getAdConfig() {
        // Unlike the device request, this one is not bound to the activity lifecycle and never
        // calls the view. Its only effect is writing preferences.
        api.getAdConfig(userInfo.getOpenid(), userInfo.getAccesstoken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<AdConfigResponse>(){

                    @Override
                    public void onSuccess(AdConfigResponse response) {
                        Log.i("checkDeviceCount", "onSuccess:" +response.toString());
                        if (response != null){
                            // isOpen equal to 1 stores true under open_ad. Any other value, such
                            // as 0, stores false.
                            if (response.getIsOpen() == 1){
                                mSpHelper.putBoolean("open_ad",true);
                            }else {
                                mSpHelper.putBoolean("open_ad",false);
                            }
                            // The whole response is saved as Gson JSON, replacing any earlier
                            // ad_config string.
                            mSpHelper.putString("ad_config", new Gson().toJson(response));
                        }
                    }

                    @Override
                    public void onFailure(AdConfigResponse response) {
                        // Failure and error only log, so the open_ad and ad_config values from an
                        // earlier success stay in preferences.
                        Log.i("checkDeviceCount", "onFailure:" +response.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("checkDeviceCount", "onError:" +e.getMessage());
                        e.printStackTrace();
                    }
                });
    }
}
