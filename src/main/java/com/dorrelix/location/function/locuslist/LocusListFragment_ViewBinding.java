/*
 * Connects LocusListFragment's refresh layout, list and status view fields to views found by id in
 * the inflated layout, and clears them again on unbind. Each lookup must find a view of the
 * declared type, and unbind may run only once per binding.
 */
package com.dorrelix.location.function.locuslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.location.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lk.baselibrary.customview.StatusView;

public class LocusListFragment_ViewBinding implements Unbinder {
  private LocusListFragment target;

  @UiThread
  public LocusListFragment_ViewBinding(LocusListFragment target, View source) {
    this.target = target;

    // Fails with an exception that names the field if the id is missing or the view has another
    // type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.twinkling_refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.mRvLocusList = Utils.findRequiredViewAsType(source, R.id.swipe_recycler_view, "field 'mRvLocusList'", RecyclerView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", StatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocusListFragment target = this.target;
    // A null target means unbind has already run; the exception stops a second clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRvLocusList = null;
    target.statusView = null;
  }
}
