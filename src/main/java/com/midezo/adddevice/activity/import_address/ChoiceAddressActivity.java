/*
 * Shows a country list for picking a country and its calling code, grouped by letter with a side
 * index bar. onCreate reads the "register" and "GETADDRESS" flags, styles the status and title
 * bars, injects the presenter and asks it to load countries. The presenter answers through
 * getCountryList, which builds mContacts and calls init to tag, sort and display the entries.
 * Tapping a row stores its name and code in SpHelper, returns them as "address" and "phone" extras
 * with a result code chosen by the two flags, and closes the screen.
 */
package com.midezo.adddevice.activity.import_address;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.midezo.adddevice.R;
import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.midezo.adddevice.base.mvp.BasePresenterActivity;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChoiceAddressActivity extends BasePresenterActivity<ChoiceAddressPresenter> implements ChoiceAddressContract.IView {

    /**
     * The adapter and the title decoration are given this same list instance, so it is filled and
     * sorted in place rather than replaced.
     */
    private List<ContactModel> mDateList = new ArrayList<>();
    SortCityAdapter mAdapter;
    private PinyinComparator mComparator;
    private TitleItemDecoration mDecoration;
    private LinearLayoutManager manager;
    RecyclerView recyclerView;
    MyLetterSortView sortView;
    TextView tv_mid_letter;
    boolean isRegister;
    private SpHelper spHelper;
    /**
     * When true, it takes precedence over isRegister in choosing the result code.
     */
    boolean GETADDRESS;
    /**
     * Null until the presenter delivers countries. init reads it, so init must not run before
     * getCountryList fills it.
     */
    List<ContactModel> mContacts;

    List<Contact> mContactList = new ArrayList<>();
    private SortCityAdapter.OnItemClickListener itemClickListener = new SortCityAdapter.OnItemClickListener() {
        @SuppressLint("WrongConstant")
        @Override
        public void onItemClick(View view, int position) {
            // Flips the row's selected flag and redraws only that row, just before the screen
            // closes.
            if (mDateList.get(position).isChoose()) {
                mDateList.get(position).setChoose(false);
                mAdapter.notifyItemChanged(position);
            } else {
                mDateList.get(position).setChoose(true);
                mAdapter.notifyItemChanged(position);
            }
            Intent intent = new Intent();
            // Saved to preferences before returning: the name under "address" and the code, taken
            // from the phone field, under "country_code".
            spHelper.putString("address", mDateList.get(position).getName());
            spHelper.putString("country_code", mDateList.get(position).getPhone());
            // Result code choice works like this. GETADDRESS true gives 10110. Otherwise, register
            // false gives 666 and register true gives 100. Every branch puts the same two extras
            // and finishes.
            if (GETADDRESS == true) {
                intent.putExtra("address", mDateList.get(position).getName());
                intent.putExtra("phone", mDateList.get(position).getPhone());
                setResult(10110, intent);
                finish();
            } else {
                if (!isRegister) {
                    intent.putExtra("address", mDateList.get(position).getName());
                    intent.putExtra("phone", mDateList.get(position).getPhone());
                    setResult(666, intent);
                    finish();
                } else {
                    intent.putExtra("address", mDateList.get(position).getName());
                    intent.putExtra("phone", mDateList.get(position).getPhone());
                    setResult(100, intent);
                    finish();
                }
            }
        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both flags default to false when the extra is absent, which leads to result code 666 on
        // a tap.
        isRegister = getIntent().getBooleanExtra("register", false);
        GETADDRESS = getIntent().getBooleanExtra("GETADDRESS", false);
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.white));
        //在 oncreate 里面  状态栏变黑字体的关键部分
        getWindow().getDecorView().setSystemUiVisibility(8192);
        setContentView(R.layout.activity_choice_address);
        DaggerChioiceAddressComponent.builder()
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .appComponent(MyApplication.getAppComponent())
                .build()
                .inject(this);
        // Set before initData, so it exists by the time any row can be tapped.
        spHelper = SpHelper.init(this);

        titlebarView.setColor(R.color.white);
        titlebarView.setTitleColor(R.color.c_131313);
        titlebarView.setLeftBtnImage(R.drawable.icon_black_return);
        // Loading is asynchronous. The list is built only when the presenter calls getCountryList.
        mPresenter.initData();
    }

    @Override
    public int getTitleText() {
        return R.string.address;
    }


    /**
     * 为RecyclerView填充数据
     */
    private List<ContactModel> filledData(List<ContactModel> list) {


        // Gives each model an index letter from the first character of its name's pinyin. Empty
        // pinyin, or a first character outside A–Z, gives "#". For example, a pinyin of "zhongguo"
        // gives "Z". The same model objects are modified and collected in input order.
        List<ContactModel> mSortList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ContactModel sortModel = list.get(i);

            String pinyin = PinyinUtils.getPingYin(sortModel.getName());
            if (TextUtils.isEmpty(pinyin)){
                sortModel.setLetters("#");
                mSortList.add(sortModel);
                continue;
            }
            // pinyin is non-empty here, so substring(0, 1) always has a character.
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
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
     * Builds the list UI from mContacts. Each call appends to mDateList and adds two more item
     * decorations.
     */
    private void init() {
        mComparator = new PinyinComparator();
        recyclerView = findViewById(R.id.rv_address_list);
        sortView = findViewById(R.id.right_letter);
        tv_mid_letter = findViewById(R.id.tv_mid_letter);
        sortView.setTextView(tv_mid_letter);

        mDateList.addAll(filledData(mContacts));
        // Sorting uses the letters just set by filledData. Collections.sort is stable, so
        // countries with the same letter keep the order in which they were received.
        Collections.sort(mDateList, mComparator);

        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        mAdapter = new SortCityAdapter(this, mDateList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(itemClickListener);
        mDecoration = new TitleItemDecoration(this, mDateList);
        //如果add两个，那么按照先后顺序，依次渲染。
        recyclerView.addItemDecoration(mDecoration);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        sortView.setOnTouchingLetterChangedListener(new MyLetterSortView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = mAdapter.getPositionForSection(s.charAt(0));
                // -1 means no row has that letter, so the list stays where it is. Otherwise the
                // group's first row is scrolled to the top with zero offset.
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
    }

    private void addDefaultCountry() {
        // Fills mContacts with the single default entry below only when nothing has been loaded.
        if (mContacts == null) {
            mContacts = new ArrayList<>();
            ContactModel contactModel = new ContactModel();
            contactModel.setName("中国");
            contactModel.setPhone("86");
            mContacts.add(contactModel);
        }
    }

    @Override
    public void getCountry(ArrayList<ContactModel> arrayList) {

    }

    @Override
    public void getCountryList(List<CountryBean.Country> countrys) {
        // The list is reused and cleared, so mContacts holds only the latest delivery.
        if (mContacts == null) {
            mContacts = new ArrayList<>();
        }
        mContacts.clear();
        for (int i = 0; i < countrys.size(); i++) {
            CountryBean.Country country = countrys.get(i);
            ContactModel contactModel = new ContactModel();
            contactModel.setName(country.getCountry());
            // The numeric code becomes a string, e.g. 86 becomes "86". The click handler returns
            // this stored value as "phone".
            contactModel.setPhone(country.getCountry_code() + "");
            mContacts.add(contactModel);
        }
        // Runs only after mContacts is filled.
        init();
    }
}
