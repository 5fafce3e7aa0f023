/*
 * ButterKnife binding for SelfAudioViewholder. The constructor lets the base binding fill the
 * shared views, then looks up the bubble text, voice icon and clickable container by id, and fails
 * if any of them is missing or has another type.
 */
package com.lk.chatlibrary.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lk.chatlibrary.R;
import com.lk.chatlibrary.base.BaseSelfViewholder_ViewBinding;

public class SelfAudioViewholder_ViewBinding extends BaseSelfViewholder_ViewBinding {
  private SelfAudioViewholder target;

  @UiThread
  public SelfAudioViewholder_ViewBinding(SelfAudioViewholder target, View source) {
    super(target, source);

    this.target = target;

    target.text_content = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'text_content'", TextView.class);
    target.Anim_voice = Utils.findRequiredViewAsType(source, R.id.ic_voice, "field 'Anim_voice'", ImageView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.voice_lin, "field 'lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelfAudioViewholder target = this.target;
    // A second unbind is rejected rather than ignored, and the target reference is cleared before
    // the fields so the guard holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_content = null;
    target.Anim_voice = null;
    target.lin = null;

    super.unbind();
  }
}
