/*
 * Finds photo_picker_iv in a root view, stores it in pick_img as a TouchImageView, and sends its
 * clicks to img_click. unbind undoes both steps. The binding keeps its own reference to the view,
 * so unbind can still remove the listener after the activity's field has been cleared.
 */
package com.lk.chatlibrary.activities.photopicker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lk.chatlibrary.R;

import me.iwf.photopicker.widget.TouchImageView;

public class PhotoPickerActivity_ViewBinding implements Unbinder {
  private PhotoPickerActivity target;

  private View pickImgView;

  @UiThread
  public PhotoPickerActivity_ViewBinding(PhotoPickerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoPickerActivity_ViewBinding(final PhotoPickerActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so a failure message names both.
    view = Utils.findRequiredView(source, R.id.photo_picker_iv, "field 'pick_img' and method 'img_click'");
    target.pick_img = Utils.castView(view, R.id.photo_picker_iv, "field 'pick_img'", TouchImageView.class);
    pickImgView = view;
    // The debouncing listener drops rapid repeat taps, so img_click, and with it finish, is not
    // run several times for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoPickerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pick_img = null;

    // Removing the listener stops the view from holding a reference to the activity through the
    // target.
    pickImgView.setOnClickListener(null);
    pickImgView = null;
  }
}
