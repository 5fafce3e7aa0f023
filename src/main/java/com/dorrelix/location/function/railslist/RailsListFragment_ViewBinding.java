/*
 * Connects four RailsListFragment fields to views found in source: the status view, the list
 * container, the refresh layout and the swipe RecyclerView. Each lookup fails if the id is missing
 * or the view has another type. unbind nulls those fields and may run only once per binding; a
 * second call throws IllegalStateException. Fragment code that touches these fields after unbind
 * would get null.
 */
package com.dorrelix.location.function.railslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.location.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lk.baselibrary.customview.StatusView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class RailsListFragment_ViewBinding implements Unbinder {
  private RailsListFragment target;

  @UiThread
  public RailsListFragment_ViewBinding(RailsListFragment target, View source) {
    this.target = target;

    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", StatusView.class);
    target.mLlRailsList = Utils.findRequiredViewAsType(source, R.id.ll_rails_list, "field 'mLlRailsList'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.twinkling_refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.mRvRailsList = Utils.findRequiredViewAsType(source, R.id.swipe_recycler_view, "field 'mRvRailsList'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is kept in a local so the fields can still be cleared after this.target is
    // nulled.
    RailsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusView = null;
    target.mLlRailsList = null;
    target.mRefreshLayout = null;
    target.mRvRailsList = null;
  }
}
