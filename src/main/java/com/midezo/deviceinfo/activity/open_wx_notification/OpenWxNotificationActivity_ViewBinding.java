/*
 * Binds OpenWxNotificationActivity's views by id and wires three of them to click handlers, then
 * undoes both on unbind. The constructor looks up each required view under a root view and casts
 * it to the field's type. For the back, settings and open-notify views it also keeps the view in
 * its own field, so unbind can remove the listener after the activity's fields are cleared.
 * Binding happens on the UI thread once the layout exists. unbind works a single time, and a
 * second call throws.
 */
package com.midezo.deviceinfo.activity.open_wx_notification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.CircleImageView;

public class OpenWxNotificationActivity_ViewBinding implements Unbinder {
  private OpenWxNotificationActivity target;

  /**
   * This field and the next two keep the three clickable views, so unbind can still reach them
   * after it has nulled the activity's fields.
   */
  private View view2131755384;

  private View view2131755385;

  private View view2131755392;

  @UiThread
  public OpenWxNotificationActivity_ViewBinding(OpenWxNotificationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenWxNotificationActivity_ViewBinding(
      final OpenWxNotificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_open_notify_back, "field 'ivOpenNotifyBack' and method 'back'");
    target.ivOpenNotifyBack = Utils.castView(view, R.id.iv_open_notify_back, "field 'ivOpenNotifyBack'", ImageView.class);
    view2131755384 = view;
    // The debouncing listener ignores a repeat tap that comes before the previous click has
    // finished, so back() is not run twice from one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open_notify_set, "field 'ivOpenNotifySet' and method 'setUp'");
    target.ivOpenNotifySet = Utils.castView(view, R.id.iv_open_notify_set, "field 'ivOpenNotifySet'", ImageView.class);
    view2131755385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUp();
      }
    });
    // Views without handlers are found and cast in one step and need no extra reference for
    // unbind.
    target.civBabyHeader = Utils.findRequiredViewAsType(source, R.id.civ_baby_header, "field 'civBabyHeader'", CircleImageView.class);
    target.tvOpenNotifyBabyName = Utils.findRequiredViewAsType(source, R.id.tv_open_notify_baby_name, "field 'tvOpenNotifyBabyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_open_notify, "field 'btnOpenNotify' and method 'openNotify'");
    target.btnOpenNotify = Utils.castView(view, R.id.btn_open_notify, "field 'btnOpenNotify'", LinearLayout.class);
    view2131755392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openNotify();
      }
    });
    target.tvBtnOpenNotify = Utils.findRequiredViewAsType(source, R.id.tv_btn_open_notify, "field 'tvBtnOpenNotify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenWxNotificationActivity target = this.target;
    // Clearing target first makes any second unbind fail fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOpenNotifyBack = null;
    target.ivOpenNotifySet = null;
    target.civBabyHeader = null;
    target.tvOpenNotifyBabyName = null;
    target.btnOpenNotify = null;
    target.tvBtnOpenNotify = null;

    // Removing each listener drops the anonymous handler that holds the activity, so the views no
    // longer keep it reachable.
    view2131755384.setOnClickListener(null);
    view2131755384 = null;
    view2131755385.setOnClickListener(null);
    view2131755385 = null;
    view2131755392.setOnClickListener(null);
    view2131755392 = null;
  }
}
