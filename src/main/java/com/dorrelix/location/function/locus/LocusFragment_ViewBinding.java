/*
 * Wires a LocusFragment to its inflated layout. The constructor looks up each required view under
 * source and stores it in the fragment's fields. It attaches debounced click listeners that
 * forward to the fragment's handlers and loads one string resource. The four clickable views are
 * also kept here so that unbind can detach their listeners. unbind may run only once per binding,
 * and it clears both the fragment's view fields and this object's references.
 */
package com.dorrelix.location.function.locus;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrelix.location.R;

public class LocusFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value means the bindings were already
   * released.
   */
  private LocusFragment target;

  /**
   * This field and the three below hold the clickable views only so that unbind can remove their
   * listeners later.
   */
  private View view2131689930;

  private View view2131689928;

  private View view2131689931;

  private View view2131689932;

  @UiThread
  public LocusFragment_ViewBinding(final LocusFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: if the id is missing under source, the library throws, and the
    // quoted field description appears in its message.
    target.tvPointLocalMsg = Utils.findRequiredViewAsType(source, R.id.tv_point_loca_msg, "field 'tvPointLocalMsg'", TextView.class);
    target.ivPointLocalType = Utils.findRequiredViewAsType(source, R.id.iv_point_local_type, "field 'ivPointLocalType'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play_icon, "field 'ivPlay'", ImageView.class);
    target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play_text, "field 'tvPlay'", TextView.class);
    // The view is fetched once and then cast, because the same view serves both as a fragment
    // field and as a click target.
    view = Utils.findRequiredView(source, R.id.rl_play_path, "field 'rlPlayPath' and method 'onClick'");
    target.rlPlayPath = Utils.castView(view, R.id.rl_play_path, "field 'rlPlayPath'", RelativeLayout.class);
    view2131689930 = view;
    // A DebouncingOnClickListener drops clicks that arrive too soon after one it already handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_play_history, "field 'cardPlayHistory' and method 'onPlayClick'");
    target.cardPlayHistory = Utils.castView(view, R.id.card_play_history, "field 'cardPlayHistory'", CardView.class);
    view2131689928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayClick(p0);
      }
    });
    target.ivHistoryPlay = Utils.findRequiredViewAsType(source, R.id.iv_history_play, "field 'ivHistoryPlay'", ImageView.class);
    target.tvLocus = Utils.findRequiredViewAsType(source, R.id.tv_locus_type, "field 'tvLocus'", TextView.class);
    // The grade buttons have no field on the fragment, so the view is kept only here, for unbind.
    view = Utils.findRequiredView(source, R.id.iv_locus_grade_add, "method 'setLocationGradeAdd'");
    view2131689931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLocationGradeAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_locus_grade_subtract, "method 'setLocationGradeReduction'");
    view2131689932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLocationGradeReduction();
      }
    });
    // Resolved through the source view's context, so the string follows that context's resources
    // and locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mStrLoadingLocation = res.getString(R.string.module_location_loading);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocusFragment target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPointLocalMsg = null;
    target.ivPointLocalType = null;
    target.ivPlay = null;
    target.tvPlay = null;
    target.rlPlayPath = null;
    target.cardPlayHistory = null;
    target.ivHistoryPlay = null;
    target.tvLocus = null;

    // Removing the listeners drops the views' references to the fragment held by the anonymous
    // listeners.
    view2131689930.setOnClickListener(null);
    view2131689930 = null;
    view2131689928.setOnClickListener(null);
    view2131689928 = null;
    view2131689931.setOnClickListener(null);
    view2131689931 = null;
    view2131689932.setOnClickListener(null);
    view2131689932 = null;
  }
}
