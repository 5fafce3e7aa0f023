/*
 * Shows the device's address-book contacts in a list grouped and sorted by the first letter of
 * each name's pinyin, lets the user tick rows, and posts the ticked ones as JSON for the device
 * named by the "imei" intent extra. Control runs from onCreate to the permission check, then the
 * presenter fetch, then setContactList, the view callback that converts the contacts, fills
 * mDateList and builds the list. The title bar's right button then collects the ticked rows and
 * sends them. mDateList is shared by the adapter, the header decoration and the selection code, so
 * all of them see the same sorted order and choose flags.
 */
package com.midezo.deviceinfo.activity.import_contact;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.bean.Contact;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.utils.RxPermissionUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.utils.LogUtil;
import com.branolin.watch.R;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class LetterSortContactActivity extends BasePresenterActivity<ImportContactPresenter> implements ImportContactContract.IView {

    private static final String TAG = LetterSortContactActivity.class.getSimpleName();

    private static final int REQUEST_CODE = 111;

    @BindView(R.id.rv_contact_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.contact_pb)
    ProgressBar pb;
    @BindView(R.id.right_letter)
    MyLetterSortView rightLetter;
    @BindView(R.id.tv_mid_letter)
    TextView tvMidLetter;
    /**
     * Sorted rows on screen. The same list object is handed to SortAdapter and TitleItemDecoration
     * and holds each row's choose flag, so it has to be changed in place rather than replaced.
     */
    private List<ContactModel> mDateList = new ArrayList<>();
    private PinyinComparator mComparator; //排序
    SortAdapter mAdapter;
    /**
     * Contacts from the latest setContactList call, before letters are assigned and before
     * sorting.
     */
    List<ContactModel> mContacts;
    private LinearLayoutManager manager;

    /**
     * Ticked contacts, rebuilt by addChooseContact on each press of the add button.
     */
    List<Contact> mContactList = new ArrayList<>();
    /**
     * JSON array of mContactList that addContacts sends; it matches the screen only right after
     * addChooseContact.
     */
    private String mContactsJson;
    @Inject
    JokeNetApi api;
    @Inject
    DataCache mDataCache;
    @Inject
    RxHelper<ActivityEvent> mRxHelper;
    @Inject
    LifecycleProvider<ActivityEvent> mLifecycleProvider;

    private Disposable mSaveDisposable;
    private TitleItemDecoration mDecoration;
    /**
     * Device id read from the launching intent; it is null when the extra is absent and is sent as
     * is.
     */
    private String imei;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.midezo.deviceinfo.R.layout.activity_letter_sort_city);
        imei = getIntent().getStringExtra("imei");
        // Injection fills mPresenter and the other @Inject fields, so it has to run before
        // getPermission, which calls the presenter.
        DaggerImportContactComponent.builder().activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .appComponent(MyApplication.getAppComponent()).build().inject(this);

        initViews();
        getPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending upload so its callbacks do not toast, dismiss dialogs or finish the
        // activity after destroy.
        cancelAllRequest();

    }

    /**
     * Loads contacts at once when READ_CONTACTS is already held; otherwise asks for it with
     * request code 100, and the load continues in onRequestPermissionsResult.
     */
    public void getPermission(){
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {
            mPresenter.getContactList(this);
        } else {
            // 申请权限.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS},
                    100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 100 from getPermission is handled; any other code passes through with no
        // effect.
        switch (requestCode) {
            case 100: {
                // An empty grantResults, as when the request is cancelled, counts as denied; the
                // dialog text fills the app name into the permission message.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mPresenter.getContactList(this);
                } else {
                    String message = String.format(getString(com.midezo.deviceinfo.R.string.permission_msg_contacts), getResources().getString(com.midezo.deviceinfo.R.string.app_name));
                    RxPermissionUtils.showInfoDialog(this, message, null);
                }
                return;
            }
        }
    }


    @Override
    public int getTitleText() {
        return com.midezo.deviceinfo.R.string.title_import_contact;
    }

    private void cancelAllRequest() {
        if (mSaveDisposable != null) {
            if (!mSaveDisposable.isDisposed()) {
                mSaveDisposable.dispose();
            }
        }

    }

    private void initViews() {
        mComparator = new PinyinComparator();
        rightLetter.setTextView(tvMidLetter);
        titlebarView.setRightBtnText(true, com.midezo.deviceinfo.R.string.contact_add);
        titlebarView.setTitleBarClickListener(new TitlebarView.BtnClickListener() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                // The selection is rebuilt before the emptiness test, so the test reflects the
                // rows ticked at this moment.
                addChooseContact();
                if (mContactList == null || mContactList.isEmpty()){
                    ToastUtil.showShortToast("请选择要添加的联系人");
                } else {
                    addContacts();

                }
            }
        });
    }

    /**
     * Sends mContactsJson with the device id and the cached user's openid and access token, so
     * addChooseContact must run first for the JSON to match the current selection. The
     * subscription is tied to the DESTROY event.
     */
    public void addContacts(){
        mSaveDisposable = mRxHelper.setLifecycleEvent(ActivityEvent.DESTROY)
                .getFlowable(api.addDeviceContacts(imei, mDataCache.getUser().getOpenid(),
                        mDataCache.getUser().getAccesstoken(), mContactsJson),mLifecycleProvider)
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtil.showShortToast("添加成功");
                        dismissLoadingDialog();
                        // The screen closes only on success; failures leave it open with the
                        // selection intact.
                        finish();

                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        dismissLoadingDialog();
                        // Two server codes get their own messages: 4010 means more than 50 numbers
                        // and 600 means a number was already added. Other codes go to the default
                        // ResponseSubscriber handling.
                        if (response.getCode()==4010){
                            ToastUtil.showShortToast("号码数量不能超过50个");
                        } else if (response.getCode()==600){
                            ToastUtil.showShortToast("号码已存在，不能重复添加");
                        } else {
                            super.onFailure(response);
                        }
                        LogUtil.i("addDeviceContacts", "onFailure -- " + response.getCode());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        LogUtil.i("addDeviceContacts", "onError -- " + t.getMessage());
                        dismissLoadingDialog();
                    }
                });

    }

    /**
     * Walks mDateList in its sorted order and copies the name and phone of each ticked row into a
     * new Contact; the contains check relies on Contact.equals to drop repeats. Gson then
     * serialises the list, so with nothing ticked mContactsJson becomes an empty JSON array.
     */
    public void addChooseContact(){
        mContactList.clear();
        for (int i = 0;i < mDateList.size();i++){
            if (mDateList.get(i).isChoose()){
                Contact contact = new Contact();
                contact.setName(mDateList.get(i).getName());
                contact.setPhone(mDateList.get(i).getPhone());
                if (!mContactList.contains(contact)){
                    mContactList.add(contact);
                }
            }
        }
        Gson gson = new Gson();
        mContactsJson = gson.toJson(mContactList);
        LogUtil.i("mContactList",mContactsJson);
    }

    /**
     * 为RecyclerView 填充数据
     */
    private List<ContactModel> filledData(List<ContactModel> list) {
        // Sets each model's letters field in place and returns a new list holding the same objects
        // in input order. Example: pinyin starting with "z" gives "Z", while pinyin starting with
        // a digit such as "1" gives "#", as does an empty or null pinyin.
        List<ContactModel> mSortList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {

            ContactModel sortModel = list.get(i);

            //把数据源中的名字使用汉字转拼音工具类转成拼音字符串

            String pingYin = PinyinUtils.getPingYin(sortModel.getName());
            if (TextUtils.isEmpty(pingYin)) {
                sortModel.setLetters("#");
                mSortList.add(sortModel);
                continue;
            }

            //截取第一个字符
            String sortString = pingYin.substring(0, 1).toUpperCase();

            //判断第一个字符是否为A-Z，不是就赋值为#
            if (sortString.matches("[A-Z]")) {
                sortModel.setLetters(sortString.toUpperCase());
            } else {
                sortModel.setLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;

    }

    /**
     * 初始化 RecyclerView
     */
    private void initRecyclerView() {
        // addAll appends rather than replaces, and then the whole list is sorted by letter.
        // Collections.sort is stable, so rows sharing a letter keep the order in which the
        // contacts arrived.
        mDateList.addAll(filledData(mContacts));
        Collections.sort(mDateList, mComparator);
        manager = new LinearLayoutManager(LetterSortContactActivity.this);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new SortAdapter(LetterSortContactActivity.this, mDateList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(itemClickListener);
        // The decoration reads the same list, so its groups follow the sort done above.
        mDecoration = new TitleItemDecoration(LetterSortContactActivity.this, mDateList);
        mRecyclerView.addItemDecoration(mDecoration);
        //如果add两个，那么按照先后顺序，依次渲染。
        mRecyclerView.addItemDecoration(new DividerItemDecoration(LetterSortContactActivity.this, DividerItemDecoration.VERTICAL));

        //rightLetter 右侧slider的点击事件
        rightLetter.setOnTouchingLetterChangedListener(new MyLetterSortView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Looks up the first row for the touched letter. A result of -1 means no row has
                // it and the list stays put; otherwise that row is scrolled to the top with no
                // offset.
                int position = mAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
    }

    /**
     * Toggles the tapped row's choose flag and redraws only that row; addChooseContact reads the
     * flag later.
     */
    private SortAdapter.OnItemClickListener itemClickListener = new SortAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            if (mDateList.get(position).isChoose()){
                mDateList.get(position).setChoose(false);

                mAdapter.notifyItemChanged(position);
            } else {
                mDateList.get(position).setChoose(true);

                mAdapter.notifyItemChanged(position);
            }

        }
    };

    @Override
    public void setContactList(List<Contact> contactList) {
        // A fresh list is built on each call. When contactList is empty the RecyclerView is never
        // set up and the list stays blank.
        mContacts = new ArrayList<>();
        if (contactList.size() > 0){
            for (int i = 0; i < contactList.size(); i++){
                ContactModel contact = new ContactModel();
                contact.setName(contactList.get(i).getName());
                contact.setPhone(contactList.get(i).getPhone());
                mContacts.add(contact);
            }
            initRecyclerView();
        }
    }

    @Override
    public void showPB() {
        pb.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void hidePB() {
        pb.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }
}
