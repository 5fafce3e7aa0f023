/*
 * Drives the device details screen. onStart reads the device record for the current IMEI from the
 * local database and shows it at once if a row is found, then fetches a fresh copy from the
 * server, stores it and shows it. The setting methods (stranger-call rejection, volume, location
 * mode) and the device actions (reset, monitor, unbind, dissolve group, remote shutdown) each send
 * one request. Each request uses the vendor, IMEI, openid and access token held in DataCache. On
 * response code 0, most of them update mJuHuoDeviceInfo or the database on an io thread before the
 * view is updated on the main thread. Every chain is passed through mRxHelper with the DESTROY
 * event and the lifecycle provider. mJuHuoDeviceInfo is the state these methods share, so onStart
 * has to fill it before any setter is called.
 */
package com.midezo.deviceinfo.activity.device_msg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.BaseConsumer;
import com.midezo.deviceinfo.base.BaseSubscriber;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.utils.DBUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.JuHuoDeviceInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.dao.gen.DeviceInfoDao;
import com.lk.baselibrary.utils.RxSubscriber;
import com.lk.baselibrary.utils.SpHelper;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Binds the presenter to DeviceMsgContract.IView and to ActivityEvent, the event type every
 * request chain below is tied to.
 */
public class DeviceMsgPresenter extends RxBasePresenter<DeviceMsgContract.IView, ActivityEvent>
        implements DeviceMsgContract.IPresenter {


    /**
     * Holds the current device (vendor, IMEI) and user (openid, access token, admin flag, group
     * id) that every request reads. onStart may replace its device, and deleteDevice sets it to
     * null.
     */
    private DataCache mDataCache;
    private final Picasso picasso;
    private final JokeNetApi mNetApi;
    private final DaoSession mDaoSession;
    /**
     * The device record shared by all methods. onStart loads it from the database, then replaces
     * it with the server copy. The setters change it and save it, and getJuHuoDeviceInfo returns
     * it. The setters dereference it without a check.
     */
    private JuHuoDeviceInfo mJuHuoDeviceInfo;
    /**
     * Preferences holding the saved "account" and "password" entries, which resetWatch compares
     * and removes.
     */
    private SpHelper sp;

    @Inject
    public DeviceMsgPresenter(IBaseView view, LifecycleProvider<ActivityEvent> activityLifecycleProvider, RxHelper<ActivityEvent> rxUtils, Picasso picasso, JokeNetApi api,
                              DataCache dataCache, DaoSession daoSession) {
        super(view, activityLifecycleProvider, rxUtils);
        this.picasso = picasso;
        this.mNetApi = api;
        this.mDataCache = dataCache;
        this.mDaoSession = daoSession;
        // The view is cast to Context, so the injected view must be an Android Context such as the
        // activity; any other view type throws ClassCastException here.
        sp = SpHelper.init((Context) view);
    }

    @Override
    public void onStart() {
        // A two-stage load. The local row keyed by the device IMEI becomes a found/not-found flag
        // so cached data can appear at once. The server is then queried whatever the flag was.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(Flowable.create(new FlowableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(FlowableEmitter<Boolean> e) throws Exception {
                        // load returns null when no row has this IMEI. The result is kept in the
                        // field so the next step can read it without passing it along.
                        mJuHuoDeviceInfo = mDaoSession.getJuHuoDeviceInfoDao().load(mDataCache.getDevice().getImei());
                        e.onNext(mJuHuoDeviceInfo != null);
                        e.onComplete();
                    }
                }, BackpressureStrategy.BUFFER), mLifecycleProvider)
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        // Only a found row is drawn. A false flag still flows on and triggers the
                        // network query.
                        if (aBoolean) {
                            showData(mJuHuoDeviceInfo);
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<Boolean, Flowable<JuHuoDeviceInfo>>() {
                    @Override
                    public Flowable<JuHuoDeviceInfo> apply(Boolean aBoolean) throws Exception {
                        // The flag is ignored, so each emission leads to one query built from the
                        // current device and user credentials.
                        return mNetApi.queryJuHuoDeviceInfo(mDataCache.getDevice().getVendor(), mDataCache.getDevice().getImei()
                                , mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken());
                    }
                })
                .doOnNext(new BaseConsumer<JuHuoDeviceInfo>() {
                    @Override
                    public void onAccept(JuHuoDeviceInfo juHuoDeviceInfo) {
                        // On the io thread, the server copy becomes the shared record and replaces
                        // its stored row. The matching DeviceInfo row, if one exists, takes the
                        // new avatar, phone and name. It is updated and set as the cached device,
                        // so later reads of DataCache see the new values.
                        mJuHuoDeviceInfo = juHuoDeviceInfo;
                        mDaoSession.getJuHuoDeviceInfoDao().insertOrReplaceInTx(juHuoDeviceInfo);
                        DeviceInfo d = mDaoSession.getDeviceInfoDao().queryBuilder().where(DeviceInfoDao.Properties.Imei.eq(juHuoDeviceInfo.getImei())).unique();
                        if (d != null) {
                            d.setAvator(juHuoDeviceInfo.getAvator());
                            d.setPhone(juHuoDeviceInfo.getPhone());
                            d.setName(juHuoDeviceInfo.getName());
                            mDaoSession.getDeviceInfoDao().update(d);
                            mDataCache.setDevice(d);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JuHuoDeviceInfo>() {
                    @Override
                    public void onSuccess(JuHuoDeviceInfo response) {
                        // The response is drawn only when the view is still set.
                        if (mView != null) {
                            showData(response);
                        }
                    }
                });
    }

    /**
     * Copies each field to the view. Voltage is scaled to a percentage and truncated by the int
     * cast: 0.856 gives 85.6, then 85, shown as "85%". The button and the KVV code line are
     * VISIBLE for admin users and GONE for all others.
     */
    private void showData(JuHuoDeviceInfo response) {
        mView.setDeviceNumber(response.getPhone());
        mView.setName(response.getName());
        mView.setAvator(response.getAvator());
        mView.setVoltage(((int) (response.getVoltage() * 100) + "%"));
        mView.setRejectStrangerCall(response.getOpRejectStrangeCall());
        mView.setVolume(response.getOpSettingVolume());
        mView.setLocationMode(response.getOpLocationMode());
        mView.setBtnVisible(mDataCache.getUser().getIsAdmin() ? View.VISIBLE : View.GONE);
        mView.setKvvCodeVisible(mDataCache.getUser().getIsAdmin() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStop() {

    }

    @Override
    public void setRejectStrangerCall(final int option) {
        // The loading dialog is shown only when the option differs from the stored one; the
        // request is sent either way.
        if (mJuHuoDeviceInfo.getOpRejectStrangeCall() != option)
            mView.showLoading(R.string.setting);
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.setRejectStrangerCall(mDataCache.getDevice().getVendor(), mDataCache.getDevice().getImei()
                        , mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken(), option)
                        , mLifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // Only response code 0 counts as accepted. The new option is then written
                        // to the shared record and its database row before the view switch is set.
                        if (baseResponse.getCode() == 0) {
                            mJuHuoDeviceInfo.setOpRejectStrangeCall(option);
                            mDaoSession.getJuHuoDeviceInfoDao().update(mJuHuoDeviceInfo);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (mView != null) {
                            // The view shows the option that was sent, not a value read back from
                            // the server.
                            mView.setRejectStrangerCall(option);
                            mView.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        // Runs the base failure handling first, then closes the dialog.
                        super.onFailure(response);
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                        }
                    }
                });
    }

    /**
     * Shows the loading dialog on every call. On code 0 it saves with insertOrReplaceInTx, so a
     * missing row is inserted rather than left out.
     */
    @Override
    public void setVolumeSetting(final int volume) {
        mView.showLoading(R.string.setting);
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.setVolumeGrade(mDataCache.getDevice().getVendor(), mDataCache.getDevice().getImei()
                                , mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken(), volume)
                        , mLifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        if (baseResponse.getCode() == 0) {
                            mJuHuoDeviceInfo.setOpSettingVolume(volume);
                            mDaoSession.getJuHuoDeviceInfoDao().insertOrReplaceInTx(mJuHuoDeviceInfo);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (mView != null) {
                            // The volume shown is the one sent, set only after the server accepted
                            // it.
                            mView.setVolume(volume);
                            mView.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse baseResponse) {
                        super.onFail(baseResponse);
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                        }
                    }
                });
    }

    /**
     * Chooses the dialog by how many device rows are stored locally. With 2 or more rows the
     * delete warning is shown; with 1 or 0, the dissolve dialog is shown.
     */
    @Override
    public void unbindDevice() {
        if (mDaoSession.getDeviceInfoDao().queryBuilder().list().size() > 1) {
            mView.showDeleteWarningDialog();
        } else {
            mView.showDissolveDialog();
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void resetWatch() {
        // Sends a reset for the current device with argument 1. hideProgress is called on success,
        // failure and error.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.resetWatch(mDataCache.getDevice().getVendor(), mDataCache.getDevice().getImei()
                        , mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken(), 1)
                        , mLifecycleProvider)
                .subscribeWith(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtil.showShortToast(R.string.device_msg_reset_device_success);

                        // On success the device row is deleted locally. If the device IMEI equals
                        // the saved "account" preference, the user is sent to the first screen and
                        // the saved account and password are removed.
                        if (mDataCache.getDevice() != null && mDataCache.getDevice().getImei() != null) {
                            mDaoSession.delete(mDataCache.getDevice());

                            if (mDataCache.getDevice().getImei().equals(sp.getString("account", ""))) {
                                mView.Go2First();
                                sp.remove("account");
                                sp.remove("password");
                            }
                        }

                        // The screen closes after every successful reset, whether or not the IMEI
                        // matched the saved account.
                        mView.hideProgress();
                        mView.finishSelf();
                    }

                    @Override
                    public void onFail(BaseResponse baseResponse) {
                        super.onFail(baseResponse);
                        if (mView != null) {
                            mView.hideProgress();
                        }
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        if(mView != null) {
                            mView.showShuttingDownDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null) {
                            mView.hideProgress();
                        }
                    }
                });
    }

    @Override
    public void monitorDevice(String phone) {
        // Sends a monitor request with argument 1 and the given phone number. Only success is
        // overridden here, with a toast.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.monitorDevice(mDataCache.getDevice().getVendor(), mDataCache.getDevice().getImei()
                        , mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken(), 1
                        , phone)
                        , mLifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {

                        ToastUtil.showShortToast(R.string.send_monitor_device_success);
                    }
                });
    }

    @Override
    public JuHuoDeviceInfo getJuHuoDeviceInfo() {
        return mJuHuoDeviceInfo;
    }

    @Override
    public void setLocationMode(final int locationMode) {
        // Shows no loading dialog. On code 0 the mode is saved with insertOrReplaceInTx, and the
        // view's mode is set only after success.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.setLocationMode(mDataCache.getDevice().getVendor(), mDataCache.getDevice().getImei()
                        , mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken(), locationMode), mLifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        if (baseResponse.getCode() == 0) {
                            mJuHuoDeviceInfo.setOpLocationMode(locationMode);
                            mDaoSession.getJuHuoDeviceInfoDao().insertOrReplaceInTx(mJuHuoDeviceInfo);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.setLocationMode(locationMode);
                    }
                });
    }

    @Override
    public void dissolveGroup() {
        // Dissolves the user's group by group id. On code 0, DBUtils.deleteAllDeviceWithoutUser
        // runs on the io thread before the toast, and the user is then sent to the first screen.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.dissolveGroup(mDataCache.getUser().getGroupid()
                        , mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken())
                        , mLifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        if (response.getCode() == 0) {
                            DBUtils.deleteAllDeviceWithoutUser(mDaoSession, mDataCache);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtil.showShortToast(R.string.device_msg_disolveGroup);
                        mView.Go2First();
                    }
                });
    }

    @Override
    @SuppressLint("CheckResult")
    public void deleteDevice() {
        // Unbinds the current device from the user's account.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.deleteRelatedDevice(mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken()
                        , mDataCache.getDevice().getImei())
                        , mLifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // On code 0 the device row is deleted and the cached device set to null,
                        // on the io thread before the success callback.
                        if (baseResponse.getCode() == 0) {
                            mDaoSession.delete(mDataCache.getDevice());
                            mDataCache.setDevice(null);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtil.showShortToast(R.string.device_msg_unbind_success);
                        if (mView != null) {
                            // The screen is finished before the dialog is dismissed.
                            mView.finishSelf();
                            mView.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                        }
                        // The dialog is dismissed first. Code 600 then gets its own fixed message
                        // in place of the base failure handling; every other code goes to that
                        // handling.
                        if (response.getCode() == 600) {
                            ToastUtil.showShortToast("由于您使用IMEI账号登录，将不能解绑自身手表");
                        } else {
                            super.onFailure(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                        }
                    }
                });
    }

    @Override
    public void shutDownRemoteDevice() {
        // Shows the loading dialog, then sends a shutdown for the current device with argument 0.
        // It uses RxSubscriber, whose onNormal, onAbnormal and onError each dismiss the dialog,
        // and it changes no local state.
        mView.showLoading(R.string.device_msg_shutdown_device_ing);
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.setShutDownRemoteDevice(mDataCache.getDevice().getVendor(), mDataCache.getDevice().getImei()
                        , mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken(), 0), mLifecycleProvider)
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onNormal(BaseResponse baseResponse) {
                        ToastUtil.showShortToast(R.string.device_msg_shutdown_device_success);
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onAbnormal(BaseResponse baseResponse) {
                        super.onAbnormal(baseResponse);
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                        }
                    }
                });
    }
}
