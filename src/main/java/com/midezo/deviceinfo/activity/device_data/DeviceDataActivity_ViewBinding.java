/*
 * Binds the three KeyValueView fields of DeviceDataActivity to their views by id, and unbind sets
 * them back to null.
 */
package com.midezo.deviceinfo.activity.device_data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.KeyValueView;

public class DeviceDataActivity_ViewBinding implements Unbinder {
  private DeviceDataActivity target;

  @UiThread
  public DeviceDataActivity_ViewBinding(DeviceDataActivity target) {
    // Without an explicit source view, lookups run against the activity window's decor view, so
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceDataActivity_ViewBinding(DeviceDataActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not a KeyValueView, and
    // names the field in its message.
    target.kvvAlertHead = Utils.findRequiredViewAsType(source, R.id.device_data_kvv_alert_head, "field 'kvvAlertHead'", KeyValueView.class);
    target.kvvAlterName = Utils.findRequiredViewAsType(source, R.id.device_data_kvv_alert_name, "field 'kvvAlterName'", KeyValueView.class);
    target.kvvAlterPhoneNumber = Utils.findRequiredViewAsType(source, R.id.device_data_kvv_alert_phone_number, "field 'kvvAlterPhoneNumber'", KeyValueView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceDataActivity target = this.target;
    // unbind works only once: target is set to null on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kvvAlertHead = null;
    target.kvvAlterName = null;
    target.kvvAlterPhoneNumber = null;
  }
}
