/*
 * Binds ShowCodeActivity's five view fields to views found by id and clears them on unbind. The
 * one-argument constructor searches the window's decor view, so it only finds the views once the
 * layout has been set. unbind may be called only once per binding.
 */
package com.midezo.deviceinfo.activity.show_code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.CircleImageView;

public class ShowCodeActivity_ViewBinding implements Unbinder {
  private ShowCodeActivity target;

  @UiThread
  public ShowCodeActivity_ViewBinding(ShowCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowCodeActivity_ViewBinding(ShowCodeActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the view is absent or is not of the
    // requested class, so a layout change surfaces at bind time.
    target.tvImei = Utils.findRequiredViewAsType(source, R.id.show_code_tv_imei, "field 'tvImei'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.show_code_iv_code, "field 'ivCode'", ImageView.class);
    target.tvInvitedCode = Utils.findRequiredViewAsType(source, R.id.show_code_tv_invited_code, "field 'tvInvitedCode'", TextView.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.civ_code_head, "field 'circleImageView'", CircleImageView.class);
    target.tvCodeImei = Utils.findRequiredViewAsType(source, R.id.tv_code_imei, "field 'tvCodeImei'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowCodeActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once the binding is
    // released.
    target.tvImei = null;
    target.ivCode = null;
    target.tvInvitedCode = null;
    target.circleImageView = null;
    target.tvCodeImei = null;
  }
}
