/*
 * Hosts the SIM list screen: it reuses or adds a SimFragment in the container, then injects a
 * SimPresenter bound to that fragment as its view. Looking the fragment up first keeps a fragment
 * already in the container instead of adding a second one.
 */
package com.dorrelix.mine.function.sim;

import android.os.Bundle;

import com.dorrelix.mine.R;
import com.dorrelix.mine.utils.ActivityUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;

import javax.inject.Inject;

public class SimActivity extends BaseActivity {


    @Inject
    SimPresenter mSimPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_mine_simple_act);
        initTitleBar();

        SimFragment fragment = (SimFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        if (fragment == null) {
            fragment = SimFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.fragment_container);
        }

        // Injection runs after the fragment is resolved because the module needs it as the view;
        // building the presenter also calls setupListener, which hands the presenter to the
        // fragment.
        DaggerSimComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .simPresenterModule(new SimPresenterModule(fragment))
                .build()
                .inject(this);

    }

    private void initTitleBar() {
        titlebarSetLeftFinish();
        titlebarView.setTitle(R.string.module_mine_sim);
    }

}
