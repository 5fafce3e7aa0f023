/*
 * Presenter for a watch's settings screen. onStart shows the device's JuHuoDeviceInfo from the
 * local greenDAO database, then replaces it with the copy fetched from the server. Most other
 * methods send one request for the current device, built from the vendor and IMEI of mDataCache's
 * device plus the user's openid and access token. The usual stream runs the request, then a
 * database side effect on the io scheduler when the response code is 0, then view updates and
 * dialog dismissal on the main thread. The shared mJuHuoDeviceInfo is filled by onStart and
 * changed by the setting methods, so those methods rely on onStart having filled it.
 */
package com.branolin.watch.fragments.new_more;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import com.midezo.adddevice.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.BaseConsumer;
import com.midezo.deviceinfo.base.BaseSubscriber;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.utils.DBUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.ChangeBindDeviceEvent;
import com.lk.baselibrary.bean.ChangeUnBindEvent;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.JuHuoDeviceInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.dao.gen.DeviceInfoDao;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.RxSubscriber;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.utils.ToastUtil;
import com.lk.baselibrary.utils.LoginUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.branolin.watch.R;
import com.branolin.watch.fragments.more.base.HomeMoreBasePresent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds the base presenter to the TxMoreContract view and to FragmentEvent lifecycle events. The
 * fields view, lifecycleProvider and mRxHelper used below are inherited from HomeMoreBasePresent.
 */
public class TxMorePresenter extends HomeMoreBasePresent<TxMoreContract.IView, FragmentEvent>
        implements TxMoreContract.IPresenter, IBasePresenter {
    private final JokeNetApi mNetApi;
    private final DataCache mDataCache;
    /**
     * Holds the settings of the current device. It is null until onStart finds a row in the
     * database or gets a server response. The setting methods change it after a code-0 response
     * and then persist it.
     */
    private JuHuoDeviceInfo mJuHuoDeviceInfo;
    private final DaoSession mDaoSession;
    /**
     * Created lazily by resetWatch on its first success and reused after that.
     */
    private SpHelper sp;

    /**
     * All dependencies are injected. The view, lifecycle provider and RxHelper go to the base
     * class, which the streams below use through mRxHelper and lifecycleProvider.
     */
    @Inject
    public TxMorePresenter(IBaseView view, LifecycleProvider<FragmentEvent> lifecycleProvider, JokeNetApi netApi, DataCache dataCache, RxHelper<FragmentEvent> fragmentEventRxHelper, DaoSession daoSession) {
        super(view, lifecycleProvider, fragmentEventRxHelper);
        mNetApi = netApi;
        mDataCache = dataCache;
        mDaoSession = daoSession;
    }

    @SuppressLint("CheckResult")
    @Override
    public void call(final Activity activity, final String phone) {
        // Asks for CALL_PHONE on every call. The consumer gets true only when the permission is
        // granted.
        new RxPermissions(activity)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {

                            // The number is checked only after the permission is granted, so a
                            // denied permission gives the permission toast even if the number is
                            // empty.
                            if (TextUtils.isEmpty(phone)) {
                                ToastUtil.toastShort(R.string.please_set_watchphone);
                            } else {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_CALL);
                                // ACTION_CALL dials at once, with no confirmation. For phone
                                // "123456" the data URI is "tel:123456".
                                intent.setData(Uri.parse("tel:" + phone));
                                activity.startActivity(intent);
                            }

                        } else {
                            // The permission message is built by inserting the localized name of
                            // the call permission into the please_open_permission format.
                            ToastUtil.toastShort(activity.getString(R.string.please_open_permission,
                                    activity.getString(R.string.call_permission)));
                        }
                    }
                });
    }

    @Override
    public void onStart() {

        // Two-stage load. First a Flowable reads the cached row and emits whether one exists, so
        // cached data can be shown at once. The server query then runs anyway, and its result
        // overwrites both the screen and the database.
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY)
                .getFlowable(Flowable.create(new FlowableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(FlowableEmitter<Boolean> e) throws Exception {
                        // Looks up the row by the IMEI of the device currently held in mDataCache.
                        // The field is set here even when the result is null.
                        mJuHuoDeviceInfo = mDaoSession.getJuHuoDeviceInfoDao().load(mDataCache.getDevice().getImei());
                        e.onNext(mJuHuoDeviceInfo != null);
                        e.onComplete();
                    }
                }, BackpressureStrategy.BUFFER), lifecycleProvider)
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean b) {
                        // If the flag is false, nothing is shown yet and the screen stays empty
                        // until the network result arrives.
                        if (b) {
                            showData(mJuHuoDeviceInfo);
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<Boolean, Flowable<JuHuoDeviceInfo>>() {
                    @Override
                    public Flowable<JuHuoDeviceInfo> apply(Boolean b) throws Exception {
                        // The flag is ignored here. The server query runs whether or not a cached
                        // row was found.
                        return mNetApi.queryJuHuoDeviceInfo(mDataCache.getDevice().getVendor(), mDataCache.getDevice().getImei(), mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken());
                    }
                })
                .doOnNext(new BaseConsumer<JuHuoDeviceInfo>() {
                    @Override
                    public void onAccept(JuHuoDeviceInfo juHuoDeviceInfo) {
                        // Replaces the shared field with the server copy, so setting methods
                        // called later modify this object.
                        mJuHuoDeviceInfo = juHuoDeviceInfo;
                        mDaoSession.getJuHuoDeviceInfoDao().insertOrReplaceInTx(juHuoDeviceInfo);
                        // Copies the avatar, phone and name from the server copy into the matching
                        // DeviceInfo row, found by unique IMEI. It also makes that row the cached
                        // device, so other screens that read mDataCache see the new values. If no
                        // row matches, only the JuHuoDeviceInfo table is updated.
                        DeviceInfo deviceInfo = mDaoSession.getDeviceInfoDao().queryBuilder().where(DeviceInfoDao.Properties.Imei.eq(juHuoDeviceInfo.getImei())).unique();
                        if (deviceInfo != null) {
                            deviceInfo.setAvator(juHuoDeviceInfo.getAvator());
                            deviceInfo.setPhone(juHuoDeviceInfo.getPhone());
                            deviceInfo.setName(juHuoDeviceInfo.getName());
                            mDaoSession.getDeviceInfoDao().update(deviceInfo);
                            mDataCache.setDevice(deviceInfo);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<JuHuoDeviceInfo>() {

                    @Override
                    public void onSuccess(JuHuoDeviceInfo response) {
                        // The view is re-checked because the response may arrive after the screen
                        // has gone away.
                        if (view != null) {
                            showData(response);
                        }
                    }
                });
    }

    /**
     * Left empty. The streams here are instead handed to mRxHelper with the DESTROY event.
     */
    @Override
    public void onStop() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void setRejectStrangerCall(final int option) {
        // The loading dialog is shown only when the option differs from the stored value. The
        // request is still sent and the dialog is still dismissed in every outcome, so an
        // unchanged option makes a silent round trip.
        if (mJuHuoDeviceInfo.getOpRejectStrangeCall() != option) {
            view.showLoading(R.string.setting);
        }
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY)
                .getFlowable(
                        mNetApi.setRejectStrangerCall(mDataCache.getDevice().getVendor(),
                                mDataCache.getDevice().getImei(),
                                mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken(), option
                        ), lifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(com.lk.baselibrary.base.BaseResponse baseResponse) throws Exception {
                        // Only code 0 changes local state. This uses update, which writes to an
                        // existing row by key, while the volume and location setters use
                        // insertOrReplaceInTx.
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
                        // The view is updated only on success. On failure or error it keeps its
                        // previous state and only the dialog is closed.
                        if (view != null) {
                            view.setRejectStrangerCall(option);
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        super.onFailure(response);
                        if (view != null) {
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            view.dismissLoadingDialog();
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void setVolumeSetting(final int volume) {
        // Unlike the stranger-call setter, the loading dialog is always shown here. Each of the
        // three outcome callbacks below dismisses it.
        view.showLoading(R.string.setting);
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY)
                .getFlowable(
                        mNetApi.setVolumeGrade(mDataCache.getDevice().getVendor(),
                                mDataCache.getDevice().getImei(),
                                mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken(), volume
                        ), lifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // On code 0 the volume is stored in the shared object and written to the
                        // database with insert-or-replace, so a later onStart shows it even before
                        // the server answers.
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
                        if (view != null) {
                            view.setVolume(volume);
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse baseResponse) {
                        super.onFail(baseResponse);
                        if (view != null) {
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            view.dismissLoadingDialog();
                        }
                    }
                });
    }

    /**
     * Left empty. Unbinding goes through deleteDevice instead.
     */
    @Override
    public void unbindDevice() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void resetWatch(final Context context) {
        // Sends the reset request with the fixed flag 1. The subscriber's start hook shows the
        // shutting-down dialog, and the success path removes the device locally.
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY)
                .getFlowable(mNetApi.resetWatch(mDataCache.getDevice().getVendor(), mDataCache.getDevice().getImei(),
                        mDataCache.getUser().getOpenid(),
                        mDataCache.getUser().getAccesstoken(), 1), lifecycleProvider)
                .subscribeWith(new BaseSubscriber<BaseResponse>() {

                    @Override
                    public void onSuccess(BaseResponse response) {
                        com.midezo.deviceinfo.utils.ToastUtil.showShortToast(R.string.device_msg_reset_device_success);
                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                        // LOGIN_TYPE defaults to -1 when it is unset, which never takes the IMEI
                        // branch. Only an account that logged in with the watch's IMEI goes
                        // through the first branch.
                        if (sharedPreferences.getInt("LOGIN_TYPE", -1) == LoginUtils.TYPE_IMEI) {
                            if (mDataCache.getDevice() != null && mDataCache.getDevice().getImei() != null) {
                                mDaoSession.getDeviceInfoDao().delete(mDataCache.getDevice());
                                if (sp == null) {
                                    sp = SpHelper.init(context);
                                }
                                // If the reset watch is the one whose IMEI is the saved login
                                // account, the session is cleared, the app goes to the first
                                // screen, and the stored credentials are removed so they are not
                                // reused. For any other watch, only its database row is deleted.
                                if (mDataCache.getDevice().getImei().equals(sp.getString("account", ""))) {
                                    mDataCache.setDevice(null);
                                    mDataCache.setUser(null);
                                    view.Go2First();
                                    sp.remove("account");
                                    sp.remove("password");
                                }
                            }
                        } else {
                            // For other login types, the first remaining device becomes the
                            // current one, if there is any. ChangeBindDeviceEvent tells EventBus
                            // subscribers that the current device changed. If the list is empty,
                            // the cache keeps the deleted device until the check below sends the
                            // user to the first screen.
                            mDaoSession.getDeviceInfoDao().delete(mDataCache.getDevice());
                            List<DeviceInfo> list = mDaoSession.getDeviceInfoDao().queryBuilder().list();
                            if (list != null && list.size() != 0) {
                                mDataCache.updateDevice(list.get(0));
                            }
                            ChangeBindDeviceEvent mChangeBindDeviceEvent = new ChangeBindDeviceEvent();
                            mChangeBindDeviceEvent.setChange(true);
                            EventBus.getDefault().post(mChangeBindDeviceEvent);
                        }
                        // Runs for both login types. After the screen is closed, an empty device
                        // table sends the user to the first screen.
                        view.hideProgress();
                        view.finishSelf();
                        List<DeviceInfo> list = mDaoSession.getDeviceInfoDao().queryBuilder().list();
                        if (list.isEmpty()) {
                            view.Go2First();
                        }
                    }

                    @Override
                    public void onFail(BaseResponse baseResponse) {
                        super.onFail(baseResponse);
                        if (view != null) {
                            view.hideProgress();
                        }
                    }

                    // Overrides the subscriber's start hook, so the dialog appears when the
                    // subscription begins rather than when a result arrives.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (view != null) {
                            view.showShuttingDownDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            view.hideProgress();
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void monitorDevice(String phone) {
        // Sends the monitor request with the fixed flag 1 and the given phone number. Only success
        // gives feedback, as a toast, and there is no loading dialog.
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY)
                .getFlowable(mNetApi.monitorDevice(mDataCache.getDevice().getVendor(), mDataCache.getDevice().getImei(),
                        mDataCache.getUser().getOpenid(),
                        mDataCache.getUser().getAccesstoken(), 1, phone), lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {

                    @Override
                    public void onSuccess(BaseResponse response) {
                        com.midezo.deviceinfo.utils.ToastUtil.showShortToast(R.string.send_monitor_device_success);
                    }

                });
    }

    /**
     * Returns the shared object as it is, so it can be null before onStart has loaded anything.
     */
    @Override
    public JuHuoDeviceInfo getJuHuoDeviceInfo() {
        return mJuHuoDeviceInfo;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setLocationMode(final int locationMode) {
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY)
                .getFlowable(
                        mNetApi.setLocationMode(mDataCache.getDevice().getVendor(),
                                mDataCache.getDevice().getImei(),
                                mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken(), locationMode
                        ), lifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // On code 0 the mode is stored and persisted the same way as the volume.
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
                        // The view is not null-checked here, unlike in the other setters.
                        view.setLocationMode(locationMode);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void dissolveGroup() {
        // Dissolves the user's group, identified by groupid rather than by a device, so
        // mDataCache's device is not read.
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY)
                .getFlowable(mNetApi.dissolveGroup(mDataCache.getUser().getGroupid(), mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken()), lifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(com.lk.baselibrary.base.BaseResponse response) throws Exception {
                        // The local devices are deleted on the io thread, on code 0 only, before
                        // onSuccess moves to the first screen.
                        if (response.getCode() == 0) {
                            DBUtils.deleteAllDeviceWithoutUser(mDaoSession, mDataCache);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseSubscriber<BaseResponse>() {

                    // Runs after the doOnNext above, so on code 0 the local devices have already
                    // been deleted when the first screen opens.
                    @Override
                    public void onSuccess(BaseResponse response) {
                        com.midezo.deviceinfo.utils.ToastUtil.showShortToast(R.string.device_msg_disolveGroup);
                        view.Go2First();
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void shutDownRemoteDevice() {
        // Sends the shutdown request with the fixed flag 0. RxSubscriber splits the outcomes into
        // onNormal, onAbnormal and onError, and each of them closes this dialog.
        view.showLoading(R.string.device_msg_shutdown_device_ing);
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY)
                .getFlowable(mNetApi.setShutDownRemoteDevice(mDataCache.getDevice().getVendor(), mDataCache.getDevice().getImei(),
                        mDataCache.getUser().getOpenid(),
                        mDataCache.getUser().getAccesstoken(), 0), lifecycleProvider)
                .subscribeWith(new RxSubscriber<BaseResponse>() {

                    @Override
                    public void onNormal(BaseResponse baseResponse) {
                        com.midezo.deviceinfo.utils.ToastUtil.showShortToast(R.string.device_msg_shutdown_device_success);
                        if (view != null) {
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onAbnormal(BaseResponse baseResponse) {
                        super.onAbnormal(baseResponse);
                        if (view != null) {
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            view.dismissLoadingDialog();
                        }
                    }
                });
    }

    /**
     * Pushes every displayed setting to the view. It is used for both the cached copy and the
     * server copy. The admin flag decides whether the admin-only button and code entry are visible
     * or gone.
     */
    private void showData(JuHuoDeviceInfo response) {
        view.setName(response.getName());
        view.setRejectStrangerCall(response.getOpRejectStrangeCall());
        view.setVolume(response.getOpSettingVolume());
        view.setLocationMode(response.getOpLocationMode());
        // Any exception while reading the user's admin flag, such as a null user, is logged and
        // swallowed. In that case the first visibility setter may already have run and the second
        // not.
        try {
            view.setBtnVisible(mDataCache.getUser().getIsAdmin() ? View.VISIBLE : View.GONE);
            view.setKvvCodeVisible(mDataCache.getUser().getIsAdmin() ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            LogUtil.e("qqqqq", "ep:" + e.toString());
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void deleteDevice(final Context context) {
        // Removes the link between the user and the current device, identified by its IMEI, on the
        // server.
        mRxHelper.getFlowable(mNetApi.deleteRelatedDevice(mDataCache.getUser().getOpenid(), mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken(), mDataCache.getDevice().getImei()), lifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        if (baseResponse.getCode() == 0) {
                            // On code 0 the device entity is deleted through the session's generic
                            // delete and the cached device is cleared on the io scheduler. This
                            // happens before onSuccess runs, so onSuccess must not rely on
                            // mDataCache.getDevice().
                            mDaoSession.delete(mDataCache.getDevice());
                            mDataCache.setDevice(null);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        com.midezo.deviceinfo.utils.ToastUtil.showShortToast(R.string.device_msg_unbind_success);
                        // Reads the remaining devices after the deletion above, so the list no
                        // longer contains the unbound device.
                        List<DeviceInfo> list = mDaoSession.getDeviceInfoDao().queryBuilder().list();
                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext());
                        // An IMEI login has no account left once its watch is unbound. The stored
                        // credentials and the session are cleared and the app returns to the first
                        // screen. Other logins switch to the first remaining device, if any, and
                        // post ChangeUnBindEvent.
                        if (sharedPreferences.getInt("LOGIN_TYPE", -1) == LoginUtils.TYPE_IMEI) {
                            SpHelper sp = SpHelper.init(context);
                            sp.remove("account");
                            sp.remove("password");
                            view.Go2First();
                            mDataCache.setDevice(null);
                            mDataCache.setUser(null);
                        } else {
                            if (list != null && !list.isEmpty()) {
                                mDataCache.updateDevice(list.get(0));
                            }
                            ChangeUnBindEvent changeUnBindEvent = new ChangeUnBindEvent();
                            changeUnBindEvent.setUnBind(true);
                            EventBus.getDefault().post(changeUnBindEvent);
                        }
                        // Both branches end by closing this screen and its loading dialog.
                        if (view != null) {
                            view.finishSelf();
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse baseResponse) {
                        if (view != null) {
                            view.dismissLoadingDialog();
                        }
                        // Response code 600 gets its own toast saying that an IMEI-logged-in
                        // account cannot unbind its own watch. Every other failure code goes to
                        // the default failure handling.
                        if (baseResponse.getCode() == 600) {
                            com.midezo.deviceinfo.utils.ToastUtil.showShortToast("由于您使用IMEI账号登录，将不能解绑自身手表");
                        } else {
                            super.onFailure(baseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            view.dismissLoadingDialog();
                        }
                    }
                });
    }

    @Override
    public void findDevice(int findDevice) {
        // Sends the find request with the caller's value unchanged. A success response only tells
        // the view to show its confirmation.
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY)
                .getFlowable(mNetApi.findDevice(mDataCache.getDevice().getVendor(), mDataCache.getDevice().getImei(), mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken(), findDevice), lifecycleProvider)
                .observeOn(Schedulers.io())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (view != null) {
                            view.showSuccessFind();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse baseResponse) {
                        super.onFailure(baseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
