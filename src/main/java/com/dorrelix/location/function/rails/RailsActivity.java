/*
 * Hosts RailsFragment for creating or editing a rails entry and injects its RailsPresenter through
 * Dagger. onCreate adds the fragment if the container is empty, builds the component with the
 * fragment as view, then passes the device id from INTENT_IMEI and, when INTENT_RAILS holds an
 * entry, that entry plus modify mode to the presenter. The save button in the title bar hands
 * straight to the presenter.
 */
package com.dorrelix.location.function.rails;

import android.os.Bundle;
import android.view.WindowManager;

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

public class RailsActivity extends BaseActivity implements TitlebarView.BtnClickListener {

    /**
     * Intent extra keys: INTENT_IMEI is required, INTENT_RAILS is optional and switches the screen
     * to editing.
     */
    public static final String INTENT_IMEI = "INTENT_IMEI";
    public static final String INTENT_RAILS = "INTENT_RAILS";
    @Inject
    RailsPresenter mRailsPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_location_act_rails);
        initTitleBar();

        RailsFragment fragment = (RailsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container_rails);
        if (fragment == null) {
            fragment = RailsFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fragment_container_rails);
        }

        // Injection has to happen before mRailsPresenter is used a few lines below.
        DaggerRailsComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .railsPresenterModule(new RailsPresenterModule(fragment))
                .rxFragProviderModule(new RxFragProviderModule(fragment))
                .daoModule(new DaoModule(DaoManager.getInstance().getDaoSession())).build().inject(this);

        String deviceId = Preconditions.checkNotNull(getIntent().getStringExtra(INTENT_IMEI));
        mRailsPresenter.setImei(deviceId);

        Rails rails = getIntent().getParcelableExtra(INTENT_RAILS);
        if (rails != null) {
            mRailsPresenter.setRails(rails);
            mRailsPresenter.setIsModifyRails(true);
            // When editing, the keyboard is kept hidden on entry.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        } else {
            mRailsPresenter.setIsModifyRails(false);
        }
    }

    private void initTitleBar() {
        titlebarSetLeftFinish();
        titlebarView.setTitle(R.string.module_location_edit_rails);
        titlebarView.setRightBtnText(true, R.string.module_location_save_rails);
        titlebarView.setTitleBarClickListener(this);
    }

    @Override
    public void leftClick() {

    }

    @Override
    public void rightClick() {
        // No fragment-side check runs before saveRails here, unlike in EditRalisActivity.
        mRailsPresenter.saveRails();
    }
}
