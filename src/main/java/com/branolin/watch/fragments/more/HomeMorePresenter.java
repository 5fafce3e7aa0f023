/*
 * Shows and changes the extended settings of the watch that is currently bound. It first fills the
 * view from the locally stored greenDAO row and then from the server. Most requests send the
 * cached device's vendor and IMEI along with the user's openid and access token. Every chain is
 * bound through the RxHelper to the fragment's DESTROY event. The setters write an accepted value
 * into the shared mJuHuoDeviceInfo row on an IO thread and then update the view on the main
 * thread, so onStart is expected to have loaded that row before any setter runs. The remaining
 * calls reset, unbind, monitor or shut down the watch, dissolve the group, or place a phone call.
 */
package com.branolin.watch.fragments.more;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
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
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.JuHuoDeviceInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.dao.gen.DeviceInfoDao;
import com.lk.baselibrary.utils.RxSubscriber;
import com.lk.baselibrary.utils.SpHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.branolin.watch.R;
import com.branolin.watch.fragments.more.base.HomeMoreBasePresent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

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
 * The type arguments tie the base presenter to this contract's view and to fragment lifecycle
 * events, which is why every chain below passes FragmentEvent.DESTROY to mRxHelper.
 */
public class HomeMorePresenter extends HomeMoreBasePresent<HomeMoreContract.IView,FragmentEvent> implements HomeMoreContract.IPresenter, IBasePresenter {

    private final JokeNetApi mNetApi;
    private final DataCache mDataCache;
    private final DaoSession mDaoSession;
    /**
     * Shared state: each load in onStart replaces it, the setters change it in place after a code
     * 0 response, and getJuHuoDeviceInfo hands it out, so it is null until the first local or
     * server load finds a row.
     */
    private JuHuoDeviceInfo mJuHuoDeviceInfo;
    /**
     * Only created lazily in resetWatch, after a successful reset of a device that has an IMEI.
     */
    private SpHelper sp;

    /**
     * The view, lifecycle provider and RxHelper go to the base class, and the methods below reach
     * them as view, lifecycleProvider and mRxHelper.
     */
    @Inject
    public HomeMorePresenter(IBaseView view, LifecycleProvider<FragmentEvent> lifecycleProvider, JokeNetApi netApi, DataCache dataCache, RxHelper<FragmentEvent> fragmentEventRxHelper,DaoSession daoSession) {
        super(view, lifecycleProvider,fragmentEventRxHelper);
        this.mNetApi = netApi;
        this.mDataCache = dataCache;
        this.mDaoSession = daoSession;
    }

    @Override
    public void call(Activity activity, String phone) {
        // The permission is requested on every call, and the callback gets true only when
        // CALL_PHONE is granted.
        new RxPermissions(activity).request("android.permission.CALL_PHONE").subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    // With an empty or null number, the user is only asked to set the watch
                    // number, and no call is placed.
                    if(TextUtils.isEmpty(phone)) {
                        com.lk.baselibrary.utils.ToastUtil.toastShort(R.string.please_set_watchphone);
                    }else {
                        Intent intent = new Intent();
                        // ACTION_CALL dials at once instead of opening the dialer, which is why
                        // the CALL_PHONE permission is needed first.
                        intent.setAction(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + phone));
                        activity.startActivity(intent);
                    }
                }else {
                    // The permission name filled into the denial message comes from the
                    // call_permission string.
                    com.lk.baselibrary.utils.ToastUtil.toastShort(activity.getString(R.string.please_open_permission,activity.getString(R.string.call_permission)));
                }
            }
        });

    }

    @Override
    public void onStart() {
        // The load has two stages: a local read lets the screen fill without waiting, and the
        // server query that follows overwrites both the view and the store.
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY).getFlowable(Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
                // Keyed by the current device's IMEI, load returns null when no row is stored yet,
                // so the flag emitted below is false on a first visit.
                mJuHuoDeviceInfo = mDaoSession.getJuHuoDeviceInfoDao().load(mDataCache.getDevice().getImei());
                // Exactly one flag is emitted and the stream then completes, so the flatMap below
                // queries the server once per onStart.
                emitter.onNext(mJuHuoDeviceInfo != null);
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER),lifecycleProvider).doOnNext(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean store) {
                // A stored row is shown only when one was found; otherwise the view stays as it is
                // until the server answers.
                if(store) {
                    showData(mJuHuoDeviceInfo);
                }
            }
        }).observeOn(Schedulers.io()).flatMap(new Function<Boolean, Flowable<JuHuoDeviceInfo>>() {
            @Override
            public Flowable<JuHuoDeviceInfo> apply(Boolean b) throws Exception {
                // The flag is ignored, so the server is queried whether or not a local copy
                // exists.
                return mNetApi.queryJuHuoDeviceInfo(
                        mDataCache.getDevice().getVendor(),
                        mDataCache.getDevice().getImei(),
                        mDataCache.getUser().getOpenid(),
                        mDataCache.getUser().getAccesstoken());
            }
        }).doOnNext(new BaseConsumer<JuHuoDeviceInfo>() {
            @Override
            public void onAccept(JuHuoDeviceInfo response) {
                // The shared copy is replaced before the main-thread callback, so any setter
                // called after this uses the server's values.
                mJuHuoDeviceInfo = response;
                // insertOrReplaceInTx lets the first response create the row and later responses
                // overwrite it.
                mDaoSession.getJuHuoDeviceInfoDao().insertOrReplaceInTx(response);

                //同步更新本地保存的设备信息
                DeviceInfo deviceInfo = mDaoSession.getDeviceInfoDao().queryBuilder()
                        .where(DeviceInfoDao.Properties.Imei.eq(response.getImei()))
                        .unique();
                // When a DeviceInfo row with the same IMEI exists, its avatar, phone and name are
                // overwritten, and it is put back into DataCache so later reads of the cache see
                // the new values; with no matching row, nothing else changes.
                if (deviceInfo != null) {
                    deviceInfo.setAvator(response.getAvator());
                    deviceInfo.setPhone(response.getPhone());
                    deviceInfo.setName(response.getName());
                    mDaoSession.getDeviceInfoDao().update(deviceInfo);
                    mDataCache.setDevice(deviceInfo);
                }

            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<JuHuoDeviceInfo>() {
            @Override
            public void onSuccess(JuHuoDeviceInfo response) {
                // The view can be gone by the time the response arrives, and this check skips the
                // update in that case.
                if(view != null) {
                    showData(response);
                }
            }
        });
    }

    @Override
    public void onStop() {

    }

    @Override
    public void setRejectStrangerCall(int option) {
        // The loading dialog opens only when the option differs from the stored value, but every
        // callback below still calls dismiss.
        if (mJuHuoDeviceInfo.getOpRejectStrangeCall() != option) {
            view.showLoading(R.string.setting);
        }
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY)
                .getFlowable(mNetApi.setRejectStrangerCall(
                        mDataCache.getDevice().getVendor(),
                        mDataCache.getDevice().getImei(),
                        mDataCache.getUser().getOpenid(),
                        mDataCache.getUser().getAccesstoken(),
                        option
                ),lifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                       // Only code 0 counts as accepted. The row is updated and persisted only
                       // then, so a rejected change leaves the stored option as it was.
                       if(baseResponse.getCode() == 0) {
                           mJuHuoDeviceInfo.setOpRejectStrangeCall(option);
                           // Unlike the other setters, this uses update, which writes back an
                           // existing row instead of inserting one.
                           mDaoSession.getJuHuoDeviceInfoDao().update(mJuHuoDeviceInfo);
                       }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if(view!= null){
                            // The view is set to the requested option, and the store already holds
                            // it from the IO step.
                            view.setRejectStrangerCall(option);
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        super.onFailure(response);
                        // On failure or error the presenter only closes the dialog and sends no
                        // option value back to the view.
                        if(view!= null){
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(view!= null){
                            view.dismissLoadingDialog();
                        }
                    }
                });
    }

    @Override
    public void setVolumeSetting(int volume) {
        // Unlike setRejectStrangerCall, the loading dialog opens on every call, even when the
        // volume is unchanged.
        view.showLoading(R.string.setting);
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY)
                .getFlowable(
                        mNetApi.setVolumeGrade(
                        mDataCache.getDevice().getVendor(),
                        mDataCache.getDevice().getImei(),
                        mDataCache.getUser().getOpenid(),
                        mDataCache.getUser().getAccesstoken(),
                        volume
                        ),lifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // The code 0 rule applies here too. insertOrReplaceInTx writes the whole
                        // shared row, so it also persists any other field changed on it earlier.
                        if(baseResponse.getCode() == 0) {
                            mJuHuoDeviceInfo.setOpSettingVolume(volume);
                            mDaoSession.getJuHuoDeviceInfoDao().insertOrReplaceInTx(mJuHuoDeviceInfo);
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if(view != null){
                            // The view shows the requested volume only after the server has
                            // accepted it.
                            view.setVolume(volume);
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse baseResponse) {
                        super.onFail(baseResponse);
                        if(view != null){
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(view!= null){
                            view.dismissLoadingDialog();
                        }
                    }
                });
    }

    @Override
    public void unbindDevice() {
        // All locally stored devices are counted. With two or more, a delete warning is shown;
        // with one or none, the dissolve dialog is shown. For example, 2 stored devices lead to
        // showDeleteWarningDialog and 1 leads to showDissolveDialog.
        if(mDaoSession.getDeviceInfoDao().queryBuilder().list().size() > 1) {
            view.showDeleteWarningDialog();
        }else {
            view.showDissolveDialog();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void resetWatch(Context context) {

        // The reset request sends a fixed argument of 1. No dialog is opened beforehand, because
        // the subscriber's onStart opens one when the subscription begins.
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY)
                .getFlowable(
                        mNetApi.resetWatch(
                            mDataCache.getDevice().getVendor(),
                            mDataCache.getDevice().getImei(),
                            mDataCache.getUser().getOpenid(),
                            mDataCache.getUser().getAccesstoken(),
                            1),lifecycleProvider)
                .subscribeWith(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        com.midezo.deviceinfo.utils.ToastUtil.showShortToast(R.string.device_msg_reset_device_success);
                        // The cached device's row is deleted only when both the device and its
                        // IMEI are set.
                        if (mDataCache.getDevice() != null) {
                            if (mDataCache.getDevice().getImei() != null) {
                                mDaoSession.delete(mDataCache.getDevice());
                                if(sp == null){
                                    sp = SpHelper.init(context);
                                }
                            }
                        }
                        // The screen is closed on every success, whether or not a row was deleted.
                        view.hideProgress();
                        view.finishSelf();
                        // The list is read again after the delete above, so it reflects that
                        // removal.
                        List<DeviceInfo> ls = mDaoSession.getDeviceInfoDao().queryBuilder().list();
                        if (ls.isEmpty()) {
                            //没有设备了，回到首页
                            view.Go2First();
                        }
                    }

                    @Override
                    public void onFail(BaseResponse baseResponse) {
                        super.onFail(baseResponse);
                        if(view != null){
                            view.hideProgress();
                        }
                    }

                    // This runs when the subscription starts, before any response, so the
                    // shutting-down dialog covers the whole request.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        if(view != null){
                            view.showShuttingDownDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(view != null){
                            view.hideProgress();
                        }
                    }
                });
    }



    @Override
    public void monitorDevice(String phone) {
        // The monitor request sends a fixed flag of 1, and the number it sends is the user's phone
        // taken from DataCache.
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY)
                .getFlowable(
                        mNetApi.monitorDevice(
                                mDataCache.getDevice().getVendor(),
                                mDataCache.getDevice().getImei(),
                                mDataCache.getUser().getOpenid(),
                                mDataCache.getUser().getAccesstoken(),
                                1,
                                mDataCache.getUser().getPhone()),lifecycleProvider)
         .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ResponseSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // Only success is handled here; failures and errors fall to ResponseSubscriber's
                // own handling.
                com.midezo.deviceinfo.utils.ToastUtil.showShortToast(R.string.send_monitor_device_success);
            }
        });
    }

    @Override
    public JuHuoDeviceInfo getJuHuoDeviceInfo() {
        // The value can be null before onStart's first load has found a row, since only onStart
        // assigns it.
        return mJuHuoDeviceInfo;
    }

    @Override
    public void setLocationMode(int locationMode) {
        // No loading dialog is shown for this request; the view changes only when the request
        // succeeds.
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY)
                .getFlowable(mNetApi.setLocationMode(
                        mDataCache.getDevice().getVendor(),
                        mDataCache.getDevice().getImei(),
                        mDataCache.getUser().getOpenid(),
                        mDataCache.getUser().getAccesstoken(),
                        locationMode
                ),lifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // The mode is stored in the shared row only on code 0, before the view is
                        // told about it on the main thread.
                        if(baseResponse.getCode() == 0) {
                            mJuHuoDeviceInfo.setOpLocationMode(locationMode);
                            mDaoSession.getJuHuoDeviceInfoDao().insertOrReplaceInTx(mJuHuoDeviceInfo);
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The view's mode changes only after the server accepted it and the row
                        // was saved.
                        view.setLocationMode(locationMode);
                    }
                });
    }

    @Override
    public void dissolveGroup() {
        // The request carries the user's group id and no device fields, so it acts on the whole
        // group, not on the current watch.
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY)
                .getFlowable(
                        mNetApi.dissolveGroup(mDataCache.getUser().getGroupid(),
                                mDataCache.getUser().getOpenid(),
                                mDataCache.getUser().getAccesstoken()),lifecycleProvider)
            .observeOn(Schedulers.io())
            .doOnNext(new Consumer<BaseResponse>() {
                @Override
                public void accept(BaseResponse response) throws Exception {
                    // On code 0, all stored device data is removed through DBUtils on the IO
                    // thread. This happens before the toast and navigation on the main thread, so
                    // the first screen opens on an empty store.
                    if(response.getCode() == 0) {
                        DBUtils.deleteAllDeviceWithoutUser(mDaoSession,mDataCache);
                    }
                }
            }).observeOn(AndroidSchedulers.mainThread()).
            subscribeWith(new BaseSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                com.midezo.deviceinfo.utils.ToastUtil.showShortToast(R.string.device_msg_disolveGroup);
                view.Go2First();
            }

        });
    }

    @Override
    public void deleteDevice() {
        // The request takes the openid, access token and IMEI, with no vendor.
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY)
                .getFlowable(mNetApi.deleteRelatedDevice(
                        mDataCache.getUser().getOpenid(),
                        mDataCache.getUser().getAccesstoken(),
                        mDataCache.getDevice().getImei()),lifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // The local row is deleted and the cached device is cleared on the IO
                        // thread before onSuccess runs, so anything reading DataCache afterwards
                        // finds no device.
                        if(baseResponse.getCode() == 0) {
                            mDaoSession.delete(mDataCache.getDevice());
                            mDataCache.setDevice(null);
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                com.midezo.deviceinfo.utils.ToastUtil.showShortToast(R.string.device_msg_unbind_success);

                if(view != null) {
                    // The screen is closed first and the loading dialog dismissed after it.
                    view.finishSelf();
                    view.dismissLoadingDialog();
                }
            }
            @Override
            public void onFailure(BaseResponse response) {
                if(view != null) {
                    view.dismissLoadingDialog();
                }
                // Code 600 gets its own message, which says an account logged in by IMEI cannot
                // unbind its own watch; every other failure code goes to the base handling.
                if (response.getCode() == 600) {
                    com.midezo.deviceinfo.utils.ToastUtil.showShortToast("由于您使用IMEI账号登录，将不能解绑自身手表");
                }else {
                    super.onFailure(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                if(view != null) {
                    view.dismissLoadingDialog();
                }
            }
        });
    }

    @Override
    public void shutDownRemoteDevice() {
        // The loading dialog opens before the request, which sends a fixed argument of 0.
        view.showLoading(R.string.device_msg_shutdown_device_ing);
        mRxHelper.setLifecycleEvent(FragmentEvent.DESTROY)
                .getFlowable(mNetApi.setShutDownRemoteDevice(
                        mDataCache.getDevice().getVendor(),
                        mDataCache.getDevice().getImei(),
                        mDataCache.getUser().getOpenid(),
                        mDataCache.getUser().getAccesstoken(),
                        0),lifecycleProvider)
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onNormal(BaseResponse baseResponse) {
                        // Each of the three callbacks closes the loading dialog, so it never stays
                        // open after the request ends.
                        com.midezo.deviceinfo.utils.ToastUtil.showShortToast(R.string.device_msg_shutdown_device_success);
                        if(view != null) {
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onAbnormal(BaseResponse baseResponse) {
                        super.onAbnormal(baseResponse);
                        if(view != null) {
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(view != null) {
                            view.dismissLoadingDialog();
                        }
                    }
                });
    }

    /**
     * onStart can call this twice, first with the stored row and then with the server response.
     * Each call sets every field from its argument, so the second call overwrites the first.
     */
    private void showData(JuHuoDeviceInfo response) {
        view.setDeviceNumber(response.getPhone());
        view.setName(response.getName());
        view.setAvator(response.getAvator());
        // The voltage is scaled and truncated: for example, 0.857 times 100 gives 85.7, the cast
        // makes that 85, and the view shows "85%".
        view.setVoltage((int) (response.getVoltage() * 100) + "%");
        view.setRejectStrangerCall(response.getOpRejectStrangeCall());
        view.setVolume(response.getOpSettingVolume());
        view.setLocationMode(response.getOpLocationMode());

        try {
                // Admin users get the button and the code entry as VISIBLE, and all others get
                // them as GONE. An exception here, for example from a missing user, is logged and
                // not rethrown, so the fields already set stay on screen.
                view.setBtnVisible(mDataCache.getUser().getIsAdmin() ? View.VISIBLE : View.GONE);
                view.setKvvCodeVisible(mDataCache.getUser().getIsAdmin() ? View.VISIBLE : View.GONE);

            }catch (Exception e){
                Log.e("qqqqq","ep:" + e.toString());
            }
        }
    }
