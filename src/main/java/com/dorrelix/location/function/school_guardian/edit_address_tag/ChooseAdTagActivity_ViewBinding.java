/*
 * Looks up the edit box and the flow layout in the activity's view tree and assigns them to its
 * fields, then sets those fields back to null on unbind.
 */
package com.dorrelix.location.function.school_guardian.edit_address_tag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.location.R;
import com.lk.baselibrary.customview.ClearEditText;
import com.lk.baselibrary.customview.FlowLayout;

public class ChooseAdTagActivity_ViewBinding implements Unbinder {
  private ChooseAdTagActivity target;

  @UiThread
  public ChooseAdTagActivity_ViewBinding(ChooseAdTagActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAdTagActivity_ViewBinding(ChooseAdTagActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has a different type, and names
    // the field in its message.
    target.clearSetTag = Utils.findRequiredViewAsType(source, R.id.cet_set_tag, "field 'clearSetTag'", ClearEditText.class);
    target.flAddType = Utils.findRequiredViewAsType(source, R.id.fl_ad_type, "field 'flAddType'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAdTagActivity target = this.target;
    // A second unbind throws rather than passing silently, because target is cleared below on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clearSetTag = null;
    target.flAddType = null;
  }
}
