package com.dorrelix.mine.function.device;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrelix.mine.R;
import com.dorrelix.mine.customview.LineDecoration;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.dao.DeviceInfo;

import java.util.List;

import dagger.internal.Preconditions;

/**
 * 设备列表页面：每次回到前台都重新从数据库加载
 */
public class DevicesFragment extends BaseFragment implements DevicesContract.View {

    private DevicesContract.Presenter mPresenter;

    private DeviceListAdapter mDeviceListAdapter;

    public static DevicesFragment newInstance() {

        Bundle args = new Bundle();

        DevicesFragment fragment = new DevicesFragment();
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
        mDeviceListAdapter = new DeviceListAdapter();
        recyclerView.setAdapter(mDeviceListAdapter);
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
    public void setPresenter(@NonNull DevicesContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void setDeviceList(List<DeviceInfo> deviceList) {
        mDeviceListAdapter.setData(deviceList);
        mDeviceListAdapter.notifyDataSetChanged();
    }
}
