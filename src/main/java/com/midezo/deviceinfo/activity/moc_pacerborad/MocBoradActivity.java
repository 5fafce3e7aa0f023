/*
 * Shows a ranking board for the current device, with data fetched through MocBoradPresenter.
 * onCreate binds views, builds the adapter, injects dependencies and then either starts a
 * pull-to-refresh or shows a no-network status. Each refresh calls queryMessage, which asks the
 * presenter for day, week or month data according to selectType; the view methods
 * showResponseMocBorad and showFailMob receive the results. A successful response becomes two
 * groups of StepBean rows for MocBoradAdapter: up to three top entries, then the local device's
 * own row followed by the rest. A pop-up switches between the three board types and refreshes
 * again.
 */
package com.midezo.deviceinfo.activity.moc_pacerborad;

import android.annotation.TargetApi;
import android.icu.util.Calendar;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midezo.deviceinfo.adpter.MocBoradAdapter;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.bean.MobBordResponse;
import com.midezo.deviceinfo.bean.StepBean;
import com.midezo.deviceinfo.customview.MocTypePopupWindow;
import com.midezo.deviceinfo.utils.DateUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.bean.LayoutStatus;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.NetWorkUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.branolin.watch.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class MocBoradActivity extends BasePresenterActivity<MocBoradPresenter> implements MocBoradContract.IView, OnRefreshListener, MocTypePopupWindow.OnItemClickListener, PopupWindow.OnDismissListener {

    @Inject
    DataCache cache;

    @Inject
    GreenDaoManager greenDaoManager;

    @BindView(R.id.ll_moc_return)
    LinearLayout llMocReturn;

    @BindView(R.id.ll_moctype)
    LinearLayout llMocType;

    @BindView(R.id.rv_moc_board)
    RecyclerView mocBoradRecy;

    private TextView tvTime;

    @BindView(R.id.sv_ranking_moc_borad)
    StatusView statusView;

    @BindView(R.id.srfl_mocborad)
    SmartRefreshLayout slRefreshMocBorad;

    @BindView(R.id.tv_moctype_text)
    TextView textView;

    private MocBoradAdapter mocBoradAdapter;

    private List<MobBordResponse.RankingListBean> topThreeMoc;

    private List<MobBordResponse.RankingListBean> othersMocList;

    private MobBordResponse.RankingListBean myMocRanking;

    /**
     * Passed to the adapter at construction and cleared at the start of every successful response.
     */
    private List<List<StepBean>> rankLists;

    private MocTypePopupWindow mocTypePopupWindow;

    /**
     * Indices 0, 1 and 2 line up with DAY_TYPE, WEEK_TYPE and MONTH_TYPE in onItemClick and are
     * shown as the selected type label.
     */
    private String names[] = {"日榜","周榜","月榜"};

    /**
     * android.icu Calendar exists only from API N, so this stays null on older devices and
     * onResume checks for that.
     */
    private Calendar calendar;

    /**
     * Seconds since the epoch taken from the response; getTime multiplies it by 1000 before
     * formatting.
     */
    private long updateDate;

    private final int DAY_TYPE = 1;

    private final int WEEK_TYPE = 2;

    private final int MONTH_TYPE = 3;

    private final int TEST_TYPE = -1;

    /**
     * Read by queryMessage to choose the request; starts on the day board.
     */
    private int selectType = DAY_TYPE;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @TargetApi(Build.VERSION_CODES.N)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNotitlbar();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            calendar = Calendar.getInstance();
        }
        // The layout must be set before ButterKnife.bind, and binding must finish before initView
        // because initView uses the bound views.
        setContentView(com.midezo.deviceinfo.R.layout.activity_moc_borad);
        ButterKnife.bind(this);
        initView();
        // Injection has to happen before autoRefresh, since the refresh path calls queryMessage,
        // which uses mPresenter and cache.
        DaggerMocBoradComponent.builder().appComponent(MyApplication.getAppComponent()).
                activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule()).build().inject(this);
        if (NetWorkUtil.isNetConnected(this)) {
            slRefreshMocBorad.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.GONE);
            llMocType.setVisibility(View.VISIBLE);
            slRefreshMocBorad.autoRefresh();
        } else {
            statusView.show(LayoutStatus.NO_NETWORK, false);
            // Only when the status view is still hidden after show is it made visible, with the
            // list and type selector hidden.
            if (statusView.getVisibility() == View.GONE) {
                statusView.setVisibility(View.VISIBLE);
                llMocType.setVisibility(View.GONE);
                slRefreshMocBorad.setVisibility(View.GONE);
            }
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    protected void onResume() {
        super.onResume();
        // Only logs the request identifiers, today's date, the weekday (1 for Monday to 7 for
        // Sunday) and the month, adding 1 because Calendar.MONTH counts from 0 (March logs 3);
        // week and month are -1 below API N.
        String formatDate = DateFormat.format("yyyy-MM-dd", new Date().getTime()).toString();
        int week = calendar != null ? getweek(calendar) : -1;
        int month = calendar != null ? calendar.get(Calendar.MONTH) + 1 : -1;
        LogUtil.d("beforeResponse", "imei:" + cache.getDevice().getImei()
                + ",openId:" + cache.getUser().getOpenid()
                + ", date:" + formatDate + ", week:" + week + ",month:" + month);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private int getweek(Calendar calendar) {
        int week = -1;
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        switch (dayOfWeek) {
            case Calendar.SUNDAY:// 星期日
                week = 7;
                break;
            case Calendar.MONDAY:
                week = 1;
                break;
            case Calendar.TUESDAY:
                week = 2;
                break;
            case Calendar.WEDNESDAY:
                week = 3;
                break;
            case Calendar.THURSDAY:
                week = 4;
                break;
            case Calendar.FRIDAY:
                week = 5;
                break;
            case Calendar.SATURDAY:
                week = 6;
                break;
            default:
                break;
        }
        return week;
    }

    @Override
    public int getTitleText() {
        return com.midezo.deviceinfo.R.string.mio_pacer_broad;
    }

    /**
     * Sets up empty lists and the adapter, makes this activity the refresh listener with load-more
     * off, and shows the current HH:mm, because getTime(0) formats the current time.
     */
    private void initView() {
        setNotitlbar();
        tvTime = findViewById(com.midezo.deviceinfo.R.id.tv_moc_updatetime);
        topThreeMoc = new LinkedList<>();
        othersMocList = new LinkedList<>();
        rankLists = new ArrayList<>();
        myMocRanking = new MobBordResponse.RankingListBean();
        mocBoradAdapter = new MocBoradAdapter(this, rankLists);
        slRefreshMocBorad.setOnRefreshListener(this);
        slRefreshMocBorad.setEnableLoadMore(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mocBoradRecy.setLayoutManager(linearLayoutManager);
        mocBoradRecy.setAdapter(mocBoradAdapter);
        tvTime.setText(getTime(0));
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.ll_moc_return, R.id.iv_borad_return, R.id.ll_moctype})
    void onViewClick(View view) {
        // Both back views close the screen, while the type selector opens the pop-up only if none
        // is currently shown.
        if (view.getId() == com.midezo.deviceinfo.R.id.ll_moc_return) {
            //返回键
            finish();
        } else if (view.getId() == com.midezo.deviceinfo.R.id.iv_borad_return) {
            //返回键
            finish();
        } else if (view.getId() == com.midezo.deviceinfo.R.id.ll_moctype) {
            //选择类型
            if (mocTypePopupWindow == null) {
                // The pop-up is kept until it is dismissed; onDismiss clears the reference so the
                // next click builds a new one.
                mocTypePopupWindow = new MocTypePopupWindow(this, textView, names);
                mocTypePopupWindow.showPosition();
                mocTypePopupWindow.setListener(this);
                mocTypePopupWindow.setOnDismissListener(this);
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Only asks for data when connected; otherwise swaps the list for the no-network status.
        if (NetWorkUtil.isNetConnected(this)) {
            slRefreshMocBorad.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.GONE);
            queryMessage();
        } else {
            statusView.show(LayoutStatus.NO_NETWORK, false);
            if (statusView.getVisibility() == View.GONE) {
                statusView.setVisibility(View.VISIBLE);
                slRefreshMocBorad.setVisibility(View.GONE);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onItemClick(int tag) {
        // A tag outside 0 to 2 throws ArrayIndexOutOfBoundsException here, before selectType is
        // changed.
        textView.setText(names[tag]);
        switch (tag) {
            case 0:
                selectType = DAY_TYPE;
                break;
            case 1:
                selectType = WEEK_TYPE;
                break;
            case 2:
                selectType = MONTH_TYPE;
                break;
        }
        if (NetWorkUtil.isNetConnected(this)) {
            slRefreshMocBorad.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.GONE);
            // autoRefresh leads back to onRefresh, which sends queryMessage with the newly chosen
            // selectType.
            slRefreshMocBorad.autoRefresh();
            llMocType.setVisibility(View.VISIBLE);
        } else {
            statusView.show(LayoutStatus.NO_NETWORK, false);
            if (statusView.getVisibility() == View.GONE) {
                statusView.setVisibility(View.VISIBLE);
                slRefreshMocBorad.setVisibility(View.GONE);
                llMocType.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 点击window按钮消失掉的回调事件
     */
    @Override
    public void onDismiss() {
        // Clearing the reference lets onViewClick open the pop-up again.
        mocTypePopupWindow = null;
    }

    @Override
    public void showResponseMocBorad(MobBordResponse mobBordResponse) {
        // Group 0 holds the top entries and group 1 the local row plus the others; the adapter
        // gets groupData, not rankLists.
        rankLists.clear();
        statusView.setVisibility(View.GONE);
        mocBoradRecy.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);
        updateDate = mobBordResponse.getUpdateTime();
        List<MobBordResponse.RankingListBean> rankList = mobBordResponse.getRanking_list();
        List<List<StepBean>> groupData = new ArrayList<>();
        // A non-empty ranking is converted and split by spanData; a null or empty one still yields
        // two groups, an empty top group and one holding only the local device row.
        if (rankList != null && !rankList.isEmpty()) {
            List<StepBean> stepBeans = dealMocData(rankList);
            groupData = spanData(stepBeans, mobBordResponse);
        }else {
            List<StepBean> tThreeList = new ArrayList<>();
            List<StepBean> oTherList = new ArrayList<>();
            oTherList.add(0, getCurrentData(mobBordResponse));//列表第一个位置添加本地数据，需要添加到时间的下方
            groupData.add(tThreeList);
            groupData.add(oTherList);
        }
        if (rankList != null) {
            for (MobBordResponse.RankingListBean bean : rankList) {
                LogUtil.d("rankList", bean.toString());
            }
        }
        // The update label follows the server's updateTime rather than the time the response
        // arrived.
        String time = getTime(updateDate);
        tvTime.setText(time);
        mocBoradAdapter.refresh(groupData);
        // Ends the refresh animation and scrolls back to the first row, so the view starts at the
        // top after every reload.
        slRefreshMocBorad.finishRefresh();
        mocBoradRecy.smoothScrollToPosition(0);
    }

    /**
     * Builds the local device's row from the cached device's avatar, IMEI and name plus the
     * response's my_num and my_ranking, and marks it with setLocalDevice(true).
     */
    private StepBean getCurrentData(MobBordResponse mobBordResponse) {
        StepBean s = new StepBean();
        s.setImage(cache.getDevice().getAvator());
        s.setImei(cache.getDevice().getImei());
        s.setName(cache.getDevice().getName());
        s.setNum(mobBordResponse.getMy_num());
        s.setRanking(mobBordResponse.getMy_ranking());
        s.setLocalDevice(true);
        return s;
    }

    /**
     * With five beans the top group is beans 1 to 3 and the other group is the local row followed
     * by beans 4 and 5; with three or fewer beans all of them go to the top and the other group
     * holds only the local row. subList returns a view backed by stepBeans, which is a new list
     * that nothing else changes.
     */
    private List<List<StepBean>> spanData(List<StepBean> stepBeans, MobBordResponse mobBordResponse)  {

            List<List<StepBean>> lists = new ArrayList<>();
            List<StepBean> topThreeList = new ArrayList<>();
            List<StepBean> otherItemList = new ArrayList<>();

            if (stepBeans.size() > 3) {
                topThreeList = stepBeans.subList(0, 3);
                otherItemList.add(0, getCurrentData(mobBordResponse));//列表第一个位置添加本地数据，需要添加到时间的下方
                otherItemList.addAll(stepBeans.subList(3, stepBeans.size()));
            } else if (stepBeans.size() == 3) {
                topThreeList = stepBeans;
                otherItemList.add(0, getCurrentData(mobBordResponse));//列表第一个位置添加本地数据，需要添加到时间的下方
            }else {
                topThreeList = stepBeans.subList(0, stepBeans.size());
                otherItemList.add(0, getCurrentData(mobBordResponse));//列表第一个位置添加本地数据，需要添加到时间的下方
            }
            lists.add(topThreeList);
            lists.add(otherItemList);
            return lists;

    }

    /**
     * Copies image, IMEI, name, count and ranking from each entry in order; these rows are never
     * marked as local.
     */
    private List<StepBean> dealMocData(List<MobBordResponse.RankingListBean> rankList) {
        List<StepBean> stepBeans = new ArrayList<>();
        for (MobBordResponse.RankingListBean rankingListBean : rankList) {
            StepBean stepBean = new StepBean();
            stepBean.setImage(rankingListBean.getImage());
            stepBean.setImei(rankingListBean.getImei());
            stepBean.setName(rankingListBean.getName());
            stepBean.setNum(rankingListBean.getNum());
            stepBean.setRanking(rankingListBean.getRanking());
            stepBeans.add(stepBean);
        }
        return stepBeans;
    }

    @Override
    public void showFailMob(MobBordResponse mobBordResponse) {
        // The refresh must be finished here too, or the spinner would keep running after a failed
        // request.
        slRefreshMocBorad.finishRefresh();
        ToastUtil.showShortToast(mobBordResponse.getMsg());
    }

    void queryMessage() {
        // Each case sends the device IMEI, the user's openid and access token and a board type
        // string; DAY_TYPE also passes today's date from DateUtils.getNowDate, and WEEK and MONTH
        // pass null for the date. A selectType matching no case sends nothing.
        switch (selectType) {
            case TEST_TYPE:
                mPresenter.queryMocBoradData(cache.getDevice().getImei(), cache.getUser().getOpenid(), cache.getUser().getAccesstoken(), "DATE", "2018-08-25", 0, 0);
                break;
            case DAY_TYPE:
                mPresenter.queryMocBoradData(cache.getDevice().getImei(), cache.getUser().getOpenid(), cache.getUser().getAccesstoken(), "DATE", DateUtils.getNowDate(), 0, 0);
                break;
            case WEEK_TYPE:
                mPresenter.queryMocBoradData(cache.getDevice().getImei(), cache.getUser().getOpenid(), cache.getUser().getAccesstoken(), "WEEK", null, 1, 0);
                break;
            case MONTH_TYPE:
                mPresenter.queryMocBoradData(cache.getDevice().getImei(), cache.getUser().getOpenid(), cache.getUser().getAccesstoken(), "MONTH", null, 0, 1);
                break;
        }
    }

    /**
     * Zero means no update time yet, so the current time is shown as HH:mm. Otherwise seconds
     * become milliseconds; within 24 hours of now in either direction only HH:mm is shown, and
     * older or later times also show month and day. For example, an update 3600 seconds ago
     * differs by 3,600,000 ms, below 86,400,000, so it shows HH:mm.
     */
    public String getTime(long updateDate) {
        String texstring;
        if (updateDate == 0) {
            texstring = DateFormat.format("HH:mm", new Date()).toString();
        } else {
            boolean isToday = Math.abs(updateDate * 1000 - new Date().getTime()) < 24 * 3600 * 1000;
            LogUtil.d("updateDate", updateDate+ "    "+isToday);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            if (isToday) {
                texstring = DateFormat.format("HH:mm", updateDate * 1000).toString();
            } else {
                texstring = DateFormat.format("MM月dd日 HH:mm", updateDate * 1000).toString();
            }
        }
        return texstring;
    }
}
