/*
 * Screen where a user enters a name and a number twice while adding a device. It acts as the view
 * for AddDeviceMsgPresenter: it exposes the field text and the device info passed in the intent,
 * provides setters and a jump to the main screen that the presenter can call, and forwards the
 * next button to the presenter.
 */
package com.midezo.adddevice.activity.add_device;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.midezo.adddevice.R2;
import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.midezo.adddevice.base.mvp.BasePresenterActivity;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.DeviceInfo;
import com.branolin.watch.R;

public class AddDeviceMsgActivity extends BasePresenterActivity<AddDeviceMsgPresenter> implements AddDeviceMsgContract.IView {
    @BindView(R2.id.add_device_msg_et_name)
    EditText etName;
    @BindView(R2.id.add_device_msg_et_device_number)
    EditText etNumber;
    @BindView(R2.id.add_device_msg_et_device_number_confirm)
    EditText etConfirmNumber;
    @BindView(R2.id.add_device_msg_btn_next)
    Button btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device_msg);
        // Builds the injection component from the application-wide component plus activity and
        // base modules, then injects this activity after its layout is set.
        DaggerAddDeviceMsgComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .build()
                .inject(this);
    }

    @Override
    public int getTitleText() {
        return R.string.title_add_device;
    }

    @Override
    public String getName() {
        // Returns the raw text, untrimmed and possibly empty; no checks are made here, and the two
        // phone getters behave the same.
        return etName.getText().toString();
    }

    @Override
    public String getPhone() {
        return etNumber.getText().toString();
    }

    @Override
    public String getConfirmPhone() {
        return etConfirmNumber.getText().toString();
    }

    @Override
    public void setBtnNextText(int resId) {
        btnNext.setText(resId);
    }

    @Override
    public void jump2Main() {
        Intent intent = new Intent();
        // Implicit intent: whichever activity declares this action with the default category
        // opens, and if none does, startActivity throws ActivityNotFoundException.
        intent.setAction("com.midezo.action.MAIN");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
    }

    @Override
    public DeviceInfo getExtraData() {
        // Null when the launching intent carried no "deviceinfo" extra.
        return getIntent().getParcelableExtra("deviceinfo");
    }

    @Override
    public void setName(String value) {
        etName.setText(value);
    }

    @Override
    public void setPhone(String value) {
        etNumber.setText(value);
    }

    @Override
    public void setConfirmPhone(String value) {
        etConfirmNumber.setText(value);
    }

    /**
     * Reached through a debounced listener, which hands the click straight to the presenter.
     */
    @OnClick(R2.id.add_device_msg_btn_next)
    public void next(){mPresenter.next();}
}
