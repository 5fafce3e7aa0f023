/*
 * Notification list screen: shows Msg items, lets the user select and delete them, and reloads on
 * pull-to-refresh, load-more and two event-bus message types. onCreate injects the presenter, with
 * this fragment as both view and lifecycle provider, and registers for events; init runs once the
 * view exists and starts the presenter. The presenter reports back through the MsgContract.NView
 * callbacks. Selection is kept in two places that must agree: each Msg's select flag and msgIds.
 * The host activity must be a MsgActivity, because several paths cast to it and would otherwise
 * throw ClassCastException.
 */
package com.dorrelix.mine.function.msg.notice;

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
import com.dorrelix.mine.bean.Decoration;
import com.dorrelix.mine.bean.Msg;
import com.dorrelix.mine.customview.DateDecoration;
import com.dorrelix.mine.customview.LineDecoration;
import com.dorrelix.mine.customview.LoadingMoreView;
import com.dorrelix.mine.function.msg.MsgActivity;
import com.dorrelix.mine.function.msg.MsgContract;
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

public class NoticeFragment extends BaseFragment implements MsgContract.NView {

    @BindView(R.id.rv_notice)
    RecyclerView mRecyclerView;
    @BindView(R.id.trl_notice)
    TwinklingRefreshLayout mRefreshLayout;
    @Inject
    NoticePresenter mPresenter;
    @BindView(R.id.status_view)
    StatusView statusView;
    private NoticeAdapter mMsgListAdapter;
    private List<Decoration> mDecorationList;
    private DateDecoration mDateDecoration;
    private List<Msg> mMsgList;
    private boolean mIsShowDot = false;
    private List<String> msgIds;

    public static NoticeFragment newInstance() {
        Bundle args = new Bundle();
        NoticeFragment fragment = new NoticeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing this twice relies on the fragment being both the NView and a
        // LifecycleProvider<FragmentEvent>. A fresh component is built per onCreate.
        DaggerNoticeComponent.builder().appComponent(MyApplication.getAppComponent()).
                noticeModule(new NoticeModule(this, this)).build().inject(this);
        // Paired with the unregister in onDestroy. Events can therefore arrive before the view
        // exists, which is why refreshLayout null-checks.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_mine_frag_notice, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new LineDecoration(getContext(), R.color.module_mine_line_e0e0e0, 1));
        // The lists are created before the adapter because the adapter keeps mMsgList by
        // reference. The adapter and lists exist before start() in case the presenter calls back
        // into updateMsgList right away.
        msgIds = new ArrayList<>();
        mMsgList = new ArrayList<>();
        mMsgListAdapter = new NoticeAdapter(getContext(), mMsgList);
        mMsgListAdapter.setOnItemClickListener(listener);
        mDecorationList = new ArrayList<>();
        mPresenter.start();

        mRecyclerView.setAdapter(mMsgListAdapter);
        mRefreshLayout.setBottomView(new LoadingMoreView(getContext()));
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Reloads from the current time in milliseconds and resets the activity's
                // selection mode.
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
     * Guarded because this can be reached from an event or from deleteSuc when no layout is bound.
     */
    public void refreshLayout() {
        if (mRefreshLayout != null) {
            mRefreshLayout.startRefresh();
        }
    }

    /**
     * Entering or leaving selection mode. Leaving clears msgIds and every select flag, so the next
     * selection starts empty. The adapter check covers calls made before init.
     */
    public void showDeleteDot(boolean isShow) {
        mIsShowDot = isShow;
        if (mMsgListAdapter != null) {
            mMsgListAdapter.showDeleteDot(isShow);
        }
        if (!isShow) {
            msgIds.clear();
            for (int i = 0; i < mMsgList.size(); i++) {
                mMsgList.get(i).setSelect(false);
            }
        }
    }

    /**
     * Always shows the dots. isShow only decides whether the current selection is wiped (false) or
     * kept (true).
     */
    public void showDeleteChoice(boolean isShow) {
        mIsShowDot = true;
        mMsgListAdapter.showDeleteDot(true);
        if (!isShow) {
            msgIds.clear();
            for (int i = 0; i < mMsgList.size(); i++) {
                mMsgList.get(i).setSelect(false);
            }
        }
    }

    /**
     * Select-all rebuilds msgIds from scratch so ids are never doubled. For example, 3 messages
     * give 3 ids, which matches the size check in the click listener. With false, only the dots
     * are hidden and the flags stay.
     */
    public void showDeleteAll(boolean isShow) {
        mIsShowDot = isShow;
        if (isShow) {
            msgIds.clear();
            for (int i = 0; i < mMsgList.size(); i++) {
                mMsgList.get(i).setSelect(true);
                msgIds.add(mMsgList.get(i).getId());
            }
        }
        mMsgListAdapter.showDeleteDot(isShow);
    }

    /**
     * The toast appears at once; the result comes back through deleteSuc or deleteFail.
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
    public void setPresenter(@NonNull NoticePresenter presenter) {
    }

    /**
     * Clears and refills the existing lists instead of replacing them, because the adapter and
     * DateDecoration hold these same list objects.
     */
    @Override
    public void updateMsgList(List<Msg> msgList, List<Decoration> decorationList, boolean isRefresh) {
        msgIds.clear();
        mMsgList.clear();
        mDecorationList.clear();
        mMsgList.addAll(msgList);
        mDecorationList.addAll(decorationList);
        ((MsgActivity) context).showRightBtn(mMsgList.size() == 0); // 根据数据是否非空显示或隐藏 管理按钮
        // The date decoration is created and added once per view and afterwards only given the
        // refreshed list. Adding it again would draw the headers twice.
        if (mDateDecoration == null) {
            mDateDecoration = new DateDecoration(getContext(), mDecorationList, R.color.module_mine_gray, 60, R.color.module_mine_dark_gray, 25.0F);
            if (mRecyclerView != null) {
                mRecyclerView.addItemDecoration(mDateDecoration);
            }
        } else {
            mDateDecoration.setDecorationList(mDecorationList);
        }
        for (int i = 0; i < mMsgList.size(); i++) {
            if (msgIds.contains(mMsgList.get(i).getId())) {
                mMsgList.get(i).setSelect(true);
            }
        }
        // When the list is empty there is nothing to select, so the activity's bottom bar is
        // hidden.
        if (mMsgList.size() == 0) {
            ((MsgActivity) getActivity()).hideBottomLayout();
        }
        mMsgListAdapter.notifyDataSetChanged();
    }

    public int getDataListSize() {
        return mMsgList.size();
    }

    @Override
    public StatusView getStatusView() {
        return statusView;
    }

    @Override
    public void dismissLoading() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefreshing();
            mRefreshLayout.finishLoadmore();
        }
    }

    /**
     * Leaves selection mode, then reloads so deleted items disappear.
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
     * The range check rejects NO_POSITION (-1) and stale positions. Taps only toggle selection
     * while dots are shown, keeping the flag and msgIds in step. For example, with 5 messages and
     * 4 selected, tapping the fifth gives 5 == 5, so setChoiceText(true) is called.
     */
    private NoticeAdapter.OnItemClickListener listener =
        new NoticeAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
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
                        if (msgIds.size() == mMsgList.size()) {
                            ((MsgActivity) (context)).setChoiceText(true);
                        } else {
                            ((MsgActivity) (context)).setChoiceText(false);
                        }
                        mMsgListAdapter.notifyItemChanged(position);
                    }
                }
            }
        };

    /**
     * Clearing the lists and dropping mDateDecoration means a recreated view gets a fresh
     * decoration added to its new RecyclerView in updateMsgList.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        msgIds.clear();
        mMsgList.clear();
        mDecorationList.clear();
        mDateDecoration = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it touches views. Only these two event types trigger a
     * refresh; all others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshNotice(MsgEvent event) {
        switch (event.getType()) {
            case "identityTransfered":
            case "systemUpdate":
                refreshLayout();
                break;
        }
    }
}
