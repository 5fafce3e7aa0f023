/*
 * Shows a recorded track on an AMap map. The presenter hands over a list of locus points, which
 * are reversed, drawn as start, middle and end markers, and framed by a camera animation one
 * second later. Tapping a marker uses its index in the marker list to find the locus at the same
 * index, fills the info panel with type icon, address and time, bounces the marker and starts a
 * reverse geocode whose result replaces the address. When the camera settles while isCamerFinish
 * is set, the points are projected to screen coordinates, a map screenshot is taken and
 * DrawPathActivity is started; when it returns, the route is drawn as a polyline. setPresenter
 * must run before onViewCreated, which calls start on the presenter.
 */
package com.dorrelix.location.function.locus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.dorrelix.location.R;
import com.dorrelix.location.bean.Amount;
import com.dorrelix.location.bean.Locus;
import com.dorrelix.location.customview.MarkerInfoAdapter;
import com.dorrelix.location.function.draw_path.DrawPathActivity;
import com.dorrelix.location.utils.DateUtils;
import com.dorrelix.location.utils.Staits;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.NetWorkUtil;
import com.lk.baselibrary.utils.ToastUtil;

import dagger.internal.Preconditions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 轨迹
 */
public class LocusFragment extends BaseFragment implements GeocodeSearch.OnGeocodeSearchListener,
    AMapLocationListener, AMap.OnCameraChangeListener, AMap.OnInfoWindowClickListener,
    AMap.OnMarkerClickListener, LocusContract.View {
    /**
     * Request code for DrawPathActivity; onActivityResult draws the polyline only when this code
     * comes back together with DrawPathActivity.RESULT_CODE.
     */
    public static final int REQUEST_CODE = 1;
    // 地图资源
    private AMap mAMap;

    /**
     * Marker icons built by initMarkerResource: mLbsDescriptor for middle points, startDescriptor
     * for the first locus, endDescriptor for the last.
     */
    private BitmapDescriptor mLbsDescriptor, startDescriptor, endDescriptor;

    /**
     * Bitmaps behind the descriptors above; onDestroyView recycles only mLbsBitmap.
     */
    private Bitmap mLbsBitmap, startBitmap, endBitmap;

    /**
     * Reverse geocoder with this fragment as listener, so its answers arrive in
     * onRegeocodeSearched.
     */
    private GeocodeSearch mGeocodeSearch;

    // 定位坐标点
    private List<Locus> mlocusList;

    /**
     * Coordinates of every locus in display order; onCameraChangeFinish projects them to screen
     * points and onActivityResult draws them as the polyline.
     */
    private List<LatLng> latLngs;

    private Polyline mPolyline;

    private boolean isFist = false;

    /**
     * isCamerFinish lets onCameraChangeFinish start DrawPathActivity; it is set on loading or
     * replay and cleared once the activity is started.
     */
    private boolean isCamerFinish = false, isPlay = false;

    /**
     * Holds one marker per locus in the same order as mlocusList, so a marker's index is also its
     * locus index.
     */
    private List<Marker> markers;

    private Marker mMarker;

    /**
     * Screen positions of latLngs at the last settled camera, sent to DrawPathActivity under the
     * key "points".
     */
    private ArrayList<Point> points;

    private LocusContract.Presenter mPresenter;

    /**
     * Bounds of all markers; showLocus and zoomPoints each start a fresh builder before including
     * markers.
     */
    LatLngBounds.Builder mBoundsBuilder;

    float currentZoom;

    /**
     * Lower limit for zooming out; nothing here assigns it, so it keeps the float default of 0.
     */
    float minZoomLevel;

    float maxZoomLevel;

    /**
     * Locus shown in the info panel: the first locus after loading, then the last clicked one;
     * onRegeocodeSearched reads its type and stamp.
     */
    private Locus currentLocus;

    @BindView(R.id.iv_play_icon) ImageView ivPlay;

    @BindView(R.id.tv_play_text) TextView tvPlay;

    @BindView(R.id.card_play_history) CardView cardPlayHistory;

    @BindView(R.id.iv_history_play) ImageView ivHistoryPlay;

    @BindView(R.id.rl_play_path) RelativeLayout rlPlayPath;

    @BindView(R.id.iv_point_local_type) ImageView ivPointLocalType;

    @BindView(R.id.tv_point_loca_msg) TextView tvPointLocalMsg;

    @BindView(R.id.tv_locus_type) TextView tvLocus;

    @BindString(R.string.strLoadingLocation) String mStrLoadingLocation;

    public static LocusFragment newInstance() {
        Bundle args = new Bundle();
        LocusFragment fragment = new LocusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_location_frag_locus, container, false);
    }

    /**
     * Icons, geocoder and map are set up before presenter start, because showLocus adds markers to
     * mAMap with the descriptors, and mlocusList starts empty until a result arrives.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mlocusList = new ArrayList<>();
        initMarkerResource();
        initGeocodeSearch();
        initMap();
        mPresenter.start();
    }

    /**
     * Replay path: the flag is set first, so the camera move started by zoomPoints ends in
     * onCameraChangeFinish taking a screenshot and starting DrawPathActivity. initMarkerResource
     * disables this button until the camera settles.
     */
    @OnClick(R.id.rl_play_path) public void onClick(View view) {
        isCamerFinish = true;
        initMarkerResource();
        initGeocodeSearch();
        initMap();
        zoomPoints();
        mPresenter.start();
    }

    /**
     * Starts DrawPathActivity at once with the points from the last settled camera. Clearing
     * isCamerFinish afterwards stops the later camera settle caused by zoomPoints from starting a
     * second activity.
     */
    @OnClick(R.id.card_play_history) public void onPlayClick(View view) {
        zoomPoints();
        Amount amount = mPresenter.getAmount();
        Intent intent = new Intent(getActivity(), DrawPathActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        Bundle bundle = new Bundle();
        bundle.putString("title", DateUtils.getFormatDate(amount.getDate()));
        bundle.putParcelableArrayList("points", points);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE);
        getActivity().overridePendingTransition(0, 0);
        isCamerFinish = false;
    }

    /**
     * Frames every marker with 100 px padding; when no track has been loaded yet, it does nothing.
     */
    public void zoomPoints() {
        if (markers != null && !markers.isEmpty()) {
            mBoundsBuilder = new LatLngBounds.Builder();
            for (int i = 0; i < markers.size(); i++) {
                mBoundsBuilder.include(markers.get(i).getPosition());
            }
            mAMap.animateCamera(CameraUpdateFactory
                .newLatLngBounds(mBoundsBuilder.build(), 100));
        }
    }

    /**
     * 初始化图标资源
     */
    private void initMarkerResource() {
        // Stays disabled until onCameraChangeFinish runs, so replay can't be tapped while the
        // camera is still moving.
        rlPlayPath.setEnabled(false);
        mLbsBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.module_location_position_gps);
        mLbsDescriptor = BitmapDescriptorFactory.fromBitmap(mLbsBitmap);

        startBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_start_point);
        startDescriptor = BitmapDescriptorFactory.fromBitmap(startBitmap);

        endBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_end_point);
        endDescriptor = BitmapDescriptorFactory.fromBitmap(endBitmap);
    }

    /**
     * 初始化GeocodeSearch
     */
    private void initGeocodeSearch() {
        mGeocodeSearch = new GeocodeSearch(getContext());
        mGeocodeSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // The map comes from the child fragment with id map_fragment in the inflated layout.
        SupportMapFragment mapFragment =
            (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_fragment);
        mAMap = mapFragment.getMap();
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        mAMap.setInfoWindowAdapter(new MarkerInfoAdapter());// 自定义对话框
        mAMap.setOnMarkerClickListener(this);// 标记点击监听器
        mAMap.setOnCameraChangeListener(this);//相机移动监听器
        mAMap.setMapCustomEnable(true);
        // Must come after mAMap is assigned, since setMapCustomStyleFile finishes by setting the
        // style path on the map.
        setMapCustomStyleFile(activity);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mLbsBitmap != null) {
            mLbsBitmap.recycle();
        }
    }

    @Override
    public void setPresenter(@NonNull LocusContract.Presenter presenter) {
        // Fails fast on a null presenter, so later calls on mPresenter can assume one is set.
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void showLocus(List<Locus> locusList) {
        // The reversal below works in place, so mlocusList sees the same order as the markers and
        // onMarkerClick indexes line up.
        mlocusList = locusList;
        if (locusList.size() < 1) {
            cardPlayHistory.setVisibility(View.GONE);
        } else {
            // Reversal makes the element that arrived last the start marker and the first one the
            // end marker.
            Collections.reverse(locusList);
            // Set so that the camera settle after the delayed framing starts DrawPathActivity.
            isCamerFinish = true;
            int size = locusList.size();
            if (size == 0) {
                showToast(R.string.module_location_no_locus);
            } else {
                // Before any marker is tapped, the panel shows the first locus in display order.
                currentLocus = locusList.get(0);
                getLocationType(currentLocus.getLocationType());
                tvPointLocalMsg
                    .setText(getSpannableString(currentLocus.getAddress(), currentLocus.getStamp()));
                tvLocus.setText(currentLocus.getLocationType());
                latLngs = new ArrayList<>();
                points = new ArrayList<>();
                markers = new ArrayList<>();
                mBoundsBuilder = new LatLngBounds.Builder();
                // markers ends up with one marker per point in the same order as mlocusList
                // (start, middle points, end), and onMarkerClick relies on that to turn a marker
                // index into a locus index.
                for (int i = 0; i < locusList.size(); i++) {
                    LatLng latlng = new LatLng(locusList.get(i).getLat(), locusList.get(i).getLon());
                    LogUtil.i("showLocus", "latlng:" + latlng);
                    LogUtil.i("showLocus", "locus:" + locusList.get(i).toString());
                    // Example with three loci: i=0 gets the start icon, i=1 a middle icon, i=2 the
                    // end icon. With one locus only the start marker is added, because the end
                    // check below needs i != 0.
                    if (i == 0) {
                        addStart(locusList.get(0));
                    }
                    if (i == locusList.size() - 1 && i != 0) {
                        addEnd(locusList.get(locusList.size() - 1));
                    }
                    if (i != 0 && i != locusList.size() - 1) {
                        addMark(locusList.get(i));
                    }
                    latLngs.add(latlng);
                }
                // Framing waits one second on a worker thread and then runs on the main thread
                // through a Handler on the main Looper; an interrupt only prints the trace and
                // framing still happens.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Adds to the builder made fresh in this call, so the bounds cover
                                // exactly this track's markers.
                                for (int i = 0; i < markers.size(); i++) {
                                    mBoundsBuilder.include(markers.get(i).getPosition());
                                }
                                mAMap.animateCamera(CameraUpdateFactory
                                    .newLatLngBounds(mBoundsBuilder.build(), 100));
                            }
                        });
                    }
                }).start();
            }
        }
    }

    @Override
    public void setMapCamera(LatLng latLng, float zoom) {
        // Jumps without animation, unlike the bounds framing used elsewhere.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    /**
     * Middle points use the LBS icon; adding to markers in call order keeps marker and locus
     * indexes equal.
     */
    private void addMark(Locus locus) {
        DateUtils.stamp2Time(locus.getStamp());
        LatLng latLng = new LatLng(locus.getLat(), locus.getLon());
        Marker marker = mAMap.addMarker(new MarkerOptions().icon(mLbsDescriptor).position(latLng));
        if (!markers.contains(marker))
            markers.add(marker);
    }

    private void addStart(Locus locus) {
        DateUtils.stamp2Time(locus.getStamp());
        LatLng latLng = new LatLng(locus.getLat(), locus.getLon());
        Marker marker = mAMap.addMarker(new MarkerOptions().icon(startDescriptor).position(latLng));
        if (!markers.contains(marker))
            markers.add(marker);
    }

    private void addEnd(Locus locus) {
        DateUtils.stamp2Time(locus.getStamp());
        LatLng latLng = new LatLng(locus.getLat(), locus.getLon());
        Marker marker = mAMap.addMarker(new MarkerOptions().icon(endDescriptor).position(latLng));
        if (!markers.contains(marker))
            markers.add(marker);
    }

    // 地图标记点击监听器
    @RequiresApi(api = Build.VERSION_CODES.KITKAT) @Override
    public boolean onMarkerClick(Marker marker) {
        // While offline it returns false, so the map does its default click handling and the panel
        // stays as it was.
        mMarker = marker;
        if (!NetWorkUtil.isNetConnected(getContext())) {
            showToast(R.string.module_location_unknown_host);
            return false;
        }
        LatLng latLng = marker.getPosition();
        // Example: tapping the third marker gives index 2, which selects mlocusList.get(2).
        int index = markers.indexOf(marker);
        currentLocus = mlocusList.get(index);
        LogUtil.d("currentLocus", "currentLocus:" + currentLocus.toString());
        // The info window is turned off because details go to the bottom panel.
        marker.setInfoWindowEnable(false);//marker infowindow禁用
        marker.hideInfoWindow();//marker infowindow隐藏
        getLocationType(currentLocus.getLocationType());
        tvPointLocalMsg
            .setText(getSpannableString(currentLocus.getAddress(), currentLocus.getStamp()));
        tvLocus.setText(currentLocus.getLocationType());
        startJumpAnimation(marker);
        // Reverse geocode with radius 200 and AMap coordinates; the answer is handled in
        // onRegeocodeSearched.
        RegeocodeQuery query =
            new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200, GeocodeSearch.AMAP);
        mGeocodeSearch.getFromLocationAsyn(query);
        // Returning true marks the click as handled, so the map skips its own marker click
        // behaviour.
        return true;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP) @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

        // On success with a formatted address, that address replaces the stored one and the time
        // is kept. A success without one leaves the panel unchanged, and any other code shows the
        // failure text.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                getLocationType(currentLocus.getLocationType());
                tvPointLocalMsg.setText(getSpannableString(
                    regeocodeResult.getRegeocodeAddress().getFormatAddress(),
                    currentLocus.getStamp()));
            }
        } else {
            tvPointLocalMsg.setText("获取地址数据失败");
        }
    }


    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Reuses the current bounds builder, so it needs showLocus or zoomPoints to have built
        // one.
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(mBoundsBuilder.build(), 100));
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        LogUtil.i("onCameraChangeFinish", "onCameraChange");
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LogUtil.i("onCameraChangeFinish", "onCameraChangeFinish");
        // Re-enables replay, which initMarkerResource disabled.
        rlPlayPath.setEnabled(true);
        // Runs only after the camera has settled, so each projected point matches what the
        // screenshot shows. Example: three latLngs become three fresh points; points is cleared
        // first, while Staits.mPoints keeps appending.
        if (isCamerFinish && points != null && latLngs != null) {
            if (points.size() > 0)
                points.clear();
            for (LatLng latLng : latLngs) {
                Point point = mAMap.getProjection().toScreenLocation(latLng);
                points.add(point);
                Staits.mPoints.add(point);
                LogUtil.i("showLocus", "point:" + point);
            }
            // The old route line is removed before the screenshot; onActivityResult adds it back
            // after DrawPathActivity returns.
            if (mPolyline != null)
                mPolyline.remove();
            mAMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
                @Override
                public void onMapScreenShot(Bitmap bitmap) {
                }

                @Override
                public void onMapScreenShot(Bitmap bitmap, int status) {
                    if (bitmap == null)
                        return;
                    // The screenshot goes into the static Staits.shootcut; a null bitmap stops
                    // here, so nothing is started.
                    Staits.shootcut = bitmap;
                    // Checked again because the screenshot arrives later, and only a callback that
                    // still sees the flag starts the activity.
                    if (isCamerFinish) {
                        Amount amount = mPresenter.getAmount();
                        Intent intent = new Intent(getActivity(), DrawPathActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        Bundle bundle = new Bundle();
                        bundle.putString("title", DateUtils.getFormatDate(amount.getDate()));
                        bundle.putParcelableArrayList("points", points);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, REQUEST_CODE);
                        getActivity().overridePendingTransition(0, 0);
                        isCamerFinish = false;
                    }
                }
            });
        }
    }

    /**
     * Steps one level in while zoom is below 19. Example: 18.4 becomes 19.4; at 19.0 or above a
     * toast is shown.
     */
    @OnClick(R.id.iv_locus_grade_add) void setLocationGradeAdd() {
        currentZoom = mAMap.getCameraPosition().zoom;
        if (currentZoom < 19) {
            currentZoom++;
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(currentZoom));
        } else {
            ToastUtil.toastShort("当前显示已是最高等级");
        }
    }

    /**
     * Steps one level out while zoom is above minZoomLevel, otherwise shows a toast.
     */
    @OnClick(R.id.iv_locus_grade_subtract) void setLocationGradeReduction() {
        currentZoom = mAMap.getCameraPosition().zoom;
        if (currentZoom > minZoomLevel) {
            currentZoom--;
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(currentZoom));
        } else {
            ToastUtil.toastShort("当前显示已是最小等级");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == DrawPathActivity.RESULT_CODE) {
            // Draws the whole track as a 5 px orange polyline; nothing happens if no track has
            // been loaded.
            if (latLngs != null)
                mPolyline = mAMap.addPolyline(new PolylineOptions()
                    .addAll(latLngs).width(5)
                    .color(ContextCompat.getColor(getContext(), R.color.module_location_ff7e00)));
        }
    }

    /**
     * Appends the formatted time after a space and colours everything after the location text.
     * Example: for location "Park" (4 chars) the span covers index 4 to the end, which is the
     * space and the time.
     */
    private SpannableString getSpannableString(String location, double stamp) {
        SpannableString spannableString =
            new SpannableString(location + " " + DateUtils.getHourAndTime(stamp));
        ForegroundColorSpan mColorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.ThemeOrange2));
        spannableString.setSpan(mColorSpan, location.length(), spannableString.length(),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Only "GPS", "WIFI" and "LBS" change the icon; any other or empty type leaves the previous
     * icon.
     */
    private void getLocationType(String type) {
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("GPS")) {
                ivPointLocalType.setImageResource(R.drawable.icon_positioning_g);
            } else if (type.equals("WIFI")) {
                ivPointLocalType.setImageResource(R.drawable.icon_wifi);
            } else if (type.equals("LBS")) {
                ivPointLocalType.setImageResource(R.drawable.icon_base_station);
            }
        }
    }

    /**
     * 使marker点有跳动的动画效果
     */
    @SuppressLint("ObjectAnimatorBinding") public void startJumpAnimation(Marker marker) {
        // The target is the marker lifted 30 dp on screen and turned back into a LatLng, so the
        // jump height stays the same at every zoom level.
        if (marker != null) {
            //根据屏幕距离计算需要移动的目标点
            final LatLng latLng = marker.getPosition();
            Point point = mAMap.getProjection().toScreenLocation(latLng);
            point.y -= dip2px(getContext(), 30);
            LatLng target = mAMap.getProjection().fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点
            final Animation animation = new TranslateAnimation(target);
            animation.setInterpolator(new Interpolator() {
                @Override public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if (input <= 0.5) {
                        // Progress goes 0 at input 0, 0.375 at 0.25, 0.5 at 0.5, then back to 0 at
                        // 1. The marker rises halfway to the 30 dp target (about 15 dp) and lands
                        // where it started.
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            //整个移动所需要的时间
            animation.setDuration(600);
            //设置动画
            marker.setAnimation(animation);
            //开始动画
            marker.startAnimation();
        } else {
            LogUtil.e("amap", "screenMarker is null");
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. Example: 30 dp at density 2.75
        // is 82.5, plus 0.5 is 83.0, giving 83 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 从assets目录中复制地图样式文件到 files 目录中,并设置为自定义地图样式
     *
     * @param context 上下文对象
     */
    private void setMapCustomStyleFile(Context context) {
        // The asset is read in one go into a buffer sized by available(), and any existing copy in
        // the files directory is deleted and rewritten.
        String styleName = "style.data";
        FileOutputStream outputStream = null;
        InputStream inputStream = null;
        String filePath = null;
        try {
            inputStream = context.getAssets().open(styleName);
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            filePath = context.getFilesDir().getAbsolutePath();
            File file = new File(filePath + "/" + styleName);
            LogUtil.d("files", file.getAbsolutePath());
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            outputStream = new FileOutputStream(file);
            outputStream.write(b);

        } catch (IOException e) {
            // Any IOException is only printed; the map style path is still set after the finally
            // block.
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();

                if (outputStream != null)
                    outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Map labels stay visible while the custom style is applied.
        mAMap.setCustomMapStylePath(filePath + "/" +styleName);
        mAMap.showMapText(true);
    }
}
