/*
 * Contract for reading and sending love rewards: the view is told the current count and whether a
 * send worked.
 */
package com.midezo.deviceinfo.activity.love_reward;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;

/**
 * 爱心奖励
 */
public interface LoveRewardContract {

    interface IView extends IBaseView {
        /**
         * Receives the reward value as an int named opFlower.
         */
        void initReward(int opFlower);

        void showRewardSuccess();

        void showRewardFailed();
    }

    interface IPresenter extends IBasePresenter {
        void getDeviceReward();

        /**
         * The count to send is given by the caller; success or failure comes back through the
         * view.
         */
        void sendReward(int rewardCount);
    }
}
