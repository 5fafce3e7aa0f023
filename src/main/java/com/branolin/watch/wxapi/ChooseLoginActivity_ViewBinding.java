/*
 * Binds ChooseLoginActivity's annotated view fields to views in its window. Clicks on the three
 * login buttons go to loginType and clicks on tv_user_book go to userBook. Views that get a
 * listener are also kept here so unbind can detach them; the logo is only bound as a field. unbind
 * may be called at most once after construction.
 */
package com.branolin.watch.wxapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.adddevice.R;

public class ChooseLoginActivity_ViewBinding implements Unbinder {
  private ChooseLoginActivity target;

  private View viewBtnLoginWeChat;

  private View viewBtnLoginPhone;

  private View viewBtnLoginImei;

  private View viewTvUserBook;

  @UiThread
  public ChooseLoginActivity_ViewBinding(ChooseLoginActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view, so
    // setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseLoginActivity_ViewBinding(final ChooseLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and castView throws when the view is not a
    // LinearLayout; the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_login_wechat, "field 'btnLoginWeChat' and method 'loginType'");
    target.btnLoginWeChat = Utils.castView(view, R.id.btn_login_wechat, "field 'btnLoginWeChat'", LinearLayout.class);
    viewBtnLoginWeChat = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the previous click has
    // been reset on the main thread, across all such listeners, so one tap cannot start two
    // logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_phone, "field 'btnLoginPhone' and method 'loginType'");
    target.btnLoginPhone = Utils.castView(view, R.id.btn_login_phone, "field 'btnLoginPhone'", LinearLayout.class);
    viewBtnLoginPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_imei, "field 'btnLoginImei' and method 'loginType'");
    target.btnLoginImei = Utils.castView(view, R.id.btn_login_imei, "field 'btnLoginImei'", LinearLayout.class);
    viewBtnLoginImei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_book, "field 'tvUserBook' and method 'userBook'");
    target.tvUserBook = Utils.castView(view, R.id.tv_user_book, "field 'tvUserBook'", TextView.class);
    viewTvUserBook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userBook();
      }
    });
    target.ivLoginLogo = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'ivLoginLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseLoginActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLoginWeChat = null;
    target.btnLoginPhone = null;
    target.btnLoginImei = null;
    target.tvUserBook = null;
    target.ivLoginLogo = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    viewBtnLoginWeChat.setOnClickListener(null);
    viewBtnLoginWeChat = null;
    viewBtnLoginPhone.setOnClickListener(null);
    viewBtnLoginPhone = null;
    viewBtnLoginImei.setOnClickListener(null);
    viewBtnLoginImei = null;
    viewTvUserBook.setOnClickListener(null);
    viewTvUserBook = null;
  }
}
