/*
 * Builds on HomeBasePresent with the fragment's view, lifecycle, network API and data cache, and
 * registers itself with the view once construction is done. Placing a call runs three steps in
 * order: permission request, number check, then dial. Each failure is reported by a toast.
 */
package com.branolin.watch.fragments.homefragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.branolin.watch.R;
import com.branolin.watch.base.HomeBasePresent;
import com.branolin.watch.net.HomeNetApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * Presenter of the older home page; its only action is calling the selected watch.
 */
public class HomeFrgPresenter extends HomeBasePresent<HomeFrgContract.View, FragmentEvent> implements HomeFrgContract.Presenter {

    /**
     * Dagger supplies all four arguments through HomeFrgPresenter_Factory, and the constructor
     * hands them straight to HomeBasePresent.
     */
    @Inject
    public HomeFrgPresenter(HomeFrgContract.View view, LifecycleProvider<FragmentEvent> provider, HomeNetApi api, DataCache dataCache) {
        super(view, provider, api, dataCache);
    }

    /**
     * This is a method-injection hook: the members injector calls it after the constructor
     * returns, so the view only ever receives a fully built presenter.
     */
    @Inject
    void setupListener() {
        view.setPresenter(this);
    }

    @Override
    public void call(final Activity activity, final String phone) {
        // CALL_PHONE is requested each time; ACTION_CALL dials without the dialer's confirmation.
        new RxPermissions(activity).request(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // TextUtils.isEmpty treats null as empty too, so a missing number
                            // stops here and no intent is built.
                            if (TextUtils.isEmpty(phone)) {
                                ToastUtil.toastShort(R.string.please_set_watchphone);
                            } else {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_CALL);
                                // Uri.parse does no validation, so any non-empty string is passed
                                // on as is; for example, phone 10086 becomes tel:10086.
                                intent.setData(Uri.parse("tel:" + phone));
                                activity.startActivity(intent);
                            }
                        } else {
                            // The call-permission label fills the format argument of
                            // please_open_permission.
                            ToastUtil.toastShort(activity.getString(R.string.please_open_permission, activity.getString(R.string.call_permission)));
                        }
                    }
                });
    }
}
