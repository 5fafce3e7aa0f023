/*
 * Finds each view of a rails list row by its resource id and assigns it to the matching field of
 * ChildWatchAdapter.ViewHolder, then clears those fields again on unbind. The constructor runs on
 * the UI thread with the inflated row as source. findRequiredViewAsType fails when an id is absent
 * or the view has another type, and the quoted field name appears in that error. unbind works only
 * once: it clears the stored target first, so a second call finds it gone.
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

public class ChildWatchAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the same holder; null once unbind has run.
   */
  private ChildWatchAdapter.ViewHolder target;

  @UiThread
  public ChildWatchAdapter$ViewHolder_ViewBinding(ChildWatchAdapter.ViewHolder target, View source) {  
    this.target = target;

    // Row text fields: name tag, radius line, week text and address.
    target.tvRailsTag = Utils.findRequiredViewAsType(source, R.id.tv_rails_tag, "field \'tvRailsTag\'", TextView.class);
    target.tvCircleBorder = Utils.findRequiredViewAsType(source, R.id.tv_circle_border, "field \'tvCircleBorder\'", TextView.class);
    target.tvRalisTalk = Utils.findRequiredViewAsType(source, R.id.tv_ralis_talk, "field \'tvRalisTalk\'", TextView.class);
    target.tvRailsShowAddress = Utils.findRequiredViewAsType(source, R.id.tv_rails_show_address, "field \'tvRailsShowAddress\'", TextView.class);
    target.tvStatusShowRails = Utils.findRequiredViewAsType(source, R.id.tv_status_show_ralis, "field \'tvStatusShowRails\'", TextView.class);
    // The status, edit and delete entries each pair a text with an icon.
    target.ivStatusShowRalis = Utils.findRequiredViewAsType(source, R.id.iv_status_show_ralis, "field \'ivStatusShowRalis\'", ImageView.class);
    target.tvEditRalis = Utils.findRequiredViewAsType(source, R.id.tv_edit_ralis, "field \'tvEditRalis\'", TextView.class);
    target.ivEditRalis = Utils.findRequiredViewAsType(source, R.id.iv_edit_ralis, "field \'ivEditRalis\'", ImageView.class);
    target.tvDeleteRalis = Utils.findRequiredViewAsType(source, R.id.tv_delete_ralis, "field \'tvDeleteRalis\'", TextView.class);
    target.ivDeleteRalis = Utils.findRequiredViewAsType(source, R.id.iv_delete_ralis, "field \'ivDeleteRalis\'", ImageView.class);
    // These three LinearLayouts are the containers on which ChildWatchAdapter sets its status,
    // edit and delete click listeners.
    target.statusLl = Utils.findRequiredViewAsType(source, R.id.ll_status_ralis, "field \'statusLl\'", LinearLayout.class);
    target.editRalisLl = Utils.findRequiredViewAsType(source, R.id.ll_edit_ralis, "field \'editRalisLl\'", LinearLayout.class);
    target.deleteLl = Utils.findRequiredViewAsType(source, R.id.ll_delete_ralis, "field \'deleteLl\'", LinearLayout.class);
    // Start and end time texts of the row.
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_radils_start, "field \'tvStart\'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_radils_end, "field \'tvEnd\'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {  
    ChildWatchAdapter.ViewHolder target = this.target;
    // A second unbind throws IllegalStateException instead of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes the check above fail on a later call.
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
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
