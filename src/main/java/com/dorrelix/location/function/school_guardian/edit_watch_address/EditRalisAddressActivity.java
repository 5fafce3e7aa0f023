/*
 * Screen for choosing a point on an AMap map plus a radius, returned to the caller as a
 * ChooseAddress. The working state is adMsg, a HistoryRemark. It is filled from the "query_radils"
 * Rails extra or the "query_history" ChooseAddress extra, then changed by a map long-press
 * followed by reverse geocoding, by a result from EditSearchActivity, or by the seek bar.
 * returnRadius always holds 300 plus the seek bar progress, in metres. Only one marker and one
 * circle exist; they are created on first use and moved afterwards. The title bar's right button
 * calls saveFinal, which validates through checkValues and finishes with RESULT_OK and a
 * "choose_address" extra.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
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
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.dorrelix.location.R;
import com.dorrelix.location.R2;
import com.dorrelix.location.bean.ChooseAddress;
import com.dorrelix.location.bean.Rails;
import com.dorrelix.location.dao.DaoManager;
import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.function.school_guardian.search.EditSearchActivity;
import com.dorrelix.location.retrofit.LocationNetModule;
import com.dorrelix.location.utils.DialogUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.ClearEditText;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.dao.HistoryRemark;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

public class EditRalisAddressActivity extends BaseActivity implements EditRalisAdContract.EaDView,
        TitlebarView.BtnClickListener, View.OnFocusChangeListener, SeekBar.OnSeekBarChangeListener,
        GeocodeSearch.OnGeocodeSearchListener, AMap.OnMapLongClickListener {

    /**
     * Request code passed to startActivityForResult for EditSearchActivity; onActivityResult only
     * handles results that carry this code.
     */
    public static final int SEARCH_ADDRESS = 1311;

    @BindView(R2.id.mapView)
    TextureMapView mapView;
    @BindView(R2.id.llSearchBar)
    LinearLayout llSearchBar;
    @BindView(R2.id.cet_search_address)
    ClearEditText clearEditText;
    @BindView(R2.id.tvCancel)
    TextView cancelTv;

    @BindView(R2.id.controlMapLL)
    LinearLayout controlMapLL;
    @BindView(R2.id.ivAddZoom)
    ImageView ivAddZoom;
    @BindView(R2.id.ivSubtractZoom)
    ImageView ivSubtractZoom;
    @BindView(R2.id.lLRaduisSeek)
    LinearLayout lLRaduisSeek;
    @BindView(R2.id.seekBar)
    SeekBar seekBar;
    @BindView(R2.id.tvShowRadius)
    TextView tvShowRadius;

    @Inject
    DataCache dataCache;
    @Inject
    EditRalisAdPresenter editRalisAdPresenter;
    @Inject
    GreenDaoManager greenDaoManager;

    private Rails rails;
    private HistoryRemark adMsg;
    private ChooseAddress chooseAddress;

    /**
     * Both stay null until a location is first drawn. addOrChangeMarker and addOrChangeCircle
     * create them on the first call and only reposition them on later calls.
     */
    private Marker marker = null;
    private Circle circle = null;
    private CircleOptions circleOptions;
    private MarkerOptions markerOptions;
    private AMap aMap;
    private GeocodeSearch geocodeSearch;
    /**
     * 地图最小放大级别
     */
    private float minZoomLevel;
    /**
     * 地图最大放大级别
     */
    private float maxZoomLevel;
    /**
     * 地图当前放大级别
     */
    private float currentZoom;
    /**
     * Offset between seek bar progress and metres: radius = minRadius + progress, so progress 200
     * gives 500 m.
     */
    private int minRadius = 300;
    /**
     * showProgressRadius is the raw progress, i.e. radius minus 300. returnRadius is the radius in
     * metres that gets copied into adMsg.
     */
    private int showProgressRadius = 0;
    private int returnRadius = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_ralis_address);
        ButterKnife.bind(this);
        // The map view is driven through the activity's lifecycle callbacks (here,
        // onSaveInstanceState, onResume, onPause and onDestroy), so the map SDK view follows the
        // activity.
        mapView.onCreate(savedInstanceState);

        // Injection has to happen before initView, because initStatus uses dataCache and
        // editRalisAdPresenter.
        DaggerEditRalisAdComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .editRalisModule(new EditRalisModule(this))
                .locationNetModule(new LocationNetModule())
                .daoModule(new DaoModule(DaoManager.getInstance().getDaoSession()))
                .build()
                .inject(this);

        //seekBar
        seekBar.setOnSeekBarChangeListener(this);
        //搜索框点击事件
        clearEditText.setOnFocusChangeListener(this);

        // Either extra may be null. When rails is present it wins in initStatus, and chooseAddress
        // is then ignored.
        rails = getIntent().getParcelableExtra("query_radils");
        chooseAddress = getIntent().getParcelableExtra("query_history");
        // initTitleBar labels the right button "添加". initStatus relabels it "保存" when an existing
        // Rails is being edited.
        initTitleBar();
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    private void initView() {
        initGMap();
        initStatus();
    }

    private void initStatus() {
        // adMsg is created before any setProgress call, because onProgressChanged reads and writes
        // it.
        adMsg = new HistoryRemark();
        if (rails != null) {
            returnRadius = rails.getRadius();
            adMsg.setLat(rails.getLat().floatValue());
            adMsg.setLog(rails.getLon().floatValue());
            adMsg.setUserId(dataCache.getUser().getOpenid());
            adMsg.setAddress(rails.getAddress());
            adMsg.setRadius(rails.getRadius());
            clearEditText.setText(rails.getAddress());
            // Converts metres to progress. For example, a radius of 800 gives progress 500;
            // onProgressChanged then recomputes 300 + 500 = 800 and, since address and coordinates
            // are set, redraws the marker and circle.
            showProgressRadius = rails.getRadius() - minRadius;
            LogUtil.d("showProgressRadius", "showProgressRadius");
            LatLng latLng = new LatLng(rails.getLat().floatValue(), rails.getLon().floatValue());
            seekBar.setProgress(showProgressRadius);
            titlebarView.setRightBtnText(true, "保存");
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
            addOrChangeMarker(latLng, 14, rails.getRadius());
            addOrChangeCircle(latLng, 14, rails.getRadius());
        } else {
            // New entry: the presenter is started and the button reads "添加". With no previous
            // choice the default is progress 200, which is a 500 m radius.
            editRalisAdPresenter.start();
            titlebarView.setRightBtnText(true, "添加");
            if (chooseAddress == null) {
                clearEditText.setText("");
                seekBar.setProgress(200);
                returnRadius = 300 + 200;
                adMsg.setRadius(returnRadius);
                ToastUtil.toastShort("请长按地图选择地址");
            } else {
                clearEditText.setText(chooseAddress.getAddress());
                // The cast truncates any fraction. A radius of 1000 gives progress 700.
                seekBar.setProgress((int) (chooseAddress.getRadius() - minRadius));
                returnRadius = (int) chooseAddress.getRadius();
                adMsg.setAddress(chooseAddress.getAddress());
                adMsg.setLat(chooseAddress.getLat());
                adMsg.setLog(chooseAddress.getLog());
                adMsg.setRadius(chooseAddress.getRadius());
                returnRadius = (int) chooseAddress.getRadius();
            }
        }
    }

    private void initGMap() {
        // The map object is fetched only once and reused afterwards.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.setMyLocationEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.showIndoorMap(true);
        aMap.setOnMapLongClickListener(this);
        aMap.setMapCustomEnable(true);
        // Runs after aMap is assigned, because it sets the style path on aMap.
        setMapCustomStyleFile(this);
        maxZoomLevel = aMap.getMaxZoomLevel();
        minZoomLevel = aMap.getMinZoomLevel();

        // Reverse-geocoding results for map long-presses come back asynchronously to
        // onRegeocodeSearched.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    private void initTitleBar() {
        titlebarView.setTitle("地址");
        titlebarView.setRightBtnText(true, "添加");
        titlebarView.setTitleBarClickListener(this);
    }

    //关闭
    @Override
    public void leftClick() {
        finish();
    }

    //保存
    @Override
    public void rightClick() {
        saveFinal();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focusing the search field opens EditSearchActivity with the current text. Clearing the
        // focus lets the next tap gain focus again and reopen the search.
        if (v.getId() == R.id.cet_search_address && hasFocus) {
            Intent intent = new Intent(this, EditSearchActivity.class);
            intent.putExtra("search_ad", (clearEditText.getText().toString() != null && !"".equals(clearEditText.getText().toString()))
                    ? clearEditText.getText().toString() : "");
            startActivityForResult(intent, SEARCH_ADDRESS);
            clearEditText.clearFocus();
        }
    }

    /**
     * 地图放大
     */
    @OnClick(R2.id.ivAddZoom)
    void setLocationGradeAdd() {
        currentZoom = aMap.getCameraPosition().zoom;
        // Only the level before the step is compared, so for example 19.5 becomes 20.5.
        if (currentZoom < 20) {
            currentZoom = currentZoom + 1;
            aMap.moveCamera(CameraUpdateFactory.zoomTo(currentZoom));
        } else {
            ToastUtil.toastShort("当前显示已是最高等级");
        }
    }

    /**
     * 地图缩小
     */
    @OnClick(R2.id.ivSubtractZoom)
    void setLocationGradeReduction() {
        currentZoom = aMap.getCameraPosition().zoom;
        // Same check in the other direction: 3.5 becomes 2.5, and 3 or lower shows a toast
        // instead.
        if (currentZoom > 3) {
            currentZoom = currentZoom - 1;
            aMap.moveCamera(CameraUpdateFactory.zoomTo(currentZoom));
        } else {
            ToastUtil.toastShort("当前显示已是最小等级");
        }
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        // Marker, camera and circle move at once, using the current radius. adMsg itself changes
        // only when reverse geocoding succeeds, so a save made before that callback uses the
        // earlier coordinates and address.
        addOrChangeMarker(latLng, 14, returnRadius);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
        addOrChangeCircle(latLng, 14, returnRadius);
        //逆地理编码
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // The query asks for the address around the long-pressed point with radius 1000, using
        // AMap coordinates; the result arrives in onRegeocodeSearched.
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 1000, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(regeocodeQuery);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        showProgressRadius = progress;
        // For example, progress 700 gives returnRadius 1000 and the label "1000米". The map is
        // redrawn only when adMsg already has an address and nonzero coordinates; before that,
        // moving the bar only updates the stored radius and the label.
        returnRadius = minRadius + progress;
        adMsg.setRadius(returnRadius);
        LogUtil.d("Radius", "defaultRadius:" + showProgressRadius);
        tvShowRadius.setText(showProgressRadius + minRadius + "米");
        LatLng latLng = new LatLng(adMsg.getLat(), adMsg.getLog());
        if (adMsg.getAddress() != null && !"".equals(adMsg.getAddress()) && adMsg.getLog() != 0 && adMsg.getLat() != 0) {
            addOrChangeMarker(latLng, 14, returnRadius);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
            addOrChangeCircle(latLng, 14, returnRadius);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * desc : 添加/更新点
     */
    void addOrChangeMarker(LatLng latLng, float mapUpdateZoom, double circleRadius) {
        // Only latLng affects the marker. It is created once with a fixed, non-draggable icon and
        // is simply moved on later calls.
        if (aMap != null) {
            if (marker == null) {
                markerOptions = new MarkerOptions()
                        .position(latLng)
                        .draggable(false)
                        .icon(BitmapDescriptorFactory
                                .fromResource(R.mipmap.module_location_position_gps));
                marker = aMap.addMarker(markerOptions);
            } else {
                marker.setPosition(latLng);
            }
        }
    }

    /**
     * desc : 添加/更新安全域范围
     */
    void addOrChangeCircle(LatLng latLng, float mapUpdateZoom, double circleRadius) {
        // A radius of 0 is drawn as 500 m. Callers reach this only after initGMap has assigned
        // aMap.
        if (circle == null) {
            circleOptions = new CircleOptions()
                    .center(latLng)
                    .radius(circleRadius == 0 ? 500 : circleRadius)
                    .fillColor(getResources().getColor(R.color.c_radius_circle_bg))
                    .strokeWidth(0);
            circle = aMap.addCircle(circleOptions);
        } else {
            circle.setCenter(latLng);
            circle.setRadius(circleRadius == 0 ? 500 : circleRadius);
        }
    }

    private void saveFinal() {
        Intent intent = new Intent();
        // An empty search field blocks saving, even if adMsg already holds coordinates.
        if (clearEditText.getText().toString().equals("")) {
            ToastUtil.toastShort("请长按地图选择地址");
        } else {
            if (adMsg == null) {
                ToastUtil.toastShort("请长按地图选择地址");
            } else {
                chooseAddress = new ChooseAddress();

                // On any failure checkValues has already shown a toast, so the activity stays open
                // and no result is set.
                if (checkValues(adMsg)) {
                    chooseAddress.setRadius(adMsg.getRadius());
                    chooseAddress.setLat(adMsg.getLat());
                    chooseAddress.setLog(adMsg.getLog());
                    chooseAddress.setAddress(adMsg.getAddress());
                    intent.putExtra("choose_address", chooseAddress);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }
    }

    private boolean checkValues(HistoryRemark adMsg) {
        boolean checkResult = true;

        // The outer condition is true only when something is invalid. The inner branches then
        // report exactly one problem, in this priority: address, then coordinates, then radius.
        // For example, an address with latitude 0 reports "请先确定经纬信息". Radii from 300 to 3000
        // inclusive pass; 3001 fails.
        if (adMsg.getAddress() == null || "".equals(adMsg.getAddress()) || adMsg.getRadius() < 300 || adMsg.getRadius() > 3000 || adMsg.getLat() == 0 || adMsg.getLog() == 0) {
            if (adMsg.getAddress() != null && !"".equals(adMsg.getAddress())) {
                if (adMsg.getLat() != 0 && adMsg.getLog() != 0) {
                    if (adMsg.getRadius() < 300 || adMsg.getRadius() > 3000) {
                        ToastUtil.toastShort("安全区域范围需为300-3000米");
                        LogUtil.d("RailsRadius", adMsg.getRadius() + "米");
                        checkResult = false;
                    }
                } else {
                    ToastUtil.toastShort("请先确定经纬信息");
                    checkResult = false;
                }
            } else {
                ToastUtil.toastShort("请先确定详细地址");
                checkResult = false;
            }
        }
        return checkResult;
    }


    //逆地理，传递坐标，返回地理信息。根据经纬度点来查询相应地址
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // On success, the coordinates are taken from the query point, the spot that was
        // long-pressed, not from the returned address. The radius is taken from the current
        // returnRadius.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
            clearEditText.setText(address.getFormatAddress());
            adMsg.setLog(regeocodeResult.getRegeocodeQuery().getPoint().getLongitude());
            adMsg.setLat(regeocodeResult.getRegeocodeQuery().getPoint().getLatitude());
            adMsg.setAddress(regeocodeResult.getRegeocodeAddress().getFormatAddress());
            adMsg.setRadius(returnRadius);
        } else {
            ToastUtil.toastShort("获取地址失败");
        }
    }

    //地理
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showToast(int resId) {

    }

    @Override
    @SuppressLint("CheckResult")
    public void checkLocationPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // Storage permission is requested first. Coarse location is requested next, whatever the
        // first answer was, and only the location answer decides whether the presenter starts
        // locating.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {
                        RxPermissions rxPermissions = new RxPermissions(EditRalisAddressActivity.this);
                        return rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION);
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) { //有权限
                            editRalisAdPresenter.startMobileLocation();
                        } else {
                            DialogUtils.permissionDialog(EditRalisAddressActivity.this, "提示", "如果要使用定位功能，请点击“确定”-“权限”打开所需权限。")
                                    .show()
                                    .setOnKeyListener(new DialogInterface.OnKeyListener() {
                                        @Override
                                        public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                                            // Returning true for the back key consumes it, so back
                                            // does not close the permission dialog.
                                            return KeyEvent.KEYCODE_BACK == i;
                                        }
                                    });
                        }
                    }
                });
    }

    @Override
    public void setMapCamera(LatLng latLng, float zoom) {
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    /**
     * desc : 获取地图中自定义样式
     */
    private void setMapCustomStyleFile(Context context) {
        // Copies the "style.data" asset into the app's files directory, deleting any earlier copy,
        // and then points the map's custom style at that copy.
        String styleName = "style.data";
        FileOutputStream outputStream = null;
        InputStream inputStream = null;
        String filePath = null;
        try {
            inputStream = context.getAssets().open(styleName);
            // The buffer is sized from available() and filled in a single read.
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
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Runs after the finally block has closed both streams, so the map reads a completed file.
        aMap.setCustomMapStylePath(filePath + "/" + styleName);
        aMap.showMapText(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If no "search_address" extra came back, the previous adMsg is kept but still recentred
        // and redrawn. In both cases the radius is reset to the current seek bar value.
        if (resultCode == RESULT_OK && requestCode == SEARCH_ADDRESS && data != null) {
            HistoryRemark searchAddress = data.getParcelableExtra("search_address");
            if (searchAddress != null) {
                adMsg = searchAddress;
            }
            adMsg.setRadius(returnRadius);
            clearEditText.setText(adMsg.getAddress());
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(adMsg.getLat(), adMsg.getLog()), 14));
            addOrChangeCircle(new LatLng(adMsg.getLat(), adMsg.getLog()), 14, adMsg.getRadius());
            addOrChangeMarker(new LatLng(adMsg.getLat(), adMsg.getLog()), 14, adMsg.getRadius());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
