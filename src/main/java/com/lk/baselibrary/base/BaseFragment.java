package com.lk.baselibrary.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lk.baselibrary.R;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.utils.ToastUtil;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * fragment 基类 over the support Fragment, with lifecycle binding (LifecycleProvider of
 * FragmentEvent). context and activity are set in onAttach, so they can be used from onCreate
 * on. The view comes from createView and is bound with ButterKnife.
 */
public abstract class BaseFragment extends RxFragment {
    protected Context context;
    protected Activity activity;
    protected View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = createView(inflater, container, savedInstanceState);
        if (rootView != null) {
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    /**
     * Inflates the fragment's layout.
     */
    public abstract View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * Called when the fragment becomes visible or hidden in a pager, once its view exists.
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (rootView != null) {
            onFragmentVisibleChange(isVisibleToUser);
        }
    }

    /**
     * Starts the activity with the app's enter and exit animations.
     */
    public void Jump2Activity(Class<?> cls) {
        startActivity(new Intent(activity, cls));
        activity.overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out);
    }

    /**
     * Whether ads are switched on; the flag "open_ad" comes from the server's ad config.
     */
    public boolean isOpenAd() {
        return SpHelper.init(context).getBoolean("open_ad", false);
    }

    public void showToast(int resId) {
        ToastUtil.toastShort(context, resId);
    }
}
