/*
 * Shows and toggles the server-side Wx public-message setting for the signed-in user. onCreate
 * sets the layout and injects the fields, then init asks the server for the current status and
 * draws the toggle icon. A click on the row sends the opposite of the status stored in the local
 * greenDAO user row. On success, getUserInfo downloads the profile, checkDeviceCount writes it
 * into that row, and setNotifySuccess re-reads the row to redraw the icon and show a toast. Each
 * request runs on the io scheduler and delivers its result on the main thread.
 */
package com.midezo.deviceinfo.activity.wx_notify_set;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.bean.WxNotifyResponse;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.UserInfoResponse;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.branolin.watch.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/*
 * des:公众号推送设置
 */
public class WxNotifySetActivity extends BasePresenterActivity<WxNotifySetPresenter> implements
        WxNotifySetContract.IView {

    /**
     * Set by the members injector in onCreate; used to load and save the local UserInfo row, which
     * is keyed by the user's openid.
     */
    @Inject
    GreenDaoManager greenDaoManager;

    /**
     * Supplies the openid and access token for every request here; the Wx calls pass the openid as
     * both of their first two arguments.
     */
    @Inject
    DataCache dataCache;

    @Inject
    JokeNetApi jokeNetApi;

    /**
     * The clickable row; the view binding routes its clicks to setWxOption.
     */
    @BindView(R.id.rl_option_wx_notify)
    RelativeLayout rlOptionWxNotify;
    @BindView(R.id.iv_option_wx_notify)
    ImageView ivOptionWxNotify;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.midezo.deviceinfo.R.layout.activity_wx_notify_set);
        // Injection has to run before init, because init reads jokeNetApi and dataCache at once
        // and both stay null until the injector fills them.
        DaggerWxNotifySetComponent.builder().appComponent(MyApplication.getAppComponent()).activityModule(new ActivityModule(this, this)).baseModule
                (new BaseModule()).build().inject(this);
        init();
    }

    private void init() {
        // Fetches the server's current status only to draw the icon; nothing is written to the
        // local database on this path.
        jokeNetApi.getWxPublicMessageEnable(dataCache.getUser().getOpenid(), dataCache.getUser().getOpenid(), dataCache.getUser().getAccesstoken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<WxNotifyResponse>() {
                    @Override
                    public void onSuccess(WxNotifyResponse response) {
                        // A status of 1 shows the "on" icon; 0 or any other value shows "off".
                        showWxNotifyOption(response.getStatus());
                    }

                    @Override
                    public void onFailure(WxNotifyResponse response) {
                        // Failure is left to ResponseSubscriber's default handling, and the icon
                        // is not changed.
                        super.onFailure(response);
                    }
                });
    }

    @OnClick(R.id.rl_option_wx_notify)
    public void setWxOption() {
        // The new value comes from the locally stored status, not from the icon: a stored 1 sends
        // 0, and a stored 0 or any other value sends 1.
        UserInfo userInfo = greenDaoManager.getNewSession().getUserInfoDao().load(dataCache.getUser().getOpenid());
        jokeNetApi.setWxPublicMessageEnable(dataCache.getUser().getOpenid(), dataCache.getUser().getOpenid(), dataCache.getUser().getAccesstoken(), userInfo.getStatus() == 1 ? 0 : 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The local row is not edited here; getUserInfo reloads it from the server
                        // so the stored status matches what the server now holds.
                        getUserInfo();
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        super.onFailure(response);
                    }
                });
    }


    /**
     * Runs after checkDeviceCount has saved the refreshed row, so its status is the server's
     * value: 1 gives the "on" icon and the toast "开启成功", anything else gives "off" and "关闭成功".
     */
    private void setNotifySuccess() {
        UserInfo userInfo = greenDaoManager.getNewSession().getUserInfoDao().load(dataCache.getUser().getOpenid());
        if (userInfo.getStatus() == 1) {
            ivOptionWxNotify.setImageResource(com.midezo.deviceinfo.R.drawable.ic_toggle_on);
            ToastUtil.showShortToast("开启成功");
        } else {
            ivOptionWxNotify.setImageResource(com.midezo.deviceinfo.R.drawable.ic_toggle_off);
            ToastUtil.showShortToast("关闭成功");
        }
    }

    /**
     * Maps the status from init's request to an icon, using the same 1-means-on rule as
     * setNotifySuccess.
     */
    private void showWxNotifyOption(int option) {
        if (option == 1) {
            ivOptionWxNotify.setImageResource(com.midezo.deviceinfo.R.drawable.ic_toggle_on);
        } else {
            ivOptionWxNotify.setImageResource(com.midezo.deviceinfo.R.drawable.ic_toggle_off);
        }
    }

    @Override
    public int getTitleText() {
        return com.midezo.deviceinfo.R.string.title_message_set;
    }

    /**
     * Copies the downloaded profile into the existing local row for openId and saves it; when no
     * row exists for that key, nothing is written.
     */
    private void checkDeviceCount(UserInfoResponse bean, String openId, String accessToken) {
        UserInfo userInfo = greenDaoManager.getNewSession().getUserInfoDao().load(openId);
        if (userInfo != null) {
            userInfo.setOpenid(openId);
            userInfo.setAccesstoken(accessToken);
            userInfo.setName(bean.getName());
            userInfo.setPhone(bean.getPhone());
            userInfo.setAvator(bean.getAvator());
            // A null Wx name is stored as an empty string.
            userInfo.setWxName(bean.getWx_name() == null ? "" : bean.getWx_name());
            userInfo.setWxStatus(bean.getWx_status());
            userInfo.setStatus(bean.getStatus());
            userInfo.setAccountStatus(userInfo.getAccountStatus());
            // insertOrReplace overwrites the row that has the same key, so the earlier values are
            // replaced.
            greenDaoManager.getNewSession().getUserInfoDao().insertOrReplace(userInfo);
        }
    }

    public void getUserInfo() {
        jokeNetApi.getUserInfo(dataCache.getUser().getOpenid(), dataCache.getUser().getAccesstoken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<UserInfoResponse>() {
                    @Override
                    public void onSuccess(UserInfoResponse bean) {
                        // The row must be saved before setNotifySuccess reads it; with the order
                        // reversed, the icon would show the status from before the toggle.
                        checkDeviceCount(bean, dataCache.getUser().getOpenid(), dataCache.getUser().getAccesstoken());
                        setNotifySuccess();
                    }
                });
    }
}
