/*
 * Connects FollowHolder's view fields to the views of one item layout and later releases them. The
 * constructor looks up each id under source and assigns the view to the matching holder field.
 * unbind clears the same seven fields and may be called once per binding.
 */
package com.dorrelix.mine.function.msg.follow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.mine.R;

public class FollowAdapter$FollowHolder_ViewBinding implements Unbinder {
    private FollowAdapter.FollowHolder target;

    @UiThread
    public FollowAdapter$FollowHolder_ViewBinding(FollowAdapter.FollowHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted field name is used in that error message.
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_fw_time, "field 'mTvTime'", TextView.class);
        target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_fw_msg, "field 'mTvMsg'", TextView.class);
        target.ivSelectDot = Utils.findRequiredViewAsType(source, R.id.iv_fw_select_dot, "field 'ivSelectDot'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_fw_type_name, "field 'mTvTitle'", TextView.class);
        target.mTvViceMsg = Utils.findRequiredViewAsType(source, R.id.tv_fw_vice_msg, "field 'mTvViceMsg'", TextView.class);
        target.btnRefuse = Utils.findRequiredViewAsType(source, R.id.btn_fw_refuse, "field 'btnRefuse'", Button.class);
        target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_fw_agree, "field 'btnAgree'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowAdapter.FollowHolder target = this.target;
        // target doubles as the bound flag: a second unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field leaves the holder with no references to the layout's views.
        target.mTvTime = null;
        target.mTvMsg = null;
        target.ivSelectDot = null;
        target.mTvTitle = null;
        target.mTvViceMsg = null;
        target.btnRefuse = null;
        target.btnAgree = null;
    }
}
