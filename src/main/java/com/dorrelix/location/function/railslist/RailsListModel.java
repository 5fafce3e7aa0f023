/*
 * Keeps the rails list for one device and keeps it in step with local storage and the server.
 * loadRailsList() reads the device's rows from the DAO. refreshRailsList() fetches from the
 * server, rewrites the device's stored rows and replaces the in-memory list's contents.
 * removeRails() and insertOrChangeRails() edit the list and report each change through a small
 * callback interface so the caller can update its adapter. setImei() must come first, since every
 * query and request is keyed by mImei, and network results stop being delivered once the fragment
 * lifecycle ends.
 */
package com.dorrelix.location.function.railslist;

import com.dorrelix.location.bean.Rails;
import com.dorrelix.location.dao.gen.RailsDao;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.dorrelix.location.retrofit.response.RailsListResponse;
import com.dorrelix.location.rxfamily.RxHelper;
import com.dorrelix.location.rxfamily.RxSubscriber;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;


class RailsListModel {

    private RailsDao mRailsDao;
    private LocationNetApi mNetApi;
    private LifecycleProvider<FragmentEvent> mLifecycleProvider;

    /**
     * The list handed out by getRailsList(). Refresh, remove and insert edit it in place, but
     * loadRailsList() swaps in a new list, so a reference taken before loading goes stale.
     */
    private List<Rails> mRailsList;

    private String mImei;
    private String mOpenId;
    private String mAccessToken;

    @Inject
    RailsListModel(RailsDao railsDao, LocationNetApi netApi, DataCache dataCache,
                   LifecycleProvider<FragmentEvent> lifecycleProvider) {
        mRailsDao = railsDao;
        mNetApi = netApi;
        mLifecycleProvider = lifecycleProvider;

        // Credentials are read once here, so a later change of user in DataCache is not seen by
        // this instance.
        mOpenId = dataCache.getUser().getOpenid();
        mAccessToken = dataCache.getUser().getAccesstoken();

        mRailsList = new ArrayList<>();
    }

    /**
     * Reads only local storage and notifies nobody, so callers read getRailsList() afterwards.
     */
    void loadRailsList() {
        mRailsList = mRailsDao.queryBuilder().where(RailsDao.Properties.Device_id.eq(mImei)).list();
    }

    /**
     * The callback fires on success, on an abnormal response and on error, so the caller can
     * always end its loading state. Only success changes the list.
     */
    void refreshRailsList(final RefreshRailsListCallback callback) {
        mNetApi.queryRails(mImei, mOpenId, mAccessToken)
                .compose(mLifecycleProvider.<RailsListResponse>bindToLifecycle())
                .doOnNext(new Consumer<RailsListResponse>() {
                    @Override
                    public void accept(RailsListResponse listResponse) throws Exception {
                        // This device's local rows are removed before the response's rails are
                        // stored again, each tagged with this device so loadRailsList() finds
                        // them by Device_id.
                        mRailsDao.queryBuilder().where(RailsDao.Properties.Device_id.eq(mImei))
                                .buildDelete().executeDeleteWithoutDetachingEntities();
                        for (Rails rails : listResponse.getRails()) {
                            rails.setDevice_id(mImei);
                            mRailsDao.insertOrReplace(rails);
                        }
                    }
                })
                .compose(RxHelper.<RailsListResponse>io_main())
                .subscribe(new RxSubscriber<RailsListResponse>() {
                    @Override
                    public void onNormal(RailsListResponse listResponse) {
                        // Runs once per refresh on the main thread, also when there are no rails.
                        mRailsList.clear();
                        mRailsList.addAll(listResponse.getRails());
                        callback.notifyDataSetChanged();
                    }

                    @Override
                    public void onAbnormal(RailsListResponse listResponse) {
                        super.onAbnormal(listResponse);
                        callback.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.notifyDataSetChanged();
                    }
                });
    }

    /**
     * The item is captured as an object before the request, not kept as a position, because the
     * list may change while the request runs.
     */
    void removeRails(final int position, final RemoveRailsCallback callback) {
        final Rails rails = mRailsList.get(position);
        final String railsId = rails.getId();
        mNetApi.removeRails(mImei, mOpenId, mAccessToken, railsId)
                .compose(mLifecycleProvider.<BaseResponse>bindToLifecycle())
                .compose(RxHelper.<BaseResponse>io_main())
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onNormal(BaseResponse baseResponse) {
                        // Looks the captured item up again. For example, with [A, B, C] and
                        // position 1, B is removed at whatever index it holds now. If it is no
                        // longer found (index -1), neither storage nor the list is touched.
                        int index = mRailsList.indexOf(rails);
                        if (index != -1) {
                            mRailsDao.deleteByKey(railsId);
                            mRailsList.remove(index);
                        }
                        // Removing the last item shows the empty UI instead of an item-removed
                        // notice. When nothing was removed and the list is not empty, no callback
                        // runs.
                        if (mRailsList.size() == 0)
                            callback.showEmptyUI();
                        else if (index != -1)
                            callback.notifyItemRemoved(index);
                    }
                });
    }

    /**
     * contains and indexOf go through Rails.equals, so a matching rail replaces its old entry at
     * the same index, and any other rail is appended.
     */
    void insertOrChangeRails(Rails rails, final InsertOrChangeRailsCallback callback) {
        if (mRailsList.contains(rails)) {
            int position = mRailsList.indexOf(rails);
            mRailsList.set(position, rails);
            callback.notifyItemChanged(position);
        } else {
            mRailsList.add(rails);
            // A size of 1 means the list was empty before, so the whole set is redrawn. Otherwise
            // only the new last index is announced, for example 4 when the list grows to 5.
            if (mRailsList.size() == 1)
                callback.notifyDataSetChanged();
            else
                callback.notifyItemInserted(mRailsList.size() - 1);
        }
    }

    void setImei(String imei) {
        mImei = imei;
    }

    List<Rails> getRailsList() {
        return mRailsList;
    }

    interface RefreshRailsListCallback {
        void notifyDataSetChanged();
    }

    interface InsertOrChangeRailsCallback {
        void notifyItemChanged(int position);

        void notifyDataSetChanged();

        void notifyItemInserted(int position);
    }

    interface RemoveRailsCallback {
        void showEmptyUI();

        void notifyItemRemoved(int position);
    }

}
