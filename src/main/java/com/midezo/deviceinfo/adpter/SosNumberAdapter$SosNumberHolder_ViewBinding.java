/*
 * Binds the SosNumberHolder's one KeyValueView by id through ButterKnife and, on unbind, clears it
 * so the holder no longer holds the view.
 */
package com.midezo.deviceinfo.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.KeyValueView;

public class SosNumberAdapter$SosNumberHolder_ViewBinding implements Unbinder {
  private SosNumberAdapter.SosNumberHolder target;

  @UiThread
  public SosNumberAdapter$SosNumberHolder_ViewBinding(SosNumberAdapter.SosNumberHolder target,
      View source) {
    this.target = target;

    target.kvvItem = Utils.findRequiredViewAsType(source, R.id.sos_number_kvv, "field 'kvvItem'", KeyValueView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SosNumberAdapter.SosNumberHolder target = this.target;
    // Unbinding a second time throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kvvItem = null;
  }
}
