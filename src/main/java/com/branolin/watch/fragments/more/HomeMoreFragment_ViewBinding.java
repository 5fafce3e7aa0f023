/*
 * Finds the more screen's views under source, keeps five in HomeMoreFragment fields, and gives
 * nineteen a debouncing click listener that forwards the clicked view to the fragment's click
 * method. titlebarView is the only stored view without a listener; the other four stored views are
 * also click targets. All lookups happen in the constructor, in source order. The first missing or
 * mistyped view throws and leaves the views after it unbound. The nineteen listener views are kept
 * here for unbind(), which may run at most once.
 */
package com.branolin.watch.fragments.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lk.baselibrary.customview.TitlebarView;
import com.branolin.watch.R;
import com.branolin.watch.customview.HomeItemView;

/**
 * Binds the fragment_home_more views to HomeMoreFragment's fields and routes every clickable one to
 * target.click. One view is named by its number, as the fragment's @OnClick gives it. unbind()
 * reverses both steps.
 */
public class HomeMoreFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null marks the binding as released.
   */
  private HomeMoreFragment target;
  /**
   * There is one field for every view that has a listener, whether or not the fragment stores it,
   * because unbind() needs each one to remove its listener.
   */
  private View callClickView;
  private View addressBookClickView;
  private View refusedClickView;
  private View chatClickView;
  private View pedometerClickView;
  private View addressLocationClickView;
  private View historicalPositionClickView;
  private View schoolGuardianClickView;
  private View sosNumberClickView;
  private View offClickView;
  private View unbundlingClickView;
  private View monitorClickView;
  private View photoGraphyClickView;
  private View noIsturbClickView;
  private View audioRemindClickView;
  private View volumeClickView;
  private View locationModeClickView;
  private View factoryDataResetClickView;
  /**
   * Named after the literal id used in its lookup rather than a resource name; otherwise it is
   * handled exactly like the other listener fields.
   */
  private View view2131755727;

  /**
   * Must run on the main thread with source already inflated, since every id below is searched for
   * under source.
   */
  @UiThread
  public HomeMoreFragment_ViewBinding(final HomeMoreFragment target, View source) {
    this.target = target;

    View view;
    // The title bar is bound as a field only and gets no click listener from this class.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titlebarView'", TitlebarView.class);
    // Views bound only for clicks get no fragment field. The string names the method in the
    // exception raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.hv_fragment_home_more_call, "method 'click'");
    callClickView = view;
    // The debouncing listener drops taps on debounced views until its re-enable task posted to the
    // main thread runs, so a double tap calls click once. It also captures target, which unbind()
    // has to release.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nineteen listeners call the same method, so click must tell them apart by the view
        // it is given.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hv_fragment_home_more_address_book, "method 'click'");
    addressBookClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This view is both a field and a click target: it is found once, cast to HomeItemView for the
    // field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.hv_fragment_home_more_refused, "field 'refused' and method 'click'");
    target.refused = Utils.castView(view, R.id.hv_fragment_home_more_refused, "field 'refused'", HomeItemView.class);
    refusedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hv_fragment_home_more_chat, "field 'chatView' and method 'click'");
    target.chatView = Utils.castView(view, R.id.hv_fragment_home_more_chat, "field 'chatView'", HomeItemView.class);
    chatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This id has no more part in its name. Because the lookup is limited to source, only the view
    // with that id in this layout is bound.
    view = Utils.findRequiredView(source, R.id.hv_fragment_home_pedometer, "method 'click'");
    pedometerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hv_fragment_home_more_address_location, "method 'click'");
    addressLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hv_fragment_home_more_historical_position, "method 'click'");
    historicalPositionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hv_fragment_home_more_school_guardian, "method 'click'");
    schoolGuardianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hv_fragment_home_more_sos_number, "method 'click'");
    sosNumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hv_fragment_home_more_off, "method 'click'");
    offClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hv_fragment_home_more_unbundling, "method 'click'");
    unbundlingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hv_fragment_home_more_monitor, "method 'click'");
    monitorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hv_fragment_home_more_photo_graphy, "method 'click'");
    photoGraphyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hv_fragment_home_more_no_isturb, "method 'click'");
    noIsturbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hv_fragment_home_more_audio_remind, "method 'click'");
    audioRemindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // volumeView, and locationModeView below, follow the same pattern as refused: one lookup
    // serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.hv_fragment_home_more_volume, "field 'volumeView' and method 'click'");
    target.volumeView = Utils.castView(view, R.id.hv_fragment_home_more_volume, "field 'volumeView'", HomeItemView.class);
    volumeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hv_fragment_home_more_location_mode, "field 'locationModeView' and method 'click'");
    target.locationModeView = Utils.castView(view, R.id.hv_fragment_home_more_location_mode, "field 'locationModeView'", HomeItemView.class);
    locationModeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hv_fragment_home_more_factory_data_reset, "method 'click'");
    factoryDataResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Looked up by a raw integer instead of an R.id constant; the lookup and listener otherwise
    // match the rest.
    view = Utils.findRequiredView(source, 2131755727, "method 'click'");
    view2131755727 = view;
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
    // The target is read into a local and checked before the field is cleared, so a second
    // unbind() throws instead of repeating the cleanup.
    HomeMoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the five fields assigned by the constructor are nulled; the rest of the fragment's
    // state is left as it is.
    target.titlebarView = null;
    target.chatView = null;
    target.volumeView = null;
    target.locationModeView = null;
    target.refused = null;

    // Each listener holds target, so setting it to null stops views that outlive the fragment from
    // keeping it reachable. The field is nulled afterwards so this binding drops the view as well.
    callClickView.setOnClickListener(null);
    callClickView = null;
    addressBookClickView.setOnClickListener(null);
    addressBookClickView = null;
    refusedClickView.setOnClickListener(null);
    refusedClickView = null;
    chatClickView.setOnClickListener(null);
    chatClickView = null;
    pedometerClickView.setOnClickListener(null);
    pedometerClickView = null;
    addressLocationClickView.setOnClickListener(null);
    addressLocationClickView = null;
    historicalPositionClickView.setOnClickListener(null);
    historicalPositionClickView = null;
    schoolGuardianClickView.setOnClickListener(null);
    schoolGuardianClickView = null;
    sosNumberClickView.setOnClickListener(null);
    sosNumberClickView = null;
    offClickView.setOnClickListener(null);
    offClickView = null;
    unbundlingClickView.setOnClickListener(null);
    unbundlingClickView = null;
    monitorClickView.setOnClickListener(null);
    monitorClickView = null;
    photoGraphyClickView.setOnClickListener(null);
    photoGraphyClickView = null;
    noIsturbClickView.setOnClickListener(null);
    noIsturbClickView = null;
    audioRemindClickView.setOnClickListener(null);
    audioRemindClickView = null;
    volumeClickView.setOnClickListener(null);
    volumeClickView = null;
    locationModeClickView.setOnClickListener(null);
    locationModeClickView = null;
    factoryDataResetClickView.setOnClickListener(null);
    factoryDataResetClickView = null;
    // The literal-id view is released last, in the same way as the others.
    view2131755727.setOnClickListener(null);
    view2131755727 = null;
  }
}
