/*
 * Binds LoveRewardActivity's count label and its three clickable controls, and routes clicks on
 * add, subtract and send to addReward, subtractReward and sendReward. Each clicked view is kept in
 * its own field so that unbind can detach the listener as well as clear the activity's fields.
 */
package com.midezo.deviceinfo.activity.love_reward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.FilletButton;

public class LoveRewardActivity_ViewBinding implements Unbinder {
  private LoveRewardActivity target;

  /**
   * Held only so unbind can remove the click listener; the activity's own field is nulled
   * separately.
   */
  private View view2131755355;

  private View view2131755354;

  private View view2131755356;

  @UiThread
  public LoveRewardActivity_ViewBinding(LoveRewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoveRewardActivity_ViewBinding(final LoveRewardActivity target, View source) {
    this.target = target;

    // One local is reused for each view so it can be both cast into the activity's field and given
    // a listener. findRequiredView throws if the id is missing from the layout.
    View view;
    target.tvRewardCount = Utils.findRequiredViewAsType(source, R.id.tv_reward_count, "field 'tvRewardCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_reward, "field 'ivAddReward' and method 'addReward'");
    target.ivAddReward = Utils.castView(view, R.id.iv_add_reward, "field 'ivAddReward'", ImageView.class);
    view2131755355 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been posted
    // through, so a quick double tap on add raises the count only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addReward();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_subtract_reward, "field 'ivSubTractReward' and method 'subtractReward'");
    target.ivSubTractReward = Utils.castView(view, R.id.iv_subtract_reward, "field 'ivSubTractReward'", ImageView.class);
    view2131755354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subtractReward();
      }
    });
    view = Utils.findRequiredView(source, R.id.fb_send_reward, "field 'fbSendReward' and method 'sendReward'");
    target.fbSendReward = Utils.castView(view, R.id.fb_send_reward, "field 'fbSendReward'", FilletButton.class);
    view2131755356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendReward();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveRewardActivity target = this.target;
    // Past this check a second unbind throws, so listeners and fields are cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRewardCount = null;
    target.ivAddReward = null;
    target.ivSubTractReward = null;
    target.fbSendReward = null;

    // Removing the listeners drops the views' references to the anonymous classes, which hold the
    // activity.
    view2131755355.setOnClickListener(null);
    view2131755355 = null;
    view2131755354.setOnClickListener(null);
    view2131755354 = null;
    view2131755356.setOnClickListener(null);
    view2131755356 = null;
  }
}
