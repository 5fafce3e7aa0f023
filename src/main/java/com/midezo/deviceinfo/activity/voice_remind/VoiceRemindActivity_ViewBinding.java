/*
 * Finds the reminder list and the status view inside a given root view and assigns them to the
 * activity's fields; unbind clears both. Either lookup fails if the layout lacks the id or holds a
 * different type there. unbind may run only once; a second call throws IllegalStateException.
 */
package com.midezo.deviceinfo.activity.voice_remind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.StatusView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class VoiceRemindActivity_ViewBinding implements Unbinder {
  private VoiceRemindActivity target;

  @UiThread
  public VoiceRemindActivity_ViewBinding(VoiceRemindActivity target) {
    // Searches from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceRemindActivity_ViewBinding(VoiceRemindActivity target, View source) {
    this.target = target;

    target.mSwipeMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.voice_remind_smrv, "field 'mSwipeMenuRecyclerView'", SwipeMenuRecyclerView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", StatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields below be cleared while the instance field is already null for
    // any repeat call.
    VoiceRemindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeMenuRecyclerView = null;
    target.statusView = null;
  }
}
