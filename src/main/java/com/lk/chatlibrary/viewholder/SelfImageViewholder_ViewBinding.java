/*
 * ButterKnife binding for SelfImageViewholder. After the base binding, it looks up the picture
 * view by id and clears it again on unbind.
 */
package com.lk.chatlibrary.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.lk.chatlibrary.R;
import com.lk.chatlibrary.base.BaseSelfViewholder_ViewBinding;

public class SelfImageViewholder_ViewBinding extends BaseSelfViewholder_ViewBinding {
  private SelfImageViewholder target;

  @UiThread
  public SelfImageViewholder_ViewBinding(SelfImageViewholder target, View source) {
    super(target, source);

    this.target = target;

    target.image_content = Utils.findRequiredViewAsType(source, R.id.image_content, "field 'image_content'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelfImageViewholder target = this.target;
    // Unbinding twice throws, and the target is nulled first so the check catches a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_content = null;

    super.unbind();
  }
}
