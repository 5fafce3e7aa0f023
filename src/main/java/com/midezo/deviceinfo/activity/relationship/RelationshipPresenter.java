/*
 * Sends a request to follow a device to its administrator for RelationshipActivity in bind mode.
 * getDeviceManger reads the stored openid and access token from SpHelper, calls the network API
 * through RxHelper tied to the activity lifecycle, and closes the view on a success or failure
 * response. The constructor casts the injected view to Context to open SpHelper, so the view must
 * be a Context such as the activity.
 */
package com.midezo.deviceinfo.activity.relationship;

import android.content.Context;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.JuHuoDeviceInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.SpHelper;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

public class RelationshipPresenter extends RxBasePresenter<RelationshipContract.IView, ActivityEvent>
        implements RelationshipContract.IPresenter {
    private final JokeNetApi mNetApi;
    private final Picasso picasso;
    private DataCache mDataCache;
    private final DaoSession mDaoSession;
    private SpHelper sp;
    private JuHuoDeviceInfo mJuHuoDeviceInfo;


    @Inject
    public RelationshipPresenter(IBaseView view, LifecycleProvider<ActivityEvent> activityLifecycleProvider
            , RxHelper<ActivityEvent> rxUtils,
                                 Picasso picasso,
                                 JokeNetApi api,
                                 DataCache dataCache,
                                 DaoSession daoSession) {
        super(view, activityLifecycleProvider, rxUtils);
        this.picasso = picasso;
        mNetApi = api;
        mDataCache = dataCache;
        mDaoSession = daoSession;
        sp = SpHelper.init((Context) view);
    }

    /**
     * Lifecycle hooks are empty; the subscription is tied to the activity through
     * mLifecycleProvider instead.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void getDeviceManger(String imei, String adminOpenId,String phone, String relationShipStr, int relationShipImageId) {
        // Missing values default to empty strings, and the request is still sent with them.
        String openid = sp.getString("openid", "");
        String accesstoken = sp.getString("accesstoken", "");
        // openid fills both of the first two API parameters.
        mRxHelper.getFlowable(mNetApi.getDeviceManager(openid, openid,
                accesstoken, imei, adminOpenId,
                phone, relationShipStr, relationShipImageId), mLifecycleProvider)
                .subscribe(new ResponseSubscriber<BaseResponse>() {

                    @Override
                    public void onSuccess(BaseResponse response) {
                       ToastUtil.showShortToast("您已申请对该设备的关注,请等待管理员的审核");
                       // Closes the screen after the success toast, ending the bind flow.
                       mView.CloseActivity();
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        super.onFailure(response);
                        // A failure response also closes the screen, after the base subscriber has
                        // handled it.
                        mView.CloseActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                            // Errors go only to the base handler; the screen stays open so the
                            // user can try again.
                            super.onError(e);
                    }
                });
    }



}
