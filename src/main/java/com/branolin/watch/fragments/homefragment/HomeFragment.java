/*
 * Drives the home screen for the stored watch devices. It reads them from the greenDAO session and
 * keeps the selected one as the single entry of list and the rest in deviceInfos for the
 * horizontal avatar strip, mirroring the selection into dataCache. onResume reloads this split and
 * repaints the avatar. A strip tap swaps the tapped device with the selected one, and EventBus
 * events trigger reloads. The feature tiles open other screens for the selected device, and when
 * no device remains the stored device and user rows are wiped.
 */
package com.branolin.watch.fragments.homefragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.app.hubert.library.Controller;
import com.app.hubert.library.HighLight;
import com.app.hubert.library.NewbieGuide;
import com.app.hubert.library.OnGuideChangedListener;
import com.dorrelix.location.function.location.LocationActivity;
import com.dorrelix.location.utils.RxPermissionUtils;
import com.midezo.adddevice.activity.qr_code.QrCodeActivity;
import com.midezo.deviceinfo.activity.contact.DeviceContactActivity;
import com.midezo.deviceinfo.activity.device_data.DeviceDataActivity;
import com.midezo.deviceinfo.activity.mio_pacer.MioPacerActivity;
import com.midezo.deviceinfo.activity.monitor_watch.MonitorActivity;
import com.midezo.deviceinfo.activity.no_disturb.NoDisturbActivity;
import com.midezo.deviceinfo.activity.sos_number.SosNumberActivity;
import com.midezo.deviceinfo.activity.take_photo.TakePhotoActivity;
import com.midezo.deviceinfo.activity.voice_remind.VoiceRemindActivity;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.customview.CircleImageView;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.mqtt.event.MqttEvent;
import com.lk.baselibrary.mqtt.event.MsgEvent;
import com.lk.baselibrary.mqtt.event.ResetMessage;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.dialog.SimpleDialog;
import com.lk.chatlibrary.activities.chat.ChatActivity;
import com.squareup.picasso.Picasso;
import com.branolin.watch.R;
import com.branolin.watch.activities.main.MainActivity;
import com.branolin.watch.adapters.MyFancyCoverFlowAdapter;
import com.branolin.watch.adapters.DeviceAvatarAdapter;
import com.branolin.watch.customview.FancyCoverFlow.FancyCoverFlow;
import com.branolin.watch.customview.HomeItemView;
import com.branolin.watch.utils.DeviceInfoUtils;
import com.branolin.watch.utils.Event;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements HomeFrgContract.View {

    /**
     * Filled by the Dagger component in onCreate; init falls back to GreenDaoManager.getInstance()
     * if it is still null.
     */
    @Inject GreenDaoManager greenDaoManager;
    @Inject DataCache dataCache;
    @Inject HomeFrgPresenter presenter;

    @BindView(R.id.fancy_fragment_home) FancyCoverFlow fancy;
    /**
     * Horizontal strip showing the devices that are not selected, bound in initFancy.
     */
    @BindView(R.id.rv_portitar) RecyclerView mView;

    @BindView(R.id.hv_fragment_home_chat) HomeItemView hvFragmentHomeChat;

    /**
     * Avatar of the selected device; it is the anchor of the first guide step and opens the device
     * settings screen when tapped.
     */
    @BindView(R.id.iv_child_placeholder) CircleImageView placegolder;
    @BindView(R.id.hv_fragment_home_address_location) HomeItemView location;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_frg_home_addwatch) TextView tvFrgHomeAddwatch;
    @BindView(R.id.show_view) View show_view;
    private boolean isReverse = false;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Static, so the last chat badge count outlives this instance and is applied again by init
     * through setChatNumber.
     */
    private static int mCount = 0;
    private MyFancyCoverFlowAdapter mMyFancyCoverFlowAdapter;
    /**
     * Every stored device except the selected one; the avatar adapter is built over this same list
     * object, so clear and addAll here change the strip after notifyDataSetChanged.
     */
    private List<DeviceInfo> deviceInfos;
    private DeviceAvatarAdapter adapter;
    /**
     * Holds at most one entry, the selected device; empty means no device is stored.
     */
    ArrayList<DeviceInfo> list;
    /**
     * Read by the click handlers and dialogs without null checks, so they rely on init having
     * selected a device.
     */
    private DeviceInfo selectDeviceInfo;
    private int selectPosition;
    private SimpleDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.i("HomeFragment","onCreate");
        // Registration here is paired with the unregister in onDestroy, so each created fragment
        // subscribes once.
        EventBus.getDefault().register(this);
        // Builds the component from the app component and a module given this fragment, then fills
        // the @Inject fields before initALandDL builds callbacks that later use presenter and
        // dataCache.
        DaggerHomeFrgComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .homeFrgModule(new HomeFrgModule(this, this))
                .build()
                .inject(this);
        initALandDL();
    }

    private void initALandDL(){
        deviceInfos = new ArrayList<>();
        list = new ArrayList<>();
        list.clear();
        adapter = new DeviceAvatarAdapter(getActivity(),deviceInfos);
        dialog = new SimpleDialog(getActivity());
        // Confirming opens the device data screen when the selected device has no phone number,
        // otherwise dials dataCache's device phone through the presenter.
        dialog.setmCallback(new SimpleDialog.Callback() {
            @Override
            public void sure() {
                if (TextUtils.isEmpty(selectDeviceInfo.getPhone())) {
                    Intent intent = new Intent(getActivity(), DeviceDataActivity.class);
                    intent.putExtra("imei", selectDeviceInfo.getImei());
                    startActivity(intent);
                }else{
                    presenter.call(getActivity(),dataCache.getDevice().getPhone());
                }
            }

            @Override
            public void cancel(int code) {
                // Only code 1 dismisses the dialog here; other codes do nothing in this callback.
                if(code == 1) {
                    dialog.dismiss();
                }
            }
        });
        // 0 is PackageManager.PERMISSION_GRANTED, so fine location is requested only when not yet
        // granted; the result listener does nothing.
        if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
            RxPermissionUtils.requestEachPermissions(getActivity(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }} , "android.permission.ACCESS_FINE_LOCATION");

        }
    }

    @Override public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_home, container, false);
    }

    @Override
    @SuppressLint("NewApi")
    public void onResume() {
        super.onResume();
        Log.i("HomeFragment","HomeFragment onResume");
        // init runs first so initAvtor draws the device it has just selected.
        init();
        initAvtor();
    }

    private void init(){
        if (greenDaoManager == null) {
            greenDaoManager = GreenDaoManager.getInstance();
        }

        // Reads every stored device in query order; the first one becomes the selection when the
        // lists are rebuilt.
        List<DeviceInfo> infos = greenDaoManager.getSession().getDeviceInfoDao().queryBuilder().list();
        // reload the device lists when the stored count no longer matches or nothing is loaded yet
        if ((infos != null && infos.size() != 0 && (infos.size() - 1) != deviceInfos.size()) || deviceInfos.size() == 0) {
            list.clear();
            // Example: four stored devices A, B, C, D with an empty strip give list=[A] and
            // deviceInfos=[B,C,D]; with three stored and two already in the strip the condition is
            // false, so the strip order left by earlier taps is kept.
            if(infos.size() == 1) {
                list.addAll(infos);
                infos.clear();
            }else if(infos.size() > 1 ) {
                list.add(infos.get(0));
                infos.remove(0);
            }
            deviceInfos.clear();
            deviceInfos.addAll(infos);
        }

        // An empty selection wipes all stored device and user rows; unlike getDataChage, no login
        // screen is opened here.
        if(list.size() == 0) {
            greenDaoManager.getSession().deleteAll(DeviceInfo.class);
            greenDaoManager.getSession().deleteAll(UserInfo.class);
        }else {
            // The selection is pushed to dataCache, from which the call actions read the phone
            // number.
            if(list.size() != 0 && list.get(0) != null) {
                selectDeviceInfo = list.get(0);
                dataCache.setDevice(selectDeviceInfo);
            }else{
                if(dataCache.getDevice() != null && selectDeviceInfo !=null && selectDeviceInfo.getImei().equals(dataCache.getDevice().getImei())){
                    selectDeviceInfo = dataCache.getDevice();
                }else{
                    selectDeviceInfo = list.get(0);
                    dataCache.setDevice(selectDeviceInfo);
                }
            }
            // Applies the static badge count again now that the views are bound.
            setChatNumber(mCount);
            if(adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * First of three guide steps: removing it shows initGuide2, which in turn chains initGuide3,
     * and each step uses its own label and highlights one view in a circle.
     */
    public void initGuide1(){
        NewbieGuide.with(getActivity())
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        initGuide2();
                    }
                })
                .setLabel("guide16")
                .setEveryWhereCancelable(false)
                .addHighLight(placegolder, HighLight.Type.CIRCLE)//带自定义布局的高亮显示
                .setLayoutRes(R.layout.recommend_header, R.id.iv_recommend_next)
                .show();
    }

    public void initGuide2(){
        NewbieGuide.with(getActivity())
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        initGuide3();
                    }
                })
                .setLabel("guide17")
                .setEveryWhereCancelable(false)
                .addHighLight(tvFrgHomeAddwatch, HighLight.Type.CIRCLE)//带自定义布局的高亮显示
                .setLayoutRes(R.layout.recommend_add_watch, R.id.iv_recommend_next)
                .show();
    }

    public void initGuide3(){
        NewbieGuide.with(getActivity())
                .setLabel("guide18")
                .setEveryWhereCancelable(false)
                .addHighLight(location, HighLight.Type.CIRCLE)//带自定义布局的高亮显示
                .setLayoutRes(R.layout.recommend_location, R.id.iv_recommend_know)
                .show();
    }

    /**
     * Stores the count even when the view is not bound yet, so init can apply it later.
     */
    public void setChatNumber(int count) {
        mCount = count;
        if (hvFragmentHomeChat != null) {
            hvFragmentHomeChat.setMessageCount(count);
        }
    }

    public void refresh() {

    }

    @Override @SuppressLint("NewApi") public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding the strip here relies on the adapter already created in onCreate.
        initFancy();
    }

    @OnClick({
            R.id.tv_frg_home_addwatch,
            R.id.hv_fragment_home_no_isturb,
            R.id.hv_fragment_home_sos_number,
            R.id.hv_fragment_home_address_location,
            R.id.hv_fragment_home_audio_remind,
            R.id.hv_fragment_home_chat,
            R.id.hv_fragment_home_step,
            R.id.hv_fragment_home_monitor,
            R.id.hv_fragment_home_address_book,
            R.id.hv_fragment_home_pedometer,
            R.id.hv_fragment_home_atlas,
            R.id.tv_frg_home_settingwatch,
            R.id.hv_fragment_home_call

    }) void clickEvent(View v) {
        // Most ids open a screen; settings and call read selectDeviceInfo directly, and step
        // switches fragments through an event instead.
        switch (v.getId()) {
            case R.id.tv_frg_home_settingwatch:
                Intent intent = new Intent();
                // Starts the equipment data screen by class name inside this app's package,
                // passing the selected IMEI.
                intent.setClassName(ApkUtils.getAppInfo(getActivity()).getPkName(), "com.midezo.deviceinfo.activity.equipment_data.EquipmentDataActivity");
                intent.putExtra("imei", selectDeviceInfo.getImei());
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                getActivity().startActivity(intent);
                break;
            case R.id.tv_frg_home_addwatch:
                Jump2Activity(QrCodeActivity.class);
                break;
            case R.id.hv_fragment_home_call:
                // Without a phone number the dialog offers to open settings; with one it asks to
                // confirm the name and number shown. Both confirm callbacks check the phone again
                // at click time to choose between the device data screen and a call.
                if(TextUtils.isEmpty(selectDeviceInfo.getPhone())) {
                    DialogUtils.showNormalDialog(context, R.string.go_to_setting, R.string.setting_phone,
                            new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    if (TextUtils.isEmpty(selectDeviceInfo.getPhone())) {
                                        Intent intent = new Intent(getActivity(), DeviceDataActivity.class);
                                        intent.putExtra("imei", selectDeviceInfo.getImei());
                                        startActivity(intent);
                                    }else{
                                        // Dials the phone of dataCache's device, which init and
                                        // strip taps keep equal to selectDeviceInfo.
                                        presenter.call(getActivity(),dataCache.getDevice().getPhone());
                                    }
                                }
                            }, null);
                }else{
                    DialogUtils.showNormalDialog(context, R.string.call, "即将拨号给:" + selectDeviceInfo.getName() + " (" + selectDeviceInfo.getPhone() + ")",
                            new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    if (TextUtils.isEmpty(selectDeviceInfo.getPhone())) {
                                        Intent intent = new Intent(getActivity(), DeviceDataActivity.class);
                                        intent.putExtra("imei", selectDeviceInfo.getImei());
                                        startActivity(intent);
                                    }else{
                                        presenter.call(getActivity(),dataCache.getDevice().getPhone());
                                    }
                                }
                            }, null);
                }
                break;


            case R.id.hv_fragment_home_chat:
                Jump2Activity(ChatActivity.class);
                break;
            case R.id.hv_fragment_home_address_book:
                Jump2Activity(DeviceContactActivity.class);
                break;
            case R.id.hv_fragment_home_audio_remind:
                Jump2Activity(VoiceRemindActivity.class);
                break;
            case R.id.hv_fragment_home_no_isturb:
                Jump2Activity(NoDisturbActivity.class);
                break;
            case R.id.hv_fragment_home_step:
                // Hands the selected device to DeviceInfoUtils and posts an event, so no activity
                // is started for this tile.
                DeviceInfoUtils.setInfo(list.get(0));
                Event.post(Event.EventType.ChooseMoreFragment);
                break;
            case R.id.hv_fragment_home_pedometer:
                Jump2Activity(MioPacerActivity.class);
                break;
            case R.id.hv_fragment_home_sos_number:
                Jump2Activity(SosNumberActivity.class);
                break;
            case R.id.hv_fragment_home_address_location:
                Jump2Activity(LocationActivity.class);
                break;
            case R.id.hv_fragment_home_monitor:
                Jump2Activity(MonitorActivity.class);
                break;
            case R.id.hv_fragment_home_atlas:
                Jump2Activity(TakePhotoActivity.class);
                break;


            default:
                break;

        }
    }

    @SuppressLint("NewApi")
    private void initFancy() {
        // Horizontal orientation makes the avatars of the other devices scroll sideways.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mView.setLayoutManager(linearLayoutManager);
        mView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        adapter.setListener(new DeviceAvatarAdapter.DeviceAvatarAdapterItemOnClickListener() {
            @Override
            public void onClick(int position) {
                // Positions past the end skip the swap, but the chat group refresh below still
                // runs.
                if (position < deviceInfos.size()) {
                    selectPosition = position;
                    selectDeviceInfo = deviceInfos.get(position);

                    // Swap example: list=[A], deviceInfos=[B,C] and a tap at 1 give list=[C] and
                    // deviceInfos=[B,A], so the previous selection takes the tapped slot.
                    DeviceInfo deviceInfo = list.get(0);
                    list.clear();
                    list.add(selectDeviceInfo);

                    deviceInfos.remove(position);
                    deviceInfos.add(position, deviceInfo);

                    // Cache, avatar and strip are all updated before the host is asked for chat
                    // group members.
                    dataCache.setDevice(selectDeviceInfo);
                    initAvtor();
                    adapter.notifyDataSetChanged();

                }
                ((MainActivity)getActivity()).getChatGroupMembers();

            }
        });

    }

    /**
     * Context.getDrawable(int) needs API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initAvtor() {
        // A non-empty sex picks girl art for "girl" and boy art otherwise; no sex, or no selection
        // at all, falls back to girl art. An empty avatar URL shows that drawable with the fixed
        // default name, otherwise Picasso loads the URL using the same drawable as placeholder and
        // error image.
        if (selectDeviceInfo != null) {
            String avator = selectDeviceInfo.getAvator();
            String sex = selectDeviceInfo.getSex();
            if (sex != null && !TextUtils.isEmpty(sex)) {
                if (TextUtils.isEmpty(avator)) {
                    if (sex.equals("girl")) {
                        placegolder.setImageDrawable(getActivity().getDrawable(R.drawable.icon_girl_head_portrait));
                    } else {
                        placegolder.setImageDrawable(getActivity().getDrawable(R.drawable.icon_boy_head_portrait));
                    }
                    tvName.setText("宝贝");
                } else {
                    if (sex.equals("girl")) {
                        Picasso.with(getActivity()).load(avator).placeholder(R.drawable.icon_girl_head_portrait).error(R.drawable.icon_girl_head_portrait)
                                .noFade().fit()
                                .into(placegolder);
                    } else {
                        Picasso.with(getActivity()).load(avator).placeholder(R.drawable.icon_boy_head_portrait).error(R.drawable.icon_boy_head_portrait)
                                .noFade().fit()
                                .into(placegolder);
                    }
                    // The device name is shown only when an avatar URL exists and the name is not
                    // empty.
                    tvName.setText(TextUtils.isEmpty(selectDeviceInfo.getName()) ? "宝贝" : selectDeviceInfo.getName());
                }
            } else {
                if (TextUtils.isEmpty(avator)) {
                    placegolder.setImageDrawable(getActivity().getDrawable(R.drawable.icon_girl_head_portrait));
                    tvName.setText("宝贝");
                } else {
                    Picasso.with(getActivity()).load(avator).placeholder(R.drawable.icon_girl_head_portrait).error(R.drawable.icon_girl_head_portrait)
                            .noFade().fit()
                            .into(placegolder);
                    tvName.setText(TextUtils.isEmpty(selectDeviceInfo.getName()) ? "宝贝" : selectDeviceInfo.getName());
                }
            }
        } else {
            placegolder.setImageDrawable(getActivity().getDrawable(R.drawable.icon_girl_head_portrait));
            tvName.setText("宝贝");
        }

        // Set on every call, replacing the previous listener; the IMEI is read at tap time, so it
        // follows later selection changes.
        placegolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClassName(ApkUtils.getAppInfo(getActivity()).getPkName(), "com.midezo.deviceinfo.activity.equipment_data.EquipmentDataActivity");
                intent.putExtra("imei", selectDeviceInfo.getImei());
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                getActivity().startActivity(intent);
            }
        });

    }

    /**
     * Replaces the injected presenter with the one passed in.
     */
    @Override public void setPresenter(HomeFrgPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Reloads only once the adapter exists, since getDataChage notifies it.
     */
    public void updataNoUseOldDevice() {
        if (adapter != null) {
            getDataChage();
        }
    }

    /**
     * Delivered on the main thread. "chatGroupDisband" splits the stored devices again, but with
     * none stored it leaves list as it was and never touches dataCache; "chatGroupRemove" does the
     * full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chatGroupDisbandOrOut(MqttEvent event) {
        Log.i("chatGroupDisbandOrOut", "HomeFragment收到消息");
        if(event.getType().equals("chatGroupDisband")) {
            deviceInfos.clear();
            deviceInfos.addAll(greenDaoManager.getSession().getDeviceInfoDao().queryBuilder().list());
            if(deviceInfos.size() == 1) {
                list.clear();
                list.addAll(deviceInfos);
                deviceInfos.clear();
            }else if(deviceInfos.size() > 1) {
                list.clear();
                list.add(deviceInfos.get(0));
                deviceInfos.remove(0);
            }
            Log.i("chatGroupDisbandOrOut", "deviceInfos:" + deviceInfos.size());
            adapter.notifyDataSetChanged();
        }else if(event.getType().equals("chatGroupRemove")) {
            getDataChage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(ResetMessage msg) {
        Log.i("resetMessage", "HomeFragment 收到");
        // This local list shadows the field and only drives the deletion.
        List<DeviceInfo> list = greenDaoManager.getSession().getDeviceInfoDao().queryBuilder().list();
        for(int i = 0; i < list.size(); i++) {
            // Deletes every stored device whose IMEI matches the message, then reloads, which
            // opens the login screen if none remain.
            if(list.get(i).getImei().equals(msg.getmImei())) {
                DeviceInfo device = list.get(i);
                greenDaoManager.getSession().getDeviceInfoDao().delete(device);
            }
        }
        adapter.notifyDataSetChanged();
        getDataChage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void msgEvent(MsgEvent event) {
        switch (event.getType()) {
            // Only an "agree" action on "checkedResults" reloads; other types and actions are
            // ignored.
            case "checkedResults":
                if(event.getAction().equals("agree")) {
                    getDataChage();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Full reload of the split. Example: three stored devices A, B, C give list=[A] and
     * deviceInfos=[B,C], and A becomes the selection in dataCache. With none stored, both lists
     * are emptied, device and user rows are wiped and the login screen starts. initAvtor is not
     * called here.
     */
    private void getDataChage(){
        deviceInfos.clear();
        deviceInfos.addAll(greenDaoManager.getSession().getDeviceInfoDao().queryBuilder().list());
        if(deviceInfos.size() == 1) {
            list.clear();
            list.addAll(deviceInfos);
            deviceInfos.clear();
        }else if(deviceInfos.size() > 1) {
            list.clear();
            list.add(deviceInfos.get(0));
            deviceInfos.remove(0);
        }else {
            list.clear();
        }

        if(list.size() == 0) {
            greenDaoManager.getSession().deleteAll(DeviceInfo.class);
            greenDaoManager.getSession().deleteAll(UserInfo.class);
            //直接跳进登陆
            Intent intent = new Intent();
            // The login activity is named relative to this app's own package name.
            intent.setClassName(context.getPackageName(),context.getPackageName() + ".wxapi.ChooseLoginActivity");
            startActivity(intent);
        }else {
            if(list.size() != 0 && list.get(0) != null) {
                selectDeviceInfo = list.get(0);
                dataCache.setDevice(selectDeviceInfo);
            }else{
                if(dataCache.getDevice() != null && selectDeviceInfo !=null && selectDeviceInfo.getImei().equals(dataCache.getDevice().getImei())){
                    selectDeviceInfo = dataCache.getDevice();
                }else{
                    selectDeviceInfo = list.get(0);
                    dataCache.setDevice(selectDeviceInfo);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}
