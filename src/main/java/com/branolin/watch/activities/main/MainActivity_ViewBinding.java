/*
 * Looks up MainActivity's pager, its tab RadioGroup and four tab RadioButtons under a root view,
 * and stores them in the activity's fields. unbind nulls the same six fields. The one-argument
 * constructor uses the window decor view as root, so the content view must already be set when it
 * runs.
 */
package com.branolin.watch.activities.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branolin.watch.R;
import com.branolin.watch.customview.MyViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The view with this id must be a MyViewPager or a subclass of it, or the typed lookup fails.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'viewPager'", MyViewPager.class);
    target.rd_group = Utils.findRequiredViewAsType(source, R.id.main_rd_group, "field 'rd_group'", RadioGroup.class);
    target.rdHome = Utils.findRequiredViewAsType(source, R.id.rd_menu_home, "field 'rdHome'", RadioButton.class);
    target.rdLesson = Utils.findRequiredViewAsType(source, R.id.rd_menu_lession, "field 'rdLesson'", RadioButton.class);
    target.rdActive = Utils.findRequiredViewAsType(source, R.id.rd_menu_active, "field 'rdActive'", RadioButton.class);
    target.rdMine = Utils.findRequiredViewAsType(source, R.id.rd_menu_mine, "field 'rdMine'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind fails the null check above.
    this.target = null;

    target.viewPager = null;
    target.rd_group = null;
    target.rdHome = null;
    target.rdLesson = null;
    target.rdActive = null;
    target.rdMine = null;
  }
}
