/*
 * Hosts the school-guardian list screen. It sets up the title bar and attaches
 * SchoolGuardianFragment to the fragment container. It then builds the Dagger component that
 * injects SchoolGuardianPresenter, with that fragment as the presenter's view, and hands the
 * presenter the device IMEI from the launching intent. The right title-bar button opens
 * EditRalisActivity for the same IMEI, and the left one closes the screen. Injection must finish
 * before setImei runs, because only inject(this) fills the presenter field.
 */
package com.dorrelix.location.function.school_guardian.list;

import android.content.Intent;
import android.os.Bundle;

import com.dorrelix.location.R;
import com.dorrelix.location.dao.DaoManager;
import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.function.rails.EditRalisActivity;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.dorrelix.location.utils.ActivityUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.TitlebarView;

import dagger.internal.Preconditions;

import javax.inject.Inject;

public class ChildWatchActivity extends BaseActivity implements TitlebarView.BtnClickListener {
    /**
     * Intent extra key. The launcher must put a non-null string under it, or onCreate throws.
     */
    public static final String INTENT_IMEI = "INTENT_IMEI";
    @Inject
    SchoolGuardianPresenter schoolGuardianPresenter;
    private String mImei;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_location_act_rails_list);

        initTitleBar();

        //Fragment
        SchoolGuardianFragment schoolGuardianFragment =
                (SchoolGuardianFragment) getSupportFragmentManager().findFragmentById(
                        R.id.fragment_container);
        // After a configuration change the fragment manager restores the existing fragment, so a
        // new one is created and added only when the container holds none.
        if (schoolGuardianFragment == null) {
            // 创建Fragment
            schoolGuardianFragment =
                    SchoolGuardianFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), schoolGuardianFragment,
                    R.id.fragment_container);
        }

        // The component is built after the fragment exists because both the presenter module and
        // the Rx provider module take that fragment instance.
        DaggerSchoolGuardianComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .schoolGuardianPresenterModule(new SchoolGuardianPresenterModule(schoolGuardianFragment))
                .rxFragProviderModule(new RxFragProviderModule(schoolGuardianFragment))
                .daoModule(new DaoModule(DaoManager.getInstance().getDaoSession()))
                .build()
                .inject(this);

        // checkNotNull throws NullPointerException when the extra is missing, so the presenter
        // never receives a null IMEI.
        mImei = Preconditions.checkNotNull(getIntent().getStringExtra(INTENT_IMEI));
        schoolGuardianPresenter.setImei(mImei);
    }

    private void initTitleBar() {
        titlebarSetLeftFinish();
        titlebarView.setTitle(R.string.module_location_rails);
        titlebarView.setRightBtnText(true, R.string.module_location_add_rails);
        titlebarView.setTitleBarClickListener(this);
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
        Intent intent = new Intent(this, EditRalisActivity.class);
        // The edit screen reads the IMEI under its own "query_deviceid" key, not INTENT_IMEI.
        intent.putExtra("query_deviceid", mImei);
        startActivity(intent);
    }


}
