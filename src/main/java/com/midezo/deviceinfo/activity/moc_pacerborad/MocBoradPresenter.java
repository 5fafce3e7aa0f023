/*
 * Fetches board data over the network for one device and user, and hands the result to the
 * screen's view. queryMocBoradData picks one of three endpoints by queryType and passes the
 * request through mRxHelper together with the activity lifecycle provider. The request runs on the
 * io scheduler and its callbacks arrive on the Android main thread. Both a successful response and
 * a failure reported by the server go to the view, while a thrown error only shows a short toast.
 */
package com.midezo.deviceinfo.activity.moc_pacerborad;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.bean.MobBordResponse;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.utils.SpHelper;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MocBoradPresenter extends RxBasePresenter<MocBoradContract.IView, ActivityEvent> implements MocBoradContract.IPrestener {
    private JokeNetApi mNetApi;
    private DeviceInfo mDeviceInfo;
    private DataCache mDataCache;
    private SpHelper mSpHelper;
    private DaoSession mDaoSession;

    @Inject
    public MocBoradPresenter(IBaseView view, LifecycleProvider<ActivityEvent> activityLifecycleProvider, RxHelper<ActivityEvent> activityEventRxHelper, JokeNetApi jokeNetApi, DataCache dataCache, DaoSession daoSession) {
        // The view, lifecycle provider and rx helper go to RxBasePresenter; the subscriptions
        // below use the inherited mView, mRxHelper and mLifecycleProvider.
        super(view, activityLifecycleProvider, activityEventRxHelper);
        mNetApi = jokeNetApi;
        mDaoSession = daoSession;
        mDataCache = dataCache;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void queryMocBoradData(String imei, String openId, String token, String queryType, String time, int week, int month) {
        // queryType decides which trailing argument is sent: DATE sends time, WEEK sends week and
        // MONTH sends month, and the other two are ignored. Any other value sends no request at
        // all, and a null queryType throws NullPointerException from the string switch.
        switch (queryType) {
            case "DATE":
                // The request flowable and mLifecycleProvider both go through
                // mRxHelper.getFlowable. subscribeOn moves the network call onto the io pool, and
                // observeOn brings every callback back to the main thread, where the view can be
                // updated.
                mRxHelper.getFlowable(mNetApi.queryDateMocBorad(20000, imei, openId, token, time), mLifecycleProvider).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<MobBordResponse>() {

                    @Override
                    public void onSuccess(MobBordResponse model) {
                        mView.showResponseMocBorad(model);
                    }

                    @Override
                    public void onFailure(MobBordResponse response) {
                        // super.onFailure runs first, so ResponseSubscriber's own failure handling
                        // still happens before the view receives the failed response.
                        super.onFailure(response);
                        mView.showFailMob(response);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Network or parsing errors never reach the view; the user only sees the
                        // throwable's message as a short toast.
                        ToastUtil.showShortToast(throwable.getMessage());
                    }
                });
                break;
            case "WEEK":
                // Same chain as the DATE branch, but this endpoint receives the week number in
                // place of time.
                mRxHelper.getFlowable(mNetApi.queryWeekMocBorad(20000, imei, openId, token, week), mLifecycleProvider).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<MobBordResponse>() {

                    @Override
                    public void onSuccess(MobBordResponse model) {
                        mView.showResponseMocBorad(model);
                    }

                    @Override
                    public void onFailure(MobBordResponse response) {
                        super.onFailure(response);
                        mView.showFailMob(response);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        ToastUtil.showShortToast(throwable.getMessage());
                    }
                });
                break;
            case "MONTH":
                // Same chain again with the month number; the three branches differ only in the
                // endpoint and that last argument, so a change to the callbacks must be made in
                // all three.
                mRxHelper.getFlowable(mNetApi.queryMonthMocBorad(20000, imei, openId, token, month), mLifecycleProvider).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<MobBordResponse>() {

                    @Override
                    public void onSuccess(MobBordResponse model) {
                        mView.showResponseMocBorad(model);
                    }

                    @Override
                    public void onFailure(MobBordResponse response) {
                        super.onFailure(response);
                        mView.showFailMob(response);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        ToastUtil.showShortToast(throwable.getMessage());
                    }
                });
                break;
        }
    }
}
