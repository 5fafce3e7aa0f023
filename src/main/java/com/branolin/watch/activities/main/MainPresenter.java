/*
 * Presenter for the main screen that syncs the signed-in user and their watch devices between the
 * server, the local greenDAO tables and the view. checkDeviceCount is the central path: it fetches
 * related devices, updates the cached user's group and admin flag, re-initialises MQTT, then
 * insertDeviceInfoToDAO rebuilds the device table, reselects a device by IMEI and asks the view to
 * refresh. getChatGroupMembers stores each stored device's group members and reports the unread
 * count for the selected device's group. getAdConfig writes ad settings to preferences, and
 * postVersion may show an update dialog. Requests run on the IO scheduler and their callbacks run
 * on the main thread, so they can touch the view directly.
 */
package com.branolin.watch.activities.main;

import android.text.TextUtils;
import android.util.Log;

import com.dorrelix.mine.rxfamily.RxHelper;
import com.dorrelix.mine.rxfamily.RxSubscriber;
import com.google.gson.Gson;
import com.midezo.adddevice.rxretrofit.ResponseSubscriber;
import com.midezo.adddevice.rxretrofit.response.RelatedDeviceResponse;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.bean.AdConfigResponse;
import com.lk.baselibrary.dao.ChatGroupDevicesInfo;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.OwnedDevicesInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.mqtt.MqttConfig;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.chatlibrary.bean.response.VersionResponse;
import com.branolin.watch.base.HomeBasePresent;
import com.branolin.watch.bean.ChatgroupMembersResponse;
import com.branolin.watch.net.HomeNetApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class MainPresenter extends HomeBasePresent<MainContract.View, ActivityEvent> implements MainContract.Presenter {
    private SpHelper spHelper;
    /**
     * Read once in the constructor; getAdConfig uses this snapshot, while the other methods read
     * dataCache.getUser() each time and so see later changes.
     */
    private UserInfo userInfo;
    /**
     * Taken from manager.getSession() at construction; all user and device reads and writes in
     * checkDeviceCount go through this session.
     */
    private DaoSession mDaoSession;
    private String TAG = "MainPresenter";
    /**
     * Kept so getChatGroupMembers can write members through manager.getSession().
     */
    private GreenDaoManager greenDaoManager;
    @Inject
    public MainPresenter(MainContract.View view, LifecycleProvider<ActivityEvent> provider, HomeNetApi api, DataCache dataCache, GreenDaoManager manager, SpHelper spHelper) {
        super(view, provider, api, dataCache);
        userInfo = dataCache.getUser();
        mDaoSession = manager.getSession();
        greenDaoManager = manager;
        this.spHelper= spHelper;
    }


    /**
     * Runs after the constructor as an injected method, so the view only receives this presenter
     * once injection has finished.
     */
    @Inject
    void setupListener() {
        view.setPresenter(this);
    }



    /**
     * 更新群聊成员信息
     */
    @Override
    public void getChatGroupMembers() {
        // Reads the devices through a new session from the singleton manager rather than
        // mDaoSession. Each device with a group id sends its own request, so N such devices give
        // up to N requests whose callbacks may arrive in any order.
        List<DeviceInfo> infos = GreenDaoManager.getInstance().getNewSession().getDeviceInfoDao().loadAll();

        for (int i = 0; i < infos.size(); i++) {
            LogUtil.d(TAG, "设备信息：" + infos.get(i).toString());
            String groupId = infos.get(i).getGroupid();
            // TextUtils.isEmpty covers both null and "", so devices without a group are skipped
            // and send no request.
            if (!TextUtils.isEmpty(groupId)) {
                api.getChatMembers(infos.get(i).getGroupid(), dataCache.getUser().getOpenid(), dataCache.getUser().getAccesstoken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxSubscriber<ChatgroupMembersResponse>() {
                            @Override
                            public void onNormal(ChatgroupMembersResponse response) {
                                // Only the response for the currently selected device's group
                                // updates the chat count; responses for other groups only store
                                // their members.
                                if (response.getGroupid().equals(dataCache.getDevice().getGroupid())) {
                                    view.setChatNumber(response.getMsgNum());
                                    LogUtil.i("getChatGroupMembers", "getMsgNum:" + response.getMsgNum());
                                }
                                // Members from every group response are written in one
                                // transaction, replacing rows that have the same key.
                                greenDaoManager.getSession().getChatGroupContactInfoDao().insertOrReplaceInTx(response.getMembers());
                            }

                            @Override
                            public void onAbnormal(ChatgroupMembersResponse chatgroupMembersResponse) {
                                super.onAbnormal(chatgroupMembersResponse);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });
            }
        }

    }

    @Override
    public void getAdConfig() {
        // Uses the user captured in the constructor, not the current value in dataCache.
        api.getAdConfig(userInfo.getOpenid(),userInfo.getAccesstoken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new  ResponseSubscriber<AdConfigResponse>(){


                    @Override
                    public void onSuccess(AdConfigResponse response) {
                        Log.i("checkDeviceCount", "onSuccess:" + String.valueOf(response));
                        if(response!=null){
                            // The flag is stored as a string: isOpen 1 gives "true", and any other
                            // value, such as 0 or 2, gives "false".
                            if(response.getIsOpen()==1){
                                spHelper.putString("open_ad","true");
                            }else {
                                spHelper.putString("open_ad","false");
                            }
                            // The whole response is kept as JSON under "ad_config" next to the
                            // simple flag.
                            spHelper.putString("ad_config",new Gson().toJson(response));

                        }
                    }

                    @Override
                    public void onFailure(AdConfigResponse response) {
                        Log.i("checkDeviceCount", "onFailure:" + response.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("checkDeviceCount", "onError:" + e.getMessage());
                        e.printStackTrace();
                    }

                });
    }

    /**
     * 更新版本信息
     *
     * @param openid      用户openid
     * @param version     版本号
     * @param device_type uuid
     * @param sub_type    渠道
     */
    public void postVersion(String openid, String version, String device_type, String sub_type) {

        LogUtil.d("postVersion", "openid：" + openid + "\tversion：" + version + "\tuuid：" + device_type);
        // bindToLifecycle ties the subscription to the activity's lifecycle, so results that
        // arrive after that point are not delivered to the view.
        api.postVersion(openid, version, device_type,sub_type)
                .compose(lifecycleProvider.bindToLifecycle())
                .compose(RxHelper.io_main())
                .subscribe(new RxSubscriber<VersionResponse>() {
                    @Override
                    public void onNormal(VersionResponse o) {

                        LogUtil.d("postVersion", "onSuccess：" + o.toString());

                        LogUtil.d("RxSubscriber", "onNormal: " + new Gson().toJson(o));
                        // The dialog appears only when the server's version_code is above 4. For
                        // example, 5 shows it and 4 does not.
                        if (o.getVersion_code() > 4) {
                            view.showUpdateDialog(o.getContent(), o.getAndroid_url(), o.getForceUpdate(), o.getAndroid_version());
                        }

                    }


                    @Override
                    public void onAbnormal(VersionResponse versionResponse) {
                        super.onAbnormal(versionResponse);
                        LogUtil.i("postVersion", "onFailure：" + versionResponse.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 检查登录设备及其关联设备
     */
    @Override
    public void checkDeviceCount(String openId, String accessToken, String imei) {

        // The imei argument is not sent to the server; it is used only after storage to pick the
        // selected device again.
        api.queryRelatedDevice(openId, accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<RelatedDeviceResponse>() {
                    @Override
                    public void onSuccess(RelatedDeviceResponse response) {
                        LogUtil.i("checkDeviceCount", "onSuccess:" + response.toString());
                        UserInfo user = dataCache.getUser();
                        LogUtil.i("checkDeviceCount", String.valueOf(user));
                        // With no cached user, nothing is stored, MQTT is not re-initialised and
                        // the view is not refreshed.
                        if (user != null) {
                            // Owned devices take priority: the first owned device's group becomes
                            // the user's group and the user is marked admin. The "" +
                            // concatenation turns the group id into a String.
                            if (null != response.getOwnedDevicesInfos() && response.getOwnedDevicesInfos().size() != 0) {
                                user.setGroupid("" + response.getOwnedDevicesInfos().get(0).getGroupid());
                                user.setIsAdmin(true);
                                mDaoSession.getUserInfoDao().update(user);
                                LogUtil.i("checkDeviceCount", "admin变更" + user.getPhone());

                            } else if (response.getChatGroupDevicesInfos().size() != 0) {
                                user.setGroupid(response.getChatGroupDevicesInfos().get(0).getGroupid());
                                user.setIsAdmin(false);
                                mDaoSession.getUserInfoDao().update(user);
                                LogUtil.d("checkDeviceCount", (response.getChatGroupDevicesInfos().get(0).getIdentity().equals("admin") ? "管理员：" : "普通成员：") + user.getPhone() + user.getName());

                            } else if (response.getChatGroupDevicesInfos().size() == 0) {
                                LogUtil.i("checkDeviceCount", "未绑定过设备：" + user.getPhone());
                            }
                            // The admin flag is recomputed from the owned list whatever branch
                            // ran. For example, if the owned list is empty and the chat list has
                            // one device with identity "admin", the flag is still false.
                            user.setIsAdmin(null != response.getOwnedDevicesInfos() && response.getOwnedDevicesInfos().size() != 0);
                            // The user is saved to the database and the cache before MQTT init, so
                            // init, which receives dataCache, sees the updated group.
                            mDaoSession.getUserInfoDao().insertOrReplaceInTx(user);
                            dataCache.setUser(user);
                            LogUtil.i("checkDeviceCount", "更新用户信息：" + user.toString());
                            MqttConfig.getInstance().init(dataCache);
                            // The device table is rebuilt only after the user has been stored.
                            insertDeviceInfoToDAO(openId, response, imei);
                        }
                    }

                    @Override
                    public void onFailure(RelatedDeviceResponse response) {
                        LogUtil.i("checkDeviceCount", "onFailure:" + response.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.i("checkDeviceCount", "onError:" + e.getMessage());
                        e.printStackTrace();
                    }

                });
    }

    /**
     * Writes the chat-group devices, removes local devices that are missing from the chat-group
     * list, writes the owned devices, then restores the selected device. Owned rows are written
     * last, so an owned device with the same key as a chat-group row replaces it. Because the
     * replacement sets no identity or sex, those fields are lost.
     */
    private void insertDeviceInfoToDAO(String openId, RelatedDeviceResponse response, String imei) {
        LogUtil.i("checkDeviceCount", "执行数据库插入");
        LogUtil.d("checkDeviceCount", "getChatGroupDevicesInfos:  " + (response.getChatGroupDevicesInfos() == null ? 0 : response.getChatGroupDevicesInfos().size()) +
                "    ,getOwnedDevicesInfos:   " + (response.getOwnedDevicesInfos() == null ? 0 : response.getOwnedDevicesInfos().size()));
        for (int i = 0; i < response.getChatGroupDevicesInfos().size(); i++) {
            DeviceInfo info = new DeviceInfo();
            info.setOpenid(openId);
            info.setSex(response.getChatGroupDevicesInfos().get(i).getSex());
            info.setImei(response.getChatGroupDevicesInfos().get(i).getImei());
            info.setVendor(response.getChatGroupDevicesInfos().get(i).getVendor());
            info.setName(response.getChatGroupDevicesInfos().get(i).getName());
            info.setPhone(response.getChatGroupDevicesInfos().get(i).getPhone());
            info.setAvator(response.getChatGroupDevicesInfos().get(i).getAvator());
            info.setGroupid(response.getChatGroupDevicesInfos().get(i).getGroupid());
            info.setIdentity(response.getChatGroupDevicesInfos().get(i).getIdentity());
            info.setSupportPhoto(response.getChatGroupDevicesInfos().get(i).getSupportPhoto());
            info.setSupportVideoCall(response.getChatGroupDevicesInfos().get(i).getSupportVideoCall());
            info.setSupportStep(response.getChatGroupDevicesInfos().get(i).getSupportStep());
            info.setSupportFindDevice(response.getChatGroupDevicesInfos().get(i).getSupportFindDevice());
            // After each insert the whole table is reloaded only to log the current rows.
            mDaoSession.getDeviceInfoDao().insertOrReplace(info);

            List<DeviceInfo> deviceInfos = mDaoSession.getDeviceInfoDao().loadAll();
            LogUtil.i("checkDeviceCount", "目前用户已绑定设备数:" + (deviceInfos == null ? 0 : deviceInfos.size()));
            for (DeviceInfo d : deviceInfos) {
                LogUtil.i("checkDeviceCount", "绑定设备:" + d.toString());
            }
        }

        // Deletion compares against the chat-group list only. Local {A,B,C}, chat {A} and owned
        // {B}: B and C are deleted, then B is inserted again below, leaving {A,B}.
        deleteNoUseOldDevice(response);
        if (null != response.getOwnedDevicesInfos() && !response.getOwnedDevicesInfos().isEmpty()) {
            for (int i = 0; i < response.getOwnedDevicesInfos().size(); i++) {

                DeviceInfo info = new DeviceInfo();
                info.setOpenid(openId);
                info.setImei(response.getOwnedDevicesInfos().get(i).getImei());
                info.setVendor(response.getOwnedDevicesInfos().get(i).getVendor());
                info.setName(response.getOwnedDevicesInfos().get(i).getName());
                info.setPhone(response.getOwnedDevicesInfos().get(i).getPhone());
                info.setAvator(response.getOwnedDevicesInfos().get(i).getAvator());
                info.setGroupid(response.getOwnedDevicesInfos().get(i).getGroupid());
                info.setSupportPhoto(response.getOwnedDevicesInfos().get(i).getSupportPhoto());
                info.setSupportVideoCall(response.getOwnedDevicesInfos().get(i).getSupportVideoCall());
                info.setSupportStep(response.getOwnedDevicesInfos().get(i).getSupportStep());
                info.setSupportFindDevice(response.getOwnedDevicesInfos().get(i).getSupportFindDevice());
                long insertOrReplace = mDaoSession.getDeviceInfoDao().insertOrReplace(info);
                LogUtil.i("checkDeviceCount", "OwnedDevicesInfo:" + insertOrReplace);

            }
        }
        LogUtil.d("checkDeviceCount", "判断出是否有管理员设备");

        List<DeviceInfo> deviceInfos = mDaoSession.getDeviceInfoDao().loadAll();
        LogUtil.d("selectDeviceCount", "已更新完设备列表，当前列表设备总数：" + (deviceInfos == null ? 0 : deviceInfos.size()));
        for (DeviceInfo dd : deviceInfos) {
            LogUtil.d("selectDeviceCount", "已更新完设备列表，当前列表设备：" + dd.toString());
        }
        // The selected device is replaced only when imei is non-empty and a row with that key
        // still exists; otherwise dataCache keeps its current device.
        if (null != imei && !imei.isEmpty()) {
            DeviceInfo deviceInfo = mDaoSession.getDeviceInfoDao().load(imei);
            if (null != deviceInfo) {
                dataCache.setDevice(deviceInfo);
            }
        }
        // Runs after all writes, so the view reloads the final table.
        view.updataeLocalDevices();
    }

    /**
     * Loads all local devices into a list and removes each one whose IMEI appears in the
     * response's chat-group list. What remains is deleted from the table. For example, local [A,B]
     * and response [A] leave [B], which is deleted. The break stops at the first local match for
     * each response entry.
     */
    private void deleteNoUseOldDevice(RelatedDeviceResponse info) {
        LogUtil.i("checkDeviceCount", "删除残留设备");
        List<ChatGroupDevicesInfo> groupDevicesInfos = info.getChatGroupDevicesInfos();
        LogUtil.i("checkDeviceCount", "从回传数据获取设备列表");
        List<DeviceInfo> deviceInfos = mDaoSession.getDeviceInfoDao().queryBuilder().list();
        LogUtil.i("checkDeviceCount", "从本地获取设备列表");
        for (int i = 0; i < groupDevicesInfos.size(); i++) {
            for (int j = 0; j < deviceInfos.size(); j++) {
                if (groupDevicesInfos.get(i).getImei().equals(deviceInfos.get(j).getImei())) {
                    deviceInfos.remove(j);
                    break;
                }
            }
        }
        LogUtil.i("checkDeviceCount", "判断出需要被删除的列表");
        // When every local device is still in the chat-group list, nothing is deleted.
        if (deviceInfos.size() == 0) {
            LogUtil.i("checkDeviceCount", "没有需要删除的列表");
        } else {
            for (int i = 0; i < deviceInfos.size(); i++) {
                DeviceInfo toDelete =deviceInfos.get(i);
                mDaoSession.getDeviceInfoDao().delete(toDelete);
                LogUtil.i("checkDeviceCount", "依次删除设备:" + toDelete.getImei()+"    "+toDelete.getName());
            }
        }
    }
}
