package com.dorrelix.mine.function.service;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrelix.mine.R;
import com.dorrelix.mine.bean.Service;
import com.dorrelix.mine.customview.LineDecoration;
import com.lk.baselibrary.base.BaseFragment;

import java.util.List;

import dagger.internal.Preconditions;

/**
 * 服务与可用性：客服方式列表
 */
public class ServiceFragment extends BaseFragment implements ServiceContract.View {

    private ServiceContract.Presenter mPresenter;

    private ServiceListAdapter mServiceListAdapter;

    public static ServiceFragment newInstance() {

        Bundle args = new Bundle();

        ServiceFragment fragment = new ServiceFragment();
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
        mServiceListAdapter = new ServiceListAdapter();
        recyclerView.setAdapter(mServiceListAdapter);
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
    public void setPresenter(@NonNull ServiceContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void setServiceList(List<Service> serviceList) {
        mServiceListAdapter.setData(serviceList);
        mServiceListAdapter.notifyDataSetChanged();
    }
}
