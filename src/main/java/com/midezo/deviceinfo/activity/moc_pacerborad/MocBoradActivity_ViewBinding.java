/*
 * Connects MocBoradActivity's fields to views found under a root view, and routes clicks on three
 * views to its onViewClick. The constructor looks up each required view by id, casts it and stores
 * it on the target. For each clickable view it also keeps the view in a field, so that unbind can
 * detach the listener later. unbind may run only once: it nulls the target's view fields and
 * removes the listeners, so the views stop holding a reference back to the activity.
 */
package com.midezo.deviceinfo.activity.moc_pacerborad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MocBoradActivity_ViewBinding implements Unbinder {
  private MocBoradActivity target;

  private View view2131755373;

  private View view2131755371;

  private View view2131755372;

  @UiThread
  public MocBoradActivity_ViewBinding(MocBoradActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MocBoradActivity_ViewBinding(final MocBoradActivity target, View source) {
    this.target = target;

    View view;
    target.mocBoradRecy = Utils.findRequiredViewAsType(source, R.id.rv_moc_board, "field 'mocBoradRecy'", RecyclerView.class);
    // One lookup serves both the llMocType field and the click listener, and the description
    // string names both so that a missing view reports every binding that needed it.
    view = Utils.findRequiredView(source, R.id.ll_moctype, "field 'llMocType' and method 'onViewClick'");
    target.llMocType = Utils.castView(view, R.id.ll_moctype, "field 'llMocType'", LinearLayout.class);
    view2131755373 = view;
    // DebouncingOnClickListener forwards a click to doClick but ignores further clicks that arrive
    // before the first one is handled, so a fast double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_moctype_text, "field 'textView'", TextView.class);
    target.slRefreshMocBorad = Utils.findRequiredViewAsType(source, R.id.srfl_mocborad, "field 'slRefreshMocBorad'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_moc_return, "field 'llMocReturn' and method 'onViewClick'");
    target.llMocReturn = Utils.castView(view, R.id.ll_moc_return, "field 'llMocReturn'", LinearLayout.class);
    view2131755371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.statusView = Utils.findRequiredViewAsType(source, R.id.sv_ranking_moc_borad, "field 'statusView'", StatusView.class);
    // This view has no field on the target; it is kept only in view2131755372 so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_borad_return, "method 'onViewClick'");
    view2131755372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MocBoradActivity target = this.target;
    // this.target is cleared before the fields are nulled, so a second unbind call fails here
    // instead of working on the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mocBoradRecy = null;
    target.llMocType = null;
    target.textView = null;
    target.slRefreshMocBorad = null;
    target.llMocReturn = null;
    target.statusView = null;

    view2131755373.setOnClickListener(null);
    view2131755373 = null;
    view2131755371.setOnClickListener(null);
    view2131755371 = null;
    view2131755372.setOnClickListener(null);
    view2131755372 = null;
  }
}
