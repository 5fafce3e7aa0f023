package com.dorrelix.mine.function.sim;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrelix.mine.R;
import com.dorrelix.mine.bean.Sim;
import com.dorrelix.mine.customview.LineDecoration;
import com.lk.baselibrary.base.BaseFragment;

import java.util.List;

import dagger.internal.Preconditions;

/**
 * 内置SIM卡业务列表
 */
public class SimFragment extends BaseFragment implements SimContract.View {

    private SimContract.Presenter mPresenter;

    private SimListAdapter mSimListAdapter;

    public static SimFragment newInstance() {

        Bundle args = new Bundle();

        SimFragment fragment = new SimFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.addItemDecoration(new LineDecoration(inflater.getContext(), R.color.module_mine_line_e0e0e0, 1));
        mSimListAdapter = new SimListAdapter();
        recyclerView.setAdapter(mSimListAdapter);
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.start();
        }
    }

    @Override
    public void setPresenter(@NonNull SimContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void setSimList(List<Sim> simList) {
        mSimListAdapter.setData(simList);
        mSimListAdapter.notifyDataSetChanged();
    }
}
