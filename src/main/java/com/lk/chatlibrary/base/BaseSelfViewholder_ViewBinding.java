/*
 * Fills and clears the two resend views of a BaseSelfViewholder, chaining to
 * BaseViewholder_ViewBinding for the shared avatar, name, time and line views.
 */
package com.lk.chatlibrary.base;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.lk.chatlibrary.R;

public class BaseSelfViewholder_ViewBinding extends BaseViewholder_ViewBinding {
  private BaseSelfViewholder target;

  @UiThread
  public BaseSelfViewholder_ViewBinding(BaseSelfViewholder target, View source) {
    // The base binding runs first, so the shared fields are filled before the resend views are.
    super(target, source);

    this.target = target;

    target.reSend = Utils.findRequiredViewAsType(source, R.id.id_sendFail, "field 'reSend'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.id_send_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BaseSelfViewholder target = this.target;
    // A second unbind throws instead of clearing twice; this class's fields are cleared before the
    // base ones.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reSend = null;
    target.progressBar = null;

    super.unbind();
  }
}
