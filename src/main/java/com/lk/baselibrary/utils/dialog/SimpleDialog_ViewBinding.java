/*
 * Connects the four view fields of SimpleDialog to views looked up by id. Clicks on the sure and
 * cancel views go to sureEvent and cancelEvent through debouncing listeners. Both clicked views
 * are kept in fields so that unbind can detach their listeners and release every reference, and
 * unbind may run only once.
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

public class SimpleDialog_ViewBinding implements Unbinder {
  private SimpleDialog target;

  private View view2131689906;

  private View view2131689902;

  @UiThread
  public SimpleDialog_ViewBinding(SimpleDialog target) {
    // This form searches the decor view of the dialog's window, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleDialog_ViewBinding(final SimpleDialog target, View source) {
    this.target = target;

    View view;
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_simple_dialog, "field 'tv_detail'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_simple_dialog_title, "field 'tv_title'", TextView.class);
    // The sure view is fetched once and serves both as the FilletButton field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.f_simple_dialog_sure, "field 'tv_sure' and method 'sureEvent'");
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
    SimpleDialog target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_detail = null;
    target.tv_title = null;
    target.tv_sure = null;
    target.tv_cancel = null;

    // Removing the listeners drops the references to the dialog held by the anonymous listener
    // classes.
    view2131689906.setOnClickListener(null);
    view2131689906 = null;
    view2131689902.setOnClickListener(null);
    view2131689902 = null;
  }
}
