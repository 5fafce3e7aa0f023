/*
 * MVP contract for the profile screen, which shows either the user's own data or a family
 * member's. The view exposes the contact being shown plus the name and phone, and it accepts a
 * head image, button states, confirmation dialogs and the outcome of binding WeChat. The presenter
 * accepts the user's actions: saving, going back, leaving or dissolving the group, deleting a
 * member or contact, and binding or unbinding WeChat.
 */
package com.midezo.deviceinfo.activity.user_data;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcelable;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.response.UserInfoResponse;
import com.lk.baselibrary.bean.WxUserinfoResponse;

/**
 * 个人资料 / 家庭成员资料
 */
public interface UserDataContract {

    interface IView extends IBaseView {
        /**
         * 要显示的成员（ChatGroupContactInfo 或 WhiteContactInfo），为空时显示自己
         */
        Parcelable getContact();

        String getName();

        String getPhone();

        void setHead(Bitmap bitmap);

        /**
         * Overload that takes the image as a Uri rather than as a decoded Bitmap.
         */
        void setHead(Uri uri);

        void setKvvEnable(boolean enable);

        void setButtonText(int resId);

        void hideSaveBtn();

        void hideBottomBtn();

        void getUserInfoSuccess(UserInfoResponse userInfoResponse);

        void showIsSaveDialog();

        /**
         * 退出或解散家庭群的确认
         */
        void showQuickGroupDialog(int msgResId, boolean dissolve);

        /**
         * 删除成员的确认：1 群成员，2 通讯录联系人
         */
        void showDeleteDialog(int type);

        void jump2First();

        void bindWxSuccess();

        void bindWxFail();

        /**
         * Overload that also carries a message describing the failure.
         */
        void bindWxFail(String msg);
    }

    interface IPresenter extends IBasePresenter {
        /**
         * Takes the picked image as a Uri; the view's two setHead overloads are the ways to show
         * it.
         */
        void setHead(Uri uri);

        void save();

        /**
         * The boolean result goes back to the caller's back-press handling.
         */
        boolean onBackPressed();

        void deleteContact();

        void quickGroup();

        void dissolveGroup();

        void deleteOthers();

        void deleteWhiteContact();

        void bindWx(WxUserinfoResponse wxUserinfoResponse);

        void unBindWx();

        void setTypeChange(int type);
    }
}
