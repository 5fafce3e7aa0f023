/*
 * Shows the settings screen for one device and routes taps either to the presenter or to other
 * screens. onCreate builds the Dagger component and injects the presenter and shared objects. It
 * then, when the launching intent carries an "imei" extra, looks that device up in the local
 * database and stores it in DataCache before wiring listeners. The presenter calls back through
 * the DeviceMsgContract.IView methods to fill in name, number, avatar, volume, location mode and
 * toggle state, to show or hide progress dialogs and to leave the screen. Value-row taps and the
 * reject-call toggle do nothing while the presenter has no device info.
 */
package com.midezo.deviceinfo.activity.device_msg;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.midezo.deviceinfo.activity.device_data.DeviceDataActivity;
import com.midezo.deviceinfo.activity.locationmode.LocationModeActivity;
import com.midezo.deviceinfo.activity.monitor_watch.MonitorActivity;
import com.midezo.deviceinfo.activity.show_code.ShowCodeActivity;
import com.midezo.deviceinfo.activity.sos_number.SosNumberActivity;
import com.midezo.deviceinfo.activity.take_photo.TakePhotoActivity;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.midezo.deviceinfo.utils.UIUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.KeyValueView;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.gen.DeviceInfoDao;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.branolin.watch.R;

import javax.inject.Inject;

/***
 * 设备资料
 */


public class DeviceMsgActivity extends BasePresenterActivity<DeviceMsgPresenter> implements DeviceMsgContract.IView, KeyValueView.OnValueClickListener {


    @BindView(R.id.device_msg_pl)
    View pl;
    @BindView(R.id.device_msg_riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.device_msg_rl_more_msg)
    RelativeLayout rlMoreMsg;
    @BindView(R.id.device_msg_tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.device_msg_tv_device_number)
    TextView tvDeviceNumber;
    @BindView(R.id.device_msg_kvv_voice_setting)
    KeyValueView kvvVoiceSetting;
    @BindView(R.id.device_msg_take_photo)
    KeyValueView kvvTakePhoto;
    /**
     * Acts as the reject-stranger-call toggle; setRejectStrangerCall swaps its image to reflect
     * the current state.
     */
    @BindView(R.id.device_msg_kvv_reject_call)
    ImageView kvvRejectCall;
    @BindView(R.id.device_msg_kvv_reset)
    KeyValueView kvvReset;
    @BindView(R.id.device_msg_kvv_monitoring_equipment)
    KeyValueView kvvMonitorEquipment;
    @BindView(R.id.device_msg_kvv_remote_shutdown)
    KeyValueView kvvRemoteShutdown;
    @BindView(R.id.device_msg_kvv_code)
    KeyValueView kvvCode;
    @BindView(R.id.device_msg_kvv_location_mode)
    KeyValueView kvvLocationMode;
    @BindView(R.id.device_msg_kvv_sos_number_setting)
    KeyValueView kvvSosNumberSetting;

    /**
     * The three injected fields stay null until inject runs in onCreate.
     */
    @Inject
    GreenDaoManager greenDaoManager;

    @Inject
    DataCache cache;

    @Inject
    Picasso mPicasso;
    /**
     * Both dialogs are kept so hideProgress can dismiss whichever is open; each reference is
     * cleared after dismissal.
     */
    private MaterialDialog mProgress;
    private MaterialDialog circleProgress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.midezo.deviceinfo.R.layout.activity_device_msg);
        // Injection has to come before the imei lookup below, because cache and greenDaoManager
        // are null until inject runs.
        DaggerDeviceMsgComponent
                .builder()
                .activityModule(new ActivityModule(this,this))
                .baseModule(new BaseModule())
                .appComponent(MyApplication.getAppComponent())
                .build()
                .inject(this);

        // A missing or empty extra leaves the cached device unchanged.
        String imei = getIntent().getStringExtra("imei");
        if (!TextUtils.isEmpty(imei)) {
            // unique() returns the single row whose Imei matches, or null when none does, so an
            // unknown IMEI stores null as the current device.
            cache.setDevice(greenDaoManager.getSession().getDeviceInfoDao().queryBuilder().where(DeviceInfoDao.Properties.Imei.eq(imei)).unique());
        }


        // initView reads mPresenter, so it runs after injection has set it.
        initView();


    }

    private void initView() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams
                .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Flips the stored state: a current value of 0 sends 1, and any other value (for example 1
        // or 2) sends 0.
        kvvRejectCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mPresenter.getJuHuoDeviceInfo()!=null){
                    if (mPresenter.getJuHuoDeviceInfo().getOpRejectStrangeCall()==0) {
                        mPresenter.setRejectStrangerCall(1);
                    } else {
                        mPresenter.setRejectStrangerCall(0);
                    }
                }
            }
        });
        // All eight value rows share this activity as their listener; onValueClick tells them
        // apart by view id.
        kvvTakePhoto.setOnValueClickListener(this);
        kvvVoiceSetting.setOnValueClickListener(this);
        kvvMonitorEquipment.setOnValueClickListener(this);
        kvvSosNumberSetting.setOnValueClickListener(this);
        kvvCode.setOnValueClickListener(this);
        kvvLocationMode.setOnValueClickListener(this);
        kvvRemoteShutdown.setOnValueClickListener(this);
        kvvReset.setOnValueClickListener(this);
    }

    @OnClick({R.id.device_msg_rl_more_msg,R.id.device_msg_btn_unbind_device})
    public void click(View view){
        if(view.getId()==com.midezo.deviceinfo.R.id.device_msg_rl_more_msg){
            jump2activity(new Intent(DeviceMsgActivity.this,DeviceDataActivity.class));
        }else if(view.getId()==com.midezo.deviceinfo.R.id.device_msg_btn_unbind_device){
            mPresenter.unbindDevice();
        }
    }

    @Override
    public int getTitleText() {
        return com.midezo.deviceinfo.R.string.title_device_msg;
    }

    @Override
    public void onValueClick(KeyValueView view) {
        if(mPresenter.getJuHuoDeviceInfo()!=null){
            if(view.getId()==com.midezo.deviceinfo.R.id.device_msg_take_photo){
                jump2activity(new Intent(DeviceMsgActivity.this,TakePhotoActivity.class));
            }else if(view.getId()==com.midezo.deviceinfo.R.id.device_msg_kvv_code){
                jump2activity(new Intent(DeviceMsgActivity.this,ShowCodeActivity.class));
            }else if(view.getId()==com.midezo.deviceinfo.R.id.device_msg_kvv_voice_setting){
                showVolumeSingleChoiceDialog();
            }else if(view.getId()==com.midezo.deviceinfo.R.id.device_msg_kvv_monitoring_equipment){
                jump2activity(MonitorActivity.class);
            }else if(view.getId()==com.midezo.deviceinfo.R.id.device_msg_kvv_sos_number_setting){
                jump2activity(new Intent(DeviceMsgActivity.this, SosNumberActivity.class));
            }else if(view.getId()==com.midezo.deviceinfo.R.id.device_msg_kvv_location_mode){
                jump2activity(LocationModeActivity.class);

            }else if(view.getId()==com.midezo.deviceinfo.R.id.device_msg_kvv_remote_shutdown){
                shutDownRemoteDevice();
            }else if (view.getId()==com.midezo.deviceinfo.R.id.device_msg_kvv_reset) {
                resetWatch();
            }
        }
    }

    /**
     * Asks for confirmation first; the positive callback dismisses the dialog and then asks the
     * presenter to shut the device down.
     */
    private void shutDownRemoteDevice() {
        DialogUtils.showNormalDialog(this, com.midezo.deviceinfo.R.string.device_msg_remote_shutdown, com.midezo.deviceinfo.R.string.device_msg_is_remote_shutdown_device, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
                mPresenter.shutDownRemoteDevice();

            }
        },null);
    }

    /**
     * Same confirmation flow as shutDownRemoteDevice, except the presenter is called before the
     * dialog is dismissed.
     */
    private void resetWatch() {
        DialogUtils.showNormalDialog(this, com.midezo.deviceinfo.R.string.device_msg_reset, com.midezo.deviceinfo.R.string.device_msg_is_remote_reset, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                mPresenter.resetWatch();
                dialog.dismiss();
            }
        },null);
    }

    /**
     * The current location mode value is used directly as the pre-selected index into the
     * location_mode array.
     */
    private void showLocationModeSingleChoiceDialog() {
        new MaterialDialog.Builder(this)
                .title(com.midezo.deviceinfo.R.string.device_msg_location_mode)
                .items(com.midezo.deviceinfo.R.array.location_mode)
                .itemsCallbackSingleChoice(mPresenter.getJuHuoDeviceInfo().getOpLocationMode(), new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        mPresenter.setLocationMode(which);
                        dialog.dismiss();
                        return false;
                    }
                })
                .show();

    }

    /**
     * The pre-selected index is the stored volume minus one, so a volume of 3 pre-selects the
     * third entry. The chosen item's text is parsed with Integer.valueOf, so volume_grade entries
     * must be numeric strings or NumberFormatException is thrown.
     */
    private void showVolumeSingleChoiceDialog() {
        new MaterialDialog.Builder(this)
                .title(com.midezo.deviceinfo.R.string.device_msg_voice_setting)
                .items(com.midezo.deviceinfo.R.array.volume_grade)
                .itemsCallbackSingleChoice(mPresenter.getJuHuoDeviceInfo().getOpSettingVolume() - 1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        mPresenter.setVolumeSetting(Integer.valueOf(text.toString()));
                        dialog.dismiss();
                        return false;
                    }
                })
                .show();
    }

    @Override
    public void showShuttingDownDialog() {
        circleProgress = DialogUtils.showCircleProgress(this, com.midezo.deviceinfo.R.string.device_msg_doing_shutdown_device);
    }


    @Override
    public void setKvvCodeVisible(int visible) {

    }

    @Override
    public void showLoadingProgress() {
        mProgress = DialogUtils.showCircleProgress(this, com.midezo.deviceinfo.R.string.device_msg_loading_data);
    }

    @Override
    public void hideProgress() {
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
        Intent intent = new Intent();
        intent.setClassName(getPackageName(),
                getPackageName()+".MainActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.
                FLAG_ACTIVITY_CLEAR_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
    }

    /**
     * Requires the user's phone number. If it is empty, a toast is shown; otherwise, after
     * confirmation, the number is passed to the presenter.
     */
    private void monitorDevice() {
        if (TextUtils.isEmpty(cache.getUser().getPhone())) {
            ToastUtil.toastShort(context, com.midezo.deviceinfo.R.string.set_phone_first);
        } else {
            DialogUtils.showNormalDialog(this, com.midezo.deviceinfo.R.string.device_msg_monitoring_equipment, com.midezo.deviceinfo.R.string.sure_monitor_device, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    mPresenter.monitorDevice(cache.getUser().getPhone());

                }
            },null);
        }
    }

    @Override
    public void showDissolveDialog() {
        DialogUtils.showNormalDialog(this, com.midezo.deviceinfo.R.string.device_msg_delete_device, com.midezo.deviceinfo.R.string.device_smg_final_device, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                mPresenter.deleteDevice();
                showLoading(com.midezo.deviceinfo.R.string.device_msg_delete_device_ing);
            }
        },null);
    }

    @Override
    public void showDeleteWarningDialog() {
        DialogUtils.showNormalDialog(DeviceMsgActivity.this, com.midezo.deviceinfo.R.string.device_msg_delete_device, com.midezo.deviceinfo.R.string.device_smg_final_device, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                mPresenter.deleteDevice();
                showLoading(com.midezo.deviceinfo.R.string.device_msg_delete_device_ing);
            }
        },null);
    }

    @Override
    public void setVoltage(String batteryLeft) {
        
    }

    @Override
    public void setName(String name) {
        tvDeviceName.setText(name);
    }

    @Override
    public void setDeviceNumber(String imei) {
        tvDeviceNumber.setText(getString(com.midezo.deviceinfo.R.string.device_msg_device_number,TextUtils.isEmpty(imei)?"未填写":imei));
    }

    @Override
    public void setAvator(String url) {
        // the server's default head image is replaced by the local placeholder
        if(TextUtils.isEmpty(url)|| "https://api.device.example/static/devices/default.jpg".equals(url))
            rivHead.setImageResource(com.midezo.deviceinfo.R.drawable.ic_device_head_default_rel);
        else mPicasso.load(url).error(com.midezo.deviceinfo.R.drawable.ic_device_head_default_rel).into(rivHead);
    }

    @Override
    public void setRejectStrangerCall(int opRejectStrangeCall) {
        if(opRejectStrangeCall==1){
            kvvRejectCall.setImageResource(com.midezo.deviceinfo.R.mipmap.ic_toggle_on);
        }else{
            kvvRejectCall.setImageResource(com.midezo.deviceinfo.R.mipmap.ic_toggle_off);
        }
    }

    @Override
    public void setVolume(int opSettingVolume) {
        kvvVoiceSetting.setValue(""+opSettingVolume);
    }

    @Override
    public void finishSelf() {
        finish();
    }

    @Override
    public void setLocationMode(int option) {
        kvvLocationMode.setValue(UIUtils.getStringArray(this,com.midezo.deviceinfo.R.array.location_mode)[option]);
    }
}
