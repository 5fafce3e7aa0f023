/*
 * Butter Knife binding for the SOS screen. It looks up the RecyclerView with id sos_number_rv_list
 * in the given view, or the activity's decor view by default, and assigns it to rvList.
 * findRequiredViewAsType fails if that view is missing or of another type.
 */
package com.midezo.deviceinfo.activity.sos_number;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class SosNumberActivity_ViewBinding implements Unbinder {
  private SosNumberActivity target;

  @UiThread
  public SosNumberActivity_ViewBinding(SosNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SosNumberActivity_ViewBinding(SosNumberActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.sos_number_rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SosNumberActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
