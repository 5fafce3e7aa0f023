/*
 * Connects PeerTextViewholder's text_content field to the row's text_content view after the base
 * binding runs; unbind clears it before calling the base unbind and throws if called a second
 * time.
 */
package com.lk.chatlibrary.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lk.chatlibrary.R;
import com.lk.chatlibrary.base.BaseViewholder_ViewBinding;

public class PeerTextViewholder_ViewBinding extends BaseViewholder_ViewBinding {
  private PeerTextViewholder target;

  @UiThread
  public PeerTextViewholder_ViewBinding(PeerTextViewholder target, View source) {
    super(target, source);

    this.target = target;

    target.text_content = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'text_content'", TextView.class);
  }

  @Override
  public void unbind() {
    PeerTextViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_content = null;

    super.unbind();
  }
}
