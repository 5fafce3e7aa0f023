/*
 * Shows a device's remote photos grouped by day and lets the user request a new photo or delete
 * photos. onCreate injects dependencies, wires the list adapter and pull-to-refresh, and asks the
 * presenter for page 0. The presenter answers through getPhotoSuccess, deleteSuccess, noNet and
 * showTint. Each page is deduplicated by URL into the parallel photos_l, photos_t and photos_d
 * lists, which feed the full-screen pager, and into photos, which dataClassify groups into per-day
 * PhotoInfo rows. The select_mode flag switches the main button between taking a photo and
 * deleting the selected ones, and turns off refresh and load-more while it is on.
 */
package com.midezo.deviceinfo.activity.take_photo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.midezo.deviceinfo.adpter.PhotoAdapter;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.bean.PhotoInfo;
import com.midezo.deviceinfo.rxretrofit.response.PhotoResponse;
import com.midezo.deviceinfo.utils.DateFormatUtils;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.bean.LayoutStatus;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.mqtt.event.MsgEvent;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.LogUtil;
import com.squareup.picasso.Picasso;
import com.branolin.watch.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import me.iwf.photopicker.PhotoPagerActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TakePhotoActivity extends BasePresenterActivity<PhotoPresenter> implements PhotoContract.IView {

    private static final String TAG = "TakePhotoActivity";
    @BindView(R.id.recy_take_photo)
    RecyclerView recy;
    @BindView(R.id.f_take_photo)
    FilletButton f_take_photo;
    @BindView(R.id.f_take_photo2)
    FilletButton f_take_photo2;
    @Inject
    Picasso picasso;
    @Inject
    DataCache dataCache;
    @BindView(R.id.twink_take_photo)
    TwinklingRefreshLayout refreshLayout;
    @Inject
    GreenDaoManager greenDaoManager;
    @BindView(R.id.status_view)
    StatusView statusView;
    /**
     * Holds only the not yet received photos of the latest page. Load-more clears it before adding the new page, so
     * dataClassify appends each photo to the day map only once.
     */
    private List<PhotoResponse.PhotoData> photos;
    /**
     * Photos keyed by day string, in descending key order. Each value keeps growing across pages
     * until a refresh clears it.
     */
    private Map<String, List<PhotoResponse.PhotoData>> mPhotoMaps;
    /**
     * Assigned the same map object as mPhotoMaps in onCreate, so clearing either one clears both.
     */
    private Map<String, List<PhotoResponse.PhotoData>> mPhotoMapsCopy;
    /**
     * True while the list shows selection boxes for deletion. The adapter callback and takePhoto
     * check it before opening the pager or requesting a photo.
     */
    private boolean select_mode;
    /**
     * Rows handed to PhotoAdapter, one per day, rebuilt from mPhotoMaps by dataClassify.
     */
    private List<PhotoInfo> photoInfos;
    private PhotoAdapter mPhotoAdapter;
    /**
     * Tells getPhotoSuccess whether a reply replaces everything (pull-to-refresh or photograph
     * event) or appends a loaded page.
     */
    private boolean isRefresh;
    /**
     * Counts take-photo clicks so that only the latest click's timeout check can show a toast.
     */
    private int clickCount = 0;
    /**
     * Page index sent to the presenter. It is reset to 0 on refresh and incremented on load-more.
     */
    private int page = 0;
    /**
     * 编辑模式
     */
    private boolean isShowDelete = false;
    /**
     * Device identifier from the launching intent. It is passed with every photo request and used
     * as the key to load the DeviceInfo row on exit.
     */
    private String currentImei = null;
    /**
     * The three lists stay index-aligned: each accepted photo appends to all three at once, and
     * the pager receives them together.
     */
    private ArrayList<String> photos_l;//照片的链接
    private ArrayList<String> photos_t;//照片的日期
    private ArrayList<String> photos_d;//照片的ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.midezo.deviceinfo.R.layout.activity_take_photo);
        currentImei = getIntent().getStringExtra("currentImei");
        DaggerPhotoComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .build()
                .inject(this);
        photos = new ArrayList<>();
        photos_t = new ArrayList<>();
        photos_l = new ArrayList<>();
        photos_d = new ArrayList<>();
        photoInfos = new ArrayList<>();
        // Keys sort in reverse string order. Comparing "a" with "b" returns "b".compareTo("a"),
        // which is positive, so "b" is placed first.
        mPhotoMapsCopy = mPhotoMaps = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                String s = o2;
                return s.compareTo(o1);
            }
        });

        mPhotoAdapter = new PhotoAdapter(this, photoInfos, picasso);


        recy.setLayoutManager(new LinearLayoutManager(this));
        recy.setAdapter(mPhotoAdapter);
        mPresenter.onStart();

        mPhotoAdapter.setCallback(new PhotoAdapter.photoCallback() {
            @Override
            public void show(int position) {
                if (!select_mode) {
                    //photoinfos,photoResponse,数据不同相应数据也需相同
                    if (position >= photos_l.size()) {
                        // Clamps a position past the end to the last item, so the pager never
                        // starts beyond its list. For example, 7 with five links becomes 4.
                        position = photos_l.size() - 1;
                    }
                    Intent intent = new Intent(TakePhotoActivity.this, PhotoPagerActivity.class);
                    intent.putExtra("current_item", position);
                    intent.putStringArrayListExtra("photos", photos_l);
                    intent.putStringArrayListExtra("current_photo_time", photos_t);
                    intent.putStringArrayListExtra("current_photo_id", photos_d);
                    // Request code 123 is matched in onActivityResult to delete the photo the
                    // pager reports.
                    startActivityForResult(intent, 123);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Refresh restarts from page 0 and leaves select mode, so the rebuilt list is
                // shown normally.
                page = 0;
                mPresenter.getPhotos("", page, currentImei);
                isRefresh = true;
                initSelectMode();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                isRefresh = false;
                // More pages are requested only while the last page held new photos. A page with
                // none just ends the spinner.
                if (photos.size() > 0) {
                    page++;
                    mPresenter.getPhotos("", page, currentImei);

                } else {
                    refreshLayout.finishLoadmore();
                }
            }

        });

        // Initial load. isRefresh is still false here, so the first reply is handled as an append
        // onto the empty lists.
        mPresenter.getPhotos("", page, currentImei);
    }

    /**
     * Leaves select mode and restores the title bar, buttons and adapter. It does nothing when
     * select mode is already off.
     */
    private void initSelectMode() {
        if (select_mode) {
            select_mode = !select_mode;
            titlebarView.setRightBtnImage(com.midezo.deviceinfo.R.drawable.icon_delete);
            hidView(false);
            setChoiceText(false);
            f_take_photo.setText(com.midezo.deviceinfo.R.string.device_msg_take_photo).refresh();
            mPhotoAdapter.setSelectStyle(select_mode);
            mPhotoAdapter.notifyGridAdapter();
            refreshLayout.setEnableLoadmore(!select_mode);
            refreshLayout.setEnableRefresh(!select_mode);
        }
    }

    @Override
    public int getTitleText() {
        // Besides returning the title resource, this installs the title bar's left and right click
        // listeners.
        titlebarView.setTitleBarClickListener(new TitlebarView.BtnClickListener() {
            @Override
            public void leftClick() {
                back2Main();
            }

            @Override
            public void rightClick() {
                // The right button toggles select mode. Entering it clears any earlier selection
                // and relabels the main button as delete; leaving it restores the delete icon and
                // resets the select-all label.
                select_mode = !select_mode;
                mPhotoAdapter.setSelectStyle(select_mode);
                if (select_mode) {
                    mPhotoAdapter.clearSelected();
                    titlebarView.setRightBtnText(true, "取消");
                    hidView(true);
                    f_take_photo.setText(com.midezo.deviceinfo.R.string.delete).refresh();

                } else {
                    titlebarView.setRightBtnImage(com.midezo.deviceinfo.R.drawable.icon_delete);
                    hidView(false);
                    setChoiceText(false);
                    f_take_photo.setText(com.midezo.deviceinfo.R.string.device_msg_take_photo).refresh();
                }

                // Pull-to-refresh and load-more are off while selecting, so the list cannot change
                // under the selection.
                refreshLayout.setEnableLoadmore(!select_mode);
                refreshLayout.setEnableRefresh(!select_mode);


                mPhotoAdapter.notifyDataSetChanged();


            }
        });
        return com.midezo.deviceinfo.R.string.device_msg_take_photo2;
    }

    private void initRightButton(boolean eidtVisibility) {


    }

    @Override
    public void getPhotoSuccess(List<PhotoResponse.PhotoData> photoDatas) {
        // A refresh replaces everything: all lists and the day map are cleared before the new page
        // is added. A load-more clears only photos and keeps earlier pages.
        if (isRefresh) {
            photos.clear();
            photos_l.clear();//照片的链接
            photos_t.clear();//照片的日期
            photos_d.clear();//照片的ID

            photoInfos.clear();
            mPhotoMaps.clear();
            mPhotoMapsCopy.clear();
            refreshLayout.finishRefreshing();
            mPhotoAdapter.notifyGridAdapter();
            mPhotoAdapter.notifyDataSetChanged();

        } else {
           photos.clear();
            refreshLayout.finishLoadmore();
        }
        for (int i = 0; i < photoDatas.size(); i++) {
            LogUtil.d(TAG, "getPhotoSuccess: " + photoDatas.get(i).getTime());
            // A URL already in photos_l is skipped, keeping the parallel lists free of duplicates
            // across pages. photos gets only the items that are not skipped.
            if (!photos_l.contains(photoDatas.get(i).getUrl())) {
                photos.add(photoDatas.get(i));
                photos_d.add(photoDatas.get(i).getId());
                photos_l.add(photoDatas.get(i).getUrl());//照片的链接
                photos_t.add(DateFormatUtils.stamp2DateandTime(photoDatas.get(i).getTime()));//照片的日期
                LogUtil.i("photodata", "time-c" + DateFormatUtils.stampToDateandTime(photoDatas.get(i).getTime()));
                LogUtil.i("photodata", "time" + photoDatas.get(i).getTime());
            }
        }
        // dataClassify files only the photos accepted above, then rebuilds the rows from the full
        // map.
        dataClassify();
        // With no rows, the empty-photo status view is shown and the title bar's right button is
        // hidden, so select mode cannot be entered.
        if (photoInfos.size() == 0) {
            statusView.show(LayoutStatus.NO_PHOTO, false);
            titlebarView.setRightBtn(false);
        } else {
            titlebarView.setRightBtnImage(com.midezo.deviceinfo.R.drawable.icon_delete);
            statusView.dismiss();
            mPhotoAdapter.notifyDataSetChanged();
            if (mPhotoAdapter.gridAdapter != null)
                mPhotoAdapter.gridAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void deleteSuccess() {
        // startRefresh goes through onRefresh, so a deletion reloads page 0 and exits select mode.
        refreshLayout.startRefresh();
        ToastUtil.showShortToast("删除成功");
    }

    @Override
    public void noNet() {
        // The full-screen no-network status is shown only when nothing has loaded yet. Otherwise
        // the loaded photos stay visible and a toast is shown instead.
        if (photos_l.size() == 0) {
            statusView.show(LayoutStatus.NO_NETWORK, false);
        } else {
            ToastUtil.showShortToast("请打开网络");
        }
    }

    @Override
    public void showTint() {
        DialogUtils.showTextDialog(this,getResources().getString(com.midezo.deviceinfo.R.string.send_take_photo_success));
    }

    public void dataClassify() {
        // The adapter is given the total number of distinct photos loaded so far, counted across
        // all pages.
        mPhotoAdapter.setSelectSize(photos_l.size());
        //分类
        for (int i = 0; i < photos.size(); i++) {
            // Each photo is filed under its day string. Photos from different pages on the same
            // day share one list.
            String date = DateFormatUtils.stamp2Date(photos.get(i).getTime()).trim();
            if (mPhotoMaps.containsKey(date)) {
                List<PhotoResponse.PhotoData> photoDataList = mPhotoMaps.get(date);
                photoDataList.add(photos.get(i));
            } else {
                // In this branch the key is absent, so the lookup yields null and a new list is
                // created.
                List<PhotoResponse.PhotoData> photoDataList = mPhotoMaps.get(date);
                if (photoDataList == null) {
                    photoDataList = new ArrayList<>();
                }

                photoDataList.add(photos.get(i));
                mPhotoMaps.put(date, photoDataList);

            }
        }
        //插入
        if (mPhotoMaps.size() > 0) {
            // Rows are rebuilt from scratch on each call, one PhotoInfo per day, in the map's
            // descending key order.
            photoInfos.clear();
        }
        for (String date : mPhotoMaps.keySet()) {
            if (!photoInfos.contains(date)) {
                if (!photoInfos.contains(mPhotoMaps.get(date)))
                    photoInfos.add(new PhotoInfo(date, mPhotoMaps.get(date)));
            }


        }

    }

    @OnClick(com.midezo.deviceinfo.R.id.f_take_photo)
    void takePhoto() {
        if(select_mode){
            // In select mode the button deletes. The dialog shows the selected count; on confirm,
            // each selected photo's id is sent to the presenter, and an empty selection sends
            // nothing.
            DialogUtils.showNormalDialog(context, "删除图片", "确认要删除" + mPhotoAdapter.getDeleteList().size() + "张照片？", new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                    if (mPhotoAdapter.getDeleteList().size() == 0) {
                        return;
                    }
                    List<String> imeis = new ArrayList<>();
                    for (int i = 0; i < mPhotoAdapter.getDeleteList().size(); i++) {
                        imeis.add(mPhotoAdapter.getDeleteList().get(i).getId());
                    }
                    mPresenter.delete(imeis);
                }
            }, null);

        }else{
            // Each click gets its own number. After 50000 ms a timeout toast appears only if no
            // photograph event has cleared gettingPhoto and no later click has happened. With two
            // clicks, the first runnable holds flag 1 against clickCount 2 and stays silent.
            clickCount++;
            final int flag = clickCount;
            gettingPhoto = true;
            mPresenter.takePhoto();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (gettingPhoto && flag == clickCount) {
                        ToastUtil.showShortToast("请求超时，请稍后再试");
                    }
                }
            },50000);
        }

    }
    /**
     * Set when a photo is requested and cleared by the photograph event.
     */
    private boolean gettingPhoto;

    @OnClick(com.midezo.deviceinfo.R.id.f_take_photo2)
    void totalSelection() {
        // Select-all does nothing when no photos are listed.
        if (photoInfos.size() == 0) {
            return;
        }
        // When isChoice is false the button selects all and relabels itself; when true it
        // deselects all. Any existing selection is cleared first, and isChoice is flipped at the
        // end.
        if (!isChoice) {
            f_take_photo2.setText("全不选").refresh();
            if (mPhotoAdapter.getDeleteList() != null) {
                if (mPhotoAdapter.getDeleteList().size() != 0) {
                    mPhotoAdapter.clearSelected();
                }
            }

            mPhotoAdapter.setTotalSelection(true);
            mPhotoAdapter.notifyDataSetChanged();
            mPhotoAdapter.notifyGridAdapter();

        } else {
            f_take_photo2.setText("全选").refresh();
            if (mPhotoAdapter.getDeleteList() != null) {
                if (mPhotoAdapter.getDeleteList().size() != 0) {
                    mPhotoAdapter.clearSelected();
                }
            }

            mPhotoAdapter.setTotalSelection(false);
            mPhotoAdapter.notifyDataSetChanged();
            mPhotoAdapter.notifyGridAdapter();
        }
        isChoice = !isChoice;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pager returns at most one id under SELECTED_PHOTOS. A null or empty value means
        // there is nothing to delete.
        if (requestCode == 123 && data != null) {
            String id = data.getStringExtra("SELECTED_PHOTOS");
            if (!TextUtils.isEmpty(id)){
               List<String> list = new ArrayList<>();
               list.add(id);
                mPresenter.delete(list);
            }
        }
    }

    /**
     * True when everything is selected. setChoiceText and totalSelection keep it in step with
     * f_take_photo2's label.
     */
    private boolean isChoice;//是否选择了

    /**
     * Shows f_take_photo2 only when b is true, and always resets the adapter's select-all flag.
     */
    private void hidView(boolean b) {
        mPhotoAdapter.setTotalSelection(false);
        f_take_photo2.setVisibility(!b ? View.GONE : View.VISIBLE);
        f_take_photo2.refresh();
    }

    public void setChoiceText(boolean flag) {
        if (!flag) {
            isChoice = false;
            f_take_photo2.setText("全选").refresh();
        } else {
            isChoice = true;
            f_take_photo2.setText("全不选").refresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The activity is subscribed only between onResume and onPause, so while paused it
        // receives no events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void msgEvent(MsgEvent msgEvent) {
        switch (msgEvent.getType()) {
            case "photograph":
                // A photograph event clears gettingPhoto so the pending timeout stays silent, then
                // reloads page 0 as a full refresh.
                page = 0;
                gettingPhoto = false;
                isRefresh = true;
                mPresenter.getPhotos("", page, currentImei);
                break;
        }
    }

    @Override
    public void onBackPressed() {
      back2Main();
    }

    private void back2Main() {

        // Falls back to the shared instance if the field is null.
        if (greenDaoManager == null) {
            greenDaoManager = GreenDaoManager.getInstance();
        }
        // Reloads the device row by currentImei and pushes it to the cache before leaving. If the
        // row is missing, the cache is left unchanged.
        DeviceInfo device = greenDaoManager.getSession().getDeviceInfoDao().load(currentImei);
        if (device != null) {
            dataCache.setDevice(device);
            dataCache.updateDevice(device);
        }
        Intent intent = new Intent();
        // MoreActivity is resolved by class name under the app's own package, with the fromPhoto
        // extra set to true.
        intent.setClassName(ApkUtils.getAppInfo(this).getPkName(),
                ApkUtils.getAppInfo(this).getPkName() + ".activities.morefunction.MoreActivity");
        intent.putExtra("fromPhoto", true);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
        // The activity finishes and is removed from AppManager after starting MoreActivity.
        finish();
        AppManager.removeActivity(this);
    }
}
