/*
 * Drives account login and the setup that follows it. The WeChat path runs wxLogin, which sends an
 * authorization request; onNewIntent, which hands returning intents to that SDK handle; getWxInfo,
 * which exchanges the code for a token; getWxUserData, which fetches the profile; and
 * getWxUserInfo, which registers it with the backend. Phone login in loginAccounts and WeChat
 * registration both lead into checkUserInfo and then checkDeviceCount. That step stores the user
 * and device rows, sets the has_bind preference, starts MQTT and opens the main activity. The
 * openid and accesstoken preferences are rewritten at each stage, so the last successful call sets
 * their values.
 */
package com.branolin.watch.wxapi;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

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
import com.lk.baselibrary.bean.WxUserinfoResponse;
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
import com.tencent.tauth.UiError;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

final class WXEntryPresenter extends RxBasePresenter<WXEntryContract.IView, ActivityEvent> implements WXEntryContract.IPresenter {
    private JokeNetApi mNetApi;
    private DaoSession mDaoSession;
    private SpHelper mSpHelper;
    /**
     * Passed to the main activity as the "wxStatus" extra; it starts at 1 and is replaced by the
     * status in the WeChat registration reply.
     */
    private int status=1;
    private int bindWx=0;
    private DataCache dataCache;
    /**
     * Stays null until wxLogin runs, and onNewIntent ignores intents until then.
     */
    private IWXAPI mWXAPI;

    private UserInfo userInfo;
    /**
     * Login kind chosen when a flow starts, TYPE_WX in wxLogin or TYPE_PHONE in loginAccounts; it
     * is saved into UserInfo and decides whether the choose-login screen is closed.
     */
    private int type;

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
    /**
     * All collaborators are injected, and the view and lifecycle objects go to the base presenter,
     * which supplies mView, mRxHelper and mLifecycleProvider.
     */
    @Inject
    WXEntryPresenter(
            IBaseView view,
            LifecycleProvider<ActivityEvent> activityLifecycleProvider,
            RxHelper<ActivityEvent> activityEventRxHelper,
            JokeNetApi netApi, DaoSession daoSession, SpHelper spHelper, DataCache mDataCache
            ) {
        super(view, activityLifecycleProvider, activityEventRxHelper);
        dataCache=mDataCache;
        mNetApi = netApi;
        mDaoSession = daoSession;
        mSpHelper = spHelper;
    }

    @Override
    public void wxLogin(int isBind,UserInfo userInfoData) {
        userInfo=userInfoData;
        bindWx=isBind;
        mWXAPI = WXAPIFactory.createWXAPI(MyApplication.getContext(), "YOUR_WX_APP_ID");
        mWXAPI.registerApp("YOUR_WX_APP_ID");
        type = LoginUtils.TYPE_WX;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wx_login_ypb";
        mWXAPI.sendReq(req);
    }

    @Override
    public void onNewIntent(Intent intent,IWXAPIEventHandler api) {
        // An intent that arrives before wxLogin has created the handle is dropped.
        if (mWXAPI!=null){
            mWXAPI.handleIntent(intent,api);
        }
    }

    @Override
    public void getWxInfo(String code) {
        // The backend call takes the secret before the app id; on success the token reply goes on
        // to the profile fetch.
        mRxHelper.getFlowable(mNetApi.getWechatToken(
                "YOUR_WX_APP_SECRET", "YOUR_WX_APP_ID", code), mLifecycleProvider).subscribe(new ResponseSubscriber<WXLoginResponse>() {
            @Override
            public void onSuccess(WXLoginResponse response) {
                LoginUtils.get().setLoginType(LoginUtils.TYPE_WX);
                String openid= response.getOpenid();
                String accesstoken = response.getAccess_token();
                // Saved here because getWxUserData reads them back from preferences when it
                // registers the account.
                mSpHelper.putString("openid", openid);
                mSpHelper.putString("accesstoken", accesstoken);
                getWxUserData(response);
            }
        });
    }


    /**
     * Fetches the WeChat profile with the token and openid, posts it on EventBus, then registers
     * it with the backend.
     */
    public void getWxUserData(WXLoginResponse response) {
        mRxHelper.getFlowable(mNetApi.getWeChatUserInfo(
                response.getAccess_token(), response.getOpenid()), mLifecycleProvider)
                .subscribe(new ResponseSubscriber<WxUserinfoResponse>() {
                    @Override
                    public void onSuccess(WxUserinfoResponse response) {
                        EventBus.getDefault().post(response);
                        // The saved openid and token are read back with an empty-string default,
                        // and 2 is passed as the login type.
                        getWxUserInfo(mSpHelper.getString("openid", ""),
                                mSpHelper.getString("accesstoken", ""), 2, response);

                    }
                });

    }

    public void loginAccounts(String phone, String password, String countryCode) {
        type = LoginUtils.TYPE_PHONE;
        // Checks the phone before the password, so when both are empty only the phone toast is
        // shown and no request is sent.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showShortToast(R.string.password_hint);
            return;
        }

        mRxHelper.getFlowable(mNetApi.accountsLogin(phone, password, "android", countryCode), mLifecycleProvider).subscribe(new ResponseSubscriber<RegistResponse>() {
            @Override
            public void onSuccess(RegistResponse response) {
                mSpHelper.putString("openid", response.getOpenid());
                mSpHelper.putString("accesstoken", response.getAccesstoken());
                checkUserInfo(response.getOpenid(), response.getAccesstoken());
            }

            @Override
            public void onFailure(RegistResponse response) {
                // A 403 reply shows the password tip; a null reply or any other code falls back to
                // the default failure handling.
                if (response != null && response.getCode() == 403) {
                    ToastUtil.showShortToast(R.string.password_tip);
                } else {
                    super.onFailure(response);
                }
            }
        });
    }
    /**
     * Loads the profile for the returned credentials and passes it with the same id and token to
     * the device lookup.
     */
    private void checkUserInfo(final String id, final String token) {
        mRxHelper.getFlowable(mNetApi.getUserInfo(id, token), mLifecycleProvider).subscribe(new ResponseSubscriber<UserInfoResponse>() {
            @Override
            public void onSuccess(UserInfoResponse response) {
                LogUtil.d("UserInfoResponse", response.toString());
                checkDeviceCount(response, id, token);
            }
        });
    }

    /**
     * Saves the user, then sorts them by the device lists. With an empty or null owned list and an
     * empty chat-group list, the user has no bound device and has_bind is false. With an empty
     * owned list and two chat-group entries, the user is a member: the group id comes from the
     * first chat entry and isAdmin is false. With any owned entry, the user is an admin and the
     * group id comes from the first owned entry.
     */
    private void checkDeviceCount(final UserInfoResponse userInfoResponse, final String id, final String token) {
        mRxHelper.getFlowable(mNetApi.queryRelatedDevice(id, token), mLifecycleProvider).subscribe(new ResponseSubscriber<RelatedDeviceResponse>() {
            @Override
            public void onSuccess(RelatedDeviceResponse response) {
                UserInfo user = new UserInfo();
                user.setOpenid(id);
                user.setAccesstoken(token);
                user.setLoginType(type);
                user.setName(userInfoResponse.getName());
                user.setPhone(userInfoResponse.getPhone());
                user.setAvator(userInfoResponse.getAvator());
                //wx_name  有可能是null  此时应该为空
                user.setWxName(userInfoResponse.getWx_name() == null ? "" : userInfoResponse.getWx_name());
                user.setWxStatus(userInfoResponse.getWx_status());
                user.setStatus(userInfoResponse.getStatus());
                user.setAccountStatus(userInfoResponse.getAccountStatus());
                // The row is written before the branches so the later update calls find it.
                mDaoSession.getUserInfoDao().insertOrReplace(user);
                if (response.getOwnedDevicesInfos() == null || response.getOwnedDevicesInfos().size() == 0) {
                    // The unbound branch does its own caching and navigation and then returns, so
                    // the shared tail below runs only for members and admins.
                    if (response.getChatGroupDevicesInfos().size() == 0) {
                        LogUtil.d("gowhere", "未绑定");
                        dataCache.setUser(user);
                        insertDeviceInfoToDAO(id, response);
                        mSpHelper.putBoolean("has_bind", false);
                        MqttConfig.getInstance().init(dataCache);
                        jump2MainActivityWithClearTask();
                        Log.d("spHelper", "loginSpHelper:" + mSpHelper.getBoolean("has_bind", false));
                        return;
                    } else {
                        LogUtil.d("gowhere", "成员");
                        user.setGroupid(response.getChatGroupDevicesInfos().get(0).getGroupid());
                        mSpHelper.putBoolean("has_bind", true);
                        user.setIsAdmin(false);
                        mDaoSession.getUserInfoDao().update(user);
                        insertDeviceInfoToDAO(id, response);
                        LogUtil.d("spHelper", "loginSpHelper:" + mSpHelper.getBoolean("has_bind", false));
                    }
                } else {
                    LogUtil.d("gowhere", "管理员");
                    user.setGroupid(response.getOwnedDevicesInfos().get(0).getGroupid());
                    mSpHelper.putBoolean("has_bind", true);
                    LogUtil.i("aaa", "myGroudId:" + response.getOwnedDevicesInfos().get(0).getGroupid());
                    user.setIsAdmin(true);
                    mDaoSession.getUserInfoDao().update(user);
                    LogUtil.d("spHelper", "loginSpHelper:" + mSpHelper.getBoolean("has_bind", false));
                }
                // The shared tail for members and admins caches the user, stores the devices,
                // starts MQTT with the cache and opens the main screen.
                dataCache.setUser(user);
                insertDeviceInfoToDAO(id, response);
                MqttConfig.getInstance().init(dataCache);
                jump2MainActivityWithClearTask();
            }
        });
    }

    /**
     * Writes one DeviceInfo row per device under the user's openid. Chat-group rows also carry sex
     * and identity, and insertOrReplace means that logging in again rewrites rows with the same
     * key instead of adding new ones.
     */
    private void insertDeviceInfoToDAO(String id, RelatedDeviceResponse response) {
        for (ChatGroupDevicesInfo device : response.getChatGroupDevicesInfos()) {
            DeviceInfo d = new DeviceInfo();
            d.setOpenid(id);
            d.setImei(device.getImei());
            d.setVendor(device.getVendor());
            d.setName(device.getName());
            d.setPhone(device.getPhone());
            d.setAvator(device.getAvator());
            d.setGroupid(device.getGroupid());
            d.setSex(device.getSex());
            d.setIdentity(device.getIdentity());
            mDaoSession.getDeviceInfoDao().insertOrReplace(d);
        }
        // The owned list can be null, as checkDeviceCount also expects, so it is skipped in that
        // case.
        if (response.getOwnedDevicesInfos() != null) {
            for (OwnedDevicesInfo device : response.getOwnedDevicesInfos()) {
                DeviceInfo d = new DeviceInfo();
                d.setOpenid(id);
                d.setImei(device.getImei());
                d.setVendor(device.getVendor());
                d.setName(device.getName());
                d.setPhone(device.getPhone());
                d.setAvator(device.getAvator());
                d.setGroupid(device.getGroupid());
                mDaoSession.getDeviceInfoDao().insertOrReplace(d);
            }
        }
    }

    private void jump2MainActivityWithClearTask() {
        // The choose-login screen is closed only for IMEI or phone login; the cast assumes the
        // view's context is that activity.
        if (type == LoginUtils.TYPE_IMEI || type == LoginUtils.TYPE_PHONE) {
            ((ChooseLoginActivity) mView.getContext()).finish();
        }
        Intent intent = new Intent();
        intent.putExtra("wxStatus",status);
        // The main activity is named by class string and resolved in this app's package taken from
        // ApkUtils.
        intent.setClassName(ApkUtils.getAppInfo(mView.getContext()).getPkName(), "com.branolin.watch.activities.main.MainActivity");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        mView.getContext().startActivity(intent);
        startActivityWithClearTask(intent);

    }
    /**
     * Hands a prepared intent to the view unchanged.
     */
    private void startActivityWithClearTask(Intent intent) {
        mView.jump2activity(intent);
    }
    /**
     * Starts the class in a new task and clears the old one, so back navigation cannot return to
     * the login screens.
     */
    private void startActivityWithClearTask(Class<?> clazz) {
        Intent intent = new Intent(mView.getContext(), clazz);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mView.jump2activity(intent);
    }

    /**
     * Listener for QQ login. On completion it records QQ as the login type, parses the openid and
     * token from the response text, saves them and registers the account; errors and cancels are
     * only logged.
     */
    private class BaseUiListener implements IUiListener {
        private static final String TAG = "UiListener";

        @Override
        public void onComplete(Object response) {
            //登录成功，保存登录方式
            LoginUtils.get().setLoginType(LoginUtils.TYPE_QQ);
            QQLoginResponse qqLoginResponse = new GsonBuilder().create().fromJson(response.toString(), QQLoginResponse.class);
            String id = qqLoginResponse.getOpenid();
            String token = qqLoginResponse.getAccess_token();
            mSpHelper.putString("openid", id);
            mSpHelper.putString("accesstoken", token);
            getUserInfo(id, token, LoginUtils.TYPE_QQ);
        }

        @Override
        public void onError(UiError uiError) {
            LogUtil.e(TAG, "onError: code:" + uiError.errorCode + ", msg:" + uiError.errorMessage + ", detail:" + uiError.errorDetail);
        }

        @Override
        public void onCancel() {
            LogUtil.w(TAG, "onCancel");
        }
    }

    /**
     * Registers the account with the backend and saves the credentials it returns; unlike the
     * WeChat path it does not go on to checkUserInfo.
     */
    private void getUserInfo(final String id, final String token, int loginType) {
        mRxHelper.getFlowable(mNetApi.registAccounts(id, token, loginType, "android"), mLifecycleProvider).subscribe(new ResponseSubscriber<RegistResponse>() {
            @Override
            public void onSuccess(RegistResponse response) {
                mSpHelper.putString("openid", response.getOpenid());
                mSpHelper.putString("accesstoken", response.getAccesstoken());
                LogUtil.d("RegistResponse", "openid:" + response.getOpenid());
            }

        });
    }

    /**
     * Registers the WeChat profile with the openid, the token attached earlier, the nickname,
     * avatar and unionid, all taken from the response; the id and token parameters are not read.
     * Sex 1 is sent as "boy" and any other value, such as 0 or 2, as "girl".
     */
    public void getWxUserInfo(String id, String token, int loginType, WxUserinfoResponse response) {
        mRxHelper.getFlowable(mNetApi.registWxAccounts(
                response.getOpenid(), response.getLocalAccesstoken(), loginType,
                response.getNickname(), 1 == response.getSex() ? "boy" : "girl",
                response.getHeadimgurl(), "android", response.getUnionid()), mLifecycleProvider)
                .subscribe(new ResponseSubscriber<RegistResponse>() {
                               @Override
                               public void onSuccess(RegistResponse response) {
                                   // Kept in the field so jump2MainActivityWithClearTask can pass
                                   // it to the main activity.
                                   status = response.getStatus();
                                   mSpHelper.putString("openid", response.getOpenid());
                                   mSpHelper.putString("accesstoken", response.getAccesstoken());
                                   LogUtil.d("OPEN_ID_ACCESSTOKEN", "OPEN_ID：" + mSpHelper.getString("openid", ""));
                                   LogUtil.d("RegistResponse", "openid:" + response.getOpenid());
                                   LoginUtils.get().setLoginType(LoginUtils.TYPE_WX);
                                   // The backend's own openid and token replace the WeChat ones
                                   // before the shared profile and device steps run.
                                   checkUserInfo(response.getOpenid(), response.getAccesstoken());
                               }

                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                               }

                               @Override
                               public void onFailure(RegistResponse response) {
                                   // The server message is always shown; the default failure
                                   // handling runs only when the code is not 400.
                                   ToastUtil.showShortToast(response.getMsg());
                                   if (response.getCode() != 400) {
                                       super.onFailure(response);
                                   }
                               }
        });
    }
 }
