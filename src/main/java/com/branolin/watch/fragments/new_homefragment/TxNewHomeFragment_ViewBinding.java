/*
 * Connects a TxNewHomeFragment to the views of its layout in the Butter Knife style. The
 * constructor looks up each view in source by resource id, casts it and stores it in the
 * fragment's fields. It also wires fourteen views to send debounced clicks to the fragment's
 * single optionsClick handler. Those fourteen views are kept in this object's own fields so that
 * unbind can later remove their listeners. The constructor runs on the UI thread once the layout
 * exists, and unbind may succeed only once after it; between the two calls this object holds the
 * fragment.
 */
package com.branolin.watch.fragments.new_homefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import com.lk.baselibrary.customview.CircleImageView;
import com.lk.baselibrary.customview.FilletButton;
import com.branolin.watch.R;
import com.youth.banner.Banner;

public class TxNewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. The constructor sets it and unbind clears it, so a null here means the
   * bindings were already cleared.
   */
  private TxNewHomeFragment target;

  /**
   * Each View field here keeps one view that got a click listener, so that unbind can still reach
   * it and detach the listener.
   */
  private View lastAddressView;

  private View ivHeaderView;

  private View filletButtonView;

  private View lLLocationView;

  private View lLWeiChatView;

  private View lLCallView;

  private View lLMoreView;

  private View llWatchSettingView;

  private View llAddWatchView;

  private View ivAddOrChangeBabyView;

  private View tvOpenHomeNotificationView;

  private View tvOpenWxView;

  /**
   * This and flHomeViewView are the only references to their views: the fragment has no field for
   * either and gets only their clicks.
   */
  private View rlCloseWxNotificationView;

  private View flHomeViewView;

  @UiThread
  public TxNewHomeFragment_ViewBinding(final TxNewHomeFragment target, View source) {
    this.target = target;

    // Reused holder for each clickable view: it is found as a plain View so the listener can be
    // attached, then cast into the fragment's typed field.
    View view;
    target.tvBattery = Utils.findRequiredViewAsType(source, R.id.tv_remain_battery, "field 'tvBattery'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.last_location_time, "field 'tvLastTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.last_position_address_tv, "field 'tvLastAddress' and method 'optionsClick'");
    target.tvLastAddress = Utils.castView(view, R.id.last_position_address_tv, "field 'tvLastAddress'", TextView.class);
    lastAddressView = view;
    // Each listener captures the final target parameter, not this.target, so clicks would still
    // reach the fragment after unbind nulls the field; that is why unbind removes every listener
    // too. DebouncingOnClickListener drops a click that arrives while an earlier one is still
    // being handled, so a quick double tap calls optionsClick once. optionsClick gets the clicked
    // view (p0) and has to tell the fourteen sources apart by itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_child_header, "field 'ivHeader' and method 'optionsClick'");
    target.ivHeader = Utils.castView(view, R.id.iv_child_header, "field 'ivHeader'", CircleImageView.class);
    ivHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionsClick(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and casts in one step
    // and applies the same missing-or-wrong-type check.
    target.ivBattery = Utils.findRequiredViewAsType(source, R.id.iv_remain_battery, "field 'ivBattery'", ImageView.class);
    target.ivLocationType = Utils.findRequiredViewAsType(source, R.id.iv_location_type, "field 'ivLocationType'", ImageView.class);
    target.bgaChatLayout = Utils.findRequiredViewAsType(source, R.id.bga_weichat, "field 'bgaChatLayout'", BGABadgeLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fill_bind_btn, "field 'filletButton' and method 'optionsClick'");
    target.filletButton = Utils.castView(view, R.id.fill_bind_btn, "field 'filletButton'", FilletButton.class);
    filletButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_position, "field 'lLLocation' and method 'optionsClick'");
    target.lLLocation = Utils.castView(view, R.id.ll_item_position, "field 'lLLocation'", LinearLayout.class);
    lLLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_weichat, "field 'lLWeiChat' and method 'optionsClick'");
    target.lLWeiChat = Utils.castView(view, R.id.ll_item_weichat, "field 'lLWeiChat'", LinearLayout.class);
    lLWeiChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_callphone, "field 'lLCall' and method 'optionsClick'");
    target.lLCall = Utils.castView(view, R.id.ll_callphone, "field 'lLCall'", LinearLayout.class);
    lLCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'lLMore' and method 'optionsClick'");
    target.lLMore = Utils.castView(view, R.id.ll_more, "field 'lLMore'", LinearLayout.class);
    lLMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionsClick(p0);
      }
    });
    target.llBindView = Utils.findRequiredViewAsType(source, R.id.ll_bind_view, "field 'llBindView'", LinearLayout.class);
    target.rlUnBindView = Utils.findRequiredViewAsType(source, R.id.rl_unbind, "field 'rlUnBindView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_watch_setting, "field 'llWatchSetting' and method 'optionsClick'");
    target.llWatchSetting = Utils.castView(view, R.id.ll_watch_setting, "field 'llWatchSetting'", LinearLayout.class);
    llWatchSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionsClick(p0);
      }
    });
    target.bannerAd = Utils.findRequiredViewAsType(source, R.id.banner_ad, "field 'bannerAd'", Banner.class);
    view = Utils.findRequiredView(source, R.id.ll_add_watch, "field 'llAddWatch' and method 'optionsClick'");
    target.llAddWatch = Utils.castView(view, R.id.ll_add_watch, "field 'llAddWatch'", LinearLayout.class);
    llAddWatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_or_change, "field 'ivAddOrChangeBaby' and method 'optionsClick'");
    target.ivAddOrChangeBaby = Utils.castView(view, R.id.iv_add_or_change, "field 'ivAddOrChangeBaby'", ImageView.class);
    ivAddOrChangeBabyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionsClick(p0);
      }
    });
    target.bgaLlNotificationCenter = Utils.findRequiredViewAsType(source, R.id.bga_ll_notification_center, "field 'bgaLlNotificationCenter'", BGABadgeLinearLayout.class);
    target.ivOpenNotification = Utils.findRequiredViewAsType(source, R.id.iv_open_notification, "field 'ivOpenNotification'", ImageView.class);
    target.ivCloseHomeNotification = Utils.findRequiredViewAsType(source, R.id.iv_close_notification, "field 'ivCloseHomeNotification'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_home_open_notification, "field 'tvOpenHomeNotification' and method 'optionsClick'");
    target.tvOpenHomeNotification = Utils.castView(view, R.id.tv_home_open_notification, "field 'tvOpenHomeNotification'", TextView.class);
    tvOpenHomeNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionsClick(p0);
      }
    });
    target.rlChildNofification = Utils.findRequiredViewAsType(source, R.id.rl_child_notification, "field 'rlChildNofification'", RelativeLayout.class);
    target.rlWxNotification = Utils.findRequiredViewAsType(source, R.id.rl_wx_notification, "field 'rlWxNotification'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_open_wx_notification, "field 'tvOpenWx' and method 'optionsClick'");
    target.tvOpenWx = Utils.castView(view, R.id.tv_open_wx_notification, "field 'tvOpenWx'", TextView.class);
    tvOpenWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionsClick(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_title, "field 'rlTitle'", RelativeLayout.class);
    // Only a click is bound here, so the description names just the method and nothing is cast.
    view = Utils.findRequiredView(source, R.id.rl_close_wx_notification, "method 'optionsClick'");
    rlCloseWxNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_home_view, "method 'optionsClick'");
    flHomeViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionsClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TxNewHomeFragment target = this.target;
    // Guards against a second unbind: target is nulled on the first call, so a later call throws
    // here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 27 fields the constructor filled. A field added to the constructor needs a
    // matching line here, or the fragment keeps a stale view.
    target.tvBattery = null;
    target.tvNickName = null;
    target.tvLastTime = null;
    target.tvLastAddress = null;
    target.ivHeader = null;
    target.ivBattery = null;
    target.ivLocationType = null;
    target.bgaChatLayout = null;
    target.filletButton = null;
    target.lLLocation = null;
    target.lLWeiChat = null;
    target.lLCall = null;
    target.lLMore = null;
    target.llBindView = null;
    target.rlUnBindView = null;
    target.llWatchSetting = null;
    target.bannerAd = null;
    target.llAddWatch = null;
    target.ivAddOrChangeBaby = null;
    target.bgaLlNotificationCenter = null;
    target.ivOpenNotification = null;
    target.ivCloseHomeNotification = null;
    target.tvOpenHomeNotification = null;
    target.rlChildNofification = null;
    target.rlWxNotification = null;
    target.tvOpenWx = null;
    target.rlTitle = null;

    // Each listener is removed before its holder field is nulled, because that field is this
    // binding's only handle on the view; after the field is nulled the listener, and the fragment
    // it captured, can no longer be reached from here.
    lastAddressView.setOnClickListener(null);
    lastAddressView = null;
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;
    filletButtonView.setOnClickListener(null);
    filletButtonView = null;
    lLLocationView.setOnClickListener(null);
    lLLocationView = null;
    lLWeiChatView.setOnClickListener(null);
    lLWeiChatView = null;
    lLCallView.setOnClickListener(null);
    lLCallView = null;
    lLMoreView.setOnClickListener(null);
    lLMoreView = null;
    llWatchSettingView.setOnClickListener(null);
    llWatchSettingView = null;
    llAddWatchView.setOnClickListener(null);
    llAddWatchView = null;
    ivAddOrChangeBabyView.setOnClickListener(null);
    ivAddOrChangeBabyView = null;
    tvOpenHomeNotificationView.setOnClickListener(null);
    tvOpenHomeNotificationView = null;
    tvOpenWxView.setOnClickListener(null);
    tvOpenWxView = null;
    rlCloseWxNotificationView.setOnClickListener(null);
    rlCloseWxNotificationView = null;
    flHomeViewView.setOnClickListener(null);
    flHomeViewView = null;
  }
}
