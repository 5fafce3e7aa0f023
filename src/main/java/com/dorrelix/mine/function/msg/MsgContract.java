package com.dorrelix.mine.function.msg;

import com.dorrelix.mine.base.BaseView;
import com.dorrelix.mine.bean.Decoration;
import com.dorrelix.mine.bean.Msg;
import com.dorrelix.mine.function.msg.follow.FollowPresenter;
import com.dorrelix.mine.function.msg.notice.NoticePresenter;
import com.lk.baselibrary.customview.StatusView;

import java.util.List;

/**
 * 消息中心三个页签的 View 与 Presenter 约定：
 * View / Presenter 为提醒，IView / IPresenter 为关注记录，NView / NPresenter 为通知
 */
public interface MsgContract {

    /**
     * 三个列表共用的 View 方法
     */
    interface BaseMsgView {

        /**
         * 刷新列表，isRefresh 为 true 时表示下拉刷新，否则为加载更多
         */
        void updateMsgList(List<Msg> msgList, List<Decoration> decorationList, boolean isRefresh);

        /**
         * 没有消息
         */
        void noMsgData();

        void deleteSuc();

        void deleteFail();

        /**
         * 结束刷新/加载动画
         */
        void dismissLoading();

        StatusView getStatusView();
    }

    /**
     * 三个列表共用的 Presenter 方法
     */
    interface BaseMsgPresenter {

        void start();

        /**
         * 以 time 为游标请求一页消息
         */
        void refreshMsg(double time, boolean isRefresh);

        void loadMoreMsg();

        /**
         * 删除全部消息
         */
        void deleteMessage();

        /**
         * 删除选中的消息，json 为消息 id 数组
         */
        void deleteMessage(String json);
    }

    interface View extends BaseView<Presenter>, BaseMsgView {

        void setMsgList(List<Msg> msgList, List<Decoration> decorationList, boolean isRefresh);

    }

    interface Presenter extends BaseMsgPresenter {

    }

    interface IView extends BaseView<FollowPresenter>, BaseMsgView {

        /**
         * 处理关注申请成功，隐藏同意/拒绝按钮
         */
        void attentionSuc(android.view.View agreeView, android.view.View refuseView);

        void attentionFail();

    }

    interface IPresenter extends BaseMsgPresenter {

        /**
         * 处理关注申请
         *
         * @param agree 1 同意，0 拒绝
         */
        void attention(String imei, String id, int agree, android.view.View agreeView, android.view.View refuseView);

    }

    interface NView extends BaseView<NoticePresenter>, BaseMsgView {

    }

    interface NPresenter extends BaseMsgPresenter {

    }
}
