/*
 * Connects a TakePhotoActivity's view fields and click handlers to views found by id. The
 * constructor looks up the list, status view, refresh layout and both buttons, and attaches
 * listeners that call takePhoto and totalSelection. unbind reverses this by clearing the fields
 * and listeners, and it can run only once.
 */
package com.midezo.deviceinfo.activity.take_photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.customview.StatusView;

public class TakePhotoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the bindings as already released.
   */
  private TakePhotoActivity target;

  /**
   * Kept so unbind can remove the click listener from f_take_photo; the next field does the same
   * for f_take_photo2.
   */
  private View view2131755413;

  private View view2131755412;

  @UiThread
  public TakePhotoActivity_ViewBinding(TakePhotoActivity target) {
    // With no explicit source, views are looked up in the window's decor view, so setContentView
    // must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakePhotoActivity_ViewBinding(final TakePhotoActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is missing, or of another type, throws here rather than leaving the
    // field null.
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy_take_photo, "field 'recy'", RecyclerView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", StatusView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.twink_take_photo, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.f_take_photo, "field 'f_take_photo' and method 'takePhoto'");
    target.f_take_photo = Utils.castView(view, R.id.f_take_photo, "field 'f_take_photo'", FilletButton.class);
    view2131755413 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so one burst does not trigger
    // takePhoto more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.f_take_photo2, "field 'f_take_photo2' and method 'totalSelection'");
    target.f_take_photo2 = Utils.castView(view, R.id.f_take_photo2, "field 'f_take_photo2'", FilletButton.class);
    view2131755412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.totalSelection();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TakePhotoActivity target = this.target;
    // A second unbind throws, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
    target.statusView = null;
    target.refreshLayout = null;
    target.f_take_photo = null;
    target.f_take_photo2 = null;

    // The listeners are removed so the views no longer reference the activity through them.
    view2131755413.setOnClickListener(null);
    view2131755413 = null;
    view2131755412.setOnClickListener(null);
    view2131755412 = null;
  }
}
