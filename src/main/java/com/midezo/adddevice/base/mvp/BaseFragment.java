/*
 * Base fragment that builds its root view once through getRootView, caches it in mRootView and
 * rebinds ButterKnife each time the view is requested, plus toast and activity-launch helpers for
 * IBaseView.
 */
package com.midezo.adddevice.base.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.midezo.adddevice.utils.ToastUtil;
import com.trello.rxlifecycle2.components.RxFragment;

public abstract class BaseFragment extends RxFragment implements IBaseView {

    protected View mRootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a later onCreateView, such as a return from the back stack, the cached view is
        // returned and getRootView is not called again.
        if (mRootView == null) {
            mRootView = getRootView(inflater,container,savedInstanceState);
        }
        // Runs every time, so bindings are refreshed even when the cached view is reused.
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
