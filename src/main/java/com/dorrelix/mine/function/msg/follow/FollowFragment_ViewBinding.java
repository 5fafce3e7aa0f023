/*
 * Butter Knife binding that finds the refresh layout, RecyclerView and StatusView in the inflated
 * view and stores them in FollowFragment's fields; unbind() sets them back to null.
 */
package com.dorrelix.mine.function.msg.follow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.mine.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lk.baselibrary.customview.StatusView;

public class FollowFragment_ViewBinding implements Unbinder {
  private FollowFragment target;

  @UiThread
  public FollowFragment_ViewBinding(FollowFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, naming the
    // field in the message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.follow_twinkling_refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_follow_msg_list, "field 'mRecyclerView'", RecyclerView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.follow_status_view, "field 'statusView'", StatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.statusView = null;
  }
}
