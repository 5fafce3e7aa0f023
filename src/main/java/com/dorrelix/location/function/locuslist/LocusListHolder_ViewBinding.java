/*
 * Fills LocusListHolder's date and amount text fields from the row view and sets them to null on
 * unbind. Both views must exist as TextViews, and unbind works only once.
 */
package com.dorrelix.location.function.locuslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.location.R;

public class LocusListHolder_ViewBinding implements Unbinder {
  private LocusListHolder target;

  @UiThread
  public LocusListHolder_ViewBinding(LocusListHolder target, View source) {
    this.target = target;

    target.mTvLocusDate = Utils.findRequiredViewAsType(source, R.id.tv_locus_date, "field 'mTvLocusDate'", TextView.class);
    target.mTvLocusAmount = Utils.findRequiredViewAsType(source, R.id.tv_locus_amount, "field 'mTvLocusAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocusListHolder target = this.target;
    // A null target means this binding was already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLocusDate = null;
    target.mTvLocusAmount = null;
  }
}
