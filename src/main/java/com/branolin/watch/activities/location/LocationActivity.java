/*
 * Hosts the location fragment: onCreate inflates a layout with the container rl_location, creates
 * a new LocationFragment, calls its refresh() before it is attached, and swaps it into that
 * container in one committed transaction. The base class's injection and title hooks are left
 * empty.
 */
package com.branolin.watch.activities.location;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dorrelix.location.function.location.LocationFragment;
import com.lk.baselibrary.base.RxBaseActivity;
import com.branolin.watch.R;

public class LocationActivity extends RxBaseActivity  {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        FragmentManager fragmentManager=getSupportFragmentManager();
        FragmentTransaction ft=fragmentManager.beginTransaction();
        LocationFragment locationFragment=LocationFragment.newInstance();
        locationFragment.refresh();
        ft.replace(R.id.rl_location,locationFragment);
        ft.commit();
    }

    @Override
    public void daggerInit() {

    }

    @Override
    public void titleInit() {

    }

}
