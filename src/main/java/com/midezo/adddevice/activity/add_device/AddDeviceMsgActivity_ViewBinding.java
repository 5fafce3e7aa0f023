/*
 * Wires AddDeviceMsgActivity's three text fields and next button to views found in a layout and
 * attaches a debounced click listener that calls next(); unbind() reverses all of it and may run
 * only once.
 */
package com.midezo.adddevice.activity.add_device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.adddevice.R;

public class AddDeviceMsgActivity_ViewBinding implements Unbinder {
  private AddDeviceMsgActivity target;

  private View btnNextView;

  @UiThread
  public AddDeviceMsgActivity_ViewBinding(AddDeviceMsgActivity target) {
    // Without an explicit source view, the activity's whole decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDeviceMsgActivity_ViewBinding(final AddDeviceMsgActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.etName = Utils.findRequiredViewAsType(source, R.id.add_device_msg_et_name, "field 'etName'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.add_device_msg_et_device_number, "field 'etNumber'", EditText.class);
    target.etConfirmNumber = Utils.findRequiredViewAsType(source, R.id.add_device_msg_et_device_number_confirm, "field 'etConfirmNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_device_msg_btn_next, "field 'btnNext' and method 'next'");
    target.btnNext = Utils.castView(view, R.id.add_device_msg_btn_next, "field 'btnNext'", Button.class);
    // Kept so unbind() can still remove the listener after the activity's button field is cleared.
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceMsgActivity target = this.target;
    // A second unbind() fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etNumber = null;
    target.etConfirmNumber = null;
    target.btnNext = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
