/*
 * Hosts the locus screen. It reuses or adds a LocusFragment in the container, then builds the
 * Dagger component with that fragment serving as both the presenter's view and the lifecycle
 * source. After the presenter is injected, it receives the Amount from the launching intent, and
 * the title shows that amount's formatted date.
 */
package com.dorrelix.location.function.locus;

import android.os.Bundle;

import com.dorrelix.location.R;
import com.dorrelix.location.bean.Amount;
import com.dorrelix.location.dao.DaoManager;
import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.dorrelix.location.utils.ActivityUtils;
import com.dorrelix.location.utils.DateUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;

import dagger.internal.Preconditions;

import javax.inject.Inject;

public class LocusActivity extends BaseActivity {
    /**
     * Key under which callers must put a Parcelable Amount; if the extra is absent, onCreate
     * throws NullPointerException.
     */
    public static final String INTENT_AMOUNT = "INTENT_AMOUNT";

    @Inject
    LocusPresenter mLocusPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_location_act_locus);

        initTitleBar();

        // After recreation the fragment manager restores the existing fragment, so looking it up
        // first avoids adding a second copy.
        LocusFragment locusFragment =
                (LocusFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (locusFragment == null) {
            // Create the fragment
            locusFragment = LocusFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), locusFragment, R.id.fragment_container);
        }

        // Create the presenter
        DaggerLocusComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .locusPresenterModule(new LocusPresenterModule(locusFragment))
                .rxFragProviderModule(new RxFragProviderModule(locusFragment))
                .daoModule(new DaoModule(DaoManager.getInstance().getDaoSession()))
                .build().inject(this);
        // Must follow inject, because setAmount is called on the presenter that inject has just
        // assigned.
        Amount intent = Preconditions.checkNotNull(getIntent().getParcelableExtra(INTENT_AMOUNT));
        mLocusPresenter.setAmount(intent);
        titlebarView.setTitle(DateUtils.getFormatDate(intent.getDate()));

    }

    private void initTitleBar() {
        titlebarSetLeftFinish();
    }
}
