/*
 * Shows the first tab's message list and acts as the MsgContract.View for its presenter. init()
 * sets up the list, starts the presenter and forwards pull-to-refresh and load-more to it.
 * Selection is kept twice, as each Msg's select flag and as ids in msgIds. Item clicks and the
 * host activity's select-all and clear calls change both. Deletion goes through the presenter,
 * whose deleteSuc callback clears the selection and reloads. The presenter must be set through
 * setPresenter before the view is created.
 */
package com.dorrelix.mine.function.msg;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.dorrelix.mine.bean.Decoration;
import com.dorrelix.mine.bean.Msg;
import com.dorrelix.mine.customview.DateDecoration;
import com.dorrelix.mine.customview.LineDecoration;
import com.dorrelix.mine.customview.LoadingMoreView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.mqtt.event.MsgEvent;
import com.lk.baselibrary.utils.ToastUtil;

import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgFragment extends BaseFragment implements MsgContract.View {
    @BindView(R2.id.mRefreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.statusView)
    StatusView statusView;
    /**
     * Set by setPresenter; init() calls start() on it, so it must be set before onViewCreated.
     */
    MsgContract.Presenter mPresenter;
    private MsgListAdapter mMsgListAdapter;
    private DateDecoration mDateDecoration;
    private List<Msg> mMsgList;
    private List<Decoration> mDecorationList;
    /**
     * True while selection dots are shown; item clicks change the selection only while it is true.
     */
    private boolean mIsShowDot = false;
    /**
     * Ids of selected messages, kept in step with the select flags in mMsgList.
     */
    private List<String> msgIds;
    private TitlebarView titlebarView;

    public static MsgFragment newInstance() {
        Bundle args = new Bundle();
        MsgFragment fragment = new MsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole lifetime and unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        return inflater.inflate(R.layout.module_mine_frag_msg, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        init();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    /**
     * The adapter and the later DateDecoration wrap these same list objects, so clear and addAll
     * followed by notify updates the screen. The lists are created before start(), because the
     * presenter calls back into methods that use them.
     */
    private void init() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new LineDecoration(getContext(), R.color.module_mine_line_e0e0e0, 1));
        msgIds = new ArrayList<>();
        mMsgList = new ArrayList<>();
        mMsgListAdapter = new MsgListAdapter(getContext(), mMsgList);
        mMsgListAdapter.setOnItemClickListener(listener);
        mDecorationList = new ArrayList<>();
        mPresenter.start();
        mRecyclerView.setAdapter(mMsgListAdapter);
        mRefreshLayout.setBottomView(new LoadingMoreView(getContext()));
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Both gestures delegate loading to the presenter and then call the host's
                // initSeleteMode. The cast requires the fragment to be hosted by MsgActivity.
                mPresenter.refreshMsg(System.currentTimeMillis(), true);
                ((MsgActivity)context).initSeleteMode();
            }

            @Override

            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                mPresenter.loadMoreMsg();
                ((MsgActivity)context).initSeleteMode();
            }
        });
    }

    public void refreshLayout() {
        if(mRefreshLayout != null){
            mRefreshLayout.startRefresh();
        }
    }

    /**
     * false leaves selection mode and clears every flag and id. true only shows the dots and keeps
     * the current selection.
     */
    public void showDeleteDot(boolean isShow) {
        mIsShowDot = isShow;
        mMsgListAdapter.showDeleteDot(isShow);
        if (!isShow) {
            msgIds.clear();
            for (int i = 0; i < mMsgList.size(); i++) {
                Msg msg = mMsgList.get(i);
                msg.setSelect(false);
            }
        }
    }

    /**
     * Always shows the dots, whatever isShow is. With false it also clears every selection, which
     * is how the host's clear-all button uses it.
     */
    public void showDeleteChoice(boolean isShow) {
        mIsShowDot = true;
        mMsgListAdapter.showDeleteDot(true);
        if (!isShow) {
            msgIds.clear();
            for (int i = 0; i < mMsgList.size(); i++) {
                Msg msg = mMsgList.get(i);
                msg.setSelect(false);
            }
        }
    }

    /**
     * With true it selects every message and rebuilds msgIds from the list, so it holds one id per
     * message, for example 3 ids for 3 messages. With false it only hides the dots.
     */
    public void showDeleteAll(boolean isShow) {
        mIsShowDot = isShow;
        if (isShow) {
            msgIds.clear();
            for (int i = 0; i < mMsgList.size(); i++) {
                Msg msg = mMsgList.get(i);
                msg.setSelect(true);
                msgIds.add(msg.getId());
            }
        }
        mMsgListAdapter.showDeleteDot(isShow);
    }

    public void deleteMessage() {
        mPresenter.deleteMessage();
    }


    @Override
    public void setMsgList(List<Msg> msgList, List<Decoration> decorationList, boolean isRefresh) {
    }

    /**
     * Replaces the shown messages and date headers in place. The date decoration is added to the
     * RecyclerView once, on the first call, and afterwards it only receives the list. An empty
     * result hides the host's bottom bar.
     */
    @Override
    public void updateMsgList(List<Msg> msgList, List<Decoration> decorationList, boolean isRefresh) {
        msgIds.clear();
        mMsgList.clear();
        mDecorationList.clear();
        mMsgList.addAll(msgList);
        mDecorationList.addAll(decorationList);
        ((MsgActivity) context).showRightBtn(mMsgList.size() == 0);
        if (mDateDecoration == null) {
            mDateDecoration = new DateDecoration(getContext(),
                    mDecorationList,
                    R.color.module_mine_gray,
                    60,
                    R.color.module_mine_dark_gray,
                    25.0F);
            if (mRecyclerView != null) {
                mRecyclerView.addItemDecoration(mDateDecoration);
            }
        } else {
            mDateDecoration.setDecorationList(mDecorationList);
        }
        for (int i = 0; i < mMsgList.size(); i++) {
            Msg msg = mMsgList.get(i);
            if (msgIds.contains(msg.getId())) {
                msg.setSelect(true);
            }
        }
        if(mMsgList.size() == 0){
            ((MsgActivity) getActivity()).hideBottomLayout();
        }
        mMsgListAdapter.notifyDataSetChanged();
    }

    public int getDataListSize(){
        return mMsgList.size();
    }

    @Override
    public StatusView getStatusView() {
        return statusView;
    }

    /**
     * Ends both the refresh and the load-more animation, whichever was running; the null check
     * covers calls made while no view is bound.
     */
    @Override
    public void dismissLoading() {
        if(mRefreshLayout != null){
            mRefreshLayout.finishRefreshing();
            mRefreshLayout.finishLoadmore();
        }
    }

    /**
     * Clears the selection, leaves selection mode, shows a toast and then starts a refresh so the
     * presenter reloads the list.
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

    @Override
    public void noMsgData() {
        mMsgList.clear();
        mMsgListAdapter.notifyDataSetChanged();
        ((MsgActivity) getActivity()).hideBottomLayout();
    }

    /**
     * Dropping mDateDecoration makes the next updateMsgList, after the view is recreated, add a
     * fresh decoration to the new RecyclerView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        msgIds.clear();
        mMsgList.clear();
        mDecorationList.clear();
        mDateDecoration = null;
    }

    // In selection mode, a click toggles the item's selection.
    private MsgListAdapter.OnItemClickListener listener = new MsgListAdapter.OnItemClickListener() {
        @Override
        public void onClick(View view, int position) {
            // Positions outside the list are ignored. Outside selection mode a click changes nothing.
            if (position >= 0 && position < mMsgList.size()) {
                Msg msg = mMsgList.get(position);
                if (mIsShowDot) {
                    if (msg.isSelect()) {
                        msg.setSelect(false);
                        msgIds.remove(msg.getId());
                    } else {
                        msg.setSelect(true);
                        msgIds.add(msg.getId());
                    }
                    // When every message is selected, for example 3 of 3, the host label switches
                    // to clear-all; deselecting one, giving 2 of 3, switches it back.
                    if (msgIds.size() == mMsgList.size()) {
                        ((MsgActivity) context).setChoiceText(true);
                    } else {
                        ((MsgActivity) context).setChoiceText(false);
                    }
                    // Only the clicked row is redrawn.
                    mMsgListAdapter.notifyItemChanged(position);
                }
            }
        }
    };

    @Override
    public void setPresenter(@NonNull MsgContract.Presenter presenter) {
        // A null presenter fails here with a NullPointerException.
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    public void setTitlebarView(TitlebarView titlebarView) {
        this.titlebarView = titlebarView;
    }

    /**
     * Only the three event types that belong to this tab start a refresh; the host activity
     * switches the page for the same events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMessage(MsgEvent event) {
        switch (event.getType()) {
            case "photograph":
            case "rail":
            case "lowBattery":
                refreshLayout();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
