/*
 * Remote-monitor screen with a number field and a send button: onCreate sets the layout, builds
 * and injects the Dagger graph, then wires the button so each click passes the field's trimmed
 * text to the presenter, which can prefill the field through setPhone.
 */
package com.midezo.deviceinfo.activity.monitor_watch;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.FilletButton;

/**
 * 远程监听：输入回拨号码（默认为自己的号码），发送后手表会拨打该号码。
 */
public class MonitorActivity extends BasePresenterActivity<MonitorPresenter> implements MonitorContract.IView {

    @BindView(R.id.ed_monitor)
    EditText ed_phone;
    @BindView(R.id.f_send_monitor)
    FilletButton sendMonitor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor);
        // Injection has to finish before the listener is set, since the click handler dereferences
        // mPresenter.
        DaggerMonitorComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .build()
                .inject(this);
        sendMonitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leading and trailing spaces are trimmed, but an empty string is still sent,
                // since nothing here checks for it.
                mPresenter.monitorDevice(ed_phone.getText().toString().trim());
            }
        });
    }

    @Override
    public int getTitleText() {
        // Returns a string resource id, not the text itself.
        return R.string.device_msg_monitoring_equipment;
    }

    @Override
    public void setPhone(String phone) {
        // Only an empty field is filled, so a number the user typed survives onStart.
        if (ed_phone.getText().length() == 0 && phone != null) {
            ed_phone.setText(phone);
            // Moves the cursor to the end of the number, for example to index 11 for an 11-digit
            // number.
            ed_phone.setSelection(phone.length());
        }
    }
}
