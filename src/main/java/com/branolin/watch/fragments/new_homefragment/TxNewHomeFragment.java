/*
 * Runs the home screen for the account's bound devices: it shows the selected device's avatar,
 * name, battery, last position and reverse-geocoded address, and routes taps to the location,
 * chat, call, settings, binding and banner-ad screens. The injected presenter does the network and
 * device-list work and answers through view callbacks such as setLastLocationSuccess,
 * setLastLocationFailed and showBannerAds. A last-location reply fills the status row, starts an
 * async reverse geocode whose answer lands in onRegeocodeSearched, and places a marker and an
 * accuracy circle on the map. The selected device lives in three places that the code keeps
 * aligning: the currentDeviceInfo field, the shared DataCache and the GreenDao DeviceInfo table.
 * When nothing valid is selected, onResume, refreshBindUI and updateDevices fall back to the first
 * device. Map objects are created once in initAmap from onViewCreated and dropped in onDestroy, so
 * the marker and circle helpers depend on that order.
 */
package com.branolin.watch.fragments.new_homefragment;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.dorrelix.location.function.location.LocationActivity;
import com.dorrelix.location.utils.BitmapUtil;
import com.dorrelix.location.utils.CircleTransform;
import com.dorrelix.location.utils.DateUtils;
import com.dorrelix.mine.function.web.AdWebActivity;
import com.midezo.adddevice.activity.qr_code.QrCodeActivity;
import com.midezo.adddevice.utils.DisplayUtil;
import com.midezo.deviceinfo.activity.device_data.DeviceDataActivity;
import com.midezo.deviceinfo.activity.equipment_data.AddWatchActivity;
import com.midezo.deviceinfo.activity.open_wx_notification.OpenWxNotificationActivity;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.bean.ChangeBindDeviceEvent;
import com.lk.baselibrary.bean.DeviceMsgResponse;
import com.lk.baselibrary.customview.CircleImageView;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.customview.TxDialog;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.ScreenUtil;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.utils.ToastUtil;
import com.lk.baselibrary.utils.LoginUtils;
import com.lk.chatlibrary.activities.chat.ChatActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.branolin.watch.R;
import com.branolin.watch.activities.main.MainActivity;
import com.branolin.watch.activities.morefunction.MoreActivity;
import com.branolin.watch.bean.SlideShowResponse;
import com.branolin.watch.customview.GlideImageLoader;
import com.branolin.watch.customview.MocTypePopupWindow;
import com.branolin.watch.net.HomeBaseModule;
import com.yd.base.interfaces.AdViewIconListener;
import com.yd.config.exception.YdError;
import com.yd.ydsdk.YdIcon;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TxNewHomeFragment extends BaseFragment implements MocTypePopupWindow.OnItemClickListener, TxNewHomeFragContract.TxNewFragView,
        OnBannerListener, AMap.OnMapClickListener, GeocodeSearch.OnGeocodeSearchListener {

    private final static String TAG = "TxNewHomeFragment";
    /**
     * One shared instance kept in a static field. newInstance returns the same object on every
     * call, so state held in its fields outlives a single use of the screen.
     */
    private static TxNewHomeFragment txNewHomeFragment;
    /**
     * Request code passed by showSetPhone and matched in onActivityResult to pick up the phone
     * number entered for the current device.
     */
    private static final int BIND_DEVICE_PHONE_REQUEST = 1212;
    /**
     * Unread chat count behind the chat badge. It is static, so every instance shares it, and
     * tapping the chat entry resets it to 0.
     */
    private static int mCount = 0;
    private Activity activity;
    private TxDialog txDialog;
    private MocTypePopupWindow mocTypePopupWindow;
    private List<DeviceInfo> bindDevicesInfos;
    private DeviceInfo currentDeviceInfo;
    /**
     * Holds 0 while the device-switch popup is closed and 1 while it is open. showChangeWindow
     * flips it on each call.
     */
    private int showWindowFlag = 0;
    private SpHelper sp;
    /**
     * Read in onCreate from the default shared preferences, and -1 when nothing was stored. An
     * IMEI login hides the add and switch controls, and the value 3 suppresses the notification
     * badge.
     */
    private int loginType = -1;
    /**
     * Set by doNoNetWork and cleared by setLastLocationSuccess. While it is true, tapping the
     * address text asks for the last location again.
     */
    private boolean isReNet = false;
    private UserInfo userInfo;
    private List<SlideShowResponse.SlideshowBean> bannerAdLists;
    private YdIcon ydIcon;//悠江Icon
    /**
     * 0 means the account has no phone bound yet, so the bind button and the popup's first row
     * open the phone dialog instead of the QR scanner. Any other value goes straight to scanning,
     * and bindPhoneSuccess sets it to 1.
     */
    private int bindPhoneStatus = 1;


    @Inject
    DataCache dataCache;
    @Inject
    TxNewHomeFragPresenter txNewHomeFragPresenter;
    @Inject
    Picasso picasso;
    @Inject
    GreenDaoManager greenDaoManager;

    @BindView(R.id.fill_bind_btn)
    FilletButton filletButton;
    @BindView(R.id.ll_add_watch)
    LinearLayout llAddWatch;
    @BindView(R.id.ll_bind_view)
    LinearLayout llBindView;
    @BindView(R.id.rl_child_notification)
    RelativeLayout rlChildNofification;
    @BindView(R.id.iv_child_header)
    CircleImageView ivHeader;
    @BindView(R.id.iv_add_or_change)
    ImageView ivAddOrChangeBaby;
    @BindView(R.id.ll_callphone)
    LinearLayout lLCall;
    @BindView(R.id.ll_item_position)
    LinearLayout lLLocation;
    @BindView(R.id.ll_item_weichat)
    LinearLayout lLWeiChat;
    @BindView(R.id.ll_watch_setting)
    LinearLayout llWatchSetting;
    @BindView(R.id.rl_wx_notification)
    RelativeLayout rlWxNotification;
    @BindView(R.id.rl_unbind)
    RelativeLayout rlUnBindView;
    @BindView(R.id.ll_more)
    LinearLayout lLMore;
    @BindView(R.id.tv_nickname)
    TextView tvNickName;
    @BindView(R.id.last_position_address_tv)
    TextView tvLastAddress;
    @BindView(R.id.banner_ad)
    Banner bannerAd;
    @BindView(R.id.last_location_time)
    TextView tvLastTime;
    @BindView(R.id.iv_remain_battery)
    ImageView ivBattery;
    @BindView(R.id.tv_remain_battery)
    TextView tvBattery;
    @BindView(R.id.iv_open_notification)
    ImageView ivOpenNotification;
    @BindView(R.id.tv_home_open_notification)
    TextView tvOpenHomeNotification;
    @BindView(R.id.iv_close_notification)
    ImageView ivCloseHomeNotification;
    @BindView(R.id.iv_location_type)
    ImageView ivLocationType;
    @BindView(R.id.rl_home_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_open_wx_notification)
    TextView tvOpenWx;
    @BindView(R.id.bga_weichat)
    BGABadgeLinearLayout bgaChatLayout;
    @BindView(R.id.bga_ll_notification_center)
    BGABadgeLinearLayout bgaLlNotificationCenter;

    //高德地图
    private AMap mAmap;
    private SupportMapFragment supportMapFragment;
    private UiSettings uiSettings;
    private GeocodeSearch mGeocodeSearch;

    /**
     * Battery icons for devices that report four levels, indexed from 0 (empty) to 4 (full) by
     * curr_level. getBatterys also uses them for its percentage fallback.
     */
    private int electrics4[] = {R.drawable.icon_home_electricity_blank, R.drawable.icon_home_electricity_power_25, R.drawable.icon_home_electricity_full_power_50, R.drawable.icon_home_electricity_full_power_75, R.drawable.icon_home_electricity_full_power_100};
    /**
     * Battery icons for devices that report three levels, indexed from 0 to 3 by curr_level.
     */
    private int electrics[] = {R.drawable.icon_home_electricity_blank, R.drawable.icon_home_electricity_full_power_3, R.drawable.icon_home_electricity_full_power_6, R.drawable.icon_home_electricity_full_power_100};

    /**
     * The marker and the circle are created once and then moved on each update.
     * setLastLocationFailed and onDestroy set them to null, so the next position adds fresh ones.
     */
    private Circle circle =null; //定位精度圆形区域

    private Marker marker = null; //定位点
    private MarkerOptions markerOptions = null;//Marker配置参数
    private CircleOptions circleOptions = null;//圆形区域配置参数

    private  Bitmap mPositionBitmap = null;//marker头像图片

    private BitmapDescriptor bitmapDescriptor = null;//头像点标记

    @Override
    public void setPresenter(TxNewHomeFragPresenter presenter) {
        txNewHomeFragPresenter = presenter;
    }

    /**
     * Reuses the single static instance and replaces its arguments with a new Bundle holding
     * bindPhoneStatus, which createView reads back. A fragment built any other way has no such
     * argument for createView to read.
     */
    public static TxNewHomeFragment newInstance(int bindPhoneStatus) {
        Bundle args = new Bundle();
        args.putInt("bindPhoneStatus", bindPhoneStatus);
        if (txNewHomeFragment == null) {
            txNewHomeFragment = new TxNewHomeFragment();
        }
        txNewHomeFragment.setArguments(args);
        return txNewHomeFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // onCreate runs after attach and needs this activity for preferences, map SDK setup and
        // the Dagger component.
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The banner list can already exist when the shared instance is reused, so it is created
        // only when missing.
        if (bannerAdLists == null)
            bannerAdLists = new ArrayList<>();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This depends on onAttach having set activity first. The stored login type later decides
        // which bind controls and badges appear.
        loginType = PreferenceManager.getDefaultSharedPreferences(activity).getInt("LOGIN_TYPE", -1);
        sp = SpHelper.init(activity);
        try {
            // Initialises the map SDK before any map fragment is used. A RemoteException is only
            // logged.
            MapsInitializer.initialize(activity);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        bindDevicesInfos = new ArrayList<>();
        // One geocoder serves the whole life of the fragment. Its reverse-geocode answers arrive
        // in onRegeocodeSearched because this fragment is registered as the listener.
        mGeocodeSearch = new GeocodeSearch(getContext());
        mGeocodeSearch.setOnGeocodeSearchListener(this);

        // Injects dataCache, the presenter, picasso and greenDaoManager. Any code that reads those
        // fields must run after this call.
        DaggerTxNewHomeComponent.builder().appComponent(MyApplication.getAppComponent())
                .txNewFragModule(new TxNewFragModule(this, this))
                .homeBaseModule(new HomeBaseModule())
                .build().inject(this);
        LogUtil.d("mDatacache", dataCache.getDevice().toString());

        // A snapshot of the cached user. refreshNotifyStatus and requestUserMsg later replace it
        // with the stored row.
        userInfo = dataCache.getUser();

    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.d(TAG, "createView");
        View view = LayoutInflater.from(activity).inflate(R.layout.fragment_newtxhome, container, false);
        // Precondition: the fragment was created through newInstance, because that is what puts
        // bindPhoneStatus into the arguments.
        bindPhoneStatus = getArguments().getInt("bindPhoneStatus");
        return view;
    }


    /**
     * One handler serves every tappable view bound here. Entries that start another screen disable
     * their view at once so a second tap cannot start it twice. onResume re-enables the header,
     * location, chat, more and bind views when the user comes back.
     */
    @OnClick({R.id.fl_home_view, R.id.iv_child_header, R.id.ll_add_watch
            , R.id.last_position_address_tv, R.id.ll_item_position, R.id.ll_item_weichat, R.id.ll_callphone, R.id.rl_close_wx_notification, R.id.tv_home_open_notification, R.id.ll_more, R.id.iv_add_or_change, R.id.tv_open_wx_notification, R.id.ll_watch_setting, R.id.fill_bind_btn})
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void optionsClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_add_watch:
                showChangeWindow();
                llAddWatch.setEnabled(false);
                break;
            case R.id.fl_home_view:
                Jump2Activity(LocationActivity.class);
                break;
            case R.id.ll_watch_setting:
                Jump2Activity(OpenWxNotificationActivity.class);
                break;
            case R.id.iv_add_or_change:
                showChangeWindow();
                break;
            case R.id.tv_open_wx_notification:
                Jump2Activity(OpenWxNotificationActivity.class);
                break;
            case R.id.rl_close_wx_notification:
                // The choice is persisted, so refreshNotifyStatus does not make the notice visible
                // again on later refreshes.
                sp.putBoolean("no_show_wx_notification", true);
                rlWxNotification.setVisibility(View.GONE);
                break;
            case R.id.tv_home_open_notification:
                Jump2Activity(OpenWxNotificationActivity.class);
                break;
            case R.id.iv_child_header:
                J2Setting();
                ivHeader.setEnabled(false);
                break;
            case R.id.last_position_address_tv:
                // Re-requests only after doNoNetWork has put the retry prompt into this text.
                // Otherwise the tap does nothing.
                if (isReNet)
                    refreshLocationMessage();
                break;
            case R.id.ll_item_position:
                Jump2Activity(LocationActivity.class);
                lLLocation.setEnabled(false);
                break;
            case R.id.ll_item_weichat:
                // Opening chat counts as reading it, so the count and the badge are cleared before
                // leaving.
                mCount = 0;
                bgaChatLayout.hiddenBadge();
                Jump2Activity(ChatActivity.class);
                lLWeiChat.setEnabled(false);
                break;
            case R.id.ll_callphone:
                uiCall();
                break;
            case R.id.ll_more:
                Jump2Activity(MoreActivity.class);
                lLMore.setEnabled(false);
                break;
            case R.id.fill_bind_btn:
                // Without a bound phone, any open switch popup is dismissed and the phone dialog
                // opens instead of the scanner.
                if (bindPhoneStatus == 0)
                {
                    if (mocTypePopupWindow != null &&mocTypePopupWindow.isShowing())
                        mocTypePopupWindow.dismiss();
                    showBindPhoneDialog();
                }
                else {
                    Intent intent1 = new Intent(activity, QrCodeActivity.class);
                    intent1.putExtra("BIND_WATCH", false);
                    startActivity(intent1);
                    filletButton.setEnabled(false);
                }
                break;
        }
    }

    /**
     * Toggles the device-switch popup. Opening reloads every stored device from the database,
     * moves the current one to the top, and anchors a new popup on the add/change icon with this
     * fragment as its item listener. Closing dismisses the popup and drops the reference. Because
     * the toggle follows showWindowFlag, a call made while the flag is 1 closes whatever popup is
     * held.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void showChangeWindow() {
        this.bindDevicesInfos = GreenDaoManager.getInstance().getNewSession().getDeviceInfoDao().loadAll();
        if (showWindowFlag == 0) {
            // Reordering needs a current device to compare against. With an empty table the list
            // stays as loaded.
            if (currentDeviceInfo!=null&&!bindDevicesInfos.isEmpty())
                setCurrenDevicetTop();
            mocTypePopupWindow = new MocTypePopupWindow(activity, ivAddOrChangeBaby, bindDevicesInfos);
            mocTypePopupWindow.refresh(bindDevicesInfos);
            mocTypePopupWindow.showPosition();
            mocTypePopupWindow.setListener(this);
            showWindowFlag = 1;
        } else {
            mocTypePopupWindow.dismiss();
            mocTypePopupWindow = null;
            showWindowFlag = 0;
        }
    }

    /**
     * Builds a list that starts with currentDeviceInfo and continues with the loaded devices minus
     * the one sharing its IMEI, then swaps that list in. For example, loaded [A, B, C] with B
     * current gives [B, A, C]. If no loaded device shares the IMEI, the current device is simply
     * prepended, so [A, C] becomes [B, A, C]. The loop breaks right after removing, so the
     * for-each iterator never continues over a list that has just changed.
     */
    private void setCurrenDevicetTop() {
        List<DeviceInfo> localDevices = new ArrayList<>();
        localDevices.add(0,currentDeviceInfo);
        for (DeviceInfo d:bindDevicesInfos) {
            if (d.getImei().equals(currentDeviceInfo.getImei())){
                bindDevicesInfos.remove(d);
                break;
            }
        }
        // localDevices always holds the current device at this point, so this only appends the
        // others when any remain after removal.
        if (!localDevices.isEmpty()&&bindDevicesInfos.size() != 0)
            localDevices.addAll(1,bindDevicesInfos);
        bindDevicesInfos = localDevices;
    }

    /**
     * Opens the device edit screen for the device held in dataCache, which is not necessarily
     * currentDeviceInfo.
     */
    private void J2Setting() {
        Intent intent = new Intent(activity, AddWatchActivity.class);
        intent.putExtra("imei", dataCache.getDevice().getImei());
        intent.putExtra("BIND_WATCH", false);
        startActivity(intent);
    }

    /**
     * Maps a location source name to its icon. An unknown name falls back to the GPS icon. So does
     * a null one, because switching on a null String throws and the catch absorbs it.
     */
    @Override
    public int setLocationTypeIcon(String locationType) {
        int drawable = R.drawable.icon_home_gps;
        try {
            switch (locationType) {
                case "LBS":
                    drawable = R.drawable.icon_home_base_station;
                    break;
                case "GPS":
                    drawable = R.drawable.icon_home_gps;
                    break;
                case "WIFI":
                    drawable = R.drawable.icon_home_wifi;
                    break;
                default:
                    drawable = R.drawable.icon_home_gps;
                    break;
            }
        } catch (Exception e) {
            LogUtil.d("exception", e.getMessage());
            drawable = R.drawable.icon_home_gps;
        }
        return drawable;
    }

    /**
     * When the current device has no phone stored, this offers to go and set one; otherwise it
     * shows the number in a confirm dialog. Precondition: currentDeviceInfo is non-null, because
     * the first line reads it directly.
     */
    @Override
    public void uiCall() {
        if (currentDeviceInfo.getPhone().equals("")) {
            showSetPhone();
        } else {
            DialogUtils.showNormalDialog(context, R.string.call, "即将拨号给:" + currentDeviceInfo.getName() + " (" + currentDeviceInfo.getPhone() + ")", new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                    // The callback checks the number again at tap time. If it is empty, the user
                    // is sent to the device data screen instead of dialling.
                    if (TextUtils.isEmpty(currentDeviceInfo.getPhone())) {
                        Intent intent = new Intent(getActivity(), DeviceDataActivity.class);
                        intent.putExtra("imei", currentDeviceInfo.getImei());
                        startActivity(intent);
                    } else {
                        // The number dialled comes from the device in dataCache, while the dialog
                        // text shows currentDeviceInfo's number. The two match when both refer to
                        // the same device.
                        txNewHomeFragPresenter.call(getActivity(), dataCache.getDevice().getPhone());
                    }
                }
            }, null);
        }
    }

    @Override
    public void getBannerFailed() {

    }

    @Override
    public void showBannerAds(SlideShowResponse slideShowResponse) {
        // bannerAd is null when the view is not bound, so a reply arriving then is dropped.
        if (bannerAd != null) {
            bannerAd.setDrawingCacheEnabled(false);
            // The field is replaced, and OnBannerClick indexes into this same list, so click
            // positions line up with the images shown.
            bannerAdLists = slideShowResponse.getSlideshow();
            bannerAd.update(bannerAdLists);
        }
    }

    @Override
    public void showSetPhone() {
        // Confirming opens the device edit screen in phone-setting mode, expecting a result.
        // onActivityResult stores the number it returns.
        DialogUtils.showNormalDialog(context, R.string.call, "未设置手表号码，是否前往设置？", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                Intent intent = new Intent(getActivity(), AddWatchActivity.class);
                intent.putExtra("imei", currentDeviceInfo.getImei());
                intent.putExtra("set_child_phone", true);
                startActivityForResult(intent, BIND_DEVICE_PHONE_REQUEST);
            }
        }, null);
    }

    @Override
    public void refreshNotifyStatus() {
        // Reloads the logged-in user's row by openid, because its status field drives the badge.
        userInfo = greenDaoManager.getNewSession().getUserInfoDao().load(dataCache.getUser().getOpenid());
        if (bgaLlNotificationCenter != null) {
            // Status 2 shows the badge unless loginType is 3. Any other status clears the badge
            // and hides the notice banner.
            if (userInfo.getStatus() == 2) {
                if (loginType != 3) {
                    Bitmap bitmap;
                    // BitmapFactory cannot decode a vector drawable, so on newer APIs the drawable
                    // is drawn into an ARGB_8888 bitmap of its intrinsic size instead.
                    if (Build.VERSION.SDK_INT > 21){
                        Drawable vectorDrawable = context.getDrawable(R.drawable.shape_icon_notification);
                        bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(),
                                Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        vectorDrawable.draw(canvas);
                    }else{
                        bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape_icon_notification);
                    }
                    boolean isNoShowWx = sp.getBoolean("no_show_wx_notification", false);

                    bgaLlNotificationCenter.showDrawableBadge(bitmap);
                    if (!isNoShowWx) {
                        if (bindDevicesInfos == null || bindDevicesInfos.size() == 0) {
                            rlWxNotification.setVisibility(View.GONE);
                        } else {
                            rlWxNotification.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                if (bgaLlNotificationCenter.isShowBadge())
                    bgaLlNotificationCenter.hiddenBadge();
                rlWxNotification.setVisibility(View.GONE);
            }
        }
        rlWxNotification.setVisibility(View.GONE);
    }

    /**
     * Chooses the battery icon. max_level 0 means no level scale was reported, so the percentage
     * picks from electrics4: 65 is above 60 and gives index 3, and 0 or below gives the empty
     * icon. max_level 4 or 3 indexes electrics4 or electrics directly by curr_level, so curr_level
     * must stay within 0..4 or 0..3. Once the icon view exists, the percentage text is written in
     * every case.
     */
    private void getBatterys(int battery, int max_level, int curr_level) {
        if (ivBattery == null)
            return;
        if (max_level == 0) {
            if (battery > 80) {
                ivBattery.setImageResource(electrics4[4]);
            } else if (battery > 60) {
                ivBattery.setImageResource(electrics4[3]);
            } else if (battery > 40) {
                ivBattery.setImageResource(electrics4[2]);
            } else if (battery > 0) {
                ivBattery.setImageResource(electrics4[1]);
            } else {
                ivBattery.setImageResource(electrics4[0]);
            }
        }
        if (max_level == 4)
            ivBattery.setImageResource(electrics4[curr_level]);
        else if (max_level == 3)
            ivBattery.setImageResource(electrics[curr_level]);
        tvBattery.setText(battery + "%");
    }

    /**
     * Sets the time and the source icon right away. The address text is filled later by
     * onRegeocodeSearched, from the async reverse geocode started here. Lat and lon arrive as
     * strings and must parse as doubles.
     */
    public void setLocationUi(DeviceMsgResponse deviceMsgResponse) {
        String address = deviceMsgResponse.getLastLocation().getAddress();
        String smallAddress = address.substring(address.indexOf("市") + 1, address.length());
        tvLastTime.setVisibility(View.VISIBLE);
        tvLastTime.setText(DateUtils.getNewLocationMsgCenterTime(deviceMsgResponse.getLastLocation().getTimestamp()));
        if (mGeocodeSearch != null) {
            LatLonPoint latLonPoint = new LatLonPoint(Double.parseDouble(deviceMsgResponse.getLastLocation().getLat())
                    , Double.parseDouble(deviceMsgResponse.getLastLocation().getLon()));
            // Searches within a 200 metre radius. The value autonavi tells the service that the
            // point is already in the map SDK's own coordinate system.
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, "autonavi");
            mGeocodeSearch.getFromLocationAsyn(query);
        }
        ivLocationType.setImageResource(setLocationTypeIcon(deviceMsgResponse.getLastLocation().getLoc_type()));
        showInAMap(deviceMsgResponse);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onItemClick(int position) {
        LogUtil.d("position", "当前位置：" + position);
        // Position 0 is treated as the add action, so the popup's rows are offset by one from
        // bindDevicesInfos, which is the list showChangeWindow passed to the popup.
        if (position == 0) {
            if (bindPhoneStatus == 0)
            {
                mocTypePopupWindow.dismiss();
                showBindPhoneDialog();
            }
            else
                Jump2Activity(QrCodeActivity.class);
        } else {
            requestCurrentDeviceMsg(bindDevicesInfos.get(position - 1));
        }
    }

    /**
     * Makes the given device current. It writes the device to dataCache, reads it back so
     * currentDeviceInfo matches the cache, requests its last location, and has the host reload
     * chat group members. The host activity must be a MainActivity, as the cast requires.
     */
    private void requestCurrentDeviceMsg(DeviceInfo deviceInfo) {
        dataCache.setDevice(deviceInfo);
        dataCache.updateDevice(deviceInfo);
        currentDeviceInfo = dataCache.getDevice();
        txNewHomeFragPresenter.requestLastLocation(activity);
        ((MainActivity) getActivity()).getChatGroupMembers();
    }

    //设置微聊数量消息提示
    public void setChatNumber(int count) {
        // Counts from 1 to 99 show as numbers. Anything above 99 shows a capped label, so 150
        // gives 99+, and 0 or less hides the badge. The count is kept even when the badge view is
        // not bound.
        mCount = count;
        if (bgaChatLayout != null) {
            if (mCount > 0 && mCount <= 99) {
                bgaChatLayout.showTextBadge(Integer.toString(mCount));
            } else if (mCount > 99) {
                bgaChatLayout.showTextBadge("99+");
            } else if (mCount <= 0) {
                bgaChatLayout.hiddenBadge();
            }
        }
    }

    /*
     *刷新devicesinfos列表*/
    public void refreshDevices() {
        // Replaces the device list with the presenter's copy. A non-empty list re-selects the
        // current device. An empty one marks the account as unbound in preferences and deletes
        // every stored device row.
        bindDevicesInfos.clear();
        bindDevicesInfos = txNewHomeFragPresenter.getDeviceList();
        if (bindDevicesInfos != null && bindDevicesInfos.size() != 0) {
            refreshDataCache(bindDevicesInfos);
        } else if (bindDevicesInfos.size() == 0) {
            sp.putBoolean("has_bind", false);
            greenDaoManager.getSession().deleteAll(DeviceInfo.class);
        }
    }


    /*
     *重新获取当前终端数据*/
    private void refreshDataCache(List<DeviceInfo> devices) {
        // Puts currentDeviceInfo back into the cache before requestCurrentDeviceMsg reads it, so
        // the selection survives the list refresh. An open popup, if any, is shown the new list.
        dataCache.setDevice(currentDeviceInfo);
        if (mocTypePopupWindow != null)
            mocTypePopupWindow.refresh(devices);
        requestCurrentDeviceMsg(dataCache.getDevice());
    }

    /*
    *刷新当前手表状态*/
    public void refreshCurrentDeviceStatus(DeviceMsgResponse deviceMsgResponse) {
        // Loads the avatar with a placeholder and an error image chosen by sex. The value girl
        // gets the girl image and any other value gets the boy image. The name and battery are set
        // afterwards.
        picasso.load(deviceMsgResponse.getAvator())
                .placeholder(deviceMsgResponse.getSex().equals("girl") ? R.drawable.icon_girl_head_portrait : R.drawable.icon_boy_head_portrait)
                .error(!deviceMsgResponse.getSex().equals("girl") ? R.drawable.icon_boy_head_portrait : R.drawable.icon_girl_head_portrait)
                .into(ivHeader);
        tvNickName.setText(deviceMsgResponse.getName());
        getBatterys(deviceMsgResponse.getBattery(), deviceMsgResponse.getMax_level(), deviceMsgResponse.getCurr_level());
    }

    public DeviceInfo getCurrentDeviceInfo() {
        return currentDeviceInfo;
    }

    public void setCurrentDeviceInfo(DeviceInfo currentDeviceInfo) {
        this.currentDeviceInfo = currentDeviceInfo;
    }

    /*
     *更新设备管理请求数据，获取最新的设备列表*/
    public void updateDevices() {
        // Keeps an existing selection, taking the cache's device when the cache holds one. With no
        // selection yet, the first device in the list becomes current. refreshBindUI then reloads
        // the list and settles the final choice.
        bindDevicesInfos.clear();
        bindDevicesInfos = txNewHomeFragPresenter.getDeviceList();
        if (bindDevicesInfos != null && bindDevicesInfos.size() != 0) {
            if (currentDeviceInfo != null) {
                if (dataCache.getDevice() != null)
                    currentDeviceInfo = dataCache.getDevice();
            } else {
                currentDeviceInfo = bindDevicesInfos.get(0);
            }
        }
        for (DeviceInfo de : bindDevicesInfos) {
            LogUtil.d("selectDeviceCount", "设备：" + de.toString());
        }
        LogUtil.d("currentDevices", "当前账号已绑设备：" + (bindDevicesInfos == null ? 0 : bindDevicesInfos.size()));
        refreshBindUI();
    }

    /*
    *根据绑定设备，刷新主页UI*/
    public void refreshBindUI() {
        // Reloads the device list and settles which device is current before updating the layout.
        // The order of preference is: the cached device, if its row is still stored; otherwise the
        // stored row for the previously current device; otherwise the first device in the list.
        bindDevicesInfos = txNewHomeFragPresenter.getDeviceList();
        if (bindDevicesInfos != null) {
            for (int i = 0; i < bindDevicesInfos.size(); i++) {
                LogUtil.d("bindDevicesInfos", bindDevicesInfos.get(i).toString());
            }
        }

        if (bindDevicesInfos != null) {
            for (DeviceInfo i : bindDevicesInfos) {
                LogUtil.d("currentDevices", "info：" + i.toString());
                if (currentDeviceInfo != null && i.getImei().equals(currentDeviceInfo.getImei())) {
                    LogUtil.d("currentDevices", "当前绑定设备：" + i.getImei());
                }
            }
        }

        if (bindDevicesInfos != null && bindDevicesInfos.size() != 0) {
            if (greenDaoManager == null)
                greenDaoManager = GreenDaoManager.getInstance();
            // True only when a current device existed but no stored row has its IMEI any more.
            boolean noHasCacheDevice = false;
            if (currentDeviceInfo != null) {
                DeviceInfo localDevice = greenDaoManager.getNewSession().getDeviceInfoDao().load(currentDeviceInfo.getImei());
                if (localDevice == null)
                    noHasCacheDevice = true;
                else {
                    // The stored row replaces the in-memory copy, so fields saved to the table are
                    // picked up, such as a phone set through onActivityResult.
                    currentDeviceInfo = localDevice;
                    dataCache.updateDevice(currentDeviceInfo);
                    noHasCacheDevice = false;
                }
            }
            // A device held in the cache wins over the local lookup while its row is still stored.
            // Its avatar is copied from that row.
            DeviceInfo storedDevice = dataCache != null && dataCache.getDevice() != null
                    ? greenDaoManager.getSession().getDeviceInfoDao().load(dataCache.getDevice().getImei()) : null;
            if (storedDevice != null) {
                currentDeviceInfo = dataCache.getDevice();
                currentDeviceInfo.setAvator(storedDevice.getAvator());
            } else if (currentDeviceInfo == null || noHasCacheDevice) {
                currentDeviceInfo = bindDevicesInfos.get(0);
            }

            // The bound layout is shown before the cache update and the requests, so the location
            // reply fills a visible layout.
            refreshBindDevicesLayout(true);

            dataCache.setDevice(currentDeviceInfo);
            dataCache.updateDevice(currentDeviceInfo);

            // This needs a current device in dataCache, which the two lines above guarantee.
            txNewHomeFragPresenter.requestLastLocation(activity);
            ((MainActivity) activity).getChatGroupMembers();

        } else {
            // With no devices, the unbound view is shown and the selection is left untouched.
            refreshBindDevicesLayout(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab becomes visible, this refreshes the icon ad, the user row and the last
        // location.
        if (isVisibleToUser) {
            //发出悠江Icon请求
            if (ydIcon != null && isOpenAd())
                ydIcon.requestIcon();
            //重新获取登录用户信息
            if (dataCache != null && dataCache.getUser() != null)
                requestUserMsg();

            // The cached device itself must be non-null here. Only a null IMEI skips the request.
            if (dataCache != null && dataCache.getDevice().getImei() != null) {
                getLastLocation();
            }
        }
    }

    public void getLastLocation() {
        txNewHomeFragPresenter.requestLastLocation(activity);
    }


    /**
     * The setup runs once, guarded by supportMapFragment, and onDestroy sets that field to null so
     * a later view goes through it again. It also creates the marker and circle options used by
     * setGdMarker and setGdCircle, so those helpers must run after it. The map is found as the
     * fragment registered under fl_home_view in the manager returned by getFragmentManager.
     */
    private void initAmap() {
        if (supportMapFragment == null) {
            supportMapFragment = ((SupportMapFragment) getFragmentManager().findFragmentById(R.id.fl_home_view));
            if (mAmap == null) {
                mAmap = supportMapFragment.getMap();
            }
            mAmap.setMyLocationEnabled(false);
            // Zoom 14 is the same level that showInAMap uses when centring on a device.
            mAmap.moveCamera(CameraUpdateFactory.zoomTo(14));  //缩放级别
            mAmap.showIndoorMap(true);
            mAmap.setMapCustomEnable(true);//开启自定义地图样式
            // Any tap on the map opens the location screen through onMapClick.
            mAmap.setOnMapClickListener(this);

            markerOptions = new MarkerOptions();
            circleOptions = new CircleOptions();

            uiSettings = mAmap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);//设置放大键缩小键不显示。
            uiSettings.setLogoPosition(5);//设置logo的位置。

            setMapCustomStyleFile(activity);
        }
    }

    @Override
    public void doNoNetWork() {
        // Posted to the UI thread so that the text view is touched there, whatever thread calls
        // this method.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvLastAddress.setText("请点击重新获取宝贝位置信息");
                isReNet = true;
            }
        });
    }

    @Override
    public void setError() {
        Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtil.d("TxShow", "" + this.getClass().getSimpleName() + "  onViewCreated");
        initAmap();
        LogUtil.d("bindDevicesInfos", "user OpenID:" + dataCache.getUser().getOpenid());
        bindDevicesInfos = txNewHomeFragPresenter.getDeviceList();
        LogUtil.d("bindDevicesInfos", "bindDevicesInfos.size:" + bindDevicesInfos.size());

        refreshBindDevicesLayout(bindDevicesInfos != null && !bindDevicesInfos.isEmpty());

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlChildNofification.getLayoutParams();
        // The notification area is made 40% of the screen width tall, so a 1080 px wide screen
        // gives 432 px.
        layoutParams.height = (int) (ScreenUtil.getPhoneWidth(activity) * 0.4);
        rlChildNofification.setLayoutParams(layoutParams);

        llWatchSetting.setVisibility(View.GONE);
        rlWxNotification.setVisibility(View.GONE);

        if (bannerAdLists == null)
            bannerAdLists = new ArrayList<>();
        bannerAd.setOnBannerListener(this);
        bannerAd.setDrawingCacheEnabled(false);
        // The banner starts with the empty or previous list. requestBannerAds then feeds
        // showBannerAds, which updates it.
        bannerAd.setImages(bannerAdLists).setImageLoader(new GlideImageLoader()).start();

        if (bannerAd != null)
            txNewHomeFragPresenter.requestBannerAds();
    }

    @Override
    public void onStart() {
        super.onStart();

    }


    @Override
    public void setLastLocationSuccess(DeviceMsgResponse deviceMsgResponse) {
        // Leaving retry mode means a tap on the address no longer triggers a new request.
        isReNet = false;
        refreshCurrentDeviceStatus(deviceMsgResponse);
        setLocationUi(deviceMsgResponse);
        showInAMap(deviceMsgResponse);
    }

    @Override
    public void setLastLocationFailed(DeviceMsgResponse deviceMsgResponse) {
        if(deviceMsgResponse != null)
            refreshCurrentDeviceStatus(deviceMsgResponse);
        tvLastAddress.setText("当前位置未知，点击进行定位");
        tvLastTime.setVisibility(View.INVISIBLE);
        ivLocationType.setImageResource(R.drawable.icon_home_base_station);

        // The marker and circle are removed and set to null so the next successful location adds
        // new ones instead of moving the removed ones.
        if(marker != null){
            marker.remove();
            marker = null;
        }
        if(circle != null){
            circle.remove();
            circle = null;
        }
    }

    @Override
    public void bindPhoneSuccess() {
        ToastUtil.toastShort("绑定号码成功");
        // From now on the bind button and the popup's first row go straight to QR scanning.
        bindPhoneStatus = 1;
        Intent intent1 = new Intent(activity, QrCodeActivity.class);
        intent1.putExtra("BIND_WATCH", false);
        Jump2Activity(QrCodeActivity.class);
    }

    @Override
    public void bindPhoneError() {
        ToastUtil.toastShort("绑定号码失败");
    }

    @SuppressLint("NewApi")
    @Override
    public void onResume() {
        LogUtil.d(TAG, getClass().getSimpleName()+"onResume");
        super.onResume();
        // Keeps the cached device if its row is still stored. Otherwise it falls back to the first
        // stored device, and leaves the selection alone when no device is stored.
        if (dataCache != null){
            if (checkDeviceExists(dataCache.getDevice()))
                currentDeviceInfo = dataCache.getDevice();
            else {
                bindDevicesInfos = greenDaoManager.getNewSession().getDeviceInfoDao().loadAll();
                if (!bindDevicesInfos.isEmpty()){
                    currentDeviceInfo = bindDevicesInfos.get(0);
                    dataCache.setDevice(currentDeviceInfo);
                }

            }
        }

        if (isOpenAd())
            initYJAdversting();
        bindDevicesInfos = txNewHomeFragPresenter.getDeviceList();
        // Re-enables the views that optionsClick disabled when it started another screen.
        if (ivHeader != null)
            ivHeader.setEnabled(true);
        if (lLLocation != null)
            lLLocation.setEnabled(true);
        if (lLWeiChat != null)
            lLWeiChat.setEnabled(true);
        if (lLCall != null)
            lLCall.setEnabled(true);
        if (lLMore != null)
            lLMore.setEnabled(true);
        if (filletButton != null)
            filletButton.setEnabled(true);
    }

    /**
     * Asks the presenter for fresh user data, then reads whatever user row the database holds at
     * this moment.
     */
    public void requestUserMsg() {
        txNewHomeFragPresenter.requestUserInfo();
        userInfo = greenDaoManager.getNewSession().getUserInfoDao().load(dataCache.getUser().getOpenid());
    }

    /**
     * Returns true only for a non-null device whose IMEI still has a stored row.
     */
    private boolean checkDeviceExists(DeviceInfo device) {
        DeviceInfo localDevice ;
        if (device != null){
            localDevice = GreenDaoManager.getInstance().getNewSession().getDeviceInfoDao().load(device.getImei());
            if (localDevice != null)
                return true;
            else
                return false;
        }
        return false;
    }

    /**
     * 在高德地图上显示设备位置
     */
    public void showInAMap(DeviceMsgResponse deviceMsgResponse) {

        // Sets the map up first if it is not ready, because the marker and circle need both the
        // map and the options created in initAmap.
        if (mAmap == null)
            initAmap();
        //设置中心点
        LatLng location = new LatLng(Double.parseDouble(deviceMsgResponse.getLastLocation().getLat()),
                Double.parseDouble(deviceMsgResponse.getLastLocation().getLon()));


        // The marker is placed first, then the circle, and then the camera is centred on the point
        // at zoom 14.
        setGdMarker(deviceMsgResponse);
        setGdCircle(deviceMsgResponse);

        mAmap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.latitude, location.longitude),
                14));//缩放级别14
    }


    @Override
    public void onDestroyView() {
        LogUtil.d(TAG,"onDestroyView");
        super.onDestroyView();
    }

    /**
     * Shows an input dialog limited to 11 characters. Empty input, or any length other than 11,
     * only shows a toast and keeps the dialog open. An 11-character entry goes to
     * presenter.bindPhone and closes the dialog, and the outcome comes back through
     * bindPhoneSuccess or bindPhoneError.
     */
    public void showBindPhoneDialog() {
        txDialog = new com.lk.baselibrary.customview.TxDialog(getContext());
        txDialog.setType(TxDialog.TYPE_INPUT)
                .setTitle("添加设备需要先绑定手机号")
                .setHint("请输入手机号")
                .setMaxNumber(11)
                .setKeyBoradType(2)
                .setPostiveClick(new com.lk.baselibrary.customview.TxDialog.OnDialogPostiveClick() {
                    @Override
                    public void postiveClick(String c, com.lk.baselibrary.customview.TxDialog txDialog) {
                        if (c.equals("")){
                            ToastUtil.toastShort("请先输入手机号");
                        }
                        else if (c.length() != 11){
                            ToastUtil.toastShort("请输入正确的手机号");
                        }
                        else {
                            txNewHomeFragPresenter.bindPhone(c);
                            txDialog.dismiss();
                        }
                    }
                });
        if (!txDialog.isShowing())
            txDialog.show();
    }

    /**
     * Copies the style asset into the app's files directory, replacing any earlier copy, and
     * points the map at that file, since setCustomMapStylePath takes a file path. IO errors are
     * only logged.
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
        mAmap.setCustomMapStylePath(filePath + "/" + styleName);
        mAmap.showMapText(true);
    }
    public void setBindPhoneStatus(int bindPhoneStatus) {
        this.bindPhoneStatus = bindPhoneStatus;
    }

    /**
     * true shows the bound layout and hides the unbound view, and an IMEI login also loses the add
     * and change controls. false shows the unbound view and hides the bound layout, the settings
     * entry and the notice.
     */
    public void refreshBindDevicesLayout(boolean isShow) {
        if (isShow) {
            if (loginType == LoginUtils.TYPE_IMEI) {
                ivAddOrChangeBaby.setVisibility(View.GONE);
                llAddWatch.setVisibility(View.GONE);
                llWatchSetting.setVisibility(View.GONE);
                rlWxNotification.setVisibility(View.GONE);
            } else {
                llWatchSetting.setVisibility(View.VISIBLE);
                llWatchSetting.setVisibility(View.GONE);
                rlWxNotification.setVisibility(View.GONE);
            }
            rlUnBindView.setVisibility(View.GONE);
            llBindView.setVisibility(View.VISIBLE);
        } else {
            rlUnBindView.setVisibility(View.VISIBLE);
            llBindView.setVisibility(View.GONE);
            llWatchSetting.setVisibility(View.GONE);
            rlWxNotification.setVisibility(View.GONE);
        }
    }

    /**
     * 标记头像
     */
    public void setGdMarker(DeviceMsgResponse deviceMsgResponse) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_header_view,null,false);
        CircleImageView image = view.findViewById(R.id.position_header_iv);
        // Here the value boy gets the boy image and any other value gets the girl image. The sex
        // is read from the cached device, not from the reply.
        boolean isboy = dataCache.getDevice().getSex().equals("boy") ? true : false;
        LogUtil.d("header",""+dataCache.getDevice().getAvator());
        LogUtil.d("header","deviceMsgResponse:"+deviceMsgResponse.getAvator());

        LatLng location = new LatLng(Double.parseDouble(deviceMsgResponse.getLastLocation().getLat()),
                Double.parseDouble(deviceMsgResponse.getLastLocation().getLon()));

        RequestCreator requestCreator = Picasso.with(context).load(deviceMsgResponse.getAvator())
                .priority(Picasso.Priority.NORMAL)
                .placeholder(isboy ? R.drawable.icon_boy_head_portrait : R.drawable.icon_girl_head_portrait)
                .error(!isboy ? R.drawable.icon_girl_head_portrait : R.drawable.icon_boy_head_portrait)
                .transform(new CircleTransform());
        requestCreator.into(image);
        try {
            mPositionBitmap = BitmapUtil.convertViewToBitmap(view);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Without a bitmap, nothing is added to or changed on the map.
        if (mPositionBitmap != null) {
            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(mPositionBitmap);
            if (marker == null) {
                marker = mAmap.addMarker(markerOptions);
                marker.setIcon(bitmapDescriptor);
                marker.setDraggable(false);
                marker.setPosition(new LatLng(location.latitude, location.longitude));
                LogUtil.d("header",deviceMsgResponse.getAvator());
            } else {
                LogUtil.d("header",deviceMsgResponse.getAvator());
                marker.setIcon(bitmapDescriptor);
                marker.setPosition(new LatLng(location.latitude, location.longitude));
                marker.setDraggable(false);
            }
        }
    }

    /**
     * 设置定位圆形区域
     */
    public void setGdCircle(DeviceMsgResponse deviceMsgResponse) {
        // Draws the accuracy circle with no outline, using the reported radius parsed from a
        // string. The first call adds it from the circleOptions made in initAmap; later calls move
        // and resize the same circle.
        LatLng location = new LatLng(Double.parseDouble(deviceMsgResponse.getLastLocation().getLat()),
                Double.parseDouble(deviceMsgResponse.getLastLocation().getLon()));

        if(mAmap == null){
            mAmap = supportMapFragment.getMap();
        }

        // circleOptions is filled only on first use. Later updates set each property on the circle
        // itself.
        if (circle == null) {
            circleOptions.center(new LatLng(location.latitude, location.longitude))
                    .radius(Double.parseDouble(deviceMsgResponse.getLastLocation().getRadius()))
                    .fillColor(getResources().getColor(R.color.c_radius_circle_bg))
                    .strokeWidth(0);
            circle = mAmap.addCircle(circleOptions);
        } else {
            circle.setCenter(new LatLng(location.latitude, location.longitude));
            circle.setRadius(Double.parseDouble(deviceMsgResponse.getLastLocation().getRadius()));
            circle.setFillColor(getResources().getColor(R.color.c_radius_circle_bg));
            circle.setStrokeWidth(0);
        }
    }

    @SuppressLint("ObjectAnimatorBinding")
    public void startJumpAnimation(Marker marker){

        if (marker != null&&mAmap != null) {
            LatLng latLng = marker.getPosition();
            //根据屏幕距离计算需要移动的目标点
            Point point = mAmap.getProjection().toScreenLocation(latLng);
            point.y -= DisplayUtil.dip2px(getContext(),0);
            LatLng target = mAmap.getProjection()
                    .fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target);
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if(input <= 0.5) {
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5f - Math.sqrt((input - 0.5f)*(1.5f - input)));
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
            LogUtil.e("amap","screenMarker is null");
        }
    }

    @Override
    public void onDestroy() {
        LogUtil.d(TAG,"onDestroy");
        super.onDestroy();
        if (bannerAd != null)
            bannerAd.stopAutoPlay();
        if (ydIcon != null)
            ydIcon.destroy();

        // Dropping these references makes initAmap rebuild the map, marker and circle the next
        // time a view is created.
        supportMapFragment = null;
        mAmap = null;
        circle = null;
        marker = null;
    }

    /**
     * Forgets the current device once its row has left the local table, leaving other code to
     * choose a new one.
     */
    public void unbindSelectDeviceInfo() {
        if (currentDeviceInfo != null && !checkDeviceExists(currentDeviceInfo))
        {
            currentDeviceInfo = null;
        }
    }

    public void refreshLocationMessage() {
        txNewHomeFragPresenter.requestLastLocation(activity);
    }

    @Override
    public void OnBannerClick(int i) {
        // Positions index bannerAdLists, which is the same list last handed to the banner.
        SlideShowResponse.SlideshowBean s = bannerAdLists.get(i);
        LogUtil.d("SlideshowBean", s.toString());
        if (s != null && s.getUrl() != null) {
            String pattern = "^((https|http|)?:\\/\\/)[^\\s]+";
            Pattern r = Pattern.compile(pattern);
            Matcher m = r.matcher(s.getUrl());
            if (m.matches()) {
                // The click is reported with the slide id before the web screen opens.
                txNewHomeFragPresenter.calcBannerClick(Integer.toString(s.getId()));
                Intent intent = new Intent(activity, AdWebActivity.class);
                intent.putExtra("adUrl", s.getUrl());
                intent.putExtra("adTitle", s.getTitle());
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the phone-setting request is applied. An empty or missing number
        // leaves everything unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == BIND_DEVICE_PHONE_REQUEST) {
            if (data != null){
                String childPhone = data.getStringExtra("child_phone");
                if (childPhone != null && !childPhone.equals("")){
                    // The number is written to the current device, saved over its row, and pushed
                    // to the cache so the call entry sees it.
                    currentDeviceInfo.setPhone(childPhone);
                    greenDaoManager.getNewSession().getDeviceInfoDao().insertOrReplace(currentDeviceInfo);
                    dataCache.updateDevice(currentDeviceInfo);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDeviceByEvent(ChangeBindDeviceEvent changeBindDeviceEvent){
        if (changeBindDeviceEvent.isChange()){
            DeviceInfo deviceInfo = greenDaoManager.getNewSession().getDeviceInfoDao()
                                        .load(dataCache.getDevice().getImei());
            if (deviceInfo != null)
                dataCache.updateDevice(deviceInfo);
            List<DeviceInfo> deviceInfos = greenDaoManager.getNewSession().getDeviceInfoDao().loadAll();
            bindDevicesInfos.clear();
            // Refilled in place with clear and addAll, so any holder of this list object sees the
            // new contents.
            bindDevicesInfos.addAll(deviceInfos);
            if (mocTypePopupWindow != null)
                mocTypePopupWindow.refresh(bindDevicesInfos);
        }
    }

    //悠江广告Icon
    private void initYJAdversting() {
        // Any previous icon is destroyed first, so only one request and one view exist at a time.
        // A new 25 dp square icon is then built and requested right away.
        if (ydIcon != null)
            ydIcon.destroy();
        ydIcon = new YdIcon.Builder(activity)
                .setKey("YOUR_YD_ICON_KEY")
                .setWidth(DisplayUtil.dip2px(activity, 25))
                .setHeight(DisplayUtil.dip2px(activity, 25))
                .setIconListener(new AdViewIconListener() {
                    @Override
                    public void onAdDisplay(View view) {
                        LogUtil.e("TxNewHomeFragment", view.toString());
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        //在添加手表按钮左侧
                        lp.addRule(RelativeLayout.LEFT_OF, R.id.ll_add_watch);
                        lp.addRule(RelativeLayout.RIGHT_OF);
                        //设置其居中
                        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                        if (rlTitle != null) {
                            // A view left by an earlier display is removed by id before the new
                            // one takes that id, so repeated displays never stack icons in the
                            // title bar.
                            View view1 = rlTitle.findViewById(R.id.iv_yq_home_icon);
                            if (view1 != null)
                                rlTitle.removeView(view1);
                            view.setId(R.id.iv_yq_home_icon);
                            rlTitle.addView(view, lp);
                        }
                    }

                    @Override
                    public void onAdClick() {
                        LogUtil.d("TxNewHomeFragment", "点击广告");
                    }

                    @Override
                    public void onAdFailed(YdError ydError) {
                        LogUtil.e("TxNewHomeFragment", ydError.getMsg());
                    }
                }).build();
        ydIcon.requestIcon();
    }

    /**
     * Scales the view down to scaleSmall at 25% of the duration, up to scaleLarge from 50% to 75%,
     * and back to 1 at the end. Meanwhile the rotation swings between -shakeDegrees and
     * +shakeDegrees every 10% and ends at 0.
     */
    private void startShakeByProperty(View view
            , float scaleSmall
            , float scaleLarge
            , float shakeDegrees
            , long duration) {

        PropertyValuesHolder scaleXValuesHolder = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1.0f),
                Keyframe.ofFloat(0.25f, scaleSmall),
                Keyframe.ofFloat(0.5f, scaleLarge),
                Keyframe.ofFloat(0.75f, scaleLarge),
                Keyframe.ofFloat(1f, 1.0f)
        );

        PropertyValuesHolder scaleYValuesHolder = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1.0f),
                Keyframe.ofFloat(0.25f, scaleSmall),
                Keyframe.ofFloat(0.5f, scaleLarge),
                Keyframe.ofFloat(0.75f, scaleLarge),
                Keyframe.ofFloat(1f, 1.0f)
        );


        PropertyValuesHolder rotateValuesHolder = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0.0f, 0.0f),
                Keyframe.ofFloat(0.1f, -shakeDegrees),
                Keyframe.ofFloat(0.2f, shakeDegrees),
                Keyframe.ofFloat(0.3f, -shakeDegrees),
                Keyframe.ofFloat(0.4f, shakeDegrees),
                Keyframe.ofFloat(0.5f, -shakeDegrees),
                Keyframe.ofFloat(0.6f, shakeDegrees),
                Keyframe.ofFloat(0.7f, -shakeDegrees),
                Keyframe.ofFloat(0.8f, shakeDegrees),
                Keyframe.ofFloat(0.9f, -shakeDegrees),
                Keyframe.ofFloat(1f, 0.0f)
        );

        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view,
                scaleXValuesHolder, scaleYValuesHolder, rotateValuesHolder);
        objectAnimator.setDuration(duration);
        objectAnimator.start();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        Jump2Activity(LocationActivity.class);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // On any code other than the AMap search service's success code the address text
        // stays as it was.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                String cityName = regeocodeAddress.getCity();
                String allAddress = regeocodeAddress.getFormatAddress();
                String newFormatAddress;
                // Moves the part after the city to the front. For example, P省X市Y区Z路 with city X市
                // splits into [P省, Y区Z路] and shows as Y区Z路 X市 P省. split treats the city name as a
                // regex, and when the city appears twice only the first two parts are kept.
                if (cityName!= null&&allAddress.contains(cityName)) {
                    String[] splitAddress = allAddress.split(cityName, -1);
                    newFormatAddress = splitAddress[1]+" "+cityName+" "+splitAddress[0];
                } else {
                    newFormatAddress = allAddress;
                }
                tvLastAddress.setText(newFormatAddress);
            } else {
                // A success code without a formatted address still shows the unknown-location
                // prompt.
                tvLastAddress.setText("当前位置未知，点击进行定位");
            }
        }
    }

    /**
     * Only reverse geocoding is started in this fragment, so this forward-geocode callback has
     * nothing to handle.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }


}
