/*
 * Loads a device's track list from the server in pages, caches each received item in AmountDao,
 * and pushes the growing list to the shared LocusListFragment. refreshLocusList and
 * loadMoreLocusList use the ids of the first and last loaded items as cursors, and updateData
 * moves both cursors after each non-empty batch. Loaded batches, empty pages and errors are
 * reported through LoadLocusListCallback. setImei must be called before any request, because the
 * device id goes into every query and every cached row.
 */
package com.dorrelix.location.function.locuslist;

import android.support.annotation.Nullable;

import com.dorrelix.location.bean.Amount;
import com.dorrelix.location.dao.gen.AmountDao;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.dorrelix.location.retrofit.response.AmountListResponse;
import com.dorrelix.location.rxfamily.RxHelper;
import com.dorrelix.location.rxfamily.RxSubscriber;
import com.dorrelix.location.utils.QueryUtils;
import com.google.gson.Gson;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.utils.LogUtil;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Preconditions;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.reactivestreams.Publisher;

/**
 * 1 从服务端请求轨迹列表和删除
 * 2 从本地数据库查询轨迹列表
 */

class LocusListModel {

    /**
     * Ids of the first and last entries in mTotalAmountList; they stay null until the first
     * non-empty batch, which makes the first request unfiltered.
     */
    private String mLatestId;
    private String mLastId;
    /**
     * Set only by setImei; used in queries and deletes, and stamped as the device id on cached
     * rows.
     */
    private String mImei;
    private String mOpenId;
    private String mAccessToken;
    private int mVendor;
    private LocationNetApi mNetApi;
    private AmountDao mAmountDao;
    /**
     * The same singleton that LocusListFragment.newInstance returns, so updateData writes into
     * that shared fragment.
     */
    private LocusListFragment mLocusListView = LocusListFragment.newInstance();
    /**
     * Every item loaded so far, in display order: newer batches go to the front and older ones to
     * the back.
     */
    private List<Amount> mTotalAmountList;
    private LifecycleProvider<FragmentEvent> mLifecycleProvider;

    @Inject
    LocusListModel(LocationNetApi netApi, AmountDao amountDao, DataCache dataCache,
                   LifecycleProvider<FragmentEvent> lifecycleProvider) {
        mNetApi = netApi;
        mAmountDao = amountDao;
        mLifecycleProvider = lifecycleProvider;
        mTotalAmountList = new ArrayList<>();
        // These values are read once here, so later changes of user or device in DataCache do not
        // reach this model.
        mOpenId = dataCache.getUser().getOpenid();
        mAccessToken = dataCache.getUser().getAccesstoken();
        mVendor = dataCache.getDevice().getVendor();
    }


    void refreshLocusList(LoadLocusListCallback callback) {

        // For example, with mLatestId "9" the filter is built from ("9", "gt"), and any result is
        // added at the head.
        loadLocusList(mLatestId, "gt", callback, true);
    }

    void loadMoreLocusList(LoadLocusListCallback callback) {
        // Builds the filter from the last loaded id with "lt" and appends any result at the tail.
        loadLocusList(mLastId, "lt", callback, false);
    }

    void deleteLocusList(List<String> ids, final LoadLocusListCallback callback){
        Gson gson = new Gson();
        // Gson turns the ids into a JSON array string, for example ["4","7"], which is what the
        // server call receives.
        String dialyIds = gson.toJson(ids);
        List<Amount> amountList = mAmountDao.loadAll();
        for (Amount amount : amountList) {
            LogUtil.d("Amount", "删除前："+amount.toString() );
        }
        // Nothing in this call writes to mAmountDao, so the before and after dumps list the same
        // local rows.
        deleteHistorical(mImei, mOpenId, dialyIds, callback);
        List<Amount> amount = mAmountDao.loadAll();
        for (Amount amount1 : amount) {
            LogUtil.d("Amount", "删除后："+amount1.toString() );
        }
    }

    private void loadLocusList(@Nullable final String id, String action, final LoadLocusListCallback callback,
                               final boolean isAddToHead) {
        // A one-slot array lets the response seen in flatMap reach the later map step, which
        // receives only the item list.
        final AmountListResponse[] source = new AmountListResponse[1];
        // A null id sends no id filter; that is how the first refresh fetches from the start.
        mNetApi.queryAmounts(mVendor, mImei, mOpenId, mAccessToken, id == null? null : QueryUtils.getIdQuery(id, action))
                .compose(mLifecycleProvider.<AmountListResponse>bindToLifecycle())
                .flatMap(new Function<AmountListResponse, Publisher<Amount>>() {
                    @Override
                    public Publisher<Amount> apply(AmountListResponse amountListRsp) throws Exception {
                        source[0] = amountListRsp;
                        // A failed reply carries no list; its code still reaches the subscriber.
                        List<Amount> daily = amountListRsp.getDaily();
                        return daily == null ? Flowable.<Amount>empty() : Flowable.fromIterable(daily);
                    }
                })
                .doOnNext(new Consumer<Amount>() {
                    @Override
                    public void accept(Amount amount) throws Exception {
                        // Each item gets the current device id and is written to the local cache
                        // before the batch is collected; insertOrReplace overwrites a row with the
                        // same key.
                        amount.setDevice_id(mImei);
                        mAmountDao.insertOrReplace(amount);
                    }
                })
                .toList()
                .map(new Function<List<Amount>, AmountListResponse>() {
                    @Override
                    public AmountListResponse apply(List<Amount> amounts) throws Exception {
                        // The collected items are put back into the server response, keeping its code.
                        AmountListResponse rsp = source[0];
                        rsp.setDaily(amounts);
                        return rsp;
                    }
                })
                .toFlowable()
                .compose(RxHelper.<AmountListResponse>io_main())
                .subscribe(new RxSubscriber<AmountListResponse>() {
                    @Override
                    public void onNormal(AmountListResponse amountListRsp) {
                        // An empty batch means there is nothing more, and the list and cursors
                        // stay as they were.
                        if (amountListRsp.getDaily().size() == 0) {
                            callback.onNoMore();
                        } else {
                            // updateData runs before onFinish, so the fragment already holds the
                            // new rows when the spinner ends.
                            updateData(amountListRsp.getDaily(), isAddToHead);
                            callback.onFinish();
                        }
                    }

                    @Override
                    public void onAbnormal(AmountListResponse amountListRsp) {
                        super.onAbnormal(amountListRsp);
                        // An abnormal reply still ends the spinner through onFinish.
                        callback.onFinish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only UnknownHostException counts as no network. Other errors go to
                        // RxSubscriber's default handling and then end the spinner through onFinish.
                        if (t instanceof UnknownHostException) {
                            callback.onNoNet();
                        } else {
                            super.onError(t);
                            callback.onFinish();
                        }
                    }
                });
    }


    public void deleteHistorical(String imei, String openId,
                                 String dialyIds, final LoadLocusListCallback callback) {
        // The callback gets onFinish for a normal reply and onNoNet for any error.
        mNetApi.deleteHistorical(mVendor, imei, openId, mAccessToken, dialyIds)
                .compose(RxHelper.<BaseResponse>io_main())
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onNormal(BaseResponse baseResponse) {
                        LogUtil.i("deleteHistorical", "onNormal:" + baseResponse.getMsg());
                        callback.onFinish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtil.i("deleteHistorical", "onError:" + t.getMessage());
                        // Every failure here, not only a missing host, is reported as no network.
                        callback.onNoNet();
                    }
                });
    }

    private void loadFromDAO(String id, boolean isAddToHead) {
        //id == null表示第一次查询，否则为加载更多
        List<Amount> amountList;
        // First page: up to 20 cached rows for this device.
        if (id == null) {
            amountList = mAmountDao.queryBuilder()
                    .where(AmountDao.Properties.Device_id.eq(mImei))
                    .limit(20)
                    .list();
        } else {
            // Next page: up to 20 rows for this device whose id is below the given cursor.
            amountList = mAmountDao.queryBuilder()
                    .where(AmountDao.Properties.Device_id.eq(mImei),
                            AmountDao.Properties.Id.lt(id))
                    .limit(20)
                    .list();
        }
        // An empty result leaves the list and the cursors unchanged.
        if (amountList.size() != 0) {
            updateData(amountList, isAddToHead);
        }
    }

    private void updateData(List<Amount> amountList, boolean isAddToHead) {
        LogUtil.i("updateData", "amountList.size:" + amountList.size());
        if (isAddToHead) {
            LogUtil.i("updateData", "1");
            // Prepending keeps newer items first; the whole list then goes to the fragment, which
            // copies it.
            mTotalAmountList.addAll(0, amountList);
            mLocusListView.setDataList(mTotalAmountList);
        } else {
            LogUtil.i("updateData", "2");
            mTotalAmountList.addAll(amountList);
            mLocusListView.setDataList(mTotalAmountList);
        }
        // The cursors follow the ends of the list: ids "9", "7", "5" give mLatestId "9" and
        // mLastId "5". A null id at either end throws a NullPointerException. Callers pass only
        // non-empty batches, so get(0) exists.
        mLatestId = Preconditions.checkNotNull(mTotalAmountList.get(0).getId());
        mLastId = Preconditions.checkNotNull(mTotalAmountList.get(mTotalAmountList.size() - 1).getId());
    }

    void setImei(String imei) {
        mImei = imei;
    }

    List<Amount> getTotalAmountList() {
        LogUtil.i("updateData", "mTotalAmountList.size:" + mTotalAmountList.size());
        // Returns the live list, not a copy, so a caller's changes affect later pages and cursors.
        return mTotalAmountList;
    }

    /**
     * Outcome of a list load or delete request. Exactly one method is called per completed
     * request.
     */
    interface LoadLocusListCallback {
        /**
         * Called after a batch was added, after an abnormal reply or a non-network load error, and
         * after a successful delete.
         */
        void onFinish();

        /**
         * Called when a load returns zero items.
         */
        void onNoMore();

        /**
         * Called for an UnknownHostException during a load, and for any error during a delete.
         */
        void onNoNet();

    }
}
