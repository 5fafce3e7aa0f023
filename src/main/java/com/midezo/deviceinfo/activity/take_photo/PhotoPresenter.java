package com.midezo.deviceinfo.activity.take_photo;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.PhotoResponse;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads the watch's photos page by page, asks the watch to take a photo and deletes photos. The
 * photo itself arrives later through the "photograph" push, which makes the screen reload.
 */
public class PhotoPresenter extends RxBasePresenter<PhotoContract.IView, ActivityEvent> implements PhotoContract.IPresenter {

    private JokeNetApi mNetApi;
    private DataCache mDataCache;
    private String mImei;

    @Inject
    public PhotoPresenter(IBaseView view, LifecycleProvider<ActivityEvent> activityLifecycleProvider,
                          RxHelper<ActivityEvent> activityEventRxHelper, JokeNetApi netApi, DataCache dataCache) {
        super(view, activityLifecycleProvider, activityEventRxHelper);
        mNetApi = netApi;
        mDataCache = dataCache;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * An empty imei (a start without the "currentImei" extra) means the current device.
     */
    private String getImei(String imei) {
        return TextUtils.isEmpty(imei) ? mDataCache.getDevice().getImei() : imei;
    }

    @Override
    public void getPhotos(String date, int page, String imei) {
        mImei = imei;
        mRxHelper.getFlowable(mNetApi.queryPhotos(getImei(imei), mDataCache.getUser().getOpenid(),
                mDataCache.getUser().getAccesstoken(), date, page), mLifecycleProvider)
                .subscribe(new ResponseSubscriber<PhotoResponse>() {
                    @Override
                    public void onSuccess(PhotoResponse response) {
                        if (mView != null) {
                            mView.getPhotoSuccess(response.getPhotos() == null
                                    ? new ArrayList<PhotoResponse.PhotoData>() : response.getPhotos());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures show the no-network state instead of a toast.
                        if (e instanceof IOException) {
                            if (mView != null) {
                                mView.noNet();
                            }
                        } else {
                            super.onError(e);
                        }
                    }
                });
    }

    @Override
    public void takePhoto() {
        mRxHelper.getFlowable(mNetApi.takePhoto(mDataCache.getDevice().getVendor(), getImei(mImei),
                mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken()), mLifecycleProvider)
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (mView != null) {
                            mView.showTint();
                        }
                    }
                });
    }

    @Override
    public void delete(List<String> ids) {
        mRxHelper.getFlowable(mNetApi.deletePhotos(getImei(mImei), mDataCache.getUser().getOpenid(),
                mDataCache.getUser().getAccesstoken(), new Gson().toJson(ids)), mLifecycleProvider)
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (mView != null) {
                            mView.deleteSuccess();
                        }
                    }
                });
    }
}
