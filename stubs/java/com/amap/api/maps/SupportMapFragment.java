// Stand-in for the AMap 3D map SDK's SupportMapFragment (com.amap.api:3dmap; its renderer is native).
package com.amap.api.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment holding a map view. Its AMap exists from the first getMap() and outlives the view,
 * so overlays added before or between views stay on the map.
 */
public class SupportMapFragment extends Fragment {
    private AMap map;

    public AMap getMap() {
        if (map == null) {
            map = new AMap();
        }
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new TextureMapView(inflater.getContext(), null, getMap());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        map.attach(null);
    }
}
