/*
 * Hosts the locus list fragment and runs its delete-selection mode. onCreate inflates the layout,
 * sets up the title bar and bottom bar, reuses or adds the fragment, builds the component around
 * that fragment, and then gives the injected presenter the IMEI from the intent. Two flags are
 * shared by the click handlers and the public methods. isShowDelete tracks whether selection
 * markers and the bottom bar are shown. isChoice tracks whether the select-all button currently
 * means "select none".
 */
package com.dorrelix.location.function.locuslist;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.dorrelix.location.R;
import com.dorrelix.location.dao.DaoManager;
import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.dorrelix.location.utils.ActivityUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.FilletButton;

import dagger.internal.Preconditions;

import javax.inject.Inject;

public class LocusListActivity extends BaseActivity {

    public static final String INTENT_IMEI = "INTENT_IMEI";
    LocusListFragment mFragment;
    @Inject
    LocusListPresenter mLocusListPresenter;
    @BindView(R.id.view_bottom_layout)
    View bottom_layout;
    private boolean isShowDelete = false;
    private boolean isChoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_location_act_locus_list);
        initTitleBar();
        initBottomLayout();
        // The container is checked first so that a fragment restored by the fragment manager after
        // recreation is reused, not joined by a second one.
        mFragment = (LocusListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (mFragment == null) {
            mFragment = LocusListFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), mFragment, R.id.fragment_container);
        }

        // This must run after mFragment is set, because both the presenter module and the
        // lifecycle module are built from that fragment.
        DaggerLocusListComponent
                .builder()
                .appComponent(MyApplication.getAppComponent())
                .locusListPresenterModule(new LocusListPresenterModule(mFragment))
                .rxFragProviderModule(new RxFragProviderModule(mFragment))
                .daoModule(new DaoModule(DaoManager.getInstance().getDaoSession()))
                .build()
                .inject(this);

        // A missing IMEI extra throws a NullPointerException here, before the presenter gets any
        // value.
        String imei = Preconditions.checkNotNull(getIntent().getStringExtra(INTENT_IMEI));
        mLocusListPresenter.setImei(imei);
    }

    private void initTitleBar() {
        titlebarSetLeftFinish();
        titlebarView.setTitle(R.string.module_location_locus_list);
        titlebarView.setBtnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle does nothing while the list is empty. Entering delete mode sets the
                // cancel text, shows the markers and bottom bar, and resets isChoice. Leaving it
                // restores the delete icon, hides both, and resets the select-all label.
                if (mFragment.getDataListSize() != 0) {
                    if (!isShowDelete) {
                        titlebarView.setRightBtnText(true, "取消");
                        isShowDelete = true;
                        isChoice = false;
                        mFragment.showDeleteDot(isShowDelete);
                        bottom_layout.setVisibility(View.VISIBLE);
                    } else {
                        titlebarView.setRightBtnImage(R.drawable.icon_delete);
                        isShowDelete = false;
                        mFragment.showDeleteDot(isShowDelete);
                        bottom_layout.setVisibility(View.GONE);
                        FilletButton tv = ((FilletButton) findViewById(R.id.tv_cancel)).setText("全选");
                        tv.refresh();
                    }
                }
            }
        });
    }

    /**
     * Leaves delete mode only if it is active, restoring the delete icon and hiding the markers
     * and bottom bar.
     */
    public void initSeleteMode() {
        if (isShowDelete) {
            isShowDelete = false;
            titlebarView.setRightBtnImage(R.drawable.icon_delete);
            mFragment.showDeleteDot(isShowDelete);
            bottom_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the flag and hides the bar without touching the fragment's markers or the title
     * button.
     */
    public void hideBottomLayout() {
        isShowDelete = false;
        bottom_layout.setVisibility(View.GONE);
    }

    /**
     * true hides the right title button; false shows it with the delete icon.
     */
    public void showRightBtn(boolean b) {
        if (!b) {
            titlebarView.setRightBtnImage(R.drawable.icon_delete);
        } else {
            titlebarView.setRightBtn(false);
        }
    }

    private void initBottomLayout() {
        final FilletButton tv_cancel = findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isChoice is false, every item is marked and the label becomes "select
                // none"; otherwise the marks are cleared and the label goes back to "select all".
                // The flag is flipped afterwards, and refresh redraws the new text.
                if (!isChoice) {
                    tv_cancel.setText("全不选");
                    mFragment.showDeleteAllDot(true);
                } else {
                    tv_cancel.setText("全选");
                    mFragment.showDeleteChoice(false);
                }
                isChoice = !isChoice;
                tv_cancel.refresh();
            }
        });

        final FilletButton tv_confirm = findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm hands the current selection handling to the fragment.
                mFragment.selectList();
            }
        });
        tv_confirm.refresh();
    }

    /**
     * 更新全选按钮的文字
     *
     * @param hasTrue 是否全部被选中
     */
    public void setChoiceText(boolean hasTrue) {
        // Keeps isChoice in step with the label, so the next tap on the button does the opposite
        // of what it shows.
        FilletButton filletButton = findViewById(R.id.tv_cancel);
        if (!hasTrue) {
            isChoice = false;
            filletButton.setText("全选");
        } else {
            isChoice = true;
            filletButton.setText("全不选");
        }
        filletButton.refresh();
    }
}
