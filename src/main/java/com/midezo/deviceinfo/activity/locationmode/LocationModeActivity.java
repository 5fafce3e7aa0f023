/*
 * Screen that shows the device's stored location mode and lets the user pick and save another. On
 * creation it injects its dependencies, loads the stored record for the current device's IMEI, and
 * marks the radio button for the stored mode with an icon. Changing the selection moves the icon
 * and updates select. The title bar's right button sends select to the presenter, and success
 * closes the screen.
 */
package com.midezo.deviceinfo.activity.locationmode;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.dao.JuHuoDeviceInfo;
import com.lk.baselibrary.dao.gen.JuHuoDeviceInfoDao;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.branolin.watch.R;

import javax.inject.Inject;

public class LocationModeActivity extends BasePresenterActivity<LocationModePresenter> implements LocationModeContract.IView {

    @Inject
    DataCache dataCache;
    @Inject
    GreenDaoManager greenDaoManager;
    @BindView(R.id.rg_location_mode)
    RadioGroup radioGroup;
    @BindView(R.id.rb_high)
    RadioButton rb_high;
    @BindView(com.midezo.deviceinfo.R.id.rb_simple)
    RadioButton rb_simple;
    @BindView(com.midezo.deviceinfo.R.id.rb_saving)
    RadioButton rb_saving;

    Drawable drawable;

    /**
     * Holds the mode code that the radio listener and the save button share: 0 for the saving
     * button, 1 for simple and 2 for high.
     */
    private int select;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.midezo.deviceinfo.R.layout.activity_location_mode);
        drawable = ContextCompat.getDrawable(this, com.midezo.deviceinfo.R.mipmap.ic_mode);

        // Injection must come before the device query below, which uses both greenDaoManager and
        // dataCache.
        DaggerLocationModeComponent.builder().appComponent(MyApplication.getAppComponent()).baseModule(new BaseModule()).activityModule(new ActivityModule(LocationModeActivity.this, LocationModeActivity.this)).build().inject(LocationModeActivity.this);

        /**
         * 获取设备信息中的定位模式，显示在本界面。
         */
        JuHuoDeviceInfo juHuoDeviceInfo = greenDaoManager.getSession().getJuHuoDeviceInfoDao().queryBuilder().where(JuHuoDeviceInfoDao.Properties.Imei.eq(dataCache.getDevice().getImei())).build().unique();
        // The stored mode decides which button gets the icon. A value outside 0 to 2 marks no
        // button, yet select keeps that value until the user picks one.
        select = juHuoDeviceInfo.getOpLocationMode();
        switch (select) {
            case 0:
                rb_saving.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            case 1:
                rb_simple.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            case 2:
                rb_high.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Each of the three checks either marks or clears its own button. For example,
                // checking rb_simple sets select to 1, clears the icons on rb_high and rb_saving,
                // and gives rb_simple the icon. An unmatched id clears all three icons and leaves
                // select unchanged.
                if (checkedId == com.midezo.deviceinfo.R.id.rb_high) {
                    select = 2;
                    rb_high.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else rb_high.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                if (checkedId == com.midezo.deviceinfo.R.id.rb_saving) {
                    select = 0;
                    rb_saving.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else rb_saving.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                if (checkedId == com.midezo.deviceinfo.R.id.rb_simple) {
                    select = 1;
                    rb_simple.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else rb_simple.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        });
    }

    @Override
    public int getTitleText() {
        // Besides returning the title, this sets up the title bar. The right button gets the save
        // label, and its click shows a loading indicator and then sends the current select to the
        // presenter. The left button closes the screen.
        titlebarView.setRightBtnText(true, com.midezo.deviceinfo.R.string.add_contact_save);
        titlebarView.setTitleBarClickListener(new TitlebarView.BtnClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                showLoading(com.midezo.deviceinfo.R.string.setting);
                mPresenter.setLocationMode(select);
            }
        });
        return com.midezo.deviceinfo.R.string.device_msg_location_mode;
    }

    /**
     * The mode passed in is not used; success just closes the screen.
     */
    @Override
    public void setLocationModeSuccess(int mode) {
        finish();
    }

}
