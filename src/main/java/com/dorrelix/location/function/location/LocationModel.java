/*
 * Fetches location data for the device held in DataCache over LocationNetApi and hands results
 * back through small callback interfaces. It covers today's track points, a request for the
 * device's current position, and the rail list, which is mirrored into the local RailsDao table.
 * Each request is bound to the fragment lifecycle through the injected LifecycleProvider and runs
 * through RxHelper.io_main. User credentials are read once at construction, while the device is
 * read from DataCache on every call.
 */
package com.dorrelix.location.function.location;

import com.dorrelix.location.bean.Locus;
import com.dorrelix.location.bean.Rails;
import com.dorrelix.location.dao.gen.RailsDao;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.dorrelix.location.retrofit.response.LocusResponse;
import com.dorrelix.location.retrofit.response.RailsListResponse;
import com.dorrelix.location.rxfamily.RxHelper;
import com.dorrelix.location.rxfamily.RxSubscriber;
import com.dorrelix.location.utils.DateUtils;
import com.dorrelix.location.utils.QueryUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

import org.reactivestreams.Publisher;

class LocationModel {
    /**
     * If DataCache has no user, mOpenId and mToken stay null and are sent as null in every request
     * made by this instance.
     */
    @Inject
    LocationModel(LocationNetApi netApi, LifecycleProvider<FragmentEvent> lifecycleProvider,
                  RailsDao railsDao, DataCache dataCache){
        this.mNetApi = netApi;
        this.mLifecycleProvider = lifecycleProvider;
        this.mRailsDao = railsDao;
        this.mDataCache = dataCache;
        if(dataCache.getUser()!=null){
            this.mOpenId = dataCache.getUser().getOpenid();
            this.mToken = dataCache.getUser().getAccesstoken();
        }
    }

    private LocationNetApi mNetApi;
    private LifecycleProvider<FragmentEvent> mLifecycleProvider;
    private RailsDao mRailsDao;
    private DataCache mDataCache;
    private String mOpenId;
    private String mToken;

    /**
     * The device is read on each call; if DataCache returns no device, this throws
     * NullPointerException.
     */
    public String getImei() {
        return mDataCache.getDevice().getImei();
    }

    void getLocus(final GetLocusCallback callback){
        // The window runs from the start of the current date to the stamp one day later, both
        // computed by DateUtils from the same date string.
        String strDate = DateUtils.getCurrentDate();
        long beginStamp = DateUtils.getStampOfDayBegin(strDate);
        long endStamp = DateUtils.getStampApartDays(strDate,1);

        String queryStr = QueryUtils.getTimeQuery(beginStamp,endStamp);
        // Only onNormal is overridden, so a failed request never reaches the callback and is left
        // to RxSubscriber's default handling.
        mNetApi.queryLocus(mDataCache.getDevice().getVendor(), mDataCache.getDevice().getImei(),mOpenId,1000,mToken,queryStr)
                .compose(mLifecycleProvider.<LocusResponse>bindToLifecycle())
                .compose(RxHelper.<LocusResponse>io_main()).subscribe(new RxSubscriber<LocusResponse>() {
            @Override
            public void onNormal(LocusResponse locusResponse) {
                callback.onSuccess(locusResponse.getLocations());
            }
        });
    }

    void getDeviceLocation(final GetCurrentLocusCallback callback){
        // Here io_main is applied before bindToLifecycle, the reverse of the order in getLocus.
        mNetApi.queryCurrentLocus(mDataCache.getDevice().getVendor(), mDataCache.getDevice().getImei(),mOpenId,mToken)
                .compose(RxHelper.<BaseResponse>io_main()).compose(mLifecycleProvider.<BaseResponse>bindToLifecycle())
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onNormal(BaseResponse baseResponse) {
                        // Success is reported only for code 0; for any other code in a normal
                        // response, neither callback method runs.
                        if(baseResponse.getCode() ==0){
                            callback.onSuccess(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onAbnormal(BaseResponse baseResponse) {
                        // Code 5001 skips the default abnormal handling but still reports failure;
                        // for every abnormal response onfail(msg) runs before onfail().
                        if(baseResponse.getCode() !=5001){
                            super.onAbnormal(baseResponse);
                        }
                        callback.onfail(baseResponse.getMsg());
                        callback.onfail();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any stream error is reported to the caller with a fixed message, after
                        // the default error handling.
                        callback.onfail("定位超时");
                        callback.onfail();
                    }
                });
    }

    /**
     * Runs only for its side effects; the empty onNormal discards each Rails after it has been
     * stored.
     */
    void loadRailsList(){
        mNetApi.queryRails(mDataCache.getDevice().getImei(),mOpenId,mToken)
                .compose(mLifecycleProvider.<RailsListResponse>bindToLifecycle())
                .doOnNext(new Consumer<RailsListResponse>() {
                    @Override
                    public void accept(RailsListResponse railsListResponse) throws Exception {
                        // This device's rows are removed for each response before its rails are
                        // inserted, so they mirror the latest list. An empty list leaves none.
                        mRailsDao.queryBuilder().where(RailsDao.Properties.Device_id.eq(mDataCache.getDevice().getImei()))
                                .buildDelete().executeDeleteWithoutDetachingEntities();
                    }
                }).flatMap(new Function<RailsListResponse, Publisher<Rails>>() {
                    @Override
                    public Publisher<Rails> apply(RailsListResponse railsListResponse) throws Exception {
                        // A null rails list would make fromIterable fail, and the old rows would
                        // already be deleted by then.
                        return Flowable.fromIterable(railsListResponse.getRails());
                    }
                }).doOnNext(new Consumer<Rails>() {
                    @Override
                    public void accept(Rails rails) throws Exception {
                        // Each rail is stamped with the current IMEI before saving, which lets the
                        // delete above find it on the next load; insertOrReplace overwrites a row
                        // with the same key.
                        rails.setDevice_id(mDataCache.getDevice().getImei());
                        mRailsDao.insertOrReplace(rails);
                    }
                }).compose(RxHelper.<Rails>io_main()).subscribe(new RxSubscriber<Rails>() {
            @Override
            public void onNormal(Rails rails) {

            }
        });
    }

    interface GetLocusCallback{
        void onSuccess(List<Locus> locusList);
    }

    /**
     * LocationModel calls both onfail methods on each failure, message first, so an implementation
     * can keep showing text separate from cleanup.
     */
    interface GetCurrentLocusCallback{
        void onSuccess(String msg);
        void onfail(String msg);
        void onfail();
    }

}
