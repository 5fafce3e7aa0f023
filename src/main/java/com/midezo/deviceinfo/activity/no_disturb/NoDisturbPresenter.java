/*
 * Keeps the watch's no-disturb periods in mNoDisturbs, which the view indexes by row position.
 * Each query result replaces the whole list and is pushed to the view along with the empty or
 * non-empty state. Delete and switch requests read the entry at the given position; only after the
 * server succeeds do they remove it or update its status, and then they tell the view. Every
 * request is built from the cached device's vendor and IMEI and the cached user's openid and
 * access token.
 */
package com.midezo.deviceinfo.activity.no_disturb;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.NoDisturbListResponse;
import com.midezo.deviceinfo.rxretrofit.response.NoDisturbResponse;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads the current watch's no-disturb periods on every start (so edits made in
 * EditNoDisturbActivity show on return), and deletes or switches single periods.
 */
public class NoDisturbPresenter extends RxBasePresenter<NoDisturbContract.IView, ActivityEvent> implements NoDisturbContract.IPresenter {

    private JokeNetApi mNetApi;
    private DataCache mDataCache;
    /**
     * Starts empty rather than null, so isEmpty works before the first load; get on it throws
     * IndexOutOfBoundsException until rows arrive.
     */
    private List<NoDisturbResponse> mNoDisturbs = new ArrayList<>();

    @Inject
    public NoDisturbPresenter(IBaseView view, LifecycleProvider<ActivityEvent> activityLifecycleProvider,
                              RxHelper<ActivityEvent> activityEventRxHelper, JokeNetApi netApi, DataCache dataCache) {
        super(view, activityLifecycleProvider, activityEventRxHelper);
        mNetApi = netApi;
        mDataCache = dataCache;
    }

    @Override
    public void onStart() {
        mRxHelper.getFlowable(mNetApi.queryNoDisturb(mDataCache.getDevice().getVendor(), mDataCache.getDevice().getImei(),
                mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken()), mLifecycleProvider)
                .subscribe(new ResponseSubscriber<NoDisturbListResponse>() {
                    @Override
                    public void onSuccess(NoDisturbListResponse response) {
                        // A null list from the server becomes an empty one, so the empty check and
                        // setDataList never see null.
                        mNoDisturbs = response.getNoDisturbs() == null
                                ? new ArrayList<NoDisturbResponse>() : response.getNoDisturbs();
                        // The result is stored even when the view is gone, so later position
                        // lookups use it.
                        if (mView == null) {
                            return;
                        }
                        if (mNoDisturbs.isEmpty()) {
                            mView.showEmptyPager();
                        } else {
                            mView.hideEmptyPager();
                        }
                        mView.setDataList(mNoDisturbs);
                    }
                });
    }

    @Override
    public void onStop() {

    }

    @Override
    public NoDisturbResponse getNoDisturb(int adapterPosition) {
        // adapterPosition must lie in 0..size-1 of the current list, or List.get throws.
        return mNoDisturbs.get(adapterPosition);
    }

    @Override
    public void deleteNoDisturb(final int adapterPosition) {
        mView.showLoading(R.string.deleting);
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.deleteNoDisturb(mDataCache.getDevice().getVendor(), mDataCache.getDevice().getImei(),
                        mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken(),
                        mNoDisturbs.get(adapterPosition).getId()), mLifecycleProvider)
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Removed only after success and before the view check, so the list
                        // matches the server even if the view is detached.
                        mNoDisturbs.remove(adapterPosition);
                        if (mView == null) {
                            return;
                        }
                        mView.dismissLoadingDialog();
                        mView.deleteNoDisturb(adapterPosition);
                        // Example: deleting the only entry leaves size 0, so the empty pager
                        // replaces the list.
                        if (mNoDisturbs.isEmpty()) {
                            mView.showEmptyPager();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        // Base handling runs first, then the dialog is dismissed; the list is
                        // untouched.
                        super.onFailure(response);
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                        }
                    }
                });
    }

    @Override
    public void setNoDisturbStatus(final int adapterPosition, final boolean open) {
        // The entry is captured before the request so the callback updates this same object. Its
        // week, start and end times are sent unchanged, and the new status goes as 1 for open and
        // 0 for closed.
        final NoDisturbResponse noDisturb = mNoDisturbs.get(adapterPosition);
        mView.showLoading(R.string.setting);
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(mNetApi.modifyNoDisturb(mDataCache.getDevice().getVendor(), mDataCache.getDevice().getImei(),
                        mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken(), noDisturb.getId(),
                        noDisturb.getWeek(), noDisturb.getStarttime(), noDisturb.getEndedtime(), open ? 1 : 0), mLifecycleProvider)
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The local status changes only on success; on failure or error the entry
                        // keeps its old value.
                        noDisturb.setStatus(open ? 1 : 0);
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                            // updateStatus re-binds the row so it reflects the stored status.
                            mView.updateStatus(adapterPosition);
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        super.onFailure(response);
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                        }
                    }
                });
    }
}
