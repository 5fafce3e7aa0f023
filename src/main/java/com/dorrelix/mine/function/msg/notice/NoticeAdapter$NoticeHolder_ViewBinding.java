/*
 * Finds a NoticeHolder's title, time, message and dot views by id in the row view, and clears them
 * on unbind. findRequiredViewAsType throws if an id is absent or the view has another type, so the
 * layout and the holder's fields must stay in step.
 */
package com.dorrelix.mine.function.msg.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.mine.R;

public class NoticeAdapter$NoticeHolder_ViewBinding implements Unbinder {
  private NoticeAdapter.NoticeHolder target;

  @UiThread
  public NoticeAdapter$NoticeHolder_ViewBinding(NoticeAdapter.NoticeHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_nc_type_name, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_nc_time, "field 'mTvTime'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_nc_msg, "field 'mTvMsg'", TextView.class);
    target.ivSelectDot = Utils.findRequiredViewAsType(source, R.id.iv_select_dot_no, "field 'ivSelectDot'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeAdapter.NoticeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind() hits the null check above and throws
    // IllegalStateException.
    this.target = null;

    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvMsg = null;
    target.ivSelectDot = null;
  }
}
