/*
 * Binds the activity's list, progress bar, letter slider and centre letter view by id, and clears
 * them again on unbind.
 */
package com.midezo.deviceinfo.activity.import_contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class LetterSortContactActivity_ViewBinding implements Unbinder {
  private LetterSortContactActivity target;

  @UiThread
  public LetterSortContactActivity_ViewBinding(LetterSortContactActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LetterSortContactActivity_ViewBinding(LetterSortContactActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested type, and names
    // the field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_contact_list, "field 'mRecyclerView'", RecyclerView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.contact_pb, "field 'pb'", ProgressBar.class);
    target.rightLetter = Utils.findRequiredViewAsType(source, R.id.right_letter, "field 'rightLetter'", MyLetterSortView.class);
    target.tvMidLetter = Utils.findRequiredViewAsType(source, R.id.tv_mid_letter, "field 'tvMidLetter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LetterSortContactActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.pb = null;
    target.rightLetter = null;
    target.tvMidLetter = null;
  }
}
