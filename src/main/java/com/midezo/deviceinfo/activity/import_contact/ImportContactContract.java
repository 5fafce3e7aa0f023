/*
 * Contract for reading phone contacts and submitting a chosen subset; the view shows progress and
 * receives the loaded list.
 */
package com.midezo.deviceinfo.activity.import_contact;

import android.content.Context;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.bean.Contact;

import java.util.List;

/**
 * 从手机通讯录导入联系人
 */
public interface ImportContactContract {

    interface IView extends IBaseView {
        /**
         * Together with hidePB, this brackets the loading work with a progress indicator.
         */
        void showPB();

        void hidePB();

        void setContactList(List<Contact> contactList);
    }

    interface IPresenter extends IBasePresenter {
        void getContactList(Context context);

        /**
         * Sends the chosen contacts; its result does not come back through this contract.
         */
        void submitContactList(Context context, List<Contact> contactList);
    }
}
