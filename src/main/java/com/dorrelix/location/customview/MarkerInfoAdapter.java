package com.dorrelix.location.customview;

import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.dorrelix.location.R;
import com.lk.baselibrary.MyApplication;

public class MarkerInfoAdapter implements AMap.InfoWindowAdapter {

    @Override
    public View getInfoWindow(Marker marker) {
        View infoWindow = View.inflate(MyApplication.getContext(), R.layout.module_location_item_marker_view, null);
        TextView tvContent = infoWindow.findViewById(R.id.text_content);
        tvContent.setText(marker.getSnippet());
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
