/*
 * Binds the views of an EditRalisAddressActivity layout to the activity's fields and connects two
 * image views to its zoom-step methods. The constructor looks up each view by resource id under a
 * root view and fails if a view is missing or has the wrong type. It keeps the two clickable views
 * so that unbind can detach their listeners. unbind may run only once: it clears every bound
 * field, removes both click listeners and rejects any later call.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.dorrelix.location.R;
import com.lk.baselibrary.customview.ClearEditText;

public class EditRalisAddressActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, which marks the bindings as
   * cleared.
   */
  private EditRalisAddressActivity target;

  /**
   * Kept so that unbind can remove the listener installed on the add-zoom view; the next field
   * plays the same role for the subtract view.
   */
  private View view2131689740;

  private View view2131689741;

  @UiThread
  public EditRalisAddressActivity_ViewBinding(EditRalisAddressActivity target) {
    // Searches from the window's decor view, so any view in the activity's whole window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditRalisAddressActivity_ViewBinding(final EditRalisAddressActivity target, View source) {
    this.target = target;

    View view;
    target.llSearchBar = Utils.findRequiredViewAsType(source, R.id.search_bar_ll, "field 'llSearchBar'", LinearLayout.class);
    target.controlMapLL = Utils.findRequiredViewAsType(source, R.id.ll_controlmap, "field 'controlMapLL'", LinearLayout.class);
    target.lLRaduisSeek = Utils.findRequiredViewAsType(source, R.id.ll_radius_seek, "field 'lLRaduisSeek'", LinearLayout.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.tv_cancel_search, "field 'cancelTv'", TextView.class);
    target.clearEditText = Utils.findRequiredViewAsType(source, R.id.cet_search_address, "field 'clearEditText'", ClearEditText.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.tx_mapview, "field 'mapView'", TextureMapView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.radius_seekbar, "field 'seekBar'", SeekBar.class);
    target.tvShowRadius = Utils.findRequiredViewAsType(source, R.id.tv_show_radius, "field 'tvShowRadius'", TextView.class);
    // Uses an untyped lookup followed by a cast because the plain view is needed both for the
    // field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.iv_search_address_add, "field 'ivAddZoom' and method 'setLocationGradeAdd'");
    target.ivAddZoom = Utils.castView(view, R.id.iv_search_address_add, "field 'ivAddZoom'", ImageView.class);
    view2131689740 = view;
    // DebouncingOnClickListener ignores clicks that come in rapid succession, so a quick double
    // tap calls setLocationGradeAdd only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLocationGradeAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_address_subtract, "field 'ivSubtractZoom' and method 'setLocationGradeReduction'");
    target.ivSubtractZoom = Utils.castView(view, R.id.iv_search_address_subtract, "field 'ivSubtractZoom'", ImageView.class);
    view2131689741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLocationGradeReduction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditRalisAddressActivity target = this.target;
    // A second unbind call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearchBar = null;
    target.controlMapLL = null;
    target.lLRaduisSeek = null;
    target.cancelTv = null;
    target.clearEditText = null;
    target.mapView = null;
    target.seekBar = null;
    target.tvShowRadius = null;
    target.ivAddZoom = null;
    target.ivSubtractZoom = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, so the
    // views no longer keep it reachable.
    view2131689740.setOnClickListener(null);
    view2131689740 = null;
    view2131689741.setOnClickListener(null);
    view2131689741 = null;
  }
}
