/*
 * Looks up the four shared row views by id, stores them in a BaseViewholder's fields, and clears
 * them again on unbind. BaseSelfViewholder_ViewBinding extends this class, so an override of
 * unbind must call through to it, as CallSuper requires.
 */
package com.lk.chatlibrary.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lk.chatlibrary.R;

public class BaseViewholder_ViewBinding implements Unbinder {
  private BaseViewholder target;

  @UiThread
  public BaseViewholder_ViewBinding(BaseViewholder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, so every row
    // layout must contain all four views.
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_time = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'text_time'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.first_item_line, "field 'tvLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_avatar = null;
    target.text_name = null;
    target.text_time = null;
    target.tvLine = null;
  }
}
