/*
 * Shows the Rails list with pull-to-refresh and a swipe-out delete button, and forwards user
 * actions to the presenter. onViewCreated gives the adapter whatever list getRailsList returns and
 * requests a refresh. The notify methods, finishLoading and showEmptyUI are the RailsListContract
 * view operations that update the adapter and the layouts. While the view exists, the fragment is
 * registered with EventBus and passes each posted Rails to the presenter to insert or change.
 */
package com.dorrelix.location.function.railslist;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dorrelix.location.R;
import com.dorrelix.location.bean.Rails;
import com.dorrelix.location.customview.LineDecoration;
import com.dorrelix.location.utils.UiUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lk.baselibrary.bean.LayoutStatus;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.utils.NetWorkUtil;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电子围栏列表Fragment
 */
public class RailsListFragment extends BaseFragment implements RailsListContract.View,
        OnSwipeMenuItemClickListener {

    @BindView(R.id.status_view)
    StatusView statusView;
    @BindView(R.id.ll_rails_list)
    LinearLayout mLlRailsList;
    @BindView(R.id.twinkling_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.swipe_recycler_view)
    SwipeMenuRecyclerView mRvRailsList;

    private RailsListContract.Presenter mPresenter;
    private RailsListAdapter mRailsListAdapter;

    /**
     * The arguments bundle is empty; nothing is read back from it in this class.
     */
    public static RailsListFragment newInstance() {
        Bundle args = new Bundle();
        RailsListFragment fragment = new RailsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If setPresenter has not yet run when the fragment is created, start is skipped.
        if (null != mPresenter)
            mPresenter.start();
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        // Registering here pairs with unregistering in onDestroyView; EventBus throws if the same
        // subscriber registers twice without unregistering.
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.module_location_frag_rails_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mRvRailsList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvRailsList.addItemDecoration(new LineDecoration(getContext(),
                R.color.module_location_line_e0e0e0, 1));
        mRailsListAdapter = new RailsListAdapter();
        mRailsListAdapter.setData(mPresenter.getRailsList());
        mRvRailsList.setAdapter(mRailsListAdapter);
        mRvRailsList.setSwipeMenuCreator(mSwipeMenuCreator);
        mRvRailsList.setSwipeMenuItemClickListener(this);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                mPresenter.refreshRailsList();
            }
        });
        // Refreshes once each time the view is created, in addition to pull-to-refresh.
        mPresenter.refreshRailsList();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter.getRailsList().size() == 0) {
            showEmptyUI();
        } else {
            showListUI();
        }
        if (!NetWorkUtil.isNetConnected(MyApplication.getContext())) {
            // 8: 无网络状态
            statusView.show(LayoutStatus.NO_NETWORK, false);
        }
    }

    @Override
    public void showEmptyUI() {
        mLlRailsList.setVisibility(View.GONE);
        // 7: 无数据状态
        statusView.show(LayoutStatus.NO_RAIL, false);
    }

    public void showListUI() {
        mLlRailsList.setVisibility(View.VISIBLE);
        statusView.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setPresenter(@NonNull RailsListContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition,
                            int direction) {
        closeable.smoothCloseMenu();// 关闭菜单
        mPresenter.removeRails(adapterPosition);// 删除该围栏
    }

    @Override
    public void notifyItemRemoved(int position) {
        mRailsListAdapter.notifyItemRemoved(position);
    }

    @Override
    public void notifyItemChanged(int position) {
        mRailsListAdapter.notifyItemChanged(position);
    }

    @Override
    public void notifyItemInserted(int position) {
        mRailsListAdapter.notifyItemInserted(position);
    }

    @Override
    public void notifyDataSetChanged() {
        mRailsListAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishLoading() {
        mRefreshLayout.finishLoadmore();
        mRefreshLayout.finishRefreshing();
    }

    /**
     * 菜单创建器。在Item要创建菜单的时候调用。
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int
                viewType) {
            // MATCH_PARENT makes the button as tall as the row, and its width is 80dp converted to
            // pixels.
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            // 创建右侧删除按钮
            int deleteWidth = UiUtils.dp2px(80);
            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                    .setBackgroundDrawable(R.drawable.module_location_delete_btn_selector)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setHeight(height)
                    .setWidth(deleteWidth);

            swipeRightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * Runs on the main thread for each Rails posted while registered, so it can touch the adapter
     * through the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(Rails rails) {
        mPresenter.insertOrChangeRails(rails);
    }
}
