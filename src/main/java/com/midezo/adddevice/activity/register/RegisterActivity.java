/*
 * Runs the account registration screen. It reads the saved region name and dialing code, keeps the
 * register button inert until phone, password and confirmation are all non-empty, checks the input
 * on click and hands it to the presenter. Picking a region starts ChoiceAddressActivity with
 * request code 100, and the code it returns replaces AreaCode. When the presenter reports success,
 * registSuccess returns the entered phone, password, region and code to the caller under result
 * code 667 and closes the screen.
 */
package com.midezo.adddevice.activity.register;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midezo.adddevice.R;
import com.midezo.adddevice.activity.import_address.ChoiceAddressActivity;
import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.midezo.adddevice.base.mvp.BasePresenterActivity;
import com.midezo.adddevice.utils.ToastUtil;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.utils.StatusBarUtil;

/**
 * 注册
 */
public class RegisterActivity extends BasePresenterActivity<RegisterPresenter> implements RegisterContract.IView, View.OnClickListener {

    @BindView(R.id.ed_register_phones)
    EditText edPhome;
    @BindView(R.id.ed_register_psw)
    EditText edPSW;
    @BindView(R.id.ed_register_confirm_psw)
    EditText edCFPSW;
    @BindView(R.id.tv_register_address)
    TextView tvAddressName;
    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;
    @BindView(R.id.fb_login2)
    FilletButton regist;
    @BindView(R.id.tv_user_book)
    TextView tvBook;
    private SpHelper spHelper;
    /**
     * Dialing code held as a number and sent to the presenter as a string, so a stored value of
     * 086 would be sent as 86.
     */
    private int AreaCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The layout is set before injection and init, so the views that init configures already
        // exist.
        setContentView(R.layout.activity_register);
        DaggerRegisterComponent.builder().appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this)).baseModule(new BaseModule())
                .build().inject(this);
        init();
    }

    @SuppressLint("WrongConstant")
    private void init() {
        titlebarView.setColor(R.color.white);
        titlebarView.setTitleColor(R.color.c_131313);
        titlebarView.setLeftBtnImage(R.drawable.icon_black_return);
        spHelper = SpHelper.init(this);
        // When nothing is stored under these keys, a default region name and the dialing code 86
        // are used.
        String address = spHelper.getString("address", "中国");
        String code = spHelper.getString("country_code", "86");
        // Integer.parseInt throws NumberFormatException unless the stored code is a plain integer,
        // so the value under country_code must be digits only.
        AreaCode = Integer.parseInt(code);
        tvAreaCode.setText("+" + code);
        tvAddressName.setText(address);

        // Sets the button state once for the starting contents, because the watchers only react to
        // later edits.
        initFB();
        // Each field gets its own watcher, and every edit reruns initFB so the button turns on or
        // off as fields fill or empty.
        edPhome.addTextChangedListener(new MyTextWatcher());
        edPSW.addTextChangedListener(new MyTextWatcher());
        edCFPSW.addTextChangedListener(new MyTextWatcher());

    }

    @Override
    public int getTitleText() {
        return R.string.register;
    }

    @OnClick(R.id.tv_register_address)
    public void getAddressName() {

        Intent intent = new Intent(this, ChoiceAddressActivity.class);
        intent.putExtra("register", true);
        startActivityForResult(intent, 100);

    }

    /**
     * Reached only through onClick, whose listener initFB attaches while all three fields are
     * non-empty. The checks here run on trimmed text, so a field holding only spaces still counts
     * as empty. The empty id and name passed to the presenter are not used there.
     */
    public void registAccounts() {
        String phome = edPhome.getText().toString().trim();
        String psd = edPSW.getText().toString().trim();
        String cfpsd = edCFPSW.getText().toString().trim();

        if (TextUtils.isEmpty(phome)) {
            ToastUtil.showShortToast("请输入手机号码");
        } else if (TextUtils.isEmpty(psd)) {
            ToastUtil.showShortToast(R.string.password_hint);
        } else if (psd.length() < 6 || psd.length() > 16) {
            ToastUtil.showShortToast("密码为6~16位字符内");
        } else if (!psd.equals(cfpsd)) {
            ToastUtil.showShortToast("密码不一致");
        } else {
            //调用 presenter 的注册方法
            mPresenter.registAccounts(this, "", "", phome, psd, AreaCode + "");
        }

    }

    @OnClick(R.id.tv_user_book)
    public void userBook() {
        Intent intent = new Intent();
        // Targets an activity by its full class name inside the package that ApkUtils reports for
        // this app, passing fromRegister and WEBTYPE 3 as extras.
        intent.setClassName(ApkUtils.getAppInfo(this).getPkName(), "com.dorrelix.mine.function.web.WebActivity");
        intent.putExtra("fromRegister", true);
        intent.putExtra("WEBTYPE", 3);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only request 100 from getAddressName, and only when data is present. The
        // resultCode is not checked.
        if (data != null && requestCode == 100) {
            String address = data.getStringExtra("address");
            String phone = data.getStringExtra("phone");
            // The phone extra carries the dialing code, so it must parse as an integer; the label
            // still shows its raw text.
            AreaCode = Integer.parseInt(phone);
            LogUtil.d("country", "country:" + address + "  code:" + AreaCode);
            tvAddressName.setText(address);
            tvAreaCode.setText("+" + phone);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void registSuccess() {
        ToastUtil.showShortToast("注册成功");
        // Phone and password are read back from the fields when success arrives.
        String phome = edPhome.getText().toString().trim();
        String password = edPSW.getText().toString().trim();
        Intent intent = new Intent();
        intent.putExtra("address", tvAddressName.getText().toString().trim());
        // countryCode is taken from the label, so it includes the plus sign, for example +86.
        intent.putExtra("countryCode", tvAreaCode.getText().toString().trim());
        intent.putExtra("phone", phome);
        intent.putExtra("password", password);
        // The caller receives these extras with result code 667 rather than RESULT_OK.
        setResult(667, intent);
        finish();
    }

    @Override
    public void registFailure() {

    }
    @Override
    public void onClick(View v) {
        // Only the register button is routed here, and only while initFB has attached this
        // listener.
        switch (v.getId()){
            case R.id.fb_login2:
                registAccounts();
                break;
        }
    }

    private void initFB() {
        String phone = edPhome.getText().toString().trim();
        String psd = edPSW.getText().toString().trim();
        String cfpsd = edCFPSW.getText().toString().trim();

        // While any field is empty the click listener is removed, so taps on the button do nothing
        // until an edit fills every field.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(psd) || TextUtils.isEmpty(cfpsd)) {
            regist.setOnClickListener(null);
            regist.setBackgroundColor(R.color.TextNext_black_a, R.color.TextNext_black_a);
            regist.refresh();
        } else {
            regist.setOnClickListener(this);
            regist.setBackgroundColor(R.color.c_ff9933, R.color.TextNext_black_a);
            regist.refresh();
        }
    }

    /**
     * Only onTextChanged acts. The other two callbacks are required by TextWatcher and left empty.
     */
    private class MyTextWatcher implements TextWatcher {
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
}
