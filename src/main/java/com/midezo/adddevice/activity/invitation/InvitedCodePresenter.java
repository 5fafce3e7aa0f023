/*
 * Binds a device to the signed-in user and, when the user has entered an invited code, also joins
 * that user to the device's group. onStart takes the device passed to the view into mDeviceInfo
 * and asks the server for its invited code. next() posts the auth code; on an IO thread the
 * reply's group id is copied onto the cached user and the device, both are saved through the DAO
 * session, and MQTT is re-initialised. Back on the main thread, joinHome joins the group, syncs
 * every related device into the database, and moves the view on. mDeviceInfo is shared by all of
 * these, so onStart must run before next().
 */
package com.midezo.adddevice.activity.invitation;

import android.content.Context;
import android.text.TextUtils;

import com.midezo.adddevice.activity.add_user.AddUserMsgActivity;
import com.midezo.adddevice.base.BaseConsumer;
import com.midezo.adddevice.base.BaseFunction;
import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.base.mvp.RxBasePresenter;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.midezo.adddevice.rxretrofit.ResponseSubscriber;
import com.midezo.adddevice.rxretrofit.response.DeviceResponse;
import com.midezo.adddevice.rxretrofit.response.GroupIdResponse;
import com.midezo.adddevice.rxretrofit.response.RelatedDeviceResponse;
import com.midezo.adddevice.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.ChatGroupDevicesInfo;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.OwnedDevicesInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.mqtt.MqttConfig;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class InvitedCodePresenter extends RxBasePresenter<InvitedCodeContract.IView, ActivityEvent> implements InvitedCodeContract.IPresenter {
    private DataCache mDataCache;
    private DaoSession mDaoSession;
    /**
     * Set from the view in onStart and then changed in place; every request reads its vendor,
     * IMEI, name or phone, so it has to be set before any request is sent.
     */
    private DeviceInfo mDeviceInfo;
    private JokeNetApi mNetApi;
    private SpHelper mSpHelper;

    @Inject
    public InvitedCodePresenter(IBaseView view, LifecycleProvider<ActivityEvent> activityLifecycleProvider, RxHelper<ActivityEvent> activityEventRxHelper, DataCache dataCache, DaoSession daoSession, JokeNetApi netApi, SpHelper spHelper) {
        super(view, activityLifecycleProvider, activityEventRxHelper);
        mDataCache = dataCache;
        mDaoSession = daoSession;
        mNetApi = netApi;
        mSpHelper = spHelper;
    }

    @Override
    public void onStart() {
        // Has to come before getInvitated, which reads the vendor and IMEI from this object.
        mDeviceInfo = mView.getExtraData();
        getInvitated();
    }

    @Override
    public void onStop() {

    }

    @Override
    public void next(Context context, String authcode) {
        addDevice(authcode);
    }

    @Override
    public void getInvitated() {
        // Sends the device's vendor and IMEI with the cached user's openid and access token, on an
        // IO thread, and delivers the reply on the main thread. Through the lifecycle provider,
        // the stream is tied to the activity's DESTROY event.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY).getFlowable(mNetApi.getInvitedCode(mDeviceInfo.getVendor(),mDataCache.getUser().getOpenid(),mDataCache.getUser().getAccesstoken(),mDeviceInfo.getImei()),mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse responses) {

                    }
                });
    }

    private void addDevice(String authcode) {
        // The request carries the auth code together with the device's vendor, IMEI, name and
        // phone, plus the cached user's openid and token.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.addRelatedDevice(mDeviceInfo.getVendor(),mDataCache.getUser().getOpenid(),mDataCache.getUser().getAccesstoken(),authcode,mDeviceInfo.getImei(),mDeviceInfo.getName(),mDeviceInfo.getPhone())
                        ,mLifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new BaseConsumer<DeviceResponse>() {
                    @Override
                    public void onAccept(DeviceResponse deviceResponse) {
                        final UserInfo userInfo = mDataCache.getUser();
                        // The user takes the response's group id, or the device's own one when the
                        // response carries none.
                        userInfo.setGroupid(!TextUtils.isEmpty(deviceResponse.getGroupid()) ? deviceResponse.getGroupid() : mDeviceInfo.getGroupid());
                        LogUtil.i("deviceBean","addDevice-->DeviceResponse"+deviceResponse.toString());
                        // On this path the user is marked admin; joinHome later sets the same flag
                        // to false when an invited code leads to a group join.
                        userInfo.setIsAdmin(true);
                        // The user row is written to the database first and then put back in the
                        // cache, so later reads from mDataCache see the new group id and admin
                        // flag.
                        mDaoSession.getUserInfoDao().insertOrReplaceInTx(userInfo);
                        mDataCache.setUser(userInfo);
                        mDeviceInfo.setOpenid(mDataCache.getUser().getOpenid());
                        // The device keeps its own group id when the reply has none, just as the
                        // user did above. For example, if the reply is empty and the device has
                        // "g1", both the user and the device end up with "g1".
                        if (!TextUtils.isEmpty(deviceResponse.getGroupid())) {
                            mDeviceInfo.setGroupid(deviceResponse.getGroupid());
                        }
                        LogUtil.i("deviceBean","addDevice-->mDeviceInfo"+mDeviceInfo.getGroupid());
                        // Replaces any stored device row with the same key. This runs on the IO
                        // thread chosen before doOnNext.
                        mDaoSession.getDeviceInfoDao().insertOrReplace(mDeviceInfo);
                        // Runs after setUser, so the cache it is given already holds the updated
                        // user and group id.
                        MqttConfig.getInstance().init(mDataCache);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse deviceResponse) {
                        // Always called on success. It sends requests only when the view holds a
                        // non-empty invited code; otherwise its filter shows a toast and stops.
                        joinHome();
                        ToastUtil.showShortToast("绑定成功");
                        MqttConfig.getInstance().init(mDataCache);
                        // Without an invited code the user goes straight to the main screen. With
                        // one, joinHome's own success handler does the navigation once the group
                        // join and device sync finish.
                        if (mView != null && TextUtils.isEmpty(mView.getInvitedCode())) {
                            mView.jump2Main();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse failureResponse) {
                        // Codes 600 and 403 get their own messages. Every other failure code falls
                        // through to ResponseSubscriber's default handling.
                        if (failureResponse.getCode() == 600) {
                            ToastUtil.showShortToast("请求超时，请稍后再试");
                        }else if (failureResponse.getCode() == 403) {
                            ToastUtil.showShortToast("注册码输入错误");
                        }
                        else {
                            super.onFailure(failureResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Stream errors, as opposed to failure responses, show only the
                        // throwable's message.
                        ToastUtil.showShortToast(throwable.getMessage());
                    }
                });
    }


    private void identify() {
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(Flowable.just(!TextUtils.isEmpty(mView.getInvitedCode())), mLifecycleProvider)
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean aBoolean) throws Exception {
                        if (!aBoolean) {
                            ToastUtil.showShortToast(com.midezo.adddevice.R.string.invitation_code_null);
                        }
                        return aBoolean;
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<Boolean, Flowable<GroupIdResponse>>() {
                    @Override
                    public Flowable<GroupIdResponse> apply(Boolean aBoolean) throws Exception {
                        return mNetApi.joinGroup(mSpHelper.getString("openid", null), mSpHelper.getString("accesstoken", null), mDeviceInfo.getGroupid(), mView.getInvitedCode());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<GroupIdResponse>() {
                    @Override
                    public void onSuccess(GroupIdResponse groupIdResponse) {
                        if (!TextUtils.isEmpty(groupIdResponse.getGroupid()))
                            mDeviceInfo.setGroupid(groupIdResponse.getGroupid());
                        mDeviceInfo.setOpenid(mDataCache.getUser().getOpenid());
                        mDaoSession.getDeviceInfoDao().insertOrReplace(mDeviceInfo);
                        ToastUtil.showShortToast("绑定成功");
                        MqttConfig.getInstance().init(mDataCache);
                        if (mView != null) {
                            mView.jump2Main();
                        }
                    }

                    @Override
                    public void onFailure(GroupIdResponse groupIdResponse) {
                        ToastUtil.showShortToast(groupIdResponse.getMsg());
                    }
                });
    }

    /**
     * Chains a group join, a query for related devices, a database sync of those devices and a
     * user update, in that order. The whole chain is skipped when the view is already gone.
     */
    private void joinHome() {
        if (mView != null) {
            // Emits one flag that says whether an invited code was entered. The filter drops a
            // false flag after a toast, so no request is sent and the subscriber never gets a
            // result.
            mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                    .getFlowable(Flowable.just(!TextUtils.isEmpty(mView.getInvitedCode())), mLifecycleProvider)
                    .filter(new Predicate<Boolean>() {
                        @Override
                        public boolean test(Boolean aBoolean) throws Exception {
                            if (!aBoolean) {
                                ToastUtil.showShortToast(com.midezo.adddevice.R.string.invitation_code_null);
                            }
                            return aBoolean;
                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<Boolean, Flowable<GroupIdResponse>>() {
                        @Override
                        public Flowable<GroupIdResponse> apply(Boolean aBoolean) throws Exception {
                            // Uses the group id that addDevice stored on the user. The openid and
                            // token come from SpHelper under "openid" and "accesstoken" here, not
                            // from the cached user.
                            return mNetApi.joinGroup(mSpHelper.getString("openid", null), mSpHelper.getString("accesstoken", null), mDataCache.getUser().getGroupid(), mView.getInvitedCode());
                        }
                    })
                    .flatMap(new BaseFunction<BaseResponse, Flowable<RelatedDeviceResponse>>() {
                        @Override
                        public Flowable<RelatedDeviceResponse> onApply(BaseResponse baseResponse) throws Exception {
                            return mNetApi.queryRelatedDevice(mSpHelper.getString("openid", null), mSpHelper.getString("accesstoken", null));
                        }
                    })
                    .doOnNext(new BaseConsumer<RelatedDeviceResponse>() {
                        @Override
                        public void onAccept(RelatedDeviceResponse relatedDeviceResponse) {
                            for (ChatGroupDevicesInfo chatGroupDevicesInfo : relatedDeviceResponse.getChatGroupDevicesInfos()) {
                                DeviceInfo deviceInfo = new DeviceInfo();
                                deviceInfo.setOpenid(mSpHelper.getString("openid", null));
                                deviceInfo.setGroupid(chatGroupDevicesInfo.getGroupid());
                                deviceInfo.setImei(chatGroupDevicesInfo.getImei());
                                deviceInfo.setName(chatGroupDevicesInfo.getName());
                                deviceInfo.setAvator(chatGroupDevicesInfo.getAvator());
                                deviceInfo.setVendor(chatGroupDevicesInfo.getVendor());
                                deviceInfo.setPhone(chatGroupDevicesInfo.getPhone());
                                mDaoSession.getDeviceInfoDao().insertOrReplace(deviceInfo);
                            }
                            for (OwnedDevicesInfo ownedDevicesInfo : relatedDeviceResponse.getOwnedDevicesInfos()) {
                                DeviceInfo deviceInfo = new DeviceInfo();
                                deviceInfo.setOpenid(mSpHelper.getString("openid", null));
                                deviceInfo.setGroupid(ownedDevicesInfo.getGroupid());
                                deviceInfo.setImei(ownedDevicesInfo.getImei());
                                deviceInfo.setName(ownedDevicesInfo.getName());
                                deviceInfo.setAvator(ownedDevicesInfo.getAvator());
                                deviceInfo.setVendor(ownedDevicesInfo.getVendor());
                                deviceInfo.setPhone(ownedDevicesInfo.getPhone());
                                mDaoSession.getDeviceInfoDao().insertOrReplace(deviceInfo);
                            }
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ResponseSubscriber<RelatedDeviceResponse>() {
                        @Override
                        public void onSuccess(RelatedDeviceResponse relatedDeviceResponse) {
                            // With no cached user, the device is handed on under the key
                            // "deviceinfo" to AddUserMsgActivity instead of going to the main
                            // screen.
                            if (mDataCache.getUser() == null) {
                                if (mView != null) {
                                    mView.jump2activityWithData("deviceinfo",mDeviceInfo,AddUserMsgActivity.class);
                                }
                            }else {
                                UserInfo userInfo = mDataCache.getUser();
                                // Takes the group id of the owned device whose IMEI equals the
                                // bound device's. If two entries match, the later one wins. If
                                // none match, the user keeps the group id set in addDevice.
                                for(int i=0;i<relatedDeviceResponse.getOwnedDevicesInfos().size();i++) {
                                    if (relatedDeviceResponse.getOwnedDevicesInfos().get(i).getImei().equals(mDeviceInfo.getImei())){
                                        userInfo.setGroupid(relatedDeviceResponse.getOwnedDevicesInfos().get(i).getGroupid());
                                    }
                                }
                                // Overrides the admin flag that addDevice set to true; the user is
                                // then saved and cached in the same order as in addDevice.
                                userInfo.setIsAdmin(false);
                                mDaoSession.getUserInfoDao().insertOrReplaceInTx(userInfo);
                                mDataCache.setUser(userInfo);
                                MqttConfig.getInstance().init(mDataCache);
                                if (mView != null) {
                                    mView.jump2Main();
                                }
                            }

                        }
                    });
        }
    }
}
