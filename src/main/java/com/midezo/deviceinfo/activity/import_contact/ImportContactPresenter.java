/*
 * Presenter for the contact import screen. getContactList shows a progress indicator, reads
 * contacts on a new thread, and then posts back to the main looper to hide the indicator and give
 * the list to the view. The view, lifecycle provider and RxHelper are passed straight to
 * RxBasePresenter. The bodies of onStart, onStop and submitContactList are empty.
 */
package com.midezo.deviceinfo.activity.import_contact;

import android.content.Context;
import android.os.Handler;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.bean.Contact;
import com.midezo.deviceinfo.utils.ContactUtils;
import com.lk.baselibrary.MyApplication;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

import javax.inject.Inject;

public class ImportContactPresenter extends RxBasePresenter<ImportContactContract.IView, ActivityEvent>
                                    implements ImportContactContract.IPresenter{

    /**
     * Holds the latest list that getContactList read. It is written on the worker thread and read
     * on the main thread when the posted runnable runs.
     */
    List<Contact> contactList;

    @Inject
    public ImportContactPresenter(IBaseView view, LifecycleProvider<ActivityEvent> activityLifecycleProvider, RxHelper<ActivityEvent> activityEventRxHelper) {
        super(view, activityLifecycleProvider, activityEventRxHelper);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void getContactList(final Context context) {
        mView.showPB();
        // Read contacts off the main thread, then deliver the result on the main looper
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Contacts are read through the application context. The context parameter is used
                // only to obtain its main looper.
                contactList = ContactUtils.getContact(MyApplication.getContext());
                new Handler(context.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // If mView is null by the time the posted runnable runs, the UI update is
                        // skipped entirely, including hiding the progress indicator.
                        if(mView!=null){
                            mView.hidePB();
                            mView.setContactList(contactList);
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void submitContactList(Context context, List<Contact> contactList) {

    }
}
