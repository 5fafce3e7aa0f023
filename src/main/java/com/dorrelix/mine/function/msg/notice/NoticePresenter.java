/*
 * Loads notification messages one page at a time for a fragment view and asks the server to delete
 * them. Each server message becomes a display Msg plus a Decoration holding its formatted date.
 * start() creates the two lists once and requests the newest page, and loadMoreMsg() asks for the
 * page after the last loaded message. refreshMsg empties both lists first when isRefresh is true
 * and otherwise appends, and the view always receives the whole accumulated lists. Responses and
 * failures reach the view through RxSubscriber callbacks on flowables that mMsgRxHelper ties to
 * the fragment lifecycle.
 */
package com.dorrelix.mine.function.msg.notice;

import com.dorrelix.mine.bean.Decoration;
import com.dorrelix.mine.bean.Msg;
import com.dorrelix.mine.bean.NoticeBean;
import com.dorrelix.mine.function.msg.MsgContract;
import com.dorrelix.mine.function.msg.base.MsgBasePresent;
import com.dorrelix.mine.function.msg.base.MsgRxHelper;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.rxfamily.RxSubscriber;
import com.dorrelix.mine.utils.DateUtils;
import com.lk.baselibrary.bean.LayoutStatus;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.utils.QueryStringUtil;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NoticePresenter extends MsgBasePresent<MsgContract.NView, FragmentEvent> implements MsgContract.NPresenter {


    /**
     * Read once in the constructor, and its openid and access token are sent with every request
     * below.
     */
    private UserInfo userInfo;
    /**
     * Kept index-aligned with decorationList, one entry each per message, and null until start()
     * runs.
     */
    List<Msg> msgList;
    List<Decoration> decorationList;
    private MineNetApi api;
    private DataCache dataCache;




    @Inject
    public NoticePresenter(MsgContract.NView view, LifecycleProvider<FragmentEvent> lifecycleProvider, MineNetApi api, DataCache dataCache, MsgRxHelper<FragmentEvent> fragmentEventMsgRxHelper) {
        super(view, lifecycleProvider, fragmentEventMsgRxHelper);
        userInfo = dataCache.getUser();
        this.api = api;
        this.dataCache = dataCache;
    }

    @Override
    public void start() {
        // The lists are created only on the first start, so a later start reuses them and relies
        // on the refresh branch to empty them.
        if (msgList == null) {
            msgList = new ArrayList<>();
            decorationList = new ArrayList<>(msgList.size());
        }
        // The current time in milliseconds is the paging anchor for the first page, and true makes
        // the call replace any earlier content.
        refreshMsg(System.currentTimeMillis(), true);

    }

    @Override
    public void refreshMsg(double timestamp, boolean isRefresh) {

        // Clearing happens before the request is sent, so during a refresh the lists stay empty
        // until a response arrives.
        if (isRefresh) {
            msgList.clear();
            decorationList.clear();
        }

        // Page size asked of the server on each request.
        int count = 10;
        // The request is subscribed on the io scheduler. The list building in doOnNext and the view
        // callbacks run on the main thread.
        mMsgRxHelper.getFlowable(api.getNotifMsg(userInfo.getOpenid(), userInfo.getOpenid(), userInfo.getAccesstoken(), count, QueryStringUtil.getQueryIdTimestamp(timestamp)), lifecycleProvider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<NoticeBean>() {
                    @Override
                    public void accept(NoticeBean noticeBean) throws Exception {
                        List<NoticeBean.NoticeMessage> messages = noticeBean.getMessages();
                        /**
                         type控制不同信息的标题
                         * */
                        for (int i = 0; i < messages.size(); i++) {
                            // A type outside the three cases below leaves msg and type empty, but
                            // the entry is still added to both lists.
                            String msg = "";
                            String type = "";
                            messages.get(i).getName();

                            switch (messages.get(i).getType()) {
                                case "identityTransfer":
                                    msg = "您将 " + messages.get(i).getName() + " (" + messages.get(i).getImei() + ") 的管理员转让给用户 (" + messages.get(i).getPhone() + ")";
                                    type = "管理员转让记录";
                                    break;
                                case "identityTransfered":
                                    msg = messages.get(i).getName() + " (" + messages.get(i).getImei() + ") 的管理员 (" + messages.get(i).getPhone() + ") 把管理员转让给你";
                                    type = "管理员转让记录";
                                    break;
                                case "systemUpdate":
                                    msg = messages.get(i).getContent();
                                    type = "系统通知";
                                    break;

                            }

                            // Both lists grow together here to keep their indexes aligned, and the
                            // timestamp stored in Msg is what loadMoreMsg later uses as its
                            // anchor.
                            msgList.add(new Msg(messages.get(i).getId(), msg, messages.get(i).getTimestamp(), type));
                            decorationList.add(new Decoration(DateUtils.stamp2Date(messages.get(i).getTimestamp().doubleValue())));
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<NoticeBean>() {
                    @Override
                    public void onNormal(NoticeBean noticeBean) {
                        if (view != null) {
                            view.dismissLoading();
                            // The check is on the accumulated list, not on this page. For example,
                            // with 10 messages already loaded, a load-more page with 0 messages
                            // still calls updateMsgList with those 10 and isRefresh false.
                            if (msgList == null || msgList.size() == 0) {
                                if (view.getStatusView() != null)
                                    view.getStatusView().show(LayoutStatus.NO_NOTICE, false);
                                view.noMsgData();
                            } else {
                                // The shared lists themselves are passed, so later loads change
                                // the same objects the view holds.
                                view.updateMsgList(msgList, decorationList, isRefresh);
                            }

                        }


                    }

                    @Override
                    public void onAbnormal(NoticeBean noticeBean) {
                        super.onAbnormal(noticeBean);
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        // A host name that cannot be resolved is shown as the no-network status,
                        // and every other error falls back to the RxSubscriber default handling.
                        if (e instanceof UnknownHostException) {
                            view.getStatusView().show(LayoutStatus.NO_NETWORK, false);

                        } else {
                            super.onError(e);
                        }
                    }
                });
    }

    @Override
    public void loadMoreMsg() {
        // Does nothing when nothing is loaded; otherwise the last message's stamp anchors the next
        // page, and false appends to the existing lists.
        if (msgList != null && !msgList.isEmpty())
            refreshMsg(msgList.get(msgList.size() - 1).getStamp(), false);
    }

    @Override
    public void deleteMessage(String json) {
        mMsgRxHelper.getFlowable(api.deleteNotifMsg(userInfo.getOpenid(), userInfo.getOpenid(), userInfo.getAccesstoken(), json), lifecycleProvider)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.deleteFail();
                        }

                    }

                    @Override
                    public void onNormal(BaseResponse baseResponse) {
                        if (view != null) {
                            view.deleteSuc();
                        }
                    }
                });
    }

    @Override
    public void deleteMessage() {
        mMsgRxHelper.getFlowable(api.deleteNotifMsg(userInfo.getOpenid(), userInfo.getOpenid(), userInfo.getAccesstoken()), lifecycleProvider)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.deleteFail();
                        }
                    }

                    @Override
                    public void onNormal(BaseResponse baseResponse) {
                        if (view != null) {
                            view.deleteSuc();
                        }
                    }
                });
    }
}
