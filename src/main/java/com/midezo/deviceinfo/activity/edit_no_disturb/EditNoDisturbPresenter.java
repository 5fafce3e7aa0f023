/*
 * Prepares and saves one no-disturb time entry for the current device. onStart reads the device
 * IMEI from DataCache and the entry handed over by the view. It then fills the view's week, start
 * and end fields from that entry or from defaults. saveNoDisturbInfo later reads those fields back
 * from the view and sends either a modify or an add request through JokeNetApi, choosing by
 * whether onStart found an entry. mImei and mNoDisturb are shared between the two calls, so
 * onStart must run before any save.
 */
package com.midezo.deviceinfo.activity.edit_no_disturb;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.NoDisturbResponse;
import com.midezo.deviceinfo.utils.DateUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.R;
import com.lk.baselibrary.base.BaseResponse;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 修改上课禁用时间信息
 */

final class EditNoDisturbPresenter extends RxBasePresenter<EditNoDisturbContract.IView, ActivityEvent>
        implements EditNoDisturbContract.IPresenter {
    /**
     * Device IMEI captured in onStart and reused by both request branches; it stays null until
     * onStart has run.
     */
    private String mImei;
    private JokeNetApi mNetApi;
    private DataCache mDataCache;
    /**
     * Entry being edited, or null when adding; saveNoDisturbInfo uses it to pick the request it
     * sends.
     */
    private NoDisturbResponse mNoDisturb;

    @Inject
    EditNoDisturbPresenter(IBaseView view,
                           LifecycleProvider<ActivityEvent> activityLifecycleProvider,
                           RxHelper<ActivityEvent> activityEventRxHelper,
                           JokeNetApi netApi, DataCache dataCache) {
        // The view, lifecycle provider and RxHelper go to the base class, which exposes them here
        // as mView, mLifecycleProvider and mRxHelper.
        super(view,activityLifecycleProvider,activityEventRxHelper);
        mNetApi = netApi;
        mDataCache = dataCache;
    }

    @Override
    public void onStart() {
        mImei = mDataCache.getDevice().getImei();
        // Whatever the view returns here fixes the mode for the rest of this presenter's life,
        // since later calls only test this field.
        mNoDisturb = mView.getNoDisturb();
        List<EditNoDisturbBean> editNoDisturbBeanList = new ArrayList<>(3);
        // A non-null entry means edit mode. The view starts with the entry's own start and end
        // times and its week, formatted for display by DateUtils.getFormatWeekWithLF.
        if(mNoDisturb != null){//编辑或者点击列表
            editNoDisturbBeanList.add(new EditNoDisturbBean("重复", DateUtils.getFormatWeekWithLF(mNoDisturb.getWeek())));
            editNoDisturbBeanList.add(new EditNoDisturbBean("开始时间", mNoDisturb.getStarttime()));
            editNoDisturbBeanList.add(new EditNoDisturbBean("结束时间", mNoDisturb.getEndedtime()));
            mView.setStartTime(mNoDisturb.getStarttime());
            mView.setEndedTime(mNoDisturb.getEndedtime());
            mView.setWeek(DateUtils.getFormatWeekWithLF(mNoDisturb.getWeek()));
        }else{//增加
            // Add mode: the defaults are the weekday text 周一至周五 and 08:00 to 17:00, and the view
            // fields get exactly the same strings.
            editNoDisturbBeanList.add(new EditNoDisturbBean("重复", "周一至周五"));
            editNoDisturbBeanList.add(new EditNoDisturbBean("开始时间", "08:00"));
            editNoDisturbBeanList.add(new EditNoDisturbBean("结束时间", "17:00"));
            mView.setStartTime("08:00");
            mView.setEndedTime("17:00");
            mView.setWeek("周一至周五");
        }
    }

    @Override
    public void onStop() {

    }

    @Override
    public void saveNoDisturbInfo() {
        // Credentials are read from DataCache on every save, so each request carries the user
        // cached at the moment of saving.
        String openid = mDataCache.getUser().getOpenid();
        String accesstoken = mDataCache.getUser().getAccesstoken();
        // Week goes back through DateUtils.getBinaryWeek before sending, while start and end times
        // are sent exactly as the view holds them.
        String week = DateUtils.getBinaryWeek(mView.getWeek());
        String startTime = mView.getStartTime();
        String endedTime = mView.getEndedTime();
        // Same null test as onStart. Edit sends modifyNoDisturb with the existing entry's id, and
        // add sends addNoDisturb without one.
        if(mNoDisturb != null){//编辑
            // The loading dialog opened here is closed in each of the three callbacks below,
            // whatever the outcome.
            mView.showLoading(R.string.setting);
            mRxHelper.getFlowable(mNetApi.modifyNoDisturb(mDataCache.getDevice().getVendor(),mImei,openid,accesstoken,mNoDisturb.getId(),week, startTime,endedTime,1), mLifecycleProvider)
                    .subscribe(new ResponseSubscriber<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            // The view is told of the save before the dialog is dismissed.
                            mView.saveNoDisturbInfo();
                            mView.dismissLoadingDialog();
                        }

                        @Override
                        public void onFailure(BaseResponse response) {
                            // ResponseSubscriber's default failure handling runs first, then the
                            // dialog is closed.
                            super.onFailure(response);
                            mView.dismissLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            mView.dismissLoadingDialog();
                        }
                    });
        }else{//添加
            mView.showLoading(R.string.adding);
            mRxHelper.getFlowable(mNetApi.addNoDisturb(mDataCache.getDevice().getVendor(),mImei,openid,accesstoken, week, startTime,endedTime,1),mLifecycleProvider)
                    .subscribe(new ResponseSubscriber<NoDisturbResponse>() {
                        @Override
                        public void onSuccess(NoDisturbResponse response) {
                            mView.saveNoDisturbInfo();
                            mView.dismissLoadingDialog();
                        }

                        @Override
                        public void onFailure(NoDisturbResponse response) {
                            // The dialog is closed before either failure path, so it cannot stay
                            // open on a rejected add.
                            mView.dismissLoadingDialog();
                            // Response code 4010 gets its own short toast saying the count cannot
                            // exceed four. Every other failure code falls back to
                            // ResponseSubscriber's default handling.
                            if(response.getCode()==4010){
                                ToastUtil.showShortToast("上课禁用数量不能超过4个");
                            }else{
                                super.onFailure(response);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Transport or parsing errors get the default handling, then the
                            // dialog is closed, the same as in the edit branch.
                            super.onError(e);
                            mView.dismissLoadingDialog();
                        }
                    });
        }
    }
}
