/*
 * Binds the location-mode radio group and its three radio buttons to fields on
 * LocationModeActivity, and clears them again in unbind; no click listeners are attached here.
 */
package com.midezo.deviceinfo.activity.locationmode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class LocationModeActivity_ViewBinding implements Unbinder {
  private LocationModeActivity target;

  @UiThread
  public LocationModeActivity_ViewBinding(LocationModeActivity target) {
    // With no explicit root, lookups search the activity window's whole decor view, so the layout
    // must already be inflated by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationModeActivity_ViewBinding(LocationModeActivity target, View source) {
    this.target = target;

    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_location_mode, "field 'radioGroup'", RadioGroup.class);
    target.rb_high = Utils.findRequiredViewAsType(source, R.id.rb_high, "field 'rb_high'", RadioButton.class);
    target.rb_simple = Utils.findRequiredViewAsType(source, R.id.rb_simple, "field 'rb_simple'", RadioButton.class);
    target.rb_saving = Utils.findRequiredViewAsType(source, R.id.rb_saving, "field 'rb_saving'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationModeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.rb_high = null;
    target.rb_simple = null;
    target.rb_saving = null;
  }
}
