/*
 * Keeps the rails of one device, identified by mImei, in three places: the in-memory mRailsList,
 * the local RailsDao table and the server through LocationNetApi. Server calls are bound to the
 * fragment lifecycle, and their results pass through RxHelper.io_main before the subscriber runs.
 * The subscribers change mRailsList and then tell the caller, through a small callback interface,
 * which rows changed. The credentials come from DataCache once, in the constructor. setImei must
 * be called before any load or request, because every query and server call filters on mImei.
 */
package com.dorrelix.location.function.school_guardian.list;

import android.support.annotation.StringRes;

import com.dorrelix.location.bean.Rails;
import com.dorrelix.location.dao.gen.RailsDao;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.dorrelix.location.retrofit.response.RailsListResponse;
import com.dorrelix.location.rxfamily.RxHelper;
import com.dorrelix.location.rxfamily.RxSubscriber;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.utils.ToastUtil;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Publisher;

class SchoolGuardianModel {


    /**
     * Null until setImei; it is the device filter for every DAO query and the device argument of
     * every server call.
     */
    private String        mImei;
    private RailsDao      mRailsDao;
    private LocationNetApi       mNetApi;
    private LifecycleProvider<FragmentEvent> mLifecycleProvider;

    /**
     * Starts empty. loadRailsList assigns a new list object, while every other path mutates this
     * one in place, so references taken before a load keep pointing at the old object.
     */
    private List<Rails> mRailsList;
    private String      mOpenId;
    private String  mAccessToken;

    @Inject
    SchoolGuardianModel(RailsDao railsDao, LocationNetApi netApi, DataCache dataCache, LifecycleProvider<FragmentEvent> lifecycleProvider) {

        mRailsDao = railsDao;
        mNetApi = netApi;
        mLifecycleProvider = lifecycleProvider;


        // Read once, so later changes to the cached user are not seen by this instance.
        mOpenId = dataCache.getUser().getOpenid();
        mAccessToken = dataCache.getUser().getAccesstoken();

        mRailsList = new ArrayList<>();

    }

    void loadRailsList() {
        // Reads only the rows whose Device_id equals mImei.
        mRailsList = mRailsDao.queryBuilder().where(RailsDao.Properties.Device_id.eq(mImei)).list();
    }

    /**
     * The server reply replaces everything. The DAO rows of mImei are deleted, and each rail is
     * tagged with mImei and written back one at a time. The list is then refilled on the main
     * thread.
     */
    void refreshRailsList(final RefreshRailsListCallback callback) {
        // The DAO work in doOnNext is placed before io_main, so it runs upstream of that scheduler
        // switch, and the list update and callback run in the subscriber after it.
        mNetApi.queryRails(mImei, mOpenId, mAccessToken).compose(mLifecycleProvider.bindToLifecycle()).doOnNext(new Consumer<RailsListResponse>() {
            @Override
            public void accept(RailsListResponse listResponse) throws Exception {
                // Rows are deleted without detaching any cached entity objects, then the server's
                // rails are written back.
                mRailsDao.queryBuilder().where(RailsDao.Properties.Device_id.eq(mImei)).buildDelete().executeDeleteWithoutDetachingEntities();
                for (Rails rails : listResponse.getRails()) {
                    // Tagging each rail keeps it matching the Device_id filter that loadRailsList
                    // and the delete above use.
                    rails.setDevice_id(mImei);
                    mRailsDao.insertOrReplace(rails);
                }
            }
        }).compose(RxHelper.<RailsListResponse>io_main()).subscribe(new RxSubscriber<RailsListResponse>() {
            @Override
            public void onNormal(RailsListResponse listResponse) {
                replaceRailsList(listResponse);
                callback.notifyDataSetChanged();
            }

            @Override
            public void onAbnormal(RailsListResponse listResponse) {
                super.onAbnormal(listResponse);
                replaceRailsList(listResponse);
                callback.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // The list is left unchanged on failure, but the callback still fires so the view
                // redraws.
                super.onError(e);
                callback.notifyDataSetChanged();
            }
        });
    }

    /**
     * Clearing and refilling keeps the same list object, which is what lets the adapter see the
     * new contents.
     */
    private void replaceRailsList(RailsListResponse listResponse) {
        mRailsList.clear();
        mRailsList.addAll(listResponse.getRails());
    }

    void removeRails(final Rails rails, final RemoveRailsCallback callback) {
        // The position is taken before the request; -1 means the rail is not in the list, and then
        // the DAO delete below is skipped.
        final String railsId = rails.getId();
        final int position = mRailsList.indexOf(rails);
        mNetApi.removeRails(mImei, mOpenId, mAccessToken, railsId).compose(mLifecycleProvider.bindToLifecycle()).doOnNext(new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse baseResponse) throws Exception {
                if (position != -1 && baseResponse.getCode() == 0) {
                    // The local row is removed only after a successful server reply; the list
                    // entry follows on the main thread.
                    mRailsDao.deleteByKey(railsId);
                }
            }
        }).compose(RxHelper.<BaseResponse>io_main()).subscribe(new RxSubscriber<BaseResponse>() {
            @Override
            public void onNormal(BaseResponse baseResponse) {
                // The index is looked up again, as the list may have been refilled meanwhile.
                int index = mRailsList.indexOf(rails);
                if (index != -1) {
                    mRailsList.remove(index);
                }
                // An empty list gets showEmptyUI instead of a row removal; for example, removing
                // index 0 from a list of one leaves size 0, so only showEmptyUI is called.
                if (mRailsList.size() == 0) {
                    callback.showEmptyUI();
                } else if (index != -1) {
                    callback.notifyItemRemoved(index);
                }
            }
        });
    }

    /**
     * Matching uses Rails.equals. An existing rail is swapped at its index, and a new rail is
     * appended. For example, with two rails the new one goes to index 2 and notifyItemInserted(2)
     * is called. With an empty list the size becomes 1, so notifyDataSetChanged is called instead,
     * which lets the view leave its empty state.
     */
    void insertOrChangeRails(Rails rails, InsertOrChangeRailsCallback callback) {
        if (mRailsList.contains(rails)) {
            int position = mRailsList.indexOf(rails);
            mRailsList.set(position, rails);
            callback.notifyItemChanged(position);
        } else {
            mRailsList.add(rails);
            if (mRailsList.size() == 1) {
                callback.notifyDataSetChanged();
            } else {
                callback.notifyItemInserted(mRailsList.size() - 1);
            }
        }
    }

    /**
     * Must be called before loadRailsList, refreshRailsList, removeRails or saveOldRails.
     */
    void setImei(String imei) {
        mImei = imei;
    }

    List<Rails> getRailsList() {
        return mRailsList;
    }


    /**
     * Implemented on the view side; each method maps onto an adapter notification.
     */
    interface InsertOrChangeRailsCallback {
        void notifyDataSetChanged();

        void notifyItemChanged(int position);

        void notifyItemInserted(int position);
    }

    interface RefreshRailsListCallback {

        void notifyDataSetChanged();
    }

    interface RemoveRailsCallback {

        void showEmptyUI();

        void notifyItemRemoved(int position);
    }


    void saveOldRails(final Rails rails, final SaveRailsCallback saveRailsCallback) {
        mRailsDao.queryBuilder().where(RailsDao.Properties.Device_id.eq(mImei),
                RailsDao.Properties.Name.eq(rails.getName())).list().size();

        // Every field is resent. intValue drops any fraction of the radius before it is sent.
        mNetApi.modifyRails(mImei, mOpenId, mAccessToken,
                rails.getId(),
                rails.getName(),
                rails.getLon(),
                rails.getLat(),
                Integer.valueOf(rails.getRadius().intValue()),
                rails.getAddress(),
                rails.getStatus(),
                rails.getStarttime(),
                rails.getEndedtime(),
                rails.getWeek()
        ).compose(RxHelper.<BaseResponse>io_main()).compose(mLifecycleProvider.<BaseResponse>bindToLifecycle())
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onNormal(BaseResponse baseResponse) {
                        // On every normal reply the local row is written and the rail is posted on
                        // the bus, before the code is checked. Code 0 calls onSuccess; any other
                        // code shows the server's message instead.
                        mRailsDao.insertOrReplace(rails);
                        EventBus.getDefault().post(rails);
                        if (baseResponse.getCode() == 0){
                            saveRailsCallback.onSuccess();
                        }else {
                            ToastUtil.toastShort(baseResponse.getMsg());
                        }

                    }

                    @Override
                    public void onAbnormal(BaseResponse baseResponse) {
                        // An abnormal reply gets only the base handling; no callback is made.
                        super.onAbnormal(baseResponse);

                    }
                });

    }

    interface SaveRailsCallback {
        void onSuccess();

        void onError(@StringRes int messageRes);
    }

}
