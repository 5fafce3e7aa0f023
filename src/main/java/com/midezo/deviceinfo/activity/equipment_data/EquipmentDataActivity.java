/*
 * Edits the profile of one paired watch, or fills in a new one, and hands the values to an
 * injected presenter through the getter methods of the view contract. onCreate reads the mode
 * flags and IMEI from the Intent, injects dependencies, then init either asks the presenter for
 * the stored devices or fills defaults for a new device. The title bar's right button moves
 * between viewing and editing; setEditable and ishiden attach or remove row click listeners and
 * show or hide the delete area to match. Pickers, input dialogs and the avatar and relationship
 * screens write their results back into the text views, where the getters later read them.
 */
package com.midezo.deviceinfo.activity.equipment_data;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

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
import com.midezo.deviceinfo.customview.ItemValueView;
import com.midezo.deviceinfo.utils.AvatarUtil;
import com.theartofdev.edmodo.cropper.CropImage;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.midezo.deviceinfo.utils.PopupWindowUtils;
import com.midezo.deviceinfo.utils.RxPermissionUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.midezo.deviceinfo.utils.UIUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.SpHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

/**
 * Acts as the view for EquipmentDataPresenter: the presenter pulls every field through the getter
 * methods and calls back with the success or failure results.
 */
public class EquipmentDataActivity extends BasePresenterActivity<EquipmentDataPresenter>
        implements EquipmentDataContract.IView, View.OnClickListener, ItemValueView.OnValueClickListener {


    private static final String TAG = "EquipmentDataActivity";
    /**
     * True when the screen was opened after a QR scan; closing or going back then reopens the QR
     * screen instead of just finishing.
     */
    private boolean firstBind = false;

    @BindView(R.id.ll_equipmet_kg)
    LinearLayout llWeight;
    @BindView(com.branolin.watch.R.id.ed_equipment_kg)
    EditText edWeight;
    @BindView(com.branolin.watch.R.id.ed_equipment_cm)
    EditText edHeight;
    @BindView(R.id.ll_ed_equipment_phome)
    LinearLayout llDevicePhone;
    @BindView(com.branolin.watch.R.id.ed_equipment_tel)
    TextView edLocalTel;
    @BindView(com.branolin.watch.R.id.rv_relation_pic)
    RoundedImageView relation_pic;
    @BindView(com.branolin.watch.R.id.ed_relationship)
    TextView edRelation;
    @BindView(com.branolin.watch.R.id.ll_ed_relationship)
    LinearLayout llRelationship;
    @BindView(com.branolin.watch.R.id.ed_equipment_imei)
    EditText edDeviceIMEI;
    @BindView(com.branolin.watch.R.id.ed_equipment_phome)
    TextView edDevicePhone;
    @Inject
    Picasso mPicasso;
    @BindView(com.branolin.watch.R.id.ed_equipment_name)
    TextView edDeviceName;
    @BindView(com.branolin.watch.R.id.ed_equipment_time)
    EditText edBirthday;
    @BindView(com.dorrelix.mine.R.id.ll_equipmet_time)
    LinearLayout llBirthday;
    @BindView(com.branolin.watch.R.id.ll_equipment_imei)
    LinearLayout llDeviceIMEI;
    @BindView(com.branolin.watch.R.id.ll_equipment_name)
    LinearLayout llDeviceName;

    @BindView(com.branolin.watch.R.id.ivv_equipmet_name)
    ItemValueView nameView;
    @BindView(com.branolin.watch.R.id.mine_msg_riv_head)
    RoundedImageView mine_head;
    @BindView(com.branolin.watch.R.id.fb_cofirm)
    FilletButton fb_cofirm;
    @BindView(com.branolin.watch.R.id.tv_qrcode)
    TextView tvQRC;
    @BindView(com.branolin.watch.R.id.ed_equipment_sex)
    EditText edDeviceSex;
    @BindView(com.branolin.watch.R.id.tv_battery)
    TextView tv_battery;

    @BindView(R.id.ed_battery)
    ImageView ivBattery;

    @BindView(com.branolin.watch.R.id.ll_parent)
    LinearLayout llParent;
    @BindView(com.branolin.watch.R.id.ll_equipmet_sex)
    LinearLayout llDeviceSex;
    @BindView(com.branolin.watch.R.id.ll_equipmet_cm)
    LinearLayout llHeight;
    @BindView(com.branolin.watch.R.id.ll_other)
    LinearLayout llOther;

    @BindView(com.branolin.watch.R.id.ll_ed_equipment_tel)
    LinearLayout llLocalTel;

    // 头像
    private AvatarUtil mAvatarUtil;
    /**
     * Last whole-number height and weight, from the stored device or the text fields; they are the
     * start values of the number pickers.
     */
    int height;
    int Weight;

    String imei;
    /**
     * isAdd selects the new-device flow for the whole life of the screen; select_mode is true
     * while an existing device is being edited.
     */
    boolean isAdd, select_mode;
    @Inject
    GreenDaoManager greenDaoManager;
    @Inject
    DataCache cache;
    /**
     * Nine relationship icons. A relationship id from 1 to 9 maps to index id - 1, so id 3 shows
     * click_map[2].
     */
    private int[] click_map = new int[]{R.mipmap.icon_click_father_head_portrait, R.mipmap.icon_click_mother_head_portrait,
            R.mipmap.icon_click_grandfatherr_head_portrait,
            R.mipmap.icon_click_grandmotherr_head_portrait,
            R.mipmap.icon_click_grandfa_head_portrait, R.mipmap.icon_click_grandmo_head_portrait,
            R.mipmap.icon_click_uncle_head_portrait, R.mipmap.icon_click_aunt_head_portrait,
            R.mipmap.icon_click_relative_head_portrait};
    String sexText = "";
    String avator="";
    /**
     * Default relationship label for a new device; replaced by the edited text or by the
     * relationship screen's result.
     */
    String relation_name="爸爸";
    /**
     * relation_id defaults to 1, matching the first icon; relationship_image_id is passed to the
     * relationship screen so it can preselect the current icon.
     */
    int relation_id = 1,relationship_image_id;

    /**
     * Five battery icons for the four-step and percentage displays, indexes 0 to 4.
     */
    private int[] electrics = {
            R.drawable.module_location_electric_0, R.drawable.module_location_electric_1,
            R.drawable.module_location_electric_2, R.drawable.module_location_electric_3,
            R.drawable.module_location_electric_4};
    /**
     * Four battery icons for devices that report three as their top level, indexes 0 to 3.
     */
    private int[] electrics_news = {R.drawable.module_location_new_electric_0,
            R.drawable.module_location_new_electric_1,
            R.drawable.module_location_new_electric_2,
            R.drawable.module_location_new_electric_3};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Mode flags and IMEI come from the launching Intent; both flags default to false.
        isAdd = getIntent().getBooleanExtra("isadd", false);
        imei = getIntent().getStringExtra("imei");
        this.setContentView(R.layout.activity_equipment_data);
        firstBind = getIntent().getBooleanExtra("isFromQR", false);

        // Injection has to run before init, which calls mPresenter and reads cache through
        // setEditable.
        DaggerEquipmentDataComponent.builder().activityModule(new ActivityModule(this, this)).baseModule(new BaseModule())
                .appComponent(MyApplication.getAppComponent()).build().inject(this);

        initView();
        init();

    }

    @Override
    public int getTitleText() {
        // The title string depends on the mode flag read in onCreate.
        return isAdd ? R.string.title_add_equipment_data : R.string.title_equipment_data;
    }

    private void init() {
        // spHelper has to be set here, before initDevicesData reads the saved account number from
        // it.
        spHelper = SpHelper.init(this);
        titlebarView.setRightBtnText(true, isAdd ? R.string.device_data_add : R.string.device_data_compile);
        // In add mode a tap submits the new device. Otherwise the tap flips between view and edit
        // mode, but only when authText finds no length error; leaving edit mode sends the changes
        // through the presenter.
        titlebarView.setBtnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAdd) {

                    if (!authText()) {
                        select_mode = !select_mode ? true : false;
                        if (select_mode) {
                            titlebarView.setRightBtnText(true, R.string.device_data_save);
                        } else {
                            // 完成数据修改，调用接口
                            modifyOrAddDevicesValue(true);
                            titlebarView.setRightBtnText(true, R.string.device_data_compile);
                        }
                        // The IMEI text is gray in every mode because the IMEI dialog never writes
                        // to it.
                        edDeviceIMEI.setTextColor(Color.GRAY);
                        setEditable(select_mode);
                        ishiden(select_mode);
                    }
                } else {
                    // 点击完成添加设备信息，调用接口
                    modifyOrAddDevicesValue(false);
                    setEditable(isAdd);
                    edDeviceIMEI.setTextColor(Color.GRAY);
                }
            }
        });
        // Hides the delete area in add mode; for an existing device it stays visible until editing
        // starts.
        ishiden(isAdd);
        if (!isAdd) {
            // An existing device is loaded from the presenter, which calls back into
            // getDevicesValue.
            mPresenter.getDevicesValue();
        } else {
            // Concatenating with an empty string turns a missing imei extra into the text null
            // rather than throwing.
            edDeviceIMEI.setText(imei + "");
            initDevicesData();
            edDeviceIMEI.setTextColor(Color.GRAY);
        }
        tvQRC.setOnClickListener(this);
        // Replaces the title bar's back action so unsaved edits can be prompted for.
        setUpBackSavePrompt();

    }

    /**
     * Shared handler for every row that setEditable wires up, plus the QR and delete buttons; rows
     * with no listener attached never reach here.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.mine_msg_riv_head) {
            new PopupWindowUtils(EquipmentDataActivity.this,
                    new PopupWindowUtils.PopupWindowOnClickListener() {
                        @Override
                        public void onClick(final int type) {
                            // Popup choice 1 opens the camera and 2 opens the album; other values
                            // do nothing.
                            if (type == 1) {
                                getPhotoFromCamera();
                            } else if (type == 2) {
                                getPhotoFromAlbum();
                            }
                        }
                    }).showPopWin(R.layout.activity_equipment_data);

        } else if (viewId == R.id.ll_equipmet_sex) {
            // The sex is kept as the tag boy or girl and the visible text is only a label; an
            // empty tag makes the dialog start on boy.
            sexText = (String) edDeviceSex.getTag();
            if (TextUtils.isEmpty(sexText)) sexText = "boy";
            DialogUtils.showSexDialog(this, sexText, new DialogUtils.SexDialogListener() {
                @Override
                @SuppressLint("NewApi")
                public void onSex(int sex) {
                    // The dialog reports 0 for girl and any other value for boy.
                    edDeviceSex.setText(sex == 0 ? "女孩" : "男孩");
                    edDeviceSex.setTag(sex == 0 ? "girl" : "boy");
                    Log.d(TAG, "onSex: avator:"+avator+"--uri:"+uri);
                    // The head image changes to the default picture for the new sex only when no
                    // custom picture is showing: nothing was picked and no avatar is stored, or
                    // the stored avatar is the server default image.
                    if ((uri==null&&TextUtils.isEmpty(avator))||avator.equals("https://api.server.example/static/devices/default.jpg")) {

                        mine_head.setImageResource(sex == 0 ? R.mipmap.icon_girl_head_portrait : R.mipmap.icon_boy_head_portrait);
                    }
                }
            });
        } else if (viewId == R.id.ll_equipmet_time) {
            selectTime();
        } else if (viewId == R.id.ll_equipmet_cm) {
            // Empty text keeps the previous value. Non-numeric text makes parseInt throw
            // NumberFormatException. The picker range is 50 to 200 cm.
            String heightText = edHeight.getText().toString().trim();
            if (!TextUtils.isEmpty(heightText)) height = Integer.parseInt(heightText);
            // The picker starts at the last known height and writes its chosen text straight back
            // into the field.
            DialogUtils.sd(EquipmentDataActivity.this, "身高(cm)", 50, 200, height, new DialogUtils.OnDatePickerSetBackListener() {
                @Override
                public void datePickerBack(int res, String time) {
                    edHeight.setText(time);
                }
            });
        } else if (viewId == R.id.ll_equipmet_kg) {
            String weightText = edWeight.getText().toString().trim();
            // Same pattern as height: empty text keeps the previous Weight, and the picker range
            // is 10 to 100 kg.
            if (!TextUtils.isEmpty(weightText)) Weight = Integer.parseInt(weightText);
            DialogUtils.sd(EquipmentDataActivity.this, "体重(kg)", 10, 100, Weight, new DialogUtils.OnDatePickerSetBackListener() {
                @Override
                public void datePickerBack(int res, String time) {
                    edWeight.setText(time);
                }
            });
        } else if (viewId == R.id.rv_relation_pic || viewId == R.id.ll_ed_relationship) {
            // Request code 123 marks the relationship result handled in onActivityResult; the
            // current phone, label and icon id are passed so the screen can show them.
            Intent intent = new Intent(this, RelationshipActivity.class);
            intent.putExtra("phone", edLocalTel.getText().toString().trim());
            intent.putExtra("relation_name",edRelation.getText().toString().trim());
            intent.putExtra("relationship_image_id",relationship_image_id);
            startActivityForResult(intent, 123);
        } else if (viewId == R.id.tv_qrcode) {
            jump2activity(ShowCodeActivity.class);
        } else if (viewId == R.id.fb_cofirm) {
            showDeleteWarningDialog();
        } else if (viewId == R.id.ll_equipment_name) {
            // Types 1 to 4 tell showInputDialog which field the input fills.
            showInputDialog("名称", R.string.title_relationship1, 1);
        } else if (viewId == R.id.ll_equipment_imei){
            showInputDialog("IMEI号", R.string.title_relationship2, 2);
        } else if (viewId == R.id.ll_ed_equipment_phome){
            showInputDialog("设备电话号码", R.string.title_relationship3, 3);
        } else if (viewId == R.id.ll_ed_equipment_tel){
            showInputDialog("本机电话号码", R.string.title_relationship4, 4);
        }
    }

    public void selectTime() {
        DialogUtils.showDatePickDialog(EquipmentDataActivity.this, 0, new DialogUtils.OnDatePickerSetBackListener() {
            @Override
            public void datePickerBack(int res, String time) {
                edBirthday.setText(time);
            }
        });
    }

    //添加或修改手表信息
    private void modifyOrAddDevicesValue(boolean isModify) {
        String relationshipValue = edRelation.getText().toString().trim();
        if(!TextUtils.isEmpty(relationshipValue))
            relation_name = relationshipValue;
        if (isModify) {
            mPresenter.modifyDevicesValue();
        } else {
            mPresenter.addDevicesValue();
        }
    }

    /**
     * Cropped avatar picked in this session; null until a picture comes back. getHeadImagePath and
     * the sex dialog check it.
     */
    Uri uri;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 头像拍照、相册或裁剪返回
        if (requestCode == AvatarUtil.PHOTO_REQUEST_CAREMA || requestCode == AvatarUtil.REQUESTCODE_PICK || requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            uri = mAvatarUtil.resultWithCropper2(requestCode, resultCode, data);
            if (null != uri) {
                mine_head.setImageURI(uri);
            }
        }
        // Relationship result: relation_id defaults to 1 and the icon to 0 when missing, and the
        // id is stored both as the presenter's relationship id and as the id sent back on the next
        // visit.
        if (data != null && requestCode == 123) {
            int img_id = data.getIntExtra("img_id", 0);
            String name = data.getStringExtra("name");
            String phone = data.getStringExtra("phone");
            relation_id = data.getIntExtra("relation_id", 1);
            relation_pic.setImageResource(img_id);
            edRelation.setText(name);
            edLocalTel.setText(phone);
            relation_name = name;
            relationship_image_id = relation_id;
        }
        Log.d(TAG, "onActivityResult: uri:"+uri);
    }

    private void getPhotoFromCamera() {
        // Camera and storage are requested together; one false result for the request shows the
        // permission explanation instead of opening the camera.
        new RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (!aBoolean) {
                    RxPermissionUtils.showInfoDialog(EquipmentDataActivity.this
                            , String.format(getString(R.string.permission_msg_camera)
                                    , getResources().getString(R.string.app_name)), null);
                } else if (aBoolean) {
                    mAvatarUtil.Camera();
                }
            }
        });
    }

    private void getPhotoFromAlbum() {
        mAvatarUtil.Album();
    }

    /**
     * 获取手表信息
     */
    @Override
    public void getDevicesValue(ArrayList<DevicesValue> chatGroupDevices, ArrayList<DevicesValue> ownedDevices) {
        if (chatGroupDevices != null) {
            for (int i = 0; i < chatGroupDevices.size(); i++) {
                if (chatGroupDevices.get(i).getImei().equals(imei)) {
                    final DevicesValue response = chatGroupDevices.get(i);
                    nameView.setValueText(response.getName());
                    edDeviceName.setText(response.getName());
                    edBirthday.setText(response.getBirthday());
                    edDeviceIMEI.setText(response.getImei());
                    edLocalTel.setText(response.getMy_phone());
                    edDevicePhone.setText(response.getPhone());
                    // The weight string goes into edWeight and Weight and the height string into
                    // edHeight and height; empty strings leave the number fields unchanged.
                    String height_zz = response.getWeight();
                    String weight_zz = response.getHeight();
                    edWeight.setText(height_zz);
                    edHeight.setText(weight_zz);
                    if (!TextUtils.isEmpty(height_zz)) {
                        Weight = Integer.parseInt(height_zz);
                    }
                    if (!TextUtils.isEmpty(weight_zz)) {
                        height = Integer.parseInt(weight_zz);
                    }
                    relation_name = response.getRelationship();
                    edRelation.setText(response.getRelationship());
                    String relationship_image = response.getRelationship_image();
                    // No stored relationship image falls back to the last icon and id 9. Otherwise
                    // the stored value must be a number from 1 to 9; for example 2 shows
                    // click_map[1] and becomes both relation_id and relationship_image_id.
                    if (TextUtils.isEmpty(relationship_image)) {
                        relation_pic.setImageResource(click_map[8]);
                        relationship_image_id = 9;
                    } else {
                        relation_id = Integer.parseInt(relationship_image);
                        relationship_image_id = relation_id;
                        relation_pic.setImageResource(click_map[Integer.parseInt(relationship_image) - 1]);
                    }
                    // A null avatar is kept as empty text so later checks in the sex dialog can
                    // call equals on it.
                    avator = response.getAvator()==null?"":response.getAvator();
                    String sex = response.getSex();
                    sexText = sex;
                    edDeviceSex.setText(sex.equals("girl") ? "女孩" : "男孩");
                    edDeviceSex.setTag(sex);
                    // The head picture loads from the avatar address, with the sex-matched default
                    // picture shown while loading and on error.
                    Picasso.with(this).load(response.getAvator())
                            .error(sex.equals("girl") ? R.mipmap.icon_girl_head_portrait : R.mipmap.icon_boy_head_portrait)
                            .placeholder(sex.equals("girl") ? R.mipmap.icon_girl_head_portrait : R.mipmap.icon_boy_head_portrait)
                            .noFade().fit().into(mine_head);
                    String responseBattery = response.getBattery();
                    int battery = 0;
                    // Empty battery, level or maximum strings count as 0.
                    if (!TextUtils.isEmpty(responseBattery)) battery = Integer.parseInt(responseBattery);
                    int curr_level = 0, max_level = 0;
                    if (!TextUtils.isEmpty(response.getCurr_level()))
                        curr_level = Integer.parseInt(response.getCurr_level());
                    if (!TextUtils.isEmpty(response.getMax_level()))
                        max_level = Integer.parseInt(response.getMax_level());
                    tv_battery.setText((battery + "%"));
                    // With no level scale the percentage picks the icon: above 75 gives index 4,
                    // above 50 index 3, above 25 index 2, above 0 index 1, else 0. For example 60%
                    // shows electrics[3].
                    if (max_level == 0) {
                        if (battery > 75) {
                            ivBattery.setImageResource(electrics[4]);
                        } else if (battery > 50) {
                            ivBattery.setImageResource(electrics[3]);
                        } else if (battery > 25) {
                            ivBattery.setImageResource(electrics[2]);
                        } else if (battery > 0) {
                            ivBattery.setImageResource(electrics[1]);
                        } else {
                            ivBattery.setImageResource(electrics[0]);
                        }
                    }
                    // A reported scale replaces the percentage icon: maximum 4 indexes electrics
                    // by the current level and maximum 3 indexes electrics_news; curr_level must
                    // stay within that array's range, and any other maximum leaves the icon from
                    // the percentage step.
                    if (max_level == 4) {
                        ivBattery.setImageResource(electrics[curr_level]);
                    } else if (max_level == 3) {
                        ivBattery.setImageResource(electrics_news[curr_level]);
                    }
                }
            }
        }
    }

    /**
     * Returns true when the input is invalid, and shows a toast only for the first failing check:
     * the name (read into the local imei) over 8 characters, then the device phone over 15, then
     * the local phone over 15.
     */
    private boolean authText() {
        boolean isWatch = false;
        String imei = getNameValue();
        String devicePhoneValue = getDevicePhoneValue();
        String localPhoneValue = getLocalPhoneValue();
        if (imei.length() > 8) {
            isWatch = true;
            ToastUtil.showShortToast("名称为8位字符内");
        } else if ((devicePhoneValue.length() > 15)) {
            isWatch = true;
            ToastUtil.showShortToast("设备电话号码为15位数字内");
        } else if (localPhoneValue.length() > 15) {
            isWatch = true;
            ToastUtil.showShortToast("本机电话号码为15位数字内");

        }
        return isWatch;
    }

    /**
     * Only the delete button is wired here; the editable rows get listeners later through
     * setEditable.
     */
    private void initView() {
        edDeviceName.setGravity(Gravity.RIGHT);
        mAvatarUtil = new AvatarUtil(this);
        fb_cofirm.setOnClickListener(this);
    }

    /**
     * Defaults for a new device: girl, today's date formatted yyyy-MM-dd as birthday, height 100,
     * weight 20, and the saved account as the user's phone.
     */
    private void initDevicesData() {
        Date date = new Date();
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        String s = sf.format(date);
        edDeviceName.setText("宝贝");
        edDeviceSex.setTag("girl");
        edDeviceSex.setText("女孩");
        edBirthday.setText(s);
        edHeight.setText("100");
        edWeight.setText("20");
        edLocalTel.setText(spHelper.getString("account", ""));
    }

    SpHelper spHelper;

    @Override
    public void addDevicesSuccess() {
        Intent intent = new Intent();
        // Opens the main screen by building its class name from this app's package name, then
        // closes this screen.
        intent.setClassName(ApkUtils.getAppInfo(this).getPkName(),
                ApkUtils.getAppInfo(this).getPkName() + ".activities.main.MainActivity");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
        finish();
    }

    @Override
    public void addDevicesFailure() {
        finish();
    }

    @Override
    public void addDevicesErorr() {
        finish();
    }

    @Override
    public void modifyDevicesSuccess() {
        finish();
    }

    /**
     * Puts the screen back into edit mode with the save button so the user can correct the values
     * and try again.
     */
    @Override
    public void modifyFailure() {
        select_mode = true ;
        titlebarView.setRightBtnText(true, R.string.device_data_save);
        edDeviceIMEI.setTextColor(Color.GRAY);
        setEditable(select_mode);
        ishiden(select_mode);
    }

    /**
     * 获取输入的手表的IMEI号
     **/
    @Override
    public String getImeiValue() {
        return edDeviceIMEI.getText().toString().trim();
    }

    /**
     * 获取姓名
     **/
    @Override
    public String getNameValue() {
        return edDeviceName.getText().toString().trim();
    }

    /**
     * 获取性别
     **/
    @Override
    public String getSexValue() {
        // Returns the tag, boy or girl, not the displayed label; it can be null if neither the
        // loaded data nor the sex dialog has set it.
        return (String) edDeviceSex.getTag();
    }

    /**
     * 获取生日
     **/
    @Override
    public String getBirthdayValue() {
        return edBirthday.getText().toString().trim();
    }

    /**
     * 身高
     **/
    @Override
    public String getHeightValue() {
        return edHeight.getText().toString().trim();
    }

    /**
     * 体重
     **/
    @Override
    public String getWeightValue() {
        return edWeight.getText().toString().trim();
    }

    /**
     * 获取手表电话号码
     **/
    @Override
    public String getDevicePhoneValue() {
        return edDevicePhone.getText().toString().trim();
    }

    /**
     * 获取用户自身的电话
     **/
    @Override
    public String getLocalPhoneValue() {
        return edLocalTel.getText().toString().trim();
    }

    /**
     * 获取手表与用户自身的关系
     **/
    @Override
    public String getRelationshipValue() {
        // Returns the stored field, which only changes in modifyOrAddDevicesValue,
        // onActivityResult and getDevicesValue, not on every edit of the view.
        return relation_name;
    }


    @Override
    public int getRelationshipId() {
        return relation_id;
    }


    @Override
    public String getHeadImagePath() {
        // Empty when no new picture was picked, so a save without a new avatar sends an empty
        // path.
        return uri == null ? "" : uri.getPath();
    }

    @Override
    public void getDevicesData(DevicesData response) {

    }

    /**
     * Only an existing device in edit mode asks whether to save. Confirming asks the presenter to
     * save without closing here; the screen closes when modifyDevicesSuccess arrives. Declining
     * closes at once.
     */
    public void setUpBackSavePrompt() {
        titlebarView.setBtnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAdd && select_mode) {

                    DialogUtils.showNormalDialog(EquipmentDataActivity.this, R.string.notify_title,
                            R.string.user_msg_is_save_change, new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // 点击确认后保存数据
                                    mPresenter.modifyDevicesValue();
                                }
                            }, new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    finishSelf();
                                }
                            });
                } else {
                    finishSelf();
                }
            }
        });
    }

    public void showDeleteWarningDialog() {
        // Admins get a warning that unbinding also unbinds every other user of the watch; other
        // users get the standard resource text.
        String identity = cache.getDevice().getIdentity();
        if (identity == null) identity = "";
        String des = "";
        if (identity.equals("admin")) {
            des = "您是手表的管理员，如果您进行解绑，其他绑定该手表的用户，将自动解绑，确认解除绑定吗？";
        } else {
            des = getResources().getString(R.string.device_smg_final_device);
        }
        DialogUtils.showNormalDialog(EquipmentDataActivity.this, R.string.device_msg_delete_device,
                des, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // 删除设备
                        mPresenter.deleteDevice();
                        // The loading dialog is shown after the delete request is sent; there is
                        // no cancel callback, so dismissing does nothing.
                        showLoading(R.string.device_msg_delete_device_ing);
                    }
                }, null);
    }

    /**
     * Routes all closing through the QR screen when the screen was opened after a scan.
     */
    @Override
    public void finishSelf() {
        if (firstBind) {
            jump2QR();
        } else {
            super.finishSelf();
        }
    }

    /**
     * The QR screen is addressed by a full class name inside this app's package.
     */
    private void jump2QR() {
        Intent intent = new Intent();
        intent.setClassName(ApkUtils.getAppInfo(this).getPkName(),
                "com.midezo.adddevice.activity.qr_code.QrCodeActivity");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
        finish();
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
    }

    private MaterialDialog.Builder initInputDialog() {
        return new MaterialDialog.Builder(this);
    }

    /**
     * 输入对话框，带提示语
     *
     * @param title      对话框标题
     * @param hintString hint提示字符串
     */
    private void showInputDialog(String title, int hintString,final int type) {
        MaterialDialog.Builder builder = initInputDialog();
        builder.title(title)
                .input(UIUtils.getString(this, hintString),
                        "", false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                if (type == 1) {
                                    edDeviceName.setText(input.toString().trim());
                                    nameView.setValueText(input.toString().trim());
                                } else if (type == 2) {

                                } else if (type == 3) {
                                    edDevicePhone.setText(input.toString().trim());
                                } else if (type == 4) {
                                    edLocalTel.setText(input.toString().trim());
                                }
                            }
                        })
                .inputType(type == 1 ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS : InputType.TYPE_CLASS_PHONE)
                .positiveText("确定")
                .negativeText("取消")
                .show();
    }

    @Override
    public void OnValueClick(ItemValueView itemView) {
        int id = itemView.getId();
        if (id == R.id.ivv_equipmet_name) {
            showInputDialog("名称", R.string.title_relationship1, 1);
        }
    }

    /**
     * Stops parent containers from taking over touches that start in this view; returning false
     * lets the view still handle the touch normally.
     */
    private void changeViewIsCanClicked(View v) {
        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    // b 为 true 时可编辑
    private void setEditable(boolean b) {
        String identity = cache.getDevice().getIdentity();
        if (identity == null) identity = "";
        edDeviceName.setTextColor(Color.BLACK);
        edDeviceSex.setTextColor(Color.BLACK);
        edBirthday.setTextColor(Color.BLACK);
        edHeight.setTextColor(Color.BLACK);
        edWeight.setTextColor(Color.BLACK);
        edDevicePhone.setTextColor(Color.BLACK);
        if (identity.equals("admin") || TextUtils.isEmpty(identity) || isAdd) {
            llDeviceSex.setOnClickListener(b ? this : null);
            llHeight.setOnClickListener(b ? this : null);
            llWeight.setOnClickListener(b ? this : null);
            llBirthday.setOnClickListener(b ? this : null);
            mine_head.setOnClickListener(b ? this : null);
            llDeviceName.setOnClickListener(b ? this : null);
            llDevicePhone.setOnClickListener(b ? this : null);
            nameView.setOnValueClickListener(b ? this : null);
        } else {
            llDeviceSex.setOnClickListener(null);
            llHeight.setOnClickListener(null);
            llWeight.setOnClickListener(null);
            llBirthday.setOnClickListener(null);
            mine_head.setOnClickListener(null);
            llDeviceName.setOnClickListener(null);
            llDevicePhone.setOnClickListener(null);
            nameView.setOnValueClickListener(null);
            edDeviceName.setTextColor(Color.GRAY);
            edDeviceSex.setTextColor(Color.GRAY);
            edBirthday.setTextColor(Color.GRAY);
            edHeight.setTextColor(Color.GRAY);
            edWeight.setTextColor(Color.GRAY);
            edDevicePhone.setTextColor(Color.GRAY);
            edDeviceIMEI.setTextColor(Color.GRAY);
        }
        // These rows describe the current user's own link to the watch, so they are not limited by
        // the identity check.
        relation_pic.setOnClickListener(b ? this : null);
        llLocalTel.setOnClickListener(b?this:null);
        llRelationship.setOnClickListener(b ? this : null);
        // The touch handling on the parent is only added when editing is turned on; later calls
        // replace it with an identical listener.
        if (b) {
            changeViewIsCanClicked(llParent);
        }
    }

    /**
     * While editing or adding, the other-info block and delete button are hidden; in add mode this
     * also reapplies editing, because add mode is always editable.
     */
    private void ishiden(boolean s) {
        llOther.setVisibility(s ? View.GONE : View.VISIBLE);
        fb_cofirm.setVisibility(s ? View.GONE : View.VISIBLE);
        if (isAdd) {
            setEditable(isAdd);
        }
    }


    /**
     * The system back key skips the save prompt: it goes to the QR screen after a scan and
     * otherwise closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (firstBind) {
            jump2QR();
        } else {
            super.finishSelf();
            finish();
        }
    }
}
