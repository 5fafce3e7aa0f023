/*
 * Base fragment that builds its view through the subclass's getRootView and implements the toast
 * and navigation parts of IBaseView.
 */
package com.midezo.deviceinfo.base.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.midezo.deviceinfo.utils.ToastUtil;
import com.trello.rxlifecycle2.components.RxFragment;

public abstract class BaseFragment extends RxFragment implements IBaseView {
    protected View mRootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept in mRootView, so later onCreateView calls reuse it instead of
        // inflating again, while ButterKnife still rebinds each time.
        if (mRootView == null) {
            mRootView = getRootView(inflater, container, savedInstanceState);
        }
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    protected abstract View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void showShortToast(String msg) {
        ToastUtil.showShortToast(msg);
    }

    @Override
    public void showLongToast(String msg) {
        ToastUtil.showLongToast(msg);
    }

    @Override
    public void jump2activity(Intent intent) {
        startActivity(intent);
    }
}
