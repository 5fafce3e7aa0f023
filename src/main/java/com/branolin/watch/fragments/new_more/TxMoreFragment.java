/*
 * Shows the device management screen for the cached watch: a four-column grid of function tiles
 * plus rows for location mode, rejecting stranger calls, unbinding and resetting. During onCreate
 * a Dagger component injects the presenter, the DataCache and the GreenDao manager. On view
 * creation and on every resume, the fragment looks up the cached device's database record by IMEI
 * and rebuilds the tile list from that record's support flags. Clicks either open another activity
 * directly or show a confirmation dialog and then call the presenter. The presenter reports back
 * through the TxMoreContract.IView methods, which update toggles, row values and progress dialogs.
 */
package com.branolin.watch.fragments.new_more;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.midezo.deviceinfo.activity.check_traffic.CheckTrafficActivity;
import com.midezo.deviceinfo.activity.contact.DeviceContactActivity;
import com.midezo.deviceinfo.activity.equipment_data.AddWatchActivity;
import com.midezo.deviceinfo.activity.locationmode.LocationModeActivity;
import com.midezo.deviceinfo.activity.love_reward.LoveRewardActivity;
import com.midezo.deviceinfo.activity.mio_pacer.MioPacerActivity;
import com.midezo.deviceinfo.activity.moc_pacerborad.MocBoradContract;
import com.midezo.deviceinfo.activity.monitor_watch.MonitorActivity;
import com.midezo.deviceinfo.activity.no_disturb.NoDisturbActivity;
import com.midezo.deviceinfo.activity.sos_number.SosNumberActivity;
import com.midezo.deviceinfo.activity.take_photo.TakePhotoActivity;
import com.midezo.deviceinfo.activity.voice_remind.VoiceRemindActivity;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.midezo.deviceinfo.utils.UIUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.customview.KeyValueView;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.gen.DeviceInfoDao;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.ToastUtil;
import com.lk.baselibrary.utils.dialog.SimpleDialog;
import com.lk.baselibrary.utils.LoginUtils;
import com.branolin.watch.R;
import com.branolin.watch.activities.main.MainActivity;
import com.branolin.watch.adapters.WatchRecyManagerAdapter;
import com.branolin.watch.base.WatchType;
import com.branolin.watch.customview.GridDecoration;
import com.branolin.watch.devicefunctions.DeviceFunctionAdapter;
import com.branolin.watch.devicefunctions.FunctionBean;
import com.branolin.watch.fragments.more.base.BasePresenterFragment;
import com.branolin.watch.fragments.more.base.MyBaseModule;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own listener for buttons, key-value rows and grid tiles, and as the view for
 * TxMorePresenter. It also implements MocBoradContract.IPrestener, whose query method does nothing
 * here.
 */
public class TxMoreFragment extends BasePresenterFragment<TxMorePresenter> implements TxMoreContract.IView, MocBoradContract.IPrestener, View.OnClickListener, KeyValueView.OnValueClickListener, WatchRecyManagerAdapter.OnFunctionItemClickListener {
    /**
     * Loading dialog opened by showLoadingProgress and cleared by hideProgress.
     */
    private MaterialDialog mProgress;
    private RelativeLayout rvRefuseCall;
    private FilletButton filletButton;
    private Button btnRest;
    private KeyValueView keyVLocation;
    private KeyValueView keyVoiceControl;
    private ImageView ivRefuseType;

    /**
     * Host activity, captured in onAttach and used for intents, dialogs and the adapter, so those
     * paths need the fragment to be attached.
     */
    private Activity activity;

    /**
     * Progress dialog shown while the device is shutting down; hideProgress dismisses it together
     * with mProgress.
     */
    private MaterialDialog circleProgress;
    /**
     * Confirmation dialog built in onActivityCreated; its confirm callback asks the presenter to
     * place a call.
     */
    private SimpleDialog dialog;

    @Inject
    GreenDaoManager greenDaoManager;
    @Inject
    DataCache cache;

    @BindView(R.id.rv_setting)
    RecyclerView rvMoreFunction;

    /**
     * Tiles shown in the grid; each rebuild by checkModelVersion replaces the whole list rather
     * than editing it.
     */
    private List<FunctionBean> manaerEntities = new ArrayList<>();
    private WatchRecyManagerAdapter watchRecyManagerAdapter;

    /**
     * Database record for the cached device's IMEI; it keeps its previous value when a lookup
     * finds no row.
     */
    private DeviceInfo selectDeviceInfo;

    private WatchType watchType = WatchType.WITH_OUT_VIDEOCALL;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run here, before onViewCreated and onResume read cache and
        // greenDaoManager. The fragment is passed to TxMoreModule twice, once as the view and once
        // as the lifecycle provider.
        DaggerTxMoreCompoment.builder().appComponent(MyApplication.getAppComponent()).myBaseModule(new MyBaseModule()).txMoreModule(new TxMoreModule(this, this)).build().inject(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dialog = new SimpleDialog(getActivity());
        dialog.setmCallback(new SimpleDialog.Callback() {
            @Override
            public void sure() {
                // Continues only when the stored record has a phone number; the number passed to
                // the presenter is read from the cached device. selectDeviceInfo must already be
                // set when the user confirms.
                if (!TextUtils.isEmpty(selectDeviceInfo.getPhone())) {
                    mPresenter.call(getActivity(), cache.getDevice().getPhone());
                }
            }

            @Override
            public void cancel(int code) {
                // Code 1 dismisses the dialog; any other cancel code leaves it open.
                if (code == 1) {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_more_service, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        filletButton = view.findViewById(R.id.device_msg_btn_unbind_device);
        btnRest = view.findViewById(R.id.btn_reset);
        keyVLocation = view.findViewById(R.id.device_msg_kvv_location_mode);
        keyVoiceControl = view.findViewById(R.id.device_msg_kvv_voice_setting);
        rvRefuseCall = view.findViewById(R.id.ll_refuse_call_watch);
        ivRefuseType = view.findViewById(R.id.device_msg_kvv_reject_call);

        filletButton.setOnClickListener(this);
        btnRest.setOnClickListener(this);
        rvRefuseCall.setOnClickListener(this);
        keyVLocation.setOnValueClickListener(this);
        keyVoiceControl.setOnValueClickListener(this);
        // The volume row starts hidden; setVolume still writes its value.
        keyVoiceControl.setVisibility(View.GONE);

        manaerEntities = new ArrayList<>();
        watchRecyManagerAdapter = new WatchRecyManagerAdapter(activity, manaerEntities);
        // Four tiles per row; GridDecoration draws the separators using line_color and a size
        // argument of 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4);
        rvMoreFunction.setLayoutManager(gridLayoutManager);
        rvMoreFunction.setAdapter(watchRecyManagerAdapter);
        rvMoreFunction.addItemDecoration(new GridDecoration(activity, R.color.line_color, 1));
        watchRecyManagerAdapter.setOnFunctionItemClickListener(this);
        // Without a cached device the grid stays empty. Otherwise the first row whose IMEI matches
        // the cache is used, so with two matching rows the first in query order wins.
        if (cache.getDevice() != null) {
            List<DeviceInfo> deviceInfos = greenDaoManager.getSession().getDeviceInfoDao().queryBuilder().where(DeviceInfoDao.Properties.Imei.eq(cache.getDevice().getImei())).list();
            if ((deviceInfos != null) && (deviceInfos.size() != 0)) {
                selectDeviceInfo = deviceInfos.get(0);
            }
            if (selectDeviceInfo != null) {
                // The tile list depends only on the record's photo, video-call, find-device and
                // step support flags.
                manaerEntities = checkModelVersion(selectDeviceInfo);
                if (watchRecyManagerAdapter != null) {
                    watchRecyManagerAdapter.refresh(manaerEntities);
                }
            }
        }
    }

    /**
     * 返回当前Fragment的实例对象
     */
    public static TxMoreFragment newInstance() {
        return new TxMoreFragment();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.device_msg_btn_unbind_device:
                shutDownRemoteDevice();
                break;
            case R.id.ll_refuse_call_watch:
                // Toggles the stored flag: 0 sends 1 and any other value sends 0. Nothing happens
                // until the presenter holds device info.
                if (mPresenter.getJuHuoDeviceInfo() != null) {
                    if (mPresenter.getJuHuoDeviceInfo().getOpRejectStrangeCall() == 0) {
                        mPresenter.setRejectStrangerCall(1);
                    } else {
                        mPresenter.setRejectStrangerCall(0);
                    }
                }
                break;
            case R.id.btn_reset:
                showDeleteWarningDialog();
                break;
        }
    }

    private void showVolumeSingleChoiceDialog() {
        // Skipped until the presenter holds device info, because the preselected item comes from
        // it.
        if (mPresenter.getJuHuoDeviceInfo() == null) {
            return;
        }
        new MaterialDialog.Builder(getActivity())
                .title(R.string.device_msg_voice_setting)
                .items(R.array.volume_grade)
                .itemsCallbackSingleChoice(mPresenter.getJuHuoDeviceInfo().getOpSettingVolume() - 1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // The item text is parsed as the new volume, so volume_grade entries must
                        // be plain integers or valueOf throws NumberFormatException.
                        mPresenter.setVolumeSetting(Integer.valueOf(text.toString()));
                        dialog.dismiss();
                        return false;
                    }
                }).show();
    }

    public void shutDownRemoteDevice() {
        DialogUtils.showNormalDialog(getActivity(), R.string.device_msg_remote_shutdown,
                R.string.device_msg_is_remote_shutdown_device, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Dismisses the dialog before sending the shutdown request to the
                        // presenter.
                        dialog.dismiss();
                        mPresenter.shutDownRemoteDevice();
                    }
                }, null);
    }

    /**
     * Confirmation wrapper around the presenter's reset request, which receives the current
     * activity.
     */
    private void resetWatch() {
        DialogUtils.showNormalDialog(getActivity(), R.string.device_msg_reset, R.string.device_msg_is_remote_reset,
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.resetWatch(getActivity());
                        dialog.dismiss();
                    }
                }, null);
    }

    @Override
    public void showSuccessFind() {
        // Posted to the UI thread so the presenter can report success from a background thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.showTextDialog(activity, "查找设备指令已下发");

            }
        });
    }

    @Override
    public void onValueClick(KeyValueView v) {
        switch (v.getId()) {
            case R.id.device_msg_kvv_voice_setting:
                showVolumeSingleChoiceDialog();
                break;
            case R.id.device_msg_kvv_location_mode:
                // The location mode row opens LocationModeActivity through Jump2Activity.
                Jump2Activity(LocationModeActivity.class);
                break;
        }
    }

    @Override
    public void setName(String name) {

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setRejectStrangerCall(int opRejectStrangeCall) {
        // The null check covers calls that arrive before onViewCreated. A value of 1 shows the on
        // toggle and any other value shows the off toggle.
        if (ivRefuseType != null) {
            if (opRejectStrangeCall == 1) {
                ivRefuseType.setImageResource(R.drawable.ic_toggle_on);
            } else {
                ivRefuseType.setImageResource(R.drawable.ic_toggle_off);
            }
        }
    }

    @Override
    public void setVolume(int opSettingVolume) {
        if (keyVoiceControl != null) {
            // Shown as plain digits; for example, 5 becomes "5".
            keyVoiceControl.setValue(opSettingVolume + "");
        }
    }

    @Override
    public void showShortToast(String msg) {

    }

    @Override
    public void showLongToast(String msg) {

    }

    @Override
    public void jump2activity(Intent intent) {

    }

    @Override
    public void finishSelf() {
        // Finishes the whole host activity, not only this fragment.
        activity.finish();
    }

    @Override
    public void jump2activity(Class activity) {

    }

    @Override
    public void jump2activityWithData(String key, Parcelable data, Class activity) {

    }

    @Override
    public void showLoading(int strId) {

    }

    @Override
    public void dismissLoadingDialog() {

    }

    @Override
    public void setLocationMode(int option) {
        if (keyVLocation != null) {
            // option indexes the location_mode array, so 0 shows its first entry; a value outside
            // the array throws ArrayIndexOutOfBoundsException.
            keyVLocation.setValue(UIUtils.getStringArray(getActivity(), R.array.location_mode)[option]);
        }
    }

    @Override
    public void showLoadingProgress() {
        mProgress = DialogUtils.showCircleProgress(getActivity(), R.string.device_msg_loading_data);
    }

    @Override
    public void hideProgress() {
        // Both dialogs are dismissed and set to null, so a repeated call does nothing.
        if (mProgress != null && mProgress.isShowing()) {
            mProgress.dismiss();
            mProgress = null;
        }
        if (circleProgress != null && circleProgress.isShowing()) {
            circleProgress.dismiss();
            circleProgress = null;
        }
    }

    @Override
    public void setBtnVisible(int visible) {

    }

    @Override
    public void Go2First() {
        // Defaults to -1 when no login type has been saved.
        int loginType = PreferenceManager.getDefaultSharedPreferences(context).getInt("LOGIN_TYPE", -1);
        if (loginType == LoginUtils.TYPE_IMEI) {
            //wx.api
            Intent intent = new Intent();
            // The target is addressed by name: the app's own package name plus
            // ".wxapi.ChooseLoginActivity".
            intent.setClassName(ApkUtils.getAppInfo(activity).getPkName(), ApkUtils.getAppInfo(activity).getPkName() + ".wxapi.ChooseLoginActivity");
            // NEW_TASK together with CLEAR_TASK empties the back stack so the user cannot navigate
            // back to the device screens; the host activity is also finished.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            startActivity(intent);
            finishSelf();
        } else {
            // Other login types open MainActivity without clearing the stack.
            Intent intent = new Intent(activity, MainActivity.class);
            startActivity(intent);
        }

    }

    @Override
    public void showShuttingDownDialog() {
        // Kept in circleProgress so hideProgress can dismiss it separately from mProgress.
        circleProgress = DialogUtils.showCircleProgress(getActivity(), R.string.device_msg_delete_device_ing);

    }

    @Override
    public void setKvvCodeVisible(int visible) {

    }

    @Override
    public void jumpContract() {
        Jump2Activity(DeviceContactActivity.class);
    }

    @Override
    public void jumpMonitor() {
        Jump2Activity(MonitorActivity.class);
    }

    @Override
    public void jumpAlarm() {
        Jump2Activity(VoiceRemindActivity.class);
    }

    @Override
    public void jumpClassDisable() {
        Jump2Activity(NoDisturbActivity.class);
    }

    @Override
    public void jumpPhoto() {
        Jump2Activity(TakePhotoActivity.class);
    }

    @Override
    public void jumpSOs() {
        Jump2Activity(SosNumberActivity.class);
    }

    @Override
    public void jumpMocpaer() {
        Jump2Activity(MioPacerActivity.class);
    }

    @Override
    public void jumpVideoCall() {
        // The video call tile only shows a short toast.
        ToastUtil.toastShort("视频通话");
    }

    @Override
    public void jumpWatchData() {
       J2Setting();
    }

    @Override
    public void jumpCheckTraffic() {
        Jump2Activity(CheckTrafficActivity.class);
    }

    @Override
    public void jumpLoveReWard() {
        Jump2Activity(LoveRewardActivity.class);
    }

    @Override
    public void queryMocBoradData(String imei, String openId, String accessToken, String type, String date, int week, int month) {

    }

    private void J2Setting() {
        Intent intent = new Intent(activity, AddWatchActivity.class);
        // Passes the cached IMEI with BIND_WATCH set to false, so a cached device is required.
        intent.putExtra("imei", cache.getDevice().getImei());
        intent.putExtra("BIND_WATCH", false);
        startActivity(intent);

    }

    public void showDeleteWarningDialog() {
        // Starts empty so that a missing cache skips the refresh step.
        List<DeviceInfo> deviceInfos = new ArrayList<>();
        if ((cache != null) && (cache.getDevice() != null)) {
            deviceInfos = greenDaoManager.getSession().getDeviceInfoDao().queryBuilder().where(DeviceInfoDao.Properties.Imei.eq(cache.getDevice().getImei())).list();
        }
        if (deviceInfos != null && deviceInfos.size() != 0) {
            // Refreshes the cache from the database before the identity is read.
            cache.updateDevice(deviceInfos.get(0));
        }
        // A null or empty identity becomes "", so only the exact value "admin" counts as
        // administrator.
        String identity = TextUtils.isEmpty(cache.getDevice().getIdentity()) ? "" : cache.getDevice().getIdentity();
        boolean isAdmin = identity.equals("admin");
        String des;
        int loginType = PreferenceManager.getDefaultSharedPreferences(activity).getInt("LOGIN_TYPE", -1);
        // Message priority: IMEI login first, then admin, then the generic string resource. An
        // admin who logged in by IMEI therefore gets the IMEI text.
        if (loginType == LoginUtils.TYPE_IMEI) {
            des = "解除绑定后，设备将被恢复出厂设置，确认解除绑定吗？";
        } else if (isAdmin) {
            des = "您是手表的管理员，如果您进行解绑，其他绑定该手表的用户，将自动解绑，确认解除绑定吗？";
        } else {
            des = getResources().getString(R.string.device_smg_final_device);
        }
        DialogUtils.showNormalDialog(activity, R.string.device_msg_delete_device, des,
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Confirming starts deletion in the presenter, then requests a loading
                        // indicator with the deleting text.
                        mPresenter.deleteDevice(activity);
                        showLoading(R.string.device_msg_delete_device_ing);
                    }
                }, null);
    }

    private void doFindDevice() {
        // Passes argument 1 to the presenter's find request.
        mPresenter.findDevice(1);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Repeats the onViewCreated lookup so the tiles follow support flags that changed while
        // another screen was open.
        if (cache.getDevice() != null) {
            List<DeviceInfo> deviceInfos = greenDaoManager.getSession().getDeviceInfoDao().queryBuilder().where(DeviceInfoDao.Properties.Imei.eq(cache.getDevice().getImei())).list();
            if ((deviceInfos != null) && (deviceInfos.size() != 0)) {
                selectDeviceInfo = deviceInfos.get(0);
            }
            if (selectDeviceInfo != null) {
                manaerEntities = checkModelVersion(selectDeviceInfo);
                if (watchRecyManagerAdapter != null) {
                    watchRecyManagerAdapter.refresh(manaerEntities);
                }
            }
        }
    }

    /**
     * 根据设备支持的功能，生成用于展示的功能列表
     */
    private List<FunctionBean> checkModelVersion(DeviceInfo deviceInfo) {
        Log.d("device", deviceInfo.toString());
        List<FunctionBean> list = DeviceFunctionAdapter.getDeviceConfigList(deviceInfo.getSupportPhoto(), deviceInfo.getSupportVideoCall(), deviceInfo.getSupportFindDevice(),
                deviceInfo.getSupportStep());
        return list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onFunctionItemClick(String functionType) {
        // Keys are the tile type strings and must match these literals exactly, including
        // spelling; unknown keys are ignored.
        switch (functionType) {
            case "PHONE_BOOK":
                jumpContract();
                break;
            case "MONITOR_WATCH":
                jumpMonitor();
                break;
            case "ALARM":
                jumpAlarm();
                break;
            case "NO_DISIBLE":
                jumpClassDisable();
                break;
            case "REMOTE_PHOTO":
                jumpPhoto();
                break;
            case "SOS":
                jumpSOs();
                break;
            case "VIDEO_CALL":
                jumpVideoCall();
                break;
            case "WATACH_DATA":
                jumpWatchData();
                break;
            case "TRAFFIC_FLOW":
                jumpCheckTraffic();
                break;
            case "LOVE_REWARD":
                jumpLoveReWard();
                break;
            case "FIND_DEVICE":
                // Find-device asks for confirmation first; only the positive action calls
                // doFindDevice.
                DialogUtils.showNormalDialog(activity, "查找设备", "是否查找设备?",
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                doFindDevice();
                            }
                        }, null);
                break;
            case "STEP":
                jumpMocpaer();
                break;
        }
    }


}
