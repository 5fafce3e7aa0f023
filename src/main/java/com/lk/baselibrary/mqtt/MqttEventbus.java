/*
 * Parses MQTT push payloads (JSON strings) with Gson and routes each one by its type field. If the
 * app is in the foreground, the parsed object is posted on the default EventBus for the UI to
 * handle. Otherwise a system notification is built, and tapping it opens a named activity. send()
 * handles the top-level types and hands chat-group messages to chatGroupMessage and account
 * messages to msgEvent. msgEvent reads and deletes greenDAO DeviceInfo rows and keeps the shared
 * DataCache (current user and device) in step. initNotification posts on one fixed channel id,
 * creating that channel first on Android 8.0 and later.
 */
package com.lk.baselibrary.mqtt;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.R;
import com.lk.baselibrary.dao.ChatGroupContactInfo;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.gen.ChatGroupContactInfoDao;
import com.lk.baselibrary.dao.gen.DeviceInfoDao;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.mqtt.event.ChatBaseEvent;
import com.lk.baselibrary.mqtt.event.MqttEvent;
import com.lk.baselibrary.mqtt.event.MsgBaseEvent;
import com.lk.baselibrary.mqtt.event.MsgEvent;
import com.lk.baselibrary.utils.ActivityUtils;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.BadgeCountUtils;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.NotificationUtil;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.utils.LoginUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Apart from the cache and one DAO, instances hold no state between payloads, so one instance can
 * process pushes one after another.
 */
public class MqttEventbus {
    /**
     * Shared store of the logged-in user and the selected device. It is read for openid and group
     * comparisons and written when a device is removed.
     */
    private DataCache cache;
    /**
     * Fetched once in the constructor and used only by chatGroupEnter to store group contacts.
     */
    private ChatGroupContactInfoDao chatGroupContactInfoDao;

    /**
     * The GreenDaoManager session must already exist when this runs, because the contact DAO is
     * taken from it right away.
     */
    public MqttEventbus(DataCache cache) {
        this.cache = cache;
        chatGroupContactInfoDao =   GreenDaoManager.getInstance().getSession().getChatGroupContactInfoDao();
    }

    public  void send(String eventStr) {
        // First pass reads only the common MqttEvent fields, mainly the type. Fields missing from
        // the JSON stay null or zero.
        MqttEvent event =   new Gson().fromJson(eventStr, MqttEvent.class);
        LogUtil.d("eventStr", "推送：  " + event.toString());
        LogUtil.i("chatGroupMessage", "badge:" + event.getBadge());
        LogUtil.i("chatGroupMessage", "eventStr:" + eventStr);
        LogUtil.i("chatGroupMessage", "event.getType():" + event.getType());
        // Switching on a String throws NullPointerException when the type is null. Types not
        // listed here are dropped without any action.
        switch (event.getType()) {

            // The background text formats the device name and then the account name into the
            // resource string, in that order.
            case "chatGroupRemove"://被移出群裡
                if (ActivityUtils.isAppInForeground(MyApplication.getContext(), MyApplication.getContext().getPackageName())) {
                    EventBus.getDefault().post(event);
                }else {
                    String unbind_watch = MyApplication.getContext().getResources().getString(R.string.unbind_watch_push);
                    unbind_watch = String.format(unbind_watch,event.getDevice_name(),event.getAccount_name());
                    // The first argument goes into the intent as the "pending_intent" extra, and
                    // the second is the notification id. The last argument is the activity class
                    // to open, built from this app's package name.
                    initNotification(1, 0, "您有新的提醒", unbind_watch,
                            ApkUtils.getAppInfo(MyApplication.getContext()).getPkName()+".activities.main.MainActivity");
                }
                break;
            case "chatGroupDisband":
                // Loaded by its IMEI key. The result is null for an unknown device, which is why
                // the delete is guarded.
                DeviceInfo disBandDevice = GreenDaoManager.getInstance().getNewSession().getDeviceInfoDao().load(event.getImei());
                if (disBandDevice != null)
                    GreenDaoManager.getInstance().getNewSession().getDeviceInfoDao().delete(disBandDevice);
                // Only users other than the one who disbanded the group are told. The local device
                // row is deleted for everyone, because that step runs before this check.
                if(!event.getOperator().equals(cache.getUser().getOpenid())){
                    if (ActivityUtils.isAppInForeground(MyApplication.getContext(), MyApplication.getContext().getPackageName())) {
                        EventBus.getDefault().post(event);
                    } else {
                        String reset_watch = MyApplication.getContext().getResources().getString(R.string.reset_watch_push);
                        reset_watch = String.format(reset_watch, event.getName());
                        DeviceInfoDao deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
                        // Fetches every remaining device, which now excludes the row deleted
                        // above.
                        List<DeviceInfo> deviceInfoList =deviceInfoDao.queryBuilder().build().list();
                        // A non-null empty list means the last device is gone. For an IMEI login
                        // the stored account and password are removed and the notification opens
                        // the login chooser; otherwise the cached user is cleared too.
                        if (deviceInfoList != null && deviceInfoList.isEmpty()){
                            // A missing LOGIN_TYPE key reads as -1.
                            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext());
                            int login_type = sp.getInt("LOGIN_TYPE",-1);
                            if (login_type == LoginUtils.TYPE_IMEI){
                                SpHelper.init(MyApplication.getContext()).remove("account");
                                SpHelper.init(MyApplication.getContext()).remove("password");
                                // no device is left to switch to
                                cache.setDevice(null);
                                initNotification(1, 0, "您有新的通知", reset_watch,
                                        ApkUtils.getAppInfo(MyApplication.getContext()).getPkName()+".wxapi.ChooseLoginActivity");
                            }else {
                                // For non-IMEI logins both the selected device and the user are
                                // cleared, while the stored credentials stay.
                                cache.setDevice(null);
                                cache.setUser(null);
                                initNotification(1, 0, "您有新的通知", reset_watch,
                                        ApkUtils.getAppInfo(MyApplication.getContext()).getPkName()+".activities.main.MainActivity");
                            }
                        }else {
                            // Devices still remain, so the cache is left as it is and only a
                            // notification to the main activity is shown.
                            initNotification(1, 0, "您有新的通知", reset_watch,
                                    ApkUtils.getAppInfo(MyApplication.getContext()).getPkName()+".activities.main.MainActivity");
                        }

                    }
                }

                break;
            case "resetMessage":
                // Accepted but ignored on purpose: it neither posts nor notifies.
                break;
            case "deviceNowLocation":
                // Posted whether the app is in the foreground or not, and never turned into a
                // notification.
                EventBus.getDefault().post(event);
                break;
            case "chatGroupMessage":
                // Parsed a second time as the chat-specific shape, which carries the nested
                // message, group id and badge count.
                ChatBaseEvent chatBaseEvent = new Gson().fromJson(eventStr, ChatBaseEvent.class);
                chatGroupMessage(chatBaseEvent);
                break;
            case "accountMessage":
                // Account messages nest their real payload under a message object, and only that
                // inner MsgEvent is passed on.
                MsgBaseEvent msgBaseEvent = new Gson().fromJson(eventStr, MsgBaseEvent.class);
                MsgEvent msgEvent = msgBaseEvent.getMessage();
                msgEvent(msgEvent);
                break;
        }
    }


    /**
     * Dispatches account messages. Most cases follow one pattern. In the foreground, showDialog is
     * set false if the user is already on the activity that shows this kind of message, and true
     * otherwise, and then the event is posted. In the background, a notification is shown. Types
     * without their own case fall to default, which needs a local device row for the IMEI.
     */
    @SuppressLint({"StringFormatInvalid", "StringFormatMatches"})
    public  void msgEvent(MsgEvent event) {
        LogUtil.d("event", event.toString());
        switch (event.getType()) {
            case "applicationOvertime"://申请超时
                // The row is loaded before the foreground test because only the background branch
                // uses it. The same variable is reused by the default case.
                DeviceInfo info = MyApplication.getAppComponent().getGreenDaoManager().getSession().getDeviceInfoDao().load(event.getImei());
                if (ActivityUtils.isAppInForeground(MyApplication.getContext(), MyApplication.getContext().getPackageName())) {
                    if (AppManager.isCurrentActivity("MsgActivity"))
                        event.setShowDialog(false);
                    else event.setShowDialog(true);
                    EventBus.getDefault().post(event);
                } else {
                    String type_overtime_admin = MyApplication.getContext().getResources().getString(R.string.noti_over_check_time_push_admin);
                    String type_overtime_memeber = MyApplication.getContext().getResources().getString(R.string.inapp_over_check_time_push_memeber);
                    String message = "";
                    // An unknown device gets the member wording with the event name. An "admin"
                    // identity gets the admin wording with the phone and device name. Any other
                    // identity gets the member wording.
                    if (info == null) {
                        message = String.format(type_overtime_memeber, event.getName());
                        initNotification(1, 0, "您有新的提醒", message,
                                "com.dorrelix.mine.function.msg.MsgActivity");
                    } else{
                        if (info.getIdentity().equals("admin")){
                            message = String.format(type_overtime_admin, event.getPhone(),info.getName());
                            initNotification(1, 0, "您有新的提醒", message,
                                    "com.dorrelix.mine.function.msg.MsgActivity");
                        }else {
                            message = String.format(type_overtime_memeber, event.getName());
                            initNotification(1, 0, "您有新的提醒", message,
                                    "com.dorrelix.mine.function.msg.MsgActivity");
                        }
                    }

                }
                break;
            case "identityTransfered"://身份转移
                // The local row is switched to admin before anything is posted, so the UI reads
                // the new role from the database.
                DeviceInfo identityDevice = MyApplication.getAppComponent().getGreenDaoManager().getSession().getDeviceInfoDao().load(event.getImei());
                if (identityDevice != null) {
                    identityDevice.setIdentity("admin");
                    MyApplication.getAppComponent().getGreenDaoManager().getSession().getDeviceInfoDao().update(identityDevice);
                }
                if (ActivityUtils.isAppInForeground(MyApplication.getContext(), MyApplication.getContext().getPackageName())) {
                    if (AppManager.isCurrentActivity("MsgActivity"))
                        event.setShowDialog(false);
                    else event.setShowDialog(true);
                    EventBus.getDefault().post(event);
                } else {
                    String identity_transfered = MyApplication.getContext().getResources().getString(R.string.identity_transfered);
                    identity_transfered = String.format(identity_transfered,event.getName());
                    // Passes 2 as the "pending_intent" extra where most cases pass 1. The
                    // receiving activity decides what that value means.
                    initNotification(2, 0, "您有新的提醒", identity_transfered,
                            "com.dorrelix.mine.function.msg.MsgActivity");
                }
                break;
            case "checkedResults":
                // Only the exact value "agree" picks the agree wording. Any other action,
                // including a refusal, picks the refuse wording.
                String action = event.getAction();
                if (ActivityUtils.isAppInForeground(MyApplication.getContext(), MyApplication.getContext().getPackageName())) {
                    if (AppManager.isCurrentActivity("MsgActivity"))
                        event.setShowDialog(false);
                    else event.setShowDialog(true);
                    EventBus.getDefault().post(event);
                } else {
                    String agree = MyApplication.getContext().getResources().getString(R.string.notification_admin_agree);
                    String refuse = MyApplication.getContext().getResources().getString(R.string.notification_admin_refuse);
                    String message = "";
                    if (action.equals("agree")) {
                        message = String.format(agree,event.getImei());
                    } else {
                        message = String.format(refuse,event.getImei());
                    }
                    // Even in the background the event is posted, with no dialog, so subscribers
                    // that are still registered can update without popping up a dialog.
                    event.setShowDialog(false);
                    EventBus.getDefault().post(event);
                    initNotification(1, 0, "您有新的提醒", message,
                            "com.dorrelix.mine.function.msg.MsgActivity");
                }
                break;
            case "LoginOffLine":
                // The stored password is removed in both the foreground and the background branch.
                SpHelper.init(MyApplication.getContext()).remove("password");
                if (ActivityUtils.isAppInForeground(MyApplication.getContext(), MyApplication.getContext().getPackageName())) {
                    EventBus.getDefault().post(event);
                } else {
                    // The background notification opens the login chooser, not the main activity.
                    initNotification(1, 0, "您有新的提醒", "账号已在其他设备登录",
                            ApkUtils.getAppInfo(MyApplication.getContext()).getPkName()+".wxapi.ChooseLoginActivity");
                }
                break;

            case "systemUpdate":
                if (ActivityUtils.isAppInForeground(MyApplication.getContext(), MyApplication.getContext().getPackageName())) {
                    if (AppManager.isCurrentActivity("MsgActivity"))
                        event.setShowDialog(false);
                    else event.setShowDialog(true);
                    EventBus.getDefault().post(event);
                } else {
                    // The server's content text is wrapped in brackets as the notification text.
                    initNotification(2, 0, "您有新的系统通知", "【" + event.getContent() + "】",
                            "com.dorrelix.mine.function.msg.MsgActivity");
                }
                break;

            default:
                // In the background, notification text for devices the user no longer has locally
                // would have no device name to show. A missing row exits here through break,
                // before any event is posted.
                info = MyApplication.getAppComponent().getGreenDaoManager().getSession().getDeviceInfoDao().load(event.getImei());
                StringBuilder msg = new StringBuilder();
                if (info == null)
                    break;
                // The generic text starts with the bracketed device name, and the sos and sms
                // cases append their wording to it.
                msg.append("【").append(info.getName()).append("】");
                LogUtil.d("info", info.toString());
                // cases that return handle their own notification; the rest fall through to the generic one below
                switch (event.getType()) {
                    case "lowBattery"://低电量
                        if (ActivityUtils.isAppInForeground(MyApplication.getContext(), MyApplication.getContext().getPackageName())) {
                            if (AppManager.isCurrentActivity("MsgActivity"))
                                event.setShowDialog(false);
                            else event.setShowDialog(true);
                            EventBus.getDefault().post(event);
                        } else {
                            // The device name and battery level fill the resource string, and a
                            // percent sign is appended afterward, so a level of 15 ends in "15%".
                            String low_battery = MyApplication.getContext().getResources().getString(R.string.low_battery);
                            low_battery = String.format(low_battery, event.getName(), event.getBattery());
                            low_battery = low_battery + "%";
                            msg.append(low_battery);
                            initNotification(0, 0, "您有新的通知", low_battery,
                                    "com.dorrelix.mine.function.msg.MsgActivity");
                        }
                        return;
                    case "rail"://电子栅栏触发
                        // The fence message is built before the foreground test, but only the
                        // background branch uses it. "enter" picks the entry wording, and any
                        // other action picks the exit wording.
                        action = event.getAction();
                        String enter_rails = MyApplication.getContext().getResources().getString(R.string.enter_rails);
                        String out_rails = MyApplication.getContext().getResources().getString(R.string.out_rails);
                        String message = "";
                        if (action.equals("enter"))
                            message = String.format(enter_rails,info.getName(),event.getRailName());
                        else
                            message = String.format(out_rails,info.getName(),event.getRailName());
                        if (ActivityUtils.isAppInForeground(MyApplication.getContext(), MyApplication.getContext().getPackageName())) {
                            if (AppManager.isCurrentActivity("MsgActivity"))
                                event.setShowDialog(false);
                            else event.setShowDialog(true);
                            EventBus.getDefault().post(event);
                        } else {
                            initNotification(0, 0, "您有新的通知", message,
                                    "com.dorrelix.mine.function.msg.MsgActivity");
                        }
                        return;
                    case "photograph":
                        msg.append("上传照片");
                        if (ActivityUtils.isAppInForeground(MyApplication.getContext(), MyApplication.getContext().getPackageName())) {
                            // The dialog is suppressed only while the photo screen itself is
                            // showing.
                            if (AppManager.isCurrentActivity("TakePhotoActivity"))
                                event.setShowDialog(false);
                            else event.setShowDialog(true);
                            EventBus.getDefault().post(event);
                        } else {
                            // The explicit component, together with the currentImei extra, opens
                            // the photo screen for the device that took the picture.
                            Intent intentPhtot = new Intent();
                            intentPhtot.addCategory(Intent.CATEGORY_DEFAULT);
                            intentPhtot.putExtra("currentImei", event.getImei());
                            intentPhtot.setComponent(new ComponentName(MyApplication.getInstance().getApplicationContext().getApplicationContext().getPackageName(), "com.midezo.deviceinfo.activity.take_photo.TakePhotoActivity"));
                            // Uses the fixed id 10087, so a newer photo notification replaces an
                            // older one.
                            NotificationUtil.simpleNotify(MyApplication.getInstance().getApplicationContext().getApplicationContext(), 10087, msg.toString(), intentPhtot);
                        }
                        return;
                    case "sos":
                        msg.append("触发SOS");
                        // In the foreground it posts and returns. In the background it breaks to
                        // the generic notification below, which reads "【name】" plus the SOS text.
                        if (ActivityUtils.isAppInForeground(MyApplication.getContext(), MyApplication.getContext().getPackageName())) {
                            EventBus.getDefault().post(event);
                            return;
                        }
                        break;
                    case "sms":
                        msg.append("收到短信");
                        // Same shape as sos: it posts in the foreground and otherwise falls
                        // through to the generic notification.
                        if (ActivityUtils.isAppInForeground(MyApplication.getContext(), MyApplication.getContext().getPackageName())) {
                            EventBus.getDefault().post(event);
                            return;
                        }
                        break;
                    case "CostFlow":
                        // Built from the device name, and only used in the background branch.
                        String traffic = "收到 " + info.getName() + " 的话费流量查询短信";
                        if (ActivityUtils.isAppInForeground(MyApplication.getContext(), MyApplication.getContext().getPackageName())) {
                            if (AppManager.isCurrentActivity("CheckTrafficActivity"))
                                event.setShowDialog(false);
                            else event.setShowDialog(true);
                            EventBus.getDefault().post(event);
                        } else {
                            Intent intentTraffic = new Intent();
                            intentTraffic.addCategory(Intent.CATEGORY_DEFAULT);
                            intentTraffic.putExtra("currentImei", event.getImei());
                            intentTraffic.setComponent(new ComponentName(MyApplication.getInstance().getApplicationContext().getApplicationContext().getPackageName(), "com.midezo.deviceinfo.activity.check_traffic.CheckTrafficActivity"));
                            // Id 10089 is also used by Recall, so a notification from either one
                            // replaces the other.
                            NotificationUtil.simpleNotify(MyApplication.getInstance().getApplicationContext().getApplicationContext(), 10089, traffic, intentTraffic);
                        }
                        return;
                    case "applicationRrecord":
                        if (ActivityUtils.isAppInForeground(MyApplication.getContext(), MyApplication.getContext().getPackageName())) {
                            if (AppManager.isCurrentActivity("MsgActivity"))
                                event.setShowDialog(false);
                            else event.setShowDialog(true);
                            EventBus.getDefault().post(event);
                        } else {
                            String request_bind_watch_tint = MyApplication.getContext().getResources().getString(R.string.request_bind_watch_tint_push);
                            // The requester's phone and the device name fill the binding-request
                            // text.
                            request_bind_watch_tint = String.format(request_bind_watch_tint, event.getPhone(), info.getName());
                            initNotification(1, 0, "您有新的关注申请，请及时处理。", request_bind_watch_tint,
                                    "com.dorrelix.mine.function.msg.MsgActivity");
                        }
                        return;
                    case "Recall":
                        if (ActivityUtils.isAppInForeground(MyApplication.getContext(), MyApplication.getContext().getPackageName())) {
                            EventBus.getDefault().post(event);
                        } else {
                            // A null content becomes an empty string, so the notification still
                            // shows.
                            NotificationUtil.simpleNotify(MyApplication.getInstance().getApplicationContext(), 10089, event.getContent() == null ? "" : event.getContent());
                        }
                        return;
                    case "unbind"://删除好友
                        // Deletes the row for the IMEI before reading what is left.
                        GreenDaoManager.getInstance().getSession().getDeviceInfoDao().delete(GreenDaoManager.getInstance().getSession().getDeviceInfoDao().load(event.getImei()));
                        List<DeviceInfo> remainLists = GreenDaoManager.getInstance().getSession().getDeviceInfoDao().queryBuilder().list();
                        // Posted once with no dialog before the cache is changed. In the
                        // foreground it is posted a second time, after the cache update, with the
                        // dialog enabled.
                        event.setShowDialog(false);
                        EventBus.getDefault().post(event);
                        // The first remaining row, in query order, becomes the current device.
                        // With none left, the cache's device is cleared.
                        if (remainLists != null && remainLists.size() != 0)
                            cache.updateDevice(remainLists.get(0));
                        else
                            cache.setDevice(null);
                        if (ActivityUtils.isAppInForeground(MyApplication.getContext(), MyApplication.getContext().getPackageName())) {
                            event.setShowDialog(true);
                            EventBus.getDefault().post(event);
                        } else {
                            DeviceInfoDao deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
                            String delete_memeber = MyApplication.getContext().getResources().getString(R.string.delete_memeber);
                            String unbindMessage  = String.format(delete_memeber,event.getName(),event.getImei());
                            // Queried again after the delete, so it reflects the removal.
                            List<DeviceInfo> deviceInfoList =deviceInfoDao.queryBuilder().build().list();
                            // The notification target depends on whether any device is left and on
                            // the stored LOGIN_TYPE. An IMEI login opens the login chooser; anything else
                            // opens a main activity.
                            if (deviceInfoList != null && deviceInfoList.isEmpty()){
                                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext());
                                int login_type = sp.getInt("LOGIN_TYPE",-1);
                                // An IMEI login opens the login chooser under this app's package.
                                // Other login types use the fixed main-activity class name given
                                // below.
                                if (login_type == LoginUtils.TYPE_IMEI){
                                    initNotification(1, 0, "您有新的通知", unbindMessage,
                                            ApkUtils.getAppInfo(MyApplication.getContext()).getPkName()+".wxapi.ChooseLoginActivity");
                                }else {
                                    initNotification(1, 0, "您有新的通知", unbindMessage,
                                            "com.jianyou.atongxin.activities.main.MainActivity");
                                }
                            }else {
                                // If devices remain, the main activity is opened under this app's
                                // package name.
                                initNotification(1, 0, "您有新的通知", unbindMessage,
                                      ApkUtils.getAppInfo(MyApplication.getContext()).getPkName()+".activities.main.MainActivity");
                            }

                        }
                        return;
                    default:
                        // Unknown types set msg to null. TextUtils.isEmpty(null) is true, so no
                        // generic notification is shown for them.
                        msg = null;
                        break;
                }
                // Reached only by sos and sms in the background. Casting the current time in
                // milliseconds to int gives each notification a new id, so these stack instead of
                // replacing each other.
                if (!TextUtils.isEmpty(msg)) {
                    NotificationUtil.simpleNotify(MyApplication.getContext(), (int) System.currentTimeMillis(), msg.toString());
                }
        }

    }



    /**
     * Messages whose sender is the current user are ignored. Others get their group id filled in
     * from the envelope before use.
     */
    private void chatGroupMessage(ChatBaseEvent event) {
        ChatMessage message = event.getMessage();
        if (!message.getSenderID().equals(cache.getUser().getOpenid())) {
            message.setGroupid(event.getGroupid());
            // Posted to the open chat only when the message belongs to the group of the device
            // currently selected in the cache.
            if (cache.getDevice().getGroupid().equals(event.getGroupid())) {
                EventBus.getDefault().post(message);
            }
            LogUtil.i("chatGroupMessage", "推送次数1");
            // A notification is made unless the user is on the chat screen and that screen's group
            // is the message's group.
            if (!AppManager.isCurrentActivity("ChatActivity") || !cache.getDevice().getGroupid().equals(event.getGroupid())) {
                String content = "DEFAULT";
                // Type 1 shows the message text, 2 a picture placeholder and 3 an audio
                // placeholder. Any other type leaves the text "DEFAULT".
                switch (message.getType()) {
                    case 1:
                        content = message.getContent();
                        break;
                    case 2:
                        content = MyApplication.getContext().getString(R.string.notify_pic);
                        break;
                    case 3:
                        content = MyApplication.getContext().getString(R.string.notify_audio);
                        break;
                }
                // The badge count comes from the server envelope. A count of 0 leaves the badge
                // untouched.
                int badge = event.getBadge();
                String groupId = event.getGroupid();
                if (!AppManager.isCurrentActivity("ChatActivity") && !cache.getUser().getOpenid().equals(message.getSenderID())){
                    if (badge!=0){
                        if (badge >= 99){
                            // For this manufacturer the badge call also receives the content and
                            // group id. Every other manufacturer gets only the count.
                            if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
                                BadgeCountUtils.setBadgeCount(MyApplication.getContext(), badge, content, groupId);
                            } else {
                                BadgeCountUtils.setBadgeCount(MyApplication.getContext(), badge);
                            }
                        } else if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
                            BadgeCountUtils.setBadgeCount(MyApplication.getContext(), badge, content, groupId);
                        } else {
                            BadgeCountUtils.setBadgeCount(MyApplication.getContext(), badge);
                        }
                    }

                }
                // For every manufacturer except the one matched above, a chat notification with
                // fixed id 1001 is shown, so each new message replaces the last. The groupId extra
                // tells ChatActivity which group to open. AppManager.getLastActivity() must not be
                // null here.
                if (!Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
                    Intent intent = new Intent();
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.putExtra("groupId", groupId);
                    intent.setComponent(new ComponentName(AppManager.getLastActivity().getApplicationContext().getPackageName(), "com.lk.chatlibrary.activities.chat.ChatActivity"));
                    NotificationUtil.simpleNotify(AppManager.getLastActivity().getApplicationContext(), 1001, content, intent);
                }
                // For this manufacturer the count is also sent to the launcher as a broadcast,
                // naming the package and the class of the launch intent. This needs the package to
                // have a launch intent.
                if(Build.MANUFACTURER.equalsIgnoreCase("Vivo")){
                    LogUtil.d("MANUFACTURER",Build.MANUFACTURER );
                    Intent intentVivo = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
                    intentVivo.putExtra("packageName", AppManager.getLastActivity().getApplicationContext().getPackageName());
                    String launchClassName = AppManager.getLastActivity().getApplicationContext()
                            .getPackageManager().getLaunchIntentForPackage(AppManager.getLastActivity().getApplicationContext().getPackageName())
                            .getComponent().getClassName();
                    intentVivo.putExtra("className", launchClassName);
                    intentVivo.putExtra("notificationNum", badge);
                    AppManager.getLastActivity().getApplicationContext().sendBroadcast(intentVivo);
                }
            }
        }
    }

    /**
     * Builds a contact of type 1 from the event's group, member id and profile fields.
     * insertOrReplace overwrites any row that has the same key.
     */
    private void chatGroupEnter(MqttEvent event) {
        ChatGroupContactInfo info = new ChatGroupContactInfo();
        info.setGroupid(event.getGroupid());
        info.setName(event.getName());
        info.setAvator(event.getAvator());
        info.setOpenid(event.getMemberid());
        info.setPhone(event.getPhone());
        info.setType(1);
        chatGroupContactInfoDao.insertOrReplace(info);
    }

    /**
     * The pager value travels as the "pending_intent" extra, and nft_id is the notification id, so
     * equal ids replace each other. action is a fully qualified activity class resolved inside
     * this app's package.
     */
    private void initNotification(int pager,int nft_id,String ticker, String content,String action){
        Intent intent = new Intent();
        intent.putExtra("pending_intent",pager);
        intent.setComponent(new ComponentName(MyApplication.getInstance().getApplicationContext().getApplicationContext().getPackageName(),action));

        Context context = MyApplication.getContext();
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        PendingIntent mainPendingIntent =
                PendingIntent.getActivity(context, 0,intent,PendingIntent.FLAG_UPDATE_CURRENT);
        String NOTIFICATION_CHANNEL_ID = "tongxin";
        // Every notification uses the same channel id. Before Android 8.0 the channel id is
        // ignored.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,NOTIFICATION_CHANNEL_ID);
        builder.setTicker(ticker)
                .setContentText(content)
                .setContentTitle(context.getString(R.string.app_name))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setContentIntent(mainPendingIntent)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .build();

        // On Android 8.0 and later the channel must exist before notify, or the notification is
        // not shown. It is created on every call. Creating a channel whose id already exists does
        // not change its importance or vibration settings.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {//Android 8.0适配
            String NOTIFICATION_CHANNEL_NAME = MyApplication.getContext().getResources().getString(R.string.app_name)+"APP推送通知";//通知通道的名字
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    NOTIFICATION_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableVibration(true); //开启应用的通知震动
            // The vibration pattern is three 500 ms steps, which alternate pause, vibrate, pause.
            mChannel.setVibrationPattern(new long[]{500, 500, 500});//设置通知震动不为空且不为NULL
            manager.createNotificationChannel(mChannel);

            manager.notify(nft_id, builder.build());
        }else{
            manager.notify(nft_id, builder.build());
        }

    }
}
