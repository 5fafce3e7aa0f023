/*
 * Screen for resetting or changing an account password in two steps. First the user enters a phone
 * number, with a country code read from SpHelper or picked from an address screen. Next checks
 * that the number is 11 characters and sends it to the server; on code 0 the phone panel
 * (llforget) gives way to the device panel (llForgetImei). There the user types or scans a
 * 15-digit device number and enters a new password twice, and Sure validates these and sends them
 * with the phone and country code. Text watchers keep both buttons enabled or disabled through
 * initFB, and back navigation returns from the second panel to the first before closing.
 */
package com.dorrelix.mine.function.fogetpassword;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrelix.mine.R;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.retrofit.response.DeviceResponse;
import com.dorrelix.mine.rxfamily.RxHelper;
import com.dorrelix.mine.rxfamily.RxSubscriber;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.utils.StatusBarUtil;
import com.lk.baselibrary.utils.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class ForgetPasswordActivity extends RxBaseActivity implements View.OnClickListener{

    @Inject
    MineNetApi mApi;
    @Inject
    DataCache mData;
    @BindView(R.id.ll_forget_imei)
    LinearLayout llForgetImei;
    @BindView(R.id.ll_forget)
    LinearLayout llforget;
    @BindView(R.id.tv_forget_address)
    TextView tvAddress;
    @BindView(R.id.tv_forget_area_code)
    TextView tvAreaCode;
    @BindView(R.id.ed_forget_phones)
    EditText tvPhone;
    @BindView(R.id.iv_forget_del)
    ImageView tvDel;
    @BindView(R.id.mine_forget_account)
    EditText ed_account;// 重置是的账号
    @BindView(R.id.mine_forget_register_code)
    EditText ed_register_code;
    @BindView(R.id.mine_forget_phone)
    EditText ed_phone;// 手机号
    @BindView(R.id.mine_forget_new_psd)
    EditText edNewPsd;// 新密码
    @BindView(R.id.mine_forget_cofirm_psd)
    EditText edCfPsd; // 确认新密码

    @BindView(R.id.tv_show_text)
    TextView tvShow;

    @BindView(R.id.fl_forget_next)
    FilletButton fbNext;
    @BindView(R.id.fl_forget_sure)
    FilletButton fbSure;

    /**
     * Numeric dial code sent with both server calls; it is set from preferences in titleInit and
     * replaced when the address picker returns.
     */
    private int country_code;
    private SpHelper spHelper;
    /**
     * Taken from the launching intent; it chooses the title and what happens after a successful
     * reset.
     */
    private boolean changePassword ; //是否是修改密码


    @Override
    protected void onCreate(Bundle savedBundle) {
        super.onCreate(savedBundle);
        // When the extra is absent this defaults to false, which selects the forgot-password flow.
        changePassword = getIntent().getBooleanExtra("changePassword", false);

        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.module_mine_activity_forget_password);

        // Registers the watchers and runs a first initFB pass, so each button starts disabled
        // while its fields are empty.
        textChange();

        titlebarView.setColor(R.color.white);
        titlebarView.setTitleColor(R.color.c_131313);
        titlebarView.setLeftBtnImage(R.drawable.icon_black_reback);

    }
    private void textChange() {
        ed_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A lookup fires each time an edit leaves exactly 15 characters, for example when
                // the 15th digit is typed or when one is deleted from 16.
                if (s.length() == 15) {
                    getInvitation(s.toString());
                }
                initFB();
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tvPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phone = tvPhone.getText().toString().trim();
                // The clear icon shows only while the trimmed phone is non-empty, so a field
                // holding only spaces hides it.
                tvDel.setVisibility(phone.length() == 0 ? View.GONE : View.VISIBLE);
                initFB();
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ed_phone.addTextChangedListener(new MyTextWatcher());
        edNewPsd.addTextChangedListener(new MyTextWatcher());
        edCfPsd.addTextChangedListener(new MyTextWatcher());
        initFB();
    }
    @Override
    public void daggerInit() {
        // Fills mApi and mData, which stay null until this runs.
        DaggerForgetPasswordComponent.builder().appComponent(MyApplication.getAppComponent()).build().inject(this);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void titleInit() {
        spHelper=SpHelper.init(this);
        if (changePassword){
            titlebarView.setTitle("修改密码");
            tvShow.setVisibility(View.GONE);
        } else {
            titlebarView.setTitle(R.string.module_mine_forgetpassword);
        }

        titlebarView.setTitleBarClickListener(new TitlebarView.BtnClickListener() {
            @Override
            public void leftClick() {
                // Same two-panel logic as onBackPressed: finish from the phone panel, otherwise go
                // back to it.
                int i = llforget.getVisibility();
                if (i == View.VISIBLE)
                    finish();
                else {
                    llforget.setVisibility(View.VISIBLE);
                    llForgetImei.setVisibility(View.INVISIBLE);
                }
            }
            @Override
            public void rightClick() {
            }
        });
        // The defaults apply when nothing was saved; a stored code that is not an integer would
        // make parseInt throw NumberFormatException.
        String address = spHelper.getString("address", "中国");
        String code = spHelper.getString("country_code", "86");
        country_code = Integer.parseInt(code);
        tvAddress.setText(address);
        tvAreaCode.setText("+" +code);
    }
    private void resetPassword() {

        String account = ed_account.getText().toString();
        // authcode is read from the new-password field and phone from the confirmation field.
        String authcode = edNewPsd.getText().toString();
        String phone = edCfPsd.getText().toString();

        // The checks run in order and only the first failure is shown. For example, account 12345
        // with password abc123 typed twice passes the length and match checks but fails isImei,
        // because it is not 15 digits.
        if (TextUtils.isEmpty(account)) {
            ToastUtil.toastShort(R.string.module_mine_forget_account_input);
        } else if (TextUtils.isEmpty(authcode)) {
            ToastUtil.toastShort("请输入密码");
        } else if (authcode.length() < 6 || authcode.length() > 16) {
            ToastUtil.toastShort("请输入6-16位密码");
        } else if (!authcode.equals(phone)) {
            ToastUtil.toastShort("确认密码错误");
        } else if (!isImei(account)) {
            ToastUtil.toastShort(R.string.module_mine_forget_account_input_error);
        }else {
            // The phone sent is the one from the first step (tvPhone), not the ed_phone field.
            mApi.resetPassword(country_code, account, authcode, tvPhone.getText().toString().trim())
                    .compose(RxHelper.io_main()).subscribe(new RxSubscriber<BaseResponse>() {
                @Override
                public void onNormal(BaseResponse baseResponse) {
                    // The reset flow just closes. The change flow removes the saved account and
                    // restarts at ChooseLoginActivity in a cleared task, so no earlier screen
                    // stays behind it.
                    if (!changePassword ) {
                        ToastUtil.toastShort("重置成功");
                        finish();
                    }else {
                        ToastUtil.toastShort(R.string.module_mine_change_success);
                        spHelper.remove("account");
                        Intent intent = new Intent();

                        // The class is resolved by name inside this app's package, so it must
                        // exist at <package>.wxapi.ChooseLoginActivity.
                        intent.setClassName(getPackageName(), getPackageName() + ".wxapi.ChooseLoginActivity");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        startActivity(intent);
                        finish();
                    }
                }
                @Override
                public void onAbnormal(BaseResponse baseResponse) {
                    ToastUtil.toastShort(baseResponse.getMsg());
                }
            });
        }

    }

    private void getInvitation(final String imei){

        // Bound to the lifecycle so the lookup is dropped once the screen goes away.
        mApi.queryDeviceMsg(imei)
                .compose(bindToLifecycle())//绑定生命周期
                .compose(RxHelper.io_main())//线程调度
                .subscribe(new RxSubscriber<DeviceResponse>(){
                    @Override
                    public void onNormal(DeviceResponse response){
                        int vendor = response.getVendor();
                        // A vendor of 0 stops here; otherwise a follow-up invitation-code request
                        // is sent with that vendor and IMEI.
                        if (vendor != 0){
                            mApi.getInvitedCode(vendor,imei).compose(RxHelper.io_computation()).subscribe(new RxSubscriber<BaseResponse>(){

                                @Override
                                public void onNormal(BaseResponse response){

                                }

                                @Override
                                public void onAbnormal(BaseResponse baseResponse){

                                }
                            });
                        }

                    }

                    @Override
                    public void onAbnormal(DeviceResponse response){
                    }
                });
    }

    @OnClick(R.id.iv_forget_del)
    void delText(){
        tvPhone.setText("");
        tvDel.setVisibility(View.GONE);
    }

    public void next(){
        String phone = tvPhone.getText().toString().trim();
        //验证手机号
        if (!TextUtils.isEmpty(phone)
                && phone.length() == 11){
            testResetPassword();
        }else {
            ToastUtil.toastShort(R.string.module_mine_forget_phone_input_error);
        }
    }
    @OnClick(R.id.tv_forget_address)
    public void address(){
        Intent intent = new Intent();
        // The request codes 10110 and 10010 match each launch to its branch in onActivityResult.
        intent.setClassName(ApkUtils.getAppInfo(this).getPkName(), "com.midezo.adddevice.activity.import_address.ChoiceAddressActivity");
        intent.putExtra("GETADDRESS", true);
        startActivityForResult(intent, 10110);
    }
    @OnClick(R.id.iv_forget_scan)
    void scan(){
        Intent intent = new Intent();
        intent.setClassName(ApkUtils.getAppInfo(this).getPkName(), "com.midezo.adddevice.activity.qr_code.QrCodeActivity");
        intent.putExtra("GETIMEI", true);
        startActivityForResult(intent, 10010);
    }

    void  reset(){
        resetPassword();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10010) {
            if (resultCode == RESULT_OK) {
                // Setting the text fires ed_account's watcher, so a 15-character scan result
                // starts getInvitation at once.
                ed_account.setText(data.getStringExtra("imei"));
            }
        } else if (requestCode == 10110) {
            if (data != null){
                String address = data.getStringExtra("address");
                String phone = data.getStringExtra("phone");
                // The picker returns the dial code in the phone extra, which must parse as an int.
                // This branch runs whenever data is present, whatever the resultCode.
                country_code = Integer.parseInt(phone);

                tvAddress.setText(address);
                tvAreaCode.setText("+" +phone);
            }
        }
    }
    private boolean isImei(String imei)
    {
        // Requires exactly 15 digits: 012345678901234 matches, while 14 digits or any letter
        // fails.
        Pattern pattern = Pattern.compile("^[\\d]{15}$");
        Matcher matcher = pattern.matcher(imei);
        return matcher.matches();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // These clicks arrive only while initFB has attached this activity as the button's
        // listener, that is while the related fields are non-empty.
        if (id == R.id.fl_forget_next) {
            next();
        } else if (id == R.id.fl_forget_sure) {
            reset();
        }
    }
    private void testResetPassword() {
        mApi.resetPassword(country_code, tvPhone.getText().toString().trim())
                .compose(RxHelper.io_main()).subscribe(new RxSubscriber<BaseResponse>() {
            @Override
            public void onNormal(BaseResponse baseResponse) {
                // A normal response still needs code 0 to move on; any other code shows the server
                // message and stays on the phone panel.
                if (baseResponse.getCode() == 0){
                    llForgetImei.setVisibility(View.VISIBLE);
                    llforget.setVisibility(View.GONE);
                }else {
                    ToastUtil.toastShort(baseResponse.getMsg());
                }
            }
            @Override
            public void onAbnormal(BaseResponse baseResponse) {
                ToastUtil.toastShort(baseResponse.getMsg());
            }
        });

    }
    /*
    判断进入界面时候设置按钮颜色
     */
    private void initFB(){
        String phone = tvPhone.getText().toString().trim();
        // psd holds the account field; Sure needs the account, new password and confirmation to be
        // non-empty, and ed_phone plays no part.
        String psd = ed_account.getText().toString().trim();
        String newPsd = edNewPsd.getText().toString().trim();
        String confirmPsd = edCfPsd.getText().toString().trim();
        if (!TextUtils.isEmpty(phone)){
            // Enabling attaches this activity as the click listener and disabling detaches it, so
            // tapping a greyed button does nothing.
            fbNext.setOnClickListener(this);
            fbNext.setBackgroundColor(R.color.c_ff9933, R.color.TextNext_black_a);
            fbNext.refresh();
        }else {
            fbNext.setOnClickListener(null);
            fbNext.setBackgroundColor(R.color.TextNext_black_a, R.color.TextNext_black_a);
            fbNext.refresh();
        }

        if (!TextUtils.isEmpty(psd)&&!TextUtils.isEmpty(newPsd)&&!TextUtils.isEmpty(confirmPsd)){
                fbSure.setOnClickListener(this);
                fbSure.setBackgroundColor(R.color.c_ff9933, R.color.TextNext_black_a);
                fbSure.refresh();
        }else {
                fbSure.setOnClickListener(null);
                fbSure.setBackgroundColor(R.color.TextNext_black_a, R.color.TextNext_black_a);
                fbSure.refresh();
        }
    }

    /**
     * Used for the remaining fields, where any change just recomputes the button state.
     */
    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            initFB();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    }

    //重写点击屏幕脚退键
    @Override
    public void onBackPressed() {
        int i = llforget.getVisibility();
        if (i == View.VISIBLE)
            finish();
        else {
            // Restores the phone panel as VISIBLE so the next back press finishes, and hides the
            // device panel with INVISIBLE.
            llforget.setVisibility(View.VISIBLE);
            llForgetImei.setVisibility(View.INVISIBLE);
        }
    }
}
