/*
 * Shows one tracked device, or the phone user, as a marker on an AMap map, with an accuracy
 * circle, the address, the fix time, the location type and the battery level. onCreate injects the
 * presenter and caches through Dagger. onViewCreated prepares marker bitmaps, the reverse geocoder
 * and the map before starting the presenter. onActivityCreated loads the GreenDao device list,
 * asks for the last stored location and sizes the buttons. The presenter calls back into
 * drawUserMarker, setBattery, showLoading and showLoadingMsg; each drawn position starts a reverse
 * geocode whose answer fills the address text. EventBus events (live device position, device
 * reset, rebinding) arrive on the main thread between createView and onDestroyView, and the
 * boolean flags shared by all these paths decide which avatar, dialog and panel appear.
 */
package com.dorrelix.location.function.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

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
import com.dorrelix.location.bean.BatteryResponse;
import com.dorrelix.location.bean.Locus;
import com.dorrelix.location.customview.MarkerInfoAdapter;
import com.dorrelix.location.dao.DaoManager;
import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.function.locuslist.LocusListActivity;
import com.dorrelix.location.function.school_guardian.list.ChildWatchActivity;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.dorrelix.location.utils.BitmapUtil;
import com.dorrelix.location.utils.CircleTransform;
import com.dorrelix.location.utils.DateUtils;
import com.dorrelix.location.utils.DialogUtils;
import com.dorrelix.location.utils.RxPermissionUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.bean.ChangeBindDeviceEvent;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.mqtt.event.MqttEvent;
import com.lk.baselibrary.mqtt.event.ResetMessage;
import com.lk.baselibrary.utils.DisplayUtil;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.ScreenUtil;
import com.lk.baselibrary.utils.ToastUtil;
import com.lk.baselibrary.utils.dialog.LoadingDialog;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.yd.base.interfaces.AdViewIconListener;
import com.yd.config.exception.YdError;
import com.yd.ydsdk.YdIcon;

import dagger.internal.Preconditions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as listener for reverse-geocode results and for marker clicks,
 * info-window clicks and marker drags on the map.
 */
public class LocationFragment extends BaseFragment implements GeocodeSearch.OnGeocodeSearchListener,
        AMap.OnInfoWindowClickListener, AMap.OnMarkerClickListener,
        AMap.OnMarkerDragListener,
        LocationContract.View {

    /**
     * Used as the snippet text of every marker this class adds or updates.
     */
    @Deprecated
    @BindString(R.string.location_loading_location)
    String mStrLoadingLocation;

    private AMap mAMap;
    private GeocodeSearch mGeocodeSearch;
    /**
     * currentZoom is reread from the camera on each zoom-button press; maxZoomLevel and
     * minZoomLevel are read once in initMap and bound those buttons.
     */
    float currentZoom;
    float maxZoomLevel;
    float minZoomLevel;
    /**
     * Set to 2 by the timeout runnable and the failure paths, and to 1 after a live device
     * position is drawn.
     */
    private int msgType;

    /**
     * The single position marker, reused by drawUserMarker. It is removed when the device imei
     * changes, and onMarkerClick replaces it with whichever marker was clicked.
     */
    private Marker mMarker;
    /**
     * Accuracy circle, created on the first draw and then only moved and resized.
     */
    private Circle mCircle;
    /**
     * Descriptor pair used as marker icons; mPositionDescriptor is rebuilt from the avatar view on
     * each drawUserMarker call.
     */
    private BitmapDescriptor mLbsDescriptor;
    private BitmapDescriptor mPositionDescriptor;
    /**
     * Decoded in initMarkerResource and recycled in onDestroyView; mPositionBitmap is also
     * replaced on each draw.
     */
    private Bitmap mLbsBitmap;
    private Bitmap mPositionBitmap;

    /**
     * Position time stamp passed by the presenter, formatted by DateUtils for the time text.
     */
    private double locationTime;
    /**
     * Main-thread handler that runs the 15000 ms loading timeout posted by showLoading and
     * cancelled when a result or failure arrives.
     */
    private Handler mHandler;
    private Runnable runnable;
    @BindView(R.id.rl_root_location)
    RelativeLayout rlRootLocation;
    /**
     * Ad icon, rebuilt on each onResume when ads are enabled and destroyed in onDestroy.
     */
    private YdIcon ydIcon;
    @BindView(R.id.card_btn_location)
    CardView cardLocation;
    @BindView(R.id.card_btn_radius)
    CardView cardRadius;
    @BindView(R.id.card_btn_history)
    CardView cardHistory;
    @BindView(R.id.iv_location_device_right)
    ImageView iv_title_right;
    /**
     * Injected in onCreate; setPresenter can replace it later.
     */
    @Inject
    LocationPresenter mPresenter;
    @Inject
    DataCache mDataCache;
    /**
     * Imei of the device being shown. Incoming MQTT positions are compared against it, and refresh
     * detects a device switch with it.
     */
    private String imei;

    /**
     * 2 * 60 * 1000 = 120000 ms; refresh copies the avatar from the database only when the last
     * drawn fix is younger than this.
     */
    private final int timeDiffer = 2 * 60 * 1000;//定位时间判断是否已经定位过一次

    @Inject
    GreenDaoManager mGreenDaoManager;
    /**
     * Device rows from GreenDao. drawUserMarker searches them by imei for the avatar and sex;
     * clear and refresh reload them.
     */
    private List<DeviceInfo> deviceInfos = new ArrayList<>();

    /**
     * Arguments bundle is empty; all state comes from the injected DataCache.
     */
    public static LocationFragment newInstance() {
        Bundle bundle = new Bundle();
        LocationFragment fragment = new LocationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Created lazily by loadingNow; the timeout runnable dismisses it and sets it to null so the
     * next request builds a new one.
     */
    protected LoadingDialog loadingDialog;
    @BindView(R.id.iv_location_type)
    ImageView ivLocationType;
    @BindView(R.id.tv_location_battery)
    TextView tvLocationBattery;
    @BindView(R.id.iv_location_battery)
    ImageView ivLocationBattery;
    @BindView(R.id.tv_location_type)
    TextView tvLocationType;
    @BindView(R.id.ll_location_time)
    LinearLayout llLocationTime;
    @BindView(R.id.tv_location_time)
    TextView tvLocationTime;
    @BindView(R.id.ll_location_battery)
    LinearLayout llLocationBattery;
    @BindView(R.id.rl_location_data)
    RelativeLayout rlLocationData;
    @BindView(R.id.tv_loaction_msg)
    TextView tvLoactionMsg;
    @BindView(R.id.rl_location_msg)
    RelativeLayout rlLocationMsg;
    @BindView(R.id.rl_location_tint)
    RelativeLayout rlLocationTint;
    @BindView(R.id.pb_wait)
    ProgressBar progressBar;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_history)
    ImageView ivHistory;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.iv_school_rails)
    ImageView ivShoolRails;
    @BindView(R.id.tv_rails)
    TextView tvRails;
    @Deprecated
    @BindView(R.id.tv_location_problem)
    TextView tvLocationProblem;//定位失败描述
    @Deprecated
    @BindView(R.id.view_fragment)
    View balnk_v;
    @Deprecated
    @BindView(R.id.iv_device_location)
    TextView mIvDeviceLocation;
    @Deprecated
    @BindView(R.id.iv_rails)
    TextView mIvRails;
    @Deprecated
    @BindView(R.id.iv_locus)
    TextView mIvLocus;
    @Deprecated
    @BindView(R.id.iv_user_location)
    ImageView ivUserLocation;
    @Deprecated
    @BindView(R.id.tv_location_device)
    TextView tv_device;
    @Deprecated
    @BindView(R.id.iv_electric)
    ImageView iv_electric;
    @Deprecated
    @BindView(R.id.tv_electric)
    TextView tv_electric;
    @BindView(R.id.iv_chuild_location)
    ImageView ivChuildLocation;
    @BindView(R.id.iv_location_grade_add)
    ImageView ivLocationAdd;
    @BindView(R.id.iv_location_grade_reduction)
    ImageView ivLocationSubtract;
    /**
     * Device taken from the cache; its avatar URL is what drawUserMarker loads for the marker.
     */
    private DeviceInfo mDeviceInfo;
    /**
     * Last location type passed to drawUserMarker; when empty, onRegeocodeSearched picks the type
     * icon from the map type instead.
     */
    private String locationType;
    /**
     * Wall-clock millis of the last drawUserMarker call, 0 until the first one, so refresh skips
     * the avatar sync before any fix.
     */
    private double getLocationTime;
    /**
     * Set by the locate buttons; only then does a failure message in showLoadingMsg cancel the
     * timeout and show the failure dialog.
     */
    private boolean beginLocation;
    /**
     * True while the phone user's own position is shown: the marker gets the user's avatar and
     * reverse-geocode results are not written to the panel.
     */
    private boolean isUserLocation;
    /**
     * When true, marker clicks no longer start a reverse geocode; any MQTT event sets it.
     */
    private boolean isSubLocation = false;
    /**
     * Keeps the failure dialog to one showing per locate request; the locate buttons reset it.
     */
    private boolean isFirstShow;
    /**
     * True while the stored last location is displayed rather than a fresh request; showLoading
     * shows no dialog then, and a failure switches to the tint panel.
     */
    private boolean lastLocation = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new Handler();
        // Must finish before mDataCache is read below, since DataCache, the presenter and
        // GreenDaoManager all come from this injection.
        DaggerLocationComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .locationPresenterModule(new LocationPresenterModule(this))
                .rxFragProviderModule(new RxFragProviderModule(this))
                .daoModule(new DaoModule(DaoManager.getInstance().getDaoSession()))
                .build()
                .inject(this);
        // Loading timeout: after 15000 ms without a result it closes the dialog and drops the
        // instance; removeCallbacks(this) also clears any other pending copy posted by repeated
        // presses.
        runnable = new Runnable() {
            @Override
            public void run() {
                msgType = 2;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
                mHandler.removeCallbacks(this);
                tvLocationProblem.setVisibility(View.GONE);
            }
        };
        // Captures the device shown first; refresh later compares the cache against this imei to
        // detect a switch.
        imei = mDataCache.getDevice().getImei();
        mDeviceInfo = mDataCache.getDevice();
        LogUtil.e("qqqqq", "当前IMEI号:" + imei);

    }

    @Nullable
    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so the event handlers only run while
        // the view exists.
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.module_location_frag_location, container, false);
    }

    /**
     * Reloads the device list and asks the presenter for the last location again. If the cached
     * device has a different imei, the old marker is removed so the next drawUserMarker creates a
     * fresh one for the new device. If the imei is unchanged, a newer avatar is copied from the
     * database instead.
     */
    public void refresh() {
        if (mGreenDaoManager == null) {
            mGreenDaoManager = GreenDaoManager.getInstance();
        }
        deviceInfos = mGreenDaoManager.getSession().getDeviceInfoDao().queryBuilder().list();

        if (mDataCache != null) {
            if (mDataCache.getDevice() != null) {
                tv_device.setText(mDataCache.getDevice().getName());
                if (mPresenter != null) {
                    if (TextUtils.isEmpty(imei)) {
                        imei = mDataCache.getDevice().getImei();
                    }
                    // A missing imei was filled from the cache just above, so this comparison
                    // fails only on a real device switch.
                    if (!imei.equals(mDataCache.getDevice().getImei())) { //设备imei改变时，定位数据需要更新
                        if (mAMap != null && mMarker != null) {
                            mMarker.remove();
                            mMarker = null;
                        }
                        imei = mDataCache.getDevice().getImei();
                        mDeviceInfo = mDataCache.getDevice();
                    } else {
                        long new_time_s = System.currentTimeMillis();
                        // Passes when the last fix is at most 120000 ms old: drawn at time t, a
                        // refresh at t + 90000 syncs the avatar, while one at t + 150000 skips it.
                        if (!(new_time_s - getLocationTime > timeDiffer)) {
                            if (deviceInfos != null && deviceInfos.size() > 0) {
                                //用GreenDao数据库中的DeviceInfo更新头像
                                for (int i = 0; i < deviceInfos.size(); i++) {
                                    if (deviceInfos.get(i).getImei().equals(imei)) {
                                        if (!deviceInfos.get(i).getAvator().equals(mDeviceInfo.getAvator())) {
                                            mDeviceInfo.setAvator(deviceInfos.get(i).getAvator());
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // lastLocation is set right after the request, so the showLoading call it
                    // triggers shows no dialog and no timeout.
                    mPresenter.getLastLocation2();
                    lastLocation = true;
                }
            }
        }
    }

    /**
     * Shows or hides the blank overlay view; guarded because it may be called before the view is
     * bound.
     */
    public void setView(boolean vis) {
        if (balnk_v != null) {
            balnk_v.setVisibility(vis ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reloads the device list before requesting the last location, since drawing the marker
        // searches that list for the avatar.
        clear();
        mPresenter.getLastLocation2();
        lastLocation = true;
        LOCATION_HARDWARE();
        //按钮边长取历史文字宽度与屏宽1/7中的较大值
        LinearLayout.LayoutParams layoutParams_history = (LinearLayout.LayoutParams) tvHistory.getLayoutParams();
        // Width the history label needs: measured text width plus its side margins.
        int history_w = (int) (tvHistory.getPaint().measureText(tvHistory.getText().toString()) + layoutParams_history.leftMargin + layoutParams_history.rightMargin);
        int size = ScreenUtil.getPhoneWidth(activity) / 7;
        // Each button side is the larger of the label width and one seventh of the screen width;
        // on a 1080 px screen that is 154 px unless the label needs more.
        int use_size = Math.max(history_w, size);
        LinearLayout.LayoutParams layoutParams_location = (LinearLayout.LayoutParams) cardLocation.getLayoutParams();
        layoutParams_location.width = use_size;
        layoutParams_location.height = use_size;
        LinearLayout.LayoutParams layoutParams_history2 = (LinearLayout.LayoutParams) cardHistory.getLayoutParams();
        layoutParams_history2.width = use_size;
        layoutParams_history2.height = use_size;
        LinearLayout.LayoutParams layoutParams_rails = (LinearLayout.LayoutParams) cardRadius.getLayoutParams();
        layoutParams_rails.width = use_size;
        layoutParams_rails.height = use_size;
        cardLocation.setLayoutParams(layoutParams_location);
        cardHistory.setLayoutParams(layoutParams_history2);
        cardRadius.setLayoutParams(layoutParams_rails);
        LinearLayout.LayoutParams layoutParams_zoom = (LinearLayout.LayoutParams) ivLocationAdd.getLayoutParams();
        layoutParams_zoom.width = use_size;
        layoutParams_zoom.height = use_size;
        ivLocationAdd.setLayoutParams(layoutParams_zoom);
        LinearLayout.LayoutParams layoutParams_min_zoom = (LinearLayout.LayoutParams) ivLocationSubtract.getLayoutParams();
        layoutParams_min_zoom.width = use_size;
        layoutParams_min_zoom.height = use_size;
        ivLocationSubtract.setLayoutParams(layoutParams_min_zoom);
        LinearLayout.LayoutParams layoutParams_locale = (LinearLayout.LayoutParams) ivLocation.getLayoutParams();
        // Icons inside the cards are half the card side, so a 154 px card holds a 77 px icon.
        layoutParams_locale.width = (int) (cardLocation.getLayoutParams().width * 0.5);
        layoutParams_locale.height = (int) (cardLocation.getLayoutParams().width * 0.5);
        ivLocation.setLayoutParams(layoutParams_locale);
        LinearLayout.LayoutParams layoutParams_history_1 = (LinearLayout.LayoutParams) ivHistory.getLayoutParams();
        layoutParams_history_1.width = (int) (cardHistory.getLayoutParams().width * 0.5);
        layoutParams_history_1.height = (int) (cardHistory.getLayoutParams().width * 0.5);
        ivHistory.setLayoutParams(layoutParams_history_1);
        LinearLayout.LayoutParams layoutParams_rails_1 = (LinearLayout.LayoutParams) ivShoolRails.getLayoutParams();
        layoutParams_rails_1.width = (int) (cardRadius.getLayoutParams().width * 0.5);
        layoutParams_rails_1.height = (int) (cardRadius.getLayoutParams().width * 0.5);
        ivShoolRails.setLayoutParams(layoutParams_rails_1);
    }

    /**
     * Asks for fine location permission only when it is not yet granted; the dialog button
     * listener does nothing.
     */
    private void LOCATION_HARDWARE() {
        int hasWriteContactsPermission = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION);
        if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
            RxPermissionUtils.requestEachPermissions(getActivity(),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    }, Manifest.permission.ACCESS_FINE_LOCATION);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Requests the device location after any permission result, whether granted or not.
        mPresenter.getDeviceLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad icon is rebuilt on every resume while ads are enabled; initYJAdversting destroys
        // the previous one first.
        if (isOpenAd()) {
            initYJAdversting();
        }
    }

    /**
     * Replaces the list contents in place, so references to the same list object stay valid, and
     * hides the blank overlay.
     */
    private void clear() {
        deviceInfos.clear();
        deviceInfos.addAll(mGreenDaoManager.getSession().getDeviceInfoDao().queryBuilder().list());
        LogUtil.i("deviceInfos", deviceInfos.size() + "");
        balnk_v.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marker bitmaps, the geocoder and the map must exist before the presenter starts, because
        // its callbacks draw on mAMap and start geocode queries.
        initMarkerResource();
        initGeocodeSearch();
        initMap();
        mPresenter.start();
    }

    /**
     * Five icons indexed 0 to 4, used only by getBatterySuccess for percent or four-level
     * readings.
     */
    @Deprecated
    private final static int[] electrics = new int[]{R.drawable.module_location_electric_0, R.drawable.module_location_electric_1, R.drawable.module_location_electric_2, R.drawable.module_location_electric_3, R.drawable.module_location_electric_4};

    /**
     * Four icons indexed 0 to 3 for devices reporting three levels.
     */
    private final static int[] new_electrics = new int[]{R.drawable.module_location_new_electric_0, R.drawable.module_location_new_electric_1, R.drawable.module_location_new_electric_2, R.drawable.module_location_new_electric_3};

    /**
     * Decodes the two default marker images and wraps them as map icon descriptors; drawUserMarker
     * later replaces the position one with an avatar.
     */
    private void initMarkerResource() {
        mLbsBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.module_location_position_gps);
        mPositionBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.module_location_position);

        mLbsDescriptor = BitmapDescriptorFactory.fromBitmap(mLbsBitmap);
        mPositionDescriptor = BitmapDescriptorFactory.fromBitmap(mPositionBitmap);
    }

    /**
     * Adds a marker whose bottom center (anchor 0.5, 1) sits on the point; returns null when the
     * map or the point is missing.
     */
    private Marker drawMarkerOnMap(LatLng latLng, Bitmap bmp) {
        if (mAMap != null && latLng != null) {
            return mAMap.addMarker(new MarkerOptions().anchor(0.5f, 1)
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(bmp)));
        }
        return null;
    }

    private void initGeocodeSearch() {
        mGeocodeSearch = new GeocodeSearch(getContext());
        // Reverse-geocode answers come back to onRegeocodeSearched on this fragment.
        mGeocodeSearch.setOnGeocodeSearchListener(this);
    }

    private void initMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_fragment);
        // The map comes from the child map fragment declared in the layout, so this must run after
        // the view exists.
        mAMap = mapFragment.getMap();
        // Built-in zoom controls are hidden because the add and reduce buttons zoom the camera
        // themselves, within the bounds saved just below.
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        mAMap.setInfoWindowAdapter(new MarkerInfoAdapter());
        mAMap.setOnMarkerClickListener(this);
        mAMap.setOnInfoWindowClickListener(this);
        mAMap.showIndoorMap(true);
        maxZoomLevel = mAMap.getMaxZoomLevel();
        minZoomLevel = mAMap.getMinZoomLevel();
        mAMap.setMapCustomEnable(true);
        setMapCustomStyleFile(activity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the registration in createView, so a recreated view does not
        // register twice.
        EventBus.getDefault().unregister(this);
        if (mPositionBitmap != null) {
            mPositionBitmap.recycle();
        }
        if (mLbsBitmap != null) {
            mLbsBitmap.recycle();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback, including a loading timeout that would
        // otherwise touch views after destruction.
        mHandler.removeCallbacksAndMessages(null);
        if (ydIcon != null) {
            ydIcon.destroy();
        }
        mPresenter.destroyLocationClient();
    }


    @Override
    public void setPresenter(@NonNull LocationContract.Presenter presenter) {
        // Rejects null and casts, so only a LocationPresenter is accepted.
        mPresenter = (LocationPresenter) Preconditions.checkNotNull(presenter);
    }

    /**
     * Copies the style.data asset into the app's files directory, replacing any earlier copy, and
     * points the map at that file, since the map reads its custom style from a file path. The
     * buffer is sized from available() and filled by a single read.
     */
    private void setMapCustomStyleFile(Context context) {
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
        mAMap.setCustomMapStylePath(filePath + "/" + styleName);
        mAMap.showMapText(true);

    }

    @Deprecated
    @Override
    public void showLocus(List<Locus> locusList) {
        // An empty list draws nothing and leaves the camera where it is.
        int size = locusList.size();
        if (size == 0) {
            return;
        }
        Locus firstLocus = locusList.get(0);
        // Centers on the first point at zoom 14 before adding one marker per point.
        setMapCamera(new LatLng(firstLocus.getLat(), firstLocus.getLon()), 14);

        for (Locus locus : locusList) {
            addMark(locus);
        }
    }

    @Override
    public void setMapCamera(LatLng latLng, float zoom) {
        // moveCamera jumps without animation.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    @Deprecated
    private void addMark(Locus locus) {
        // Each marker's title is the point's time stamp formatted by DateUtils, with the GPS-style
        // icon.
        String naiveTime = DateUtils.stamp2Time(locus.getStamp());
        LatLng latLng = new LatLng(locus.getLat(), locus.getLon());
        mAMap.addMarker(new MarkerOptions()
                .icon(mLbsDescriptor)
                .title(naiveTime)
                .snippet(mStrLoadingLocation)
                .position(latLng));
    }

    @Override
    public void drawUserMarker(LatLng latLng, int radius, String type, String address) {
        // Uses the current time as the fix time when the presenter supplies none.
        drawUserMarker(latLng, radius, type, DateUtils.getStampOfCurrentTime(), address);
    }

    /**
     * Central drawing path for device and user positions. It shows the data panel, records the
     * type and time, builds the marker title, picks the avatar icon, creates or moves the single
     * marker and circle, sets the type icon, and starts a reverse geocode whose answer fills the
     * address.
     */
    @SuppressLint("NewApi")
    @Override
    public void drawUserMarker(LatLng latLng, int radius, String type, double time, String address) {
        rlLocationMsg.setVisibility(View.VISIBLE);
        rlLocationTint.setVisibility(View.GONE);

        locationType = type;
        getLocationTime = System.currentTimeMillis();
        locationTime = time;
        String locationType;
        // With type GPS the title is the type label, the type, a line break and the formatted
        // time; with no type it is only the time.
        if (TextUtils.isEmpty(type)) {
            locationType = DateUtils.stamp2Time(time);
        } else {
            locationType = "定位类型:" + type + "\n" + DateUtils.stamp2Time(time);
        }
        // Device mode: the matching imei row supplies the sex used for the placeholder, while the
        // image itself is loaded from mDeviceInfo's avatar URL.
        if (!isUserLocation) {
            for (int i = 0; i < deviceInfos.size(); i++) {
                DeviceInfo deviceInfo = deviceInfos.get(i);
                if (deviceInfo.getImei().equals(imei)) {
                    String avator_new = deviceInfo.getAvator();
                    LogUtil.d("deviceInfo", "avator:" + avator_new);
                    final View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_header_view, null, false);
                    ImageView headerImageView = view.findViewById(R.id.position_header_iv);
                    boolean isboy = deviceInfo.getSex().equals("boy");
                    Picasso.with(context)
                            .load(mDeviceInfo.getAvator())
                            .priority(Picasso.Priority.NORMAL)
                            .placeholder(isboy ? R.drawable.icon_boy_head_portrait : R.drawable.icon_girl_head_portrait)
                            .error(isboy ? R.drawable.icon_boy_head_portrait : R.drawable.icon_girl_head_portrait)
                            .transform(new CircleTransform())
                            .into(headerImageView, new Callback() {
                                @Override
                                public void onSuccess() {
                                    // The image arrives asynchronously, so the icon is rebuilt
                                    // from the filled view and applied only if the marker still
                                    // shows the device.
                                    mPositionDescriptor = BitmapDescriptorFactory.fromView(view);
                                    if (mMarker != null && !isUserLocation) {
                                        mMarker.setIcon(mPositionDescriptor);
                                    }
                                }

                                @Override
                                public void onError() {
                                }
                            });
                    // Snapshots the view right away, before Picasso finishes, so the first marker
                    // icon may show the placeholder until onSuccess updates it.
                    mPositionBitmap = BitmapUtil.convertViewToBitmap(view);
                    if (mPositionBitmap != null)
                        mPositionDescriptor = BitmapDescriptorFactory.fromView(view);
                }
            }
        } else {
            // User mode loads the user's avatar without a callback, so the icon is whatever the
            // view holds at conversion time.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_header_view, null, false);
            ImageView headerImageView = view.findViewById(R.id.position_header_iv);
            Picasso.with(context)
                    .load(mDataCache.getUser().getAvator())
                    .placeholder(R.drawable.icon_adults_placeholder)
                    .error(R.drawable.icon_adults_placeholder)
                    .transform(new CircleTransform())
                    .into(headerImageView);
            mPositionBitmap = BitmapUtil.convertViewToBitmap(view);
            if (mPositionBitmap != null) {
                mPositionDescriptor = BitmapDescriptorFactory.fromBitmap(mPositionBitmap);
            }
        }
        // Reused when present; refresh removes it on a device switch, so the next call creates a
        // new one.
        if (mMarker == null) {
            mMarker = mAMap.addMarker(new MarkerOptions()
                    .icon(mPositionDescriptor)
                    .title(locationType)
                    .snippet(mStrLoadingLocation)
                    .position(latLng));
        } else {
            mMarker.setIcon(mPositionDescriptor);
            mMarker.setTitle(locationType);
            mMarker.setSnippet(mStrLoadingLocation);
            mMarker.setPosition(latLng);
        }
        // A negative radius becomes 0; the circle is never given a negative size.
        radius = radius < 0 ? 0 : radius;
        if (mCircle == null) {
            mCircle = mAMap.addCircle(new CircleOptions().center(latLng)
                    .radius(radius).fillColor(getResources().getColor(R.color.c_radius_circle_bg))
                    .strokeWidth(0f));
        } else {
            mCircle.setCenter(latLng);
            mCircle.setRadius(radius);
        }
        // Types other than the three listed keep the previous icon but still update the type text.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("WIFI")) {
                ivLocationType.setImageResource(R.drawable.icon_wifi);
            } else if (type.equals("GPS")) {
                ivLocationType.setImageResource(R.drawable.icon_positioning_g);
            } else if (type.equals("LBS")) {
                ivLocationType.setImageResource(R.drawable.icon_base_station);
            }
            tvLocationType.setText(type);
        } else {
            if (lastLocation) {
            }
        }
        // Reverse-geocodes the drawn point with a 200 search radius; the answer arrives in
        // onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude,
                latLng.longitude), 200, GeocodeSearch.AMAP);
        mGeocodeSearch.getFromLocationAsyn(query);
        tvLocationTime.setText(DateUtils.getNewLocationMsgCenterTime(locationTime));
        progressBar.setVisibility(View.GONE);
    }

    @Deprecated
    @Override
    public void getBatterySuccess(BatteryResponse batteryResponse) {
        // Deprecated battery path. With max_level 0 the percentage picks the icon, so 65 selects
        // electrics[3]; levels 4 and 3 index curr_level directly.
        float battery = batteryResponse.getBattery();
        int max_level = batteryResponse.getMax_level();
        int curr_level = batteryResponse.getCurr_level();
        if (iv_electric != null) {
            if (max_level == 0) {
                if (battery > 80) {
                    iv_electric.setImageResource(electrics[4]);
                } else if (battery > 60) {
                    iv_electric.setImageResource(electrics[3]);
                } else if (battery > 40) {
                    iv_electric.setImageResource(electrics[2]);
                } else if (battery > 20) {
                    iv_electric.setImageResource(electrics[1]);
                } else {
                    iv_electric.setImageResource(electrics[0]);
                }
            }
            if (max_level == 4) {
                iv_electric.setImageResource(electrics[curr_level]);
            } else if (max_level == 3) {
                iv_electric.setImageResource(new_electrics[curr_level]);
            }
            // Only runs when the deprecated views are bound, so the progress bar is hidden only in
            // that case.
            tv_electric.setText(getString(R.string.module_location_electric, (int) battery) + "%");

            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void getDeviceLocationError() {
        // The failure text is set but the view stays hidden; msgType 2 marks the failure.
        tvLocationProblem.setText("当前位置未知，请确保设备开机且能够联网，再点击定位按钮进行定位");
        progressBar.setVisibility(View.GONE);
        msgType = 2;
        tvLocationProblem.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // Only fresh requests get the dialog and the 15000 ms timeout; while the last location is
        // displayed nothing is shown.
        if (!lastLocation) {
            mHandler.postDelayed(runnable, 15000);
            loadingNow();
        }
    }

    public void loadingNow() {
        // Reuses the dialog until the timeout runnable clears it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.setText(R.string.module_location_location_now);
        tvLocationProblem.setText(R.string.module_location_location_now);
        tvLocationProblem.setVisibility(View.GONE);
        loadingDialog.show();
    }

    @Override
    public void onLocationSuccess(String msg) {
        // The message is ignored; success only restarts the loading state.
        showLoading();
    }

    @Override
    public void showLoadingMsg(String msg) {
        LogUtil.d("Chenmsg", msg);
        // Compared with the exact timeout text the presenter sends; any other message counts as a
        // failure.
        if (msg.equals("请求超时，请稍后再试")) {
            tvLocationProblem.setText("当前位置未知，请确保设备开机且能够联网，再点击定位按钮进行定位");
        } else {
            // Only a user-started request cancels the timeout and shows the failure dialog, and
            // isFirstShow keeps it to one showing per request.
            if (beginLocation) {
                mHandler.removeCallbacks(runnable);
                if (!isFirstShow) {
                    DialogUtils.showTextDialog(activity, "定位失败,当前手表可能关机、欠费、或处于弱信号环境");
                    isFirstShow = true;
                }
                msgType = 2;
            }
        }
        dismissLoding();
        // While the last location is displayed, a failure swaps the data panel for the tint panel.
        if (lastLocation) {
            rlLocationTint.setVisibility(View.VISIBLE);
            rlLocationMsg.setVisibility(View.GONE);
        }
        tvLocationProblem.setVisibility(View.GONE);

    }

    @Override
    public void dismissLoding() {
        progressBar.setVisibility(View.GONE);
        // Hides but keeps the dialog so loadingNow can show it again.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void setBattery(int battery, int max_level, int curr_level) {
        // Makes the data panel visible before filling the battery views.
        rlLocationData.setVisibility(View.VISIBLE);
        getBatterys(battery, max_level, curr_level);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The clicked marker becomes mMarker, so later draws update that marker.
        mMarker = marker;
        LatLng latLng = marker.getPosition();
        if (!isSubLocation) {
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude,
                    latLng.longitude), 200, GeocodeSearch.AMAP);
            mGeocodeSearch.getFromLocationAsyn(query);
        }
        // Returning true consumes the click, so the map's default handling does not run.
        return true;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Tapping the info window just closes it.
        marker.hideInfoWindow();
    }

    @SuppressLint("NewApi")
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Success writes the formatted address only in device mode; the type icon is taken from
        // the map type only when no location type was given.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null && !isUserLocation) {
                mMarker.getTitle();
                if (TextUtils.isEmpty(locationType)) {
                    int mapType = mAMap.getMapType();
                    if (mapType == 1) {
                        ivLocationType.setImageResource(R.drawable.icon_positioning_g);
                    } else if (mapType == 5) {
                        ivLocationType.setImageResource(R.drawable.icon_wifi);
                    } else {
                        ivLocationType.setImageResource(R.drawable.icon_base_station);
                    }
                }
                String address = result.getRegeocodeAddress().getFormatAddress();
                tvLoactionMsg.setText(address);
                tvLocationTime.setText(DateUtils.getNewLocationMsgCenterTime(locationTime));
            }
        } else if (rCode == 1804 || rCode == 1802) {
            if (!isUserLocation) {
                msgType = 2;
            }
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }


    @OnClick(R.id.card_btn_radius)
    void jump2RailsList() {
        Intent openSchoolRailsListIntent = new Intent(getContext(), ChildWatchActivity.class);
        openSchoolRailsListIntent.putExtra("INTENT_IMEI", mPresenter.getImei());
        startActivity(openSchoolRailsListIntent);
    }

    @OnClick(R.id.card_btn_history)
    void jump2LocusList() {
        Intent openLocusListIntent = new Intent(getContext(), LocusListActivity.class);
        openLocusListIntent.putExtra("INTENT_IMEI", mPresenter.getImei());
        startActivity(openLocusListIntent);
    }

    @Deprecated
    @OnClick(R.id.iv_device_location)
    void getDeviceLocation() {
        // showLoading runs before the flags change, so lastLocation still decides whether the
        // dialog appears.
        showLoading();
        isSubLocation = true;
        beginLocation = true;
        mPresenter.getDeviceLocation();
    }

    @OnClick(R.id.iv_location_grade_add)
    void setLocationGradeAdd() {
        // Steps one zoom level from the live camera; at 17.3 with a maximum of 19 it moves to
        // 18.3, and at or above the maximum it only shows a toast.
        currentZoom = mAMap.getCameraPosition().zoom;
        if (currentZoom < maxZoomLevel) {
            currentZoom = currentZoom + 1;
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(currentZoom));
        } else {
            ToastUtil.toastShort("当前显示已是最高等级");
        }
    }

    @OnClick(R.id.iv_location_grade_reduction)
    void setLocationGradeReduction() {
        // Mirror of zoom-in: one level down while above the minimum, otherwise a toast.
        currentZoom = mAMap.getCameraPosition().zoom;
        if (currentZoom > minZoomLevel) {
            currentZoom = currentZoom - 1;
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(currentZoom));
        } else {
            ToastUtil.toastShort("当前显示已是最小等级");
        }
    }

    @OnClick(R.id.iv_chuild_location)
    void getChuildLocation() {
        showLoading();
        // Resets isFirstShow so this request can show the failure dialog again; lastLocation is
        // left as is.
        isFirstShow = false;
        isUserLocation = false;
        beginLocation = true;
        mPresenter.getDeviceLocation();
    }

    @OnClick(R.id.card_btn_location)
    void getChildLocation() {
        // showLoading sees the old lastLocation, so the dialog and timeout appear only if it was
        // already false; it is cleared after the request starts.
        showLoading();
        isFirstShow = false;
        isUserLocation = false;
        beginLocation = true;
        mPresenter.getDeviceLocation();
        lastLocation = false;
    }

    @OnClick(R.id.iv_user_location)
    void getUserLocation() {
        showLoading();
        // In user mode the marker gets the user's avatar and geocode answers are not written to
        // the panel.
        isUserLocation = true;
        mPresenter.getUserLocation();
    }

    @Deprecated
    private SpannableString getSpannableString(String address) {
        // Colors everything from the end of the address to the end of the text: for address A the
        // text is A, a space and the time, and the span runs from index 1 to the end.
        SpannableString spannableString = new SpannableString(address + " " + DateUtils.getNewLocationMsgCenterTime(locationTime));
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ff8201"));
        spannableString.setSpan(span, address.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showNowLocation(MqttEvent response) {
        // Any MQTT event stops marker clicks from geocoding; only a device position event for the
        // shown imei redraws.
        isSubLocation = true;
        if ("deviceNowLocation".equals(response.getType())) {
            if (imei.equals(response.getImei())) {
                dismissLoding();
                mHandler.removeCallbacks(runnable);
                LatLng latLng = new LatLng(response.getLat(), response.getLon());
                // Moves the camera to zoom 14 before redrawing, then requests the last location
                // again and cancels the loading timeout.
                setMapCamera(latLng, 14);
                drawUserMarker(latLng, response.getRadius(), response.getLoc_type(), response.getAddress());
                mPresenter.getLastLocation2();
                msgType = 1;
            }
            // Any device position event, even for another imei, leaves user mode.
            isUserLocation = false;
            tvLocationProblem.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(ResetMessage msg) {
        // Removes the reset device from the list and the database, labels the view with the last
        // remaining device's name, then refresh picks up the cached device.
        isUserLocation = false;
        DeviceInfo device = null;
        for (int i = 0; i < deviceInfos.size(); i++) {
            if (deviceInfos.get(i).getImei().equals(msg.getmImei())) {
                device = deviceInfos.get(i);
                deviceInfos.remove(i);
            }
        }
        mGreenDaoManager.getSession().getDeviceInfoDao().delete(device);
        if (!deviceInfos.isEmpty()) {
            tv_device.setText(deviceInfos.get(deviceInfos.size() - 1).getName() + "的定位");
        }
        refresh();
    }

    @Override
    public void onMarkerDragStart(Marker marker) {

    }

    @Override
    public void onMarkerDrag(Marker marker) {

    }

    @Override
    public void onMarkerDragEnd(Marker marker) {

    }

    /**
     * Lets the host turn marker-click geocoding on or off.
     */
    public void setIsSubLocation(boolean isSub) {
        isSubLocation = isSub;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDeviceHeader(ChangeBindDeviceEvent changeBindDeviceEvent) {
        // On a rebinding change, reloads the cached device's row by imei and stores it in the
        // cache; the cache keeps its old entry if no row exists.
        if (changeBindDeviceEvent.isChange()) {
            DeviceInfo deviceInfo = mGreenDaoManager.getSession()
                    .getDeviceInfoDao().load(mDataCache.getDevice().getImei());
            if (deviceInfo != null) {
                mDataCache.updateDevice(deviceInfo);
            }
        }
    }

    /**
     * Five icons for percent readings or four-level devices, indexed 0 to 4.
     */
    private final int[] electrics4 = new int[]{
            R.drawable.icon_home_electricity_blank,
            R.drawable.icon_home_electricity_power_25,
            R.drawable.icon_home_electricity_full_power_50,
            R.drawable.icon_home_electricity_full_power_75,
            R.drawable.icon_home_electricity_full_power_100};

    /**
     * Four icons for three-level devices, indexed 0 to 3.
     */
    private final int[] electrics3 = new int[]{
            R.drawable.icon_home_electricity_blank,
            R.drawable.icon_home_electricity_full_power_3,
            R.drawable.icon_home_electricity_full_power_6,
            R.drawable.icon_home_electricity_full_power_100};

    /**
     * With max_level 0 the percentage picks the icon: above 80 is index 4, above 60 is 3, above 40
     * is 2, above 0 is 1, otherwise blank, so 45 gives index 2 and 0 gives blank. Levels 4 and 3
     * then index curr_level directly, and the text always shows the percentage.
     */
    private void getBatterys(int battery, int max_level, int curr_level) {
        if (ivLocationBattery != null) {
            if (max_level == 0) {
                if (battery > 80) {
                    ivLocationBattery.setImageResource(electrics4[4]);
                } else if (battery > 60) {
                    ivLocationBattery.setImageResource(electrics4[3]);
                } else if (battery > 40) {
                    ivLocationBattery.setImageResource(electrics4[2]);
                } else if (battery > 0) {
                    ivLocationBattery.setImageResource(electrics4[1]);
                } else {
                    ivLocationBattery.setImageResource(electrics4[0]);
                }
            }
            if (max_level == 4) {
                ivLocationBattery.setImageResource(electrics4[curr_level]);
            } else if (max_level == 3) {
                ivLocationBattery.setImageResource(electrics3[curr_level]);
            }
            tvLocationBattery.setText(battery + "%");
        }
    }

    private void initYJAdversting() {
        if (ydIcon != null) {
            ydIcon.destroy();
        }
        // The icon size equals the history card's pixel size, converted to dp and back to pixels.
        ydIcon = new YdIcon.Builder(activity).setKey("YOUR_YD_ICON_KEY")
                .setWidth(DisplayUtil.dip2px(activity, (DisplayUtil.px2dip(getContext(), cardHistory.getLayoutParams().width))))
                .setHeight(DisplayUtil.dip2px(activity, (DisplayUtil.px2dip(getContext(), cardHistory.getLayoutParams().height))))
                .setIconListener(new AdViewIconListener() {
                    @Override
                    public void onAdDisplay(View view) {
                        // Places the ad below the function row at the right edge with a 20 dp
                        // margin, first removing any ad view that already has the same id so only
                        // one stays attached.
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        lp.addRule(RelativeLayout.BELOW, R.id.ll_location_fun);
                        lp.rightMargin = DisplayUtil.dip2px(activity, 20);
                        if (null != rlRootLocation) {
                            View adView = rlRootLocation.findViewById(R.id.iv_yq_map_icon);
                            if (adView != null) {
                                rlRootLocation.removeView(adView);
                            }
                            view.setId(R.id.iv_yq_map_icon);
                            rlRootLocation.addView(view, lp);
                        }

                    }

                    @Override
                    public void onAdClick() {
                    }

                    @Override
                    public void onAdFailed(YdError ydError) {
                    }
                })
                .build();
        ydIcon.requestIcon();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible asks for a new icon only when one already exists and ads are enabled.
        if (isVisibleToUser && ydIcon != null && isOpenAd()) {
            ydIcon.requestIcon();
        }
    }
}
