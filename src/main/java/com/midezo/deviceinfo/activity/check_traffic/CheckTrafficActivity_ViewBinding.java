/*
 * Binds the activity's five views by id and puts debounced click listeners on the two buttons,
 * which call queryChare and queryFlux; unbind undoes this. findRequiredViewAsType throws, naming
 * the field, when a view is missing or has another type. The one-argument constructor searches the
 * window's decor view.
 */
package com.midezo.deviceinfo.activity.check_traffic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.customview.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CheckTrafficActivity_ViewBinding implements Unbinder {
  private CheckTrafficActivity target;

  private View viewSource;

  private View viewFbFlux;

  @UiThread
  public CheckTrafficActivity_ViewBinding(CheckTrafficActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckTrafficActivity_ViewBinding(final CheckTrafficActivity target, View source) {
    this.target = target;

    View view;
    target.smflTraffic = Utils.findRequiredViewAsType(source, R.id.srfl_check_traffic, "field 'smflTraffic'", SmartRefreshLayout.class);
    target.rvCheckTraffic = Utils.findRequiredViewAsType(source, R.id.rv_check_traffic, "field 'rvCheckTraffic'", RecyclerView.class);
    target.fbChare = Utils.findRequiredViewAsType(source, R.id.fb_charge, "field 'fbChare'", FilletButton.class);
    target.fbFlux = Utils.findRequiredViewAsType(source, R.id.fb_flux, "field 'fbFlux'", FilletButton.class);
    target.svTraffic = Utils.findRequiredViewAsType(source, R.id.sv_traffic, "field 'svTraffic'", StatusView.class);
    // The button views are kept in viewSource and viewFbFlux so that unbind can still clear their
    // listeners after the activity's fields are set to null.
    view = target.fbChare;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.queryChare();
      }
    });
    view = target.fbFlux;
    viewFbFlux = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.queryFlux();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckTrafficActivity target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smflTraffic = null;
    target.rvCheckTraffic = null;
    target.fbChare = null;
    target.fbFlux = null;
    target.svTraffic = null;

    // Removing the button listeners drops their references to the activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewFbFlux.setOnClickListener(null);
    viewFbFlux = null;
  }
}
