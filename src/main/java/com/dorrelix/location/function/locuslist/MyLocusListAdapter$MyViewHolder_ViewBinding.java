/*
 * Binds the three views of a locus row to the holder's fields and clears them again. The
 * constructor looks up each id in the row view and fails if a view is missing or has the wrong
 * type. unbind nulls the fields and may run only once per binding.
 */
package com.dorrelix.location.function.locuslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.location.R;

public class MyLocusListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyLocusListAdapter.MyViewHolder target;

  @UiThread
  public MyLocusListAdapter$MyViewHolder_ViewBinding(MyLocusListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.mTvLocusDate = Utils.findRequiredViewAsType(source, R.id.tv_locus_date, "field 'mTvLocusDate'", TextView.class);
    target.mTvLocusAmount = Utils.findRequiredViewAsType(source, R.id.tv_locus_amount, "field 'mTvLocusAmount'", TextView.class);
    target.ivSelectDot = Utils.findRequiredViewAsType(source, R.id.iv_select_delete, "field 'ivSelectDot'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MyLocusListAdapter.MyViewHolder target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLocusDate = null;
    target.mTvLocusAmount = null;
    target.ivSelectDot = null;
  }
}
