/*
 * Binds MioPacerActivity's view fields to views found by id under a source view, which defaults to
 * the window's decor view. Clicks on the previous-day, next-day, target and choose-date containers
 * are all routed to setUpTraget. Those four views are kept so unbind can detach their listeners.
 * unbind clears every bound field and the stored views, and a second call throws
 * IllegalStateException.
 */
package com.midezo.deviceinfo.activity.mio_pacer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.CircleProgreseView;

public class MioPacerActivity_ViewBinding implements Unbinder {
  private MioPacerActivity target;

  /**
   * The four click-bound views are held here so unbind can remove their listeners. The plain
   * display fields need no such reference.
   */
  private View lastDayView;

  private View nextDayView;

  private View setTragetView;

  private View chooseDateView;

  @UiThread
  public MioPacerActivity_ViewBinding(MioPacerActivity target) {
    // Looks the views up under the decor view, so the layout must already be set, as onCreate does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MioPacerActivity_ViewBinding(final MioPacerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is absent or the view has the
    // wrong type, and the quoted description names the field in the error message.
    target.clChooseDay = Utils.findRequiredViewAsType(source, R.id.cl_chooseday, "field 'clChooseDay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_lastday, "field 'llLastDay' and method 'setUpTraget'");
    target.llLastDay = Utils.castView(view, R.id.ll_lastday, "field 'llLastDay'", LinearLayout.class);
    lastDayView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so rapid taps do not step the date twice in one go.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUpTraget(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nextday, "field 'llNextDay' and method 'setUpTraget'");
    target.llNextDay = Utils.castView(view, R.id.ll_nextday, "field 'llNextDay'", LinearLayout.class);
    nextDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUpTraget(p0);
      }
    });
    target.tvMicCurrentCount = Utils.findRequiredViewAsType(source, R.id.tv_moc_current_count, "field 'tvMicCurrentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_set_traget_step, "field 'llSetTragetSetp' and method 'setUpTraget'");
    target.llSetTragetSetp = Utils.castView(view, R.id.ll_set_traget_step, "field 'llSetTragetSetp'", LinearLayout.class);
    setTragetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUpTraget(p0);
      }
    });
    target.tvCalorie = Utils.findRequiredViewAsType(source, R.id.tv_sale_kaluli, "field 'tvCalorie'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_longwalk, "field 'tvDistance'", TextView.class);
    target.tvTragetMicCount = Utils.findRequiredViewAsType(source, R.id.tv_traget_moc_count, "field 'tvTragetMicCount'", TextView.class);
    target.tvToady = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToady'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choosedate, "field 'lLChooseDate' and method 'setUpTraget'");
    target.lLChooseDate = Utils.castView(view, R.id.ll_choosedate, "field 'lLChooseDate'", LinearLayout.class);
    chooseDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUpTraget(p0);
      }
    });
    target.circleProgressView = Utils.findRequiredViewAsType(source, R.id.circle_progress_view, "field 'circleProgressView'", CircleProgreseView.class);
    target.rlMicFoot = Utils.findRequiredViewAsType(source, R.id.rl_micfoot, "field 'rlMicFoot'", RelativeLayout.class);
    target.ivEditTraget = Utils.findRequiredViewAsType(source, R.id.iv_edit_traget, "field 'ivEditTraget'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MioPacerActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast here instead of nulling fields on an
    // activity that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clChooseDay = null;
    target.llLastDay = null;
    target.llNextDay = null;
    target.tvMicCurrentCount = null;
    target.llSetTragetSetp = null;
    target.tvCalorie = null;
    target.tvDistance = null;
    target.tvTragetMicCount = null;
    target.tvToady = null;
    target.lLChooseDate = null;
    target.circleProgressView = null;
    target.rlMicFoot = null;
    target.ivEditTraget = null;

    // Removing the listeners drops their references to target, so the views no longer keep the
    // activity reachable once unbound.
    lastDayView.setOnClickListener(null);
    lastDayView = null;
    nextDayView.setOnClickListener(null);
    nextDayView = null;
    setTragetView.setOnClickListener(null);
    setTragetView = null;
    chooseDateView.setOnClickListener(null);
    chooseDateView = null;
  }
}
