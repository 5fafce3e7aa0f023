/*
 * Connects the five view fields of MocCountItem2Adapter.ViewHolder to the views in its row layout
 * and later clears them. The constructor looks up each view by id under source and casts it.
 * findRequiredViewAsType throws if a view is absent or has another type, and its message names the
 * field from the description string. unbind may follow binding at most once.
 */
package com.midezo.deviceinfo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.CircleImageView;

public class MocCountItem2Adapter$ViewHolder_ViewBinding implements Unbinder {
  private MocCountItem2Adapter.ViewHolder target;

  @UiThread
  public MocCountItem2Adapter$ViewHolder_ViewBinding(MocCountItem2Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvMocTopNumber = Utils.findRequiredViewAsType(source, R.id.tv_moc_topnumber, "field 'tvMocTopNumber'", TextView.class);
    target.mocHeader = Utils.findRequiredViewAsType(source, R.id.civ_moc_header, "field 'mocHeader'", CircleImageView.class);
    target.tvMocName = Utils.findRequiredViewAsType(source, R.id.tv_moc_name, "field 'tvMocName'", TextView.class);
    target.tvMocCTopNumber = Utils.findRequiredViewAsType(source, R.id.tv_moc_c_topnumber, "field 'tvMocCTopNumber'", TextView.class);
    target.tvMocCCount = Utils.findRequiredViewAsType(source, R.id.tv_moc_c_count, "field 'tvMocCCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MocCountItem2Adapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMocTopNumber = null;
    target.mocHeader = null;
    target.tvMocName = null;
    target.tvMocCTopNumber = null;
    target.tvMocCCount = null;
  }
}
