/*
 * Looks up the activity's three bound views by id, stores them in its fields, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, so it only finds
 * the views after setContentView has run.
 */
package com.midezo.deviceinfo.activity.add_contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class AddContactActivity_ViewBinding implements Unbinder {
  private AddContactActivity target;

  @UiThread
  public AddContactActivity_ViewBinding(AddContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddContactActivity_ViewBinding(AddContactActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.etName = Utils.findRequiredViewAsType(source, R.id.add_address_et_name, "field 'etName'", EditText.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.add_address_et_phone_number, "field 'etPhoneNum'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview_dc, "field 'gridView'", GridView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AddContactActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhoneNum = null;
    target.gridView = null;
  }
}
