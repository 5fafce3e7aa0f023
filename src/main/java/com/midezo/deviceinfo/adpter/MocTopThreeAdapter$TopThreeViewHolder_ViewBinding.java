/*
 * Wires the fifteen view fields of a MocTopThreeAdapter.TopThreeViewHolder to the views inside a
 * given root view, then clears them again on unbind. The constructor looks up each field's view by
 * resource ID and casts it to the field's type. Each lookup is required, so a missing view or one
 * of the wrong type throws. unbind drops the stored holder and nulls every field, and it works
 * only once per binding.
 */
package com.midezo.deviceinfo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.CircleImageView;

public class MocTopThreeAdapter$TopThreeViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private MocTopThreeAdapter.TopThreeViewHolder target;

  /**
   * Must run on the UI thread. source is the holder's item view, so all fifteen IDs must exist in
   * the layout it was inflated from. The quoted field names are used only in the error text when a
   * lookup fails.
   */
  @UiThread
  public MocTopThreeAdapter$TopThreeViewHolder_ViewBinding(MocTopThreeAdapter.TopThreeViewHolder target,
      View source) {
    this.target = target;

    target.firstCiV = Utils.findRequiredViewAsType(source, R.id.civ_moc_first_header, "field 'firstCiV'", CircleImageView.class);
    target.secondCiV = Utils.findRequiredViewAsType(source, R.id.civ_moc_second_header, "field 'secondCiV'", CircleImageView.class);
    target.thirdCiV = Utils.findRequiredViewAsType(source, R.id.civ_moc_third_header, "field 'thirdCiV'", CircleImageView.class);
    target.ivTopIcon = Utils.findRequiredViewAsType(source, R.id.iv_first_icon, "field 'ivTopIcon'", ImageView.class);
    target.ivSecondIocn = Utils.findRequiredViewAsType(source, R.id.iv_sencond_icon, "field 'ivSecondIocn'", ImageView.class);
    target.ivThirdIcon = Utils.findRequiredViewAsType(source, R.id.iv_third_icon, "field 'ivThirdIcon'", ImageView.class);
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_moc_first_name, "field 'tvFirstName'", TextView.class);
    target.tvSecondName = Utils.findRequiredViewAsType(source, R.id.tv_moc_second_name, "field 'tvSecondName'", TextView.class);
    target.tvThirdName = Utils.findRequiredViewAsType(source, R.id.tv_moc_third_name, "field 'tvThirdName'", TextView.class);
    target.tvFirstCount = Utils.findRequiredViewAsType(source, R.id.tv_moc_first_count, "field 'tvFirstCount'", TextView.class);
    target.tvSecondCount = Utils.findRequiredViewAsType(source, R.id.tv_moc_second_count, "field 'tvSecondCount'", TextView.class);
    target.tvThirdCount = Utils.findRequiredViewAsType(source, R.id.tv_moc_third_count, "field 'tvThirdCount'", TextView.class);
    // The three slot containers whose visibility the adapter switches according to how many
    // ranking entries it has.
    target.llTopOne = Utils.findRequiredViewAsType(source, R.id.ll_top_one, "field 'llTopOne'", LinearLayout.class);
    target.llTopSecond = Utils.findRequiredViewAsType(source, R.id.ll_top_second, "field 'llTopSecond'", LinearLayout.class);
    target.llTopThree = Utils.findRequiredViewAsType(source, R.id.ll_top_third, "field 'llTopThree'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this version so the fields still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    MocTopThreeAdapter.TopThreeViewHolder target = this.target;
    // Reading and clearing target before touching the fields makes a second unbind throw instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstCiV = null;
    target.secondCiV = null;
    target.thirdCiV = null;
    target.ivTopIcon = null;
    target.ivSecondIocn = null;
    target.ivThirdIcon = null;
    target.tvFirstName = null;
    target.tvSecondName = null;
    target.tvThirdName = null;
    target.tvFirstCount = null;
    target.tvSecondCount = null;
    target.tvThirdCount = null;
    target.llTopOne = null;
    target.llTopSecond = null;
    target.llTopThree = null;
  }
}
