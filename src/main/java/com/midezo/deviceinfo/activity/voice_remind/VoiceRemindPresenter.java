/*
 * Loads a device's voice reminder list from the network and keeps it in voiceRemindInfos, which
 * later calls index by adapter position to toggle, delete or open an entry. onStart builds its
 * query from the cached device and user in DataCache and then shows either the list or an empty
 * pager. setVoiceRemindStatus and deleteVoiceRemind show a loading dialog and send a request. When
 * the response code is zero, they update the local DaoSession table on an IO thread, then switch
 * back to the main thread to update the view and dismiss the dialog. onStart must have succeeded
 * before the other calls, because they read voiceRemindInfos, which is null until then.
 */
package com.midezo.deviceinfo.activity.voice_remind;

import android.content.Intent;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.AddVoiceRemindResponse;
import com.midezo.deviceinfo.rxretrofit.response.VoiceRemindResponse;
import com.lk.baselibrary.bean.LayoutStatus;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.VoiceRemindInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class VoiceRemindPresenter extends RxBasePresenter<VoiceRemindContract.IView, ActivityEvent> implements VoiceRemindContract.IPresenter{
    private JokeNetApi mNetApi;
    private DaoSession mDaoSession;
    private DataCache mDataCache;

    /**
     * Holds the last list received in onStart; positions passed in from the adapter index into it,
     * so its order must match the rows shown in the view.
     */
    List<VoiceRemindInfo> voiceRemindInfos;

    @Inject
    public VoiceRemindPresenter(IBaseView view, LifecycleProvider<ActivityEvent> activityLifecycleProvider, RxHelper<ActivityEvent> activityEventRxHelper, DataCache dataCache, JokeNetApi netApi, DaoSession daoSession) {
        super(view, activityLifecycleProvider, activityEventRxHelper);
        this.mNetApi = netApi;
        this.mDaoSession = daoSession;
        this.mDataCache = dataCache;
    }

    @Override
    public void onStart() {
        // The query uses the cached device's vendor and IMEI and the cached user's openid and
        // access token, and the helper is given the lifecycle provider along with the request.
        mRxHelper.getFlowable(mNetApi.queryVoiceRemindList(mDataCache.getDevice().getVendor(),mDataCache.getDevice().getImei(),mDataCache.getUser().getOpenid(),mDataCache.getUser().getAccesstoken()),mLifecycleProvider)
            .subscribe(new ResponseSubscriber<VoiceRemindResponse>() {
                @Override
                public void onSuccess(VoiceRemindResponse response) {
                    // Replaces the whole list; a non-empty result hides the empty pager before
                    // handing over the data, e.g. 3 alarms give hideEmptyPager and then
                    // setDataList with all 3, while 0 alarms only show the empty pager.
                    voiceRemindInfos = response.getVoiceAlarms();
                    if (voiceRemindInfos.size() > 0) {
                        mView.hideEmptyPager();
                        mView.setDataList(voiceRemindInfos);
                    }else {
                        mView.showEmptyPager();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A host that cannot be resolved is shown as the no-network status layout;
                    // every other error falls back to the subscriber's default handling.
                    if (e instanceof UnknownHostException) {
                        mView.getStatusView().show(LayoutStatus.NO_NETWORK, false);
                    } else {
                        super.onError(e);
                    }
                }
            });
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void setVoiceRemindStatus(final int adapterPosition, final boolean checked) {
        // Kept as a final local so that both the IO-thread callback and the main-thread callback
        // work on this same entry object.
        final VoiceRemindInfo voiceRemindInfo = voiceRemindInfos.get(adapterPosition);
        RequestBody id = RequestBody.create(null,voiceRemindInfo.getId());
        // The status goes out as the text "1" when checked and "0" otherwise; none of the parts is
        // given a media type.
        RequestBody status = RequestBody.create(null,checked?"1":"0");
        RequestBody openid = RequestBody.create(null,mDataCache.getUser().getOpenid());
        RequestBody accessToken = RequestBody.create(null,mDataCache.getUser().getAccesstoken());
        mView.showLoading(R.string.setting);

        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
            .getFlowable(mNetApi.alterVoiceRemind(mDataCache.getDevice().getVendor(),mDataCache.getDevice().getImei(),openid,accessToken,id,status),mLifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<AddVoiceRemindResponse>() {
                    @Override
                    public void accept(AddVoiceRemindResponse addVoiceRemindResponse) throws Exception {
                        // Only a response code of 0 stores the new status (1 or 0) on the entry
                        // and writes it to the local table.
                        if (addVoiceRemindResponse.getCode() == 0) {
                            voiceRemindInfo.setStatus(checked?1:0);
                            mDaoSession.getVoiceRemindInfoDao().updateInTx(voiceRemindInfo);
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResponseSubscriber<AddVoiceRemindResponse>() {
                @Override
                public void onSuccess(AddVoiceRemindResponse response) {
                    mView.dismissLoadingDialog();

                    // Sets the in-memory list entry's status on the main thread as well, so the
                    // list holds 1 for checked or 0 for unchecked when the row is refreshed.
                    voiceRemindInfos.get(adapterPosition).setStatus(checked?1:0);

                    // Passes the row position and the status just stored so the view can redraw
                    // that single row.
                    mView.updateReject(adapterPosition,voiceRemindInfo.getStatus());
                }

                @Override
                public void onFailure(AddVoiceRemindResponse response) {
                    // The base handling runs first, then the loading dialog opened before the
                    // request is closed; onError follows the same order.
                    super.onFailure(response);
                    mView.dismissLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    mView.dismissLoadingDialog();
                }
            });
    }

    @Override
    public void deleteVoiceRemind(final int adapterPosition) {
        mView.showLoading(R.string.deleting);
        // The id is read from the list by position when the request is built, before any response
        // arrives.
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
            .getFlowable(mNetApi.deleteVoiceRemind(mDataCache.getDevice().getVendor(),mDataCache.getDevice().getImei(),mDataCache.getUser().getOpenid(),mDataCache.getUser().getAccesstoken(),voiceRemindInfos.get(adapterPosition).getId()),mLifecycleProvider)
                    .observeOn(Schedulers.io())
                    .doOnNext(new Consumer<BaseResponse>() {
                        @Override
                        public void accept(BaseResponse baseResponse) throws Exception {
                            if (baseResponse.getCode() == 0) {
                                // On code 0 the entry is removed from the local table and from the
                                // list in the same callback, so the size check in onSuccess sees
                                // the shortened list.
                                mDaoSession.getVoiceRemindInfoDao().deleteInTx(voiceRemindInfos.get(adapterPosition));
                                voiceRemindInfos.remove(adapterPosition);
                            }
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResponseSubscriber<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {
                    mView.dismissLoadingDialog();
                    // Removes the row at the same position from the view; if that was the last
                    // entry, e.g. a list of 1 shrinking to 0, the empty pager is shown.
                    mView.deleteVoiceRemind(adapterPosition);

                    if (voiceRemindInfos.size() == 0) {
                        mView.showEmptyPager();
                    }
                }

                @Override
                public void onFailure(BaseResponse response) {
                    super.onFailure(response);
                    mView.dismissLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    mView.dismissLoadingDialog();
                }
            });
    }

    @Override
    public void jump2add(int adapterPosition, Intent intent) {
        // Puts the selected entry into the intent under the key "voice" so the opened screen
        // receives it.
        intent.putExtra("voice",voiceRemindInfos.get(adapterPosition));
        mView.jump2activity(intent);
    }
}
