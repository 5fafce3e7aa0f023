/*
 * Lets the user type a code for a given device and pass it to the presenter. onCreate builds and
 * injects the Dagger component so mPresenter is set, then wires the ensure button to the
 * presenter's next with the trimmed input. The IView methods are how the presenter reads the
 * device and the code and opens the main screen.
 */
package com.midezo.adddevice.activity.invitation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.midezo.adddevice.R;
import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.midezo.adddevice.base.mvp.BasePresenterActivity;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.DeviceInfo;

/**
 * 输入邀请码 / 验证码：加入手表所在的家庭群，或用手表收到的验证码绑定手表。The device comes in the
 * "deviceinfo" extra; the presenter asks the watch for a code as soon as the screen starts.
 */
public class InvitedCodeActivity extends BasePresenterActivity<InvitedCodePresenter> implements InvitedCodeContract.IView {

    private EditText etInvitedCode;
    private Button btnEnsure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The invite screen's layout: one input and one ensure button.
        setContentView(R.layout.activity_invited_mem);
        // Must follow super.onCreate and come before any click can reach mPresenter; the activity
        // is passed to ActivityModule for both of its arguments.
        DaggerInvitedCodeComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .build()
                .inject(this);
        etInvitedCode = findViewById(R.id.invited_mem_et_number);
        btnEnsure = findViewById(R.id.invited_mem_btn_ensure);
        // The hint is set in code here rather than in the layout.
        etInvitedCode.setHint(R.string.invitation_code_null);
        btnEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.next(InvitedCodeActivity.this, getInvitedCode());
            }
        });
    }

    @Override
    public int getTitleText() {
        return R.string.lbl_show_code_tv_invited_code;
    }

    @Override
    public DeviceInfo getExtraData() {
        // Returns null when the intent carries no "deviceinfo" extra.
        return getIntent().getParcelableExtra("deviceinfo");
    }

    @Override
    public String getInvitedCode() {
        // Trimmed, so "  1234 " gives "1234" and blank input gives "".
        return etInvitedCode.getText().toString().trim();
    }

    @Override
    public void jump2Main() {
        Intent intent = new Intent();
        // Opened by action, not by class; NEW_TASK with CLEAR_TASK removes the existing task, so
        // Back does not return to this screen.
        intent.setAction("com.midezo.action.MAIN");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
    }
}
