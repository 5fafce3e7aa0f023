/*
 * Binds the activity's annotated fields to views found by id and attaches a click listener that
 * forwards alarm time button clicks to onTimeClick. It must be built after the activity's layout
 * is set, because the required-view lookups fail when an id is not found. unbind clears every
 * bound field and the listener.
 */
package com.midezo.deviceinfo.activity.add_voice_remind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.KeyValueView;

public class AddVoiceRemindActivity_ViewBinding implements Unbinder {
  private AddVoiceRemindActivity target;

  /**
   * Kept so unbind can remove the listener from the same view.
   */
  private View view2131755755;

  @UiThread
  public AddVoiceRemindActivity_ViewBinding(AddVoiceRemindActivity target) {
    // Searches from the window's decor view, so any view in the activity window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddVoiceRemindActivity_ViewBinding(final AddVoiceRemindActivity target, View source) {
    this.target = target;

    View view;
    target.kvvFlag = Utils.findRequiredViewAsType(source, R.id.add_voice_remind_kvv_flag, "field 'kvvFlag'", KeyValueView.class);
    target.kvvTime = Utils.findRequiredViewAsType(source, R.id.add_voice_remind_kvv_time, "field 'kvvTime'", KeyValueView.class);
    target.kvvRepetition = Utils.findRequiredViewAsType(source, R.id.add_voice_remind_kvv_repetition, "field 'kvvRepetition'", KeyValueView.class);
    target.day1 = Utils.findRequiredViewAsType(source, R.id.tv_day_1, "field 'day1'", TextView.class);
    target.day2 = Utils.findRequiredViewAsType(source, R.id.tv_day_2, "field 'day2'", TextView.class);
    target.day3 = Utils.findRequiredViewAsType(source, R.id.tv_day_3, "field 'day3'", TextView.class);
    target.day4 = Utils.findRequiredViewAsType(source, R.id.tv_day_4, "field 'day4'", TextView.class);
    target.day5 = Utils.findRequiredViewAsType(source, R.id.tv_day_5, "field 'day5'", TextView.class);
    target.day6 = Utils.findRequiredViewAsType(source, R.id.tv_day_6, "field 'day6'", TextView.class);
    target.day7 = Utils.findRequiredViewAsType(source, R.id.tv_day_7, "field 'day7'", TextView.class);
    // The button is both a field and a click target, so it is found once as a View, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_alarm_time, "field 'btnAlarmTime' and method 'onTimeClick'");
    target.btnAlarmTime = Utils.castView(view, R.id.btn_alarm_time, "field 'btnAlarmTime'", TextView.class);
    view2131755755 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddVoiceRemindActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kvvFlag = null;
    target.kvvTime = null;
    target.kvvRepetition = null;
    target.day1 = null;
    target.day2 = null;
    target.day3 = null;
    target.day4 = null;
    target.day5 = null;
    target.day6 = null;
    target.day7 = null;
    target.btnAlarmTime = null;

    view2131755755.setOnClickListener(null);
    view2131755755 = null;
  }
}
