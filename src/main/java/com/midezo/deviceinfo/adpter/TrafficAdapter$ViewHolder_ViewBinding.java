/*
 * Binds the time and content text views of a TrafficAdapter.ViewHolder by id through ButterKnife;
 * unbind nulls both so the holder releases them, and a second unbind throws because target is
 * already null.
 */
package com.midezo.deviceinfo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class TrafficAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrafficAdapter.ViewHolder target;

  @UiThread
  public TrafficAdapter$ViewHolder_ViewBinding(TrafficAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing from the layout or the view is not a TextView.
    target.tvTrafficTime = Utils.findRequiredViewAsType(source, R.id.tv_traffic_time, "field 'tvTrafficTime'", TextView.class);
    target.tvTrafficContent = Utils.findRequiredViewAsType(source, R.id.tv_traffic_content, "field 'tvTrafficContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrafficAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTrafficTime = null;
    target.tvTrafficContent = null;
  }
}
