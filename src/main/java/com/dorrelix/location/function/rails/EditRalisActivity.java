/*
 * Hosts EditRailsFragment for adding a rails entry or editing the one passed in the intent, and
 * wires its presenter through Dagger. onCreate reads the entry and the device id, reuses or
 * creates the fragment, injects mRailsPresenter with that fragment as its view, then sets the
 * device id and the add or modify mode. Saving runs the fragment's own check first and only then
 * asks the presenter to save.
 */
package com.dorrelix.location.function.rails;

import android.os.Bundle;

import com.dorrelix.location.R;
import com.dorrelix.location.bean.Rails;
import com.dorrelix.location.dao.DaoManager;
import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.dorrelix.location.utils.ActivityUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.TitlebarView;

import dagger.internal.Preconditions;

import javax.inject.Inject;

public class EditRalisActivity extends BaseActivity implements TitlebarView.BtnClickListener {

    @Inject
    RailsPresenter mRailsPresenter;
    private EditRailsFragment fragment;
    private Rails myRails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_location_act_rails);

        // Read before initTitleBar, which picks the add or edit title from whether this is null.
        myRails = getIntent().getParcelableExtra("query_radils");
        initTitleBar();

        // A missing device id throws here, before anything is injected.
        String deviceId = Preconditions.checkNotNull(getIntent().getStringExtra("query_deviceid"));

        // After recreation the fragment manager already holds the old fragment, so a second one is
        // not added.
        fragment = (EditRailsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container_rails);
        if (fragment == null) {
            fragment = EditRailsFragment.newInstance(myRails);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fragment_container_rails);
        }

        // Must finish before the presenter calls below, since mRailsPresenter stays null until
        // inject runs.
        DaggerEditRailsComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .railsPresenterModule(new RailsPresenterModule(fragment))
                .rxFragProviderModule(new RxFragProviderModule(fragment))
                .daoModule(new DaoModule(DaoManager.getInstance().getDaoSession())).build().inject(this);
        mRailsPresenter.setImei(deviceId);
        if (myRails != null) {
            mRailsPresenter.setRails(myRails);
            mRailsPresenter.setIsModifyRails(true);
        } else {
            mRailsPresenter.setIsModifyRails(false);
        }
    }

    public RailsPresenter getmRailsPresenter() {
        return mRailsPresenter;
    }

    public void setmRailsPresenter(RailsPresenter mRailsPresenter) {
        this.mRailsPresenter = mRailsPresenter;
    }

    private void initTitleBar() {
        titlebarSetLeftFinish();
        if (myRails == null) {
            titlebarView.setTitle("添加上学守护");
        }else{
            titlebarView.setTitle("编辑上学守护");
        }
        titlebarView.setTitleBarClickListener(this);
        titlebarView.setRightBtnText(true, "保存");
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
        save();
    }

    private void save() {
        // fragment.save() returning false stops the save.
        if (fragment.save()) {
            mRailsPresenter.saveRails();
        }
    }
}
