/*
 * Binds GuideActivity's pager and three dot TextViews by looking them up by id under a root view,
 * and later clears them again. The one-argument constructor uses the window's decor view as that
 * root. unbind may run only once, because the first call nulls target.
 */
package com.branolin.watch.activities.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branolin.watch.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the error that ButterKnife raises when source lacks
    // this id.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'vp'", ViewPager.class);
    target.tv_dot0 = Utils.findRequiredViewAsType(source, R.id.tv_guide_dot0, "field 'tv_dot0'", TextView.class);
    target.tv_dot1 = Utils.findRequiredViewAsType(source, R.id.tv_guide_dot1, "field 'tv_dot1'", TextView.class);
    target.tv_dot2 = Utils.findRequiredViewAsType(source, R.id.tv_guide_dot2, "field 'tv_dot2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind reaches this check with target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.tv_dot0 = null;
    target.tv_dot1 = null;
    target.tv_dot2 = null;
  }
}
