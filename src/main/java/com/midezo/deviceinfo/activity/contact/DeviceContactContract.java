/*
 * Splits the watch contact screen into a view and a presenter. The presenter reads input from the
 * view through getExtraData and getStatus, and reports back through setListData, showPB and
 * hidePB, showInvitedButton, and a success or failure callback for each deletion. The presenter
 * side exposes the device IMEI and the user's identity string, deletes one or all contacts, and
 * transfers the administrator role.
 */
package com.midezo.deviceinfo.activity.contact;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.dao.WhiteContactInfo;

import java.util.List;

/**
 * 手表通讯录
 */
public interface DeviceContactContract {

    interface IView extends IBaseView {
        String getExtraData();

        StatusView getStatus();

        /**
         * Replaces the shown list with the given WhiteContactInfo entries.
         */
        void setListData(List<WhiteContactInfo> Infos);

        void showPB();

        void hidePB();

        void showInvitedButton();

        void deleteSuccess(WhiteContactInfo whiteContactInfo);

        void deleteAllSuccess();

        /**
         * 服务器拒绝操作时的提示
         */
        void onFailure(String message);
    }

    interface IPresenter extends IBasePresenter {
        String getImei();

        void setUserIdentity(String identity);

        void deleteWhiteContact(WhiteContactInfo whiteContactInfo);

        /**
         * Takes both the contacts and a separate ids string; on success the view is told through
         * deleteAllSuccess.
         */
        void deleteAllWhiteContact(List<WhiteContactInfo> contactInfo, String ids);

        /**
         * The two int parameters carry codes whose values are not defined in this contract.
         */
        void administratorTransfer(String id, String phone, String name, int type, String relationship_image_id, int transfer);
    }
}
