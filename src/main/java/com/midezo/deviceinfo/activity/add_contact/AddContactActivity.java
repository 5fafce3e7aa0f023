/*
 * Lets the user add or edit a contact: a name, a phone number and one of nine relation icons
 * chosen from a grid. Intent extras pick the mode and prefill the fields. The grid's selected
 * index maps through relation to the code sent to the server. Selecting an icon swaps entries
 * between click_map and unclick_map, and because the adapter holds the same unclick_map array, the
 * grid redraws with the new highlight. The title bar's right button checks both fields, then
 * either alters the contact (type 2) or adds a new one, and closes the screen on success.
 */
package com.midezo.deviceinfo.activity.add_contact;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.BindView;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BaseActivity;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.midezo.deviceinfo.utils.UIUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.utils.LogUtil;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class AddContactActivity extends BaseActivity {
    @BindView(R.id.add_address_et_name)
    EditText etName;
    @BindView(R.id.add_address_et_phone_number)
    EditText etPhoneNum;
    @BindView(R.id.gridview_dc)
    GridView gridView;
    MyGridViewAdapter adapter;

    @Inject
    JokeNetApi api;
    @Inject
    RxHelper<ActivityEvent> mRxHelper;
    @Inject
    LifecycleProvider<ActivityEvent> mLifecycleProvider;
    @Inject
    DataCache mDataCache;

    /**
     * Holds the add or edit request so that onDestroy can dispose of it if it is still running.
     */
    private Disposable mSaveDisposable;
    /**
     * Index into the grid arrays of the selected relation; saving reads relation at this index.
     */
    private int currentPosition;
    private int title;

    /**
     * 2：修改，其余：添加新的
     */
    private int type;
    /**
     * Read from the intent with default 1; only alterContact sends it, as a string.
     */
    private int type2;
    /**
     * IMEI from the intent, used only by saveContact; alterContact takes the IMEI of the device in
     * DataCache instead.
     */
    private String imei;
    private String name;
    private String phone;
    private String relationship_image_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate; getTitleText depends on type, and initView's
        // getCode depends on relationship_image_id.
        type = getIntent().getIntExtra("type", 0);
        type2 = getIntent().getIntExtra("type2", 1);
        relationship_image_id = getIntent().getStringExtra("relationship_image_id");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        // Injection runs before the title bar listener is set, so api, mRxHelper,
        // mLifecycleProvider and mDataCache are filled before any save click can use them.
        DaggerAddContactComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .baseModule(new BaseModule())
                .activityModule(new ActivityModule(this, this))
                .build()
                .inject(this);
        initTitle();
        initView();
        initData();
    }

    @Override
    public int getTitleText() {
        // Type 2 shows the edit title; any other value shows the add title.
        return type==2?R.string.title_modifi_address:R.string.title_add_address;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Runs after initView, so these setText calls replace the relation label DataExchange already
     * wrote into etName; a missing extra gives null.
     */
    private void initData() {
        id=getIntent().getStringExtra("id");
        imei=getIntent().getStringExtra("imei");
        name=getIntent().getStringExtra("name");
        phone=getIntent().getStringExtra("phone");
        etName.setText(name);
        etPhoneNum.setText(phone);
    }

    private void initTitle() {
        titlebarView.setRightBtnText(true,R.string.add_contact_save);
        titlebarView.setTitleBarClickListener(new TitlebarView.BtnClickListener() {

            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                if (checkPhoneNumber(etPhoneNum.getText().toString())
                        && checkName(etName.getText().toString())) {
                    // Maps the grid index to the relation code the server expects; for example,
                    // index 2 (叔叔) gives 7.
                    int relationship = relation[currentPosition];
                    // Only type 2 updates the existing contact identified by id; any other type
                    // adds a new one.
                    if (type==2){
                        alterContact(relationship);
                    }else {
                        saveContact(etName.getText().toString(), etPhoneNum.getText().toString());
                    }
                }
            }
        });
        // The limit of 15 matches the longest number checkPhoneNumber accepts.
        UIUtils.etInputLimited(etPhoneNum,15,null);
    }

    private String id;
    private void initView() {
        // The adapter keeps a reference to unclick_map, not a copy, so the swaps in DataExchange
        // change what the grid draws.
        adapter = new MyGridViewAdapter(unclick_map, name_arr, this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // lastPosition lets DataExchange undo the previous highlight before applying the
                // new one.
                lastPosition = currentPosition;
                currentPosition = position;
                adapter.setClickPosition(position);
                DataExchange(position);
            }
        });
        // Preselects the icon for the relation code passed in the intent, or the first icon when
        // there is none; lastPosition is still -1 here, so nothing is undone.
        currentPosition= getCode();
        DataExchange(currentPosition);
        adapter.setClickPosition(currentPosition);
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Places the cursor at the length of the trimmed text; with trailing spaces, that
                // is before them.
                String trim = etName.getText().toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    etName.setSelection(trim.length());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sends the edited contact. The ids and text go as RequestBody parts with no media type, and
     * the relation code and type2 are sent as decimal strings. On success it shows a toast and
     * finishes. A 403 failure shows the server's message; other failures go to
     * ResponseSubscriber's default handling. The parameter hides the field of the same name.
     */
    private void alterContact(int relationship_image_id) {
        showLoading(R.string.adding);
        // Bound to ActivityEvent.DESTROY through mRxHelper; the Disposable is also kept for
        // cancelAllRequest.
        mSaveDisposable = mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(api.alterDeviceContact(mDataCache.getDevice().getImei(),
                        RequestBody.create(null, mDataCache.getUser().getOpenid()),
                        RequestBody.create(null, mDataCache.getUser().getAccesstoken()),
                        RequestBody.create(null, id),
                        RequestBody.create(null,etPhoneNum.getText().toString()),
                        RequestBody.create(null, etName.getText().toString()),
                        RequestBody.create(null,type2+""),
                        RequestBody.create(null,relationship_image_id+"")), mLifecycleProvider)
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtil.showShortToast("修改成功");
                        dismissLoadingDialog();
                        finish();
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        dismissLoadingDialog();
                        if (response.getCode() == 403) {
                            ToastUtil.showShortToast(response.getMsg());
                        } else {
                            super.onFailure(response);
                        }
                        LogUtil.e("qqqqq","code:"+response.getCode()+"----"+response.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Adds a new contact using the intent's IMEI and the current relation code. Failure code 4010
     * reports the limit of 50 numbers and 600 reports a duplicate number; other codes fall back to
     * the default handling. The loading dialog is dismissed on every outcome.
     */
    private void saveContact(String name, String phone) {
        int relationship = relation[currentPosition];
        showLoading(R.string.adding);
        mSaveDisposable = mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(api.addDeviceContact(imei, mDataCache.getUser().getOpenid(),
                        mDataCache.getUser().getAccesstoken(), name, phone, relationship), mLifecycleProvider)
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtil.showShortToast("添加成功");
                        dismissLoadingDialog();
                        finish();
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        dismissLoadingDialog();
                        if (response.getCode() == 4010) {
                            ToastUtil.showShortToast("号码数量不能超过50个");
                        } else if (response.getCode() == 600) {
                            ToastUtil.showShortToast("号码已存在，不能重复添加");
                        } else {
                            super.onFailure(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Accepts a non-empty number of 3 to 15 characters: "110" passes and "12" fails. Each
     * rejection shows its own toast and returns false.
     */
    private boolean checkPhoneNumber(String number) {
        boolean result = false;
        if (TextUtils.isEmpty(number)) {
            ToastUtil.showShortToast("请输入号码");
        } else {
            if (number.length()<3||number.length()>15){
                ToastUtil.showShortToast("请输入正确的手机号。");
            }else {
                result = true;
            }
        }

        return result;
    }

    /**
     * Accepts a non-empty name of at most 8 Java chars, so "爷爷" (2 chars) passes and a 9-letter
     * name fails.
     */
    private boolean checkName(String name) {
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShortToast("请输入昵称");
        } else {
            if (name.length() > 8) {
                ToastUtil.showShortToast("昵称为8位字符内");
            } else {
                return true;
            }
        }

        return false;
    }

    //=========================数据每次初始化 - 默认显示：爸爸===============================================
    private int[] click_map=new int[]{
            R.mipmap.icon_click_father_head_portrait,
            R.mipmap.icon_click_mother_head_portrait,
            R.mipmap.icon_click_uncle_head_portrait,
            R.mipmap.icon_click_aunt_head_portrait,
            R.mipmap.icon_click_grandfatherr_head_portrait,
            R.mipmap.icon_click_grandmotherr_head_portrait,
            R.mipmap.icon_click_grandfa_head_portrait,
            R.mipmap.icon_click_grandmo_head_portrait,
            R.mipmap.icon_click_relative_head_portrait
    };

    /**
     * The array the grid draws. The selected index holds the highlighted icon swapped in from
     * click_map, and the other indices hold their plain icons. The order here, in name_arr and in
     * relation must stay aligned.
     */
    private int[] unclick_map = new int[]{
            R.mipmap.icon_unclick_father_head_portrait,
            R.mipmap.icon_unclick_mother_head_portrait,
            R.mipmap.icon_unclick_uncle_head_portrait,
            R.mipmap.icon_unclick_aunt_head_portrait,
            R.mipmap.icon_unclick_grandfatherr_head_portrait,
            R.mipmap.icon_unclick_grandmotherr_head_portrait,
            R.mipmap.icon_unclick_grandfa_head_portrait,
            R.mipmap.icon_unclick_grandmo_head_portrait,
            R.mipmap.icon_unclick_relative_head_portrait
    };

    /**
     * Labels in the same order as the icon arrays and relation; DataExchange also uses them to
     * tell a default label from a typed name.
     */
    private String[] name_arr = new String[]{"爸爸","妈妈","叔叔","阿姨","爷爷","奶奶","外公","外婆","亲人"};
    private String[] name_arr2 = new String[]{"爸爸","妈妈","叔叔","阿姨","爷爷","奶奶","外公","外婆","亲人"};
    /**
     * Relation code for each grid index; both requests send it, and getCode searches it in
     * reverse.
     */
    private int[] relation = new int[]{1,2,7,8,3,4,5,6,9};
    /**
     * Swap temporaries for DataExchange.
     */
    int data;
    int lastdata;
    /**
     * -1 means there is no previous selection yet, so the first DataExchange call undoes nothing.
     */
    private int lastPosition=-1;

    /**
     * Disposes of the pending request if it has not finished, so its subscriber gets no further
     * results.
     */
    private void cancelAllRequest() {
        if (mSaveDisposable != null && !mSaveDisposable.isDisposed()) {
            mSaveDisposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelAllRequest();
    }

    //放同一个位置
    private void DataExchange(int index) {
        // Swapping the previous index back first restores its plain icon. Clicking the same index
        // twice swaps it back and then forward again, so it stays highlighted.
        if (lastPosition!=-1) {
            lastdata=unclick_map[lastPosition];
            unclick_map[lastPosition] = click_map[lastPosition];
            click_map[lastPosition] = lastdata;
        }
        // Example: starting at 0 (father highlighted), a click on 3 swaps index 0 back and index 3
        // forward, leaving only aunt highlighted.
        data = unclick_map[index];
        unclick_map[index] = click_map[index];
        click_map[index] = data;
        if (etName!=null) {
            // An empty name is filled with the new label, and a name equal to any label is
            // replaced by the new label; any other typed name is kept.
            if (etName.getText().toString().equals("")) {
                etName.setText(name_arr[index]);
            }else{
                String name = etName.getText().toString();
                for (int i=0;i<name_arr.length;i++) {
                    if (name.equals(name_arr[i])) {
                        etName.setText(name_arr[index]);
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the grid index whose relation code equals relationship_image_id, so "7" gives 2. A
     * null or non-numeric extra throws inside the try and, like an unknown code, yields 0.
     */
    private int getCode(){
        try {
            int integer=Integer.parseInt(relationship_image_id);
            for (int i = 0; i < relation.length; i++) {
                if (integer == relation[i]) {
                    return i;
                }
            }
            return 0;
        }catch (Exception e){
            return 0;
        }
    }
}
