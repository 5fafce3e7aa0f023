/*
 * Assigns EditNoDisturbHolder's two TextViews from the row view by id and clears them again in
 * unbind. A lookup fails if tv_key or tv_value is missing or is not a TextView. unbind throws
 * IllegalStateException on a second call, because target is nulled on the first.
 */
package com.midezo.deviceinfo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class EditNoDisturbAdapter$EditNoDisturbHolder_ViewBinding implements Unbinder {
  private EditNoDisturbAdapter.EditNoDisturbHolder target;

  @UiThread
  public EditNoDisturbAdapter$EditNoDisturbHolder_ViewBinding(EditNoDisturbAdapter.EditNoDisturbHolder target, View source) {
    this.target = target;

    target.mTvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'mTvKey'", TextView.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNoDisturbAdapter.EditNoDisturbHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvKey = null;
    target.mTvValue = null;
  }
}
