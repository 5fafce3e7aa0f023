/*
 * Drives the new home screen. Most request methods read the current user's openid and access token
 * from DataCache, and for location also the device's imei. They call HomeNetApi asynchronously and
 * report the outcome to the view through ResponseSubscriber callbacks. Successful location, user
 * info and phone binding responses are also written to the local greenDAO tables, so the stored
 * device and user follow the server. call asks for CALL_PHONE through RxPermissions before
 * dialling, and getDeviceList reads stored devices synchronously.
 */
package com.branolin.watch.fragments.new_homefragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dorrelix.mine.rxfamily.RxHelper;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.UserInfoResponse;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.DeviceMsgResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.dao.gen.UserInfoDao;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.NetWorkUtil;
import com.lk.baselibrary.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.branolin.watch.R;
import com.branolin.watch.base.HomeBasePresent;
import com.branolin.watch.bean.SlideShowResponse;
import com.branolin.watch.fragments.new_homefragment.TxNewHomeFragContract.TxNewFragPresenter;
import com.branolin.watch.fragments.new_homefragment.TxNewHomeFragContract.TxNewFragView;
import com.branolin.watch.net.HomeNetApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.List;

import javax.inject.Inject;

public class TxNewHomeFragPresenter extends HomeBasePresent<TxNewFragView, FragmentEvent> implements TxNewFragPresenter {
    /**
     * The same view passed to HomeBasePresent; every callback in this class reports through this
     * field.
     */
    private TxNewFragView view;
    /**
     * Not set by the constructor; filled from GreenDaoManager.getInstance() on the first location
     * response that finds a cached device.
     */
    private GreenDaoManager greenDaoManager;
    private HomeNetApi homeNetApi;
    private DataCache dataCache;
    /**
     * Session fetched once at construction; setUserData loads and saves user rows through it.
     */
    private DaoSession mDaoSession;
    /**
     * User DAO fetched once from getSession at construction; bindPhone saves the updated user
     * through it.
     */
    private UserInfoDao userInfoDao;

    /**
     * Passes the view, lifecycle provider, api and data cache to HomeBasePresent while keeping its
     * own references to them. Both database handles are taken from mAppSession here.
     */
    @Inject
    public TxNewHomeFragPresenter(TxNewFragView view, LifecycleProvider<FragmentEvent> lifecycleProvider, HomeNetApi api, DataCache dataCache, GreenDaoManager mAppSession) {
        super(view,lifecycleProvider,api,dataCache);
        this.view = view;
        this.homeNetApi = api;
        this.dataCache = dataCache;
        this.mDaoSession = mAppSession.getSession();
        userInfoDao = mAppSession.getSession().getUserInfoDao();
    }


    /**
     * Asks the server for the current device's profile and last location, or reports no network
     * straight away when offline.
     */
    @SuppressLint("CheckResult")
    @Override
    public void requestLastLocation(final Context context) {
        // The connection check comes before any DataCache read, so an offline call never touches
        // the cached device or user.
        if(NetWorkUtil.isNetConnected(context)) {
            // Needs DataCache to hold both a device and a user; if either is null, this line
            // throws before any request is made.
            homeNetApi.queryDeviceMsg(dataCache.getDevice().getImei(),
                    dataCache.getUser().getOpenid(),
                    dataCache.getUser().getAccesstoken())
                    .subscribeOn(Schedulers.io())
                    .compose(RxHelper.<DeviceMsgResponse>io_main())
                    .subscribe(new ResponseSubscriber<DeviceMsgResponse>() {
                        @Override
                        public void onSuccess(DeviceMsgResponse response) {
                            // Profile fields from the response overwrite the cached device, which
                            // is saved to the device table and put back into DataCache. With no
                            // cached device this step is skipped, but the location result is still
                            // delivered.
                            DeviceInfo deviceInfo = dataCache.getDevice();
                            if (null != deviceInfo) {
                                deviceInfo.setSex(response.getSex());
                                deviceInfo.setPhone(response.getPhone());
                                deviceInfo.setName(response.getName());
                                deviceInfo.setAvator(response.getAvator());
                                if (null == greenDaoManager) {
                                    greenDaoManager = GreenDaoManager.getInstance();
                                }
                                // update rewrites the stored row with this device's key, using a
                                // new session from the singleton rather than mDaoSession.
                                greenDaoManager.getNewSession().getDeviceInfoDao().update(deviceInfo);
                                dataCache.setDevice(deviceInfo);
                            }
                            // A response without a last location still reaches the view, through
                            // setLastLocationFailed, so its profile data can be shown.
                            if (null != response.getLastLocation()) {
                                view.setLastLocationSuccess(response);
                            } else {
                                view.setLastLocationFailed(response);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A timeout is treated like being offline, and the base onError
                            // handler runs only for other errors.
                            if (e instanceof SocketTimeoutException) {
                                view.doNoNetWork();
                            } else {
                                view.setError();
                                super.onError(e);
                            }
                        }

                        // A server-side failure is left to the base subscriber; the view is not
                        // told.
                        @Override
                        public void onFailure(DeviceMsgResponse response) {
                            super.onFailure(response);
                        }
                    });
        }else{
            view.doNoNetWork();
        }

    }

    /**
     * Refreshes the stored user row keyed by openId with the profile from userInfoResponse and the
     * given token. If no row exists for openId, nothing is saved. A null wx_name is stored as an
     * empty string.
     */
    private void setUserData(UserInfoResponse userInfoResponse, String openId, String mToken) {
        UserInfo userInfo = mDaoSession.getUserInfoDao().load(openId);
        if (null != userInfo) {
            userInfo.setOpenid(openId);
            userInfo.setAccesstoken(mToken);
            userInfo.setName(userInfoResponse.getName());
            userInfo.setPhone(userInfoResponse.getPhone());
            userInfo.setAvator(userInfoResponse.getAvator());
            //微信名称
            userInfo.setWxName(userInfoResponse.getWx_name() == null ? "" : userInfoResponse.getWx_name());
            userInfo.setWxStatus(userInfoResponse.getWx_status());
            userInfo.setStatus(userInfoResponse.getStatus());
            userInfo.setAccountStatus(userInfo.getAccountStatus());
            mDaoSession.getUserInfoDao().insertOrReplace(userInfo);
        }
    }

    /**
     * Requests CALL_PHONE, then dials phone with ACTION_CALL if it is granted. A null or empty
     * phone shows the please_set_watchphone toast instead of dialling, and a refusal shows a toast
     * built from please_open_permission and call_permission.
     */
    @SuppressLint("CheckResult")
    @Override
    public void call(final Activity activity, final String phone) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            if (TextUtils.isEmpty(phone)) {
                                ToastUtil.toastShort(R.string.please_set_watchphone);
                            } else {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_CALL);
                                // The number is appended as given, so phone 123 gives the URI
                                // tel:123.
                                intent.setData(Uri.parse("tel:" + phone));
                                activity.startActivity(intent);
                            }
                        } else {
                            ToastUtil.toastShort(activity.getString(R.string.please_open_permission, activity.getString(R.string.call_permission)));
                        }
                    }
                });
    }

    /**
     * Binds phone to the account on the server, then stores it on the cached user and writes that
     * user to the database.
     */
    @Override
    public void bindPhone(final String phone) {
        homeNetApi.bindThreeLoginPhone(dataCache.getUser().getOpenid(),
                dataCache.getUser().getOpenid(), dataCache.getUser().getAccesstoken(), phone)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The cached user is changed before the database write, so it keeps the
                        // new phone even when the write below reports zero.
                        dataCache.getUser().setPhone(phone);
                        long rowId = userInfoDao.insertOrReplace(dataCache.getUser());
                        // insertOrReplace returns the row id; a zero id is reported as
                        // bindPhoneError even though the server call succeeded.
                        if (rowId != 0) {
                            view.bindPhoneSuccess();
                        } else {
                            view.bindPhoneError();
                        }
                    }

                    // A server-side failure reaches the view as bindPhoneError; transport errors
                    // go only to the base onError, which is not overridden here.
                    @Override
                    public void onFailure(BaseResponse response) {
                        super.onFailure(response);
                        view.bindPhoneError();
                    }
                });
    }

    /**
     * Loads the slideshow for the user. A null or empty slideshow list ends in getBannerFailed, as
     * a server failure does, so the view shows banners only when at least one entry comes back.
     */
    @Override
    public void requestBannerAds() {
        homeNetApi.requestBannerAds(dataCache.getUser().getOpenid(), dataCache.getUser().getAccesstoken())
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .compose(RxHelper.<SlideShowResponse>io_main())
                .subscribe(new ResponseSubscriber<SlideShowResponse>() {
                    @Override
                    public void onSuccess(SlideShowResponse response) {
                        if(response.getSlideshow()==null || response.getSlideshow().size()==0){
                            view.getBannerFailed();
                        } else {
                            view.showBannerAds(response);
                        }
                    }

                    @Override
                    public void onFailure(SlideShowResponse response) {
                        super.onFailure(response);
                        view.getBannerFailed();
                    }
                });
    }

    /**
     * Fetches the profile and writes it to the stored user, using the openid and token currently
     * in DataCache. Errors and failures are left to the base subscriber.
     */
    @Override
    public void requestUserInfo() {
        homeNetApi.getUserInfo(dataCache.getUser().getOpenid(), dataCache.getUser().getAccesstoken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<UserInfoResponse>() {
                    @Override
                    public void onSuccess(UserInfoResponse userInfoResponse) {
                        setUserData(userInfoResponse, dataCache.getUser().getOpenid(), dataCache.getUser().getAccesstoken());
                        // Runs even when setUserData found no stored row and saved nothing.
                        view.refreshNotifyStatus();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onFailure(UserInfoResponse response) {
                        super.onFailure(response);
                    }
                });
    }

    /**
     * Reads every stored device synchronously on the calling thread through the GreenDaoManager
     * singleton rather than the constructor's mAppSession.
     */
    @Override
    public List<DeviceInfo> getDeviceList() {
        return GreenDaoManager.getInstance().getNewSession().getDeviceInfoDao().loadAll();
    }

    /**
     * Submits one click for bannerId. Every outcome is only logged, so the caller gets no result
     * and a failed submission is not retried.
     */
    @Override
    public void calcBannerClick(String bannerId) {
        homeNetApi.submitBannerCount(dataCache.getUser().getOpenid(), dataCache.getUser().getAccesstoken(), bannerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        LogUtil.d("bannerCount", "banner点击提交成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtil.d("bannerCount", "banner点击提交错误"+e.getMessage());
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        super.onFailure(response);
                        LogUtil.d("bannerCount", "banner点击提交失败"+response.getMsg());
                    }
                });
    }
}
