/*
 * Binds DeviceMsgActivity's view fields to views found by id and sends clicks on the more-info row
 * and the unbind button to target.click. The constructor looks up every view at once, and Utils
 * throws if a required view is missing or has the wrong type. unbind reverses the work: it clears
 * each field and detaches both click listeners. The binding can be undone only once, because the
 * target is cleared first and a second unbind then throws.
 */
package com.midezo.deviceinfo.activity.device_msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.KeyValueView;
import com.makeramen.roundedimageview.RoundedImageView;

public class DeviceMsgActivity_ViewBinding implements Unbinder {
  private DeviceMsgActivity target;

  /**
   * These two views are kept only so unbind can remove their click listeners; the unbind button
   * has no field on the activity.
   */
  private View rlMoreMsgView;
  private View btnUnbindDeviceView;

  @UiThread
  public DeviceMsgActivity_ViewBinding(DeviceMsgActivity target) {
    // Using the window's decor view as the root lets the lookups find any view in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceMsgActivity_ViewBinding(final DeviceMsgActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the view is missing, for
    // example "field 'rlMoreMsg' and method 'click'".
    view = Utils.findRequiredView(source, R.id.device_msg_rl_more_msg, "field 'rlMoreMsg' and method 'click'");
    target.rlMoreMsg = Utils.castView(view, R.id.device_msg_rl_more_msg, "field 'rlMoreMsg'", RelativeLayout.class);
    rlMoreMsgView = view;
    // The debouncing listener ignores further clicks until it is re-enabled on the main thread, so
    // a fast double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.device_msg_riv_head, "field 'rivHead'", RoundedImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.device_msg_tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceNumber = Utils.findRequiredViewAsType(source, R.id.device_msg_tv_device_number, "field 'tvDeviceNumber'", TextView.class);
    target.kvvTakePhoto = Utils.findRequiredViewAsType(source, R.id.device_msg_take_photo, "field 'kvvTakePhoto'", KeyValueView.class);
    target.kvvMonitorEquipment = Utils.findRequiredViewAsType(source, R.id.device_msg_kvv_monitoring_equipment, "field 'kvvMonitorEquipment'", KeyValueView.class);
    target.kvvSosNumberSetting = Utils.findRequiredViewAsType(source, R.id.device_msg_kvv_sos_number_setting, "field 'kvvSosNumberSetting'", KeyValueView.class);
    target.kvvVoiceSetting = Utils.findRequiredViewAsType(source, R.id.device_msg_kvv_voice_setting, "field 'kvvVoiceSetting'", KeyValueView.class);
    target.kvvLocationMode = Utils.findRequiredViewAsType(source, R.id.device_msg_kvv_location_mode, "field 'kvvLocationMode'", KeyValueView.class);
    target.kvvRemoteShutdown = Utils.findRequiredViewAsType(source, R.id.device_msg_kvv_remote_shutdown, "field 'kvvRemoteShutdown'", KeyValueView.class);
    target.kvvCode = Utils.findRequiredViewAsType(source, R.id.device_msg_kvv_code, "field 'kvvCode'", KeyValueView.class);
    // This field is cast to ImageView rather than KeyValueView, so the view with this id must be
    // an ImageView or the cast throws.
    target.kvvRejectCall = Utils.findRequiredViewAsType(source, R.id.device_msg_kvv_reject_call, "field 'kvvRejectCall'", ImageView.class);
    target.kvvReset = Utils.findRequiredViewAsType(source, R.id.device_msg_kvv_reset, "field 'kvvReset'", KeyValueView.class);
    // pl is bound as a plain View, so any view type with this id is accepted.
    target.pl = Utils.findRequiredView(source, R.id.device_msg_pl, "field 'pl'");
    view = Utils.findRequiredView(source, R.id.device_msg_btn_unbind_device, "method 'click'");
    btnUnbindDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceMsgActivity target = this.target;
    // The target is cleared before the fields are reset, so a second call to unbind throws instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMoreMsg = null;
    target.rivHead = null;
    target.tvDeviceName = null;
    target.tvDeviceNumber = null;
    target.kvvTakePhoto = null;
    target.kvvMonitorEquipment = null;
    target.kvvSosNumberSetting = null;
    target.kvvVoiceSetting = null;
    target.kvvLocationMode = null;
    target.kvvRemoteShutdown = null;
    target.kvvCode = null;
    target.kvvRejectCall = null;
    target.kvvReset = null;
    target.pl = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // classes, so the activity can be garbage collected.
    rlMoreMsgView.setOnClickListener(null);
    rlMoreMsgView = null;
    btnUnbindDeviceView.setOnClickListener(null);
    btnUnbindDeviceView = null;
  }
}
