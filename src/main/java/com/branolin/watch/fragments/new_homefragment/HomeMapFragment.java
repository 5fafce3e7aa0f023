/*
 * Shows a map in a child SupportMapFragment and marks a position on it. The AMap is looked up from
 * the child fragment manager in onViewCreated and onResume, and configured in onViewCreated when
 * it is available. refresh fetches the map again before drawing. Each drawing adds a marker with a
 * short hop animation and a translucent circle around the point. newInstance returns one shared
 * fragment held in a static field, which is cleared in onDestroy.
 */
package com.branolin.watch.fragments.new_homefragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.midezo.adddevice.utils.DisplayUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseFragment;
import com.branolin.watch.R;

public class HomeMapFragment extends BaseFragment {

    private Activity activity;

    /**
     * Assigned only by refresh; the other lookups of the map fragment do not store it.
     */
    SupportMapFragment mapFragment;
    /**
     * Null until the child map is found. setUpMapIfNeeded only fills it while it is null, whereas
     * refresh overwrites it on every call.
     */
    private AMap aMap;

    private UiSettings uiSettings;

    /**
     * Kept so that the next setLocation can remove it before drawing the new one.
     */
    private Marker locationMarker;
    private Circle locationCircle;


    /**
     * One shared instance: newInstance creates it on the first call and returns the same object
     * afterwards, until that fragment is destroyed.
     */
    private static com.branolin.watch.fragments.new_homefragment.HomeMapFragment homeMapFragment;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static com.branolin.watch.fragments.new_homefragment.HomeMapFragment newInstance() {
        if (null==homeMapFragment) {
            homeMapFragment = new com.branolin.watch.fragments.new_homefragment.HomeMapFragment();
        }
        return homeMapFragment;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static field keeps it from holding a destroyed fragment and lets the next
        // newInstance build a new one.
        homeMapFragment = null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tries the lookup again in case the map was not available when the view was created.
        setUpMapIfNeeded();
    }

    private void setUpMapIfNeeded() {
        if (aMap == null) {
            aMap = ((SupportMapFragment) getChildFragmentManager().findFragmentById(
                    R.id.fl_home_view)).getMap();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpMapIfNeeded();
        // onResume only fetches the map, so these settings are applied only if the map was
        // available at this point.
        if (aMap != null) {
            aMap.setMyLocationEnabled(false);
            // Sets zoom level 17 once; setLocation never moves the camera.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
            aMap.showIndoorMap(true);
            uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setLogoPosition(5);
        }
    }


    /**
     * Precondition: aMap must be set. refresh checks this before calling; calling this method
     * directly without a map would fail at addMarker.
     */
    public void setLocation(LatLng latLng,DataCache dataCache) {


        Log.d("deviceMsgResponse","移动相机 绘点");

        MarkerOptions markerOption = new MarkerOptions();
        markerOption.draggable(false);
        markerOption.icon(BitmapDescriptorFactory
                .fromResource(R.drawable.icon_positioning_head));


        markerOption.position(new LatLng(latLng.latitude,latLng.longitude));

        // Every call replaces the previous marker and circle with new ones.
        if (locationMarker != null) {
            locationMarker.remove();
        }
        if (locationCircle != null) {
            locationCircle.remove();
        }
        Marker marker = aMap.addMarker(markerOption);
        locationMarker = marker;

        startJumpAnimation(marker);

        // The radius is in metres, so the circle covers 200 m around the point. Fill and stroke
        // share one colour at alpha 50 of 255, which is about 20% opaque.
        locationCircle = aMap.addCircle(new CircleOptions()
                .center(new LatLng(latLng.latitude,latLng.longitude))
                .radius(200)
                .fillColor(Color.argb(50, 255, 130, 1))
                .strokeColor(Color.argb(50, 255, 130, 1))
                .strokeWidth(1));
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_homemodule, container, false);
    }

    /**
     * Makes the marker hop. It animates toward a point 125 dp above its screen position, but the
     * interpolator's peak is 0.5, so it rises about 62.5 dp before returning.
     */
    public void startJumpAnimation(Marker marker) {

        if (marker != null) {

            LatLng target = marker.getPosition();
            // Converts to screen pixels, moves up by 125 dp (a smaller y), then converts back to
            // map coordinates. This keeps the jump height the same on screen at any zoom level.
            final Point startPoint = aMap.getProjection().toScreenLocation(target);
            startPoint.y -= DisplayUtil.dip2px(getContext(), 125);
            LatLng endPoint = aMap.getProjection().fromScreenLocation(startPoint);
            TranslateAnimation translateAnimation = new TranslateAnimation(endPoint);
            translateAnimation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    if(input <= 0.5) {
                        return (float) (0.5 - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5 - Math.sqrt((input - 0.5f)*(1.5f - input)));
                    }
                }
            });

            // 600 ms in total: the marker rises for the first 300 ms and falls for the last 300
            // ms.
            translateAnimation.setDuration(600);

            marker.setAnimation(translateAnimation);

            marker.startAnimation();
        } else {
            Log.e("amap", "screenMarker is null");
        }
    }


    /**
     * 刷新数据
     */
    public void refresh(LatLng latLng,DataCache dataCache) {

        Log.d("Txlocation",latLng.longitude+"，"+latLng.latitude);
        // Fetches the child map fragment and its map again on every refresh and stores the
        // fragment in mapFragment.
        mapFragment = ((SupportMapFragment) getChildFragmentManager().findFragmentById(
                R.id.fl_home_view));
        aMap = mapFragment.getMap();

        // While the map is unavailable, drawing is skipped silently, so the position is not shown
        // until a later refresh.
        if (aMap != null) {
            setLocation(latLng,dataCache);
        }

    }

}
