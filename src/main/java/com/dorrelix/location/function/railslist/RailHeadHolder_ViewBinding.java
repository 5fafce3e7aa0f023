/*
 * Connects RailHeadHolder's three TextView fields to views found in source. Each lookup fails if
 * the id is missing or the view has another type. unbind nulls the fields and may run only once; a
 * second call throws IllegalStateException.
 */
package com.dorrelix.location.function.railslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.location.R;

public class RailHeadHolder_ViewBinding implements Unbinder {
  private RailHeadHolder target;

  @UiThread
  public RailHeadHolder_ViewBinding(RailHeadHolder target, View source) {
    this.target = target;

    target.mTvRailsName = Utils.findRequiredViewAsType(source, R.id.tv_rails_name, "field 'mTvRailsName'", TextView.class);
    target.mTvRailsAddress = Utils.findRequiredViewAsType(source, R.id.tv_rails_address, "field 'mTvRailsAddress'", TextView.class);
    target.mTvRailsRadius = Utils.findRequiredViewAsType(source, R.id.tv_rails_radius, "field 'mTvRailsRadius'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RailHeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call hits the null check above.
    this.target = null;

    target.mTvRailsName = null;
    target.mTvRailsAddress = null;
    target.mTvRailsRadius = null;
  }
}
