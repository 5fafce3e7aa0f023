/*
 * Shows a child watch's profile form (name, sex, phone, birthday, height, weight, relationship and
 * avatar) in one of two modes chosen by the "BIND_WATCH" intent extra: adding a new device with
 * default values, or viewing and then editing an existing one. In view mode the presenter's device
 * list arrives through getDevicesValue, which fills the rows for the matching imei. Rows open
 * input, picker or sex dialogs only while editMessage or addWatch is true, and each accepted
 * change sets isChange, which gates saving and the leave prompt. The presenter reads the form back
 * through the get...Value methods and reports the outcome through the add and modify callbacks,
 * each of which closes the loading dialog after an 800 ms delay.
 */
package com.midezo.deviceinfo.activity.equipment_data;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.relationship.RelationshipActivity;
import com.midezo.deviceinfo.activity.show_code.ShowCodeActivity;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.bean.DevicesData;
import com.midezo.deviceinfo.bean.DevicesValue;
import com.midezo.deviceinfo.utils.AvatarUtil;
import com.theartofdev.edmodo.cropper.CropImage;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.midezo.deviceinfo.utils.PopupWindowUtils;
import com.midezo.deviceinfo.utils.RxPermissionUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.bean.ChangeBindDeviceEvent;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.customview.KeyValueView;
import com.lk.baselibrary.customview.TxDialog;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.utils.dialog.LoadingDialog;
import com.lk.baselibrary.utils.LoginUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for AddWatchPersenter and as the click listener for every KeyValueView row; the
 * row listeners are attached by initListeners.
 */
public class AddWatchActivity extends BasePresenterActivity<AddWatchPersenter> implements AddWatchContract.IView, KeyValueView.OnValueClickListener {

    /**
     * Holds the current device and user. The device's identity decides which rows may be edited,
     * and the user's phone is returned by getLocalPhoneValue outside add mode.
     */
    @Inject
    DataCache cache;
    /**
     * Used only by the sex dialog to reload the avatar; getDevicesValue uses Picasso.with instead.
     */
    @Inject
    Picasso mPicasso;
    @Inject
    GreenDaoManager greenDaoManager;
    @BindView(com.branolin.watch.R.id.rl_watch_relation)
    RelativeLayout rlWatchRelation;
    @BindView(com.branolin.watch.R.id.toolbar_watch_data)
    RelativeLayout rlToolWatch;
    @BindView(com.branolin.watch.R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(com.branolin.watch.R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.ll_finish_data)
    LinearLayout llFinishData;
    @BindView(com.branolin.watch.R.id.mine_msg_riv_head)
    RoundedImageView childHeader;
    @BindView(com.branolin.watch.R.id.riv_child_header)
    RoundedImageView rivChildHeader;
    @BindView(com.branolin.watch.R.id.riv_watch_relation)
    RoundedImageView rivWatchRelation;
    @BindView(com.branolin.watch.R.id.tv_watch_data_title)
    TextView watchDataTitle;
    @BindView(R.id.fb_watch_unbind)
    FilletButton fbWatchUnbind;
    @BindView(com.branolin.watch.R.id.kv_watch_name)
    KeyValueView kvWatchName;
    @BindView(com.branolin.watch.R.id.kv_watch_sex)
    KeyValueView kvWatchSeX;
    @BindView(com.branolin.watch.R.id.kv_watch_phone_num)
    KeyValueView kvWatchPhoneNumber;
    @BindView(com.branolin.watch.R.id.tv_relation)
    TextView relationNickTv;
    @BindView(com.branolin.watch.R.id.kv_watch_birthday)
    KeyValueView kvWatchBirthday;
    @BindView(com.branolin.watch.R.id.kv_watch_height)
    KeyValueView kvWatchHeight;
    @BindView(com.branolin.watch.R.id.kv_watch_weight)
    KeyValueView kvWatchWeight;
    @BindView(com.branolin.watch.R.id.ll_add_watch)
    LinearLayout llAddWatch;
    @BindView(com.branolin.watch.R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(com.branolin.watch.R.id.ll_right_control)
    LinearLayout llRightControl;
    @BindView(com.branolin.watch.R.id.tv_tool_control)
    TextView tvRightControl;
    @BindView(com.branolin.watch.R.id.ll_bottom_control)
    LinearLayout llBottonControl;
    @BindView(com.branolin.watch.R.id.ll_qrcode)
    LinearLayout llQrCode;
    @BindView(com.branolin.watch.R.id.ll_child_head)
    LinearLayout llChildHeader;
    @BindView(com.branolin.watch.R.id.ll_child_msg)
    LinearLayout llChildMsg;
    @BindView(com.branolin.watch.R.id.ll_watch_msg_return)
    LinearLayout llWatchMsgReturn;
    @BindView(com.branolin.watch.R.id.ll_watch_msg)
    LinearLayout llWatchMsg;
    @BindView(com.branolin.watch.R.id.ll_save)
    LinearLayout llSave;
    @BindView(com.branolin.watch.R.id.iv_save)
    ImageView ivSave;
    /**
     * Starts the camera or album pick and turns the results into a cropped image Uri in
     * onActivityResult.
     */
    private AvatarUtil mAvatarUtil;
    /**
     * Copied from the "BIND_WATCH" extra. It picks the phone source in getLocalPhoneValue and the
     * loading text, and it stops an avatar pick from setting isChange in add mode.
     */
    private boolean isAddWatch = false;
    /**
     * Compared against each entry's imei in getDevicesValue and returned to the presenter; it
     * stays null when the extra is absent.
     */
    private String imei = null;
    /**
     * The cropped avatar, which stays null until a crop result comes back; getHeadImagePath turns
     * null into an empty string.
     */
    private Uri uri;
    /**
     * The avatar URL of the loaded device, with null stored as an empty string so the sex dialog
     * can test it with equals.
     */
    private String avator = "";
    /**
     * Turned on by the edit button and off again after a successful modify. modifyFailure sets it
     * back to true so the rows stay editable.
     */
    private boolean editMessage = false;
    /**
     * Set by showBindWatch(true). initListeners reads it, so showBindWatch must run first.
     */
    private boolean addWatch = false;
    /**
     * When true, the name, sex and phone rows become editable, and a successful modify hands the
     * phone back to the caller.
     */
    private boolean setChildPhone = false;
    private LoadingDialog myLoadDialog;
    SpHelper spHelper;
    String sexText = "";
    private int color_2 = 0;
    /**
     * Set by every accepted edit. It decides whether save does anything and whether leaving asks
     * first.
     */
    private boolean isChange = false;
    /**
     * A drawable resource id passed in by the caller and shown on the relationship icon in add
     * mode.
     */
    private int relationshipImageSource;
    /**
     * Replaced in onCreate by the "name" extra, then by the loaded device or by
     * RelationshipActivity's result. The presenter reads it through getRelationshipValue.
     */
    private String relation_name = "爸爸";
    /**
     * onCreate overwrites this default with the "relation_id" extra, which falls back to 0 when
     * missing.
     */
    private int relation_id = 1;

    /**
     * A 1-based relationship icon id sent to RelationshipActivity; 9 marks the fallback icon.
     */
    private int relationshipImageId;
    /**
     * Read from default shared preferences, with -1 when nothing is stored. LoginUtils.TYPE_IMEI
     * unlocks the name, sex and phone rows.
     */
    private int loginType;
    private String myPhone = "";
    /**
     * Nine icons indexed by relationship image id minus one, so ids 1 to 9 map to indexes 0 to 8,
     * and index 8 is the fallback.
     */
    private int[] click_map = new int[]{
            R.mipmap.icon_click_father_head_portrait,
            R.mipmap.icon_click_mother_head_portrait,
            R.mipmap.icon_click_grandfatherr_head_portrait,
            R.mipmap.icon_click_grandmotherr_head_portrait,
            R.mipmap.icon_click_grandfa_head_portrait,
            R.mipmap.icon_click_grandmo_head_portrait,
            R.mipmap.icon_click_uncle_head_portrait,
            R.mipmap.icon_click_aunt_head_portrait,
            R.mipmap.icon_click_relative_head_portrait};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: injection fills cache and the other fields, ButterKnife binds the
        // views, then showBindWatch uses both and sets addWatch before initListeners reads it.
        super.onCreate(savedInstanceState);
        setNotitlbar();
        setContentView(R.layout.activity_watch_data);
        // Builds the activity's Dagger component from the app component and fills the @Inject
        // fields of this instance.
        DaggerAddWatchComponent.builder()
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .appComponent(MyApplication.getAppComponent())
                .build()
                .inject(this);//注入
        ButterKnife.bind(this);
        myLoadDialog = new LoadingDialog(this);
        //判断是编辑模式，还是添加模式
        isAddWatch = getIntent().getBooleanExtra("BIND_WATCH", false);
        imei = getIntent().getStringExtra("imei");
        // Defaults to 0 when the extra is absent, which replaces the field's initial value of 1.
        relation_id = getIntent().getIntExtra("relation_id", 0);
        relation_name = getIntent().getStringExtra("name");
        myPhone = getIntent().getStringExtra("my_phone");
        setChildPhone = getIntent().getBooleanExtra("set_child_phone", false);
        relationshipImageSource = getIntent().getIntExtra("relation_img_socurce", 0);
        // Only add mode takes the icon id from the extra; in view mode getDevicesValue supplies it
        // later.
        if (isAddWatch) {
            relationshipImageId = relation_id;
        }
        spHelper = SpHelper.init(this);
        mAvatarUtil = new AvatarUtil(this);
        // Stays -1 when no login type has been saved.
        loginType = PreferenceManager.getDefaultSharedPreferences(this).getInt("LOGIN_TYPE", -1);
        showBindWatch(isAddWatch);
        initListeners();
    }

    /**
     * In add mode all six rows get the listener. In view mode birthday, height and weight always
     * get it, while name, sex and phone get it only for an "admin" identity, setChildPhone or an
     * IMEI login. With no cached device no row gets it. The listener alone enables nothing,
     * because onValueClick still checks editMessage or addWatch.
     */
    private void initListeners() {

        if (addWatch) {
            kvWatchName.setOnValueClickListener(this);
            kvWatchSeX.setOnValueClickListener(this);
            kvWatchPhoneNumber.setOnValueClickListener(this);
            kvWatchBirthday.setOnValueClickListener(this);
            kvWatchHeight.setOnValueClickListener(this);
            kvWatchWeight.setOnValueClickListener(this);
        } else {
            if (cache.getDevice() != null) {
                // A null identity counts as not admin here, so only setChildPhone or an IMEI login
                // can unlock these three rows.
                if ((cache.getDevice().getIdentity() != null && cache.getDevice().getIdentity().equals("admin")) || setChildPhone || loginType == LoginUtils.TYPE_IMEI) {
                    kvWatchName.setOnValueClickListener(this);
                    kvWatchSeX.setOnValueClickListener(this);
                    kvWatchPhoneNumber.setOnValueClickListener(this);
                }
                kvWatchBirthday.setOnValueClickListener(this);
                kvWatchHeight.setOnValueClickListener(this);
                kvWatchWeight.setOnValueClickListener(this);
            }
        }
    }

    /**
     * Both modes first switch every row to its editable value widget. The branch then sets up
     * either add mode with default values or view mode, which asks the presenter for the device
     * list.
     */
    private void showBindWatch(boolean value) {
        watchDataTitle.setText(value ? "添加设备" : "设备资料");
        kvWatchName.setTvValueVisible(View.GONE);
        kvWatchName.setEtValueVisible(View.VISIBLE);
        kvWatchSeX.setTvValueVisible(View.GONE);
        kvWatchSeX.setEtValueVisible(View.VISIBLE);
        kvWatchBirthday.setTvValueVisible(View.GONE);
        kvWatchBirthday.setEtValueVisible(View.VISIBLE);
        kvWatchPhoneNumber.setTvValueVisible(View.GONE);
        kvWatchPhoneNumber.setEtValueVisible(View.VISIBLE);
        relationNickTv.setTextColor(getResources().getColor(R.color.c_333333));
        kvWatchHeight.setTvValueVisible(View.GONE);
        kvWatchHeight.setEtValueVisible(View.VISIBLE);
        kvWatchWeight.setTvValueVisible(View.GONE);
        kvWatchWeight.setEtValueVisible(View.VISIBLE);
        if (value) {
            // Must be set before initListeners runs, because it decides which rows receive the
            // listener.
            addWatch = true;
            initDevicesData();
            tvRightControl.setVisibility(View.VISIBLE);
            llRightControl.setVisibility(View.GONE);
            llChildMsg.setVisibility(View.VISIBLE);
            llFinishData.setVisibility(View.GONE);
            ivEdit.setVisibility(View.GONE);
            ivQrCode.setVisibility(View.GONE);
            tvRightControl.setText("添加");
            rivWatchRelation.setImageResource(relationshipImageSource);
            relationNickTv.setText(relation_name);
        } else {
            // The result comes back through getDevicesValue, which fills the rows for this imei.
            mPresenter.getDevicesValue();
            tvRightControl.setVisibility(View.GONE);
            llWatchMsg.setVisibility(View.VISIBLE);
            llFinishData.setVisibility(View.GONE);
            ivQrCode.setVisibility(View.VISIBLE);
            ivEdit.setVisibility(View.VISIBLE);
            // Greys all values to show the read-only state until the edit button is pressed.
            setValueStatus(R.color.c_999999);
            // Only a non-null identity other than "admin" greys these rows and disables the phone
            // row and the avatar header. A null identity skips the block.
            if (cache.getDevice() != null && cache.getDevice().getIdentity() != null && !cache.getDevice().getIdentity().equals("admin")) {
                kvWatchPhoneNumber.setEnabled(false);
                kvWatchPhoneNumber.setClickable(false);
                kvWatchName.setValueColor(getResources().getColor(R.color.c_999999));
                kvWatchPhoneNumber.setValueColor(getResources().getColor(R.color.c_999999));
                llChildHeader.setEnabled(false);
            }
            tvRightControl.setText("保存");
        }
    }

    /**
     * 设置更新信息的状态的颜色
     */
    private void setValueStatus(int textcolor) {
        // The same colour is applied to every row. It is c_999999 for the read-only look and
        // c_131313 while editing.
        kvWatchName.setValueColor(getResources().getColor(textcolor));
        kvWatchSeX.setValueColor(getResources().getColor(textcolor));
        kvWatchPhoneNumber.setValueColor(getResources().getColor(textcolor));
        relationNickTv.setTextColor(getResources().getColor(textcolor));
        kvWatchBirthday.setValueColor(getResources().getColor(textcolor));
        kvWatchHeight.setValueColor(getResources().getColor(textcolor));
        kvWatchWeight.setValueColor(getResources().getColor(textcolor));
    }


    @Override
    public void onBackPressed() {
        // Unsaved changes go through the save prompt; otherwise the screen closes and the activity
        // is passed to AppManager.removeActivity.
        if (isChange) {
            askSaveBeforeLeaving();
        } else {
            finish();
            AppManager.removeActivity(AddWatchActivity.this);
        }
    }

    @Override
    public int getTitleText() {
        return 0;
    }

    /**
     * 是否保存退出
     */
    public void askSaveBeforeLeaving() {
        // The prompt appears only in edit or add mode. The positive button modifies when editing
        // and adds when in add mode, because !addWatch selects modify.
        if (editMessage || addWatch) {
            DialogUtils.showNormalDialog(this, R.string.notify_title, R.string.user_msg_is_save_change,
                    new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            //点击事件（保存的信息）
                            modifyOrAddDevicesValue(!addWatch);
                        }
                    }, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            //不保存直接退出
                            finishSelf();
                            AppManager.removeActivity(AddWatchActivity.this);
                        }
                    }
            );
        } else {
            // Outside edit and add mode the screen closes without asking.
            finishSelf();
            AppManager.removeActivity(AddWatchActivity.this);
        }
    }

    @OnClick({R.id.ll_child_head, R.id.fb_watch_unbind, R.id.ll_edit,
            R.id.ll_qrcode, R.id.ll_finish_data, R.id.mine_msg_riv_head, R.id.rl_watch_relation,
            R.id.ll_save, R.id.iv_return, R.id.ll_watch_msg_return, R.id.ll_add_watch})
    public void optionClick(View view) {
        // Dispatches by view id among the views listed in @OnClick; ids with an empty case do
        // nothing.
        switch (view.getId()) {
            case R.id.ll_add_watch:
                // Calls the presenter directly, so unlike modifyOrAddDevicesValue it does not copy
                // the relationship text into relation_name first.
                mPresenter.addDevicesValue();
                break;
            case R.id.iv_return:
                if (isChange) {
                    askSaveBeforeLeaving();
                } else {
                    finish();
                    AppManager.removeActivity(AddWatchActivity.this);
                }
                break;
            case R.id.ll_watch_msg_return:
                finish();
                AppManager.removeActivity(AddWatchActivity.this);
                break;
            case R.id.ll_child_head:
                // The avatar popup opens only in edit or add mode. Position 1 takes a photo,
                // position 2 picks from the album, and any other position does nothing.
                if (editMessage || addWatch) {
                    new PopupWindowUtils(AddWatchActivity.this, new PopupWindowUtils.PopupWindowOnClickListener() {
                        @Override
                        public void onClick(int postion) {
                            if (postion == 1) {
                                getPhotoFromCamera();
                            } else if (postion == 2) {
                                getPhotoFromAlbum();
                            }
                        }
                    }).showPopWin(R.layout.activity_equipment_data);
                }

                break;
            case R.id.fb_watch_unbind:
                break;
            case R.id.ll_edit:
                // Swaps the edit icon for the save icon and darkens the rows that may be edited.
                llEdit.setVisibility(View.GONE);
                llSave.setVisibility(View.VISIBLE);
                editMessage = true;
                // Since && binds tighter than ||, this reads as (identity is "admin") or
                // setChildPhone or an IMEI login, which is the same rule initListeners uses. It
                // expects cache.getDevice() to be non-null.
                if (!TextUtils.isEmpty(cache.getDevice().getIdentity()) && cache.getDevice().getIdentity().equals("admin") || setChildPhone || loginType == LoginUtils.TYPE_IMEI) {
                    setValueStatus(R.color.c_131313);
                } else {
                    // Without permission only the relationship, birthday, height and weight rows
                    // are darkened.
                    relationNickTv.setTextColor(getResources().getColor(R.color.c_131313));
                    kvWatchBirthday.setValueColor(getResources().getColor(R.color.c_131313));
                    kvWatchHeight.setValueColor(getResources().getColor(R.color.c_131313));
                    kvWatchWeight.setValueColor(getResources().getColor(R.color.c_131313));
                }
                ToastUtil.showShortToast("修改信息");
                break;
            case R.id.ll_qrcode:
                //绑定设备
                jump2activity(new Intent(this, ShowCodeActivity.class));
                // Disabled so a second tap cannot start ShowCodeActivity again; onResume enables
                // it once more.
                llQrCode.setEnabled(false);
                break;
            case R.id.ll_finish_data:
                //完善资料
                llChildMsg.setVisibility(View.VISIBLE);
                llFinishData.setVisibility(View.GONE);
                break;
            case R.id.mine_msg_riv_head:
                //头像
                break;
            case R.id.rl_watch_relation:
                //关系
                if (editMessage || addWatch) {
                    // Request code 123 is matched in onActivityResult to read the chosen
                    // relationship back.
                    Intent intent = new Intent(this, RelationshipActivity.class);
                    // getLocalPhoneValue reads cache.getUser() outside add mode.
                    intent.putExtra("phone", getLocalPhoneValue().trim());
                    intent.putExtra("relation_name", relationNickTv.getText().toString().trim());
                    intent.putExtra("relationship_image_id", relationshipImageId);
                    LogUtil.d("relationshipImageId", "relationshipImageId:" + relationshipImageId);
                    startActivityForResult(intent, 123);
                }
                break;
            case R.id.ll_save:
                // Always modifies rather than adds, and only when some row has changed.
                if (isChange) {
                    modifyOrAddDevicesValue(true);
                } else {
                    ToastUtil.showShortToast("没有修改的内容");
                }

                break;
        }
    }

    @Override
    public void getDevicesValue(ArrayList<DevicesValue> dList, ArrayList<DevicesValue> mList) {
        if (dList != null) {
            for (int i = 0; i < dList.size(); i++) {
                if (dList.get(i).getImei().equals(imei)) {
                    DevicesValue dValue = dList.get(i);
                    kvWatchName.setValue(dValue.getName());
                    // Any value other than "girl" is shown as the boy label.
                    kvWatchSeX.setValue(dValue.getSex().equals("girl") ? "女孩" : "男孩");
                    kvWatchPhoneNumber.setValue(dValue.getPhone());
                    kvWatchBirthday.setValue(dValue.getBirthday());
                    kvWatchHeight.setValue(dValue.getHeight());
                    kvWatchWeight.setValue(dValue.getWeight());
                    // The seeded values become the pickers' starting points, so the server strings
                    // must be plain decimal integers for parseInt.
                    this.weight = Integer.parseInt(dValue.getWeight());
                    this.height = Integer.parseInt(dValue.getHeight());
                    this.relation_name = dValue.getRelationship();
                    relationNickTv.setText(dValue.getRelationship());
                    String id = dValue.getRelationship_image();
                    // An empty image id shows the fallback icon and records its id 9. Otherwise, for
                    // example "3", the id is 3 and the icon is click_map[2].
                    if (TextUtils.isEmpty(id)) {
                        rivWatchRelation.setImageResource(click_map[8]);
                        relationshipImageId = 9;

                    } else {
                        // For example "3" sets relation_id and relationshipImageId to 3, so
                        // RelationshipActivity later opens with icon id 3 selected.
                        this.relation_id = Integer.parseInt(id);
                        relationshipImageId = this.relation_id;

                        rivWatchRelation.setImageResource(click_map[Integer.parseInt(dValue.getRelationship_image()) - 1]);
                    }

                    LogUtil.d("relationshipImageId", " getDeviceValue relationshipImageId:" + relationshipImageId);
                    String avator1 = dValue.getAvator();
                    // Stored as an empty string when absent, so later checks can use equals("").
                    avator = (avator1 == null ? "" : avator1);
                    String sex = dValue.getSex();
                    sexText = sex;
                    // The tag, not the shown text, is what getSexValue returns and what the sex
                    // dialog reads.
                    kvWatchSeX.setTag(sex);
                    // Until the image loads, and if loading fails, the default portrait for the
                    // child's sex is shown; fit() scales the image to the view.
                    Picasso.with(this).load(dValue.getAvator()).error(sex.equals("girl") ? R.mipmap.icon_girl_head_portrait : R.mipmap.icon_boy_head_portrait)
                            .placeholder(sex.equals("girl") ? R.mipmap.icon_girl_head_portrait : R.mipmap.icon_boy_head_portrait)
                            .noFade()
                            .fit()
                            .into(rivChildHeader);
                }
            }
        }
    }

    /**
     * 添加或者修改
     */
    private void modifyOrAddDevicesValue(boolean change) {
        String relationValue = relationNickTv.getText().toString().trim();
        if (!TextUtils.isEmpty(relationValue)) {
            relation_name = relationValue;
        }
        if (change) {
            mPresenter.modifyDevicesValue();
        } else {
            mPresenter.addDevicesValue();
        }
    }

    @Override
    public void addDevicesSuccess() {
        // fbWatchUnbind only serves to post the delayed work onto the UI thread. After 800 ms the
        // loading dialog closes, the bind-change event is posted, MainActivity starts and this
        // screen finishes.
        fbWatchUnbind.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                Intent intent = new Intent();
                // The class name is the app's package plus a fixed suffix; for package "a.b" it
                // becomes "a.b.activities.main.MainActivity".
                intent.setClassName(ApkUtils.getAppInfo(AddWatchActivity.this).getPkName(), ApkUtils.getAppInfo(AddWatchActivity.this.context).getPkName() + ".activities.main.MainActivity");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                ChangeBindDeviceEvent changeBindDeviceEvent = new ChangeBindDeviceEvent();
                changeBindDeviceEvent.setChange(true);
                // Posted before MainActivity starts, so existing subscribers hear about the new
                // binding.
                EventBus.getDefault().post(changeBindDeviceEvent);
                startActivity(intent);
                ToastUtil.showLongToast("设备绑定成功");
                finish();
                AppManager.removeActivity(AddWatchActivity.this);
            }
        }, 800);
    }

    @Override
    public void addDevicesFailure() {
        // A failed add closes the screen after the same delay and shows no message.
        fbWatchUnbind.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                finish();
                AppManager.removeActivity(AddWatchActivity.this);
            }
        }, 800);
    }

    @Override
    public void addDevicesErorr() {
        // Handled the same way as addDevicesFailure: hide the loading dialog and finish after 800
        // ms.
        fbWatchUnbind.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                finish();
                AppManager.removeActivity(AddWatchActivity.this);
            }
        }, 800);
    }

    @Override
    public void modifyDevicesSuccess() {
        fbWatchUnbind.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                // Leaving edit mode before finishing; the event tells subscribers that the device
                // data has changed.
                editMessage = false;
                ToastUtil.showShortToast("设备信息修改成功");
                ChangeBindDeviceEvent changeBindDeviceEvent = new ChangeBindDeviceEvent();
                changeBindDeviceEvent.setChange(true);
                EventBus.getDefault().post(changeBindDeviceEvent);

                // When the caller asked for the child's phone, the edited number goes back as
                // RESULT_OK with the "child_phone" extra. It must be set before finish to reach
                // the caller.
                if (setChildPhone) {
                    Intent intent = new Intent();
                    intent.putExtra("child_phone", kvWatchPhoneNumber.getValue());
                    AddWatchActivity.this.setResult(RESULT_OK, intent);
                }
                finish();
                AppManager.removeActivity(AddWatchActivity.this);
            }
        }, 800);
    }

    @Override
    public void modifyFailure() {
        fbWatchUnbind.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                // The screen stays open and edit mode is restored so the user can try saving
                // again.
                editMessage = true;
                titlebarView.setRightBtnText(true, R.string.device_data_save);
            }
        }, 800);
    }

    /**
     * The pickers' starting values, seeded by getDevicesValue and re-read from the row text each
     * time the row is clicked.
     */
    private int weight;
    private int height;

    /**
     * Add-mode defaults: today's date as year-month-day digits, a height of 100 and a weight of
     * 20. These fall inside the picker ranges of 50 to 200 and 10 to 100. The sex tag "girl"
     * matches the girl label shown.
     */
    private void initDevicesData() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String time = sdf.format(date);
        kvWatchName.setValue("宝贝");
        kvWatchSeX.setTag("girl");
        kvWatchSeX.setValue("女孩");
        kvWatchBirthday.setValue(time);
        kvWatchHeight.setValue("100");
        kvWatchWeight.setValue("20");
    }

    @Override
    public String getImeiValue() {
        return imei;
    }

    @Override
    public String getNameValue() {
        return kvWatchName.getValue().toString().trim();
    }

    @Override
    public String getSexValue() {
        // Returns the row's tag, which holds "girl" or "boy" once initDevicesData, getDevicesValue
        // or the sex dialog has set it.
        return (String) kvWatchSeX.getTag();
    }

    @Override
    public String getBirthdayValue() {
        return kvWatchBirthday.getValue().toString().trim();
    }

    @Override
    public String getHeightValue() {
        return kvWatchHeight.getValue().toString().trim();
    }

    @Override
    public String getWeightValue() {
        return kvWatchWeight.getValue().toString().trim();
    }

    @Override
    public String getDevicePhoneValue() {
        return kvWatchPhoneNumber.getValue().toString().trim();
    }

    @Override
    public String getLocalPhoneValue() {
        // Add mode uses the "my_phone" extra; otherwise the phone comes from the cached user,
        // which must be non-null.
        return isAddWatch ? myPhone : cache.getUser().getPhone();
    }

    @Override
    public String getRelationshipValue() {
        return relation_name;
    }

    @Override
    public int getRelationshipId() {
        return this.relation_id;
    }

    @Override
    public String getHeadImagePath() {
        // An empty string means no new avatar was cropped.
        return uri == null ? "" : uri.getPath();
    }

    @Override
    @Deprecated
    public void getDevicesData(DevicesData devicesData) {

    }

    @Override
    public void showWaitDialog() {
        // hideLoading nulls the dialog, so each wait builds a fresh one.
        if (myLoadDialog == null) {
            myLoadDialog = new LoadingDialog(this);
        }
        myLoadDialog.setCanceledOnTouchOutside(false);
        myLoadDialog.setCanceledOnTouchOutside(false);
        // Consumes the back key so the dialog cannot be closed while a request is running.
        myLoadDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        // The text depends on the mode: binding a device in add mode, updating device information
        // otherwise.
        if (isAddWatch) {
            if (myLoadDialog != null) {
                myLoadDialog.setText("正在绑定设备...");
            }
        } else {
            if (myLoadDialog != null) {
                myLoadDialog.setText("正在更新设备信息...");
            }
        }
        myLoadDialog.show();
    }

    @Override
    public void hideLoading() {
        // Dismisses only a dialog that is still showing, then drops the reference so
        // showWaitDialog recreates it.
        if (myLoadDialog != null) {
            if (myLoadDialog.isShowing()) {
                myLoadDialog.dismiss();
            }
            myLoadDialog = null;
        }
    }

    @Override
    public void JumpToLogin() {
        Intent intent = new Intent();
        // An explicit intent to ChooseLoginActivity in the app's own package. NEW_TASK together
        // with CLEAR_TASK clears the existing task, so the login screen becomes the root.
        intent.setClassName(ApkUtils.getAppInfo(this).getPkName(), ApkUtils.getAppInfo(this).getPkName() +
                ".wxapi.ChooseLoginActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
    }

    /**
     * 回调到这里返回剪切好的图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera, album and crop results all pass through resultWithCropper2, which returns the
        // cropped Uri or null. Only a non-null Uri changes the avatar.
        if (requestCode == AvatarUtil.PHOTO_REQUEST_CAREMA ||
                requestCode == AvatarUtil.REQUESTCODE_PICK ||
                requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            uri = mAvatarUtil.resultWithCropper2(requestCode, resultCode, data);
            if (uri != null) {
                // In add mode an avatar pick does not set isChange, so it does not trigger the
                // save prompt.
                if (!isAddWatch) {
                    isChange = true;
                }
                rivChildHeader.setImageURI(uri);
            }
        }
        // Checked separately from the avatar branch. A relationship result needs data; missing
        // extras give an img_id of 0 and a relation_id of 1.
        if (data != null && requestCode == 123) {
            int img_id = data.getIntExtra("img_id", 0);
            String name = data.getStringExtra("name");
            relation_id = data.getIntExtra("relation_id", 1);
            relation_name = name;
            // Keeping relationshipImageId equal to relation_id makes the next RelationshipActivity
            // open with this choice selected.
            relationshipImageId = relation_id;
            LogUtil.d("relationshipImageId", "onActivityResult:" + relationshipImageId);
            isChange = true;
            rivWatchRelation.setImageResource(img_id);
            relationNickTv.setText(name);
        }
        LogUtil.d("Result", "onActivityResult: uri:" + uri);
    }


    //打开摄像头，拍摄头像
    @SuppressLint("CheckResult")
    private void getPhotoFromCamera() {

        RxPermissions rxPermissions = new RxPermissions(this);
        // Asks for camera and storage together. RxPermissions emits true only when both are
        // granted, and a denial shows an info dialog with the app name inserted.
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (!aBoolean) {
                    RxPermissionUtils.showInfoDialog(AddWatchActivity.this, String.format(AddWatchActivity.this.getString(R.string.permission_msg_camera),
                            AddWatchActivity.this.getResources().getString(R.string.app_name)), null);
                } else if (aBoolean) {
                    mAvatarUtil.Camera();
                }

            }
        });

    }

    /**
     * 打开相册
     */
    private void getPhotoFromAlbum() {
        mAvatarUtil.Album();
    }

    /**
     * 选择时间
     */
    public void selectTime() {
        // Writes the picked date string straight into the row and marks the form as changed.
        DialogUtils.showDatePickDialog(this, 0, new DialogUtils.OnDatePickerSetBackListener() {
            @Override
            public void datePickerBack(int resultCode, String resultString) {
                kvWatchBirthday.setValue(resultString);
                isChange = true;
            }
        });
    }

    @Override
    public void onValueClick(KeyValueView v) {
        // Each row opens its dialog only in edit or add mode; the height and weight rows still
        // refresh their starting value on every click.
        if (v.getId() == R.id.kv_watch_name) {
            if (editMessage || addWatch) {
                showDialog("修改名称", getNameValue(), "请输入名称", TxDialog.TYPE_INPUT, 0, 0, 0, InputType.TYPE_CLASS_TEXT, new TxDialog.OnDialogPostiveClick() {
                    @Override
                    public void postiveClick(String c, TxDialog txDialog) {
                        // Names must be 1 to 8 characters. Rejected input keeps the dialog open
                        // and leaves isChange as it was.
                        if (c.equals("")) {
                            ToastUtil.showShortToast("请先输入名称");
                        } else if (c.length() > 8) {
                            ToastUtil.showShortToast("名称为8位字符内");
                        } else {
                            kvWatchName.setValue(c);
                            isChange = true;
                            txDialog.dismiss();
                        }

                    }
                }, null);
            }

        } else if (v.getId() == R.id.kv_watch_sex) {

            // A missing tag is treated as "boy", so the dialog always receives a selection.
            sexText = (String) kvWatchSeX.getTag();
            if (TextUtils.isEmpty(sexText)) {
                sexText = "boy";
            }
            if (editMessage || addWatch) {
                DialogUtils.showSexDialog(this, sexText, new DialogUtils.SexDialogListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onSex(int sex) {
                        // Sex 0 means girl; any other value means boy. Both the label and the tag
                        // are updated.
                        kvWatchSeX.setValue(sex == 0 ? "女孩" : "男孩");
                        kvWatchSeX.setTag(sex == 0 ? "girl" : "boy");
                        isChange = true;
                        // In add mode, with no cropped Uri the default portrait for the sex is
                        // shown. Otherwise a non-empty server avatar takes precedence over the
                        // cropped Uri.
                        if (addWatch) {
                            if (uri == null || avator == null) {
                                rivChildHeader.setImageResource(sex == 0 ? R.mipmap.icon_girl_head_portrait : R.mipmap.icon_boy_head_portrait);
                            } else {
                                if (avator != null && !TextUtils.isEmpty(avator)) {
                                    mPicasso.load(avator).error(sex == 0 ? R.mipmap.icon_girl_head_portrait : R.mipmap.icon_boy_head_portrait)
                                            .into(rivChildHeader);
                                } else {
                                    if (uri != null)
                                        mPicasso.load(uri).error(sex == 0 ? R.mipmap.icon_girl_head_portrait : R.mipmap.icon_boy_head_portrait)
                                                .into(rivChildHeader);
                                }
                            }
                        }
                        // In edit mode a cropped Uri is reloaded only when the device already had
                        // an avatar; without a crop, avator is refreshed from the cached device
                        // and loaded if non-empty, else the default portrait is shown.
                        if (editMessage) {
                            if (uri != null) {
                                if (avator != null && !avator.equals("")) {
                                    mPicasso.load(uri).error(sex == 0 ? R.mipmap.icon_girl_head_portrait : R.mipmap.icon_boy_head_portrait)
                                            .into(rivChildHeader);
                                } else {
                                    rivChildHeader.setImageResource(sex == 0 ? R.mipmap.icon_girl_head_portrait : R.mipmap.icon_boy_head_portrait);
                                }
                            } else {
                                avator = cache.getDevice().getAvator();
                                if (avator != null && !avator.equals("")) {
                                    mPicasso.load(avator).error(sex == 0 ? R.mipmap.icon_girl_head_portrait : R.mipmap.icon_boy_head_portrait)
                                            .into(rivChildHeader);
                                } else {
                                    rivChildHeader.setImageResource(sex == 0 ? R.mipmap.icon_girl_head_portrait : R.mipmap.icon_boy_head_portrait);
                                }
                            }
                        }
                    }

                });
            }

        } else if (v.getId() == R.id.kv_watch_phone_num) {
            if (editMessage || addWatch) {
                showDialog("修改设备电话号码", getDevicePhoneValue(), "请输入设备电话号码", TxDialog.TYPE_INPUT, 0, 0, 0, InputType.TYPE_CLASS_PHONE, new TxDialog.OnDialogPostiveClick() {
                    @Override
                    public void postiveClick(String c, TxDialog txDialog) {
                        // Phone numbers must be 1 to 11 characters. Rejected input keeps the
                        // dialog open and leaves isChange as it was.
                        if (c.equals("")) {
                            ToastUtil.showShortToast("请先输入设备电话号码");
                        } else if (c.length() > 11) {
                            ToastUtil.showShortToast("设备电话号码为11位数字内");
                        } else {
                            kvWatchPhoneNumber.setValue(c);
                            isChange = true;
                            txDialog.dismiss();
                        }

                    }
                }, null);
            }
        } else if (v.getId() == R.id.kv_watch_birthday) {
            if (editMessage || addWatch) {
                selectTime();
            }
        } else if (v.getId() == R.id.kv_watch_height) {
            // The placeholder text counts as 0; any other text must parse as an integer. For
            // example "120" opens the picker at 120, within the range 50 to 200.
            String s = kvWatchHeight.getValue().toString().trim().equals("请输入身高") ? "0" : kvWatchHeight.getValue().toString().trim();
            height = Integer.parseInt(s);
            if (editMessage || addWatch) {
                showDialog("请选择身高（cm）", "", "", TxDialog.TYPE_PICKER, 50, 200, height, InputType.TYPE_CLASS_TEXT, new TxDialog.OnDialogPostiveClick() {
                    @Override
                    public void postiveClick(String c, TxDialog txDialog) {
                        kvWatchHeight.setValue(c);
                        isChange = true;
                        txDialog.dismiss();
                    }
                }, null);
            }

        } else if (v.getId() == R.id.kv_watch_weight) {
            // Same as height, with the placeholder counting as 0 and a picker range of 10 to 100
            // kg.
            String s = kvWatchWeight.getValue().toString().trim().equals("请输入体重") ? "0" : kvWatchWeight.getValue().toString().trim();
            weight = Integer.parseInt(s);
            if (editMessage || addWatch) {
                showDialog("请选择体重（kg）", "", "", TxDialog.TYPE_PICKER, 10, 100, weight, InputType.TYPE_CLASS_TEXT, new TxDialog.OnDialogPostiveClick() {
                    @Override
                    public void postiveClick(String c, TxDialog txDialog) {
                        kvWatchWeight.setValue(c);
                        isChange = true;
                        txDialog.dismiss();
                    }
                }, null);
            }
        }
    }

    /**
     * Builds and shows a TxDialog. Input dialogs use the content, hint and keyboard type and get
     * zeros for the range, while picker dialogs use the min, max and current values and get empty
     * strings for the text.
     */
    public void showDialog(String title, String content, String hint, int type, int minValue, int maxValue, int currentValue, int KetBoradType, TxDialog.OnDialogPostiveClick onDialogPostiveClick, TxDialog.OnDialogCancelClick onDialogCancelClick) {
        TxDialog dialog = new TxDialog(this);
        dialog.setType(type).setTitle(title).setEdContent(content)
                .setHint(hint).setMaxValue(maxValue).setMinValue(minValue).setCurrentValue(currentValue).setKeyBoradType(KetBoradType).setPostiveClick(onDialogPostiveClick)
                .setCancelClick(onDialogCancelClick);
        dialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
        AppManager.removeActivity(AddWatchActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //避免重复跳转页面
        if (llQrCode != null)
            llQrCode.setEnabled(true);
    }
}
