/*
 * Presenter for the Wx notification screen, built through its injected constructor. The view,
 * lifecycle provider and RxHelper go to RxBasePresenter, and the net API, Picasso, data cache and
 * DAO session are kept in fields. onStart and onStop have empty bodies, so the screen's requests
 * are made by the Activity itself.
 */
package com.midezo.deviceinfo.activity.wx_notify_set;

import android.net.Uri;
import android.os.Parcelable;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

public class WxNotifySetPresenter extends RxBasePresenter<com.midezo.deviceinfo.activity.wx_notify_set.WxNotifySetContract
        .IView, ActivityEvent> implements
        com.midezo.deviceinfo.activity.wx_notify_set.WxNotifySetContract.IPresenter {
    /**
     * Change-kind codes: 0 no change, 1 text, 2 avatar; type_change starts at NO_CHANGE.
     */
    private static final int AVATOR_CHANGE = 2;
    private static final int NO_CHANGE = 0;
    private static final int TEXT_CHANGE = 1;
    private JokeNetApi mNetApi;
    private Picasso mPicasso;
    private DataCache mDataCache;
    private DaoSession mDaoSession;
    private Uri mUri;
    private Parcelable mContact;
    /**
     * Values chain by increment: SELF is 0, OTHERS is 1 and WHITECONTACT is 2.
     */
    public static final int SELF = 0;
    public static final int OTHERS = SELF + 1;
    public static final int WHITECONTACT = OTHERS + 1;
    public int type_change = NO_CHANGE;

    private String name = null;
    private String phone = null;

    /**
     * The unchecked warning is suppressed for the generic view and lifecycle parameters handed to
     * the base class.
     */
    @SuppressWarnings("unchecked")
    @Inject
    public WxNotifySetPresenter(IBaseView view, LifecycleProvider<ActivityEvent>
            activityLifecycleProvider, RxHelper<ActivityEvent> activityEventRxHelper, JokeNetApi
                                        netApi, Picasso picasso, DataCache dataCache, DaoSession daoSession) {
        super(view, activityLifecycleProvider, activityEventRxHelper);
        mNetApi = netApi;
        mPicasso = picasso;
        mDataCache = dataCache;
        mDaoSession = daoSession;
    }

    /**
     * Has an empty body, so starting the screen triggers no work from the presenter.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
