/*
 * Seeds the local database with one DeviceInfo record with a fixed id and vendor, then opens
 * DeviceMsgActivity and closes itself.
 */
package com.midezo.deviceinfo.debug;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.midezo.deviceinfo.activity.device_msg.DeviceMsgActivity;
import com.midezo.deviceinfo.base.mvp.BaseActivity;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.LogUtil;

/**
 * 描述：  用于测试时临时跳转
 */

public class DebugActivity extends BaseActivity implements IBaseView {
    private DaoSession mDaoSession;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDaoSession = MyApplication.getAppComponent().getGreenDaoManager().getNewSession();
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setImei("155372020827303");
        deviceInfo.setVendor(20000);
        // insertOrReplace overwrites a row with the same key instead of failing, so repeated
        // launches do not error.
        mDaoSession.getDeviceInfoDao().insertOrReplace(deviceInfo);
        LogUtil.e("debug activity run!");
        // The record is written before the jump, so it exists when the next screen opens.
        jump2activity(DeviceMsgActivity.class);
        finishSelf();
    }

    @Override
    public int getTitleText() {
        return 0;
    }
}
