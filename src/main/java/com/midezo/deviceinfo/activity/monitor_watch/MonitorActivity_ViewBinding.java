/*
 * Binds MonitorActivity's phone EditText and send FilletButton to views found by id under a root
 * view, and clears both fields in unbind. The one-argument constructor uses the activity's decor
 * view as that root, so the content view must be set first. unbind throws if it is called a second
 * time.
 */
package com.midezo.deviceinfo.activity.monitor_watch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.FilletButton;

public class MonitorActivity_ViewBinding implements Unbinder {
  private MonitorActivity target;

  @UiThread
  public MonitorActivity_ViewBinding(MonitorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitorActivity_ViewBinding(MonitorActivity target, View source) {
    this.target = target;

    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_monitor, "field 'ed_phone'", EditText.class);
    target.sendMonitor = Utils.findRequiredViewAsType(source, R.id.f_send_monitor, "field 'sendMonitor'", FilletButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorActivity target = this.target;
    // Nulling this.target here is what makes a second unbind call fail at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_phone = null;
    target.sendMonitor = null;
  }
}
