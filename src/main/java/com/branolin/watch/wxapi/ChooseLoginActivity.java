/*
 * Shows the login choice screen. On creation it injects its dependencies, then clears the cached
 * user, optionally the cached device, and the stored user and device tables before offering
 * WeChat, phone and IMEI login. The WeChat button opens WXEntryActivity. Phone and IMEI choices,
 * from the buttons or from ChooseLoginDialog, start LoginActivity with a LOGIN_TYPE extra. While
 * started, it listens on EventBus for a WxUserinfoResponse and hands the stored openid and access
 * token to the presenter. Back must be pressed twice within two seconds to leave.
 */
package com.branolin.watch.wxapi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.midezo.adddevice.base.mvp.BasePresenterActivity;
import com.lk.baselibrary.utils.LoginUtils;
import com.midezo.adddevice.dialog.ChooseLoginDialog;
import com.midezo.deviceinfo.bean.NowBindEvent;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.bean.WxUserinfoResponse;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.mqtt.MqttConfig;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.utils.StatusBarUtil;
import com.lk.baselibrary.utils.ToastUtil;
import com.branolin.watch.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseLoginActivity extends BasePresenterActivity<WXEntryPresenter> implements
        WXEntryContract.IView, ChooseLoginDialog.ChooseLoginListener {
    @Inject
    GreenDaoManager greenDaoManager;
    @Inject
    DataCache dataCache;
    private IWXAPI iwxapi;
    private SpHelper spHelper;
    @BindView(R.id.btn_login_wechat)
    LinearLayout btnLoginWeChat;
    @BindView(R.id.btn_login_phone)
    LinearLayout btnLoginPhone;
    @BindView(R.id.btn_login_imei)
    LinearLayout btnLoginImei;
    @BindView(R.id.tv_user_book)
    TextView tvUserBook;
    @BindView(R.id.iv_login_logo)
    ImageView ivLoginLogo;
    Bundle bundle;
    /**
     * Set from the loginOffLine intent extra; when true, init also clears the cached device.
     */
    private boolean loginOffLine;
    private ChooseLoginDialog chooseLoginDialog;
    private String channel = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNotitlbar();
        setContentView(R.layout.activity_wxenpty);
        // Reads the BaiduMobAd_CHANNEL entry from this package's manifest meta-data into channel.
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = context.getPackageManager().
                    getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        channel = applicationInfo.metaData.getString("BaiduMobAd_CHANNEL");
        StatusBarUtil.immersiveOnlyStatus(this);
        ButterKnife.bind(this);
        // Injection must run before init, which uses the injected dataCache and greenDaoManager;
        // it also supplies the presenter used by openWxLogin.
        DaggerWXEnptyComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .build().inject(this);
        spHelper = SpHelper.init(ChooseLoginActivity.this);
        iwxapi = WXAPIFactory.createWXAPI(MyApplication.getContext(), "WECHAT_APP_ID");
        init();
        setLogo();
    }

    private void setLogo() {
        ivLoginLogo.setImageResource(R.drawable.icon_logo_login_page);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means the @Subscribe methods only receive
        // events posted while the activity is started.
        EventBus.getDefault().register(this);
        LogUtil.d("AppLife", "onStart--------->");
    }

    private void init() {
        // Drops the MQTT connection and clears the cached user, so no earlier session stays active
        // on the login screen.
        MqttConfig.getInstance().disconet();
        dataCache.setUser(null);
        loginOffLine = getIntent().getBooleanExtra("loginOffLine",false);
        if (loginOffLine){
            dataCache.setDevice(null);
        }

        // The table deletes run on a plain background thread so onCreate does not wait on the
        // database; they may still be running when the user picks a login method.
        new Thread(new Runnable() {
            @Override
            public void run() {
                greenDaoManager.getSession().getUserInfoDao().deleteAll();
                greenDaoManager.getSession().getDeviceInfoDao().deleteAll();
            }
        }).start();

        // The dialog reports the user's choice back through onLoginTypeClick.
        chooseLoginDialog = new ChooseLoginDialog(this);
        chooseLoginDialog.setChooseLoginListener(this);
    }

    @Override
    public int getTitleText() {
        return 0;
    }

    /**
     * Dispatches on the clicked view id; the WeChat button opens WXEntryActivity, the phone and
     * IMEI buttons open LoginActivity as the dialog's choices do.
     */
    @OnClick({R.id.btn_login_wechat, R.id.btn_login_phone, R.id.btn_login_imei})
    public void loginType(View v) {
        // These are separate ifs, but a view has one id, so at most one branch runs.
        if (v.getId() == R.id.btn_login_wechat) {
            Intent intent = new Intent(ChooseLoginActivity.this, WXEntryActivity.class);
            startActivity(intent);
        }
        if (v.getId() == R.id.btn_login_phone) {
            onLoginTypeClick(ChooseLoginDialog.CHOOSE_PHONE_LOGIN);
        }
        if (v.getId() == R.id.btn_login_imei) {
            onLoginTypeClick(ChooseLoginDialog.CHOOSE_IMEI_LOGIN);
        }
    }

    @Override
    public void showShortToast(String msg) {
        // Posting to the UI thread lets this be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.toastShort(msg);
            }
        });
    }

    @Override
    public void showLongToast(String msg) {
    }

    @Override
    public void jump2activity(Intent intent) {

    }

    @Override
    public void jump2activity(Class activity) {

    }

    @Override
    public void jump2activityWithData(String key, Parcelable data, Class activity) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @OnClick(R.id.tv_user_book)
    public void userBook() {
        // Shows the login-type dialog, whose choices reach onLoginTypeClick; nothing happens if
        // init has not created it yet.
        if (chooseLoginDialog != null) {
            chooseLoginDialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindWxNow(NowBindEvent nowBindEvent) {
        if (nowBindEvent.isBindWxNow()) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openWxLogin(WxUserinfoResponse wxUserinfoResponse) {
        // Pairs the event with the openid and access token saved in SpHelper (empty strings when
        // absent) and passes them, with the value 2, to the presenter.
        mPresenter.getWxUserInfo(spHelper.getString("openid", ""), spHelper.getString("accesstoken", ""), 2, wxUserinfoResponse);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        LogUtil.d("AppLife", "onStop--------->");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        LogUtil.d("AppLife", "onDestroy--------->");
        super.onDestroy();
    }

    /**
     * True during the two seconds after a first back press; a second press in that window leaves.
     */
    private boolean mIsExit = false;

    @SuppressLint("CheckResult")
    @Override
    public void onBackPressed() {
        // The first press shows the exit toast and arms mIsExit, and an RxJava timer clears it
        // after 2000 ms. For example, presses at 0 s and 1.5 s exit, while presses at 0 s and 2.5
        // s only show the toast twice.
        if (mIsExit) {
            super.onBackPressed();
            // After the default back handling, moveTaskToBack(true) sends the whole task to the
            // background.
            moveTaskToBack(true);
        } else {
            showShortToast(getString(R.string.app_exit, getString(R.string.app_name)));
            mIsExit = true;
            Observable.timer(2000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    mIsExit = false;
                }
            });
        }
    }

    @Override
    public void onLoginTypeClick(int type) {
        switch (type) {
            case ChooseLoginDialog.CHOOSE_PHONE_LOGIN:
                Intent intent = new Intent();
                intent.setClassName(ApkUtils.getAppInfo(this).getPkName(), "com.branolin.watch.login.LoginActivity");
                intent.putExtra("LOGIN_TYPE", LoginUtils.TYPE_PHONE);
                startActivity(intent);
                chooseLoginDialog.dismiss();
                break;
            case ChooseLoginDialog.CHOOSE_IMEI_LOGIN:
                Intent intent1 = new Intent();
                intent1.setClassName(ApkUtils.getAppInfo(this).getPkName(), "com.branolin.watch.login.LoginActivity");
                intent1.putExtra("LOGIN_TYPE", LoginUtils.TYPE_IMEI);
                startActivity(intent1);
                break;
        }
        if (chooseLoginDialog != null) {
            chooseLoginDialog.dismiss();
        }
    }
}
