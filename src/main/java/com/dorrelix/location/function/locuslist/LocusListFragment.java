/*
 * Shows a device's saved tracks in a pull-to-refresh list and runs a multi-select mode for
 * deleting them. Pull gestures call the presenter. Its results come back through setDataList and
 * the finishRefresh, finishLoadMore and noNet callbacks. The adapter is built over mAmountList, so
 * setDataList refills that same list in place, and notifyDataSetChanged redraws it and switches
 * the empty-state view. In selection mode a tap flips an item's isselect flag and keeps its id in
 * msgIds; selectList sends msgIds for deletion and deleteSuc removes the picked items afterwards.
 * onViewCreated must run before the selection methods, because it creates msgIds and the adapter.
 */
package com.dorrelix.location.function.locuslist;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dorrelix.location.R;
import com.dorrelix.location.R2;
import com.dorrelix.location.bean.Amount;
import com.dorrelix.location.customview.LineDecoration;
import com.dorrelix.location.customview.LoadingMoreView;
import com.dorrelix.location.function.locus.LocusActivity;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lk.baselibrary.bean.LayoutStatus;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.ToastUtil;

import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class LocusListFragment extends BaseFragment implements LocusListContract.View {

    @BindView(R2.id.twinkling_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R2.id.swipe_recycler_view)
    RecyclerView mRvLocusList;
    private MyLocusListAdapter mLocusListAdapter;
    private LocusListContract.Presenter mPresenter;
    /**
     * True while the selection dots are shown; it decides whether a tap toggles selection or opens
     * the track.
     */
    private boolean mIsShowDot = false;
    /**
     * The single shared instance handed out by newInstance; LocusListModel gets its view through
     * the same call, so data it loads lands in this object.
     */
    static LocusListFragment fragment;
    @BindView(R2.id.status_view)
    StatusView statusView;
    /**
     * Once it exists it is only cleared and refilled, never replaced, so the adapter built over it
     * in onViewCreated keeps seeing its contents.
     */
    private List<Amount> mAmountList;

    /**
     * Creates the shared instance lazily on the first call and returns that same object on every
     * later call.
     */
    public static LocusListFragment newInstance() {
        if (fragment == null) {
            fragment = new LocusListFragment();
        }
        return fragment;
    }

    MyLocusListAdapter.OnItemClickListener mListener = new MyLocusListAdapter.OnItemClickListener() {
        @Override
        public void onClick(View v, int position) {
            // position indexes mAmountList directly, because that list is the adapter's own
            // backing list.
            Amount amount = mAmountList.get(position);
            if (mIsShowDot) {
                if (amount.isselect()) {
                    amount.setIsselect(false);
                    msgIds.remove(amount.getId());
                } else {
                    amount.setIsselect(true);
                    msgIds.add(amount.getId());
                }
                // Compares counts to tell the activity whether every item is now picked; for
                // example, 3 ids for 3 items gives true and 2 for 3 gives false.
                if(msgIds.size() == mAmountList.size()){
                    ((LocusListActivity) getActivity()).setChoiceText(true);
                } else  {
                    ((LocusListActivity) getActivity()).setChoiceText(false);
                }
                // Only the tapped row is redrawn, to show its new dot state.
                mLocusListAdapter.notifyItemChanged(position);
            } else {
                Intent intent = new Intent(getContext(), LocusActivity.class);
                // The tapped Amount travels in the intent under INTENT_AMOUNT, the same key
                // LocusListHolder uses for its click.
                intent.putExtra("INTENT_AMOUNT", amount);
                getContext().startActivity(intent);
            }
        }
    };

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.i("LocusListFragment", "createView");
        // A newly created view always starts outside selection mode.
        mIsShowDot = false;
        return inflater.inflate(R.layout.module_location_frag_locus_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        LogUtil.i("LocusListFragment", "onViewCreated");
        mRvLocusList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvLocusList.addItemDecoration(new LineDecoration(getContext(), R.color.module_location_line_e0e0e0, 1));
        // A fresh id list on each view creation drops any picks made on an earlier view.
        msgIds = new ArrayList<>();
        if (mAmountList == null) {
            mAmountList = new ArrayList<>();
        }
        // Clearing keeps the same list object, so the adapter created next shares it; rows appear
        // again once the refresh started below answers.
        mAmountList.clear();
        mLocusListAdapter = new MyLocusListAdapter(getContext(), mAmountList);
        mLocusListAdapter.setOnItemClickListener(mListener);
        mRvLocusList.setAdapter(mLocusListAdapter);
        mRefreshLayout.setBottomView(new LoadingMoreView(getContext()));
        // A pull down asks the presenter for newer items and a pull up asks for older ones.
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                mPresenter.refresh();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                mPresenter.loadMore();
            }
        });
        // Starts the first load at once, which reaches mPresenter, so setPresenter must already
        // have been called.
        mRefreshLayout.startRefresh();
    }

    //弹出或隐藏选择框，隐藏时清除所有选中
    public void showDeleteDot(boolean isDelete) {
        mIsShowDot = isDelete;
        mLocusListAdapter.showDeleteDot(isDelete);
        // Hiding clears both msgIds and every item's flag, so the next show starts with nothing
        // picked.
        if (!isDelete) {
            msgIds.clear();
            for (int i = 0; i < mAmountList.size(); i++) {
                mAmountList.get(i).setIsselect(false);
            }
        }
    }

    //始终显示选择框，isDelete为false时清除所有选中
    public void showDeleteChoice(boolean isDelete) {
        // Unlike showDeleteDot, this keeps the dots shown whatever isDelete is; isDelete only
        // decides whether current picks survive.
        mIsShowDot = true;
        mLocusListAdapter.showDeleteDot(true);
        if (!isDelete) {
            msgIds.clear();
            for (int i = 0; i < mAmountList.size(); i++) {
                mAmountList.get(i).setIsselect(false);
            }
        }
    }


    //弹出或隐藏选择框，弹出时全部选中
    public void showDeleteAllDot(boolean isDelete) {
        mIsShowDot = isDelete;
        mLocusListAdapter.showDeleteDot(isDelete);
        // Only showing selects everything; hiding leaves each item's flag and msgIds as they were.
        if (isDelete) {
            msgIds.clear();
            for (int i = 0; i < mAmountList.size(); i++) {
                mAmountList.get(i).setIsselect(true);//是否选中
                msgIds.add("" + mAmountList.get(i).getId());//选中id
            }
        }
    }

    /**
     * The null check lets callers ask for a refresh before the views are bound or after they were
     * cleared.
     */
    public void mRefreshLayout() {
        if (mRefreshLayout != null) {
            mRefreshLayout.startRefresh();
        }
    }

    //用新数据替换列表数据
    public void setDataList(List<Amount> list) {
        // A null or empty list is ignored, so an empty result never wipes rows already shown.
        if (list != null && !list.isEmpty()) {
            if (mAmountList == null) {
                mAmountList = new ArrayList<>();
            } else {
                mAmountList.clear();
            }
            // The contents are copied because LocusListModel passes its own running list, which
            // stays a separate object. The showRightBtn call that follows gets false, because the
            // list has just been filled.
            mAmountList.addAll(list);
            ((LocusListActivity) getActivity()).showRightBtn(mAmountList.size() == 0);
            notifyDataSetChanged();
        }
    }

    /**
     * Ids of the picked items. The tap listener and the showDelete methods keep this list in step
     * with each Amount's isselect flag, and it is sent as-is in the delete request.
     */
    private List<String> msgIds;
    /**
     * The Amount objects picked at the last selectList, held until deleteSuc takes them out of
     * mAmountList.
     */
    private List<Amount> hostoryIds;

    //收集选中的历史轨迹并删除
    public void selectList() {
        // Picks are read from the isselect flags while the request uses msgIds; every method here
        // updates the two together, so they name the same items.
        hostoryIds = new ArrayList<>();
        for (int i = 0; i < mAmountList.size(); i++) {
            Amount amount = mAmountList.get(i);
            if (amount.isselect()) {
                hostoryIds.add(amount);
            }
        }
        // With nothing picked, this only shows a hint toast and sends no request.
        if (msgIds.size() == 0) {
            ToastUtil.toastShort(getContext(), "请选择轨迹");
        } else {
            // The counts decide whether success may simply empty the list: 5 picked of 5 sets
            // deleteAll, and 2 of 5 does not.
            deleteAll = msgIds.size() == mAmountList.size();
            ToastUtil.toastShort(getContext(), "正在删除...");
            deleteHistorical(msgIds);
        }
    }

    //获取集合的大小
    public int getDataListSize() {
        // Throws a NullPointerException if called before onViewCreated or setDataList has created
        // mAmountList.
        return mAmountList.size();
    }

    /**
     * Set by selectList and read by deleteSuc to choose between clearing the list and removing
     * items one by one.
     */
    private boolean deleteAll;

    public void deleteHistorical(List<String> ids) {
        mPresenter.deleteHistorical(ids);
    }

    @Override
    public void setPresenter(@NonNull LocusListContract.Presenter presenter) {
        // A null presenter is rejected here with a NullPointerException, so the refresh listener
        // never runs without one.
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void finishRefresh() {
        // The guard covers a callback that arrives after the views were cleared.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefreshing();
        }
        notifyDataSetChanged();
    }

    @Override
    public void finishLoadMore() {
        mRefreshLayout.finishLoadmore();
        // Redrawing also checks again whether the no-history view should show.
        notifyDataSetChanged();
    }

    @Override
    public void deleteSuc() {
        // When every item was picked, clearing the list replaces the walk through hostoryIds.
        if (deleteAll) {
            mAmountList.clear();
        } else {
            for (int i = 0; i < hostoryIds.size(); i++) {
                // remove(Object) drops the first Amount equal to each held object.
                mAmountList.remove(hostoryIds.get(i));
            }
            hostoryIds.clear(); //清理防止下次删除时重复移除
        }
        // Both branches leave selection mode and tell the adapter. Only the non-empty branch also
        // resets the activity's selection mode.
        if (mAmountList.size() == 0) {
            mIsShowDot = false;
            mLocusListAdapter.showDeleteDot(mIsShowDot);
            ((LocusListActivity) getActivity()).hideBottomLayout();
            ((LocusListActivity) getActivity()).showRightBtn(mAmountList.size() == 0);
        } else {
            mIsShowDot = false;
            mLocusListAdapter.showDeleteDot(mIsShowDot);
            ((LocusListActivity) getActivity()).hideBottomLayout();
            ((LocusListActivity) getActivity()).initSeleteMode();
            ((LocusListActivity) getActivity()).showRightBtn(mAmountList.size() == 0);
        }
        // Asks the presenter to reload; the mRefreshLayout() call at the end also starts the
        // layout's refresh, whose listener calls the presenter again.
        mPresenter.refresh();
        notifyDataSetChanged();
        ToastUtil.toastShort(getContext(), "删除成功");
        // Emptying msgIds ends this selection, so the next selectList starts from nothing.
        msgIds.clear();
        mRefreshLayout();
    }

    @Override
    public void deleteFail() {
        // The selection is left as it was, so the same picks can be sent again.
        ToastUtil.toastShort(getContext(), "删除失败，请重试");
    }

    @Override
    public void noNet() {
        // Stops the refresh spinner before the no-network view covers the list.
        mRefreshLayout.finishRefreshing();
        statusView.show(LayoutStatus.NO_NETWORK, false);
    }

    private void notifyDataSetChanged() {
        // Does nothing if called before onViewCreated has created the adapter.
        if (mLocusListAdapter != null) {
            mLocusListAdapter.notifyDataSetChanged();
            // The count comes from the adapter: an empty list shows the no-history view, and any
            // rows dismiss it.
            if (mLocusListAdapter.getItemCount() == 0) {
                statusView.show(LayoutStatus.NO_HISTORY, false);
            } else {
                statusView.dismiss();
            }
        }
    }


}
