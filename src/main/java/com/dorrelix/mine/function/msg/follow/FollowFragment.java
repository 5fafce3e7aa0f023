/*
 * Shows follow-request messages in a pull-to-refresh RecyclerView, lets the user multi-select
 * messages for deletion, and asks for confirmation before agreeing to or refusing a follow
 * request. The FollowPresenter is injected in onCreate and does the loading, deleting and
 * answering. It reports back through the IView methods such as updateMsgList, noMsgData, deleteSuc
 * and attentionSuc. Those methods clear and refill mMsgList and mDecorationList, so the adapter
 * and DateDecoration keep seeing the same lists. Selection is kept both on each Msg and in msgIds,
 * and the hosting MsgActivity is cast and called to reset selection mode, toggle buttons and set
 * the select-all text.
 */
package com.dorrelix.mine.function.msg.follow;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.dorrelix.mine.bean.Decoration;
import com.dorrelix.mine.bean.Msg;
import com.dorrelix.mine.customview.DateDecoration;
import com.dorrelix.mine.customview.LineDecoration;
import com.dorrelix.mine.customview.LoadingMoreView;
import com.dorrelix.mine.function.msg.MsgActivity;
import com.dorrelix.mine.function.msg.MsgContract;
import com.dorrelix.mine.utils.DialogUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.mqtt.event.MsgEvent;
import com.lk.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Must be hosted by MsgActivity, because several callbacks cast context or getActivity() to it.
 */
public class FollowFragment extends BaseFragment implements MsgContract.IView {

    /**
     * Filled by Dagger in onCreate, before onViewCreated runs init(), which already calls it.
     */
    @Inject
    FollowPresenter mPresenter;

    @BindView(R2.id.follow_twinkling_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R2.id.rv_follow_msg_list)
    RecyclerView mRecyclerView;
    @BindView(R2.id.follow_status_view)
    StatusView statusView;

    /**
     * Backing list handed to FollowAdapter in init(); outside init() it is only cleared and
     * refilled, so the adapter keeps the same reference.
     */
    private List<Msg> mMsgList;
    /**
     * Date headers drawn by mDateDecoration, refilled together with mMsgList.
     */
    private List<Decoration> mDecorationList;
    private FollowAdapter mMsgListAdapter;

    /**
     * Created lazily by the first updateMsgList; init() only attaches it when it already exists.
     */
    private DateDecoration mDateDecoration;

    /**
     * True while selection dots are shown; only then do item clicks toggle selection.
     */
    private boolean mIsShowDot = false;
    /**
     * Ids of selected messages; its size is compared with mMsgList.size() to decide the select-all
     * text.
     */
    private List<String> msgIds;
    public static FollowFragment newInstance() {
        Bundle args = new Bundle();
        FollowFragment fragment = new FollowFragment();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The module gets this fragment both as the view and as the LifecycleProvider, and
        // injection must finish before init() uses mPresenter.
        DaggerFollowComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .followModule(new FollowModule(this, this))
                .build().inject(this);
        // Paired with unregister in onDestroy, so refreshFllow can fire while no view exists,
        // which is why refreshLayout() checks mRefreshLayout for null.
        EventBus.getDefault().register(this);
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_mine_frag_follow, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new LineDecoration(getContext(), R.color.module_mine_line_e0e0e0, 1));

        // Fresh lists on every call, so data and selections from an earlier view are dropped.
        msgIds = new ArrayList<>();
        mMsgList = new ArrayList<>();
        mMsgListAdapter = new FollowAdapter(getContext(), mMsgList);
        mMsgListAdapter.setOnItemClickListener(clickListener);
        mDecorationList = new ArrayList<>();
        // The decoration exists here only if data arrived before this view was built; otherwise
        // updateMsgList creates and adds it later.
        if (mDateDecoration != null) {
            mDateDecoration.setDecorationList(mDecorationList);
            mRecyclerView.addItemDecoration(mDateDecoration);
        }
        // Loading starts before the adapter is attached; results arrive through the IView
        // callbacks below.
        mPresenter.start();
        mRecyclerView.setAdapter(mMsgListAdapter);


        mRefreshLayout.setBottomView(new LoadingMoreView(getContext()));
        // Both pull-down and pull-up ask the presenter for data and then reset MsgActivity's
        // selection mode via initSeleteMode.
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                mPresenter.refreshMsg(System.currentTimeMillis(), true);
                ((MsgActivity) context).initSeleteMode();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                mPresenter.loadMoreMsg();
                ((MsgActivity) context).initSeleteMode();
            }
        });
    }

    /**
     * Starts the layout's refresh, which reaches the onRefresh listener set in init(); does
     * nothing once the view is gone.
     */
    public void refreshLayout() {
        if (mRefreshLayout != null) {
            mRefreshLayout.startRefresh();
        }
    }

    /**
     * Turns selection mode on or off; turning it off also empties msgIds and unselects every
     * message, so no stale selection survives.
     */
    public void showDeleteDot(boolean isShow) {
        mIsShowDot = isShow;
        mMsgListAdapter.showDeleteDot(isShow);
        if(!isShow) {
            msgIds.clear();
            for(int i = 0; i < mMsgList.size(); i++) {
                mMsgList.get(i).setSelect(false);
            }
        }
    }

    /**
     * Always keeps the dots visible; isShow only decides whether the current selection is cleared,
     * false clearing it.
     */
    public void showDeleteChoice(boolean isShow) {
        mIsShowDot = true;
        mMsgListAdapter.showDeleteDot(true);
        if(!isShow) {
            msgIds.clear();
            for(int i = 0; i < mMsgList.size(); i++) {
                mMsgList.get(i).setSelect(false);
            }
        }
    }

    /**
     * With isShow true, every message is marked and its id added, after clearing msgIds so ids are
     * not added twice; with false, dots are hidden and selections are left as they are.
     */
    public void showDeleteAll(boolean isShow) {
        mIsShowDot = isShow;
        if(isShow) {
            msgIds.clear();
            for(int i = 0; i < mMsgList.size(); i++) {
                mMsgList.get(i).setSelect(true);
                msgIds.add(mMsgList.get(i).getId());
            }
        }
        mMsgListAdapter.showDeleteDot(isShow);
    }

    /**
     * The outcome comes back through deleteSuc or deleteFail.
     */
    public void deleteMessage() {
        ToastUtil.toastShort(getContext(), "正在删除...");
        mPresenter.deleteMessage();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    @Override
    public void setPresenter(@NonNull FollowPresenter presenter) {

    }

    /**
     * The list contents are replaced, not appended, whatever isRefresh is, and the selection set
     * is emptied first.
     */
    @Override
    public void updateMsgList(List<Msg> msgList, List<Decoration> decorationList, boolean isRefresh) {
        //刷新先清空数据
        msgIds.clear();
        mMsgList.clear();
        mDecorationList.clear();
        mMsgList.addAll(msgList);
        mDecorationList.addAll(decorationList);
        ((MsgActivity) context).showRightBtn(mMsgList.size() == 0);
        // Created once with the shared mDecorationList; later calls only rebind the list.
        if (mDateDecoration == null) {
            mDateDecoration = new DateDecoration(getContext(), mDecorationList, R.color.module_mine_gray, 60, R.color.module_mine_dark_gray, 25f);
            // The view may not exist yet; init() adds the decoration once it does.
            if (mRecyclerView != null) {
                mRecyclerView.addItemDecoration(mDateDecoration);
            }
        } else {
            mDateDecoration.setDecorationList(mDecorationList);
        }
        for(int i = 0; i < mMsgList.size(); i++) {
            if (msgIds.contains(mMsgList.get(i).getId())) {
                mMsgList.get(i).setSelect(true);
            }
        }

        // An empty list also hides MsgActivity's bottom layout.
        if(mMsgList.size() == 0) {
            ((MsgActivity) getActivity()).hideBottomLayout();
        }
        mMsgListAdapter.notifyDataSetChanged();
    }


    /**
     * Throws NullPointerException if called before init() has created mMsgList.
     */
    public int getDataListSize() {
        return mMsgList.size();
    }


    @Override
    public StatusView getStatusView() {
        return statusView;
    }

    /**
     * Ends both the refresh and the load-more animation, whichever one was running.
     */
    @Override
    public void dismissLoading() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefreshing();
            mRefreshLayout.finishLoadmore();
        }
    }

    /**
     * Empties the selection, leaves selection mode, then reloads so the deleted messages vanish
     * from the list.
     */
    @Override
    public void deleteSuc() {
        msgIds.clear();
        showDeleteDot(false);
        ToastUtil.toastShort(getContext(), "删除成功");
        refreshLayout();
    }

    @Override
    public void deleteFail() {
        ToastUtil.toastShort(getContext(), "删除失败，请重试");
    }

    /**
     * Clears the shown list and hides MsgActivity's bottom layout.
     */
    @Override
    public void noMsgData() {
        mMsgList.clear();
        mMsgListAdapter.notifyDataSetChanged();
        ((MsgActivity) getActivity()).hideBottomLayout();
    }

    /**
     * Hides the handled row's agree and refuse buttons at once, then reloads the list.
     */
    @Override
    public void attentionSuc(View agreeView, View refuseView) {
        ToastUtil.toastShort(getContext(), "操作成功");
        agreeView.setVisibility(View.GONE);
        refuseView.setVisibility(View.GONE);
        refreshLayout();
    }

    /**
     * Reloads the list even on failure before showing the toast.
     */
    @Override
    public void attentionFail() {
        refreshLayout();
        ToastUtil.toastShort(getContext(), "操作失败");
    }

    /**
     * Runs on the main thread; each of the three listed event types reloads the list, and any
     * other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFllow(MsgEvent event) {
        switch (event.getType()) {
            case "checkedResults":
                refreshLayout();
                break;
            case "applicationRrecord":
                refreshLayout();
                break;
            case "applicationOvertime":
                refreshLayout();
                break;
        }
    }

    /**
     * Set when the fragment is constructed, so it exists before init() passes it to the adapter.
     */
    FollowAdapter.OnItemClickListener clickListener = new FollowAdapter.OnItemClickListener() {
        @Override
        public void onClick(View v, int position) {
            // Ignores positions outside the current list, for example a click that arrives after
            // the list has shrunk.
            if(position >= 0 && position < mMsgList.size()) {
                Msg msg = mMsgList.get(position);
                // Clicks only matter in selection mode. Example: with 3 messages and 2 selected, a
                // click on the third makes msgIds hold 3 ids, equal to the list size, so the
                // select-all text is set to true.
                if (mIsShowDot) {
                    if (msg.isSelect()) {
                        msg.setSelect(false);
                        msgIds.remove(msg.getId());
                    } else {
                        msg.setSelect(true);
                        msgIds.add(msg.getId());
                    }
                    if(msgIds.size() == mMsgList.size()) {
                        ((MsgActivity) context).setChoiceText(true);
                    } else {
                        ((MsgActivity) context).setChoiceText(false);
                    }
                    // Only this row is rebound.
                    mMsgListAdapter.notifyItemChanged(position);
                }
            }

        }

        @Override
        public void onConfirm(View agree, View refuse, int position) {
            if (position < 0 || position >= mMsgList.size()) {
                return;
            }
            // imei and id are read now, so the dialog callback acts on the clicked message even if
            // the list changes before the user confirms; 1 is sent for agreeing.
            final String imei = mMsgList.get(position).getImei();
            final String id = mMsgList.get(position).getId();
            String des = "确认同意用户关注【" + mMsgList.get(position).getName() + "】？";
            // The negative callback is null, so dismissing the dialog sends nothing.
            DialogUtils.showNormalDialog(context, "提示", des, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                    mPresenter.attention(imei, id, 1, agree, refuse);
                }
            }, null);
        }

        @Override
        public void onCancel(View agree, View refuse, int position) {
            if (position < 0 || position >= mMsgList.size()) {
                return;
            }
            // Same as onConfirm, but 0 is sent for refusing.
            final String imei = mMsgList.get(position).getImei();
            final String id = mMsgList.get(position).getId();
            String des = "确认拒绝用户关注【" + mMsgList.get(position).getName() + "】？";
            DialogUtils.showNormalDialog(context, "提示", des, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                    mPresenter.attention(imei, id, 0, agree, refuse);
                }
            }, null);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
