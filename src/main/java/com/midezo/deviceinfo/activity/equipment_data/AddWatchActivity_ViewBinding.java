/*
 * Connects AddWatchActivity's view fields and click handling to its layout. The constructor looks
 * up each required view by id under a root view and casts it into the matching activity field. For
 * eleven clickable views it also installs a debounced listener that forwards the clicked view to
 * target.optionClick. Those eleven views are kept in this object so unbind can detach their
 * listeners. unbind clears every bound activity field and listener, and may be called only once.
 */
package com.midezo.deviceinfo.activity.equipment_data;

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

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.customview.KeyValueView;
import com.makeramen.roundedimageview.RoundedImageView;

public class AddWatchActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private AddWatchActivity target;

  /**
   * Clickable views are kept apart from the activity fields so unbind can still reach them to
   * remove listeners after those fields are nulled.
   */
  private View ivReturnView;
  private View childHeaderView;
  private View llWatchMsgReturnView;
  private View rlWatchRelationView;
  private View fbWatchUnbindView;
  private View llFinishDataView;
  private View llAddWatchView;
  private View llSaveView;
  private View llEditView;
  private View llQrCodeView;
  private View llChildHeaderView;

  @UiThread
  public AddWatchActivity_ViewBinding(AddWatchActivity target) {
    // With no explicit root, the activity window's decor view is searched, so the layout must
    // already be set on the activity or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWatchActivity_ViewBinding(final AddWatchActivity target, View source) {
    this.target = target;

    // Display-only views are fetched and cast in one step. A missing id or a view of another type
    // makes the lookup throw, and the quoted description names the field in the error.
    target.rlToolWatch = Utils.findRequiredViewAsType(source, R.id.toolbar_watch_data, "field 'rlToolWatch'", RelativeLayout.class);
    View view;
    // Clickable views are first looked up as plain View and then cast, so the same object is both
    // stored in the field and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'optionClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    // Kept so unbind can remove this listener.
    ivReturnView = view;
    // Debounced listener: a rapid repeated click is dropped instead of calling optionClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven clickable views call the same optionClick with the clicked view, so
        // optionClick has to tell them apart by that view, for example by its id.
        target.optionClick(p0);
      }
    });
    target.watchDataTitle = Utils.findRequiredViewAsType(source, R.id.tv_watch_data_title, "field 'watchDataTitle'", TextView.class);
    target.tvRightControl = Utils.findRequiredViewAsType(source, R.id.tv_tool_control, "field 'tvRightControl'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_msg_riv_head, "field 'childHeader' and method 'optionClick'");
    target.childHeader = Utils.castView(view, R.id.mine_msg_riv_head, "field 'childHeader'", RoundedImageView.class);
    childHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionClick(p0);
      }
    });
    // The relation image and the KeyValueView rows get no listener and are not kept in this
    // object, so unbind only nulls their activity fields.
    target.rivWatchRelation = Utils.findRequiredViewAsType(source, R.id.riv_watch_relation, "field 'rivWatchRelation'", RoundedImageView.class);
    target.kvWatchName = Utils.findRequiredViewAsType(source, R.id.kv_watch_name, "field 'kvWatchName'", KeyValueView.class);
    target.kvWatchSeX = Utils.findRequiredViewAsType(source, R.id.kv_watch_sex, "field 'kvWatchSeX'", KeyValueView.class);
    target.kvWatchPhoneNumber = Utils.findRequiredViewAsType(source, R.id.kv_watch_phone_num, "field 'kvWatchPhoneNumber'", KeyValueView.class);
    target.kvWatchBirthday = Utils.findRequiredViewAsType(source, R.id.kv_watch_birthday, "field 'kvWatchBirthday'", KeyValueView.class);
    target.kvWatchHeight = Utils.findRequiredViewAsType(source, R.id.kv_watch_height, "field 'kvWatchHeight'", KeyValueView.class);
    view = Utils.findRequiredView(source, R.id.ll_watch_msg_return, "field 'llWatchMsgReturn' and method 'optionClick'");
    target.llWatchMsgReturn = Utils.castView(view, R.id.ll_watch_msg_return, "field 'llWatchMsgReturn'", LinearLayout.class);
    llWatchMsgReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionClick(p0);
      }
    });
    target.kvWatchWeight = Utils.findRequiredViewAsType(source, R.id.kv_watch_weight, "field 'kvWatchWeight'", KeyValueView.class);
    view = Utils.findRequiredView(source, R.id.rl_watch_relation, "field 'rlWatchRelation' and method 'optionClick'");
    target.rlWatchRelation = Utils.castView(view, R.id.rl_watch_relation, "field 'rlWatchRelation'", RelativeLayout.class);
    rlWatchRelationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionClick(p0);
      }
    });
    target.llBottonControl = Utils.findRequiredViewAsType(source, R.id.ll_bottom_control, "field 'llBottonControl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fb_watch_unbind, "field 'fbWatchUnbind' and method 'optionClick'");
    target.fbWatchUnbind = Utils.castView(view, R.id.fb_watch_unbind, "field 'fbWatchUnbind'", FilletButton.class);
    fbWatchUnbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionClick(p0);
      }
    });
    target.llWatchMsg = Utils.findRequiredViewAsType(source, R.id.ll_watch_msg, "field 'llWatchMsg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_finish_data, "field 'llFinishData' and method 'optionClick'");
    target.llFinishData = Utils.castView(view, R.id.ll_finish_data, "field 'llFinishData'", LinearLayout.class);
    llFinishDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionClick(p0);
      }
    });
    target.relationNickTv = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'relationNickTv'", TextView.class);
    target.llRightControl = Utils.findRequiredViewAsType(source, R.id.ll_right_control, "field 'llRightControl'", LinearLayout.class);
    // ivSave and ivEdit are bound as plain fields. Clicks are taken by their containers llSave and
    // llEdit below.
    target.ivSave = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'ivSave'", ImageView.class);
    target.llChildMsg = Utils.findRequiredViewAsType(source, R.id.ll_child_msg, "field 'llChildMsg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_watch, "field 'llAddWatch' and method 'optionClick'");
    target.llAddWatch = Utils.castView(view, R.id.ll_add_watch, "field 'llAddWatch'", LinearLayout.class);
    llAddWatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'optionClick'");
    target.llSave = Utils.castView(view, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit, "field 'llEdit' and method 'optionClick'");
    target.llEdit = Utils.castView(view, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    llEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qrcode, "field 'llQrCode' and method 'optionClick'");
    target.llQrCode = Utils.castView(view, R.id.ll_qrcode, "field 'llQrCode'", LinearLayout.class);
    llQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionClick(p0);
      }
    });
    // Both the header layout and the header image inside mine_msg_riv_head forward to optionClick,
    // so one tap on the header area may reach it with either view.
    view = Utils.findRequiredView(source, R.id.ll_child_head, "field 'llChildHeader' and method 'optionClick'");
    target.llChildHeader = Utils.castView(view, R.id.ll_child_head, "field 'llChildHeader'", LinearLayout.class);
    llChildHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionClick(p0);
      }
    });
    target.rivChildHeader = Utils.findRequiredViewAsType(source, R.id.riv_child_header, "field 'rivChildHeader'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWatchActivity target = this.target;
    // A second call throws IllegalStateException, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call is caught by the check above.
    this.target = null;

    // Nulls all thirty bound activity fields. Activity code that touches them after unbind sees
    // null.
    target.rlToolWatch = null;
    target.ivReturn = null;
    target.watchDataTitle = null;
    target.tvRightControl = null;
    target.ivEdit = null;
    target.ivQrCode = null;
    target.childHeader = null;
    target.rivWatchRelation = null;
    target.kvWatchName = null;
    target.kvWatchSeX = null;
    target.kvWatchPhoneNumber = null;
    target.kvWatchBirthday = null;
    target.kvWatchHeight = null;
    target.llWatchMsgReturn = null;
    target.kvWatchWeight = null;
    target.rlWatchRelation = null;
    target.llBottonControl = null;
    target.fbWatchUnbind = null;
    target.llWatchMsg = null;
    target.llFinishData = null;
    target.relationNickTv = null;
    target.llRightControl = null;
    target.ivSave = null;
    target.llChildMsg = null;
    target.llAddWatch = null;
    target.llSave = null;
    target.llEdit = null;
    target.llQrCode = null;
    target.llChildHeader = null;
    target.rivChildHeader = null;

    // Each listener is removed before the kept view reference is dropped, so the views no longer
    // hold a path back to the activity through target.optionClick.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    childHeaderView.setOnClickListener(null);
    childHeaderView = null;
    llWatchMsgReturnView.setOnClickListener(null);
    llWatchMsgReturnView = null;
    rlWatchRelationView.setOnClickListener(null);
    rlWatchRelationView = null;
    fbWatchUnbindView.setOnClickListener(null);
    fbWatchUnbindView = null;
    llFinishDataView.setOnClickListener(null);
    llFinishDataView = null;
    llAddWatchView.setOnClickListener(null);
    llAddWatchView = null;
    llSaveView.setOnClickListener(null);
    llSaveView = null;
    llEditView.setOnClickListener(null);
    llEditView = null;
    llQrCodeView.setOnClickListener(null);
    llQrCodeView = null;
    llChildHeaderView.setOnClickListener(null);
    llChildHeaderView = null;
  }
}
