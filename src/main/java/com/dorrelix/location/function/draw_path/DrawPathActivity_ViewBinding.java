/*
 * Binds DrawPathActivity's views: the constructor looks up four views by id, stores them in the
 * activity's fields and sends the stop card's clicks to the activity's onClick. unbind undoes all
 * of it. The target field doubles as the "still bound" flag, so unbind can succeed only once.
 */
package com.dorrelix.location.function.draw_path;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrelix.location.R;
import com.dorrelix.location.function.locus.BezierView;

public class DrawPathActivity_ViewBinding implements Unbinder {
  private DrawPathActivity target;

  /**
   * Kept apart from target.cardHistoryStop so unbind can still remove the click listener after
   * that field has been nulled.
   */
  private View viewCardHistoryStop;

  @UiThread
  public DrawPathActivity_ViewBinding(DrawPathActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawPathActivity_ViewBinding(final DrawPathActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text only names the field in that error message.
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab_, "field 'fab'", ImageView.class);
    target.mBezierView = Utils.findRequiredViewAsType(source, R.id.mBezierView, "field 'mBezierView'", BezierView.class);
    view = Utils.findRequiredView(source, R.id.card_history_stop, "field 'cardHistoryStop' and method 'onClick'");
    target.cardHistoryStop = Utils.castView(view, R.id.card_history_stop, "field 'cardHistoryStop'", CardView.class);
    viewCardHistoryStop = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivHistoryStop = Utils.findRequiredViewAsType(source, R.id.iv_history_stop, "field 'ivHistoryStop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawPathActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fab = null;
    target.mBezierView = null;
    target.cardHistoryStop = null;
    target.ivHistoryStop = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    viewCardHistoryStop.setOnClickListener(null);
    viewCardHistoryStop = null;
  }
}
