/*
 * Wires the title, detail, sure and cancel fields of SimpleNewDialog to views found by id in the
 * given source view. Debounced clicks on sure and cancel go to sureEvent and cancelEvent. The two
 * clicked views are stored so that unbind can remove their listeners later, and unbind clears
 * every bound field and may be called only once.
 */
package com.lk.baselibrary.utils.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lk.baselibrary.R;
import com.lk.baselibrary.customview.FilletButton;

public class SimpleNewDialog_ViewBinding implements Unbinder {
  private SimpleNewDialog target;

  private View view2131689906;

  private View view2131689902;

  @UiThread
  public SimpleNewDialog_ViewBinding(SimpleNewDialog target) {
    // The dialog's decor view is the search root, which works only after setContentView has run,
    // as it has by the time BaseDialog binds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleNewDialog_ViewBinding(final SimpleNewDialog target, View source) {
    this.target = target;

    View view;
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_simple_dialog, "field 'tv_detail'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_simple_dialog_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.f_simple_dialog_sure, "field 'tv_sure' and method 'sureEvent'");
    // One lookup serves both the typed FilletButton field and the click listener.
    target.tv_sure = Utils.castView(view, R.id.f_simple_dialog_sure, "field 'tv_sure'", FilletButton.class);
    view2131689906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sureEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.f_simple_dialog_cancel, "field 'tv_cancel' and method 'cancelEvent'");
    target.tv_cancel = view;
    view2131689902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelEvent();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleNewDialog target = this.target;
    // Calling unbind again throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_detail = null;
    target.tv_title = null;
    target.tv_sure = null;
    target.tv_cancel = null;

    view2131689906.setOnClickListener(null);
    view2131689906 = null;
    view2131689902.setOnClickListener(null);
    view2131689902 = null;
  }
}
