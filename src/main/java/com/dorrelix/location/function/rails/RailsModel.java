/*
 * Holds the state of one geofence being created or edited, and sends it to the server and the
 * local database. The presenter first pushes the device IMEI, the map centre and, when editing, an
 * existing Rails record into the fields. getLastLocus, saveNewRails and saveOldRails then read
 * those fields to build network requests. Each request runs through RxHelper.io_main and is bound
 * to the lifecycle provider supplied at construction. A successful save writes the record through
 * the DAO, posts it on the default EventBus, and only then calls back onSuccess.
 */
package com.dorrelix.location.function.rails;

import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.dorrelix.location.R;
import com.dorrelix.location.bean.Rails;
import com.dorrelix.location.dao.gen.RailsDao;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.dorrelix.location.retrofit.response.LastLocationResponse;
import com.dorrelix.location.retrofit.response.RailsResponse;
import com.dorrelix.location.rxfamily.RxHelper;
import com.dorrelix.location.rxfamily.RxSubscriber;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Preconditions;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

class RailsModel {

    private RailsDao mRailsDao;
    private LocationNetApi mNetApi;
    private LifecycleProvider<FragmentEvent> mLifecycleProvider;

    /**
     * mLat and mLon are the centre sent with each save; they stay 0 until setLat/setLon or
     * setRails fill them.
     */
    private float mLat, mLon;
    private String mOldName;
    private String mStartTime;
    private String mEndTime;
    /**
     * status and week are sent as they stand on a new save; status starts at 1 and week at seven
     * '1' characters.
     */
    private int status = 1;
    private String week = "1111111";
    /**
     * The record being edited: set by setRails or replaced after a new save succeeds; saveOldRails
     * reads its id, status, times and week, so it must be non-null there.
     */
    private Rails mRails;
    private String mOpenId, mAccessToken;
    private int mVendor;
    private String mImei;

    /**
     * Credentials and vendor are read from the cache once, here, so this instance does not see a
     * later change; checkInput rejects saves while either credential is null.
     */
    @Inject
    RailsModel(RailsDao railsDao, LocationNetApi netApi, DataCache dataCache,
               LifecycleProvider<FragmentEvent> lifecycleProvider) {
        mRailsDao = railsDao;
        mNetApi = netApi;
        mLifecycleProvider = lifecycleProvider;
        mOpenId = dataCache.getUser().getOpenid();
        mAccessToken = dataCache.getUser().getAccesstoken();
        mVendor = dataCache.getDevice().getVendor();
    }

    /**
     * setImei must be called first, otherwise a null IMEI is sent. If the response has no
     * location, onNullLocus is called.
     */
    void getLastLocus(GetLastLocusCallback callback) {
        // The request carries the vendor, IMEI and credentials captured at construction;
        // bindToLifecycle ties the subscription to the fragment lifecycle from the constructor.
        mNetApi.queryLastLocus(mVendor, mImei, mOpenId, mAccessToken)
                .compose(RxHelper.<LastLocationResponse>io_main())
                .compose(mLifecycleProvider.<LastLocationResponse>bindToLifecycle())
                .subscribe(new RxSubscriber<LastLocationResponse>() {
                    @Override
                    public void onNormal(LastLocationResponse locus) {
                        // A missing location and a location with a null id both count as no
                        // position; only a location with an id becomes a LatLng built from its lat
                        // and lon.
                        if (locus.getLocation() != null) {
                            if (locus.getLocation().getId() == null) callback.onNullLocus();
                            else {
                                LatLng latLng = new LatLng(locus.getLocation().getLat(),
                                        locus.getLocation().getLon());
                                callback.onSuccess(latLng);
                            }
                        } else callback.onNullLocus();
                    }

                    @Override
                    public void onAbnormal(LastLocationResponse locus) {
                        // After the base handling, server-reported failures also end in
                        // onNullLocus, so the presenter treats them like an empty result.
                        super.onAbnormal(locus);
                        callback.onNullLocus();
                    }
                });
    }

    void saveNewRails(final String name, final String address, final String radius,
                      SaveRailsCallback callback) {
        // checkInput reports the first failing field through callback.onError and returns false,
        // and then no request is sent.
        if (checkInput(name, address, radius, callback)) {
            mNetApi.insertRails(mImei, mOpenId, mAccessToken, name, mLon, mLat,
                    Integer.parseInt(radius), address, status, mStartTime, mEndTime, week)
                    .compose(RxHelper.<RailsResponse>io_main())
                    .compose(mLifecycleProvider.<RailsResponse>bindToLifecycle())
                    .subscribe(new RxSubscriber<RailsResponse>() {
                        @Override
                        public void onNormal(RailsResponse railsResponse) {
                            // The local record takes its id from the server response and every
                            // other field from the inputs and current model state, so the DAO row
                            // and the server record share that id.
                            mRails = new Rails(railsResponse.getId(), name, mLon, mLat,
                                    Integer.parseInt(radius), address, mImei, status, mStartTime, mEndTime, week);
                            // The row is stored before the EventBus post and the callback, so a
                            // listener that reads the DAO on either signal finds it.
                            mRailsDao.insertOrReplace(mRails);
                            EventBus.getDefault().post(mRails);
                            callback.onSuccess();
                        }
                    });
        }
    }

    void saveOldRails(final String name, final String address, final String radius,
                      SaveRailsCallback callback) {
        if (checkInput(name, address, radius, callback)) {
            // The result of this duplicate-name lookup is not used.
            mRailsDao.queryBuilder()
                    .where(RailsDao.Properties.Device_id.eq(mImei),
                            RailsDao.Properties.Name.eq(name)).list().size();
            // Only name, centre, radius and address come from the form; status, times and week are
            // resent from the loaded mRails, so setStatus, setWeek and the time setters have no
            // effect on an edit.
            mNetApi.modifyRails(mImei, mOpenId, mAccessToken, mRails.getId(), name, mLon, mLat,
                    Integer.valueOf(radius), address, mRails.getStatus(), mRails.getStarttime(),
                    mRails.getEndedtime(), mRails.getWeek())
                    .compose(RxHelper.<BaseResponse>io_main())
                    .compose(mLifecycleProvider.<BaseResponse>bindToLifecycle())
                    .subscribe(new RxSubscriber<BaseResponse>() {
                        @Override
                        public void onNormal(BaseResponse baseResponse) {
                            // The in-memory record changes only after the server accepts the edit;
                            // insertOrReplace then overwrites the stored row that has the same
                            // key.
                            mRails.setLat(mLat);
                            mRails.setLon(mLon);
                            mRails.setName(name);
                            mRails.setAddress(address);
                            mRails.setRadius(Integer.valueOf(radius));
                            mRailsDao.insertOrReplace(mRails);
                            EventBus.getDefault().post(mRails);
                            callback.onSuccess();
                        }
                    });
        }
    }

    private boolean checkInput(final String name, final String address, final String radius,
                               SaveRailsCallback callback) {
        // Checks run in order: credentials, name, radius, address. For example, an empty name with
        // an empty address reports only the name message.
        boolean check = false;
        if (mAccessToken == null || mOpenId == null) {
            callback.onError(R.string.module_location_user_info_error);
        } else if (TextUtils.isEmpty(name)) {
            callback.onError(R.string.module_location_rails_name_empty);
        } else if (TextUtils.isEmpty(radius)) {
            callback.onError(R.string.module_location_rails_radius_empty);
        } else if (TextUtils.isEmpty(address)) {
            callback.onError(R.string.module_location_rails_address_empty);
        } else check = true;
        return check;
    }

    String getRailsName() {
        // Throws when no record has been loaded, so call it only in edit mode after setRails.
        Preconditions.checkNotNull(mRails);
        return mRails.getName();
    }

    String getRailsAddress() {
        Preconditions.checkNotNull(mRails);
        return mRails.getAddress();
    }

    String getRailsRadius() {
        // Unlike name and address, this returns an empty string rather than throwing when no
        // record is loaded.
        if (mRails == null) return "";
        else return String.valueOf(mRails.getRadius());
    }

    public float getmLat() {
        return mLat;
    }

    public void setmLon(float mLon) {
        this.mLon = mLon;
    }

    public String getmStartTime() {
        return mStartTime;
    }

    public void setmStartTime(String mStartTime) {
        this.mStartTime = mStartTime;
    }

    public String getmEndTime() {
        return mEndTime;
    }

    public void setmEndTime(String mEndTime) {
        this.mEndTime = mEndTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    /**
     * Builds a new LatLng on each call from the current float centre, widened to double.
     */
    LatLng getLatLng() {
        return new LatLng(mLat, mLon);
    }

    Rails getRails() {
        return mRails;
    }

    /**
     * A null argument is ignored and keeps the earlier state; status is not copied from the
     * record.
     */
    void setRails(Rails rails) {
        if (rails != null) {
            mRails = rails;
            mOldName = rails.getName();
            mLat = rails.getLat();
            mLon = rails.getLon();

            mStartTime = rails.getStarttime();
            mEndTime = rails.getEndedtime();
            week = rails.getWeek();
        }
    }

    void setImei(String imei) {
        mImei = imei;
    }

    float getLat() {
        return mLat;
    }

    void setLat(float lat) {
        mLat = lat;
    }

    float getLon() {
        return mLon;
    }

    void setLon(float lon) {
        mLon = lon;
    }

    interface GetLastLocusCallback {

        void onSuccess(LatLng location);

        void onNullLocus();
    }

    interface SaveRailsCallback {

        void onSuccess();

        /**
         * tipResId is a string resource id for the message to show.
         */
        void onError(@StringRes int tipResId);
    }
}
