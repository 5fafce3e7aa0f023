/*
 * Presenter for the Wx notification screen. It fetches the profile of the user held in DataCache
 * from the server, copies it into the local user table, and changes the Wx public message setting.
 * onStart triggers the first fetch. setWxOption sends the new setting and, on success, fetches
 * again so the stored record follows the server. Network calls run on the io scheduler, and
 * results are handled on the Android main thread.
 */
package com.midezo.deviceinfo.activity.open_wx_notification;

import android.net.Uri;
import android.os.Parcelable;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.UserInfoResponse;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class OpenNotificationWxPresenter
        extends RxBasePresenter<OpenNotificationWxContract.IView, ActivityEvent>
        implements OpenNotificationWxContract.IPresenter {
    private JokeNetApi mNetApi;
    private Picasso mPicasso;
    private DataCache mDataCache;
    private Uri mUri;
    private DaoSession mDaoSession;


    private static final int NO_CHANGE = 0;
    private static final int TEXT_CHANGE = 1;
    private static final int AVATOR_CHANGE = 2;

    private Parcelable mContact;

    public static final int SELF = 0;
    public static final int OTHERS = 1;
    public static final int WHITECONTACT = 2;
    public int type_change = NO_CHANGE;
    private String name = null;
    private String phone = null;


    /**
     * The DaoSession comes from the screen's component and is shared by every presenter that
     * component creates.
     */
    @Inject
    public OpenNotificationWxPresenter(IBaseView view,
                                       LifecycleProvider<ActivityEvent> activityLifecycleProvider,
                                       RxHelper<ActivityEvent> activityEventRxHelper,
                                       JokeNetApi netApi,
                                       Picasso picasso,
                                       DataCache dataCache,
                                       DaoSession daoSession
    ) {
        super(view, activityLifecycleProvider, activityEventRxHelper);
        this.mNetApi = netApi;
        this.mPicasso = picasso;
        this.mDataCache = dataCache;
        this.mDaoSession = daoSession;
    }


    @Override
    public void onStart() {
        // Every start reissues the request, so returning to the screen refreshes the stored user
        // record.
        getUserInfo();

    }


    @Override
    public void onStop() {

    }

    @Override
    public void getUserInfo() {
        // The openid and access token both come from mDataCache.getUser(), which must be non-null
        // here, or the call throws before any request is made.
        mRxHelper.getFlowable(mNetApi.getUserInfo(mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken()), mLifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<UserInfoResponse>() {


                    // Only success is overridden; failures go to ResponseSubscriber's own handling
                    // and leave the local record untouched.
                    @Override
                    public void onSuccess(UserInfoResponse response) {
                        // Writes the local record first, so the view is refreshed only after the
                        // stored user has been updated.
                        checkDeviceCount(response, mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken());
                        mView.refresh();
                    }
                });

    }

    @Override
    public void setWxOption(int receiveAble) {
        // receiveAble is sent as given, with no range check here.
        mRxHelper.getFlowable(mNetApi.setWxPublicMessageEnable(mDataCache.getUser().getOpenid(), mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken(), receiveAble), mLifecycleProvider).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // getUserInfo is asynchronous, so changeStatus runs before the fetched
                        // profile arrives and is stored.
                        getUserInfo();
                        mView.changeStatus();
                    }

                    @Override
                    public void onFailure(BaseResponse baseResponse) {
                        super.onFailure(baseResponse);
                    }
                });

    }


    // Updates the locally stored user record with the server's user info, if one exists.
    private void checkDeviceCount(UserInfoResponse userInfoResponse, String uid, String token) {
        // Looks up the row by openid, the key that load uses.
        UserInfo userInfo = mDaoSession.getUserInfoDao().load(uid);
        if (userInfo != null ) {
            userInfo.setOpenid(uid);
            userInfo.setAccesstoken(token);
            userInfo.setName(userInfoResponse.getName());
            userInfo.setPhone(userInfoResponse.getPhone());
            userInfo.setAvator(userInfoResponse.getAvator());
            // A missing Wx name is stored as an empty string rather than null.
            userInfo.setWxName(userInfoResponse.getWx_name() == null ? "" : userInfoResponse.getWx_name());
            userInfo.setWxStatus(userInfoResponse.getWx_status());
            userInfo.setStatus(userInfoResponse.getStatus());

            userInfo.setAccountStatus(userInfo.getAccountStatus());
            // insertOrReplace overwrites the row with the same key, so there is still one record
            // per openid.
            mDaoSession.getUserInfoDao().insertOrReplace(userInfo);

        }

    }

}
