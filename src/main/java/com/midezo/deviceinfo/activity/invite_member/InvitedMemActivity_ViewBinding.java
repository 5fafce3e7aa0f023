/*
 * Binds InvitedMemActivity's number field and ensure button from its view tree and routes button
 * clicks to ensure; unbind reverses this exactly once.
 */
package com.midezo.deviceinfo.activity.invite_member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class InvitedMemActivity_ViewBinding implements Unbinder {
  private InvitedMemActivity target;

  private View btnEnsureView;

  @UiThread
  public InvitedMemActivity_ViewBinding(InvitedMemActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitedMemActivity_ViewBinding(final InvitedMemActivity target, View source) {
    this.target = target;

    View view;
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.invited_mem_et_number, "field 'etNumber'", EditText.class);
    // The view is kept in btnEnsureView so that unbind can still detach the listener after the
    // target's field is cleared.
    view = Utils.findRequiredView(source, R.id.invited_mem_btn_ensure, "field 'btnEnsure' and method 'ensure'");
    target.btnEnsure = Utils.castView(view, R.id.invited_mem_btn_ensure, "field 'btnEnsure'", Button.class);
    btnEnsureView = view;
    // The debouncing listener drops a click that arrives while the previous one is still being
    // dispatched, which limits double taps from sending duplicate requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ensure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitedMemActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNumber = null;
    target.btnEnsure = null;

    btnEnsureView.setOnClickListener(null);
    btnEnsureView = null;
  }
}
