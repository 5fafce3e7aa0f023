/*
 * Binds ChatActivity's six view fields to views found by id, and clears them again. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches
 * the given view. findRequiredViewAsType throws if an id is missing or the view has the wrong
 * type.
 */
package com.lk.chatlibrary.activities.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lk.chatlibrary.R;
import com.lk.chatlibrary.customview.ChatBottomView;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // It searches the whole window, so the content view must already be set when this is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    target.chatBottomView = Utils.findRequiredViewAsType(source, R.id.chatBottonView, "field 'chatBottomView'", ChatBottomView.class);
    target.chat_swipe = Utils.findRequiredViewAsType(source, R.id.chat_swipe, "field 'chat_swipe'", SwipeRefreshLayout.class);
    target.chat_recy = Utils.findRequiredViewAsType(source, R.id.chat_recy, "field 'chat_recy'", RecyclerView.class);
    target.viewTalk = Utils.findRequiredViewAsType(source, R.id.view_talk, "field 'viewTalk'", LinearLayout.class);
    target.micImage = Utils.findRequiredViewAsType(source, R.id.mic_image, "field 'micImage'", ImageView.class);
    target.recordingHint = Utils.findRequiredViewAsType(source, R.id.recording_hint, "field 'recordingHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind hits the IllegalStateException check above;
    // nulling the fields stops the activity holding on to these views.
    this.target = null;

    target.chatBottomView = null;
    target.chat_swipe = null;
    target.chat_recy = null;
    target.viewTalk = null;
    target.micImage = null;
    target.recordingHint = null;
  }
}
