/*
 * Loads and saves a device's SOS numbers for the SOS screen, using the cached device and user
 * credentials on every request. On start it queries the server, shows the returned list and stores
 * it in the local SosNumber table. save validates that list, sends ids and phones as two parallel
 * strings, writes the list locally when the server answers code 0, and then closes the screen.
 */
package com.midezo.deviceinfo.activity.sos_number;

import android.text.TextUtils;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.SosListResponse;
import com.midezo.deviceinfo.utils.ArrayUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.SosNumber;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SosNumberPresenter extends RxBasePresenter<SosNumberContract.IView, ActivityEvent> implements SosNumberContract.IPresenter {

    private JokeNetApi netApi;

    /**
     * Set only by a query answered with code 0 and shared with the view through setListData, so
     * save reads the current state of these same objects.
     */
    private List<SosNumber> sosNumberList;

    private DaoSession mDaoSession;

    private DataCache mDataCache;

    @Inject
    public SosNumberPresenter(IBaseView mView, LifecycleProvider<ActivityEvent> activityLifecycleProvider, RxHelper<ActivityEvent> activityEventRxHelper,
                              JokeNetApi netApi, DataCache dataCache, DaoSession daoSession) {
        super(mView, activityLifecycleProvider, activityEventRxHelper);
        this.netApi = netApi;
        this.mDaoSession = daoSession;
        this.mDataCache = dataCache;
    }

    @Override
    public void onStart() {
        // Every start queries again, so coming back to the screen replaces sosNumberList with
        // fresh server data.
        querySosNumber();
    }

    @Override
    public void onStop() {
    }

    /**
     * 查询SOS号码列表
     */
    private void querySosNumber() {
        mRxHelper.getFlowable(netApi.querySosNumber(mDataCache.getDevice().getImei(), mDataCache.getDevice().getVendor(),
                mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken()),
                mLifecycleProvider)
                .doOnNext(new Consumer<SosListResponse>() {
                    @Override
                    public void accept(SosListResponse sosListResponse) throws Exception {
                        // Only code 0 updates the list and the view. Any other code leaves
                        // sosNumberList as it was, e.g. still null on first load, so save then
                        // sends nothing.
                        if (sosListResponse.getCode() == 0) {
                            sosNumberList = sosListResponse.getSos();
                            mView.setListData(sosNumberList);
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .subscribeWith(new ResponseSubscriber<SosListResponse>() {
                    @Override
                    public void onSuccess(SosListResponse response) {
                        for (SosNumber sosNumber : response.getSos()) {
                            sosNumber.setImei(mDataCache.getDevice().getImei());
                        }
                        mDaoSession.getSosNumberDao().insertOrReplaceInTx(response.getSos());
                    }
                });
    }

    /**
     * 删除Sos号码
     *
     * @param position
     */
    private void deleteSosNumber(int position) {
        mRxHelper.getFlowable(netApi.deleteSosNumber(mDataCache.getDevice().getImei(), mDataCache.getDevice().getVendor(),
                mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken(),
                sosNumberList.get(position).getId()),
                mLifecycleProvider)
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void save() {
        // No query has succeeded yet: close the dialog the view opened and send nothing.
        if (sosNumberList == null) {
            mView.dismissLoadingDialog();
            return;
        }
        List<String> idsList = new ArrayList<>();
        List<String> phonesList = new ArrayList<>();
        // A non-empty phone must be 3 to 15 characters. For example "12" or a 16-digit number
        // stops the whole save with a toast, while an empty phone passes and is sent as an empty
        // entry.
        for (SosNumber number : sosNumberList) {
            if (!TextUtils.isEmpty(number.getPhone()) && (number.getPhone().length() < 3 || number.getPhone().length() > 15)) {
                ToastUtil.showShortToast(R.string.sos_number_error_number);
                mView.dismissLoadingDialog();
                return;
            }
            // ids and phones grow together, one entry per row in list order, so position i in both
            // strings refers to the same SOS slot.
            idsList.add(number.getId());
            if (!TextUtils.isEmpty(number.getPhone())) {
                phonesList.add(number.getPhone());
            } else {
                phonesList.add("");
            }
        }
        String ids = ArrayUtils.toString(idsList.toArray());
        String phones = ArrayUtils.toString(phonesList.toArray());
        mRxHelper.getFlowable(netApi.alterSosNumber(mDataCache.getDevice().getVendor(), mDataCache.getDevice().getImei(),
                mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken(), ids, phones), mLifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        if (response.getCode() == 0) {
                            mDaoSession.getSosNumberDao().insertOrReplaceInTx(sosNumberList);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Success ends the screen directly instead of dismissing the loading
                        // dialog.
                        ToastUtil.showShortToast(R.string.sos_number_save_success);
                        mView.finishSelf();
                    }

                    // Both failure paths keep the screen open and close the loading dialog, so the
                    // user can correct the numbers and retry.
                    @Override
                    public void onFailure(BaseResponse response) {
                        super.onFailure(response);
                        mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dismissLoadingDialog();
                    }
                });
    }
}
