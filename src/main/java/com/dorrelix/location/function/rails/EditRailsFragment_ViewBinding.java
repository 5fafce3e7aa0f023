/*
 * Connects the views of an EditRailsFragment layout to that fragment's fields and routes their
 * clicks to its handler methods, using ButterKnife helpers. The constructor looks each view up in
 * the source view by id, casts it to the field's type and assigns it on the target; four of them
 * also get a click listener and are remembered here. unbind reverses all of this once: it drops
 * the target, nulls every bound field, then detaches the four listeners. Both time buttons call
 * onOptionClick, so that method has to tell them apart by the view it is given.
 */
package com.dorrelix.location.function.rails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrelix.location.R;
import com.lk.baselibrary.customview.KeyValueView;

public class EditRailsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private EditRailsFragment target;

  /**
   * Kept only so unbind can remove the click listener this constructor installed on that view.
   */
  private View viewClChooseAddressTag;

  private View viewChooseAddress;

  private View viewBtnStartTime;

  private View viewBtnEndTime;

  @UiThread
  public EditRailsFragment_ViewBinding(final EditRailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when the id is absent from source; the description
    // string names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.cl_choose_addresstag, "field 'clChooseAddressTag' and method 'clickChooseTag'");
    target.clChooseAddressTag = Utils.castView(view, R.id.cl_choose_addresstag, "field 'clChooseAddressTag'", LinearLayout.class);
    viewClChooseAddressTag = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap does not run clickChooseTag twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChooseTag(p0);
      }
    });
    target.clChooseAddress = Utils.findRequiredViewAsType(source, R.id.cl_choose_address, "field 'clChooseAddress'", LinearLayout.class);
    target.chooseAdTagTv = Utils.findRequiredViewAsType(source, R.id.tv_choosead_tag, "field 'chooseAdTagTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choosed_address, "field 'chooseAddress' and method 'clickAddress'");
    target.chooseAddress = Utils.castView(view, R.id.tv_choosed_address, "field 'chooseAddress'", TextView.class);
    viewChooseAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddress(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_time, "field 'btnStartTime' and method 'onOptionClick'");
    target.btnStartTime = Utils.castView(view, R.id.btn_start_time, "field 'btnStartTime'", TextView.class);
    viewBtnStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClick(p0);
      }
    });
    // Same handler as the start time button; the passed view is the only way onOptionClick can
    // know which one was tapped.
    view = Utils.findRequiredView(source, R.id.btn_end_time, "field 'btnEndTime' and method 'onOptionClick'");
    target.btnEndTime = Utils.castView(view, R.id.btn_end_time, "field 'btnEndTime'", TextView.class);
    viewBtnEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClick(p0);
      }
    });
    target.day1 = Utils.findRequiredViewAsType(source, R.id.tv_day_1, "field 'day1'", TextView.class);
    target.day2 = Utils.findRequiredViewAsType(source, R.id.tv_day_2, "field 'day2'", TextView.class);
    target.day3 = Utils.findRequiredViewAsType(source, R.id.tv_day_3, "field 'day3'", TextView.class);
    target.day4 = Utils.findRequiredViewAsType(source, R.id.tv_day_4, "field 'day4'", TextView.class);
    target.day5 = Utils.findRequiredViewAsType(source, R.id.tv_day_5, "field 'day5'", TextView.class);
    target.day6 = Utils.findRequiredViewAsType(source, R.id.tv_day_6, "field 'day6'", TextView.class);
    target.day7 = Utils.findRequiredViewAsType(source, R.id.tv_day_7, "field 'day7'", TextView.class);
    target.kvAddressTag = Utils.findRequiredViewAsType(source, R.id.kv_address_tag, "field 'kvAddressTag'", KeyValueView.class);
    target.kvAddressDetical = Utils.findRequiredViewAsType(source, R.id.kv_address_detical, "field 'kvAddressDetical'", KeyValueView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditRailsFragment target = this.target;
    // A second call throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clChooseAddressTag = null;
    target.clChooseAddress = null;
    target.chooseAdTagTv = null;
    target.chooseAddress = null;
    target.btnStartTime = null;
    target.btnEndTime = null;
    target.day1 = null;
    target.day2 = null;
    target.day3 = null;
    target.day4 = null;
    target.day5 = null;
    target.day6 = null;
    target.day7 = null;
    target.kvAddressTag = null;
    target.kvAddressDetical = null;

    // The anonymous listeners hold the target fragment, so removing them lets the views drop that
    // reference.
    viewClChooseAddressTag.setOnClickListener(null);
    viewClChooseAddressTag = null;
    viewChooseAddress.setOnClickListener(null);
    viewChooseAddress = null;
    viewBtnStartTime.setOnClickListener(null);
    viewBtnStartTime = null;
    viewBtnEndTime.setOnClickListener(null);
    viewBtnEndTime = null;
  }
}
