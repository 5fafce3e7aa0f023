/*
 * Connects WatchOptionHolder's annotated view fields to views found by id in the row layout, and
 * clears them again on unbind. ButterKnife.bind in the holder's constructor creates this binding,
 * so every field is set before that constructor registers click listeners. The target reference
 * shows whether the binding is still active.
 */
package com.dorrelix.location.function.school_guardian.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.location.R;

public class WatchOptionHolder_ViewBinding implements Unbinder {
  private WatchOptionHolder target;

  @UiThread
  public WatchOptionHolder_ViewBinding(WatchOptionHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is missing from source or the
    // view has another type. A layout lacking any of these fifteen ids therefore fails when the
    // holder is created, not on first use.
    target.tvRailsTag = Utils.findRequiredViewAsType(source, R.id.tv_rails_tag, "field 'tvRailsTag'", TextView.class);
    target.tvCircleBorder = Utils.findRequiredViewAsType(source, R.id.tv_circle_border, "field 'tvCircleBorder'", TextView.class);
    target.tvRalisTalk = Utils.findRequiredViewAsType(source, R.id.tv_ralis_talk, "field 'tvRalisTalk'", TextView.class);
    target.tvRailsShowAddress = Utils.findRequiredViewAsType(source, R.id.tv_rails_show_address, "field 'tvRailsShowAddress'", TextView.class);
    target.tvStatusShowRails = Utils.findRequiredViewAsType(source, R.id.tv_status_show_ralis, "field 'tvStatusShowRails'", TextView.class);
    target.ivStatusShowRalis = Utils.findRequiredViewAsType(source, R.id.iv_status_show_ralis, "field 'ivStatusShowRalis'", ImageView.class);
    target.tvEditRalis = Utils.findRequiredViewAsType(source, R.id.tv_edit_ralis, "field 'tvEditRalis'", TextView.class);
    target.ivEditRalis = Utils.findRequiredViewAsType(source, R.id.iv_edit_ralis, "field 'ivEditRalis'", ImageView.class);
    target.tvDeleteRalis = Utils.findRequiredViewAsType(source, R.id.tv_delete_ralis, "field 'tvDeleteRalis'", TextView.class);
    target.ivDeleteRalis = Utils.findRequiredViewAsType(source, R.id.iv_delete_ralis, "field 'ivDeleteRalis'", ImageView.class);
    target.statusLl = Utils.findRequiredViewAsType(source, R.id.ll_status_ralis, "field 'statusLl'", LinearLayout.class);
    target.editRalisLl = Utils.findRequiredViewAsType(source, R.id.ll_edit_ralis, "field 'editRalisLl'", LinearLayout.class);
    target.deleteLl = Utils.findRequiredViewAsType(source, R.id.ll_delete_ralis, "field 'deleteLl'", LinearLayout.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_radils_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_radils_end, "field 'tvEnd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field set to null before anything is cleared. A second unbind
    // then finds null and throws instead of running again.
    WatchOptionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the holder's references to the views. After this, any
    // holder method that touches them throws NullPointerException.
    target.tvRailsTag = null;
    target.tvCircleBorder = null;
    target.tvRalisTalk = null;
    target.tvRailsShowAddress = null;
    target.tvStatusShowRails = null;
    target.ivStatusShowRalis = null;
    target.tvEditRalis = null;
    target.ivEditRalis = null;
    target.tvDeleteRalis = null;
    target.ivDeleteRalis = null;
    target.statusLl = null;
    target.editRalisLl = null;
    target.deleteLl = null;
    target.tvStart = null;
    target.tvEnd = null;
  }
}
