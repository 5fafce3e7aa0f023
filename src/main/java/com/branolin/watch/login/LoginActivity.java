/*
 * Runs the login screen in one of three modes chosen by the LOGIN_TYPE extra: phone account,
 * device IMEI or WeChat. onCreate sets the layout, injects dependencies and reshapes the views for
 * the mode. It then calls init, which drops the MQTT connection, the cached user and the stored
 * user and device tables before restoring the saved account and region. Text watchers on both
 * fields call initFB, which turns the login button on or off. A tap goes through imeiLogin to the
 * presenter, which reports back through imeiLoginSuccess or accountsLoginSuccess; these save the
 * account in SpHelper, and the password too when remember is on.
 */
package com.branolin.watch.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.midezo.adddevice.activity.import_address.ChoiceAddressActivity;
import com.midezo.adddevice.activity.qr_code.QrCodeActivity;
import com.midezo.adddevice.activity.register.RegisterActivity;
import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.midezo.adddevice.base.mvp.BasePresenterActivity;
import com.midezo.adddevice.utils.DisplayUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.utils.LoginUtils;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.mqtt.MqttConfig;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.utils.StatusBarUtil;
import com.branolin.watch.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import javax.inject.Inject;

/**
 * Acts as the contract view for the presenter, as the WeChat SDK event handler, and as the click
 * listener that initFB puts on the login button.
 */
public class LoginActivity extends BasePresenterActivity<LoginPresenter> implements LoginContract.IView, IWXAPIEventHandler ,View.OnClickListener {

    @Override
    public int getTitleText() {
        return R.string.title_login;
    }

    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.rl_other_layout)
    RelativeLayout rlOtherLayout;
    @BindView(R.id.tog_login_remember)
    ToggleButton toggleButton;
    @BindView(R.id.ll_address)
    LinearLayout linearLayout;
    @BindView(R.id.fb_login)
    FilletButton fbLogin;
    @BindView(R.id.lin_login)
    LinearLayout linLogin;
    @BindView(R.id.iv_password_left)
    ImageView ivLeftPassword;
    @BindView(R.id.iv_account_left)
    ImageView ivLeftAccount;
    @BindView(R.id.iv_right_account)
    ImageView rightAccountImg;
    @BindView(R.id.tv_remeberpsd)
    TextView remeberTv;
    @BindView(R.id.ed_login_imei)
    EditText ed_imei;
    @BindView(R.id.ed_login_password)
    EditText ed_password;
    @BindView(R.id.ll_check_password)
    LinearLayout checkPasswordLayout;
    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;
    @BindView(R.id.iv_show_passworld)
    ImageView ivShowPsd;
    @BindView(R.id.iv_login_scan)
    ImageView ivLoginScan;

    private SpHelper sp;
    /**
     * Mirrors the remember toggle; the two success callbacks read it to decide whether to save the
     * password or remove it from preferences.
     */
    private boolean remember;
    /**
     * Flipped by each tap on ivShowPsd; true means the password field shows plain text.
     */
    boolean psdIsShow;
    private boolean mIsExit = false;
    private boolean loginOffLine;
    /**
     * Stays -1 until onCreate reads LOGIN_TYPE. Any value that is not one of the LoginUtils types
     * keeps the default layout, and the login button then does nothing.
     */
    private int loginType = -1;
    @Inject
    GreenDaoManager greenDaoManager;
    @Inject
    DataCache dataCache;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read first because showWhatLoginType, init and imeiLogin all branch on it.
        loginType = getIntent().getIntExtra("LOGIN_TYPE",-1);
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        setContentView(R.layout.activity_login);
        // Fills mPresenter, greenDaoManager and dataCache, so it has to run before init, which
        // uses the last two.
        DaggerLoginComponent.builder().appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .build()
                .inject(LoginActivity.this);
        sp = SpHelper.init(this);
        showWhatLoginType(loginType);
        // Runs before the change listener is attached, so setChecked here does not reach the
        // listener; checkPassword sets remember itself instead.
        checkPassword();
        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                remember = isChecked;
            }
        });
        init();
    }

    /**
     * Works out the remember state from the stored password. If it is empty or missing, the toggle
     * is off and remember is false; a stored value such as "abc" turns both on.
     */
    private void checkPassword(){
        if (sp.getString("password", "").equals("")) {
            toggleButton.setChecked(false);
            remember = false;
        } else {
            toggleButton.setChecked(true);
            remember = true;
        }
    }

    // WeChat, device IMEI or phone number (LoginUtils.TYPE_*)
    private void showWhatLoginType(int loginType){
        titlebarView.setColor(R.color.white);
        titlebarView.setTitleColor(R.color.c_131313);
        titlebarView.setLeftBtnImage(R.drawable.icon_black_return);
        // Only the IMEI case reshapes the form. It shows the scan icon and hides the region row,
        // country code, right-hand icon, other-login area and remember controls. It also adds a
        // 30dp bottom margin under the password row.
        switch (loginType){
            case LoginUtils.TYPE_WX:
                titlebarView.setTitle("微信登录");

                break;
            case LoginUtils.TYPE_IMEI:
                titlebarView.setTitle("设备号登录");
                ivLeftAccount.setImageResource(R.drawable.icon_imei);
                ivLoginScan.setVisibility(View.VISIBLE);
                ivLoginScan.setImageResource(R.drawable.icon_scan);
                ed_imei.setHint("请输入手表imei/meid号");
                ed_password.setHint("默认密码123456");
                tvCountryCode.setVisibility(View.GONE);
                linearLayout.setVisibility(View.GONE);
                // dip2px turns 30dp into pixels for the screen density before the margin is
                // applied.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) checkPasswordLayout.getLayoutParams();
                params.bottomMargin = DisplayUtil.dip2px(this,30f);
                checkPasswordLayout.setLayoutParams(params);
                rightAccountImg.setVisibility(View.GONE);
                rlOtherLayout.setVisibility(View.GONE);
                remeberTv.setVisibility(View.GONE);
                toggleButton.setVisibility(View.GONE);
                break;
            case LoginUtils.TYPE_PHONE:
                titlebarView.setTitle("手机号登录");
                ivLeftAccount.setImageResource(R.drawable.icon_phone);
                break;
            default:
                break;
        }
    }

    @SuppressLint("WrongConstant")
    private void init() {
        // Starts each login with no session: MQTT is disconnected and the cached user is cleared.
        // When loginOffLine is true, the cached device is cleared as well.
        MqttConfig.getInstance().disconet();
        dataCache.setUser(null);
        loginOffLine = getIntent().getBooleanExtra("loginOffLine", false);
        if (loginOffLine) {
            dataCache.setDevice(null);
        }
        // Empties the stored user and device tables off the main thread. Nothing waits for this,
        // so it may finish after the rest of init has run.
        new Thread(new Runnable() {
            @Override
            public void run() {
                greenDaoManager.getSession().getUserInfoDao().deleteAll();
                greenDaoManager.getSession().getDeviceInfoDao().deleteAll();
            }
        }).start();

        // Only phone mode restores the saved account. The password and the toggle are filled in
        // only when that account is not empty.
        if (loginType == LoginUtils.TYPE_PHONE) {
            ed_imei.setText(sp.getString("account", null));
            if (!TextUtils.isEmpty(sp.getString("account", null))) {
                ed_password.setText(sp.getString("password", null));
                toggleButton.setChecked(true);
            }

        }
        // 地址 ：地址/国内
        tvAddressName.setText(sp.getString("address", "中国"));
        // Defaults to "86" when no region is stored. A stored value gets a "+" prefix ("86"
        // becomes "+86"), and an empty one shows nothing.
        String string = sp.getString("country_code", "86");
        LogUtil.d("countryCode","首次:"+string);
        if (TextUtils.isEmpty(string)) {
            string = "";
        } else {
            string = "+"+string;
        }
        LogUtil.d("countryCode","再次"+string);
        tvCountryCode.setText(string);

        // The region picker's result comes back under request code 666 and is handled in
        // onActivityResult.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, ChoiceAddressActivity.class);
                startActivityForResult(intent, 666);
            }
        });
        // The registration result comes back under 667 and fills in the form.
        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivityForResult(intent, 667);
            }
        });

        ivShowPsd.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // Changing the input type switches between masked and visible text, and the icon
                // follows the new state.
                psdIsShow = !psdIsShow;
                if (psdIsShow) {
                    ivShowPsd.setImageResource(R.drawable.icon_password_show);
                    ed_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    ivShowPsd.setImageResource(R.drawable.icon_password_hidden);
                    ed_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });

        // Both fields share this watcher, so any edit checks again whether the login button should
        // be active.
        ed_imei.addTextChangedListener(new MyTextWatcher() );

        ed_password.addTextChangedListener(new MyTextWatcher());
        // Runs once now so the button matches any text restored above.
        initFB();
    }

    @OnClick(R.id.btn_qq_login)
    void qqLogin() {
        mPresenter.qqLogin(this);
    }

    @OnClick(R.id.tv_login_forget)
    void forgetPassword() {
        Intent intent = new Intent();
        // Opens the forgot-password screen by class name inside the package that ApkUtils reports
        // for this app, so that class has to exist in the installed package.
        intent.setClassName(ApkUtils.getAppInfo(this).getPkName(), "com.dorrelix.mine.function.fogetpassword.ForgetPasswordActivity");
        startActivity(intent);

    }

    @OnClick(R.id.btn_wechat_login)
    void wechatLogin() {
    }

    @OnClick(R.id.iv_login_scan)
    void scan () {
        Intent intent = new Intent(this, QrCodeActivity.class);
        // The result comes back under request code 10000; on RESULT_OK, its imei extra is written
        // into the account field.
        intent.putExtra("GETIMEI", true);
        intent.putExtra("fromLogin", true);
        startActivityForResult(intent, 10000);

    }

    @SuppressLint("WrongConstant")
    @OnClick(R.id.fb_login)
    void imeiLogin(){
        // Sends the request according to the mode. IMEI mode passes the two field texts; phone
        // mode also passes the stored country code, which defaults to "86" and has no "+". Any
        // other mode does nothing.
        switch ( loginType){
            case LoginUtils.TYPE_IMEI:
                mPresenter.imeiLogin(ed_imei.getText().toString(), ed_password.getText().toString());
                break;
            case LoginUtils.TYPE_PHONE:
                mPresenter.loginAccounts(ed_imei.getText().toString(), ed_password.getText().toString(),sp.getString("country_code", "86"));
                break;
                default:
                    break;
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 11101 goes to the presenter unchanged; the other request codes are handled here.
        if (requestCode == 11101) {
            mPresenter.onActivityResult(requestCode, resultCode, data);
        } else if(requestCode == 10000) {
            if (resultCode == Activity.RESULT_OK) {
                ed_imei.setText(data.getStringExtra("imei"));
            }
        } else if (requestCode == 666) {
            // The region is saved and shown only when a non-empty address comes back. phone is
            // stored as the country code, so "44" is shown as "+44".
            if (data!=null){
                String address = data.getStringExtra("address");
                String phone = data.getStringExtra("phone");
                if (!TextUtils.isEmpty(address)) {
                    sp.putString("address", address);
                    sp.putString("country_code", phone);
                    tvAddressName.setText(address);
                    tvCountryCode.setText("+" + phone);
                }

            }
        } else if (requestCode == 667) {
            // Registration sends back credentials. The phone goes into the account field and the
            // password into the password field, which fires the watchers and turns the button on.
            // code is shown as given, with no "+" added.
            if (data!=null){
                String address = data.getStringExtra("address");
                String phone = data.getStringExtra("phone");
                String code = data.getStringExtra("countryCode");
                String password = data.getStringExtra("password");
                ed_password.setText(password);
                ed_imei.setText(phone);
                tvAddressName.setText(address);
                tvCountryCode.setText(code);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that init reads loginOffLine from the new one before the
        // presenter gets it.
        this.setIntent(intent);
        init();
        mPresenter.onNewIntent(intent, this);
    }

    @Override
    public void finishAndRemove() {
        finish();
        AppManager.removeActivity(this);
    }

    @Override
    public void imeiLoginSuccess() {
        if ("123456".equals(ed_password.getText().toString())) {
        }
        // Saves the typed account. The password is kept only when remember is on; otherwise any
        // stored one is removed, so checkPassword will later show the toggle off.
        sp.putString("account", ed_imei.getText().toString());
        if (remember) {
            sp.putString("password", ed_password.getText().toString());
        } else {
            sp.remove("password");
        }
    }

    @Override
    public void accountsLoginSuccess() {
        sp.putString("account", ed_imei.getText().toString());
        if (remember) {
            sp.putString("password", ed_password.getText().toString());
        } else {
            sp.remove("password");
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // On success the response is cast to SendAuth.Resp and its code goes to the presenter; any
        // other result is only logged.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            String code = ((SendAuth.Resp) baseResp).code;
            mPresenter.getWxInfo(code);
        } else {
            LogUtil.e("qqq", "error:" + baseResp.errStr);
            LogUtil.e("qqq", "errorcode:" + baseResp.errCode);
        }
    }
    @Override
    @SuppressLint("CheckResult")
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Serves as the login button's listener whenever initFB finds text in both fields.
        switch (v.getId()){
            case R.id.fb_login:
                imeiLogin();
                break;
            default:
                break;
        }
    }

    private class MyTextWatcher implements TextWatcher  {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            initFB();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Turns the button on only when both trimmed fields are non-empty. If either field holds only
     * a space, the click listener is cleared, replacing the one set at view binding, and both
     * colours are set to the inactive pair. Otherwise this activity becomes the listener and the
     * first colour changes.
     */
    private void initFB() {
        String trim = ed_imei.getText().toString().trim();
        String psd = ed_password.getText().toString().trim();
        if (TextUtils.isEmpty(trim) || TextUtils.isEmpty(psd)) {
            fbLogin.setOnClickListener(null);
            fbLogin.setBackgroundColor(R.color.TextNext_black_a, R.color.TextNext_black_a);
            fbLogin.refresh();
        } else {
            fbLogin.setOnClickListener(this);
            fbLogin.setBackgroundColor(R.color.c_ff9933, R.color.TextNext_black_a);
            fbLogin.refresh();
        }
    }

    @Override
    protected void onResume() {
        // Syncs the remember toggle with preferences again each time the screen comes back.
        checkPassword();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        checkPassword();
    }
}
