/*
 * Connects LoginActivity's annotated fields and click methods to views in the layout. The
 * constructor looks up each required view by id and casts it to the field's type. It also wraps
 * five click handlers in DebouncingOnClickListener. unbind reverses this by setting the fields to
 * null and detaching those listeners. The one-argument constructor binds against the activity's
 * decor view.
 */
package com.branolin.watch.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.adddevice.R;
import com.lk.baselibrary.customview.FilletButton;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View fbLoginView;

  private View ivLoginScanView;

  private View btnQqLoginView;

  private View tvLoginForgetView;

  private View btnWechatLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // field description is used in the message.
    target.ed_imei = Utils.findRequiredViewAsType(source, R.id.ed_login_imei, "field 'ed_imei'", EditText.class);
    target.ed_password = Utils.findRequiredViewAsType(source, R.id.ed_login_password, "field 'ed_password'", EditText.class);
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.tog_login_remember, "field 'toggleButton'", ToggleButton.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'linearLayout'", LinearLayout.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    target.checkPasswordLayout = Utils.findRequiredViewAsType(source, R.id.ll_check_password, "field 'checkPasswordLayout'", LinearLayout.class);
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
    target.ivShowPsd = Utils.findRequiredViewAsType(source, R.id.iv_show_passworld, "field 'ivShowPsd'", ImageView.class);
    // The login button gets both a field and a debounced click that calls imeiLogin; initFB later
    // replaces this listener with the activity itself or with null.
    view = Utils.findRequiredView(source, R.id.fb_login, "field 'fbLogin' and method 'imeiLogin'");
    target.fbLogin = Utils.castView(view, R.id.fb_login, "field 'fbLogin'", FilletButton.class);
    fbLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imeiLogin();
      }
    });
    target.ivLeftAccount = Utils.findRequiredViewAsType(source, R.id.iv_account_left, "field 'ivLeftAccount'", ImageView.class);
    target.ivLeftPassword = Utils.findRequiredViewAsType(source, R.id.iv_password_left, "field 'ivLeftPassword'", ImageView.class);
    target.rlOtherLayout = Utils.findRequiredViewAsType(source, R.id.rl_other_layout, "field 'rlOtherLayout'", RelativeLayout.class);
    target.rightAccountImg = Utils.findRequiredViewAsType(source, R.id.iv_right_account, "field 'rightAccountImg'", ImageView.class);
    target.remeberTv = Utils.findRequiredViewAsType(source, R.id.tv_remeberpsd, "field 'remeberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_login_scan, "field 'ivLoginScan' and method 'scan'");
    target.ivLoginScan = Utils.castView(view, R.id.iv_login_scan, "field 'ivLoginScan'", ImageView.class);
    ivLoginScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
    target.linLogin = Utils.findRequiredViewAsType(source, R.id.lin_login, "field 'linLogin'", LinearLayout.class);
    // The last three ids are bound only for clicks, so their views are kept just so unbind can
    // detach the listeners.
    view = Utils.findRequiredView(source, R.id.btn_qq_login, "method 'qqLogin'");
    btnQqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qqLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_forget, "method 'forgetPassword'");
    tvLoginForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wechat_login, "method 'wechatLogin'");
    btnWechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechatLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared first, so a second call to unbind fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_imei = null;
    target.ed_password = null;
    target.toggleButton = null;
    target.linearLayout = null;
    target.tvAddressName = null;
    target.tvRegister = null;
    target.checkPasswordLayout = null;
    target.tvCountryCode = null;
    target.ivShowPsd = null;
    target.fbLogin = null;
    target.ivLeftAccount = null;
    target.ivLeftPassword = null;
    target.rlOtherLayout = null;
    target.rightAccountImg = null;
    target.remeberTv = null;
    target.ivLoginScan = null;
    target.linLogin = null;

    // Detaching the listeners stops the views from holding on to target through the handlers.
    fbLoginView.setOnClickListener(null);
    fbLoginView = null;
    ivLoginScanView.setOnClickListener(null);
    ivLoginScanView = null;
    btnQqLoginView.setOnClickListener(null);
    btnQqLoginView = null;
    tvLoginForgetView.setOnClickListener(null);
    tvLoginForgetView = null;
    btnWechatLoginView.setOnClickListener(null);
    btnWechatLoginView = null;
  }
}
