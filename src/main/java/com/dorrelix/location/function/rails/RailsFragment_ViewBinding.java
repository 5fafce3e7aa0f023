/*
 * Assigns the four views of a RailsFragment layout to its fields by id and type, and clears them
 * again in unbind; unlike the edit screen's binding, no click listeners are installed.
 */
package com.dorrelix.location.function.rails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.location.R;

public class RailsFragment_ViewBinding implements Unbinder {
  private RailsFragment target;

  @UiThread
  public RailsFragment_ViewBinding(RailsFragment target, View source) {
    this.target = target;

    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.mLlRailsRange = Utils.findRequiredViewAsType(source, R.id.ll_rails_range, "field 'mLlRailsRange'", LinearLayout.class);
    target.mTvRailsRadius = Utils.findRequiredViewAsType(source, R.id.tv_rails_radius, "field 'mTvRailsRadius'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RailsFragment target = this.target;
    // unbind may run once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtAddress = null;
    target.mLlRailsRange = null;
    target.mTvRailsRadius = null;
  }
}
