/*
 * Only jump2Main does work; onStart and onStop are empty. It reads the three fields, rejects empty
 * or mismatched input, and then updates the cached user or one built from stored login values. It
 * links that user with the extra device and writes the device first, then the user, to the DAO and
 * DataCache before the view navigates.
 */
package com.midezo.adddevice.activity.add_user;

import android.text.TextUtils;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.base.mvp.RxBasePresenter;
import com.midezo.adddevice.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

/**
 * Checks the user's name and phone, stores the user (and the device passed in) locally as the
 * current ones, then goes to the main screen.
 */
public class AddUserMsgPresenter extends RxBasePresenter<AddUserMsgContract.IView, ActivityEvent> implements AddUserMsgContract.IPresenter {

    private DataCache mDataCache;
    private DaoSession mDaoSession;
    private SpHelper mSpHelper;

    @Inject
    public AddUserMsgPresenter(IBaseView view, LifecycleProvider<ActivityEvent> activityLifecycleProvider,
                               RxHelper<ActivityEvent> activityEventRxHelper, DataCache dataCache,
                               DaoSession daoSession, SpHelper spHelper) {
        super(view, activityLifecycleProvider, activityEventRxHelper);
        mDataCache = dataCache;
        mDaoSession = daoSession;
        mSpHelper = spHelper;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void jump2Main() {
        String name = mView.getName();
        String phone = mView.getPhone();
        String confirmPhone = mView.getConfirmPhone();
        // isEmpty is true for null and "", but whitespace-only input passes.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(confirmPhone)) {
            ToastUtil.showShortToast("请输入完整的信息");
            return;
        }
        // The comparison is exact, so "12 34" and "1234" count as different numbers.
        if (!phone.equals(confirmPhone)) {
            ToastUtil.showShortToast("两次输入的号码不一致");
            return;
        }
        // The cached user is edited in place, so the cache already holds the new name and phone
        // even if a database write below throws.
        UserInfo userInfo = mDataCache.getUser();
        if (userInfo == null) {
            // No cached user yet: the account is the one that logged in.
            userInfo = new UserInfo();
            // If a key is missing, the default is null, and that null openid is also copied onto
            // the device below.
            userInfo.setOpenid(mSpHelper.getString("openid", null));
            userInfo.setAccesstoken(mSpHelper.getString("accesstoken", null));
        }
        userInfo.setName(name);
        userInfo.setPhone(phone);
        DeviceInfo deviceInfo = mView.getExtraData();
        if (deviceInfo != null) {
            // The device's groupid goes to the user and the user's openid goes to the device, so
            // both records share the group and the account.
            userInfo.setGroupid(deviceInfo.getGroupid());
            deviceInfo.setOpenid(userInfo.getOpenid());
            // The device is stored and cached before the user, so if the user write throws, the
            // device change remains.
            mDaoSession.getDeviceInfoDao().insertOrReplace(deviceInfo);
            mDataCache.setDevice(deviceInfo);
        }
        // Without an extra device, the user keeps whatever groupid it already had.
        mDaoSession.getUserInfoDao().insertOrReplace(userInfo);
        mDataCache.setUser(userInfo);
        // Navigation happens only after the user has been written and cached.
        mView.jump2Main();
    }
}
