package com.dorrelix.mine.function.changepassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.mine.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    target.password_old = Utils.findRequiredViewAsType(source, R.id.password_old, "field 'password_old'", EditText.class);
    target.password_new = Utils.findRequiredViewAsType(source, R.id.password_new, "field 'password_new'", EditText.class);
    target.password_resure = Utils.findRequiredViewAsType(source, R.id.password_resure, "field 'password_resure'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.password_old = null;
    target.password_new = null;
    target.password_resure = null;
  }
}
