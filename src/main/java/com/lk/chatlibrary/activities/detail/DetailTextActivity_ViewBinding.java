/*
 * Points DetailTextActivity's detail field at the detail_tv TextView inside a root view, and
 * clears that field again on unbind.
 */
package com.lk.chatlibrary.activities.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lk.chatlibrary.R;

public class DetailTextActivity_ViewBinding implements Unbinder {
  private DetailTextActivity target;

  @UiThread
  public DetailTextActivity_ViewBinding(DetailTextActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailTextActivity_ViewBinding(DetailTextActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if detail_tv is missing or is not a TextView.
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'detail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailTextActivity target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detail = null;
  }
}
