/*
 * Shows the "more" settings page for the selected watch. In onCreate the fragment injects its
 * presenter, data cache and database manager through a Dagger component and registers for EventBus
 * events. Once the activity exists, init wires the title bar and call dialog and picks the device
 * to act on. Each tapped item either opens a feature activity, shows a confirm dialog whose
 * positive button calls the presenter, or calls the presenter directly. The IView methods, called
 * from outside, update the reject-stranger, volume and location-mode items, show or hide progress
 * dialogs, and return to MainActivity.
 */
package com.branolin.watch.fragments.more;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrelix.location.function.location.LocationActivity;
import com.midezo.deviceinfo.activity.contact.DeviceContactActivity;
import com.midezo.deviceinfo.activity.locationmode.LocationModeActivity;
import com.midezo.deviceinfo.activity.mio_pacer.MioPacerActivity;
import com.midezo.deviceinfo.activity.monitor_watch.MonitorActivity;
import com.midezo.deviceinfo.activity.no_disturb.NoDisturbActivity;
import com.midezo.deviceinfo.activity.sos_number.SosNumberActivity;
import com.midezo.deviceinfo.activity.take_photo.TakePhotoActivity;
import com.midezo.deviceinfo.activity.voice_remind.VoiceRemindActivity;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.midezo.deviceinfo.utils.UIUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.dialog.SimpleDialog;
import com.lk.chatlibrary.activities.chat.ChatActivity;
import com.branolin.watch.R;
import com.branolin.watch.activities.main.MainActivity;
import com.branolin.watch.customview.HomeItemView;
import com.branolin.watch.fragments.more.base.BasePresenterFragment;
import com.branolin.watch.utils.DeviceInfoUtils;
import com.branolin.watch.utils.Event;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mPresenter, context and activity come from BasePresenterFragment; mPresenter is filled by the
 * members injector during onCreate, so it can be used from init onwards.
 */
public class HomeMoreFragment extends BasePresenterFragment<HomeMorePresenter> implements HomeMoreContract.IView {
    @BindView(R.id.title_more)
    TitlebarView titlebarView;
    /**
     * Confirm dialog built in init; its sure callback dials the cached device's phone only when
     * the selected device has a number, and cancel dismisses it only for code 1.
     */
    private SimpleDialog dialog;
    /**
     * Set by HomeMoreFragment_MembersInjector during the onCreate injection, before init reads it.
     */
    @Inject
    DataCache cache;
    @BindView(R.id.hv_fragment_home_more_chat)
    HomeItemView chatView;
    @BindView(R.id.hv_fragment_home_more_volume)
    HomeItemView volumeView;
    @BindView(R.id.hv_fragment_home_more_location_mode)
    HomeItemView locationModeView;
    @BindView(R.id.hv_fragment_home_more_refused)
    HomeItemView refused;
    /**
     * Injected like cache; init falls back to GreenDaoManager.getInstance() if it is still null.
     */
    @Inject
    GreenDaoManager greenDaoManager;
    private MaterialDialog mProgress;
    private MaterialDialog circleProgress;
    /**
     * Device this page acts on, chosen in init; the call actions test its phone number but dial
     * cache.getDevice()'s number, and init keeps the two pointing at the same device.
     */
    private DeviceInfo selectDeviceInfo;
    /**
     * Every DeviceInfo row read from the database in init; only the first row is used, as the last
     * fallback for the selection.
     */
    ArrayList<DeviceInfo> deviceInfos = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before init, which reads cache and greenDaoManager; the module
        // receives this fragment twice, as the view and as the lifecycle provider.
        DaggerHomeMoreComponent.builder().appComponent(MyApplication.getAppComponent())
                .homeMoreModule(new HomeMoreModule(this, this))
                .build().inject(this);
        // Registered for the whole fragment lifetime and unregistered in onDestroy, so events can
        // arrive while no view exists; setChatNumber checks chatView for null because of that.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init uses the bound titlebarView and getActivity(), so it runs here rather than in
        // onCreate.
        init();
    }

    private void init() {
        titlebarView.setTitle(getActivity().getString(R.string.more_server));
        titlebarView.setBtnLeftClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finishSelf();
            }
        });

        dialog = new SimpleDialog(getActivity());
        dialog.setmCallback(new SimpleDialog.Callback() {
            @Override
            public void sure() {
                // Checks the selected device's phone but dials the cached device's phone; init
                // sets both to the same device.
                if (!TextUtils.isEmpty(selectDeviceInfo.getPhone())) {
                    mPresenter.call(getActivity(), cache.getDevice().getPhone());
                }
            }

            @Override
            public void cancel(int code) {
                // Any other cancel code leaves the dialog open.
                if (code == 1) {
                    dialog.dismiss();
                }
            }
        });
        if (greenDaoManager == null) {
            greenDaoManager = GreenDaoManager.getInstance();
        }
        // clear() on the new list has no effect; the whole DeviceInfo table is reloaded on each
        // init.
        deviceInfos = new ArrayList<>();
        deviceInfos.clear();
        deviceInfos.addAll(greenDaoManager.getSession().getDeviceInfoDao()
                .queryBuilder().list());
        // The selection order is DeviceInfoUtils.getInfo(), then the cached device, then the first
        // database row; the first and last choices are written back to cache so later actions read
        // the same device.
        if (DeviceInfoUtils.getInfo() != null) {
            selectDeviceInfo = DeviceInfoUtils.getInfo();
            cache.setDevice(selectDeviceInfo);
        } else {
            // On a fresh fragment selectDeviceInfo is still null here, so the cached device is
            // kept; on a later init it is kept only if it matches the current selection.
            if (cache.getDevice() != null && (selectDeviceInfo == null
                    || selectDeviceInfo.getImei().equals(cache.getDevice().getImei()))) {
                selectDeviceInfo = cache.getDevice();
            } else {
                // Example: with no DeviceInfoUtils info, no cached device and an empty table,
                // get(0) throws IndexOutOfBoundsException.
                selectDeviceInfo = deviceInfos.get(0);
                cache.setDevice(selectDeviceInfo);
            }
        }

    }

    public HomeMoreFragment() {
        // Required empty public constructor
    }

    public static HomeMoreFragment newInstance() {
        return new HomeMoreFragment();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so no events reach this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // mCount is static, so a count delivered while the view was absent, or to another
        // instance, is shown again when the page resumes.
        setChatNumber(mCount);
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_more, container, false);
    }


    /**
     * A single handler serves every listed item and branches on the view id; ids without a case do
     * nothing.
     */
    @OnClick({R.id.hv_fragment_home_more_call, R.id.hv_fragment_home_more_address_book, R.id.hv_fragment_home_more_refused, R.id.hv_fragment_home_more_chat
            , R.id.hv_fragment_home_pedometer, R.id.hv_fragment_home_more_address_location, R.id.hv_fragment_home_more_historical_position, R.id.hv_fragment_home_more_school_guardian
            , R.id.hv_fragment_home_more_sos_number, R.id.hv_fragment_home_more_off, R.id.hv_fragment_home_more_unbundling, R.id.hv_fragment_home_more_monitor,
            R.id.hv_fragment_home_more_photo_graphy, R.id.hv_fragment_home_more_no_isturb, R.id.hv_fragment_home_more_audio_remind, R.id.hv_fragment_home_more_volume
            , R.id.hv_fragment_home_more_location_mode, R.id.hv_fragment_home_more_factory_data_reset, R.id.hv_fragment_home_more_find_watch})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.hv_fragment_home_more_call:
                // With no phone number the dialog offers the settings option, but its positive
                // button still dials only if a number exists by then; with a number the dialog
                // shows a call prompt followed by the device name.
                if (TextUtils.isEmpty(selectDeviceInfo.getPhone())) {
                    DialogUtils.showNormalDialog(context, R.string.go_to_setting, R.string.setting_phone, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            if (!TextUtils.isEmpty(selectDeviceInfo.getPhone())) {
                                mPresenter.call(getActivity(), cache.getDevice().getPhone());
                            }
                        }
                    }, null);
                } else {
                    DialogUtils.showNormalDialog(context, R.string.call, "即将拨号给:" + selectDeviceInfo.getName(), new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            if (!TextUtils.isEmpty(selectDeviceInfo.getPhone())) {
                                mPresenter.call(getActivity(), cache.getDevice().getPhone());
                            }
                        }
                    }, null);
                }
                break;
            case R.id.hv_fragment_home_more_address_book:
                Jump2Activity(DeviceContactActivity.class);
                break;
            case R.id.hv_fragment_home_more_chat:
                Jump2Activity(ChatActivity.class);
                break;
            case R.id.hv_fragment_home_pedometer://计步器
                Jump2Activity(MioPacerActivity.class);
                break;
            case R.id.hv_fragment_home_more_sos_number:
                Jump2Activity(SosNumberActivity.class);
                break;
            case R.id.hv_fragment_home_more_address_location:
                Jump2Activity(LocationActivity.class);
                break;
            case R.id.hv_fragment_home_more_monitor:
                Jump2Activity(MonitorActivity.class);
                break;
            case R.id.hv_fragment_home_more_photo_graphy:
                Jump2Activity(TakePhotoActivity.class);
                break;
            case R.id.hv_fragment_home_more_audio_remind:
                Jump2Activity(VoiceRemindActivity.class);
                break;
            case R.id.hv_fragment_home_more_no_isturb:
                Jump2Activity(NoDisturbActivity.class);
                break;
            case R.id.hv_fragment_home_more_refused://接陌生人电话
                // Toggles the setting read from the presenter's device info: a stored 0 requests
                // 1, and any other value requests 0; with no device info the tap does nothing. The
                // item's label is changed later, through setRejectStrangerCall.
                if (mPresenter.getJuHuoDeviceInfo() != null) {
                    if (mPresenter.getJuHuoDeviceInfo().getOpRejectStrangeCall() == 0) {
                        mPresenter.setRejectStrangerCall(1);
                    } else {
                        mPresenter.setRejectStrangerCall(0);
                    }
                }
                break;
            case R.id.hv_fragment_home_more_school_guardian:
                // School guardian and historical position open activities by class name inside
                // this app's own package from ApkUtils, passing the cached device's IMEI under
                // "INTENT_IMEI".
                Intent intent1 = new Intent();
                intent1.setClassName(ApkUtils.getAppInfo(activity).getPkName(), "com.dorrelix.location.function.school_guardian.list.ChildWatchActivity");
                intent1.putExtra("INTENT_IMEI", cache.getDevice().getImei());
                startActivity(intent1);
                break;
            case R.id.hv_fragment_home_more_historical_position:
                Intent intent = new Intent();
                intent.setClassName(ApkUtils.getAppInfo(activity).getPkName(), "com.dorrelix.location.function.locuslist.LocusListActivity");
                intent.putExtra("INTENT_IMEI", cache.getDevice().getImei());
                startActivity(intent);
                break;
            case R.id.hv_fragment_home_more_off:
                shutDownRemoteDevice();
                break;
            case R.id.hv_fragment_home_more_volume:
                showVolumeSingleChoiceDialog();
                break;
            case R.id.hv_fragment_home_more_location_mode:
                Jump2Activity(LocationModeActivity.class);
                break;
            case R.id.hv_fragment_home_more_factory_data_reset:
                resetWatch();
                break;
            case R.id.hv_fragment_home_more_unbundling:
                // Unlike shutdown and reset, no confirm dialog is shown here before the presenter
                // is called.
                mPresenter.unbindDevice();
                break;
        }
    }

    @Override
    public void setAvator(String url) {

    }

    @Override
    public void setDeviceNumber(String number) {

    }

    @Override
    public void setName(String name) {

    }

    @SuppressLint("NewApi")
    @Override
    public void setRejectStrangerCall(int option) {
        // refused is null before binding; in that case the update is simply dropped.
        if (refused != null) {
            // Only option 1 shows the reject label and icon; every other value shows the answer
            // label. Context.getDrawable(int) needs API 21, which the NewApi suppression hides
            // from lint.
            if (option == 1) {
                refused.setText("拒接陌生人来电");
                refused.setDrawable(getActivity().getDrawable(R.drawable.icon_refused));
            } else {
                refused.setText("接听陌生人来电");
                refused.setDrawable(getActivity().getDrawable(R.drawable.icon_answer));
            }
        }
    }

    @Override
    public void setVoltage(String value) {

    }

    @Override
    public void setVolume(int opSettingVolume) {
        if (volumeView != null) {
            // The volume level is shown as plain decimal text, e.g. 5 becomes "5".
            volumeView.setLeftText(opSettingVolume + "");
        }
    }

    @Override
    public void setLocationMode(int locationMode) {
        if (locationModeView != null) {
            // locationMode indexes the location_mode2 array directly, so a value outside its
            // length throws ArrayIndexOutOfBoundsException.
            locationModeView.setRightText(UIUtils.getStringArray(getActivity(), R.array.location_mode2)[locationMode]);
        }

    }

    @Override
    public void setBtnVisible(int visible) {

    }

    @Override
    public void setKvvCodeVisible(int visible) {

    }


    @Override
    public void Go2First() {
        // NEW_TASK together with CLEAR_TASK empties the current task so that MainActivity starts
        // alone; finishing the host activity ends this page too.
        android.content.Intent intent = new android.content.Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        activity.finish();
    }

    @Override
    public void showDissolveDialog() {
        // The positive button asks the presenter to delete the device and then calls showLoading;
        // showDeleteWarningDialog below does the same with the same texts.
        DialogUtils.showNormalDialog(getActivity(), R.string.device_msg_delete_device, R.string.device_smg_final_device, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                mPresenter.deleteDevice();
                showLoading(R.string.device_msg_delete_device_ing);
            }
        }, null);
    }

    @Override
    public void showDeleteWarningDialog() {
        DialogUtils.showNormalDialog(getActivity(), R.string.device_msg_delete_device, R.string.device_smg_final_device, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                mPresenter.deleteDevice();
                showLoading(R.string.device_msg_delete_device_ing);
            }
        }, null);
    }

    @Override
    public void showShuttingDownDialog() {
        // Kept in circleProgress so that hideProgress can dismiss it.
        circleProgress = DialogUtils.showCircleProgress(getActivity(), R.string.device_msg_doing_shutdown_device);
    }

    @Override
    public void finishSelf() {
        activity.finish();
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

    /**
     * 关闭远程设备
     */
    public void shutDownRemoteDevice() {
        // The positive button closes the dialog first and then asks the presenter to shut the
        // watch down.
        DialogUtils.showNormalDialog(getActivity(), R.string.device_msg_remote_shutdown, R.string.device_msg_is_remote_shutdown_device, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
                mPresenter.shutDownRemoteDevice();
            }
        }, null);
    }

    // 恢复出厂设置
    private void resetWatch() {
        // Passes the activity to the presenter for the reset and then closes the dialog.
        DialogUtils.showNormalDialog(getActivity(), R.string.device_msg_reset, R.string.device_msg_is_remote_reset, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                mPresenter.resetWatch(getActivity());
                dialog.dismiss();
            }
        }, null);
    }

    private void showVolumeSingleChoiceDialog() {
        // Without device info there is no current volume to preselect, so no dialog is shown.
        if (mPresenter.getJuHuoDeviceInfo() == null) {
            return;
        }
        // The preselected index is the stored volume minus 1, so levels are 1-based against
        // volume_grade: volume 3 checks item 2. The chosen item's text is parsed as an integer, so
        // a non-numeric entry throws NumberFormatException.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.device_msg_voice_setting)
                .items(R.array.volume_grade)
                .itemsCallbackSingleChoice(mPresenter.getJuHuoDeviceInfo().getOpSettingVolume() - 1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {

                        mPresenter.setVolumeSetting(Integer.valueOf(text.toString()));
                        dialog.dismiss();
                        return false;
                    }
                }).show();
    }

    @Override
    public void hideProgress() {
        // Each dialog is dismissed and cleared only while it is showing; a dialog that is no
        // longer showing keeps its reference until it is replaced.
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
    public void jump2activity(Class activity) {

    }

    @Override
    public void jump2activityWithData(String key, Parcelable data, Class activity) {

    }

    @Override
    public void showLoading(int strId) {

    }

    @Override
    public void showLoadingProgress() {
        // Replaces mProgress; if an earlier loading dialog is still showing, hideProgress can no
        // longer reach it.
        mProgress = DialogUtils.showCircleProgress(getActivity(), R.string.device_msg_loading_data);
    }

    @Override
    public void dismissLoadingDialog() {

    }


    /**
     * Static, so the count is shared by all instances and lasts as long as the class stays loaded.
     */
    private static int mCount = 0;

    public void setChatNumber(int count) {
        mCount = count;
        // The count is stored even without a view, so onResume can apply it later.
        if (chatView != null) chatView.setMessageCount(count);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(Event event) {
        // Only ChatNumber is handled; event.data must hold an Integer, because the (int) cast
        // unboxes it and throws ClassCastException for other types or NullPointerException for
        // null.
        switch (event.eventType) {
            case ChatNumber:
                setChatNumber((int) event.data);
                break;
        }
    }
}
