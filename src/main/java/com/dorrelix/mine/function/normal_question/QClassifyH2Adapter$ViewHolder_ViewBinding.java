/*
 * Binds the category row's text and its RelativeLayout container to the holder's fields, throwing
 * if either view is missing or is of another type. unbind clears both fields, and a second unbind
 * throws.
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

public class QClassifyH2Adapter$ViewHolder_ViewBinding implements Unbinder {
  private QClassifyH2Adapter.ViewHolder target;

  @UiThread
  public QClassifyH2Adapter$ViewHolder_ViewBinding(QClassifyH2Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.qClassifyText = Utils.findRequiredViewAsType(source, R.id.tv_q_classify, "field 'qClassifyText'", TextView.class);
    // The container is looked up as a RelativeLayout to match the holder's field type.
    target.llQClassiftItem = Utils.findRequiredViewAsType(source, R.id.ll_qclassify_item, "field 'llQClassiftItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QClassifyH2Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qClassifyText = null;
    target.llQClassiftItem = null;
  }
}
