/*
 * Shows the device's SOS numbers in a vertical list and saves them from the title bar's right
 * button. onCreate builds and injects the Dagger component before setting up the title bar and
 * list, so the presenter is in place by the time a save click reaches it. The presenter fills the
 * list later through setListData.
 */
package com.midezo.deviceinfo.activity.sos_number;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.midezo.deviceinfo.adpter.SosNumberAdapter;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.customview.LineDecoration;
import com.midezo.deviceinfo.utils.UIUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.dao.SosNumber;
import com.lk.baselibrary.utils.KeyBoardUtil;
import com.branolin.watch.R;

import java.util.List;

public class SosNumberActivity extends BasePresenterActivity<SosNumberPresenter> implements SosNumberContract.IView {

    @BindView(R.id.sos_number_rv_list)
    RecyclerView rvList;

    private SosNumberAdapter numberAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.midezo.deviceinfo.R.layout.activity_sos_number);
        DaggerSosNumberComponent.builder().activityModule(new ActivityModule(this, this))
                .appComponent(MyApplication.getAppComponent()).baseModule(new BaseModule()).build().inject(this);
        initTitle();
        initRecyclerView();
    }

    /**
     * 初始化titlebar事件
     */
    private void initTitle() {
        titlebarView.setRightBtnText(true, com.midezo.deviceinfo.R.string.add_contact_save);
        titlebarView.setTitleBarClickListener(new TitlebarView.BtnClickListener() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                // The presenter closes this loading dialog on validation failure, on request
                // failure or when no list has loaded. On success it finishes the screen instead.
                showLoading(com.midezo.deviceinfo.R.string.setting);
                mPresenter.save();
                KeyBoardUtil.hideKeyBoard(context, titlebarView);
            }
        });
    }

    /**
     * 初始化recyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(manager);
        // The adapter starts with no data; rows appear only when the presenter calls setListData
        // after a query answered with code 0.
        numberAdapter = new SosNumberAdapter(this, null);
        rvList.setAdapter(numberAdapter);
        // Adds gray divider lines between rows, plus one after the last row as needFinalLine
        // requests.
        LineDecoration decoration = new LineDecoration(this,
                ContextCompat.getColor(this, com.midezo.deviceinfo.R.color.gray), 1);
        decoration.needFinalLine(true);
        rvList.addItemDecoration(decoration);
        rvList.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public int getTitleText() {
        return com.midezo.deviceinfo.R.string.title_sos_number;
    }

    /**
     * The list passed in is the presenter's own sosNumberList, so the adapter and a later save
     * work on the same SosNumber objects.
     */
    @Override
    public void setListData(List<SosNumber> list) {
        numberAdapter.setItemDataList(list);
    }

    @Override
    public void onBackPressed() {
        UIUtils.hideSoftKeyBoard(this);
        super.onBackPressed();
    }
}
