/*
 * Hosts the location fragment and wires it to its presenter. onCreate reuses a fragment already in
 * the container, such as one restored by the fragment manager, or creates one, refreshes it and
 * adds it. It then builds the Dagger component around that fragment and injects this activity's
 * presenter and data cache. Only after that does it set the title bar from the cached device name.
 */
package com.dorrelix.location.function.location;

import android.os.Bundle;

import com.dorrelix.location.R;
import com.dorrelix.location.dao.DaoManager;
import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.dorrelix.location.utils.ActivityUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;

import javax.inject.Inject;

public class LocationActivity extends BaseActivity {
    @Inject LocationPresenter mLocationPresenter;
    @Inject DataCache dataCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_location_act_location);

        LocationFragment fragment =
                (LocationFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Only a new fragment is refreshed and added; one already in the container is left as
        // found.
        if (fragment == null) {
            fragment = LocationFragment.newInstance();
            fragment.refresh();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), fragment, R.id.fragment_container);
        }

        // Built after the fragment is known because the presenter and lifecycle modules take it.
        // Injection must come before initTitleBar, which reads dataCache.
        DaggerLocationComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .locationPresenterModule(new LocationPresenterModule(fragment))
                .rxFragProviderModule(new RxFragProviderModule(fragment))
                .daoModule(new DaoModule(DaoManager.getInstance().getDaoSession()))
                .build()
                .inject(this);

        initTitleBar();
    }


    private void initTitleBar() {
        titlebarSetLeftFinish();
        titlebarView.setTitle(dataCache.getDevice().getName());
        titlebarView.setTitleColor(R.color.white);
    }
}
