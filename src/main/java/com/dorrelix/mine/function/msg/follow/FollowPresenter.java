package com.dorrelix.mine.function.msg.follow;

import android.view.View;

import com.dorrelix.mine.bean.Decoration;
import com.dorrelix.mine.bean.FollowBean;
import com.dorrelix.mine.bean.Msg;
import com.dorrelix.mine.function.msg.MsgContract;
import com.dorrelix.mine.function.msg.base.MsgBasePresent;
import com.dorrelix.mine.function.msg.base.MsgRxHelper;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.utils.DateUtils;
import com.lk.baselibrary.bean.LayoutStatus;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.utils.QueryStringUtil;
import com.lk.baselibrary.utils.RxSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for the follow-request message list; msgList and decorationList are filled in
 * lockstep, so index i in both always describes the same message.
 */
public class FollowPresenter extends MsgBasePresent<MsgContract.IView, FragmentEvent> implements MsgContract.IPresenter {

    private MineNetApi api;

    private DataCache dataCache;
    private UserInfo userInfo;
    List<Msg> msgList;
    List<Decoration> decorationList;
    @Inject
    public FollowPresenter(MsgContract.IView iView, LifecycleProvider<FragmentEvent> lifecycleProvider, MineNetApi api, DataCache dataCache,MsgRxHelper<FragmentEvent> fragmentEventMsgRxHelper) {
        super(iView, lifecycleProvider,fragmentEventMsgRxHelper);
        // The user is read once here, and every request below uses this same reference for openid
        // and access token.
        this.userInfo = dataCache.getUser();
        this.api = api;
        this.dataCache=dataCache;
    }

    @Override
    public void start() {
        // The lists are created only on the first start; later starts reuse them and rely on
        // refreshMsg clearing them.
        if(msgList==null){
            msgList=new ArrayList<>();
            decorationList=new ArrayList<>(msgList.size());
        }
        refreshMsg(System.currentTimeMillis(),true);
    }

    @Override
    public void refreshMsg(double syncTime, boolean loadNew) {
        // The lists are cleared before the request is sent, so a refresh drops the old items even
        // if the request then fails.
        if(loadNew) {
            msgList.clear();
            decorationList.clear();
        }
        // The response is parsed on the main thread, the same thread that clears and reads the
        // lists.
        mMsgRxHelper.getFlowable(api.getFollowMsg(userInfo.getOpenid(),userInfo.getOpenid(),userInfo.getAccesstoken(),10, QueryStringUtil.getQueryIdTimestamp(syncTime)),lifecycleProvider).subscribeOn(Schedulers.io()) .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<FollowBean>() {
                    @Override
                    public void accept(FollowBean followBean) throws Exception {

                        List<FollowBean.FollowMessages> followMessages=followBean.getMessages();
                        for (int i=0;i<followMessages.size();i++){
                            String resultMsg="";
                            String resultDetail="";//审核处理结果
                            String function="";//消息分类
                            int needAttend=0;  //是否需要点击处理
                            String name=followMessages.get(i).getName();
                            // Only applicationRrecord sets needAttend to 1; every other type
                            // yields a message with no action to take.
                            switch (followMessages.get(i).getType()){
                                case "applicationRrecord"://申请关注宝贝记录
                                    resultMsg="用户 ("+followMessages.get(i).getPhone()+") 申请关注【"+name+"】手表";
                                    function="申请关注宝贝记录";
                                    needAttend=1;
                                    break;
                                case "applicationOvertime"://申请记录失效
                                    resultMsg="用户 ("+followMessages.get(i).getPhone()+") 申请关注【"+name+"】手表,记录未及时处理,已失效";
                                    function="申请记录失效";
                                    needAttend=0;
                                    break;
                                case "checkResults"://审核结果
                                    resultMsg="用户 ("+followMessages.get(i).getPhone()+") 申请关注【"+name+"】手表";
                                    // Any action other than "agree", including null, is shown as a
                                    // refusal.
                                    if ("agree".equals(followMessages.get(i).getAction())){
                                        resultDetail="您已同意用户 ("+followMessages.get(i).getPhone()+") 关注手表";
                                    }else {
                                        resultDetail="您已拒绝用户 ("+followMessages.get(i).getPhone()+") 关注手表";
                                    }
                                    function="申请关注宝贝记录";
                                    needAttend=0;
                                    break;
                                case "checkedResults"://审核结果（申请者）
                                    if ("agree".equals(followMessages.get(i).getAction())){
                                        resultMsg="手表 ("+followMessages.get(i).getImei()+") 的管理员同意您关注手表";
                                    }else {
                                        resultMsg="手表 ("+followMessages.get(i).getImei()+") 的管理员拒绝您关注手表";
                                    }
                                    function="申请关注宝贝记录";
                                    needAttend=0;
                                    break;
                                // An unknown type still adds a message, with empty text and
                                // function and needAttend 0.
                                default:
                                    break;
                            }
                            msgList.add(new Msg(followMessages.get(i).getId(),resultMsg,Double.valueOf(followMessages.get(i).getTimestamp()),followMessages.get(i).getOpenid(),followMessages.get(i).getApple_openid(),followMessages.get(i).getImei(),resultDetail,function,followMessages.get(i).getName(),needAttend));
                            // The decoration date comes from the same timestamp as the message,
                            // which keeps both lists aligned.
                            decorationList.add(new Decoration(DateUtils.stamp2Date(followMessages.get(i).getTimestamp())));
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscriber<FollowBean>() {
            @Override
            public void onNormal(FollowBean followBean) {
                if(view!=null) {
                    view.dismissLoading();
                    // After a load-more, the earlier items are still in the list, so the no-data
                    // state only shows when a refresh returns nothing.
                    if (msgList == null||msgList.size()==0) {
                        if(view.getStatusView()!=null)
                            view.getStatusView().show(LayoutStatus.NO_FOCUS_ON_RECORDS, false);//无数据
                        view.noMsgData();
                    }else
                        view.updateMsgList(msgList,decorationList, loadNew);
                }
            }

            @Override
            public void onAbnormal(FollowBean followBean) {
                super.onAbnormal(followBean);
                view.dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissLoading();
                // A failed host lookup shows the no-network state; all other errors go to the
                // default handling.
                if(e instanceof UnknownHostException){
                    view.getStatusView().show(LayoutStatus.NO_NETWORK, false);//无网络
                }else{
                    super.onError(e);
                }
            }

        });
    }
    @Override
    public void loadMoreMsg() {
        // Paging continues from the stamp of the last loaded message; with no messages loaded,
        // nothing is requested.
        if(msgList!=null){
            if(!msgList.isEmpty())
                refreshMsg(msgList.get(msgList.size()-1).getStamp(),false);
        }
    }

    @Override
    public void deleteMessage(String json) {
        // Sends the given json with the delete request; the outcome is reported only through
        // deleteSuc or deleteFail.
        mMsgRxHelper.getFlowable(api.deleteFollowMsg(userInfo.getOpenid(),userInfo.getOpenid(),userInfo.getAccesstoken(),json),lifecycleProvider)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new com.dorrelix.mine.rxfamily.RxSubscriber<BaseResponse>() {


                    @Override
                    public void onError(Throwable e) {
                        if(view!=null){
                            view.deleteFail();
                        }
                    }

                    @Override
                    public void onNormal(BaseResponse baseResponse) {
                        if(view!=null){
                            view.deleteSuc();
                        }
                    }
                });
    }

    @Override
    public void deleteMessage() {
        // Same as the json overload, but the delete request carries no payload.
        mMsgRxHelper.getFlowable(api.deleteFollowMsg(userInfo.getOpenid(),userInfo.getOpenid(),userInfo.getAccesstoken()),lifecycleProvider)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new com.dorrelix.mine.rxfamily.RxSubscriber<BaseResponse>() {


                    @Override
                    public void onError(Throwable e) {
                        if(view!=null){
                            view.deleteFail();
                        }
                    }

                    @Override
                    public void onNormal(BaseResponse baseResponse) {
                        if(view!=null){
                            view.deleteSuc();
                        }
                    }
                });
    }

    @Override
    public void attention(String imei,String id,int agree,View agreeView,View refuseView) {
        mMsgRxHelper.getFlowable(api.attention(userInfo.getOpenid(),userInfo.getOpenid(),userInfo.getAccesstoken(),imei,id,agree),lifecycleProvider)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new com.dorrelix.mine.rxfamily.RxSubscriber<BaseResponse>() {

                    @Override
                    public void onNormal(BaseResponse baseResponse) {
                        if(view!=null){
                            view.attentionSuc(agreeView,refuseView);
                        }
                        // Both buttons are hidden on success even when the view is gone, because
                        // the caller supplies these views directly.
                        agreeView.setVisibility(View.GONE);
                        refuseView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(view!=null){
                            view.attentionFail();
                        }
                    }
                });
    }
}
