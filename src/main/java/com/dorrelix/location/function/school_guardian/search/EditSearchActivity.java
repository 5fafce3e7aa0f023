/*
 * Runs the address-search screen. Each change to the ClearEditText starts an asynchronous AMap
 * input-tips request, and the returned tips that carry coordinates are shown in a RecyclerView as
 * HistoryRemark rows. With no starting text, the screen instead lists the current user's saved
 * HistoryRemark rows from greenDAO. Tapping a row stores it as history unless an identical row
 * exists, then returns it to the caller under the "search_address" extra with RESULT_OK. One list,
 * queryMarkList, backs the adapter for both history and tips, so whichever path ran last decides
 * what the rows show.
 */
package com.dorrelix.location.function.school_guardian.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiSearch;
import com.dorrelix.location.R;
import com.dorrelix.location.customview.SearchLineDecoration;
import com.dorrelix.location.function.school_guardian.adapter.HistoryRemarkAdapter;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.ClearEditText;
import com.lk.baselibrary.dao.HistoryRemark;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.HistoryRemarkDao;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.StatusBarUtil;
import com.lk.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The activity implements the geocode, input-tips, row-click and TextWatcher callbacks itself, so
 * every result lands on this one object and its shared fields.
 */
public class EditSearchActivity extends BaseActivity implements EditSearchContract.IBaseView, GeocodeSearch.OnGeocodeSearchListener, HistoryRemarkAdapter.OnRemarkItemClick, Inputtips.InputtipsListener, TextWatcher {
    @Inject
    DataCache dataCache;
    @Inject
    GreenDaoManager greenDaoManager;
    @BindView(R.id.rl_search_header)
    LinearLayout llSearchHeader;
    @BindView(R.id.search_bar_ll)
    LinearLayout llSearch;
    @BindView(R.id.recy_history)
    RecyclerView recyHistory;
    @BindView(R.id.iv_clear_all_remark)
    ImageView clearRemark;
    @BindView(R.id.tv_cancel_search)
    TextView cancelTv;
    @BindView(R.id.cet_search_address)
    ClearEditText clearEditText;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private HistoryRemarkDao historyRemarkDao;
    private InputMethodManager inputMethodManager;
    private UserInfo userInfo;
    private GeocodeSearch geocodeSearch;
    /**
     * Holds the last database read of the user's history. It is reloaded in showHistoryList and on
     * each row tap rather than kept in sync.
     */
    private List<HistoryRemark> historyRecords;
    private HistoryRemarkAdapter historyRemarkAdapter;
    /**
     * These are the rows currently shown. The adapter is built over this same list, and refresh is
     * called after each change to it.
     */
    private List<HistoryRemark> queryMarkList;
    private HistoryRemark selectedMark;
    private InputtipsQuery inputtipsQuery;
    private Inputtips adInputTips;
    private PoiSearch poiSearch;
    /**
     * Holds the trimmed text of the search field. onGetInputtips also reads it to ignore results
     * once the field is empty.
     */
    private String queryStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setNotitlbar();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.historyremark_llayout);
        StatusBarUtil.setColorNoTranslucent(EditSearchActivity.this,getResources().getColor(R.color.c_4d000000));
        ButterKnife.bind(this);
        // Injection must come before the next lines, which read greenDaoManager and dataCache.
        // ButterKnife.bind runs first so the views exist for the rest of setup.
        DaggerEditSearchComponent.builder().appComponent(MyApplication.getAppComponent()).build().inject(this);
        historyRemarkDao = greenDaoManager.getSession().getHistoryRemarkDao();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        userInfo = dataCache.getUser();
        queryMarkList = new ArrayList<>();
        geocodeSearch=new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        queryStr=getIntent().getStringExtra("search_ad");
        historyRemarkAdapter = new HistoryRemarkAdapter(EditSearchActivity.this, queryMarkList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyHistory.setLayoutManager(linearLayoutManager);
        recyHistory.setAdapter(historyRemarkAdapter);
        recyHistory.addItemDecoration(new SearchLineDecoration(EditSearchActivity.this, R.color.c_eaeaea,  1));
        inputtipsQuery = new InputtipsQuery( "","");
        adInputTips = new Inputtips( this,inputtipsQuery);
        adInputTips.setInputtipsListener(this);
        historyRemarkAdapter.setOnRemarkItemClick(this);
        // The watcher is attached before setText, so the starting text already fires
        // afterTextChanged. A non-empty extra starts a tips query at once, and queryStr is
        // overwritten with the trimmed field text.
        clearEditText.addTextChangedListener(this);
        clearEditText.setText(queryStr);
        clearEditText.setSelection(queryStr == null ? 0 : queryStr.length());
        llSearchHeader.setVisibility(View.GONE);
        // Only an empty starting query shows the saved history; otherwise the tips response fills
        // the list.
        if(queryStr==null||"".equals(queryStr)){
            showHistoryList();
        }

    }

    private void showHistoryList(){
        // Filters by the user's openid, so each account sees only its own saved rows.
        historyRecords = historyRemarkDao.queryBuilder().where(HistoryRemarkDao.Properties.UserId.eq(userInfo.getOpenid())).list();
        // With no saved rows, the header holding the clear-all icon stays hidden and the
        // empty-state text is shown instead.
        if (historyRecords == null || historyRecords.size() == 0) {
            llSearchHeader.setVisibility(View.GONE);
            recyHistory.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            queryMarkList.addAll(historyRecords);
            historyRemarkAdapter.refresh(queryMarkList);
            llSearchHeader.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
        }
        recyHistory.setVisibility(View.VISIBLE);
        historyRemarkAdapter.refresh(queryMarkList);
    }

    @Override
    public void remarkItemClick(int position) {
        HistoryRemark hs = null;
        // The row comes from the adapter's list, so it may be either a saved history entry or a
        // freshly built tip.
        selectedMark = queryMarkList.get(position);
        historyRecords = historyRemarkDao.queryBuilder().where(HistoryRemarkDao.Properties.UserId.eq(userInfo.getOpenid())).list();
        // The duplicate check matches address, user, latitude and longitude together. The
        // selection is saved only when no such row exists, so tapping an entry already in history
        // adds nothing.
        if (historyRecords != null && !historyRecords.isEmpty()) {
            List<HistoryRemark> hsList = historyRemarkDao.queryBuilder()
                    .where(HistoryRemarkDao.Properties.Address.eq(selectedMark.getAddress()))
                    .where(HistoryRemarkDao.Properties.UserId.eq(userInfo.getOpenid()))
                    .where(HistoryRemarkDao.Properties.Lat.eq(selectedMark.getLat()))
                    .where(HistoryRemarkDao.Properties.Log.eq(selectedMark.getLog()))
                    .list();
            if (hsList != null && hsList.size() != 0) hs = hsList.get(0);
            if (hs == null)
                historyRemarkDao.insertOrReplace(selectedMark);
        } else {
            historyRemarkDao.insertOrReplace(selectedMark);
        }
        queryMarkList.clear();
        historyRemarkAdapter.refresh(queryMarkList);
        clearEditText.setSelection(clearEditText.getText().toString().trim().length());
        clearEditText.clearFocus();
        // toggleSoftInput switches the soft keyboard's shown state before the screen closes.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        Intent intent=new Intent();
        // The caller reads the chosen row from the "search_address" extra. Leaving through
        // cancelClick finishes without setting any result.
        intent.putExtra("search_address",selectedMark);
        setResult(RESULT_OK,intent);
        finish();
    }

    @OnClick(R.id.tv_cancel_search)
    public void cancelClick(View view) {
        if (view.getId() == R.id.tv_cancel_search) {
            finish();
        }
    }
    @OnClick(R.id.cet_search_address)
    public void cetAddressClick(View view) {
        // Tapping the field only makes the list visible again, for example after clearRemark has
        // hidden it.
        if (view.getId() == R.id.cet_search_address) {
            recyHistory.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iv_clear_all_remark)
    public void clearRemark(View view) {
        if (view.getId() == R.id.iv_clear_all_remark) {
            // Deletes every history row with this user's openid in one statement. Entities already
            // loaded stay attached to the session.
            historyRemarkDao.queryBuilder().where(HistoryRemarkDao.Properties.UserId.eq(userInfo.getOpenid())).buildDelete().executeDeleteWithoutDetachingEntities();
            queryMarkList.clear();
            historyRemarkAdapter.refresh(queryMarkList);
            // Hides both the header and the list, leaving only the empty-state text visible.
            llSearchHeader.setVisibility(View.GONE);
            recyHistory.setVisibility(View.GONE);
            clearEditText.clearFocus();
            tvEmpty.setVisibility(View.VISIBLE);
            ToastUtil.toastShort("历史记录已删除");
        }
    }


    /**
     * These two methods are required by EditSearchContract.IBaseView; no presenter is used, so
     * both stay empty.
     */
    @Override
    public void showToast(int resId) {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    /**
     * Only afterTextChanged does any work; the other two watcher hooks are empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Reads the field rather than s and trims it, so input made only of spaces counts as
        // empty.
        queryStr = clearEditText.getText().toString().trim();
        // Empty text clears the rows and hides the header, while the list stays visible with
        // nothing in it. Non-empty text is handed to doQuery, and the empty-state text is hidden.
        if (queryStr.equals("") || queryStr.length() == 0) {
            queryMarkList.clear();
            historyRemarkAdapter.refresh(queryMarkList);
            llSearchHeader.setVisibility(View.GONE);
            recyHistory.setVisibility(View.VISIBLE);
        } else {
            doQuery(queryStr);
            tvEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Both geocoder callbacks do nothing.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    private void doQuery(String trim) {
        String newText = trim.trim();// 得到新的查询字符串
        // This check repeats the empty check in afterTextChanged, so doQuery can take any string
        // without sending a blank keyword.
        if (newText != null && !newText.equals("")) {
            inputtipsQuery = new InputtipsQuery(newText,""); // 第一个参数表示提示关键字，第二个参数默认代表全国，也可以为城市区号
            // Limits suggestions to the listed category codes, which are joined by |.
            inputtipsQuery.setType("010000|020000|030000|040000|050000|060000|070000|080000|090000|100000|110000|120000|130000|140000|150000|160000|170000|180000|200000|970000");
            adInputTips.setQuery(inputtipsQuery);// 设置查询条件
            // The result arrives later in onGetInputtips on this activity.
            adInputTips.requestInputtipsAsyn(); // 请求输入提示
        }
    }

    @Override
    public void onGetInputtips(List<Tip> list, int code) {

        LogUtil.d("AddressTips", "返回结果code:" + code);
        // A failure code or an emptied field drops the response. A late reply for earlier text
        // therefore cannot refill the list after the user has cleared it.
        if (code == AMapException.CODE_AMAP_SUCCESS && queryStr.length() != 0) {// 正确返回
            // A null or empty tip list leaves the previous rows on screen instead of clearing
            // them.
            if (list != null && list.size() != 0) {
                queryMarkList.clear();
                for (Tip t : list) {
                    // Tips without a point have no coordinates to return, so they are skipped. A
                    // reply made only of such tips ends up clearing the rows.
                    if (t.getPoint() == null) continue;
                    HistoryRemark records = new HistoryRemark();
                    // For a tip named Library in the district Central, the row label becomes
                    // "Library （Central)".
                    records.setAdTipName(String.format("%s （%s)", t.getName(), t.getDistrict()));
                    records.setUserId(userInfo.getOpenid());
                    records.setLog(t.getPoint().getLongitude());
                    records.setLat(t.getPoint().getLatitude());
                    // The address joins the district and the street address with a space. Together
                    // with the coordinates, it is the key that remarkItemClick uses to detect
                    // duplicates.
                    records.setAddress(t.getDistrict() + " " + t.getAddress());
                    queryMarkList.add(records);
                }
                recyHistory.setVisibility(View.VISIBLE);
                historyRemarkAdapter.refresh(queryMarkList);
            }
            // Logs every tip that has a point, field by field, separately from what is shown on
            // screen.
            if (list != null) {
                for (int oi = 0; oi < list.size(); oi++) {
                    Tip t = list.get(oi);
                    if (t.getPoint() == null) continue;
                    String b = String.format("区域编码: %s , 详细地址: %s , 提示区域: %s ,  提示名称: %s, Poi的ID: %s ,Poi的经纬度: (%f,%f) ,提示结果的类型编码:%s"
                            , t.getAdcode(),t.getAddress(),t.getDistrict(),t.getName(),t.getPoiID(),t.getPoint().getLatitude(),t.getPoint().getLongitude(),t.getTypeCode());
                    LogUtil.d("AddressTips", "根据字眼: "+queryStr+" 搜索=--->" + b);

                }
            }
        }
    }


}
