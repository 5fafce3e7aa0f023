/*
 * Fills the fragment's bound view fields from the inflated layout and makes a click on the back
 * button call the fragment's back method. unbind reverses this, nulling the fields and removing
 * the click listener.
 */
package com.branolin.watch.fragments.active_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lk.baselibrary.customview.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.branolin.watch.R;

public class ActiveFragment_ViewBinding implements Unbinder {
  private ActiveFragment target;

  private View view2131755703;

  @UiThread
  public ActiveFragment_ViewBinding(final ActiveFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the message
    // names the field.
    target.wbActive = Utils.findRequiredViewAsType(source, R.id.wv_active, "field 'wbActive'", WebView.class);
    target.smflActive = Utils.findRequiredViewAsType(source, R.id.srfl_active, "field 'smflActive'", SmartRefreshLayout.class);
    target.rlWebActive = Utils.findRequiredViewAsType(source, R.id.rl_wb_active, "field 'rlWebActive'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_web_active_back, "field 'btnCloseWeb' and method 'back'");
    target.btnCloseWeb = Utils.castView(view, R.id.btn_web_active_back, "field 'btnCloseWeb'", ImageView.class);
    view2131755703 = view;
    // The debouncing listener ignores clicks that come too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.svActive = Utils.findRequiredViewAsType(source, R.id.sv_active, "field 'svActive'", StatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveFragment target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbActive = null;
    target.smflActive = null;
    target.rlWebActive = null;
    target.btnCloseWeb = null;
    target.svActive = null;

    // Removes the listener so the button no longer holds a reference to the fragment.
    view2131755703.setOnClickListener(null);
    view2131755703 = null;
  }
}
