/*
 * Pairs the view and presenter of the invitation-code screen: the view supplies the device and the
 * typed code and can open the main screen, and the presenter takes the code through next.
 */
package com.midezo.adddevice.activity.invitation;

import android.content.Context;

import com.midezo.adddevice.base.mvp.IBasePresenter;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.lk.baselibrary.dao.DeviceInfo;

/**
 * 输入邀请码 / 验证码加入家庭或绑定设备
 */
public interface InvitedCodeContract {

    interface IView extends IBaseView {
        /**
         * 启动页面时带入的设备
         */
        DeviceInfo getExtraData();

        /**
         * 用户输入的邀请码
         */
        String getInvitedCode();

        /**
         * InvitedCodeActivity opens the main screen as a new task and clears the current one.
         */
        void jump2Main();
    }

    interface IPresenter extends IBasePresenter {
        void getInvitated();

        /**
         * InvitedCodeActivity passes the trimmed input text as authcode.
         */
        void next(Context context, String authcode);
    }
}
