/*
 * ButterKnife binding for SplashActivity. The constructor finds seven views by id under a root
 * view and stores them in the activity's annotated fields, and unbind clears them. The
 * one-argument form uses the window's decor view as the root, so it must run after setContentView.
 */
package com.branolin.watch.activities.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branolin.watch.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing from the layout or the view has another type. The
    // quoted text names the field in that error.
    target.llYunJing = Utils.findRequiredViewAsType(source, R.id.ll_yunjing_ad, "field 'llYunJing'", LinearLayout.class);
    target.appLogoImage = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'appLogoImage'", ImageView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'rlContainer'", RelativeLayout.class);
    target.rlTencentGdt = Utils.findRequiredViewAsType(source, R.id.rl_tencent_gdt, "field 'rlTencentGdt'", RelativeLayout.class);
    target.ivAppLogo = Utils.findRequiredViewAsType(source, R.id.app_logo, "field 'ivAppLogo'", ImageView.class);
    target.flSplash = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'flSplash'", FrameLayout.class);
    target.skipButton = Utils.findRequiredViewAsType(source, R.id.skip_view, "field 'skipButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // target is cleared first, so a second unbind call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llYunJing = null;
    target.appLogoImage = null;
    target.rlContainer = null;
    target.rlTencentGdt = null;
    target.ivAppLogo = null;
    target.flSplash = null;
    target.skipButton = null;
  }
}
