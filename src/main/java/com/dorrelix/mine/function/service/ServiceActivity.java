/*
 * Hosts the service list screen: it sets the layout and title bar, makes sure one ServiceFragment
 * sits in the container, then builds the service component so the injected presenter is tied to
 * that fragment.
 */
package com.dorrelix.mine.function.service;

import android.os.Bundle;

import com.dorrelix.mine.R;
import com.dorrelix.mine.utils.ActivityUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;

import javax.inject.Inject;

public class ServiceActivity extends BaseActivity {

    @Inject
    ServicePresenter mServicePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.module_mine_simple_act);
        initTitleBar();
        ServiceFragment serviceFragment =
                (ServiceFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // A fragment the fragment manager restored after recreation is reused, so only a first
        // launch adds a new one and the container never holds two.
        if (serviceFragment == null) {
            serviceFragment = ServiceFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    serviceFragment, R.id.fragment_container);
        }

        // Must run after the fragment lookup, because the module passes that fragment in as the
        // presenter's view.
        DaggerServiceComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .servicePresenterModule(new ServicePresenterModule(serviceFragment))
                .build()
                .inject(this);
    }

    private void initTitleBar() {
        titlebarSetLeftFinish();
        titlebarView.setTitle(R.string.module_mine_service);
    }
}
