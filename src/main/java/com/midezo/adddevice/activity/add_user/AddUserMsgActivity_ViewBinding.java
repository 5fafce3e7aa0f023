/*
 * Connects AddUserMsgActivity's three input fields and its finish button to views found by id
 * under a root view, and sends button clicks to complete(). unbind undoes this once; a second call
 * throws.
 */
package com.midezo.adddevice.activity.add_user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.adddevice.R;

public class AddUserMsgActivity_ViewBinding implements Unbinder {
  private AddUserMsgActivity target;

  private View view2131755278;

  @UiThread
  public AddUserMsgActivity_ViewBinding(AddUserMsgActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddUserMsgActivity_ViewBinding(final AddUserMsgActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent or the view is not an
    // EditText.
    target.etName = Utils.findRequiredViewAsType(source, R.id.add_user_msg_et_name, "field 'etName'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.add_user_msg_et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etConfirmNumber = Utils.findRequiredViewAsType(source, R.id.add_user_msg_et_confirm_phone_number, "field 'etConfirmNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_user_msg_btn_finish, "method 'complete'");
    // Kept so unbind can remove the click listener later.
    view2131755278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debouncing listener filters rapid repeat taps before calling complete().
        target.complete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddUserMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind hits the null guard above.
    this.target = null;

    target.etName = null;
    target.etPhoneNumber = null;
    target.etConfirmNumber = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131755278.setOnClickListener(null);
    view2131755278 = null;
  }
}
