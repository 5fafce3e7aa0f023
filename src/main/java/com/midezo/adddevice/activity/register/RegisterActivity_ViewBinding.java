/*
 * Connects RegisterActivity's fields to views found by id under a source view, and attaches
 * debounced click listeners that call getAddressName and userBook. unbind undoes both. The
 * register button is only looked up here, because the activity attaches its own listener in
 * initFB.
 */
package com.midezo.adddevice.activity.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.adddevice.R;
import com.lk.baselibrary.customview.FilletButton;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View addressView;

  private View userBookView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The one-argument form searches the whole window's decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing or the view has another type, and the error
    // message names the field.
    target.edPhome = Utils.findRequiredViewAsType(source, R.id.ed_register_phones, "field 'edPhome'", EditText.class);
    target.edPSW = Utils.findRequiredViewAsType(source, R.id.ed_register_psw, "field 'edPSW'", EditText.class);
    target.edCFPSW = Utils.findRequiredViewAsType(source, R.id.ed_register_confirm_psw, "field 'edCFPSW'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_register_address, "field 'tvAddressName' and method 'getAddressName'");
    target.tvAddressName = Utils.castView(view, R.id.tv_register_address, "field 'tvAddressName'", TextView.class);
    // The view is kept so that unbind can remove its listener.
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAddressName();
      }
    });
    target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    target.regist = Utils.findRequiredViewAsType(source, R.id.fb_login2, "field 'regist'", FilletButton.class);
    view = Utils.findRequiredView(source, R.id.tv_user_book, "field 'tvBook' and method 'userBook'");
    target.tvBook = Utils.castView(view, R.id.tv_user_book, "field 'tvBook'", TextView.class);
    userBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userBook();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPhome = null;
    target.edPSW = null;
    target.edCFPSW = null;
    target.tvAddressName = null;
    target.tvAreaCode = null;
    target.regist = null;
    target.tvBook = null;

    // Detaching the listeners stops these views from calling back into the activity after its
    // fields are cleared.
    addressView.setOnClickListener(null);
    addressView = null;
    userBookView.setOnClickListener(null);
    userBookView = null;
  }
}
