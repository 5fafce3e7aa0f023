/*
 * Presenter for a device profile screen: it loads the current device's data and the user's device
 * lists, and sends the form's fields as a multipart request to edit or add a device. It can also
 * unbind the current device, and it writes the results to the local database and DataCache. Every
 * request reads the current user and device from the shared DataCache, and results go back to the
 * view through its callbacks. Edit and add both validate the form first, call the server on the io
 * scheduler, save locally there, and then report on the main thread. After a successful add,
 * checkDeviceCount refreshes the user's group and admin flag and stores the related devices
 * through insertDeviceInfoToDAO.
 */
package com.midezo.deviceinfo.activity.equipment_data;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.midezo.deviceinfo.R;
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
import com.lk.baselibrary.bean.ChangeBindDeviceEvent;
import com.lk.baselibrary.dao.ChatGroupDevicesInfo;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.JuHuoDeviceInfo;
import com.lk.baselibrary.dao.OwnedDevicesInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.mqtt.MqttConfig;
import com.lk.baselibrary.utils.SpHelper;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Publisher;

public class EquipmentDataPresenter extends RxBasePresenter<EquipmentDataContract.IView, ActivityEvent> implements EquipmentDataContract
        .IPresenter {
    private final Picasso picasso;
    private final JokeNetApi mNetApi;
    /**
     * Shared source of the logged-in user and selected device; every request reads openid,
     * accesstoken and imei from here at call time.
     */
    private DataCache mDataCache;
    /**
     * Local database session used to store device and user rows after server calls succeed.
     */
    private final DaoSession mDaoSession;
    private JuHuoDeviceInfo mJuHuoDeviceInfo;
    private DeviceInfo mDeviceInfo;
    private SpHelper sp;
    private SpHelper mSpHelper;

    @Inject
    public EquipmentDataPresenter(IBaseView view, LifecycleProvider<ActivityEvent> activityLifecycleProvider, RxHelper<ActivityEvent> rxUtils,
                                  Picasso picasso, JokeNetApi jokeNetApi, DataCache dataCache, DaoSession daoSession) {
        super(view, activityLifecycleProvider, rxUtils);
        this.picasso = picasso;
        this.mNetApi = jokeNetApi;
        this.mDataCache = dataCache;
        this.mDaoSession = daoSession;
        // The view is cast to Context, so it must be an Android Context such as the activity, or
        // construction fails with a ClassCastException.
        sp = SpHelper.init((Context) view);
        // This is the device cached at construction time. modifyDevicesValue edits this same
        // object rather than re-reading the cache.
        this.mDeviceInfo = mDataCache.getDevice();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }


    /**
     * 手表详情，获取资料
     */
    public void init() {
        // Fetches the selected device's profile data and hands the whole DevicesData response to
        // the view for display.
        mRxHelper.getFlowable(mNetApi.getDevicesValue(mDataCache.getDevice().getImei(), mDataCache.getDevice().getImei(), mDataCache
                .getUser().getOpenid()), mLifecycleProvider).subscribe(new ResponseSubscriber<DevicesData>() {
            @Override
            public void onSuccess(DevicesData response) {
                mView.getDevicesData(response);
            }
        });
    }

    /**
     * 获取设备信息
     */
    public void getDevicesValue() {
        // Queries every device linked to the user and passes the chat-group devices and owned
        // devices to the view as two separate lists.
        mRxHelper.getFlowable(mNetApi.getDevicesValue(mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken()),
                mLifecycleProvider).subscribe(new ResponseSubscriber<DevicesValueResponse>() {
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

    /**
     * 修改设备信息
     */
    public void modifyDevicesValue() {
        // Each form field becomes its own text/plain part; the map is captured by the flatMap
        // below, so values are read from the view now, when the method is called.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("imei", getRequestBody(mDataCache.getDevice().getImei()));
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
        params.put("relationship_image_id", getRequestBody("" + mView.getRelationshipId()));
        // authText() runs here on the calling thread, while the Flowable is built and before
        // subscription, so its validation toasts appear at once. After observeOn(io) the filter,
        // the network call and the local save run off the main thread.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY).getFlowable(Flowable.just(authText()), mLifecycleProvider).observeOn(Schedulers
                .io()).filter(new Predicate<Boolean>() {
            @Override
            public boolean test(Boolean authText) throws Exception {
                // A false result drops the only item, so the stream completes empty: no request is
                // sent and none of the subscriber's success or failure callbacks run.
                return authText;
            }
        }).flatMap(new Function<Boolean, Publisher<DevicesValue>>() {
            @Override
            public Publisher<DevicesValue> apply(Boolean authText) throws Exception {
                // The head image part is null when the view has no image path, so only the text
                // fields are sent.
                return mNetApi.modifyDevicesValue(mDataCache.getDevice().getImei(), params, getPart(mView.getHeadImagePath()));
            }
        }).doOnNext(new Consumer<DevicesValue>() {
            @Override
            public void accept(DevicesValue devicesValue) throws Exception {
                // Only code 0 updates local state; the cached DeviceInfo object is edited in place
                // and written back through DataCache.
                if (devicesValue.getCode() == 0) {
                    //保存数据到数据库 修改设备对象之后保存到数据库
                    mDeviceInfo.setName(mView.getNameValue());
                    mDeviceInfo.setPhone(mView.getDevicePhoneValue());
                    mDeviceInfo.setSex(mView.getSexValue());
                    String avator = devicesValue.getAvator();
                    // An empty avatar in the response keeps the avatar already stored on the
                    // device instead of clearing it.
                    if (!TextUtils.isEmpty(avator)) {
                        mDeviceInfo.setAvator(avator);
                    }
                    mDeviceInfo.setOpenid(mDataCache.getUser().getOpenid());
                    mDeviceInfo.setImei(mDataCache.getDevice().getImei());
                    mDataCache.updateDevice(mDeviceInfo);


                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<DevicesValue>() {
            @Override
            public void onSuccess(DevicesValue response) {
                // Posting ChangeBindDeviceEvent with change=true broadcasts over the default
                // EventBus that the device data changed.
                ChangeBindDeviceEvent changeBindDeviceEvent = new ChangeBindDeviceEvent();
                changeBindDeviceEvent.setChange(true);
                EventBus.getDefault().post(changeBindDeviceEvent);
                mView.modifyDevicesSuccess();
                mView.dismissLoadingDialog();
            }

            @Override
            public void onFailure(DevicesValue response) {
                // The server's message is shown before the base handling runs, and the loading
                // dialog is closed on every outcome.
                ToastUtil.showShortToast(response.getMsg());
                super.onFailure(response);
                mView.dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mView.dismissLoadingDialog();
                // Any transport or processing error ends with the same fixed toast about the
                // operation being restricted to administrators.
                ToastUtil.showShortToast("仅限于管理员操作");
            }
        });
    }

    /**
     * 添加设备信息
     */
    public void addDevicesValue() {
        Map<String, RequestBody> params = new HashMap<>();
        // Unlike edit, the imei comes from the form, since the device being added is not yet the
        // cached one.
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
        params.put("relationship_image_id", getRequestBody("" + mView.getRelationshipId()));

        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY).getFlowable(Flowable.just(authText()), mLifecycleProvider).observeOn(Schedulers
                .io()).filter(new Predicate<Boolean>() {
            @Override
            public boolean test(Boolean authText) throws Exception {
                return authText;
            }
        }).flatMap(new Function<Boolean, Publisher<AddDevicesResponse>>() {
            @Override
            public Publisher<AddDevicesResponse> apply(Boolean authText) throws Exception {
                // The add endpoint is addressed by the user's openid rather than a device imei.
                return mNetApi.addDevicesValue(mDataCache.getUser().getOpenid(), params, getPart(mView.getHeadImagePath()));
            }
        }).doOnNext(new Consumer<AddDevicesResponse>() {
            @Override
            public void accept(AddDevicesResponse baseResponse) throws Exception {
                // Any exception in the local save is logged and rethrown, so the subscriber's
                // onError reports the failure on the main thread.
                try {
                    if (baseResponse.getCode() == 0) {
                        //保存数据到数据库是否绑定设备
                        DeviceInfo mDeviceInfo = new DeviceInfo();
                        mDeviceInfo.setName(mView.getNameValue());
                        mDeviceInfo.setPhone(mView.getDevicePhoneValue());
                        mDeviceInfo.setSex(mView.getSexValue());
                        if (!TextUtils.isEmpty(baseResponse.getAvator())) {
                            mDeviceInfo.setAvator(baseResponse.getAvator());
                        }else {
                            mDeviceInfo.setAvator("default.jpg");
                        }
                        mDeviceInfo.setOpenid(mDataCache.getUser().getOpenid());
                        mDeviceInfo.setImei(mView.getImeiValue());
                        mDaoSession.getDeviceInfoDao().insertOrReplace(mDeviceInfo);
                        //初始化mqtt
                        MqttConfig.getInstance().init(mDataCache);
                        checkDeviceCount(mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken());
                    }
                } catch (Exception e) {
                    Log.e("qqqqq", "ddddd:" + e.toString());
                    throw e;
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // MQTT setup runs a second time here on the main thread before the view is told
                // the add succeeded.
                MqttConfig.getInstance().init(mDataCache);
                mView.addDevicesSuccess();
                mView.dismissLoadingDialog();
            }

            @Override
            public void onFailure(BaseResponse response) {
                super.onFailure(response);
                mView.addDevicesFailure();
                mView.dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mView.addDevicesFailure();
                mView.dismissLoadingDialog();
            }
        });
    }

    /**
     * 图片压缩压缩
     */
    private MultipartBody.Part getPart(String url) {
        // Returns null for a null or empty path; otherwise the image is turned into bytes by
        // BitmapUtils and sent as form field "image" with file name "avator".
        MultipartBody.Part part = null;
        if (url != null && !TextUtils.isEmpty(url)) {
            byte[] bytes = BitmapUtils.getByteArrayFromBitmap(url);
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), bytes);
            part = MultipartBody.Part.createFormData("image", "avator", body);
        }
        return part;
    }

    /**
     * Same part layout as getPart, but it streams the file at the path as is, with no conversion
     * to bytes.
     */
    private MultipartBody.Part getPart2(String url) {
        MultipartBody.Part part = null;
        if (url != null && !TextUtils.isEmpty(url)) {
            File file = new File(url);
            RequestBody body = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
            part = MultipartBody.Part.createFormData("image", "avator", body);
        }
        return part;
    }

    //设置输入参数
    private RequestBody getRequestBody(String value) {
        // Wraps one form value as a text/plain part so it can go into the multipart params map.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Checks run in order and only the first failing rule shows a toast. Name must be non-empty
     * and at most 8 characters, device phone non-empty and at most 15, and local phone at most 15
     * but may be empty. For example, a 9-character name fails on the second check, so phone
     * numbers are not looked at.
     */
    private boolean authText() {
        boolean flag = true;
        if (TextUtils.isEmpty(mView.getNameValue())) {
            ToastUtil.showShortToast("请输入名称");
            flag = false;
        } else if (mView.getNameValue().length() > 8) {
            ToastUtil.showShortToast("名称为8位字符内");
            flag = false;
        } else if (TextUtils.isEmpty(mView.getDevicePhoneValue())) {
            ToastUtil.showShortToast("请输入设备电话号码");
            flag = false;
        } else if (mView.getDevicePhoneValue().length() > 15) {
            ToastUtil.showShortToast("设备电话号码为15位数字内");
            flag = false;
        }
        else if (mView.getLocalPhoneValue().length() > 15) {
            ToastUtil.showShortToast("本机电话号码为15位数字内");
            flag = false;
        }
        return flag;
    }

    /**
     * Reads the user's related devices and decides the group id and admin flag from them. The
     * owned list wins when it is non-null and non-empty; otherwise a non-empty chat-group list is
     * used. For example, with no owned devices and one chat-group device in group g1, the user
     * gets groupid g1 and isAdmin false.
     */
    public void checkDeviceCount(String openid, String accesstoken) {
        mRxHelper.getFlowable(mNetApi.queryRelatedDevices(openid, accesstoken), mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<RelatedDeviceResponseBean>() {
                    @Override
                    public void onSuccess(RelatedDeviceResponseBean response) {
                        Log.i("checkDeviceCount", "onSuccess:" + response.toString());
                        //当前登陆用户
                        UserInfo mUserInfo = mDataCache.getUser();
                        if (mUserInfo != null) {
                            if (response.getOwnedDevicesInfos() != null && response.getOwnedDevicesInfos().size() != 0) {
                                //设置群id
                                mUserInfo.setGroupid("" + response.getOwnedDevicesInfos().get(0).getGroupid());
                                //设置是否是管理员
                                mUserInfo.setIsAdmin(true);
                                mDaoSession.getUserInfoDao().update(mUserInfo);
                            } else if (response.getChatGroupDevicesInfos().size() != 0) {
                                mUserInfo.setGroupid(response.getChatGroupDevicesInfos().get(0).getGroupid());
                                mUserInfo.setIsAdmin(false);
                                mDaoSession.getUserInfoDao().update(mUserInfo);
                            } else {
                                // With no devices in either list the group id is left as it was
                                // and only the admin flag is cleared.
                                mUserInfo.setIsAdmin(false);
                            }
                            // Written again with insertOrReplaceInTx whatever branch ran, so the
                            // user row exists even when the update calls above found nothing to
                            // update. The cache and MQTT are then refreshed from the updated user.
                            mDaoSession.getUserInfoDao().insertOrReplaceInTx(mUserInfo);
                            mDataCache.setUser(mUserInfo);
                            MqttConfig.getInstance().init(mDataCache);

                            // Device rows are stored only after the user row is saved, and only
                            // when a cached user exists.
                            insertDeviceInfoToDAO(openid, response);
                        }
                    }

                    @Override
                    public void onFailure(RelatedDeviceResponseBean response) {
                        // Failure and error are only logged; the add flow that called this has
                        // already reported success to the view.
                        Log.i("checkDeviceCount", "onFailure:" + response.toString());
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.i("checkDeviceCount", "onError:" + t.getMessage());
                        t.printStackTrace();

                    }
                });
    }

    /**
     * 删除手表
     */
    public void deleteDevice() {
        // Unbinds the cached device from the current user; openid is passed twice, once for each
        // of the first two arguments.
        mRxHelper.getFlowable(mNetApi.deleteRelatedDevice(mDataCache.getUser().getOpenid(), mDataCache.getUser().getOpenid(),
                mDataCache.getUser().getAccesstoken(), mDataCache.getDevice().getImei()), mLifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // On code 0 the device row is deleted and the cached device cleared on the
                        // io thread, before the main-thread callbacks run. After this,
                        // mDataCache.getDevice() returns null.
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
                        mDaoSession.getDeviceInfoDao().queryBuilder().list();
                        ChangeBindDeviceEvent changeBindDeviceEvent = new ChangeBindDeviceEvent();
                        changeBindDeviceEvent.setChange(true);
                        EventBus.getDefault().post(changeBindDeviceEvent);
                        // The view is null-checked before use because the screen may already be
                        // gone when the response arrives.
                        if (mView != null) {
                            mView.finishSelf();
                            mView.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                        }
                        // Code 600 gets its own message about accounts logged in by IMEI not being
                        // able to unbind their own watch; other failures use the base handling.
                        if (response.getCode() == 600) {
                            ToastUtil.showShortToast("由于您使用IMEI账号登录，将不能解绑自身手表");
                        } else {
                            super.onFailure(response);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mView != null) {
                            mView.dismissLoadingDialog();

                        }
                    }
                });
    }

    /**
     * 插入数据至DB
     */
    private void insertDeviceInfoToDAO(String openid, RelatedDeviceResponseBean response) {
        // Chat-group devices are stored first with sex and identity. Owned devices follow without
        // those two fields, so if both lists produce the same key, the owned entry written second
        // is the one left.
        DeviceInfo mDeviceInfo;
        for (ChatGroupDevicesInfo chatGroupDevicesInfo : response.getChatGroupDevicesInfos()) {
            mDeviceInfo = new DeviceInfo();
            mDeviceInfo.setOpenid(openid);
            mDeviceInfo.setSex(chatGroupDevicesInfo.getSex());
            mDeviceInfo.setImei(chatGroupDevicesInfo.getImei());
            mDeviceInfo.setVendor(chatGroupDevicesInfo.getVendor());
            mDeviceInfo.setName(chatGroupDevicesInfo.getName());
            mDeviceInfo.setPhone(chatGroupDevicesInfo.getPhone());
            mDeviceInfo.setAvator(chatGroupDevicesInfo.getAvator());
            mDeviceInfo.setGroupid(chatGroupDevicesInfo.getGroupid());
            mDeviceInfo.setIdentity(chatGroupDevicesInfo.getIdentity());
            mDaoSession.getDeviceInfoDao().insertOrReplace(mDeviceInfo);
            Log.i("checkDeviceCount", "ChatGroupDevicesInfo:" + mDeviceInfo);
        }
        // The owned list is null-checked because the server may leave it out; insertOrReplace
        // returns the row id, which is logged.
        if (response.getOwnedDevicesInfos() != null) {
            for (OwnedDevicesInfo ownedDevicesInfo : response.getOwnedDevicesInfos()) {
                mDeviceInfo = new DeviceInfo();
                mDeviceInfo.setOpenid(openid);
                mDeviceInfo.setImei(ownedDevicesInfo.getImei());
                mDeviceInfo.setVendor(ownedDevicesInfo.getVendor());
                mDeviceInfo.setName(ownedDevicesInfo.getName());
                mDeviceInfo.setPhone(ownedDevicesInfo.getPhone());
                mDeviceInfo.setAvator(ownedDevicesInfo.getAvator());
                mDeviceInfo.setGroupid(ownedDevicesInfo.getGroupid());
                long l = mDaoSession.getDeviceInfoDao().insertOrReplace(mDeviceInfo);
                Log.i("checkDeviceCount", "OwnedDevicesInfo:" + l);
            }
        }
    }
}
