/*
 * Binds the no-disturb activity's list and status views to its fields and clears them again on
 * unbind. The two-argument constructor does the lookup, and unbind may follow only once.
 */
package com.midezo.deviceinfo.activity.no_disturb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.StatusView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class NoDisturbActivity_ViewBinding implements Unbinder {
  private NoDisturbActivity target;

  @UiThread
  public NoDisturbActivity_ViewBinding(NoDisturbActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoDisturbActivity_ViewBinding(NoDisturbActivity target, View source) {
    this.target = target;

    // Fails with an exception if the id is missing or the view is not of the named type.
    target.mSwipeMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.no_disturb_srv_list, "field 'mSwipeMenuRecyclerView'", SwipeMenuRecyclerView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", StatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoDisturbActivity target = this.target;
    // A second unbind call throws because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeMenuRecyclerView = null;
    target.statusView = null;
  }
}
