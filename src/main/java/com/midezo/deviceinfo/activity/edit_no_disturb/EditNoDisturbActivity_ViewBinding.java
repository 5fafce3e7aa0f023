/*
 * Binds EditNoDisturbActivity's annotated fields to views in its window and sends clicks on the
 * start and end time buttons to onBtnClick; unbind reverses this. Each lookup throws, naming the
 * field, when the layout lacks the view or it has the wrong type, so the layout must contain every
 * id used here.
 */
package com.midezo.deviceinfo.activity.edit_no_disturb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class EditNoDisturbActivity_ViewBinding implements Unbinder {
  private EditNoDisturbActivity target;

  private View startTimeView;
  private View endTimeView;

  @UiThread
  public EditNoDisturbActivity_ViewBinding(EditNoDisturbActivity target) {
    // The window's decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNoDisturbActivity_ViewBinding(final EditNoDisturbActivity target, View source) {
    this.target = target;

    View view;
    target.mRvAddNoDisturb = Utils.findRequiredViewAsType(source, R.id.add_no_disturb_rv_list, "field 'mRvAddNoDisturb'", RecyclerView.class);
    target.day1 = Utils.findRequiredViewAsType(source, R.id.tv_day_1, "field 'day1'", TextView.class);
    target.day2 = Utils.findRequiredViewAsType(source, R.id.tv_day_2, "field 'day2'", TextView.class);
    target.day3 = Utils.findRequiredViewAsType(source, R.id.tv_day_3, "field 'day3'", TextView.class);
    target.day4 = Utils.findRequiredViewAsType(source, R.id.tv_day_4, "field 'day4'", TextView.class);
    target.day5 = Utils.findRequiredViewAsType(source, R.id.tv_day_5, "field 'day5'", TextView.class);
    target.day6 = Utils.findRequiredViewAsType(source, R.id.tv_day_6, "field 'day6'", TextView.class);
    target.day7 = Utils.findRequiredViewAsType(source, R.id.tv_day_7, "field 'day7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_start_time, "field 'btnStart' and method 'onBtnClick'");
    target.btnStart = Utils.castView(view, R.id.btn_start_time, "field 'btnStart'", TextView.class);
    // The two button views are kept only so unbind can remove their click listeners.
    startTimeView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so one burst of taps
    // does not open several pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_end_time, "field 'btnEnd' and method 'onBtnClick'");
    target.btnEnd = Utils.castView(view, R.id.btn_end_time, "field 'btnEnd'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNoDisturbActivity target = this.target;
    // A second unbind throws because target is cleared on the first call. The fields are then
    // nulled so the activity no longer holds its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvAddNoDisturb = null;
    target.day1 = null;
    target.day2 = null;
    target.day3 = null;
    target.day4 = null;
    target.day5 = null;
    target.day6 = null;
    target.day7 = null;
    target.btnStart = null;
    target.btnEnd = null;

    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
  }
}
