/*
 * Looks up the user-data screen's views inside a given root view, assigns them to the activity's
 * fields, and attaches debounced click handlers to the header row and the change-password row.
 * Those handlers call the activity's changeHeader and changePassword. The two clickable views are
 * also kept in this object so unbind can detach their listeners. Every lookup fails through Utils
 * if the layout lacks the id or holds a different type there. unbind may run only once; a second
 * call throws.
 */
package com.midezo.deviceinfo.activity.user_data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.KeyValueView;
import com.makeramen.roundedimageview.RoundedImageView;

public class UserDataActivity_ViewBinding implements Unbinder {
  private UserDataActivity target;

  /**
   * Holds the header row so unbind can clear its click listener after the activity's fields are
   * nulled.
   */
  private View view2131755415;

  /**
   * Holds the change-password row for the same listener cleanup in unbind.
   */
  private View view2131755420;

  @UiThread
  public UserDataActivity_ViewBinding(UserDataActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDataActivity_ViewBinding(final UserDataActivity target, View source) {
    this.target = target;

    target.kvvAlterAvator = Utils.findRequiredViewAsType(source, R.id.user_data_kvv_alert_head, "field 'kvvAlterAvator'", KeyValueView.class);
    target.kvvAlterName = Utils.findRequiredViewAsType(source, R.id.user_data_kvv_alert_name, "field 'kvvAlterName'", KeyValueView.class);
    target.kvvAlterPhoneNumber = Utils.findRequiredViewAsType(source, R.id.user_data_kvv_alert_phone_number, "field 'kvvAlterPhoneNumber'", KeyValueView.class);
    target.btnQuickKick = Utils.findRequiredViewAsType(source, R.id.user_data_btn_quick_kick, "field 'btnQuickKick'", Button.class);
    target.kvBindWxNick = Utils.findRequiredViewAsType(source, R.id.user_data_kvv_bindwechat_number, "field 'kvBindWxNick'", KeyValueView.class);
    View view;
    // Fetched as a plain View first because the same instance is needed for the typed field, for
    // the stored reference and for the click listener below.
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'changeHeader'");
    target.llHead = Utils.castView(view, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    view2131755415 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap leads to a single
    // changeHeader call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeHeader();
      }
    });
    target.rivImgHeader = Utils.findRequiredViewAsType(source, R.id.riv_user_header, "field 'rivImgHeader'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_change_password, "field 'llChangePassword' and method 'changePassword'");
    target.llChangePassword = Utils.castView(view, R.id.ll_change_password, "field 'llChangePassword'", LinearLayout.class);
    view2131755420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is copied into a local before the field is cleared, so the nulling below can
    // still reach it while any repeated call sees null and throws.
    UserDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kvvAlterAvator = null;
    target.kvvAlterName = null;
    target.kvvAlterPhoneNumber = null;
    target.btnQuickKick = null;
    target.kvBindWxNick = null;
    target.llHead = null;
    target.rivImgHeader = null;
    target.llChangePassword = null;

    // Removing the listeners drops the anonymous handlers, which hold the activity, from views
    // that may still be referenced elsewhere.
    view2131755415.setOnClickListener(null);
    view2131755415 = null;
    view2131755420.setOnClickListener(null);
    view2131755420 = null;
  }
}
