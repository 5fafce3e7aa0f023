/*
 * Binds a RailsListHolder to its row view: the constructor looks up the name, address and radius
 * TextViews by id and stores them in the holder's fields, failing if one is missing or has another
 * type. unbind() releases the holder and sets those fields to null again.
 */
package com.dorrelix.location.function.railslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrelix.location.R;

public class RailsListHolder_ViewBinding implements Unbinder {
    private RailsListHolder target;

    @UiThread
    public RailsListHolder_ViewBinding(RailsListHolder target, View source) {
        this.target = target;

        target.mTvRailsName = Utils.findRequiredViewAsType(source, R.id.tv_rails_name, "field 'mTvRailsName'", TextView.class);
        target.mTvRailsAddress = Utils.findRequiredViewAsType(source, R.id.tv_rails_address, "field 'mTvRailsAddress'", TextView.class);
        target.mTvRailsRadius = Utils.findRequiredViewAsType(source, R.id.tv_rails_radius, "field 'mTvRailsRadius'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RailsListHolder target = this.target;
        // A second unbind() finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvRailsName = null;
        target.mTvRailsAddress = null;
        target.mTvRailsRadius = null;
    }
}
