/*
 * Drives the login screen through four entry points (QQ, WeChat, IMEI, phone account), each of
 * which ends with a server openid and access token. The QQ and WeChat paths first pass their
 * provider credentials through getUserInfo to get server ones. On success every path reaches
 * checkUserInfo, then checkDeviceCount, which stores the UserInfo and DeviceInfo rows, fills
 * DataCache, initialises MQTT and opens the main activity. The type field records which path
 * started and is read later by the asynchronous callbacks. Credentials are written to SpHelper
 * under "openid" and "accesstoken" at each step, so the last successful response wins.
 */
package com.branolin.watch.login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.midezo.adddevice.R;
import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.base.mvp.RxBasePresenter;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.midezo.adddevice.rxretrofit.ResponseSubscriber;
import com.midezo.adddevice.rxretrofit.response.QQLoginResponse;
import com.midezo.adddevice.rxretrofit.response.RegistResponse;
import com.midezo.adddevice.rxretrofit.response.RelatedDeviceResponse;
import com.midezo.adddevice.rxretrofit.response.WXLoginResponse;
import com.midezo.adddevice.utils.ToastUtil;
import com.midezo.deviceinfo.rxretrofit.response.UserInfoResponse;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.ChatGroupDevicesInfo;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.OwnedDevicesInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.mqtt.MqttConfig;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.LoginUtils;
import com.lk.baselibrary.utils.SpHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

/**
 * Each network call goes through mRxHelper.getFlowable with the activity lifecycle provider
 * inherited from RxBasePresenter, and is handled by a ResponseSubscriber whose default failure
 * handling applies unless overridden.
 */
final class LoginPresenter extends RxBasePresenter<LoginContract.IView, ActivityEvent>
        implements LoginContract.IPresenter {

    private JokeNetApi mNetApi;
    private DaoSession mDaoSession;
    private IWXAPI mWXAPI;
    /**
     * Holds one of the LoginUtils TYPE_ constants for the path in progress. It is set
     * synchronously by the entry method and read later in checkDeviceCount and
     * jump2MainActivityWithClearTask, so it must be set before those callbacks run.
     */
    private int type;
    private SharedPreferences sharedPreferences;
    /**
     * Kept in a field so onActivityResult can hand the QQ result to the same listener that was
     * passed to login. It is null until qqLogin has run.
     */
    private BaseUiListener mBaseUiListener;
    private SpHelper mSpHelper;
    private DataCache cache;

    /**
     * Dagger calls this through LoginPresenter_Factory, which supplies every argument from its
     * providers.
     */
    @Inject
    LoginPresenter(IBaseView view,
                   LifecycleProvider<ActivityEvent> activityLifecycleProvider,
                   RxHelper<ActivityEvent> activityEventRxHelper,
                   JokeNetApi netApi, DaoSession daoSession, SpHelper spHelper,DataCache cache) {
        super(view, activityLifecycleProvider, activityEventRxHelper);
        this.cache = cache;
        mNetApi = netApi;
        mDaoSession = daoSession;
        mSpHelper = spHelper;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void qqLogin(Activity activity) {
        // A fresh Tencent instance is created on each call. login is launched only when no session
        // is valid, so with a valid session nothing happens and no listener callback follows.
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", MyApplication.getContext());
        mBaseUiListener = new BaseUiListener();
        type = LoginUtils.TYPE_QQ;
        if (!mTencent.isSessionValid()) {
            mTencent.login(activity, "get_user_info", mBaseUiListener);
        }
    }

    @Override
    public void wxLogin() {
        // The API object is kept in mWXAPI because onNewIntent needs it to handle the WeChat
        // callback intent. The app id is registered before the auth request is sent.
        mWXAPI = WXAPIFactory.createWXAPI(MyApplication.getContext(), "YOUR_WX_APP_ID");
        mWXAPI.registerApp("YOUR_WX_APP_ID");
        type = LoginUtils.TYPE_WX;
        // This is an OAuth-style authorization request: the scope asks for user-info access, and
        // the state value is returned unchanged with the response.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wx_login_ypb";
        mWXAPI.sendReq(req);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The QQ SDK delivers its login result through this call to mBaseUiListener, which leads
        // to BaseUiListener.onComplete, onError or onCancel.
        Tencent.onActivityResultData(requestCode, resultCode, data, mBaseUiListener);
    }

    @Override
    public void onNewIntent(Intent intent, IWXAPIEventHandler iwxapiEventHandler) {
        // mWXAPI is null until wxLogin has run, so intents that arrive earlier are ignored.
        if (null != mWXAPI) {
            mWXAPI.handleIntent(intent, iwxapiEventHandler);
        }
    }

    /**
     * Exchanges a WeChat authorization code for a provider openid and access token, then passes
     * them to getUserInfo with TYPE_WX to obtain server credentials. Failures fall through to
     * ResponseSubscriber's default handling.
     */
    @Override
    public void getWxInfo(String code) {
        JokeNetApi api = mNetApi;

        mRxHelper
                .getFlowable(api.getWechatToken("YOUR_WX_APP_SECRET", "YOUR_WX_APP_ID", code), mLifecycleProvider)
                .subscribe(new ResponseSubscriber<WXLoginResponse>() {
                    @Override
                    public void onSuccess(WXLoginResponse wxLoginResponse) {
                        LoginUtils.get().setLoginType(LoginUtils.TYPE_WX);
                        String openid = wxLoginResponse.getOpenid();
                        String accesstoken = wxLoginResponse.getAccess_token();
                        // These provider values are overwritten by the server's values once
                        // getUserInfo succeeds.
                        mSpHelper.putString("openid", openid);
                        mSpHelper.putString("accesstoken", accesstoken);
                        getUserInfo(openid, accesstoken, LoginUtils.TYPE_WX);
                    }
                });
    }

    /**
     * Both fields are checked locally first: an empty IMEI shows the account hint, otherwise an
     * empty password shows the password hint, and in either case no request is made. A 403
     * response shows the server's own message; any other failure uses the default handling.
     */
    @Override
    public void imeiLogin(String Imei, String password) {
        type = LoginUtils.TYPE_IMEI;
        if (TextUtils.isEmpty(Imei)) {
            ToastUtil.showShortToast(R.string.account_hint);
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.showShortToast(R.string.password_hint);
        } else {
            mRxHelper
                    .getFlowable(mNetApi.registImeiAccounts(Imei, password, 3, "android"), mLifecycleProvider)
                    .subscribe(new ResponseSubscriber<RegistResponse>() {
                        @Override
                        public void onSuccess(RegistResponse registResponse) {
                            // type is read inside the callback, so its value is whatever the field
                            // holds when the response arrives.
                            LoginUtils.get().setLoginType(type);
                            mSpHelper.putString("openid", registResponse.getOpenid());
                            mSpHelper.putString("accesstoken", registResponse.getAccesstoken());
                            checkUserInfo(registResponse.getOpenid(), registResponse.getAccesstoken());
                        }

                        @Override
                        public void onFailure(RegistResponse response) {
                            if (null != response && 403 == response.getCode()) {
                                ToastUtil.showShortToast(response.getMsg());
                            } else {
                                super.onFailure(response);
                            }
                        }
                    });
        }
    }


    /**
     * Phone-account login with the same shape as imeiLogin. It calls accountsLogin with the
     * national code and notifies the view through accountsLoginSuccess before the profile chain
     * starts.
     */
    public void loginAccounts(String account, String password, String nationalCode) {
        type = LoginUtils.TYPE_PHONE;
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showShortToast("请输入手机号码");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.showShortToast(R.string.password_hint);
        } else {
            mRxHelper
                    .getFlowable(mNetApi.accountsLogin(account, password, "android", nationalCode), mLifecycleProvider)
                    .subscribe(new ResponseSubscriber<RegistResponse>() {
                        @Override
                        public void onSuccess(RegistResponse registResponse) {
                            LoginUtils.get().setLoginType(type);
                            mSpHelper.putString("openid", registResponse.getOpenid());
                            mSpHelper.putString("accesstoken", registResponse.getAccesstoken());
                            // The view is told of success before the profile and device requests
                            // run, so this call happens even if those later requests fail.
                            mView.accountsLoginSuccess();
                            checkUserInfo(registResponse.getOpenid(), registResponse.getAccesstoken());
                        }

                        @Override
                        public void onFailure(RegistResponse response) {
                            if (null != response && 403 == response.getCode()) {
                                ToastUtil.showShortToast(response.getMsg());
                            } else {
                                super.onFailure(response);
                            }
                        }
                    });
        }
    }

    /**
     * Fetches the profile with the server credentials. Only a successful response continues to
     * checkDeviceCount; on failure no data is stored and no navigation happens.
     */
    private void checkUserInfo(final String openid, final String accesstoken) {
        mRxHelper
                .getFlowable(mNetApi.getUserInfo(openid, accesstoken), mLifecycleProvider)
                .subscribe(new ResponseSubscriber<UserInfoResponse>() {
                    @Override
                    public void onSuccess(UserInfoResponse result) {
                        checkDeviceCount(result, openid, accesstoken);

                    }
                });
    }

    /**
     * Queries the devices linked to the account, stores the profile and chooses a role. With no
     * owned and no group devices the user is unbound and has_bind is false. With no owned devices
     * but some group devices the user is a member, takes the groupid of the first group entry and
     * has isAdmin false. With any owned device the user is an admin, takes the groupid of the
     * first owned entry and has isAdmin true.
     */
    private void checkDeviceCount(final UserInfoResponse userInfoResponse, final String openid,
                                  final String accesstoken) {
        mRxHelper
                .getFlowable(mNetApi.queryRelatedDevice(openid, accesstoken), mLifecycleProvider)
                .subscribe(new ResponseSubscriber<RelatedDeviceResponse>() {
                    @Override
                    public void onSuccess(RelatedDeviceResponse relatedDeviceResponse) {
                        UserInfo userInfo = new UserInfo();
                        userInfo.setOpenid(openid);
                        userInfo.setAccesstoken(accesstoken);
                        userInfo.setLoginType(type);
                        userInfo.setName(userInfoResponse.getName());
                        userInfo.setPhone(userInfoResponse.getPhone());
                        userInfo.setAvator(userInfoResponse.getAvator());
                        // A null WeChat name is stored as an empty string; the other fields are
                        // copied as received.
                        userInfo.setWxName(userInfoResponse.getWx_name()==null?"":userInfoResponse.getWx_name());
                        userInfo.setWxStatus(userInfoResponse.getWx_status());
                        userInfo.setStatus(userInfoResponse.getStatus());
                        userInfo.setAccountStatus(userInfoResponse.getAccountStatus());
                        // The row is written before the role and groupid are known. The update
                        // calls in the member and admin branches rewrite it with those fields.
                        mDaoSession.getUserInfoDao().insertOrReplace(userInfo);
                        // For example, a null owned list with a group list of size 2 takes the
                        // member branch and uses the groupid of group element 0.
                        if (relatedDeviceResponse.getOwnedDevicesInfos() == null || relatedDeviceResponse.getOwnedDevicesInfos().size() == 0) {
                            if (relatedDeviceResponse.getChatGroupDevicesInfos().size() == 0) {
                                LogUtil.d("gowhere", "未绑定");
                                cache.setUser(userInfo);
                                insertDeviceInfoToDAO(openid, relatedDeviceResponse);
                                mSpHelper.putBoolean("has_bind", false);
                                // MQTT init runs after cache.setUser, so the cache already holds
                                // this user when it is passed in.
                                MqttConfig.getInstance().init(cache);
                                jump2MainActivityWithClearTask();
                                mView.finishAndRemove();
                                LogUtil.d("spHelper", "loginSpHelper:" + mSpHelper.getBoolean("has_bind", false));
                                // The return skips the shared tail below, which would otherwise
                                // repeat the cache, MQTT and navigation steps.
                                return;
                            } else {
                                LogUtil.d("gowhere", "成员");
                                userInfo.setGroupid(relatedDeviceResponse.getChatGroupDevicesInfos().get(0).getGroupid());
                                mSpHelper.putBoolean("has_bind", true);
                                userInfo.setIsAdmin(false);
                                mDaoSession.getUserInfoDao().update(userInfo);
                                insertDeviceInfoToDAO(openid, relatedDeviceResponse);
                                LogUtil.d("spHelper", "loginSpHelper:" + mSpHelper.getBoolean("has_bind", false));
                            }
                        } else {
                            LogUtil.d("gowhere", "管理员");
                            userInfo.setGroupid(relatedDeviceResponse.getOwnedDevicesInfos().get(0).getGroupid());
                            mSpHelper.putBoolean("has_bind", true);
                            LogUtil.i("aaa", "myGroudId:" + relatedDeviceResponse.getOwnedDevicesInfos().get(0).getGroupid());
                            userInfo.setIsAdmin(true);
                            mDaoSession.getUserInfoDao().update(userInfo);
                            LogUtil.d("spHelper", "loginSpHelper:" + mSpHelper.getBoolean("has_bind", false));
                        }
                        // Shared tail for the member and admin branches: cache the user, store the
                        // devices, initialise MQTT, then navigate and close the login view.
                        cache.setUser(userInfo);
                        insertDeviceInfoToDAO(openid, relatedDeviceResponse);
                        MqttConfig.getInstance().init(cache);
                        jump2MainActivityWithClearTask();
                        mView.finishAndRemove();
                    }
                });

    }

    /**
     * Writes each group device and then each owned device as a DeviceInfo row tagged with the
     * openid. Group entries also carry sex and identity. insertOrReplace overwrites a row with the
     * same key instead of failing.
     */
    private void insertDeviceInfoToDAO(String openid, RelatedDeviceResponse relatedDeviceResponse) {

        for (ChatGroupDevicesInfo deviceInfoResponse : relatedDeviceResponse.getChatGroupDevicesInfos()) {
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.setOpenid(openid);
            deviceInfo.setImei(deviceInfoResponse.getImei());
            deviceInfo.setVendor(deviceInfoResponse.getVendor());
            deviceInfo.setName(deviceInfoResponse.getName());
            deviceInfo.setPhone(deviceInfoResponse.getPhone());
            deviceInfo.setAvator(deviceInfoResponse.getAvator());
            deviceInfo.setGroupid(deviceInfoResponse.getGroupid());
            deviceInfo.setSex(deviceInfoResponse.getSex());
            deviceInfo.setIdentity(deviceInfoResponse.getIdentity());
            mDaoSession.getDeviceInfoDao().insertOrReplace(deviceInfo);
        }

        // The owned list is skipped when it is null.
        if (relatedDeviceResponse.getOwnedDevicesInfos() != null) {
            DeviceInfo deviceInfo;
            for (OwnedDevicesInfo deviceInfoResponse : relatedDeviceResponse.getOwnedDevicesInfos()) {
                deviceInfo = new DeviceInfo();
                deviceInfo.setOpenid(openid);
                deviceInfo.setImei(deviceInfoResponse.getImei());
                deviceInfo.setVendor(deviceInfoResponse.getVendor());
                deviceInfo.setName(deviceInfoResponse.getName());
                deviceInfo.setPhone(deviceInfoResponse.getPhone());
                deviceInfo.setAvator(deviceInfoResponse.getAvator());
                deviceInfo.setGroupid(deviceInfoResponse.getGroupid());
                mDaoSession.getDeviceInfoDao().insertOrReplace(deviceInfo);
            }
        }

    }

    /**
     * Only IMEI and phone logins trigger imeiLoginSuccess. The intent then targets MainActivity by
     * class name under the running app's package name.
     */
    private void jump2MainActivityWithClearTask() {
        if (type == LoginUtils.TYPE_IMEI || type == LoginUtils.TYPE_PHONE
                ) {//Imei或账号登录成功
            mView.imeiLoginSuccess();
        }
        Intent intent = new Intent();
        intent.setClassName(ApkUtils.getAppInfo(mView.getContext()).getPkName(),
                ApkUtils.getAppInfo(mView.getContext()).getPkName() + ".activities.main.MainActivity");
        intent.addCategory("android.intent.category.DEFAULT");
        startActivityWithClearTask(intent);
    }

    /**
     * 打开指定Activity
     */
    private void startActivityWithClearTask(Intent intent) {
        // This overload adds no intent flags; it only passes the intent to mView.jump2activity.
        mView.jump2activity(intent);

    }

    /**
     * Unlike the Intent overload, this one sets NEW_TASK and CLEAR_TASK, so the started activity
     * replaces the existing task.
     */
    private void startActivityWithClearTask(Class<?> clzActivity) {
        Intent intent = new Intent(mView.getContext(), clzActivity);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mView.jump2activity(intent);
    }

    /**
     * Sends the provider openid, access token and login type to registAccounts and stores the
     * server credentials it returns before continuing with checkUserInfo. The type parameter
     * shadows the field.
     */
    private void getUserInfo(String openid, String accesstoken, int type) {
        mRxHelper.getFlowable(
                mNetApi.registAccounts(openid, accesstoken, type, "android"), mLifecycleProvider
        ).subscribe(new ResponseSubscriber<RegistResponse>() {
            @Override
            public void onSuccess(RegistResponse registResponse) {
                mSpHelper.putString("openid", registResponse.getOpenid());
                mSpHelper.putString("accesstoken", registResponse.getAccesstoken());
                checkUserInfo(registResponse.getOpenid(), registResponse.getAccesstoken());
            }
        });
    }

    /**
     * Receives the QQ login outcome. Only onComplete continues the login chain; errors and
     * cancellation are logged and the view is not notified.
     */
    private class BaseUiListener implements IUiListener {
        private static final String TAG = "UiListener";

        @Override
        public void onComplete(Object response) {
            LoginUtils.get().setLoginType(LoginUtils.TYPE_QQ);
            // The response object is turned into its string form and parsed by Gson, and any
            // fields missing from the JSON come back null.
            QQLoginResponse qqLoginResponse = new GsonBuilder().create().fromJson(response.toString(), QQLoginResponse.class);
            String openid = qqLoginResponse.getOpenid();
            String accesstoken = qqLoginResponse.getAccess_token();
            mSpHelper.putString("openid", openid);
            mSpHelper.putString("accesstoken", accesstoken);
            getUserInfo(openid, accesstoken, LoginUtils.TYPE_QQ);

        }

        @Override
        public void onError(UiError e) {
            LogUtil.e(TAG, "onError: code:" + e.errorCode + ", msg:"
                    + e.errorMessage + ", detail:" + e.errorDetail);

        }

        @Override
        public void onCancel() {
            LogUtil.w(TAG, "onCancel");

        }

    }


}
