/*
 * Connects EditSearchActivity's @BindView fields and @OnClick methods to the views of its layout.
 * The constructor looks up each id under the given root view and casts it to the field's declared
 * type. For the clear-history icon, the cancel label and the search field, it also installs a
 * click listener that forwards to clearRemark, cancelClick or cetAddressClick. Those three views
 * are kept so unbind can detach their listeners. unbind also nulls every bound field and may be
 * called only once.
 */
package com.dorrelix.location.function.school_guardian.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrelix.location.R;
import com.lk.baselibrary.customview.ClearEditText;

public class EditSearchActivity_ViewBinding implements Unbinder {
  private EditSearchActivity target;

  private View view2131689824;

  private View view2131689738;

  private View view2131689737;

  @UiThread
  public EditSearchActivity_ViewBinding(EditSearchActivity target) {
    // Binding against the window's decor view means the layout must already be set, so
    // ButterKnife.bind has to follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSearchActivity_ViewBinding(final EditSearchActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if an id is missing from the layout or the view has another
    // type. A layout change that drops one of these ids therefore fails at bind time, not on first
    // use.
    target.llSearchHeader = Utils.findRequiredViewAsType(source, R.id.rl_search_header, "field 'llSearchHeader'", LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.search_bar_ll, "field 'llSearch'", LinearLayout.class);
    target.recyHistory = Utils.findRequiredViewAsType(source, R.id.recy_history, "field 'recyHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_all_remark, "field 'clearRemark' and method 'clearRemark'");
    target.clearRemark = Utils.castView(view, R.id.iv_clear_all_remark, "field 'clearRemark'", ImageView.class);
    view2131689824 = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still being
    // handled, so a fast double tap does not run clearRemark twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearRemark(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_search, "field 'cancelTv' and method 'cancelClick'");
    target.cancelTv = Utils.castView(view, R.id.tv_cancel_search, "field 'cancelTv'", TextView.class);
    view2131689738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cet_search_address, "field 'clearEditText' and method 'cetAddressClick'");
    target.clearEditText = Utils.castView(view, R.id.cet_search_address, "field 'clearEditText'", ClearEditText.class);
    view2131689737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cetAddressClick(p0);
      }
    });
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditSearchActivity target = this.target;
    // A second unbind finds target already null and throws, which is how double unbinding is
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearchHeader = null;
    target.llSearch = null;
    target.recyHistory = null;
    target.clearRemark = null;
    target.cancelTv = null;
    target.clearEditText = null;
    target.tvEmpty = null;

    // Removing the listeners drops their references to the activity, so a view that outlives the
    // binding cannot call back into it.
    view2131689824.setOnClickListener(null);
    view2131689824 = null;
    view2131689738.setOnClickListener(null);
    view2131689738 = null;
    view2131689737.setOnClickListener(null);
    view2131689737 = null;
  }
}
