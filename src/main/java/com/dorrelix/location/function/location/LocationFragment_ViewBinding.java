/*
 * Connects a LocationFragment to its inflated layout. The constructor looks up each view under the
 * source view and stores it in the fragment's fields. It wires eight clickable views to fragment
 * methods through debouncing listeners, keeping each clickable view in its own field, and reads
 * the loading string from resources. unbind reverses this once: it clears the fragment's view
 * fields and detaches every listener, and any later call throws. The constructor must run on the
 * UI thread with the layout already inflated.
 */
package com.dorrelix.location.function.location;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrelix.location.R;

public class LocationFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views; it is null after unbind, which is how a repeated unbind is
     * detected.
     */
    private LocationFragment target;

    /**
     * Each of these eight fields holds one clickable view so unbind can remove its listener; they
     * are set only in the constructor and nulled in unbind.
     */
    private View view2131689900;
    private View view2131689921;
    private View view2131689922;
    private View view2131689891;
    private View view2131689897;
    private View view2131689894;
    private View view2131689919;
    private View view2131689920;

    @UiThread
    public LocationFragment_ViewBinding(final LocationFragment target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a click handler.
        View view;
        target.mIvRails = Utils.findRequiredViewAsType(source, R.id.iv_rails, "field 'mIvRails'", TextView.class);
        target.mIvLocus = Utils.findRequiredViewAsType(source, R.id.iv_locus, "field 'mIvLocus'", TextView.class);
        target.iv_electric = Utils.findRequiredViewAsType(source, R.id.iv_electric, "field 'iv_electric'", ImageView.class);
        target.tv_electric = Utils.findRequiredViewAsType(source, R.id.tv_electric, "field 'tv_electric'", TextView.class);
        // The view is looked up untyped first, so the same View can be cast for the field, kept
        // for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_device_location, "field 'mIvDeviceLocation' and method 'getDeviceLocation'");
        target.mIvDeviceLocation = Utils.castView(view, R.id.iv_device_location, "field 'mIvDeviceLocation'", TextView.class);
        view2131689900 = view;
        // DebouncingOnClickListener drops a click that arrives before it re-enables itself on the
        // next main-thread pass, so a fast double tap calls the fragment method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getDeviceLocation();
            }
        });
        // This id is bound as a plain View, so no cast or type check is done.
        target.balnk_v = Utils.findRequiredView(source, R.id.view_fragment, "field 'balnk_v'");
        target.tv_device = Utils.findRequiredViewAsType(source, R.id.tv_location_device, "field 'tv_device'", TextView.class);
        target.iv_title_right = Utils.findRequiredViewAsType(source, R.id.iv_location_device_right, "field 'iv_title_right'", ImageView.class);
        target.ivLocationType = Utils.findRequiredViewAsType(source, R.id.iv_location_type, "field 'ivLocationType'", ImageView.class);
        target.tvLocationProblem = Utils.findRequiredViewAsType(source, R.id.tv_location_problem, "field 'tvLocationProblem'", TextView.class);
        target.tvLoactionMsg = Utils.findRequiredViewAsType(source, R.id.tv_loaction_msg, "field 'tvLoactionMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_user_location, "field 'ivUserLocation' and method 'getUserLocation'");
        target.ivUserLocation = Utils.castView(view, R.id.iv_user_location, "field 'ivUserLocation'", ImageView.class);
        view2131689921 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getUserLocation();
            }
        });
        // getChuildLocation here and getChildLocation below are separate fragment methods; each
        // view calls only its own.
        view = Utils.findRequiredView(source, R.id.iv_chuild_location, "field 'ivChuildLocation' and method 'getChuildLocation'");
        target.ivChuildLocation = Utils.castView(view, R.id.iv_chuild_location, "field 'ivChuildLocation'", ImageView.class);
        view2131689922 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getChuildLocation();
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_wait, "field 'progressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.card_btn_location, "field 'cardLocation' and method 'getChildLocation'");
        target.cardLocation = Utils.castView(view, R.id.card_btn_location, "field 'cardLocation'", CardView.class);
        view2131689891 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getChildLocation();
            }
        });
        view = Utils.findRequiredView(source, R.id.card_btn_radius, "field 'cardRadius' and method 'jump2RailsList'");
        target.cardRadius = Utils.castView(view, R.id.card_btn_radius, "field 'cardRadius'", CardView.class);
        view2131689897 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jump2RailsList();
            }
        });
        view = Utils.findRequiredView(source, R.id.card_btn_history, "field 'cardHistory' and method 'jump2LocusList'");
        target.cardHistory = Utils.castView(view, R.id.card_btn_history, "field 'cardHistory'", CardView.class);
        view2131689894 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jump2LocusList();
            }
        });
        target.tvLocationType = Utils.findRequiredViewAsType(source, R.id.tv_location_type, "field 'tvLocationType'", TextView.class);
        target.tvLocationTime = Utils.findRequiredViewAsType(source, R.id.tv_location_time, "field 'tvLocationTime'", TextView.class);
        target.tvLocationBattery = Utils.findRequiredViewAsType(source, R.id.tv_location_battery, "field 'tvLocationBattery'", TextView.class);
        target.ivLocationBattery = Utils.findRequiredViewAsType(source, R.id.iv_location_battery, "field 'ivLocationBattery'", ImageView.class);
        target.rlLocationData = Utils.findRequiredViewAsType(source, R.id.rl_location_data, "field 'rlLocationData'", RelativeLayout.class);
        target.llLocationTime = Utils.findRequiredViewAsType(source, R.id.ll_location_time, "field 'llLocationTime'", LinearLayout.class);
        target.llLocationBattery = Utils.findRequiredViewAsType(source, R.id.ll_location_battery, "field 'llLocationBattery'", LinearLayout.class);
        target.rlLocationMsg = Utils.findRequiredViewAsType(source, R.id.rl_location_msg, "field 'rlLocationMsg'", RelativeLayout.class);
        target.rlLocationTint = Utils.findRequiredViewAsType(source, R.id.rl_location_tint, "field 'rlLocationTint'", RelativeLayout.class);
        target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
        target.ivShoolRails = Utils.findRequiredViewAsType(source, R.id.iv_school_rails, "field 'ivShoolRails'", ImageView.class);
        target.ivHistory = Utils.findRequiredViewAsType(source, R.id.iv_history, "field 'ivHistory'", ImageView.class);
        // The two grade icons call separate add and reduction methods on the fragment.
        view = Utils.findRequiredView(source, R.id.iv_location_grade_add, "field 'ivLocationAdd' and method 'setLocationGradeAdd'");
        target.ivLocationAdd = Utils.castView(view, R.id.iv_location_grade_add, "field 'ivLocationAdd'", ImageView.class);
        view2131689919 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLocationGradeAdd();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_location_grade_reduction, "field 'ivLocationSubtract' and method 'setLocationGradeReduction'");
        target.ivLocationSubtract = Utils.castView(view, R.id.iv_location_grade_reduction, "field 'ivLocationSubtract'", ImageView.class);
        view2131689920 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLocationGradeReduction();
            }
        });
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.tvRails = Utils.findRequiredViewAsType(source, R.id.tv_rails, "field 'tvRails'", TextView.class);
        target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
        target.rlRootLocation = Utils.findRequiredViewAsType(source, R.id.rl_root_location, "field 'rlRootLocation'", RelativeLayout.class);

        // The string comes from the source view's context, so it follows that context's resource
        // configuration.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mStrLoadingLocation = res.getString(R.string.module_location_loading);
    }

    @Override
    @CallSuper
    public void unbind() {
        LocationFragment target = this.target;
        // target is cleared right after this check, so any later call reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view fields set in the constructor are nulled; mStrLoadingLocation keeps its
        // value.
        target.mIvRails = null;
        target.mIvLocus = null;
        target.iv_electric = null;
        target.tv_electric = null;
        target.mIvDeviceLocation = null;
        target.balnk_v = null;
        target.tv_device = null;
        target.iv_title_right = null;
        target.ivLocationType = null;
        target.tvLocationProblem = null;
        target.tvLoactionMsg = null;
        target.ivUserLocation = null;
        target.ivChuildLocation = null;
        target.progressBar = null;
        target.cardLocation = null;
        target.cardRadius = null;
        target.cardHistory = null;
        target.tvLocationType = null;
        target.tvLocationTime = null;
        target.tvLocationBattery = null;
        target.ivLocationBattery = null;
        target.rlLocationData = null;
        target.llLocationTime = null;
        target.llLocationBattery = null;
        target.rlLocationMsg = null;
        target.rlLocationTint = null;
        target.ivLocation = null;
        target.ivShoolRails = null;
        target.ivHistory = null;
        target.ivLocationAdd = null;
        target.ivLocationSubtract = null;
        target.tvLocation = null;
        target.tvRails = null;
        target.tvHistory = null;
        target.rlRootLocation = null;

        // Removing each listener detaches the anonymous listener, which captures the fragment,
        // from its view; the field is then nulled so this object holds no view.
        view2131689900.setOnClickListener(null);
        view2131689900 = null;
        view2131689921.setOnClickListener(null);
        view2131689921 = null;
        view2131689922.setOnClickListener(null);
        view2131689922 = null;
        view2131689891.setOnClickListener(null);
        view2131689891 = null;
        view2131689897.setOnClickListener(null);
        view2131689897 = null;
        view2131689894.setOnClickListener(null);
        view2131689894 = null;
        view2131689919.setOnClickListener(null);
        view2131689919 = null;
        view2131689920.setOnClickListener(null);
        view2131689920 = null;
    }
}
