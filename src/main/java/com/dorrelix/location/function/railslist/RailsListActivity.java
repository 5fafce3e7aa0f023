/*
 * Hosts the Rails list screen. It reuses or adds a RailsListFragment, builds the component around
 * that fragment, injects the presenter, and then passes the presenter the IMEI from the launching
 * intent. The title bar's right button opens RailsActivity with the same IMEI.
 */
package com.dorrelix.location.function.railslist;

import android.content.Intent;
import android.os.Bundle;

import com.dorrelix.location.R;
import com.dorrelix.location.dao.DaoManager;
import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.function.rails.RailsActivity;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.dorrelix.location.utils.ActivityUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.TitlebarView;

import dagger.internal.Preconditions;

import javax.inject.Inject;

/**
 * 电子围栏列表Activity
 */
public class RailsListActivity extends BaseActivity implements TitlebarView.BtnClickListener {
    public static final String INTENT_IMEI = "INTENT_IMEI";

    @Inject
    RailsListPresenter mRailsListPresenter;

    private String mImei;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_location_act_rails_list);

        initTitleBar();

        // Looking in the container first lets a recreated activity keep the fragment restored by
        // the FragmentManager instead of adding a second one.
        RailsListFragment railsListFragment = (RailsListFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);

        if (railsListFragment == null) {
            railsListFragment = RailsListFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), railsListFragment,
                    R.id.fragment_container);
        }

        // The fragment serves both as the presenter's view and as the RxFragProviderModule
        // lifecycle source, so the component can only be built once the fragment exists.
        DaggerRailsListComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .railsListPresenterModule(new RailsListPresenterModule(railsListFragment))
                .rxFragProviderModule(new RxFragProviderModule(railsListFragment))
                .daoModule(new DaoModule(DaoManager.getInstance().getDaoSession()))
                .build()
                .inject(this);

        // The IMEI extra is required: a launch without it fails here, before setImei is reached.
        mImei = Preconditions.checkNotNull(getIntent().getStringExtra(INTENT_IMEI));
        mRailsListPresenter.setImei(mImei);
    }

    private void initTitleBar() {
        titlebarSetLeftFinish();
        titlebarView.setTitle(R.string.module_location_rails);
        titlebarView.setRightBtnText(true, R.string.module_location_add_rails);
        titlebarView.setTitleBarClickListener(this);
    }

    @Override
    public void leftClick() {
    }

    /**
     * Unlike the list rows, this intent carries no "INTENT_RAILS" extra, only the IMEI.
     */
    @Override
    public void rightClick() {
        Intent intent = new Intent(this, RailsActivity.class);
        intent.putExtra(RailsListActivity.INTENT_IMEI, mImei);
        startActivity(intent);
    }
}
