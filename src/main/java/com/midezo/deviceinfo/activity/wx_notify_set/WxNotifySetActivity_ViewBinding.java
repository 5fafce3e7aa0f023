/*
 * Binds the Activity's row and icon fields to views found under a root view, and sends clicks on
 * the row to setWxOption. unbind reverses this; it may be called only once per binding.
 */
package com.midezo.deviceinfo.activity.wx_notify_set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class WxNotifySetActivity_ViewBinding implements Unbinder {
  private WxNotifySetActivity target;

  private View rlOptionWxNotifyView;

  @UiThread
  public WxNotifySetActivity_ViewBinding(WxNotifySetActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set or the required
    // views will not be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxNotifySetActivity_ViewBinding(final WxNotifySetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string appears in that error
    // message.
    view = Utils.findRequiredView(source, R.id.rl_option_wx_notify, "field 'rlOptionWxNotify' and method 'setWxOption'");
    target.rlOptionWxNotify = Utils.castView(view, R.id.rl_option_wx_notify, "field 'rlOptionWxNotify'", RelativeLayout.class);
    rlOptionWxNotifyView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks, so a fast double tap does
    // not start two toggle requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setWxOption();
      }
    });
    target.ivOptionWxNotify = Utils.findRequiredViewAsType(source, R.id.iv_option_wx_notify, "field 'ivOptionWxNotify'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxNotifySetActivity target = this.target;
    // A second unbind throws, because target was cleared to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlOptionWxNotify = null;
    target.ivOptionWxNotify = null;

    // Detaching the listener drops the anonymous class's reference to the Activity held by the
    // view.
    rlOptionWxNotifyView.setOnClickListener(null);
    rlOptionWxNotifyView = null;
  }
}
