/*
 * Shows and edits a device's avatar, name and phone number. onCreate lays out the screen, builds
 * the component to inject mPresenter, configures the three KeyValueView rows and asks the
 * presenter for data via setData; setName, setPhoneNumber and setHead are the view methods for
 * showing it. Row taps either focus a field or open a camera/album chooser, and a picked image
 * returns through onActivityResult, where AvatarUtil turns it into a Uri for the presenter. The
 * save button and the save-changes dialog both call mPresenter.save, and the presenter decides
 * whether a back press may close the screen.
 */
package com.midezo.deviceinfo.activity.device_data;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.view.View;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.utils.AvatarUtil;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.midezo.deviceinfo.utils.RxPermissionUtils;
import com.midezo.deviceinfo.utils.UIUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.KeyValueView;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.utils.LogUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.branolin.watch.R;

import io.reactivex.functions.Consumer;

public class DeviceDataActivity extends BasePresenterActivity<DeviceDataPresenter>
        implements DeviceDataContract.IView, KeyValueView.OnValueClickListener, TitlebarView.BtnClickListener {

    @BindView(R.id.device_data_kvv_alert_head)
    KeyValueView kvvAlertHead;
    @BindView(R.id.device_data_kvv_alert_name)
    KeyValueView kvvAlterName;
    @BindView(R.id.device_data_kvv_alert_phone_number)
    KeyValueView kvvAlterPhoneNumber;
    private AvatarUtil mAvatarUtil;
    /**
     * String form of the last avatar Uri; it is set only in onActivityResult, and only when a Uri
     * comes back.
     */
    String head_uri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.midezo.deviceinfo.R.layout.activity_device_data);
        // Injection must happen before initView's listeners can fire and before setData, because
        // both paths use mPresenter, which stays null until inject runs.
        DaggerDeviceDataComponent
                .builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .build()
                .inject(this);

        initView();
        // The camera and album actions need AvatarUtil, and so does onActivityResult when it turns
        // the result into a Uri.
        mAvatarUtil = new AvatarUtil(this);
        mPresenter.setData();
        LogUtil.i("DeviceDataActivity","onCreate");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i("DeviceDataActivity","onResume");
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.i("DeviceDataActivity","onDestroy");
    }

    /**
     * The name and phone rows switch to their editable field and hide the plain text view while
     * keeping its space, so the user types straight into the row; the phone field accepts only
     * digits.
     */
    private void initView() {
        titlebarView.setRightBtnText(true, com.midezo.deviceinfo.R.string.device_data_save);
        titlebarView.setTitleBarClickListener(this);
        kvvAlertHead.setOnValueClickListener(this);
        kvvAlterName.setOnValueClickListener(this);
        kvvAlterPhoneNumber.setOnValueClickListener(this);

        kvvAlterPhoneNumber.setHint(getString(com.midezo.deviceinfo.R.string.never_set));

        kvvAlterName.setEtValueVisible(View.VISIBLE);
        kvvAlterName.setTvValueVisible(View.INVISIBLE);


        kvvAlterName.setHint(getString(com.midezo.deviceinfo.R.string.device_data_name_hint));

        kvvAlterPhoneNumber.setEtValueVisible(View.VISIBLE);
        kvvAlterPhoneNumber.setTvValueVisible(View.INVISIBLE);
        kvvAlterPhoneNumber.getEtView().setInputType(InputType.TYPE_CLASS_NUMBER);

        // 号码最多输入11位
        UIUtils.etInputLimited(kvvAlterPhoneNumber.getEtView(), 11, null);
    }

    @Override
    public int getTitleText() {
        return com.midezo.deviceinfo.R.string.title_device_data;
    }

    @Override
    public void onValueClick(KeyValueView v) {
        // Rows are told apart by view id. The name and phone rows both focus their edit field and
        // open the soft keyboard, while the avatar row opens a two-item chooser.
        if (v.getId() == com.midezo.deviceinfo.R.id.device_data_kvv_alert_name) {
            kvvAlterName.setEtValueFocus(true);
            UIUtils.showSoftKeyBoard((Activity) v.getContext());
        } else if (v.getId() == com.midezo.deviceinfo.R.id.device_data_kvv_alert_head) {
            new MaterialDialog.Builder(this)
                    .items(com.midezo.deviceinfo.R.array.photo_choose)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position,
                                                CharSequence text) {
                            // Position 0 opens the camera and position 1 the album; any other
                            // position does nothing.
                            switch (position) {
                                case 0:
                                    getPhotoFromCamera();
                                    break;
                                case 1:
                                    getPhotoFromAlbum();
                                    break;
                            }
                        }
                    })
                    .show();
        } else if (v.getId() == com.midezo.deviceinfo.R.id.device_data_kvv_alert_phone_number) {
            kvvAlterPhoneNumber.setEtValueFocus(true);
            UIUtils.showSoftKeyBoard((Activity) v.getContext());
        }
    }

    private void getPhotoFromCamera() {
        // RxPermissions emits one Boolean, which is true only if both the camera and storage-write
        // permissions are granted. On false, an info dialog names the app through the
        // permission_msg_camera format string, and the camera is not opened.
        new RxPermissions(DeviceDataActivity.this)
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (!aBoolean) {
                            RxPermissionUtils.showInfoDialog(DeviceDataActivity.this,
                                    String.format(DeviceDataActivity.this.getString((com.midezo.deviceinfo.R.string.permission_msg_camera)),
                                            DeviceDataActivity.this.getResources().getString(com.midezo.deviceinfo.R.string.app_name)), null);
                        } else if (aBoolean) {
                            mAvatarUtil.Camera();
                        }
                    }
                });
    }

    private void getPhotoFromAlbum() {
        mAvatarUtil.Album();
    }

    @Override
    public void setHead(Bitmap bitmap) {
        kvvAlertHead.setValueRightDrawable(bitmap);
    }

    @Override
    public void setPhoneNumber(String number) {
        kvvAlterPhoneNumber.setValue(number);
    }

    @Override
    public String getName() {
        return kvvAlterName.getValue();
    }

    @Override
    public void setName(String name) {
        kvvAlterName.setValue(name);
    }

    @Override
    public String getPhone() {
        return kvvAlterPhoneNumber.getValue();
    }

    @Override
    public Bitmap getAvator() {
        return null;
    }

    @Override
    public String getExtraData() {
        // Returns the device identifier passed in the "imei" extra, or null when the starting
        // intent carried none.
        return getIntent().getStringExtra("imei");
    }

    @Override
    public void showIsSaveDialog() {
        // The first callback saves through the presenter; the second closes the screen with
        // finishSelf.
        DialogUtils.showNormalDialog(this, com.midezo.deviceinfo.R.string.notify_title, com.midezo.deviceinfo.R.string.device_msg_is_save_change,
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.save();
                    }
                }, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finishSelf();
                    }
                });
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void leftClick() {

    }

    @Override
    public void rightClick() {
        // Hides the keyboard first, then saves through the presenter, which reads the current
        // values via getName and getPhone.
        UIUtils.hideSoftKeyBoard(this);
        mPresenter.save();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AvatarUtil decides whether this request code and result yield an image Uri. A null Uri
        // is ignored, which leaves head_uri and the presenter's avatar unchanged.
        Uri uri = mAvatarUtil.resultWithCropper2(requestCode, resultCode, data);
        if (uri != null) {
            head_uri = String.valueOf(uri);
            mPresenter.setHead(uri);
        }
    }

    @Override
    public void onBackPressed() {
        UIUtils.hideSoftKeyBoard(this);
        // The presenter decides whether leaving is allowed; when it returns false, the back press
        // is swallowed and the screen stays open.
        if (mPresenter.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
