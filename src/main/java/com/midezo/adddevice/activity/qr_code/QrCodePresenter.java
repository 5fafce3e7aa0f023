/*
 * Runs the QR-code add-device screen. A 1500 ms timer keeps asking the view to rescan, and each
 * scanned or typed IMEI goes through two server queries before the presenter opens
 * RelationshipActivity. getInfoFromServer checks the binding status first: "1" opens the bind flow
 * with the admin's phone and openid, and any other value passes to getInfo. getInfo stops the
 * rescan timer, builds a DeviceInfo and checks the local database for duplicates. The status field
 * carries the first query's answer into getInfo's callback, and first_start, cleared in onStart,
 * limits addDvi to one launch per start.
 */
package com.midezo.adddevice.activity.qr_code;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.midezo.adddevice.R;
import com.midezo.adddevice.base.BaseSubscriber;
import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.base.mvp.RxBasePresenter;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.midezo.adddevice.rxretrofit.ResponseSubscriber;
import com.midezo.adddevice.rxretrofit.response.DeviceResponse;
import com.midezo.adddevice.utils.LogUtils;
import com.midezo.adddevice.utils.StringUtils;
import com.midezo.adddevice.utils.ToastUtil;
import com.midezo.deviceinfo.activity.relationship.RelationshipActivity;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class QrCodePresenter extends RxBasePresenter<QrCodeContract.IView, ActivityEvent>
        implements QrCodeContract.IPresenter {


    /**
     * Built fresh on each getInfo success from the response fields; groupid is set only when the
     * chat group list is non-empty.
     */
    private DeviceInfo deviceBean;
    /**
     * Subscription of the getInfo query only, the one cancel() disposes; the status query and the
     * rescan timer are not tracked here.
     */
    private Disposable mDisposable;
    /**
     * Latest rescan timer subscription, replaced on each reScan call and disposed when a getInfo
     * request starts.
     */
    private Disposable reScanDiaposable;
    private int type;
    /**
     * Binding status from the most recent getInfoFromServer response; it stays empty until the
     * first response and is read again inside getInfo's callback.
     */
    private String status = "";
    private boolean qRFrom = false;
    /**
     * Used to start activities; it is null until setType is called, so setType must run before any
     * query can succeed.
     */
    private Context context;
    //标记是否已跳转到添加设备页面,防止重复跳转
    boolean first_start;
    private JokeNetApi api;
    private DaoSession mDaoSession;
    private SpHelper mSpHelper;

    /**
     * The base class supplies mView, mLifecycleProvider and mRxHelper, which the methods below
     * use; the remaining dependencies come through QrCodePresenter_Factory.
     */
    @Inject
    QrCodePresenter(IBaseView view, LifecycleProvider<ActivityEvent> activityLifecycleProvider,
                    RxHelper<ActivityEvent> rxUtils, JokeNetApi api,
                    DaoSession daoSession, SpHelper spHelper) {
        super(view, activityLifecycleProvider, rxUtils);
        this.api = api;
        mDaoSession = daoSession;
        mSpHelper = spHelper;
    }

    /**
     * Starts the rescan timer and clears first_start so that this start can again open the add
     * screen once.
     */
    @Override
    public void onStart() {
        reScan();
        first_start = false;
    }

    @Override
    public void onStop() {
    }

    /**
     * Emits a tick every 1500 ms through the helper and the lifecycle provider; each tick asks the
     * view to rescan if a view is attached. The timer keeps running until getInfo's request
     * disposes it.
     */
    @Override
    public void reScan() {
        reScanDiaposable = mRxHelper.getFlowable(Flowable.interval(1500, TimeUnit.MILLISECONDS), mLifecycleProvider)
                .subscribeWith(new BaseSubscriber<Long>() {

                    @Override
                    public void onSuccess(Long response) {
                        if (mView != null) {
                            mView.reScan();
                        }
                    }
                });
    }

    /**
     * Has no effect when getInfo never ran or its request already ended; requests from
     * getInfoFromServer and getDeviceManager are not affected.
     */
    @Override
    public void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * Typed input skips getImeiFormResult, so it reaches the status query without the named-value
     * or alphanumeric checks that scanned text gets.
     */
    @Override
    public void handleInputImei(String data) {
        if (isImei(data)) {
            getInfoFromServer(data);
        } else {
            ToastUtil.showShortToast(R.string.qrcode_please_input_imei);
        }
    }

    private boolean isImei(String data) {
        return true;
    }


    /**
     * Loads every DeviceInfo row just to test whether the table is empty, so the cost grows with
     * the number of stored devices.
     */
    @Override
    public boolean isDeviceExist() {
        List<DeviceInfo> list = mDaoSession.getDeviceInfoDao().queryBuilder().list();
        return list.size() > 0;
    }

    /**
     * The type argument is stored alongside the context that all activity launches here depend on.
     */
    public void setType(int type, Context context) {
        this.type = type;
        this.context = context;
    }

    /**
     * An empty result or one with no usable IMEI shows a toast and asks for a rescan. For an IMEI
     * read from a picture, ispic true hands it back to the view through getImeiSuccess, while a
     * camera scan goes straight to the server.
     */
    @Override
    public void onAnalyzeSuccess(Bitmap mBitmap, String result, boolean ispic) {
        LogUtils.e("result: " + result);
        if (TextUtils.isEmpty(result)) {
            ToastUtil.showShortToast("无效二维码！");
            mView.reScan();
        } else {
            String imei = getImeiFormResult(result);
            if (imei != null) {
                if (ispic) {
                    mView.getImeiSuccess(imei);
                } else {
                    getInfoFromServer(imei);
                }
            } else {
                ToastUtil.showShortToast("无效二维码！");
                mView.reScan();
            }
        }
    }

    /**
     * Prefers the value named "imei" in the result; if that is null, it falls back to the whole
     * text. For example, "A1B2C3" has length 6, builds [0-9a-zA-Z]{6}$, matches and is returned.
     * "86-01" fails on the dash, so it shows a toast and returns null, and the caller then shows
     * its own invalid-code toast.
     */
    private String getImeiFormResult(String result) {
        String imei = StringUtils.getValueByName(result, "imei");
        if (imei == null) {
            imei = result;
            //整段内容只含字母和数字时当作imei
            if (Pattern.compile("[0-9a-zA-Z]{" + result.length() + "}$").matcher(result).matches()) {
                imei = result;
            } else {
                ToastUtil.showShortToast("请输入正确的imei");
                imei = null;
            }

        }
        return imei;
    }


    /**
     * 从服务器查询设备的绑定状态
     */
    private void getInfoFromServer(final String imei) {
        // The openid defaults to an empty string when none is stored, and that value is still sent
        // to the server.
        final String openid = mSpHelper.getString("openid", "");
        final String accesstoken = mSpHelper.getString("accesstoken", "");


        // This subscription is not kept in mDisposable, so cancel() cannot stop it.
        mRxHelper.getFlowable(api.queryDeviceManager(openid, imei), mLifecycleProvider)
                .subscribe(new ResponseSubscriber<DeviceResponse>() {
                    @Override
                    public void onSuccess(DeviceResponse response) {
                        //绑定状态
                        status = response.getBinded_status();
                        if (!TextUtils.isEmpty(status)) {
                            //被绑定了
                            if (status.equals("1")) {


                                String phone = response.getAdmin_phone();

                                // Status "1" goes straight to the bind flow and closes the
                                // scanner; getInfo is not called on this path.
                                Intent intent = new Intent(context, RelationshipActivity.class);
                                intent.putExtra("to_bind_watch", true);
                                intent.putExtra("admin_phone", phone);
                                intent.putExtra("bind_imei", imei);
                                intent.putExtra("admin_open_id", response.getAdmin_openid());
                                context.startActivity(intent);

                                mView.CloseActivity();
                            } else {

                                getInfo(imei);
                            }
                        } else {
                            getInfo(imei);
                        }
                    }

                    // A failed response restarts scanning through the view; the base subscriber
                    // handles the response first.
                    @Override
                    public void onFailure(DeviceResponse response) {
                        super.onFailure(response);
                        mView.reScan();
                    }

                    // Only a socket timeout adds the network-settings toast; every error then asks
                    // for a rescan.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof SocketTimeoutException) {
                            ToastUtil.showShortToast("请检查您的网络设置");
                        }
                        mView.reScan();
                    }
                });


    }

    /**
     * The second query fetches device details. It sets the lifecycle event to DESTROY on the
     * helper before building the request and stores the subscription so cancel() can stop it.
     */
    private void getInfo(final String imei) {

        final String openid = mSpHelper.getString("openid", "");
        final String accesstoken = mSpHelper.getString("accesstoken", "");

        mDisposable = mRxHelper
                .setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(api.queryDeviceMsg(imei, openid), mLifecycleProvider)
                .subscribeWith(new ResponseSubscriber<DeviceResponse>() {
                    // The rescan timer is disposed before the request runs, so the view is not
                    // asked to rescan while progress is showing.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (reScanDiaposable != null) {
                            reScanDiaposable.dispose();
                        }
                        mView.showProgress();
                    }

                    @Override
                    public void onSuccess(DeviceResponse response) {

                        deviceBean = new DeviceInfo();
                        deviceBean.setImei(response.getImei());
                        deviceBean.setAvator(response.getAvator());
                        deviceBean.setName(response.getName());
                        deviceBean.setPhone(response.getPhone());
                        deviceBean.setVendor(response.getVendor());
                        deviceBean.setAccountNum(response.getAccountNum());
                        deviceBean.setChatGroupNum(response.getChatGroupNum());

                        mView.hideProgress();

                        LogUtil.i("deviceBean", "DeviceResponse:" + response.toString());

                        // With a chat group list, the first group's id becomes groupid and the
                        // IMEI is compared with the devices stored for the current openid; without
                        // one, the presenter goes straight to the add screen.
                        if (response.getChatGroupList() != null && response.getChatGroupList().size() != 0) {

                            deviceBean.setGroupid(response.getChatGroupList().get(0).getId());
                            LogUtil.i("deviceBean", "deviceBean-->getGroupid" + deviceBean.getGroupid());


                            // The local device list is looked up by the openid held in SpHelper,
                            // with null as the default here.
                            List<DeviceInfo> deviceInfo = mDaoSession.getDeviceInfoDao()._queryUserInfo_Devices(mSpHelper.getString("openid", null));


                            if (deviceInfo != null && deviceInfo.size() > 0) {

                                //遍历本地设备,看是否已添加过该设备
                                for (DeviceInfo device : deviceInfo) {
                                    // A match ends the callback with a toast and a rescan, so no
                                    // screen is opened for an IMEI already stored.
                                    if (imei.equals(device.getImei())) {
                                        ToastUtil.showShortToast("您已经添加过该设备了");
                                        mView.reScan();
                                        return;
                                    }
                                }
                                if (!TextUtils.isEmpty(status) && status.equals("1")) {
                                    ToastUtil.showShortToast("该设备已被绑定,请等待管理员的审核");
                                } else {
                                    //没有被添加过
                                    addDvi(imei);
                                }

                                //之前没有添加过任何手表//这里是第一个手表
                            } else {

                                // With no local devices, the add screen opens and the scanner
                                // closes; the non-empty branch above leaves the scanner open.
                                LogUtil.i("deviceBean", "跳转到邀请码页面" + deviceBean.toString());
                                if (TextUtils.isEmpty(status) || !status.equals("1")) {   //没有被添加过
                                    addDvi(imei);
                                    //关闭当前界面
                                    mView.CloseActivity();
                                }

                            }

                        } else {
                            LogUtil.i("aaa", "groudid == null");
                            LogUtil.i("deviceBean", "groudid == null");
                            //服务端没有返回群id
                            if (TextUtils.isEmpty(status) || !status.equals("1")) {
                                addDvi(imei);

                            }
                        }
                    }

                    // The server's message is shown as the toast text before scanning resumes.
                    @Override
                    public void onFailure(DeviceResponse response) {
                        ToastUtil.showShortToast(response.getMsg());
                        mView.reScan();

                    }

                    // Hides progress again after onSuccess, which covers a stream that completes
                    // without the success path running.
                    @Override
                    public void onComplete() {
                        mView.hideProgress();
                    }

                    // The exception's own message becomes the toast text, then progress is hidden
                    // and scanning resumes.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShortToast(e.getMessage());
                        mView.hideProgress();
                        mView.reScan();

                    }
                });


    }


    /**
     * 向管理员申请关注该设备
     */
    private void getDeviceManager(final String imei, String admin_openid) {
        final String openid = mSpHelper.getString("openid", "");
        final String accesstoken = mSpHelper.getString("accesstoken", "");

        // The current user's openid is passed twice, together with the access token, IMEI and
        // admin openid. On success a toast is shown and the screen closes, a failure also closes
        // the screen, and only an error returns to scanning.
        mRxHelper.getFlowable(api.getDeviceManager(openid, openid, accesstoken, imei, admin_openid), mLifecycleProvider)
                .subscribe(new ResponseSubscriber<BaseResponse>() {

                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtil.showShortToast("您已申请对该设备的关注,请等待管理员的审核");
                        mView.CloseActivity();
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        super.onFailure(response);
                        mView.CloseActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.reScan();
                    }
                });

    }

    /**
     * skip to add_device
     */
    private void addDvi(String imei) {
        // Only the first call after onStart launches the add screen. For example, if two
        // successful getInfo callbacks arrive, the second one finds first_start true and does
        // nothing until onStart resets it.
        if (!first_start) {
            first_start = true;
            Intent intent = new Intent(context, RelationshipActivity.class);
            intent.putExtra("to_add_watch", true);
            intent.putExtra("bind_imei", imei);
            context.startActivity(intent);
        }
    }
}
