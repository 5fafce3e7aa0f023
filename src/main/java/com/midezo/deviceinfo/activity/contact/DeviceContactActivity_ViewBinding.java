/*
 * Connects DeviceContactActivity's bound fields and its onClick handler to views in its layout.
 * The constructor looks up each view by id, failing with a message that names the field or method
 * if the view is missing. It routes taps on three views through DebouncingOnClickListener to
 * target.onClick. The one-argument constructor uses the window's decor view as the root. unbind
 * nulls the fields and detaches the listeners, and it can run only once.
 */
package com.midezo.deviceinfo.activity.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.StatusView;

/**
 * Function: 设备联系人
 */
public class DeviceContactActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind finds null and throws.
     */
    private DeviceContactActivity target;

    @UiThread
    public DeviceContactActivity_ViewBinding(DeviceContactActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceContactActivity_ViewBinding(DeviceContactActivity target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.contact_rv_list, "field 'rvList'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.contact_btn_ensure, "field 'btnEnsure' and method 'onClick'");
        target.btnEnsure = Utils.castView(view, R.id.contact_btn_ensure, "field 'btnEnsure'", Button.class);
        // The clickable views are kept in fields so unbind can remove their listeners later.
        contactEnsureView = view;
        // ButterKnife's debouncing listener filters rapid repeat taps before calling
        // target.onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.pb = Utils.findRequiredViewAsType(source, R.id.contact_pb, "field 'pb'", ProgressBar.class);
        target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", StatusView.class);
        target.ll_add_contact = Utils.findRequiredViewAsType(source, R.id.ll_add_contact, "field 'll_add_contact'", LinearLayout.class);
        // Bound as a plain View, so no cast is done.
        target.bottom_layout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottom_layout'");
        view = Utils.findRequiredView(source, R.id.tv_import_address_book, "method 'onClick'");
        importAddressBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_contact, "method 'onClick'");
        addContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceContactActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.btnEnsure = null;
        target.pb = null;
        target.statusView = null;
        target.ll_add_contact = null;
        target.bottom_layout = null;

        // Removing listeners drops the references to target held by the anonymous listeners.
        contactEnsureView.setOnClickListener(null);
        contactEnsureView = null;
        importAddressBookView.setOnClickListener(null);
        importAddressBookView = null;
        addContactView.setOnClickListener(null);
        addContactView = null;
    }

    private View contactEnsureView;
    private View importAddressBookView;
    private View addContactView;
}
