/*
 * Hosts DevicesFragment in the fragment container and wires its presenter. onCreate first reuses a
 * fragment left from an earlier instance or adds a new one. It then builds DevicesComponent with
 * that fragment as the view and injects mDevicesPresenter, which is where the presenter gets
 * created. The right title button opens a QR code screen, and the left button closes the activity.
 */
package com.dorrelix.mine.function.device;

import android.content.Intent;
import android.os.Bundle;

import com.dorrelix.mine.R;
import com.dorrelix.mine.utils.ActivityUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.utils.ApkUtils;

import javax.inject.Inject;

public class DevicesActivity extends BaseActivity {

    @Inject
    DevicesPresenter mDevicesPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.module_mine_simple_act);

        initTitleBar();

        // The lookup comes first because, after recreation, the container can already hold the
        // fragment; adding again would stack a second copy.
        DevicesFragment devicesFragment = (DevicesFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        if(devicesFragment == null){

            devicesFragment = DevicesFragment.newInstance();

            //添加fragment
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    devicesFragment, R.id.fragment_container);

        }

        //创建组件
        DaggerDevicesComponent
                .builder()
                .appComponent(MyApplication.getAppComponent())
                .devicesPresenterModule(new DevicesPresenterModule(devicesFragment))
                .build()
                .inject(this);

    }

    private void initTitleBar(){

        titlebarView.setTitle(R.string.module_mine_devices);
        titlebarView.setRightBtnText(true,R.string.add);
        titlebarView.setTitleBarClickListener(new TitlebarView.BtnClickListener() {
            @Override
            public void leftClick() {

                finish();

            }

            @Override
            public void rightClick() {

                Intent intent = new Intent();
                // The add-device screen is started by class name within the app's package rather
                // than by a class reference.
                intent.setClassName(ApkUtils.getAppInfo(context).getPkName(),
                        "com.midezo.adddevice.activity.qr_code.QrCodeActivity");
                startActivity(intent);

            }
        });

    }

}
