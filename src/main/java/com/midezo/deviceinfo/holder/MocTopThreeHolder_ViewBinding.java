/*
 * Connects MocTopThreeHolder's view fields to the views inside its row and releases them later.
 * The constructor finds each of the fifteen views by id under the source view, checks it against
 * the field's declared type and assigns it. unbind sets the same fields back to null and can run
 * only once per binding.
 */
package com.midezo.deviceinfo.holder;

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

public class MocTopThreeHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private MocTopThreeHolder target;

  @UiThread
  public MocTopThreeHolder_ViewBinding(MocTopThreeHolder target, View source) {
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
    target.llTopOne = Utils.findRequiredViewAsType(source, R.id.ll_top_one, "field 'llTopOne'", LinearLayout.class);
    target.llTopSecond = Utils.findRequiredViewAsType(source, R.id.ll_top_second, "field 'llTopSecond'", LinearLayout.class);
    target.llTopThree = Utils.findRequiredViewAsType(source, R.id.ll_top_third, "field 'llTopThree'", LinearLayout.class);
  }

  /**
   * The target is read into a local and the field cleared before the views are nulled, so a second
   * call throws IllegalStateException. Subclasses that override this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    MocTopThreeHolder target = this.target;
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
