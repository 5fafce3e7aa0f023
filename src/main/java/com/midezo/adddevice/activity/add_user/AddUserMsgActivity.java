/*
 * Collects a user's name, phone number and a repeat of the phone number for a device being added,
 * and exposes the raw field text to a presenter through the view contract. onCreate sets the
 * layout, then builds the injection component with this activity passed to the ActivityModule,
 * which fills mPresenter. The finish button only forwards to the presenter. Navigation to the main
 * screen happens in jump2Main.
 */
package com.midezo.adddevice.activity.add_user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.midezo.adddevice.base.mvp.BasePresenterActivity;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.DeviceInfo;
import com.branolin.watch.R;

public class AddUserMsgActivity extends BasePresenterActivity<AddUserMsgPresenter> implements AddUserMsgContract.IView {

    @BindView(R.id.add_user_msg_et_name)
    EditText etName;

    @BindView(com.midezo.adddevice.R.id.add_user_msg_et_phone_number)
    EditText etPhoneNumber;

    @BindView(R.id.add_user_msg_et_confirm_phone_number)
    EditText etConfirmNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.midezo.adddevice.R.layout.activity_add_user_msg);
        // mPresenter is null until inject returns, so no presenter call may come before this
        // chain.
        DaggerAddUserMsgComponent.builder()
                .activityModule(new ActivityModule(this, this))
                .appComponent(MyApplication.getAppComponent())
                .baseModule(new BaseModule())
                .build()
                .inject(this);
    }

    @Override
    public int getTitleText() {
        return com.midezo.adddevice.R.string.title_add_device;
    }

    @OnClick(R.id.add_user_msg_btn_finish)
    public void complete() {
        mPresenter.jump2Main();
    }

    @Override
    public String getName() {
        // Getters return the text as typed, possibly empty. Nothing here trims it or compares the
        // two phone fields.
        return etName.getText().toString();
    }

    @Override
    public String getPhone() {
        return etPhoneNumber.getText().toString();
    }

    @Override
    public String getConfirmPhone() {
        return etConfirmNumber.getText().toString();
    }

    @Override
    public void jump2Main() {
        // Launches by action string rather than by class, so the target is whichever activity
        // declares that action with the default category. NEW_TASK with CLEAR_TASK wipes the
        // current task, so Back cannot return to this form.
        Intent intent = new Intent();
        intent.setAction("com.midezo.action.MAIN");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
    }

    @Override
    public DeviceInfo getExtraData() {
        // getParcelableExtra returns null when the launching intent has no "deviceinfo" extra.
        return getIntent().getParcelableExtra("deviceinfo");
    }
}
