/*
 * onStart prefills the form once from the device the screen was opened with. next() reads the
 * three fields at call time and rejects empty or mismatched input. It then edits that device, or a
 * new one, writes it through the DAO and the DataCache in that order, and navigates.
 */
package com.midezo.adddevice.activity.add_device;

import android.text.TextUtils;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.base.mvp.RxBasePresenter;
import com.midezo.adddevice.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

/**
 * Fills the form from the device passed in, checks the input, then stores the device locally as
 * the current device and goes to the main screen.
 */
public class AddDeviceMsgPresenter extends RxBasePresenter<AddDeviceMsgContract.IView, ActivityEvent> implements AddDeviceMsgContract.IPresenter {

    private DataCache mDataCache;
    private DaoSession mDaoSession;

    @Inject
    public AddDeviceMsgPresenter(IBaseView view, LifecycleProvider<ActivityEvent> activityLifecycleProvider,
                                 RxHelper<ActivityEvent> activityEventRxHelper, DataCache dataCache, DaoSession daoSession) {
        super(view, activityLifecycleProvider, activityEventRxHelper);
        mDataCache = dataCache;
        mDaoSession = daoSession;
    }

    @Override
    public void onStart() {
        DeviceInfo deviceInfo = mView.getExtraData();
        // Only empty fields are filled, so a return to this screen keeps what the user typed.
        if (deviceInfo != null && TextUtils.isEmpty(mView.getName())) {
            // Both phone fields get the same value, so a prefilled form passes the match check in
            // next().
            mView.setName(deviceInfo.getName());
            mView.setPhone(deviceInfo.getPhone());
            // Only the name field decides whether prefill runs: with an empty name, any phone the
            // user typed is overwritten.
            mView.setConfirmPhone(deviceInfo.getPhone());
        }
    }

    @Override
    public void onStop() {

    }

    @Override
    public void next() {
        String name = mView.getName();
        String phone = mView.getPhone();
        String confirmPhone = mView.getConfirmPhone();
        // isEmpty is true for null and "", but whitespace-only input such as " " passes.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(confirmPhone)) {
            ToastUtil.showShortToast("请输入完整的信息");
            return;
        }
        // The comparison is exact, so "12 34" and "1234" count as different numbers.
        if (!phone.equals(confirmPhone)) {
            ToastUtil.showShortToast("两次输入的号码不一致");
            return;
        }
        // The device the view returns is edited in place, so that object also carries the new name
        // and phone.
        DeviceInfo deviceInfo = mView.getExtraData();
        if (deviceInfo == null) {
            // Without an extra device, a new DeviceInfo carries only the name and phone set below.
            deviceInfo = new DeviceInfo();
        }
        deviceInfo.setName(name);
        deviceInfo.setPhone(phone);
        // insertOrReplace overwrites a stored row with the same key. If it throws, the cache and
        // navigation steps below are skipped.
        mDaoSession.getDeviceInfoDao().insertOrReplace(deviceInfo);
        mDataCache.setDevice(deviceInfo);
        // Navigation happens only after both the database write and the cache update.
        mView.jump2Main();
    }
}
