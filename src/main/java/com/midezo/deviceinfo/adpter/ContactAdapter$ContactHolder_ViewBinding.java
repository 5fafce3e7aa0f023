/*
 * Connects ContactHolder's view fields to the row layout and releases them again. The constructor
 * looks up each id inside source and assigns it to the matching field of target. unbind drops
 * target and nulls every field, so the holder no longer keeps the views.
 */
package com.midezo.deviceinfo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.CircleImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public class ContactAdapter$ContactHolder_ViewBinding implements Unbinder {
  private ContactAdapter.ContactHolder target;

  @UiThread
  public ContactAdapter$ContactHolder_ViewBinding(ContactAdapter.ContactHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is not found under source or the view is not of the
    // given class, and its error names the quoted field.
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.address_book_riv_head, "field 'rivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.address_book_tv_name, "field 'tvName'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.address_book_tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.rlHolderContact = Utils.findRequiredViewAsType(source, R.id.rl_holder_contact, "field 'rlHolderContact'", RelativeLayout.class);
    target.ivSelectDot = Utils.findRequiredViewAsType(source, R.id.iv_isselect_delete, "field 'ivSelectDot'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.address_book_tv_number, "field 'tvNumber'", TextView.class);
    // civType is typed as CircleImageView, so the view at address_book_iv_right must be one.
    target.civType = Utils.findRequiredViewAsType(source, R.id.address_book_iv_right, "field 'civType'", CircleImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactAdapter.ContactHolder target = this.target;
    // target is cleared on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivHead = null;
    target.tvName = null;
    target.tvPhoneNumber = null;
    target.rlHolderContact = null;
    target.ivSelectDot = null;
    target.tvNumber = null;
    target.civType = null;
    target.ivRight = null;
  }
}
