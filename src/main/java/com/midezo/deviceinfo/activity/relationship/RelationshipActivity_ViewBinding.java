/*
 * Binds RelationshipActivity's five view fields to views looked up by id and clears them again on
 * unbind. Utils.findRequiredViewAsType fails when a view is missing or has the wrong type, so the
 * layout must contain all five ids. unbind works once; a second call throws because target has
 * already been cleared.
 */
package com.midezo.deviceinfo.activity.relationship;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class RelationshipActivity_ViewBinding implements Unbinder {
  private RelationshipActivity target;

  @UiThread
  public RelationshipActivity_ViewBinding(RelationshipActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelationshipActivity_ViewBinding(RelationshipActivity target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_equipment_name, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_equipment_sex, "field 'edPhone'", EditText.class);
    target.childEquipmentLayout = Utils.findRequiredViewAsType(source, R.id.ll_equipment_childname, "field 'childEquipmentLayout'", LinearLayout.class);
    target.phoneEquipmentLayout = Utils.findRequiredViewAsType(source, R.id.ll_equi_phone, "field 'phoneEquipmentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationshipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind hits the check above.
    this.target = null;

    target.gridView = null;
    target.edName = null;
    target.edPhone = null;
    target.childEquipmentLayout = null;
    target.phoneEquipmentLayout = null;
  }
}
