/*
 * Looks up the fragment's guide image and its start view in the given root view and stores them in
 * the fragment's fields, and unbind clears them again. A binding can be cleared only once: a
 * second unbind finds the target already null and throws IllegalStateException.
 */
package com.branolin.watch.activities.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branolin.watch.R;

public class GuideFragment_ViewBinding implements Unbinder {
  private GuideFragment target;

  @UiThread
  public GuideFragment_ViewBinding(GuideFragment target, View source) {
    this.target = target;

    target.iv_guide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'iv_guide'", ImageView.class);
    target.start = Utils.findRequiredView(source, R.id.v_guide, "field 'start'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_guide = null;
    target.start = null;
  }
}
