/*
 * Binds the rv_setting view to rvMoreFunction on construction and clears the field in unbind.
 * findRequiredViewAsType fails if the view is missing or has another type. Because the first
 * unbind sets target to null, a second unbind throws IllegalStateException.
 */
package com.branolin.watch.fragments.new_more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branolin.watch.R;

public class TxMoreFragment_ViewBinding implements Unbinder {
  private TxMoreFragment target;

  @UiThread
  public TxMoreFragment_ViewBinding(TxMoreFragment target, View source) {
    this.target = target;

    target.rvMoreFunction = Utils.findRequiredViewAsType(source, R.id.rv_setting, "field 'rvMoreFunction'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TxMoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMoreFunction = null;
  }
}
