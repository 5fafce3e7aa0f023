/*
 * Lets the user pick a rails point on an AMap map and set its name, address and radius, acting as
 * the view for RailsContract.Presenter. A long press or the end of a marker drag moves a draggable
 * marker and a radius circle to that point, stores its latitude and longitude in the presenter,
 * and starts an asynchronous reverse geocode whose result fills the address field. Editing the
 * radius field redraws the circle at the presenter's stored point. setPresenter must be called
 * before onViewCreated, because initView reads from the presenter right away.
 */
package com.dorrelix.location.function.rails;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.dorrelix.location.R;
import com.dorrelix.location.utils.DialogUtils;
import com.lk.baselibrary.base.BaseFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Preconditions;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class RailsFragment extends BaseFragment implements GeocodeSearch.OnGeocodeSearchListener, AMap.OnMapLongClickListener, AMap.OnMarkerDragListener, RailsContract.View, TextWatcher {

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.ll_rails_range)
    LinearLayout mLlRailsRange;
    @BindView(R.id.tv_rails_radius)
    EditText mTvRailsRadius;

    /**
     * Kept across view recreation: initMap only looks up the map while this is still null, but
     * re-registers the listeners each time.
     */
    private AMap mAMap;
    private GeocodeSearch mGeocodeSearch;
    private Circle mCircle;
    private Marker mMarker;
    /**
     * Decoded once for the marker icon and recycled in onDestroyView.
     */
    private Bitmap mPositionBitmap;

    private RailsContract.Presenter mPresenter;

    /**
     * Passes an empty argument bundle; all entry state comes from the presenter.
     */
    public static RailsFragment newInstance() {
        Bundle args = new Bundle();
        RailsFragment fragment = new RailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_location_frag_rails, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the map must exist before initView may draw on it, and the geocoder must
        // be ready before any long press.
        initMap();
        initGeocodeSearch();
        initView();
    }

    private void initMap() {
        if (mAMap == null) {
            SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_fragment_rails);
            mAMap = mapFragment.getMap();
        }
        mAMap.setOnMapLongClickListener(this);
        mAMap.setOnMarkerDragListener(this);
    }

    private void initGeocodeSearch() {
        mGeocodeSearch = new GeocodeSearch(getContext());
        mGeocodeSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * The radius text is set before the watcher is added so that this first setText does not
     * trigger afterTextChanged.
     */
    private void initView() {
        // 自定义围栏半径
        mTvRailsRadius.setText(mPresenter.getRailsRadius());
        mTvRailsRadius.addTextChangedListener(this);
        // Modify mode fills the fields from the stored entry and centres the map at zoom 14 with
        // marker and circle; otherwise presenter.start() takes over.
        if (mPresenter.isModifyRails()) {
            mEtName.append(mPresenter.getRailsName());
            mEtAddress.append(mPresenter.getRailsAddress());
            LatLng latLng = mPresenter.getLatLng();
            setMapCamera(latLng, 14.0F);
            drawMarker(latLng);
            drawCircle(latLng);
        } else {
            mPresenter.start();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPositionBitmap != null)
            mPositionBitmap.recycle();
    }

    /**
     * Releases the presenter's location client when the fragment itself goes away, not just its
     * view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.destroyLocationClient();
    }

    @Override
    public void setPresenter(@NonNull RailsContract.Presenter presenter) {
        // A null presenter throws here rather than later in initView.
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    // 逆地理编码回调
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Only a success code with a complete result changes the address field; any failure leaves
        // what the user typed.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                mEtAddress.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
            }
        }
    }

    // 地理编码回调
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    /**
     * The query covers 200 metres around the point with coordinate type autonavi; the lookup is
     * asynchronous, so the marker and circle are drawn at once and the address arrives later in
     * onRegeocodeSearched.
     */
    @Override
    public void onMapLongClick(LatLng latLng) {
        // 逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
        RegeocodeQuery geocodeQuery = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200, "autonavi");
        // 设置异步逆地理编码请求，响应是onRegeocodeSearched()
        mGeocodeSearch.getFromLocationAsyn(geocodeQuery);
        drawMarker(latLng);
        drawCircle(latLng);
        // Coordinates are narrowed to float for the presenter, keeping only about seven
        // significant digits.
        mPresenter.setLat((float) latLng.latitude);
        mPresenter.setLon((float) latLng.longitude);
    }

    private void drawMarker(LatLng latLng) {
        // The first call decodes the icon and creates a draggable marker; later calls only move
        // it.
        if (mMarker == null) {
            mPositionBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.module_location_rails_point);
            BitmapDescriptor positionDescriptor = BitmapDescriptorFactory.fromBitmap(mPositionBitmap);
            mMarker = mAMap.addMarker(new MarkerOptions()
                    .icon(positionDescriptor)
                    .position(latLng)
                    .draggable(true));
        } else {
            // 该地址是绝对地址，非距离地址偏移
            mMarker.setPosition(latLng);
        }
    }

    private void drawCircle(LatLng latLng) {
        // The radius comes from the text field, not the presenter, so the circle matches what is
        // currently typed.
        String redius = mTvRailsRadius.getText().toString();
        // An empty or non-numeric field means radius 0.
        int radius;
        // Decimals such as "1.5" also fail parseInt and give 0; "150" gives a 150 metre circle.
        try {
            radius = Integer.parseInt(redius);
        } catch (NumberFormatException e) {
            radius = 0;
        }
        if (mCircle == null) {
            // Stroke width 0 draws the circle without an outline.
            mCircle = mAMap.addCircle(new CircleOptions()
                    .center(latLng)
                    .radius(radius)
                    .fillColor(1145000373)
                    .strokeWidth(0));
        } else {
            mCircle.setCenter(latLng);
            mCircle.setRadius(radius);
        }
    }

    @Override
    public String getName() {
        // Each getter trims surrounding whitespace, so " 200 " is returned as "200".
        return mEtName.getText().toString().trim();
    }

    @Override
    public String getAddress() {
        return mEtAddress.getText().toString().trim();
    }

    @Override
    public String getRadius() {
        return mTvRailsRadius.getText().toString().trim();
    }

    @Override
    public void setMapCamera(LatLng latLng, float zoom) {
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    @Override
    public void finishActivity() {
        getActivity().finish();
    }

    @Override
    public void checkLocationPermission() {
        // The storage request goes first and its result is ignored; only the location request's
        // boolean decides between starting location and showing the dialog.
        new RxPermissions(getActivity())
                .request("android.permission.WRITE_EXTERNAL_STORAGE")
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {
                        return new RxPermissions(getActivity()).request("android.permission.ACCESS_COARSE_LOCATION");
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            mPresenter.startMobileLocation();
                        } else {
                            DialogUtils.permissionDialog(getContext(), "提示",
                                    "如果要使用定位功能，请点击“确定”-“权限”打开所需权限。")
                                    .show().setOnKeyListener(new DialogInterface.OnKeyListener() {
                                @Override
                                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                    return keyCode == KeyEvent.KEYCODE_BACK;
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void onMarkerDragStart(Marker marker) {

    }

    @Override
    public void onMarkerDrag(Marker marker) {

    }

    /**
     * Same as a long press, except the marker is already at the dropped position and is not moved.
     */
    @Override
    public void onMarkerDragEnd(Marker marker) {
        LatLng latLng = marker.getPosition();
        RegeocodeQuery geocodeQuery = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200, "autonavi");
        mGeocodeSearch.getFromLocationAsyn(geocodeQuery);
        drawCircle(latLng);
        mPresenter.setLat((float) latLng.latitude);
        mPresenter.setLon((float) latLng.longitude);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        float lat = mPresenter.getLat();
        float lon = mPresenter.getLon();
        // A zero latitude or longitude is treated as no point chosen yet, so typing a radius
        // before picking a point draws nothing.
        if (lat != 0 && lon != 0) {
            LatLng latLng = new LatLng(lat, lon);
            drawCircle(latLng);
        }
    }
}
