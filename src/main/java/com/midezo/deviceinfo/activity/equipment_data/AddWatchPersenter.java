/*
 * Presenter behind the add-or-edit watch screen: it reads form values from the view, checks the
 * name and device phone, and sends them with an optional head image as multipart requests through
 * the network API. Editing through modifyDevicesValue patches the cached DeviceInfo in place on
 * success. Adding through addDevicesValue chains into checkDeviceCount, which rewrites the stored
 * and cached UserInfo and re-inits MQTT. It then hands off to insertDeviceInfoToDAO, which stores
 * every related device and makes the typed IMEI the current device. All requests read the user,
 * and for editing the device, from the shared DataCache, so the cache must hold them before these
 * methods are called.
 */
package com.midezo.deviceinfo.activity.equipment_data;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.bean.AddDevicesResponse;
import com.midezo.deviceinfo.bean.DevicesData;
import com.midezo.deviceinfo.bean.DevicesValue;
import com.midezo.deviceinfo.bean.DevicesValueResponse;
import com.midezo.deviceinfo.bean.RelatedDeviceResponseBean;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.utils.BitmapUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.ChatGroupDevicesInfo;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.OwnedDevicesInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.mqtt.MqttConfig;
import com.lk.baselibrary.utils.LogUtil;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.reactivestreams.Publisher;

/**
 * Each request is built through mRxHelper.getFlowable with mLifecycleProvider passed in, tying its
 * subscription to the activity's ActivityEvent lifecycle.
 */
public class AddWatchPersenter extends RxBasePresenter<AddWatchContract.IView, ActivityEvent> implements AddWatchContract.IPresenter {

    @Inject
    public AddWatchPersenter(IBaseView view, LifecycleProvider<ActivityEvent> activityLifecycleProvider, RxHelper<ActivityEvent> activityEventRxHelper, Picasso picasso, JokeNetApi api, DataCache dataCache, DaoSession daoSession) {
        super(view, activityLifecycleProvider, activityEventRxHelper);
        this.picasso = picasso;
        this.mNetApi = api;
        this.mDataCache = dataCache;
        this.mDaoSession = daoSession;
        // Takes a reference to the cached device once at construction; the request methods below
        // read mDataCache.getDevice() afresh instead of this field.
        mDeviiceInfo = mDataCache.getDevice();
    }


    private final Picasso picasso;
    private final JokeNetApi mNetApi;
    private DeviceInfo mDeviiceInfo;
    private DataCache mDataCache;
    private final DaoSession mDaoSession;


    /**
     * The lifecycle hooks do nothing; each request starts only when its own method is called.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    public void init() {
        // Fetches DevicesData for the cached device, passing its IMEI as both of the first two
        // arguments plus the user's openid, and hands the result straight to the view; failures
        // get ResponseSubscriber's default handling.
        mRxHelper.getFlowable(mNetApi.getDevicesValue(mDataCache.getDevice().getImei(),mDataCache.getDevice().getImei(),
                mDataCache.getUser().getOpenid()), mLifecycleProvider)
                .subscribe(new ResponseSubscriber<DevicesData>() {
                    @Override
                    public void onSuccess(DevicesData response) {
                        mView.getDevicesData(response);
                    }
                });

    }

    public void getDevicesValue() {
        // Loads the user's device lists with openid and access token, then gives the chat-group
        // and owned lists to the view as two separate arguments.
        mRxHelper.getFlowable(mNetApi.getDevicesValue(mDataCache.getUser().getOpenid(),
                mDataCache.getUser().getAccesstoken()), mLifecycleProvider)
                .subscribe(new ResponseSubscriber<DevicesValueResponse>() {
                    @Override
                    public void onSuccess(DevicesValueResponse response) {
                        ArrayList<DevicesValue> chatGroupDevices = response.getChatGroupDevices();
                        ArrayList<DevicesValue> ownedDevices = response.getOwnedDevices();
                        mView.getDevicesValue(chatGroupDevices, ownedDevices);
                    }

                    @Override
                    public void onFailure(DevicesValueResponse response) {
                        super.onFailure(response);
                    }
                });
    }

    private RequestBody getRequestBody(String target) {
        // Wraps a string as a text/plain body so it can be sent as one named entry of the
        // multipart field map.
        return RequestBody.create(MediaType.parse("text/plain"), target);
    }

    @SuppressLint("CheckResult")
    public void modifyDevicesValue() {
        // Field map mixes the cached IMEI and credentials with the view's current form values;
        // relationship id becomes text by concatenation with an empty string, so 3 is sent as "3".
        Map<String, RequestBody> params = new HashMap<>();
        params.put("imei", getRequestBody(mDataCache.getDevice().getImei()));
        params.put("openid", getRequestBody(mDataCache.getUser().getOpenid()));
        params.put("accesstoken", getRequestBody(mDataCache.getUser().getAccesstoken()));
        params.put("name", getRequestBody(mView.getNameValue()));
        // Fixed vendor value, the same one addDevicesValue sends.
        params.put("vendor", getRequestBody("20000"));
        params.put("phone", getRequestBody(mView.getDevicePhoneValue()));
        params.put("sex", getRequestBody(mView.getSexValue()));
        params.put("birthday", getRequestBody(mView.getBirthdayValue()));
        params.put("weight", getRequestBody(mView.getWeightValue()));
        params.put("height", getRequestBody(mView.getHeightValue()));
        params.put("my_phone", getRequestBody(mView.getLocalPhoneValue()));
        params.put("relationship", getRequestBody(mView.getRelationshipValue()));
        params.put("relationship_image_id", getRequestBody(mView.getRelationshipId() + ""));

        // The map is built before validation, so a failed check simply drops it; authText has
        // already shown the toast for the failing field.
        if (authText()) {
            mView.showWaitDialog();
            // getPart returns null when the view has no head image path, so a null image part is
            // passed; the image bytes are read here on the caller's thread.
            mRxHelper.getFlowable(mNetApi.modifyDevicesValue(mDataCache.getDevice().getImei(), params, getPart(mView.getHeadImagePath())), mLifecycleProvider)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new ResponseSubscriber<DevicesValue>() {
                        @Override
                        public void onSuccess(DevicesValue response) {
                            // Only name, phone and sex are copied, into the cached DeviceInfo
                            // object itself; nothing is written to the database on this path.
                            DeviceInfo deviceInfo=mDataCache.getDevice();
                            deviceInfo.setName(mView.getNameValue());
                            deviceInfo.setPhone(mView.getDevicePhoneValue());
                            deviceInfo.setSex(mView.getSexValue());
                            mView.modifyDevicesSuccess();
                        }

                        @Override
                        public void onFailure(DevicesValue response) {
                            ToastUtil.showShortToast(response.getMsg());
                            super.onFailure(response);
                        }
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastUtil.showShortToast("仅限于管理员操作");
                        }

                        @Override
                        public void onFail(DevicesValue devicesValue) {
                            ToastUtil.showShortToast(devicesValue.getMsg());
                            super.onFailure(devicesValue);
                        }
                    });

        }
    }

    /**
     * Checks name first, then device phone, stopping at the first problem with a toast; limits
     * count characters, so an 8-character name passes and a 9-character one fails, and a
     * 15-character phone passes while 16 fails.
     */
    private boolean authText() {
        if (TextUtils.isEmpty(mView.getNameValue())) {
            ToastUtil.showShortToast("请输入名称");
            return false;
        }
        if (mView.getNameValue().length() > 8) {
            ToastUtil.showShortToast("名称为8位字符内");
            return false;
        }

        if (TextUtils.isEmpty(mView.getDevicePhoneValue())) {
            ToastUtil.showShortToast("请输入设备电话号码");
            return false;
        }
        if (mView.getDevicePhoneValue().length() > 15) {
            ToastUtil.showShortToast("设备电话号码为15位数字内");
            return false;
        }

        return true;
    }

    /**
     * Produces a multipart part named "image" with the fixed file name "avator" from the file's
     * bitmap bytes; a null or empty path yields null, and the bitmap read runs on whichever thread
     * calls this.
     */
    private MultipartBody.Part getPart(String filePath) {
        MultipartBody.Part part = null;
        if (filePath != null && !TextUtils.isEmpty(filePath)) {
            byte[] bytes = BitmapUtils.getByteArrayFromBitmap(filePath);
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/*"), bytes);
            part = MultipartBody.Part.createFormData("image", "avator", requestFile);
        }
        return part;
    }

    public void addDevicesValue() {
        // Same fields as modifyDevicesValue, except the IMEI comes from the view's typed value
        // instead of the cached device, since the device being added is the one typed in.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("imei", getRequestBody(mView.getImeiValue()));
        params.put("openid", getRequestBody(mDataCache.getUser().getOpenid()));
        params.put("accesstoken", getRequestBody(mDataCache.getUser().getAccesstoken()));
        params.put("name", getRequestBody(mView.getNameValue()));
        params.put("vendor", getRequestBody("20000"));
        params.put("phone", getRequestBody(mView.getDevicePhoneValue()));
        params.put("sex", getRequestBody(mView.getSexValue()));
        params.put("birthday", getRequestBody(mView.getBirthdayValue()));
        params.put("weight", getRequestBody(mView.getWeightValue()));
        params.put("height", getRequestBody(mView.getHeightValue()));
        params.put("my_phone", getRequestBody(mView.getLocalPhoneValue()));
        params.put("relationship", getRequestBody(mView.getRelationshipValue()));
        params.put("relationship_image_id", getRequestBody(mView.getRelationshipId() + ""));

        if (authText()) {
            mView.showWaitDialog();
            // Wraps a second authText result in a one-item Flowable; the filter below drops a
            // false value, so flatMap then never sends the request.
            mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY).getFlowable(Flowable.just(authText()), mLifecycleProvider)
                    .observeOn(Schedulers.io())
                    .filter(new Predicate<Boolean>() {
                        @Override
                        public boolean test(Boolean aBoolean) throws Exception {
                            return aBoolean;
                        }
                    })
                    .flatMap(new Function<Boolean, Publisher<AddDevicesResponse>>() {
                        @Override
                        public Publisher<AddDevicesResponse> apply(Boolean aBoolean) throws Exception {
                            return mNetApi.addDevicesValue(mDataCache.getUser().getOpenid(), params, getPart(mView.getHeadImagePath()));
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            // Acceptance by the server is not yet reported to the view;
                            // checkDeviceCount first refreshes the user's device relations and
                            // reports success itself.
                            checkDeviceCount(mDataCache.getUser().getOpenid(),mDataCache.getUser().getAccesstoken());
                        }

                        @Override
                        public void onFailure(BaseResponse response) {
                            mView.addDevicesFailure();
                            super.onFailure(response);
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.addDevicesFailure();
                            super.onError(e);
                        }
                    });
        }
    }

    /**
     * 添加完成设备后查询当前设备的权限
     */
    public void checkDeviceCount(final String openId, String accessToken) {
        // Queries every device related to the user; on success it sets the user's group and admin
        // flag, stores the user, re-inits MQTT and then stores the devices, in that order.
        mRxHelper.getFlowable(mNetApi.queryRelatedDevices(openId, accessToken), mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<RelatedDeviceResponseBean>() {
                    @Override
                    public void onSuccess(RelatedDeviceResponseBean responseBean) {
                        LogUtil.i("checkDeviceCount", "onSuccess:" + responseBean.toString());
                        UserInfo userInfo = mDataCache.getUser();
                        if (userInfo != null) {
                            // Owned devices win: with at least one, the first owned device's group
                            // id (turned into a string) is used and the user is admin; otherwise
                            // the first chat-group device's group id is used and admin is false.
                            // When both lists are empty the group id is left as it was.
                            if (responseBean.getOwnedDevicesInfos() != null && responseBean.getOwnedDevicesInfos().size() != 0) {
                                userInfo.setGroupid(responseBean.getOwnedDevicesInfos().get(0).getGroupid() + "");
                                userInfo.setIsAdmin(true);
                                //更新数据
                                mDaoSession.getUserInfoDao().update(userInfo);
                            } else if (responseBean.getChatGroupDevicesInfos().size() != 0) {
                                userInfo.setGroupid(responseBean.getChatGroupDevicesInfos().get(0).getGroupid());
                                userInfo.setIsAdmin(false);
                                //更新数据
                                mDaoSession.getUserInfoDao().update(userInfo);
                            }
                            // Admin flag is set again from the owned list whichever branch ran,
                            // and insertOrReplaceInTx stores the user even when neither branch
                            // above updated it.
                            userInfo.setIsAdmin(responseBean.getOwnedDevicesInfos() != null && responseBean.getOwnedDevicesInfos().size() != 0);
                            mDaoSession.getUserInfoDao().insertOrReplaceInTx(userInfo);
                            // MqttConfig.init is given mDataCache, so the updated user is put in
                            // the cache first.
                            mDataCache.setUser(userInfo);
                            //重新连接MQTT服务器
                            MqttConfig.getInstance().init(mDataCache);
                            // Device rows are written last, and that method is also what reports
                            // success to the view.
                            insertDeviceInfoToDAO(openId, responseBean);
                        }
                    }

                    @Override
                    public void onFailure(RelatedDeviceResponseBean relatedDeviceResponseBean) {
                        LogUtil.i("checkDeviceCount", "onFailure:" + relatedDeviceResponseBean.toString());
                        mView.addDevicesFailure();
                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtil.i("checkDeviceCount", "onError:" + t.getMessage());
                        t.printStackTrace();
                        mView.addDevicesFailure();
                    }
                });
    }

    /**
     * Builds a fresh DeviceInfo for each chat-group device and then each owned device and upserts
     * it keyed by IMEI, so a device in both lists ends up stored as the owned version, which
     * carries no sex or identity.
     */
    private void insertDeviceInfoToDAO(String openId, RelatedDeviceResponseBean responseBean) {
        for (ChatGroupDevicesInfo chatGroupDevicesInfo : responseBean.getChatGroupDevicesInfos()) {
            final DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.setOpenid(openId);
            deviceInfo.setSex(chatGroupDevicesInfo.getSex());
            deviceInfo.setImei(chatGroupDevicesInfo.getImei());//主键
            deviceInfo.setVendor(chatGroupDevicesInfo.getVendor());
            deviceInfo.setName(chatGroupDevicesInfo.getName());
            deviceInfo.setPhone(chatGroupDevicesInfo.getPhone());
            deviceInfo.setAvator(chatGroupDevicesInfo.getAvator());
            deviceInfo.setGroupid(chatGroupDevicesInfo.getGroupid());
            deviceInfo.setIdentity(chatGroupDevicesInfo.getIdentity());
            deviceInfo.setSupportPhoto(chatGroupDevicesInfo.getSupportPhoto());
            deviceInfo.setSupportStep(chatGroupDevicesInfo.getSupportStep());
            deviceInfo.setSupportVideoCall(chatGroupDevicesInfo.getSupportVideoCall());
            deviceInfo.setSupportFindDevice(chatGroupDevicesInfo.getSupportFindDevice());
            //插入数据
            mDaoSession.getDeviceInfoDao().insertOrReplace(deviceInfo);
            LogUtil.i("checkDeviceCount", "ChatGroupDevicesInfo:" + deviceInfo.toString());
        }
        // The owned list is iterated only when it is non-null.
        if (responseBean.getOwnedDevicesInfos() != null) {
            for (OwnedDevicesInfo ownedDevicesInfo : responseBean.getOwnedDevicesInfos()) {
                final DeviceInfo deviceInfo = new DeviceInfo();
                deviceInfo.setOpenid(openId);
                deviceInfo.setImei(ownedDevicesInfo.getImei());//主键
                deviceInfo.setVendor(ownedDevicesInfo.getVendor());
                deviceInfo.setName(ownedDevicesInfo.getName());
                deviceInfo.setPhone(ownedDevicesInfo.getPhone());
                deviceInfo.setAvator(ownedDevicesInfo.getAvator());
                deviceInfo.setGroupid(ownedDevicesInfo.getGroupid());
                deviceInfo.setSupportPhoto(ownedDevicesInfo.getSupportPhoto());
                deviceInfo.setSupportStep(ownedDevicesInfo.getSupportStep());
                deviceInfo.setSupportVideoCall(ownedDevicesInfo.getSupportVideoCall());
                deviceInfo.setSupportFindDevice(ownedDevicesInfo.getSupportFindDevice());
                //插入数据
                long l = mDaoSession.getDeviceInfoDao().insertOrReplace(deviceInfo);
                LogUtil.i("checkDeviceCount", "OwnedDevicesInfo:" + l);
            }
        }
        //查询设备表并设置当前设备
        DeviceInfo deviceInfo = GreenDaoManager.getInstance().getNewSession()
                .getDeviceInfoDao().load(mView.getImeiValue());
        // Current device becomes the row whose IMEI matches the typed value, loaded through a new
        // session from GreenDaoManager rather than mDaoSession; if no row matches, load gives null
        // and null is cached, and addDevicesSuccess follows either way.
        mDataCache.setDevice(deviceInfo);
        mView.addDevicesSuccess();
    }
}
