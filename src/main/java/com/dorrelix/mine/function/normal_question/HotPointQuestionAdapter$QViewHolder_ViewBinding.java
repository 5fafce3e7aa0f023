/*
 * ButterKnife binding for the hot-question row holder. The constructor looks up the text view and
 * the clickable row in the item view and assigns them to the holder's fields, and unbind() clears
 * both so the holder no longer references the views.
 */
package com.dorrelix.mine.function.normal_question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.mine.R;

public class HotPointQuestionAdapter$QViewHolder_ViewBinding implements Unbinder {
  private HotPointQuestionAdapter.QViewHolder target;

  @UiThread
  public HotPointQuestionAdapter$QViewHolder_ViewBinding(HotPointQuestionAdapter.QViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has another type, and the quoted
    // field name appears in that error.
    target.tvHotquestion = Utils.findRequiredViewAsType(source, R.id.tv_hotquestion, "field 'tvHotquestion'", TextView.class);
    target.rlHotQItem = Utils.findRequiredViewAsType(source, R.id.rl_hotq_item, "field 'rlHotQItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotPointQuestionAdapter.QViewHolder target = this.target;
    // A second unbind() throws, because the target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHotquestion = null;
    target.rlHotQItem = null;
  }
}
