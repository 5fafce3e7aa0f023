/*
 * Binds FindAccountsActivity's code entry view and confirm button by id from a root view, and
 * sends confirm clicks to ensure along with the clicked view. unbind clears both fields and the
 * listener, and throws if called again.
 */
package com.midezo.adddevice.activity.find_acounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.adddevice.R;
import com.midezo.adddevice.customview.NumInputRectView;

public class FindAccountsActivity_ViewBinding implements Unbinder {
  private FindAccountsActivity target;

  private View view2131755361;

  @UiThread
  public FindAccountsActivity_ViewBinding(FindAccountsActivity target) {
    // The decor view is the root, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindAccountsActivity_ViewBinding(final FindAccountsActivity target, View source) {
    this.target = target;

    View view;
    target.piv_number_input = Utils.findRequiredViewAsType(source, R.id.find_accounts_et_password_input, "field 'piv_number_input'", NumInputRectView.class);
    // One lookup serves both the button field and its click handler. castView then checks that the
    // view is a Button.
    view = Utils.findRequiredView(source, R.id.find_accounts_btn_ensure, "field 'btn_ensure' and method 'ensure'");
    target.btn_ensure = Utils.castView(view, R.id.find_accounts_btn_ensure, "field 'btn_ensure'", Button.class);
    // Stored so unbind can detach the listener.
    view2131755361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ensure(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindAccountsActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.piv_number_input = null;
    target.btn_ensure = null;

    view2131755361.setOnClickListener(null);
    view2131755361 = null;
  }
}
