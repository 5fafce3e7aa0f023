/*
 * Binds the toggle image and the time and weekday labels of a NoDisturbAdapter.NoDisturbHolder to
 * views in its item view, and nulls them on unbind. The toggle is looked up as an ImageView, so
 * switch_no_disturb must be an ImageView or a subclass. A second unbind throws, because target is
 * already cleared.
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

public class NoDisturbAdapter$NoDisturbHolder_ViewBinding implements Unbinder {
  private NoDisturbAdapter.NoDisturbHolder target;

  @UiThread
  public NoDisturbAdapter$NoDisturbHolder_ViewBinding(NoDisturbAdapter.NoDisturbHolder target,
      View source) {
    this.target = target;

    target.mSwitchCompat = Utils.findRequiredViewAsType(source, R.id.switch_no_disturb, "field 'mSwitchCompat'", ImageView.class);
    target.mTvNoDisturbTime = Utils.findRequiredViewAsType(source, R.id.tv_no_disturb_time, "field 'mTvNoDisturbTime'", TextView.class);
    target.mTvNoDisturbWeek = Utils.findRequiredViewAsType(source, R.id.tv_no_disturb_week, "field 'mTvNoDisturbWeek'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoDisturbAdapter.NoDisturbHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchCompat = null;
    target.mTvNoDisturbTime = null;
    target.mTvNoDisturbWeek = null;
  }
}
