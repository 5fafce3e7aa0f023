/*
 * Binds ForgetPasswordActivity's views and click handlers for ButterKnife. The constructor looks
 * up each id in the source view and fails when a required view is missing or has the wrong type.
 * It assigns each view to the matching activity field and attaches debounced listeners that call
 * address, delText and scan. The three clickable views are kept here so unbind can detach their
 * listeners, and unbind clears every field that was set and may run only once.
 */
package com.dorrelix.mine.function.fogetpassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrelix.mine.R;
import com.lk.baselibrary.customview.FilletButton;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View addressView;

  private View delView;

  private View scanView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // The one-argument form searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.llForgetImei = Utils.findRequiredViewAsType(source, R.id.ll_forget_imei, "field 'llForgetImei'", LinearLayout.class);
    target.llforget = Utils.findRequiredViewAsType(source, R.id.ll_forget, "field 'llforget'", LinearLayout.class);
    // Found once and used both as the tvAddress field and as the click target, so it is looked up
    // untyped and then cast.
    view = Utils.findRequiredView(source, R.id.tv_forget_address, "field 'tvAddress' and method 'address'");
    target.tvAddress = Utils.castView(view, R.id.tv_forget_address, "field 'tvAddress'", TextView.class);
    addressView = view;
    // Debounced, so rapid repeated taps do not each open the address picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.address();
      }
    });
    target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_forget_area_code, "field 'tvAreaCode'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.ed_forget_phones, "field 'tvPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_forget_del, "field 'tvDel' and method 'delText'");
    target.tvDel = Utils.castView(view, R.id.iv_forget_del, "field 'tvDel'", ImageView.class);
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delText();
      }
    });
    target.ed_account = Utils.findRequiredViewAsType(source, R.id.mine_forget_account, "field 'ed_account'", EditText.class);
    target.ed_register_code = Utils.findRequiredViewAsType(source, R.id.mine_forget_register_code, "field 'ed_register_code'", EditText.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.mine_forget_phone, "field 'ed_phone'", EditText.class);
    target.edNewPsd = Utils.findRequiredViewAsType(source, R.id.mine_forget_new_psd, "field 'edNewPsd'", EditText.class);
    target.edCfPsd = Utils.findRequiredViewAsType(source, R.id.mine_forget_cofirm_psd, "field 'edCfPsd'", EditText.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show_text, "field 'tvShow'", TextView.class);
    target.fbNext = Utils.findRequiredViewAsType(source, R.id.fl_forget_next, "field 'fbNext'", FilletButton.class);
    target.fbSure = Utils.findRequiredViewAsType(source, R.id.fl_forget_sure, "field 'fbSure'", FilletButton.class);
    // The scan icon has a handler but no field, so it is found without a cast.
    view = Utils.findRequiredView(source, R.id.iv_forget_scan, "method 'scan'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later call hits the check above.
    this.target = null;

    target.llForgetImei = null;
    target.llforget = null;
    target.tvAddress = null;
    target.tvAreaCode = null;
    target.tvPhone = null;
    target.tvDel = null;
    target.ed_account = null;
    target.ed_register_code = null;
    target.ed_phone = null;
    target.edNewPsd = null;
    target.edCfPsd = null;
    target.tvShow = null;
    target.fbNext = null;
    target.fbSure = null;

    // The listeners are removed so the views no longer reach back into the activity.
    addressView.setOnClickListener(null);
    addressView = null;
    delView.setOnClickListener(null);
    delView = null;
    scanView.setOnClickListener(null);
    scanView = null;
  }
}
