/*
 * Presents the contact list of the cached device and lets the user delete contacts or hand over
 * the admin role. onStart fetches the list, copies it into two in-memory lists and replaces the
 * local contact table on an io thread. Then, on the main thread, it shows either the empty status
 * or the sorted list, and records the current user's identity. The delete methods call one delete
 * endpoint with a JSON id array and update the local table before notifying the view.
 * getContactInfosList empties contactInfosList as it sorts, so it only gives a full result once
 * after each onStart response.
 */
package com.midezo.deviceinfo.activity.contact;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.midezo.deviceinfo.base.BaseConsumer;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.rxretrofit.response.AlterContactResponse;
import com.midezo.deviceinfo.rxretrofit.response.QueryContactResponse;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.bean.LayoutStatus;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.WhiteContactInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.LogUtil;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DeviceContactPresenter extends RxBasePresenter<DeviceContactContract.IView, ActivityEvent> implements
        DeviceContactContract.IPresenter {

    /**
     * Source of the current device and user; every request reads imei, openid and access token
     * from it at the moment the request is built.
     */
    private DataCache mDataCache;

    private JokeNetApi netApi;

    /**
     * Full list from the last successful query, used for the empty check and the identity lookup;
     * null until the first response arrives.
     */
    private List<WhiteContactInfo> contactInfos;
    /**
     * Working copy that getContactInfosList removes elements from while sorting, leaving it empty
     * afterwards.
     */
    private List<WhiteContactInfo> contactInfosList;//用于存放网络返回的列表

    /**
     * The current user's identity taken from their own contact entry; stays an empty string until
     * onStart finds a matching openid.
     */
    private String identity = "";
    private DaoSession mDaoSession;

    @Inject
    public DeviceContactPresenter(IBaseView view,
                                  LifecycleProvider<ActivityEvent> activityLifecycleProvider,
                                  RxHelper<ActivityEvent> rxUtils,
                                  JokeNetApi netApi,
                                  DataCache dataCache,
                                  DaoSession session) {
        super(view, activityLifecycleProvider, rxUtils);
        mDataCache = dataCache;
        this.netApi = netApi;
        mDaoSession = session;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onStart() {
        // Both doOnNext steps below run after the switch to an io thread, so the list copy and the
        // database write stay off the main thread.
        mRxHelper.getFlowable(
                netApi.queryDeviceContact(
                        mDataCache.getDevice().getImei(),
                        mDataCache.getUser().getOpenid(),
                        mDataCache.getUser().getAccesstoken()),
                mLifecycleProvider
        ).observeOn(Schedulers.io())
                .doOnNext(new Consumer<QueryContactResponse>() {
                    @Override
                    public void accept(QueryContactResponse queryContactResponse) throws Exception {
                        // Fresh lists on each response, so calling onStart again replaces the
                        // previous results instead of appending to them.
                        contactInfos = new ArrayList<>();
                        contactInfosList = new ArrayList<>();
                        List<WhiteContactInfo> whiteContacts = queryContactResponse.getWhiteContacts();

                        contactInfos.addAll(whiteContacts);
                        // Both lists hold the same contact objects, so the imei stamped in the
                        // next step is visible through contactInfos too.
                        contactInfosList.addAll(contactInfos);
                    }
                }).doOnNext(new Consumer<QueryContactResponse>() {
            @Override
            public void accept(QueryContactResponse queryContactResponse) throws Exception {
                //存到数据库
                List<WhiteContactInfo> whiteContactInfos = queryContactResponse.getWhiteContacts();
                for (WhiteContactInfo whiteContactInfo : whiteContactInfos) {
                    // Tags each stored row with the current device's imei.
                    whiteContactInfo.setImei(mDataCache.getDevice().getImei());
                }
                // deleteAll clears rows for every device, so after this the table mirrors only
                // this response.
                mDaoSession.getWhiteContactInfoDao().deleteAll();
                mDaoSession.getWhiteContactInfoDao().insertOrReplaceInTx(whiteContactInfos);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<QueryContactResponse>() {
                    @Override
                    public void onSuccess(QueryContactResponse response) {
                        // Callbacks can arrive after the view has gone, hence the null check
                        // before each view call.
                        if (mView != null) {
                            mView.hidePB();
                            // The empty check uses contactInfos, because contactInfosList is
                            // consumed by the sort on the next branch.
                            if(contactInfos.size() == 0){
                                // 2: 无联系人状态
                                mView.getStatus().show(LayoutStatus.NO_BOOK, false);
                            }else{
                                mView.getStatus().dismiss();
                                List<WhiteContactInfo> contactInfoList = getContactInfosList();
                                mView.setListData(contactInfoList);

                                if (mDataCache.getUser().getIsAdmin()) {
                                    mView.showInvitedButton();
                                }

                                // Matches the user's openid against each contact; if several
                                // match, the last one's identity wins.
                                for (int i = 0; i < contactInfos.size(); i++) {
                                    if (mDataCache.getUser().getOpenid().equals(contactInfos.get(i).getOpenid())) {
                                        identity = contactInfos.get(i).getIdentity();
                                    }
                                }
                            }

                        }
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (mView != null) {
                            mView.showPB();
                        }
                    }

                    @Override
                    public void onFailure(QueryContactResponse response) {
                        super.onFailure(response);
                        if (mView != null) {
                            mView.hidePB();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hidePB();
                            // A host lookup failure is shown as the no-network layout; every other
                            // error goes to the base subscriber's handling.
                            if (e instanceof UnknownHostException) {
                                // 8: 网络错误状态
                                mView.getStatus().show(LayoutStatus.NO_NETWORK, false);
                            } else {
                                super.onError(e);
                            }
                        }
                    }
                });
    }

    @Override
    public void onStop() {

    }

    @Override
    public String getImei() {
        return mDataCache.getDevice().getImei();
    }

    /**
     * 解除绑定联系人
     */
    @SuppressLint("CheckResult")
    @Override
    public void deleteWhiteContact(WhiteContactInfo whiteContactInfo) {
        // The loading dialog opened here is dismissed on success, failure and error, each time
        // only if the view is still attached.
        mView.showLoading(com.midezo.deviceinfo.R.string.deleting);
        List<String> ids = new ArrayList<>();
        ids.add(whiteContactInfo.getId());
        // A single id such as "12" becomes the JSON array ["12"], the same form of id list the
        // batch delete sends.
        String idJson = new Gson().toJson(ids);
        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(netApi.deleteAllWhiteContact(mDataCache.getDevice().getImei(), mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken(), idJson), mLifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new BaseConsumer<BaseResponse>() {
                    @Override
                    public void onAccept(BaseResponse baseResponse) {
                        // Removes only this contact's local row, on the io thread, before the
                        // main-thread callbacks run.
                        mDaoSession.getWhiteContactInfoDao().delete(whiteContactInfo);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                            ToastUtil.showShortToast(com.midezo.deviceinfo.R.string.delete_success);
                            mView.deleteSuccess(whiteContactInfo);
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        // Code 403 gets a generic failure toast instead of the base failure
                        // handling; the dialog is closed in both cases.
                        if (response.getCode() == 403) {
                            ToastUtil.showShortToast("操作失败");
                        } else {
                            super.onFailure(response);
                        }
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                        }
                    }
                });
    }


    /**
     * 一键解绑
     */
    @SuppressLint("CheckResult")
    @Override
    public void deleteAllWhiteContact(List<WhiteContactInfo> contactInfo, String ids) {
        // Uses the same delete endpoint as deleteWhiteContact; ids is sent exactly as the caller
        // passes it.
        mView.showLoading(com.midezo.deviceinfo.R.string.deleting);

        mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(netApi.deleteAllWhiteContact(mDataCache.getDevice().getImei(), mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken(), ids), mLifecycleProvider)
                .observeOn(Schedulers.io())
                .doOnNext(new BaseConsumer<BaseResponse>() {
                    @Override
                    public void onAccept(BaseResponse baseResponse) {
                        // Clears every local contact row, not just the ones named in ids.
                        mDaoSession.getWhiteContactInfoDao().deleteAll();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                            ToastUtil.showShortToast(com.midezo.deviceinfo.R.string.delete_success);
                            mView.deleteAllSuccess();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        super.onFailure(response);
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                        }
                    }
                });
    }


    /**
     * 转让管理员
     */
    public void administratorTransfer(String id, String phone, String name, int type, String relationship_image_id, int transfer) {
        // Every field goes as a text/plain body; the int arguments type and transfer are turned
        // into strings with + "".
        mRxHelper
                .getFlowable(netApi
                                .alterDeviceContact(mDataCache.getDevice().getImei(),
                                        getRequestBody(mDataCache.getUser().getOpenid()),
                                        getRequestBody(mDataCache.getUser().getAccesstoken()),
                                        getRequestBody(id),
                                        getRequestBody(phone),
                                        getRequestBody(name),
                                        getRequestBody(type + ""),
                                        getRequestBody(relationship_image_id),
                                        getRequestBody(transfer + "")),

                        mLifecycleProvider)
                .subscribe(new ResponseSubscriber<AlterContactResponse>() {
                    @Override
                    public void onSuccess(AlterContactResponse response) {
                        // Only code 0 counts as a completed transfer; any other code reaching
                        // onSuccess changes nothing.
                        if (response.getCode() == 0) {
                            ToastUtil.showShortToast("转让成功");

                            mView.deleteAllSuccess();
                            DeviceInfo device = mDataCache.getDevice();
                            // Demotes the current user to "member" in both the cache and the
                            // database, so the two stay consistent.
                            device.setIdentity("member");
                            mDataCache.updateDevice(device);
                            //更新数据库
                            mDaoSession.getDeviceInfoDao().update(device);

                        }
                    }

                    @Override
                    public void onFailure(AlterContactResponse response) {
                        // Code 405 passes the server's message to the view; other failure codes
                        // use the base handling.
                        if (response.getCode() == 405) {
                            mView.onFailure(response.getMsg());
                        } else {
                            super.onFailure(response);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }

    /**
     * 排序：本人、管理员、其他已绑定成员、其余白名单
     */
    private List<WhiteContactInfo> getContactInfosList() {

        // Builds the order: current user, then admins with an openid, then other contacts with an
        // openid, then the rest. For example, [A admin, Me, B member, C without openid] becomes
        // [Me, A, B, C].
        List<WhiteContactInfo> list = new ArrayList<>();
        for (int x = 0; x < contactInfosList.size(); x++) {
            LogUtil.d("contactInfosList", "LISTbefore:" + contactInfosList.get(x).getName());
            //把本人添加到最上层
            if (mDataCache.getUser().getOpenid().equals(contactInfosList.get(x).getOpenid())) {
                list.add(0, contactInfosList.get(x));
                contactInfosList.remove(x);
                break;
            }
        }

        for (int i = 0; i < contactInfosList.size(); i++) {
            LogUtil.d("contactInfosList", "LISTAfter:" + contactInfosList.get(i).getName());
        }

        for (int y = 0; y < contactInfosList.size(); y++) {
            // Contacts with a non-empty openid need a non-null identity here, as equals is called
            // on it.
            if (!TextUtils.isEmpty(contactInfosList.get(y).getOpenid()) && contactInfosList.get(y).getIdentity().equals("admin")) {
                list.add(contactInfosList.get(y));
                contactInfosList.remove(y);
                // Steps the index back after a removal, so the element that shifted into slot y is
                // not skipped.
                y--;
            }
        }


        //添加其他已绑定成员
        for (int z = 0; z < contactInfosList.size(); z++) {
            if (!TextUtils.isEmpty(contactInfosList.get(z).getOpenid()) && !contactInfosList.get(z).getIdentity().equals("admin")) {
                list.add(contactInfosList.get(z));
                contactInfosList.remove(z);
                z--;
            }

        }

        //添加白名单
        if (contactInfosList.size() != 0) {
            list.addAll(contactInfosList);
            contactInfosList.clear();
        }
        return list;
    }

    /**
     * 将String转成RequestBody
     */
    private RequestBody getRequestBody(String s) {
        return RequestBody.create(MediaType.parse("text/plain"), s);
    }

    public String getOpenId() {
        return mDataCache.getUser().getOpenid();
    }

    public UserInfo getUser() {
        return mDataCache.getUser();
    }

    /**
     * Returns the value found by onStart or set through setUserIdentity, and "" before either has
     * happened.
     */
    public String getUserIdentity() {
        return identity;
    }

    public void setUserIdentity(String identity) {
        this.identity = identity;
    }
}
