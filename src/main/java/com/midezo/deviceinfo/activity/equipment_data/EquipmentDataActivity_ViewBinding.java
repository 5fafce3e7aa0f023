/*
 * Binds EquipmentDataActivity's view fields to views found by resource ID, and releases them again
 * in unbind(). The constructor assigns all 27 fields in one pass. unbind() drops the stored
 * activity and then nulls the same 27 fields, so the activity no longer holds references into its
 * view tree.
 */
package com.midezo.deviceinfo.activity.equipment_data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.customview.ItemValueView;
import com.lk.baselibrary.customview.FilletButton;
import com.makeramen.roundedimageview.RoundedImageView;

public class EquipmentDataActivity_ViewBinding implements Unbinder {
  private EquipmentDataActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the first required lookup fails.
   */
  @UiThread
  public EquipmentDataActivity_ViewBinding(EquipmentDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType throws IllegalStateException if the ID is not found under source
   * or the view cannot be cast to the given class. The quoted field text only goes into that
   * message. The first failure stops the constructor, so the fields after it stay unassigned.
   */
  @UiThread
  public EquipmentDataActivity_ViewBinding(EquipmentDataActivity target, View source) {
    this.target = target;

    target.nameView = Utils.findRequiredViewAsType(source, R.id.ivv_equipmet_name, "field 'nameView'", ItemValueView.class);
    target.ivBattery = Utils.findRequiredViewAsType(source, R.id.ed_battery, "field 'ivBattery'", ImageView.class);
    target.tv_battery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tv_battery'", TextView.class);
    target.edDeviceName = Utils.findRequiredViewAsType(source, R.id.ed_equipment_name, "field 'edDeviceName'", TextView.class);
    target.edDeviceSex = Utils.findRequiredViewAsType(source, R.id.ed_equipment_sex, "field 'edDeviceSex'", EditText.class);
    target.edBirthday = Utils.findRequiredViewAsType(source, R.id.ed_equipment_time, "field 'edBirthday'", EditText.class);
    target.edHeight = Utils.findRequiredViewAsType(source, R.id.ed_equipment_cm, "field 'edHeight'", EditText.class);
    target.edWeight = Utils.findRequiredViewAsType(source, R.id.ed_equipment_kg, "field 'edWeight'", EditText.class);
    target.edDeviceIMEI = Utils.findRequiredViewAsType(source, R.id.ed_equipment_imei, "field 'edDeviceIMEI'", EditText.class);
    target.edDevicePhone = Utils.findRequiredViewAsType(source, R.id.ed_equipment_phome, "field 'edDevicePhone'", TextView.class);
    target.edLocalTel = Utils.findRequiredViewAsType(source, R.id.ed_equipment_tel, "field 'edLocalTel'", TextView.class);
    target.edRelation = Utils.findRequiredViewAsType(source, R.id.ed_relationship, "field 'edRelation'", TextView.class);
    target.tvQRC = Utils.findRequiredViewAsType(source, R.id.tv_qrcode, "field 'tvQRC'", TextView.class);
    // The LinearLayout fields below are row containers, bound separately from the text and edit
    // fields they hold, presumably so whole rows can be handled as a unit.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.llDeviceName = Utils.findRequiredViewAsType(source, R.id.ll_equipment_name, "field 'llDeviceName'", LinearLayout.class);
    target.llDeviceIMEI = Utils.findRequiredViewAsType(source, R.id.ll_equipment_imei, "field 'llDeviceIMEI'", LinearLayout.class);
    target.llDevicePhone = Utils.findRequiredViewAsType(source, R.id.ll_ed_equipment_phome, "field 'llDevicePhone'", LinearLayout.class);
    target.llLocalTel = Utils.findRequiredViewAsType(source, R.id.ll_ed_equipment_tel, "field 'llLocalTel'", LinearLayout.class);
    target.llRelationship = Utils.findRequiredViewAsType(source, R.id.ll_ed_relationship, "field 'llRelationship'", LinearLayout.class);
    target.llDeviceSex = Utils.findRequiredViewAsType(source, R.id.ll_equipmet_sex, "field 'llDeviceSex'", LinearLayout.class);
    target.llBirthday = Utils.findRequiredViewAsType(source, R.id.ll_equipmet_time, "field 'llBirthday'", LinearLayout.class);
    target.llHeight = Utils.findRequiredViewAsType(source, R.id.ll_equipmet_cm, "field 'llHeight'", LinearLayout.class);
    target.llWeight = Utils.findRequiredViewAsType(source, R.id.ll_equipmet_kg, "field 'llWeight'", LinearLayout.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    // The remaining three fields bind the confirm button and two rounded images; a type mismatch
    // here also raises IllegalStateException.
    target.fb_cofirm = Utils.findRequiredViewAsType(source, R.id.fb_cofirm, "field 'fb_cofirm'", FilletButton.class);
    target.mine_head = Utils.findRequiredViewAsType(source, R.id.mine_msg_riv_head, "field 'mine_head'", RoundedImageView.class);
    target.relation_pic = Utils.findRequiredViewAsType(source, R.id.rv_relation_pic, "field 'relation_pic'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the activity first; the local copy keeps it reachable
    // while the fields below are cleared.
    this.target = null;

    // Nulls every field the constructor assigned, in the same order, so no bound view stays
    // reachable through the activity after unbinding.
    target.nameView = null;
    target.ivBattery = null;
    target.tv_battery = null;
    target.edDeviceName = null;
    target.edDeviceSex = null;
    target.edBirthday = null;
    target.edHeight = null;
    target.edWeight = null;
    target.edDeviceIMEI = null;
    target.edDevicePhone = null;
    target.edLocalTel = null;
    target.edRelation = null;
    target.tvQRC = null;
    target.llParent = null;
    target.llDeviceName = null;
    target.llDeviceIMEI = null;
    target.llDevicePhone = null;
    target.llLocalTel = null;
    target.llRelationship = null;
    target.llDeviceSex = null;
    target.llBirthday = null;
    target.llHeight = null;
    target.llWeight = null;
    target.llOther = null;
    target.fb_cofirm = null;
    target.mine_head = null;
    target.relation_pic = null;
  }
}
