/*
 * Looks up views in the inflated home layout, stores eight of them in HomeFragment fields, and
 * gives thirteen a debouncing click listener that forwards the clicked view to the fragment's
 * clickEvent. The constructor does every lookup right away, in source order. The first missing or
 * mistyped view throws there, so the views after it are left unbound. The thirteen listener views
 * are also kept here, even those the fragment never stores, because unbind() needs them to detach
 * the listeners. unbind() may run once, and a second call throws.
 */
package com.branolin.watch.fragments.homefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lk.baselibrary.customview.CircleImageView;
import com.branolin.watch.R;
import com.branolin.watch.customview.FancyCoverFlow.FancyCoverFlow;
import com.branolin.watch.customview.HomeItemView;

/**
 * Binds the fragment_new_home views to HomeFragment's fields and routes every clickable one to
 * target.clickEvent. unbind() reverses both steps.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). A null value marks the binding as already
   * released.
   */
  private HomeFragment target;

  /**
   * These thirteen references exist only for cleanup: unbind() uses them to remove listeners from
   * views the fragment may not keep in its own fields.
   */
  private View addwatchClickView;
  private View noIsturbClickView;
  private View sosNumberClickView;
  private View addressLocationClickView;
  private View audioRemindClickView;
  private View chatClickView;
  private View stepClickView;
  private View monitorClickView;
  private View addressBookClickView;
  private View pedometerClickView;
  private View atlasClickView;
  private View settingwatchClickView;
  private View callClickView;

  /**
   * Must run on the main thread with source already inflated, since every id below is searched for
   * under source.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one step. The quoted text only names
    // the field in the exception thrown when the id is absent or the type does not match.
    target.fancy = Utils.findRequiredViewAsType(source, R.id.fancy_fragment_home, "field 'fancy'", FancyCoverFlow.class);
    target.mView = Utils.findRequiredViewAsType(source, R.id.rv_portitar, "field 'mView'", RecyclerView.class);
    // A view that is both a field and a click target is found once and then cast separately, so
    // the same instance gets the listener and is stored in the fragment.
    view = Utils.findRequiredView(source, R.id.hv_fragment_home_chat, "field 'hvFragmentHomeChat' and method 'clickEvent'");
    target.hvFragmentHomeChat = Utils.castView(view, R.id.hv_fragment_home_chat, "field 'hvFragmentHomeChat'", HomeItemView.class);
    chatClickView = view;
    // DebouncingOnClickListener drops taps on debounced views until its re-enable task posted to
    // the main thread runs, so a fast double tap reaches clickEvent once. The listener also
    // captures target, which is why unbind() must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method, so clickEvent can only tell the thirteen sources
        // apart by the view it receives.
        target.clickEvent(p0);
      }
    });
    target.placegolder = Utils.findRequiredViewAsType(source, R.id.iv_child_placeholder, "field 'placegolder'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.hv_fragment_home_address_location, "field 'location' and method 'clickEvent'");
    target.location = Utils.castView(view, R.id.hv_fragment_home_address_location, "field 'location'", HomeItemView.class);
    addressLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_frg_home_addwatch, "field 'tvFrgHomeAddwatch' and method 'clickEvent'");
    target.tvFrgHomeAddwatch = Utils.castView(view, R.id.tv_frg_home_addwatch, "field 'tvFrgHomeAddwatch'", TextView.class);
    addwatchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // show_view is stored as a plain View with no cast, so any view type under that id is
    // accepted.
    target.show_view = Utils.findRequiredView(source, R.id.show_view, "field 'show_view'");
    // From here on the views are bound for clicks only. The fragment gets no field for them, so
    // this binding holds the only reference used for cleanup.
    view = Utils.findRequiredView(source, R.id.hv_fragment_home_no_isturb, "method 'clickEvent'");
    noIsturbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hv_fragment_home_sos_number, "method 'clickEvent'");
    sosNumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hv_fragment_home_audio_remind, "method 'clickEvent'");
    audioRemindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hv_fragment_home_step, "method 'clickEvent'");
    stepClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hv_fragment_home_monitor, "method 'clickEvent'");
    monitorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hv_fragment_home_address_book, "method 'clickEvent'");
    addressBookClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hv_fragment_home_pedometer, "method 'clickEvent'");
    pedometerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hv_fragment_home_atlas, "method 'clickEvent'");
    atlasClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_frg_home_settingwatch, "method 'clickEvent'");
    settingwatchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hv_fragment_home_call, "method 'clickEvent'");
    callClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and checked before the field is cleared, so a second
    // unbind() throws instead of repeating the cleanup on a released fragment.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eight fields the constructor assigned are nulled; the rest of the fragment's state
    // is left as it is.
    target.fancy = null;
    target.mView = null;
    target.hvFragmentHomeChat = null;
    target.placegolder = null;
    target.location = null;
    target.tvName = null;
    target.tvFrgHomeAddwatch = null;
    target.show_view = null;

    // Removing each listener drops the captured fragment reference from views that may outlive it.
    // The view field is then nulled so this binding no longer holds the view either.
    addwatchClickView.setOnClickListener(null);
    addwatchClickView = null;
    noIsturbClickView.setOnClickListener(null);
    noIsturbClickView = null;
    sosNumberClickView.setOnClickListener(null);
    sosNumberClickView = null;
    addressLocationClickView.setOnClickListener(null);
    addressLocationClickView = null;
    audioRemindClickView.setOnClickListener(null);
    audioRemindClickView = null;
    chatClickView.setOnClickListener(null);
    chatClickView = null;
    stepClickView.setOnClickListener(null);
    stepClickView = null;
    monitorClickView.setOnClickListener(null);
    monitorClickView = null;
    addressBookClickView.setOnClickListener(null);
    addressBookClickView = null;
    pedometerClickView.setOnClickListener(null);
    pedometerClickView = null;
    atlasClickView.setOnClickListener(null);
    atlasClickView = null;
    settingwatchClickView.setOnClickListener(null);
    settingwatchClickView = null;
    callClickView.setOnClickListener(null);
    callClickView = null;
  }
}
