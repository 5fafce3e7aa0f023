/*
 * Connects the four view fields of MocTop2ThreeAdapter.ViewHolder to views found by id under the
 * row's root, casting each one. findRequiredViewAsType throws when a view is missing or has
 * another type. unbind nulls the fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.midezo.deviceinfo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.CircleImageView;

public class MocTop2ThreeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MocTop2ThreeAdapter.ViewHolder target;

  @UiThread
  public MocTop2ThreeAdapter$ViewHolder_ViewBinding(MocTop2ThreeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // These lookups run inside the holder's constructor through ButterKnife.bind, before the
    // holder reads ivTopIcon's layout params, so ivTopIcon must be set by then.
    target.civHeader = Utils.findRequiredViewAsType(source, R.id.civ_moc_top_three_header, "field 'civHeader'", CircleImageView.class);
    target.tvMocTopName = Utils.findRequiredViewAsType(source, R.id.tv_moc_top_three_name, "field 'tvMocTopName'", TextView.class);
    target.tvMocTopCount = Utils.findRequiredViewAsType(source, R.id.tv_moc_top_three_count, "field 'tvMocTopCount'", TextView.class);
    target.ivTopIcon = Utils.findRequiredViewAsType(source, R.id.iv_top_icon, "field 'ivTopIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MocTop2ThreeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHeader = null;
    target.tvMocTopName = null;
    target.tvMocTopCount = null;
    target.ivTopIcon = null;
  }
}
