/*
 * Shows the rails of one device in a RecyclerView with pull-to-refresh, and leaves the data work
 * to a presenter supplied through setPresenter. The adapter is built around the list the presenter
 * returns. The row buttons call back here: edit opens EditRalisActivity, delete asks for
 * confirmation first, and status toggles the rail before saving. The presenter reports back
 * through the notify, empty and finish methods. The fragment is registered on the default EventBus
 * between createView and onDestroyView, and any Rails posted there triggers a reload. setPresenter
 * must run before onViewCreated, because that method and every click handler dereference
 * mPresenter.
 */
package com.dorrelix.location.function.school_guardian.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dorrelix.location.R;
import com.dorrelix.location.bean.Rails;
import com.dorrelix.location.customview.LineDecoration;
import com.dorrelix.location.function.rails.EditRalisActivity;
import com.lk.baselibrary.bean.LayoutStatus;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.customview.TxDialog;
import com.lk.baselibrary.utils.NetWorkUtil;
import com.lk.baselibrary.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import dagger.internal.Preconditions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SchoolGuardianFragment extends BaseFragment implements SchoolGuardianContract.View, WatchOptionHolder.OnDeleteBtnClickListener, WatchOptionHolder.OnEditBtnClickListener, WatchOptionHolder.OnStatusBtnClickListener, OnRefreshLoadMoreListener {


    @BindView(R.id.sv_childwatch)
    StatusView           childSv;
    @BindView(R.id.ll_refresh_child)
    LinearLayout         llRefreshChild;
    @BindView(R.id.rl_child_watch)
    RecyclerView         rlChildWatch;
    @BindView(R.id.child_watch_refresh)
    SmartRefreshLayout   childWatchRefresh;
    /**
     * Replaced by a new dialog on each delete click.
     */
    private   TxDialog           txDialog = null;
    private   List<Rails>        railsList;
    /**
     * Created in onViewCreated; the notify methods need it, so they must not arrive before the
     * view exists.
     */
    private   ChildWatch2Adapter childWatchAdapter;
    private   SchoolGuardianContract.Presenter mPresenter;

    public SchoolGuardianFragment() {
    }

    /**
     * Attaches an empty argument bundle; nothing is read back from it.
     */
    public static SchoolGuardianFragment newInstance() {
        Bundle args = new Bundle();
        SchoolGuardianFragment fragment = new SchoolGuardianFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // start() runs here only if the presenter was set before onCreate.
        if (mPresenter != null)
            mPresenter.start();
    }


    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registering here is paired with unregistering in onDestroyView, so refreshList only
        // receives events while the view exists.
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.activity_child_watch, container, false);
    }

    @Override
    public void onEditBtnClickListener(Rails rails) {
        // Sends the whole rail plus its device id as extras to the edit screen.
        Intent intent = new Intent(activity, EditRalisActivity.class);
        intent.putExtra("query_radils", rails);
        intent.putExtra("query_deviceid", rails.getDevice_id());
        startActivity(intent);
    }


    @Override
    public void onDeleteBtnClickListener(final Rails rails) {
        // The confirmation message includes the rail's name; confirming calls removeRails on the
        // presenter and then closes the dialog.
        txDialog = new TxDialog(activity).setType(TxDialog.TYPE_TINT).setTitle("删除提示").setMsgTint(String.format("确定删除上学守护【%s】？", rails.getName())).setCancelStr("取消").setPostiveStr("确定").setPostiveClick(new TxDialog.OnDialogPostiveClick() {
            @Override
            public void postiveClick(String c, TxDialog txDialog) {
                mPresenter.removeRails(rails);
                txDialog.dismiss();
            }
        });

        if (!txDialog.isShowing()) {
            txDialog.show();
        }
    }


    @Override
    public void onStatusBtnClickListener(Rails rails) {
        // Flips between 0 and 1; any status other than 0 becomes 0, so 1→0, 2→0 and 0→1. The same
        // object in the list is changed before it is saved.
        if (rails.getStatus() == 0){
            rails.setStatus(1);
        }else{
            rails.setStatus(0);
        }
        mPresenter.saveRails(rails);
    }


    /**
     * Load-more is switched off in onViewCreated, so this callback does nothing.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.refreshRailsList();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        rlChildWatch.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is given the list object the presenter returns now; changes made to that
        // same object in place appear after the notify calls.
        childWatchAdapter = new ChildWatch2Adapter(mPresenter.getRailsList(), activity);
        rlChildWatch.setAdapter(childWatchAdapter);
        rlChildWatch.addItemDecoration(new LineDecoration(activity, R.color.c_248248, 20));
        // The first refresh is requested before the refresh listener is attached; finishLoading
        // stops the indicator either way.
        childWatchRefresh.setEnableLoadMore(false);
        mPresenter.refreshRailsList();
        childWatchRefresh.setOnRefreshListener(this);
        childWatchAdapter.setDeleteBtnClickListener(this);
        childWatchAdapter.setEditBtnClickListener(this);
        childWatchAdapter.setStatusBtnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a non-null empty list shows the empty state; a null list falls through to
        // showListUI.
        if (mPresenter.getRailsList() != null && mPresenter.getRailsList().isEmpty()) {
            showEmptyUI();
        }else{
            showListUI();
        }

        // Runs after the empty/list choice, so when offline the no-network state replaces whatever
        // the status view was showing.
        if (!NetWorkUtil.isNetConnected(MyApplication.getContext())) {
            childSv.show(LayoutStatus.NO_NETWORK, false);
        }

    }

    @Override
    public void showEmptyUI() {
        // Hides the list container so only the no-rail status view is visible.
        llRefreshChild.setVisibility(View.GONE);
        childSv.show(LayoutStatus.NO_RAIL, false);
    }

    public void showListUI() {
        llRefreshChild.setVisibility(View.VISIBLE);
        childSv.dismiss();
    }

    /**
     * Any Rails posted on the default bus, such as the one the model posts after a modify reply,
     * causes a full reload from the server on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(Rails rails) {
        mPresenter.refreshRailsList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setPresenter(@NonNull SchoolGuardianContract.Presenter presenter) {
        this.mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void notifyItemRemoved(int position) {
        childWatchAdapter.notifyItemRemoved(position);
    }

    @Override
    public void notifyItemChanged(int position) {
        childWatchAdapter.notifyItemChanged(position);
    }

    @Override
    public void notifyItemInserted(int position) {
        childWatchAdapter.notifyItemInserted(position);
    }

    @Override
    public void notifyDataSetChanged() {
        // showListUI comes first so that a list leaving the empty state becomes visible again
        // before its rows are redrawn.
        showListUI();
        childWatchAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishLoading() {
        // Both finish calls are made, whichever gesture started the load.
        childWatchRefresh.finishLoadMore();
        childWatchRefresh.finishRefresh();
    }

    @Override
    public void showRailsStatus(Rails rails) {
        String tint;
        // Status 0 yields the "cancelled" toast and any other value the "enabled" one, each naming
        // the rail.
        if (rails.getStatus() == 0) {
            tint = "您已取消安全围栏【" + rails.getName() + "】";
        } else {
            tint = "您已启用安全围栏【" + rails.getName() + "】";
        }
        ToastUtil.toastShort(tint);
    }
}
