/*
 * Binds the text label and the row container of a classification list row into a
 * QClassifyHAdapter.ViewHolder by resource id, and clears both references again on unbind.
 */
package com.dorrelix.mine.function.normal_question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.mine.R;

public class QClassifyHAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QClassifyHAdapter.ViewHolder target;

  @UiThread
  public QClassifyHAdapter$ViewHolder_ViewBinding(QClassifyHAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the row layout or
    // is not of the requested view type, so a layout mismatch shows up when the holder is created.
    target.qClassifyText = Utils.findRequiredViewAsType(source, R.id.tv_q_classify, "field 'qClassifyText'", TextView.class);
    target.llQClassiftItem = Utils.findRequiredViewAsType(source, R.id.ll_qclassify_item, "field 'llQClassiftItem'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    QClassifyHAdapter.ViewHolder target = this.target;
    // The binding can be used once: the first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.qClassifyText = null;
    target.llQClassiftItem = null;

    this.target = null;
  }
}
