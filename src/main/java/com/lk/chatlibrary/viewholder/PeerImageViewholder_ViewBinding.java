/*
 * Connects PeerImageViewholder's image_content field to the row's image_content view after the
 * base binding runs, and clears it in unbind before the base fields. A second unbind throws
 * because target was already set to null.
 */
package com.lk.chatlibrary.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.lk.chatlibrary.R;
import com.lk.chatlibrary.base.BaseViewholder_ViewBinding;

public class PeerImageViewholder_ViewBinding extends BaseViewholder_ViewBinding {
  private PeerImageViewholder target;

  @UiThread
  public PeerImageViewholder_ViewBinding(PeerImageViewholder target, View source) {
    super(target, source);

    this.target = target;

    target.image_content = Utils.findRequiredViewAsType(source, R.id.image_content, "field 'image_content'", ImageView.class);
  }

  @Override
  public void unbind() {
    PeerImageViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_content = null;

    super.unbind();
  }
}
