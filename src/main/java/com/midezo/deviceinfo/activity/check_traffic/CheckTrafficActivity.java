/*
 * Shows a watch's history of call-charge and data-traffic query results. It also lets the user ask
 * the watch to run a new charge or flux query, or clear that history. onCreate binds the views,
 * reads the target IMEI from the intent, injects the presenter and DataCache, then asks for the
 * history. The presenter answers through the IView callbacks, which swap the list for the
 * StatusView and back. A CostFlow MsgEvent on the EventBus reloads the list, and both back paths
 * go through back2Main, which reopens MoreActivity.
 */
package com.midezo.deviceinfo.activity.check_traffic;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.midezo.deviceinfo.adpter.TrafficAdapter;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.bean.TrafficResponse;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.lk.baselibrary.bean.LayoutStatus;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.mqtt.event.MsgEvent;
import com.lk.baselibrary.utils.ApkUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.branolin.watch.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckTrafficActivity extends BasePresenterActivity<CheckTrafficPresenter>
        implements CheckTrafficContract.IView, View.OnClickListener {

    @BindView(R.id.srfl_check_traffic)
    SmartRefreshLayout smflTraffic;
    @BindView(R.id.rv_check_traffic)
    RecyclerView rvCheckTraffic;
    @BindView(R.id.fb_charge)
    FilletButton fbChare;
    @BindView(R.id.fb_flux)
    FilletButton fbFlux;
    @BindView(R.id.sv_traffic)
    StatusView svTraffic;
    /**
     * Query type codes passed to the presenter's queryTraffic; trafficType holds the last one
     * sent, and stays -1 until a button is tapped.
     */
    private static final int TYPE_FLUX = 0x0;
    private static final int TYPE_CHARE = 0x1;

    private int trafficType = -1;
    /**
     * Replaced by the presenter's list in showTrafficList, which hands the new list to the adapter
     * through refresh.
     */
    private List<TrafficResponse.TrafficBean> trafficBeanList;
    private TrafficAdapter trafficAdapter;
    /**
     * IMEI of the watch this screen was opened for; it is null if the intent had no currentImei
     * extra, and then the presenter falls back to DataCache's current device.
     */
    private String currentImei = null;

    @Inject
    DataCache dataCache;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.midezo.deviceinfo.R.layout.activity_check_traffic);
        ButterKnife.bind(this);
        currentImei = getIntent().getStringExtra("currentImei");
        // Must run before queryTrafficHistory and before any click is handled, because mPresenter
        // and dataCache stay null until inject returns.
        DaggerCheckTrafficComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .build()
                .inject(this);
        initRecy();
        // Replaces the debounced listener that ButterKnife.bind put on each button, so taps reach
        // queryChare and queryFlux through onClick below.
        fbChare.setOnClickListener(this);
        fbFlux.setOnClickListener(this);
        mPresenter.queryTrafficHistory(currentImei);
        titlebarView.setBtnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               back2Main();
            }
        });
        titlebarView.setBtnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation before clearing. On confirm the presenter deletes the
                // history, and on success showDeleteSuccess hides this button and reloads the
                // list.
                DialogUtils.showNormalDialog(CheckTrafficActivity.this, com.midezo.deviceinfo.R.string.str_tint, "确定清空话费流量记录？", new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.deleteHistoryTraffic();
                        dialog.dismiss();
                    }
                }, null);
            }
        });

        // Registered only after injection, so refreshTraffic cannot run before mPresenter exists;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    /**
     * Pull-to-refresh and load-more are both off, so the list changes only through
     * showTrafficList.
     */
    private void initRecy() {
        smflTraffic.setEnableRefresh(false);
        smflTraffic.setEnableLoadMore(false);
        trafficBeanList = new ArrayList<>();
        trafficAdapter = new TrafficAdapter(trafficBeanList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCheckTraffic.setLayoutManager(linearLayoutManager);
        rvCheckTraffic.setAdapter(trafficAdapter);
    }



    @Override
    public int getTitleText() {
        return com.midezo.deviceinfo.R.string.title_check_traffic;
    }

    @Override
    public void showTrafficList(List<TrafficResponse.TrafficBean> trafficBeans) {
        // The title bar's delete button is shown only while there is history to clear; showEmpty
        // and showDeleteSuccess hide it again.
        titlebarView.setRightBtn(true);
        titlebarView.setRightBtnImage(com.midezo.deviceinfo.R.drawable.icon_delect_1);
        svTraffic.setVisibility(View.GONE);
        smflTraffic.setVisibility(View.VISIBLE);
        trafficBeanList = trafficBeans;
        trafficAdapter.refresh(trafficBeanList);
    }

    @Override
    public void showFailed() {

    }

    @Override
    public void showEmpty() {
        smflTraffic.setVisibility(View.GONE);
        svTraffic.setVisibility(View.VISIBLE);
        svTraffic.setVisibility(View.VISIBLE);
        // Shows the no-traffic-data state in place of the list, and hides the clear action because
        // there is nothing left to delete.
        svTraffic.show(LayoutStatus.NO_TRAFFICDATA, false);
        titlebarView.setRightBtn(false);
    }

    @Override
    public void showNetError() {
        // Same swap as showEmpty but with the no-network state; the delete button keeps whatever
        // visibility it already had.
        smflTraffic.setVisibility(View.GONE);
        svTraffic.setVisibility(View.VISIBLE);
        svTraffic.setVisibility(View.VISIBLE);
        svTraffic.show(LayoutStatus.NO_NETWORK, false);
    }

    @Override
    public void showDeleteSuccess() {
        // Hides the delete button before reloading. The reload then shows it again through
        // showTrafficList, or leaves it hidden through showEmpty.
        titlebarView.setRightBtn(false);
        mPresenter.queryTrafficHistory(currentImei);
    }

    @Override
    public void showQuerySuccess() {
        // trafficType tells which button was tapped last. That button loses its listener and is
        // disabled, so the same query is not sent again while the watch answers; the other button
        // stays usable. The last branch runs while trafficType is still -1 and restores both
        // buttons.
        if (trafficType == TYPE_CHARE) {
            DialogUtils.showTextDialog(this, "查询话费指令已下发，等待手表上传查询短信");
            fbChare.setOnClickListener(null);
            fbChare.setEnabled(false);
            fbChare.setBackgroundColor(com.midezo.deviceinfo.R.color.TextNext_black_a, com.midezo.deviceinfo.R.color.ThemeOrange2);
            fbChare.refresh();
        } else if (trafficType == TYPE_FLUX) {
            DialogUtils.showTextDialog(this, "查询流量指令已下发，等待手表上传查询短信");
            fbFlux.setOnClickListener(null);
            fbFlux.setEnabled(false);
            fbFlux.setBackgroundColor(com.midezo.deviceinfo.R.color.TextNext_black_a, com.midezo.deviceinfo.R.color.ThemeOrange2);
            fbFlux.refresh();
        } else {
            fbChare.setOnClickListener(this);
            fbChare.setBackgroundColor(com.midezo.deviceinfo.R.color.ThemeOrange2, com.midezo.deviceinfo.R.color.TextNext_black_a);
            fbChare.refresh();

            fbFlux.setOnClickListener(this);
            fbFlux.setBackgroundColor(com.midezo.deviceinfo.R.color.ThemeOrange2, com.midezo.deviceinfo.R.color.TextNext_black_a);
            fbFlux.refresh();
        }
    }

    @OnClick
    public void queryChare() {
        // Set before the request so that showQuerySuccess knows which button to disable once the
        // server accepts it.
        trafficType = TYPE_CHARE;
        mPresenter.queryTraffic(trafficType);
    }

    @OnClick
    public void queryFlux() {
        trafficType = TYPE_FLUX;
        mPresenter.queryTraffic(trafficType);
    }

    @Override
    public void onClick(View v) {
        // One listener serves both buttons, so it dispatches by view id; any other id does
        // nothing.
        int id = v.getId();
        if (id == com.midezo.deviceinfo.R.id.fb_charge) {
            queryChare();
        } else if (id == com.midezo.deviceinfo.R.id.fb_flux) {
            queryFlux();
        }
    }

    /**
     * Only CostFlow events trigger a reload. The reload uses currentImei, so the list stays on the
     * watch this screen was opened for.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTraffic(MsgEvent msgEvent) {
        switch (msgEvent.getType()) {
            case "CostFlow":
                mPresenter.queryTrafficHistory(currentImei);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
       back2Main();
    }

    private void back2Main() {
        // Reloads the device for currentImei from the local database and makes it DataCache's
        // current device, so the next screen sees the watch this screen used. If no row matches,
        // the cache is left as it is.
        DeviceInfo deviceInfos = GreenDaoManager.getInstance().getSession().getDeviceInfoDao().load(currentImei);

        if(deviceInfos != null){
            dataCache.setDevice(deviceInfos);
            dataCache.updateDevice(deviceInfos);
        }

        Intent intent = new Intent();
        // The target class name is built from the app's package name plus
        // activities.morefunction.MoreActivity; the extra marks that the user came from this
        // screen.
        intent.setClassName(ApkUtils.getAppInfo(this).getPkName(),ApkUtils.getAppInfo(this).getPkName()+".activities.morefunction.MoreActivity");
        intent.putExtra("fromCheckTraffic",true);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
        // Finishes this screen and drops it from AppManager's list of activities.
        CheckTrafficActivity.this.finish();
        AppManager.removeActivity(CheckTrafficActivity.this);
    }
}
