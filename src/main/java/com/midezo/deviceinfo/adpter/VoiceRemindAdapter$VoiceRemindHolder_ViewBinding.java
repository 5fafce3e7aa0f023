/*
 * Binds the switch image, time text and repetition text of a VoiceRemindHolder by id through
 * ButterKnife, storing each on the holder; unbind nulls all three so the holder releases them.
 */
package com.midezo.deviceinfo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class VoiceRemindAdapter$VoiceRemindHolder_ViewBinding implements Unbinder {
  private VoiceRemindAdapter.VoiceRemindHolder target;

  @UiThread
  public VoiceRemindAdapter$VoiceRemindHolder_ViewBinding(VoiceRemindAdapter.VoiceRemindHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if its id is missing from the holder's layout or the view is not of the
    // requested type, so the layout must contain all three.
    target.scSwitch = Utils.findRequiredViewAsType(source, R.id.voice_remind_sc_switch, "field 'scSwitch'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.voice_remind_tv_time, "field 'tvTime'", AppCompatTextView.class);
    target.tvRepetition = Utils.findRequiredViewAsType(source, R.id.voice_remind_tv_repetition, "field 'tvRepetition'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceRemindAdapter.VoiceRemindHolder target = this.target;
    // Only the first unbind succeeds; afterwards target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scSwitch = null;
    target.tvTime = null;
    target.tvRepetition = null;
  }
}
