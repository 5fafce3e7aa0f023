/*
 * Lets the user pick a family relation from a nine-item image grid, enter a name and, in some
 * modes, a phone number, then acts on the choice in one of three modes read from the launching
 * Intent. With neither to_bind_watch nor to_add_watch set, the right title button returns name,
 * image and relation id to the caller. With to_bind_watch it asks RelationshipPresenter to send a
 * follow request to the device's administrator, and with to_add_watch it forwards the data to
 * AddWatchActivity. The image, label and relation-id arrays are parallel and indexed by grid
 * position, and currentPosition/lastPosition keep the grid highlight and the name field in step.
 */
package com.midezo.deviceinfo.activity.relationship;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.ApkUtils;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class RelationshipActivity extends BasePresenterActivity<RelationshipPresenter> implements RelationshipContract.IView {
    @BindView(R.id.gridview)
    GridView gridView;
    @BindView(R.id.ed_equipment_name)
    EditText edName;
    @BindView(R.id.ed_equipment_sex)
    EditText edPhone;
    @BindView(R.id.ll_equipment_childname)
    LinearLayout childEquipmentLayout;
    @BindView(R.id.ll_equi_phone)
    LinearLayout phoneEquipmentLayout;

    @Inject
    DataCache cache;
    @Inject
    GreenDaoManager greenDaoManager;
    @Inject
    Picasso mPicasso;
    /**
     * Scratch values for the image swaps in DataExchange.
     */
    int data;
    int lastdata;
    private int currentPosition;
    private GridViewAdapter adapter;
    private String  phone;
    private int relationship_image_id;
    private String relation_name;
    /**
     * Highlighted images. DataExchange swaps entries between this array and unclick_map, so the
     * adapter, which is built on unclick_map, shows the selected cell highlighted.
     */
    private int[] click_map = {R.mipmap.icon_click_father_head_portrait,
            R.mipmap.icon_click_mother_head_portrait,
            R.mipmap.icon_click_uncle_head_portrait,
            R.mipmap.icon_click_aunt_head_portrait,
            R.mipmap.icon_click_grandfatherr_head_portrait,
            R.mipmap.icon_click_grandmotherr_head_portrait,
            R.mipmap.icon_click_grandfa_head_portrait,
            R.mipmap.icon_click_grandmo_head_portrait,
            R.mipmap.icon_click_relative_head_portrait};
    private int[] unclick_map = {R.mipmap.icon_unclick_father_head_portrait,
            R.mipmap.icon_unclick_mother_head_portrait,
            R.mipmap.icon_unclick_uncle_head_portrait,
            R.mipmap.icon_unclick_aunt_head_portrait,
            R.mipmap.icon_unclick_grandfatherr_head_portrait,
            R.mipmap.icon_unclick_grandmotherr_head_portrait,
            R.mipmap.icon_unclick_grandfa_head_portrait,
            R.mipmap.icon_unclick_grandmo_head_portrait,
            R.mipmap.icon_unclick_relative_head_portrait};
    /**
     * Grid labels; the name watcher overwrites the selected slot with typed text, so the grid
     * label follows the name field.
     */
    private String[] name_arr = {"爸爸", "妈妈"
            , "叔叔", "阿姨"
            , "爷爷", "奶奶"
            , "外公", "外婆"
            , "亲人"};
    private String[] name_arr2 = {"爸爸", "妈妈"
            , "叔叔", "阿姨"
            , "爷爷", "奶奶"
            , "外公", "外婆"
            , "亲人"};
    // relation ids, in the same order as the images and names above
    private int[] relation = {1,
            2,
            7,
            8,
            3,
            4,
            5,
            6,
            9

    };
    /**
     * Stays -1 until the first grid tap, which tells DataExchange there is no earlier highlight to
     * undo.
     */
    private int lastPosition = -1;
    /**
     * Mode flags from the Intent; init and the title button branch on them, and with both false
     * the screen only returns a result.
     */
    private boolean toBindWatch=false;
    private String adminPhone="";
    private String imei="";
    private String adminOpenId="";
    private boolean toAddWatch=false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before init, which reads the mode flags, phone and relation id from these
        // fields.
        getTranSportData(getIntent());
        setContentView(R.layout.activity_relationship);
        // Injection must finish before init, which reads cache in bind/add mode and reaches
        // mPresenter from the title button.
        DaggerRelationshipComponent.builder()
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .appComponent(MyApplication.getAppComponent())
                .build()
                .inject(this);
        init();

        // Masks the administrator's phone for the notice, keeping the first three characters and
        // everything from index 7. For example, 12345678901 becomes 123****8901; a number of six
        // characters or fewer leaves spanPhone empty.
        if (toBindWatch&&adminPhone!=null&&!TextUtils.isEmpty(adminPhone)){
            String spanPhone="";
            if (adminPhone!=null&&adminPhone.length()>6){
                CharSequence fPart = adminPhone.subSequence(0, 3);
                CharSequence lPart = adminPhone.subSequence(7, adminPhone.length());
                spanPhone=fPart+"****"+lPart;
            }
            DialogUtils.showTextDialog(this,"设备已被"+spanPhone+"绑定，请选择关系后向管理员申请关注");
        }
    }

    private void getTranSportData(Intent intent) {
        phone = intent.getStringExtra("phone");
        relation_name = intent.getStringExtra("relation_name");
        // Holds a relation id, not a drawable; 0 when absent, which getCode maps to the first grid
        // cell.
        relationship_image_id = intent.getIntExtra("relationship_image_id", 0);

        imei=intent.getStringExtra("bind_imei");
        adminOpenId=intent.getStringExtra("admin_open_id");
        adminPhone=intent.getStringExtra("admin_phone");
        toBindWatch=intent.getBooleanExtra("to_bind_watch",false);
        toAddWatch=intent.getBooleanExtra("to_add_watch",false);


    }

    @Override
    public int getTitleText() {
        return R.string.title_relationship;
    }

    private void init() {
        // In bind/add mode the phone row is shown and prefilled with the logged-in user's phone
        // from DataCache, and the default name is the first label.
        if (toBindWatch||toAddWatch) {
            phoneEquipmentLayout.setVisibility(View.VISIBLE);
            phone = cache.getUser().getPhone();
                relation_name = name_arr[0];
            if (toBindWatch){
                titlebarView.setRightBtnText(true, "申请关注");
            }else {
                titlebarView.setRightBtnText(true, "下一步");
            }
        } else {
            phoneEquipmentLayout.setVisibility(View.GONE);
            titlebarView.setRightBtnText(true, "保存");
        }

        titlebarView.setBtnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否绑定或添加手表
                if (!toBindWatch&&!toAddWatch) {
                    String name = edName.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        ToastUtil.showShortToast("请输入完整的信息");
                    } else {
                        // After DataExchange this slot holds the highlighted image, so the
                        // returned img_id is the clicked variant.
                        int i = unclick_map[currentPosition];
                        int relation_id = relation[currentPosition];
                        Intent intent = new Intent();
                        intent.putExtra("name", name);
                        intent.putExtra("img_id", i);
                        intent.putExtra("relation_id", relation_id);
                        // Result code 123 carries name, img_id and relation_id back to the
                        // activity that started this one.
                        setResult(123, intent);
                        finish();
                    }
                } else {

                    if (toBindWatch){
                        String name = edName.getText().toString().trim();
                        String phone=edPhone.getText().toString().trim();
                        int i = unclick_map[currentPosition];
                        int relation_id = relation[currentPosition];
                        // Both fields are required here; an empty one shows a toast and sends
                        // nothing.
                        if (TextUtils.isEmpty(name)||TextUtils.isEmpty(phone)) {
                            ToastUtil.showShortToast("请输入完整的信息");
                            return;
                            }
                            // The presenter closes this screen on a success or failure response;
                            // on a network error it stays open.
                            mPresenter.getDeviceManger(imei,adminOpenId,phone,name,relation_id);
                        }

                    if (toAddWatch){
                        String name = edName.getText().toString().trim();
                        String phone=edPhone.getText().toString().trim();
                        int i = unclick_map[currentPosition];
                        int relation_id = relation[currentPosition];
                        Intent intent=new Intent();
                        // Targets AddWatchActivity by class name inside this app's own package.
                        intent.setClassName(ApkUtils.getAppInfo(context).getPkName(), "com.midezo.deviceinfo.activity.equipment_data.AddWatchActivity");
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.putExtra("BIND_WATCH",true);
                        intent.putExtra("imei",imei);
                        intent.putExtra("name",name);
                        intent.putExtra("my_phone",phone);
                        intent.putExtra("to_add_watch",toAddWatch);
                        intent.putExtra("relation_id",relation_id);
                        intent.putExtra("relation_img_socurce",i);
                        intent.putExtra("isFromQR",true);
                        context.startActivity(intent);
                        // Closes this screen right after launching the next one, also dropping it
                        // from AppManager.
                        CloseActivity();
                    }
                }
            }
        });


        adapter = new GridViewAdapter(unclick_map, name_arr, this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // currentPosition must change before DataExchange, because its setText fires the
                // name watcher, which writes into name_arr[currentPosition]; in the other order
                // the new label would overwrite the previous cell.
                lastPosition = currentPosition;
                currentPosition = position;
                adapter.setClickPosition(position);
                DataExchange(position);
            }
        });

        // Initial selection comes from the incoming relation id; lastPosition is still -1, so only
        // this cell is swapped.
        currentPosition = getCode();
        DataExchange(currentPosition);
        adapter.setClickPosition(currentPosition);

        // These setText calls run before the watcher below is attached, so they do not write into
        // name_arr.
        edPhone.setText(phone);
        edName.setText(relation_name);
        childEquipmentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickEditFocus(edName);
            }
        });
        phoneEquipmentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickEditFocus(edPhone);
            }
        });
        edName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String s = edName.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = edName.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    // Empty or blank text leaves the label unchanged; any other text replaces the
                    // selected cell's label.
                    name_arr[currentPosition] = text;
                }
                adapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * 图片数组切换
     */
    private void DataExchange(int position) {
        // Undoes the previous highlight by swapping it back, then swaps the new cell. Tapping 2
        // after 0 restores cell 0 and highlights cell 2; tapping the same cell twice swaps it back
        // and forth, so it ends highlighted.
        if (lastPosition != -1) {
            lastdata = unclick_map[lastPosition];
            unclick_map[lastPosition] = click_map[lastPosition];
            click_map[lastPosition] = lastdata;
        }
        data = unclick_map[position];
        unclick_map[position] = click_map[position];
        click_map[position] = data;
        // Once the watcher is attached this fires it, which writes the same label back into
        // name_arr[position].
        edName.setText(name_arr[position]);
        adapter.notifyDataSetChanged();
    }

    /**
     * Maps a relation id to its grid index, e.g. id 7 gives index 2 and id 3 gives index 4; any id
     * not in relation gives 0.
     */
    private int getCode() {
        int i;
        for (i = 0; i < relation.length; i++) {
            if (relationship_image_id == relation[i]) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 点击整个item
     */
    public void clickEditFocus(View view) {
        // Focuses the field if it is not focused yet, then shows the keyboard, leaving it open if
        // it is already showing. Callers must pass an EditText.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (!view.hasFocus()) {
            //显示键盘
            ((EditText) view).setFocusable(true);
            ((EditText) view).setFocusableInTouchMode(true);
            ((EditText) view).requestFocus();
            ((EditText) view).setSelection(((EditText) view).getText().length());
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            //显示键盘
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void CloseActivity() {
        this.finish();
        // Besides finishing, removes this activity from AppManager's tracking.
        AppManager.removeActivity(this);
    }
}
