/*
 * Binds and releases the activity's bottom-bar view. The constructor looks up view_bottom_layout
 * under the given root (the window's decor view by default) and fails if it is absent. unbind
 * clears the view.
 */
package com.dorrelix.location.function.locuslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.location.R;

public class LocusListActivity_ViewBinding implements Unbinder {
  private LocusListActivity target;

  @UiThread
  public LocusListActivity_ViewBinding(LocusListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocusListActivity_ViewBinding(LocusListActivity target, View source) {
    this.target = target;

    target.bottom_layout = Utils.findRequiredView(source, R.id.view_bottom_layout, "field 'bottom_layout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LocusListActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom_layout = null;
  }
}
