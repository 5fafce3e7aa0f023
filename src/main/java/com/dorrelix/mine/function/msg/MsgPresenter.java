/*
 * Loads messages for the cached user page by page from the network, hands them to the message
 * view, and asks the server to delete messages. Each page's raw entries are turned on a worker
 * thread into display Msg objects, with a readable text and type label per kind, plus one
 * Decoration per message holding its date; on the main thread they then replace or extend msgList
 * and decorationList. start must run before refreshMsg or loadMoreMsg, since it creates those
 * lists. loadMoreMsg uses the last loaded message's stamp as the cursor for the next page.
 */
package com.dorrelix.mine.function.msg;

import android.text.TextUtils;

import com.dorrelix.mine.bean.Decoration;
import com.dorrelix.mine.bean.Msg;
import com.dorrelix.mine.bean.MsgBean;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.rxfamily.RxSubscriber;
import com.dorrelix.mine.utils.DateUtils;
import com.lk.baselibrary.bean.LayoutStatus;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DeviceInfoDao;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.QueryStringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

final class MsgPresenter implements MsgContract.Presenter {
    private MsgContract.View mView;
    private MineNetApi api;
    private UserInfo userInfo;
    /**
     * Shared across pages and read by the view; decorationList holds one entry per msgList entry
     * at the same index, because both are appended in the same loop iteration.
     */
    List<Msg> msgList;
    List<Decoration> decorationList;

    @Inject
    MsgPresenter(MsgContract.View view, MineNetApi api, DataCache dataCache) {
        this.mView = view;
        this.api = api;
        this.userInfo = dataCache.getUser();
    }

    @Inject
    void setupListener() {
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        // Lists are created only on the first start; later calls keep what was loaded and reload
        // the first page, which clears them on success.
        if (msgList == null) {
            msgList = new ArrayList<>();
            decorationList = new ArrayList<>(msgList.size());
        }

        // The current time is the cursor for the newest page, and true makes the result replace
        // the lists.
        refreshMsg(System.currentTimeMillis(),true);
    }

    @Override
    public void refreshMsg(double time,boolean isRefresh) {
        // The page is built into these lists and merged into msgList and decorationList on the
        // main thread.
        final List<Msg> pageMsgs = new ArrayList<>();
        final List<Decoration> pageDecorations = new ArrayList<>();
        api.getMsg(userInfo.getOpenid(), userInfo.getOpenid(), userInfo.getAccesstoken(), 10, QueryStringUtil.getQueryIdTimestamp(time))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .doOnNext(new Consumer<MsgBean>() {
                    @Override
                    public void accept(MsgBean msgBean) throws Exception {
                        // Runs on a new thread and fills the page lists before the result
                        // reaches the main thread.
                        List<MsgBean.Messages> msgs = msgBean.getMessages();
                        for (int i = 0; i < msgs.size(); i++) {
                            String msg = "";
                            String type = "";
                            String name = msgs.get(i).getName();
                            // When the server sends no name, the device with the message's IMEI in
                            // the local database supplies it; an unknown IMEI leaves the name
                            // empty.
                            if (TextUtils.isEmpty(name)) {
                                DeviceInfo deviceInfo = GreenDaoManager.getInstance().getSession().getDeviceInfoDao().queryBuilder().where
                                        (DeviceInfoDao.Properties.Imei.eq(msgs.get(i).getImei())).build().unique();
                                name = deviceInfo != null ? deviceInfo.getName() : "";
                            }
                            // An unmatched type leaves msg and type empty, yet the entry is still
                            // added below as a blank row.
                            switch (msgs.get(i).getType()) {
                                case "sos":
                                    msg = "【" + name + "】手表触发SOS！\n当前位置：" + msgs.get(i).getAddress();  //拼接sos求救信息
                                    type = "SOS报警";
                                    break;
                                case "lowBattery":
                                    msg = "【" + name + "】手表当前电量" + msgs.get(i).getBattery() + "%";  //拼接电量信息
                                    type = "低电报警";
                                    break;

                                case "sms":
                                    msg = "【" + name + "】手表收到短信【" + msgs.get(i).getContent() + "】";  //拼接短信信息
                                    type = "新短信";
                                    break;
                                case "photograph":
                                    msg = "【" + name + "】 上传图册";
                                    type = "图册上传";
                                    break;
                                case "rail":
                                    // Only the action "enter" counts as entering; any other value,
                                    // null included, gives the leaving text.
                                    if ("enter".equals(msgs.get(i).getAction())) {
                                        msg = "【" + name + "】手表进入安全区域【" + msgs.get(i).getRailName() + "】";  //拼接区域信息
                                    } else {//跨区域报警
                                        msg = "【" + name + "】手表离开安全区域【" + msgs.get(i).getRailName() + "】";  //拼接区域信息
                                    }
                                    type = "区域报警";
                                    break;
                                default:
                                    break;
                            }

                            // Adding the Msg and its Decoration together keeps the two page lists
                            // aligned by index.
                            pageMsgs.add(new Msg(msgs.get(i).getId(), msg, msgs.get(i).getTimestamp(), type));
                            pageDecorations.add(new Decoration(DateUtils.stamp2Date(msgs.get(i).getTimestamp())));
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<MsgBean>() {
                    @Override
                    public void onNormal(MsgBean msgBean) {
                        // A refresh drops everything loaded before; a load-more keeps it and
                        // appends the page.
                        if (isRefresh){
                            msgList.clear();
                            decorationList.clear();
                        }
                        msgList.addAll(pageMsgs);
                        decorationList.addAll(pageDecorations);

                        if (mView != null) {
                            mView.dismissLoading();
                            // After a load-more that returned nothing, msgList still holds earlier
                            // pages, so updateMsgList is called again rather than showing the
                            // empty state.
                            if (msgList != null && msgList.size() != 0) {
                                mView.updateMsgList(msgList,decorationList,isRefresh);
                            } else {
                                if (mView.getStatusView() != null){
                                    mView.getStatusView().show(LayoutStatus.NO_REMIND, false);
                                }
                                mView.noMsgData();
                            }
                        }
                    }

                    @Override
                    public void onAbnormal(MsgBean msgBean) {
                        super.onAbnormal(msgBean);
                        // A response that reaches onAbnormal stops the loading indicator and
                        // leaves the lists as they were.
                        mView.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        // An unresolvable host gets the no-network status, while every other error
                        // goes to RxSubscriber's default handling; both paths stop the loading
                        // indicator first.
                        if (e instanceof UnknownHostException) {
                            mView.getStatusView().show(LayoutStatus.NO_NETWORK, false);
                        } else {
                            super.onError(e);
                        }
                    }
                });

    }

    @Override
    public void deleteMessage(String json) {
        api.deleteMessage(userInfo.getOpenid(), userInfo.getOpenid(), userInfo.getAccesstoken(), json).subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.i("deleteMessage", "onError:" + e.getMessage());
                        if (mView != null) {
                            mView.deleteFail();
                        }
                    }

                    @Override
                    public void onNormal(BaseResponse o) {
                        LogUtil.i("deleteMessage", "onNormal:");
                        if (mView != null) {
                            mView.deleteSuc();
                        }
                    }
                });
    }

    @Override
    public void deleteMessage() {
        api.deleteMessage(userInfo.getOpenid(), userInfo.getOpenid(), userInfo.getAccesstoken()).subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.i("deleteMessage", "onError:" + e.getMessage());
                        if (mView != null) {
                            mView.deleteFail();
                        }
                    }

                    @Override
                    public void onNormal(BaseResponse o) {
                        LogUtil.i("deleteMessage", "onNormal:");
                        if (mView != null) {
                            mView.deleteSuc();
                        }
                    }
                });
    }

    @Override
    public void loadMoreMsg() {
        // Does nothing before a first page has loaded. Otherwise the last message's stamp becomes
        // the cursor: if that message has stamp 1500, the next request is built from 1500 and its
        // results are appended.
        if (null != msgList && !msgList.isEmpty()) {
            refreshMsg(msgList.get(msgList.size() - 1).getStamp(),false);
        }
    }
}
