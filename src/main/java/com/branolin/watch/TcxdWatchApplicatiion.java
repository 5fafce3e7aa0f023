/*
 * Sets up the application process and turns pushed device messages into on-screen prompts. In
 * onCreate it installs the app's crash handler, starts the statistics and crash-reporting SDKs,
 * caches screen metrics in DisplayUtil, starts the ad SDK and begins tracking the last started
 * activity. msgEvent receives MsgEvent objects on the main thread through EventBus. It loads the
 * matching DeviceInfo by IMEI from the GreenDao session, then shows a dialog for each known
 * message type on the activity that AppManager reports as last. Some dialogs can jump to another
 * screen by class name, and the unbind path chooses where to go from the devices still stored
 * locally.
 */
package com.branolin.watch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDex;
import android.util.DisplayMetrics;

import com.baidu.mobstat.StatService;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.crash.TCXDCrashHandler;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.gen.DeviceInfoDao;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.mqtt.event.MsgEvent;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.utils.dialog.DialogUtils;
import com.lk.baselibrary.utils.LoginUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.uuzuche.lib_zxing.DisplayUtil;
import com.yd.ydsdk.manager.YdConfig;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TcxdWatchApplicatiion extends MyApplication {
    /**
     * Written only by the lifecycle callback registered in trackCurrentActivity, each time any
     * activity starts; the dialogs in this class take their host from AppManager.getLastActivity
     * instead.
     */
    private Activity currentActivity;/// 获取当前的activity

    @Override
    public void onCreate() {
        // The base MyApplication setup runs before any of the initialisers below.
        super.onCreate();
        // From API 24 on, the process VM policy is replaced with one built from an empty builder,
        // so no VM checks or penalties apply, including any the platform enabled by default such
        // as file URI exposure detection.
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        // The app's own crash handler is installed before any SDK initialisation below runs.
        TCXDCrashHandler.getInstance().init(this);
        initBaiDuState();
        initBugly();
        // Turns on automatic page tracing for this application; the same call with the same
        // arguments also ends initBaiDuState.
        StatService.autoTrace(this, true, false);
        // Application.onCreate runs before any activity is created, so DisplayUtil's static screen
        // fields are filled before any screen can read them.
        initDisplayOpinion();
        // The no_show_wx_notification flag is deleted on every launch, so whatever it suppresses
        // lasts for one process lifetime at most.
        SpHelper.init(this).remove("no_show_wx_notification");
        // onCreate runs on the main thread, which meets the requirement noted inside initYunQing.
        initYunQing();
        // Registered last, so only activities started after this point update currentActivity.
        trackCurrentActivity();
    }

    private void initBugly() {
        // The third argument turns the reporter's debug mode on when ApkUtils says this APK is a
        // debug build.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", ApkUtils.isApkInDebug(this));
    }

    private void initBaiDuState() {
        // BUILD_TYPE is the constant "release" in BuildConfig, so this build always switches the
        // statistics SDK's debug output off; any other build type would switch it on.
        if (BuildConfig.BUILD_TYPE.equals("release")) {
            StatService.setDebugOn(false);
        } else {
            StatService.setDebugOn(true);
        }
        StatService.autoTrace(this, true, false);
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run here, right after super.attachBaseContext, because classes
        // in the secondary dex files can be needed before onCreate runs.
        MultiDex.install(base);
    }

    /**
     * 云擎广告初始化
     */
    private void initYunQing() {
        // 注意该方法在主线程调用
        YdConfig.getInstance().init(this);
    }

    /**
     * 初始化手机的分辨率
     */
    private void initDisplayOpinion() {

        // The density, DPI and pixel sizes are copied as-is from the resources' current display
        // metrics.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        DisplayUtil.density = dm.density;

        DisplayUtil.densityDPI = dm.densityDpi;

        DisplayUtil.screenWidthPx = dm.widthPixels;

        DisplayUtil.screenhightPx = dm.heightPixels;

        // The dip sizes are converted from the same pixel counts through DisplayUtil.px2dip with
        // the application context.
        DisplayUtil.screenWidthDip = DisplayUtil.px2dip(getApplicationContext(), dm.widthPixels);

        DisplayUtil.screenHightDip = DisplayUtil.px2dip(getApplicationContext(), dm.heightPixels);

    }

    /**
     * 实时获取activity
     */

    private void trackCurrentActivity() {

        // Only onActivityStarted has a body; every other callback is empty.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Each start overwrites the field, so when the user returns from a child screen it
                // points again at the screen that restarted.
                currentActivity = activity;

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * 根据消息进行对应的操作
     *
     * @param event
     */

    @SuppressLint("StringFormatMatches")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void msgEvent(MsgEvent event) {
        // The device is looked up once before the switch, keyed by the event's IMEI; GreenDao's
        // load returns null when no row has that key, which identityTransfered handles by falling
        // back to the event's name.
        DeviceInfo deviceInfo = getAppComponent().getGreenDaoManager().getSession().getDeviceInfoDao().load(event.getImei());
        // Types are matched by exact string, and a type with no matching case does nothing because
        // there is no default branch.
        switch (event.getType()) {
            case "applicationRrecord": {
                // The bind-request prompt is skipped while MsgActivity is on top; otherwise the
                // request is formatted with the sender's name and IMEI, and confirming the dialog
                // opens MsgActivity with pager 1.
                Activity lastActivity = AppManager.getLastActivity();
                if (!lastActivity.getClass().getSimpleName().equals("MsgActivity")) {
                    String inappadmin = getResources().getString(R.string.request_bind_watch_tint_inapp);
                    String format = String.format(inappadmin, event.getName(), event.getImei());
                    initAlertMsgDialog(lastActivity, format, 1);
                }
                break;
            }
            case "LoginOffLine": {
                Activity lastactivity = AppManager.getLastActivity();
                // The dialog tells the user the account has signed in on another device and is not
                // cancelable, so it closes only through a button; both buttons run the same code
                // and end on the login screen.
                AlertDialog.Builder builder = new AlertDialog.Builder(lastactivity);
                builder.setTitle("提示");
                builder.setCancelable(false);
                builder.setMessage("您的账号已在其他设备登录");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.putExtra("loginOffLine", true);
                        // The class name is this app's package name plus
                        // .wxapi.ChooseLoginActivity, so it resolves inside this application
                        // package.
                        intent.setClassName(getInstance().getApplicationContext().getApplicationContext().getPackageName(),
                                getInstance().getApplicationContext().getApplicationContext().getPackageName() + ".wxapi.ChooseLoginActivity");
                        // NEW_TASK together with CLEAR_TASK removes every activity in the task
                        // before the login screen starts, so Back cannot return to the signed-out
                        // screens.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        lastactivity.startActivity(intent);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.putExtra("loginOffLine", true);
                        intent.setClassName(getInstance().getApplicationContext().getApplicationContext().getPackageName(),
                                getInstance().getApplicationContext().getApplicationContext().getPackageName() + ".wxapi.ChooseLoginActivity");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        lastactivity.startActivity(intent);
                    }
                });
                builder.show();
                break;
            }
            case "checkedResults": {
                String action = event.getAction();
                AppManager.getLastActivity();
                String inappagree = getResources().getString(R.string.inapp_admin_agree);
                String inapprefuse = getResources().getString(R.string.inapp_admin_refuse);
                // Any action other than "agree" is treated as a refusal; the text is formatted
                // with the IMEI either way, but shown only when isShowDialog is true.
                if (action.equals("agree")) {//同意
                    inappagree = String.format(inappagree, event.getImei());//格式化
                    if (event.isShowDialog()) {
                        DialogUtils.showTextDialog(AppManager.getLastActivity(), inappagree);
                    }
                } else {
                    inapprefuse = String.format(inapprefuse, event.getImei());//格式化
                    if (event.isShowDialog()) {
                        DialogUtils.showTextDialog(AppManager.getLastActivity(), inapprefuse);
                    }
                }
                break;
            }
            case "applicationOvertime": {
                // The wording depends on the stored identity: an "admin" record gets the admin
                // template with the event's phone and the stored device name, while any other
                // identity, or no record at all, gets the member template with only the event's
                // name.
                deviceInfo = getAppComponent().getGreenDaoManager().getSession().getDeviceInfoDao().load(event.getImei());
                String inappadmin = getResources().getString(R.string.inapp_over_check_time_push_admin);
                String inappme = getResources().getString(R.string.inapp_over_check_time_push_memeber);
                String format;
                if (deviceInfo == null) {
                    format = String.format(inappme, event.getName());//格式化
                } else {
                    if (deviceInfo.getIdentity().equals("admin")) {
                        format = String.format(inappadmin, event.getPhone(), deviceInfo.getName());//格式化
                    } else {
                        format = String.format(inappme, event.getName());//格式化
                    }
                }
                if (event.isShowDialog()) {
                    DialogUtils.showTextDialog(AppManager.getLastActivity(), format);
                }
                break;
            }
            case "identityTransfered": {//身份转让
                String format = getResources().getString(R.string.identity_transfered);
                // The stored device name is used when the record exists, otherwise the name
                // carried in the event.
                format = String.format(format, deviceInfo != null ? deviceInfo.getName() : event.getName());//格式化
                if (event.isShowDialog()) {
                    DialogUtils.showTextDialog(AppManager.getLastActivity(), format);
                }
                break;
            }
            case "systemUpdate": {//系统升级
                // The event's content is shown unchanged, with no resource template.
                String content = event.getContent();
                if (event.isShowDialog()) {
                    DialogUtils.showTextDialog(AppManager.getLastActivity(), content);
                }
                break;
            }
            case "lowBattery": {
                String format = getResources().getString(R.string.low_battery);
                format = String.format(format, event.getName(), event.getBattery());//格式化
                // The percent sign is added after String.format, which keeps a bare % out of the
                // format template, where it would have to be written as %%.
                format = format + "%";
                if (event.isShowDialog()) {
                    DialogUtils.showTextDialog(AppManager.getLastActivity(), format);
                }
                break;
            }
            case "rail": {
                String action = event.getAction();
                // The strings come from MyApplication.getContext() resources rather than from this
                // instance.
                String inapp_enter = MyApplication.getContext().getResources().getString(R.string.enter_rails);
                String inapp_out = MyApplication.getContext().getResources().getString(R.string.out_rails);
                String format;
                // Action "enter" selects the entering template and any other action the leaving
                // template; both get the stored device name and the fence name.
                if (action.equals("enter")) {
                    format = String.format(inapp_enter, deviceInfo.getName(), event.getRailName());//格式化
                } else {
                    format = String.format(inapp_out, deviceInfo.getName(), event.getRailName());//格式化
                }
                if (event.isShowDialog()) {
                    DialogUtils.showTextDialog(AppManager.getLastActivity(), format);
                }
                break;
            }
            case "sos": {
                // SOS is shown whether or not isShowDialog is set, with the device name in 【】
                // brackets; the sms and Recall cases below likewise ignore that flag.
                String format = String.format("【%s】触发SOS", deviceInfo.getName());
                DialogUtils.showTextDialog(AppManager.getLastActivity(), format);
                break;
            }
            case "photograph": {
                String photoMsg = String.format("【%s】上传照片，是否前往查看", deviceInfo.getName());
                // No prompt is shown while TakePhotoActivity is already on top; confirming opens
                // it for this IMEI, and cancelling only closes the dialog.
                if (!AppManager.getLastActivity().getClass().getSimpleName().equals("TakePhotoActivity")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(AppManager.getLastActivity());
                    builder.setTitle("提示");
                    builder.setMessage(photoMsg);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent2 = new Intent();
                            intent2.addCategory(Intent.CATEGORY_DEFAULT);
                            // NEW_TASK is required because startActivity is called on the
                            // application context, not on an activity.
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent2.putExtra("currentImei", event.getImei());
                            // The component pairs this app's package with a class from another
                            // Java package, so that activity has to be declared in this app's
                            // manifest.
                            intent2.setComponent(new ComponentName(
                                    getInstance().getApplicationContext().getApplicationContext().getPackageName(),
                                    "com.midezo.deviceinfo.activity.take_photo.TakePhotoActivity"));
                            startActivity(intent2);
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.create().show();
                }
                break;
            }
            case "CostFlow": {
                String trafficMsg = String.format("【%s】有新的话费流量查询消息，是否前往查看", deviceInfo.getName());
                // Same flow as photograph, but for CheckTrafficActivity, which is skipped when
                // already on top.
                if (!AppManager.getLastActivity().getClass().getSimpleName().equals("CheckTrafficActivity")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(AppManager.getLastActivity());
                    builder.setTitle("提示");
                    builder.setMessage(trafficMsg);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent2 = new Intent();
                            intent2.addCategory(Intent.CATEGORY_DEFAULT);
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent2.putExtra("currentImei", event.getImei());
                            intent2.setComponent(new ComponentName(
                                    getInstance().getApplicationContext().getApplicationContext().getPackageName(),
                                    "com.midezo.deviceinfo.activity.check_traffic.CheckTrafficActivity"));
                            startActivity(intent2);
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.create().show();
                }
                break;
            }
            case "sms": {
                String smsMsg = String.format("【%s】收到短信", deviceInfo.getName());
                DialogUtils.showTextDialog(AppManager.getLastActivity(), smsMsg);
                break;
            }
            case "Recall": {
                String content = event.getContent();
                DialogUtils.showTextDialog(AppManager.getLastActivity(), content);
                break;
            }
            case "unbind": {
                // The removal notice names the member and IMEI; the work below runs only when the
                // user confirms.
                String format = String.format(getResources().getString(R.string.delete_memeber), event.getName(), event.getImei());//格式化
                if (event.isShowDialog()) {
                    DialogUtils.showTextDialog(AppManager.getLastActivity(), format,
                            new DialogUtils.OnDialogOkListener() {
                                @Override
                                public void onClick(AlertDialog v) {
                                    DeviceInfoDao deviceInfoDao = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
                                    // All devices still stored locally are read when the dialog is
                                    // confirmed, after the unbind has been applied on the device
                                    // side of the flow.
                                    List<DeviceInfo> deviceInfoList = deviceInfoDao.queryBuilder().build().list();
                                    // This branch runs when the query returns devices: the first
                                    // one becomes the current device in the data cache, then the
                                    // user is sent to MainActivity unless it is already current,
                                    // in which case the dialog is just dismissed.
                                    if (deviceInfoList == null || !deviceInfoList.isEmpty()) {
                                        if (!AppManager.isCurrentActivity("MainActivity")) {
                                            getAppComponent().getDataCache().updateDevice(deviceInfoList.get(0));
                                            Intent intent = new Intent();
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.setClassName(getPackageName(),
                                                    "com.branolin.watch.activities.main.MainActivity");
                                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                                            startActivity(intent);
                                            // The top activity is finished and then removed from
                                            // AppManager's stack so it no longer counts as the
                                            // last activity.
                                            AppManager.getLastActivity().finish();
                                            AppManager.pop(AppManager.getLastActivity());
                                        } else {
                                            getAppComponent().getDataCache().updateDevice(deviceInfoList.get(0));
                                            v.dismiss();
                                        }
                                    } else {
                                        // With no devices left, an IMEI login (LOGIN_TYPE equal to
                                        // LoginUtils.TYPE_IMEI, -1 when unset) loses its saved
                                        // account and password, is sent to ChooseLoginActivity in
                                        // a cleared task and has every tracked activity finished;
                                        // any other login type goes to MainActivity unless it is
                                        // already current.
                                        if (PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext()).getInt("LOGIN_TYPE", -1) == LoginUtils.TYPE_IMEI) {
                                            SpHelper.init(MyApplication.getContext()).remove("account");
                                            SpHelper.init(MyApplication.getContext()).remove("password");
                                            Intent intent = new Intent();
                                            intent.setClassName(getPackageName(), getPackageName() + ".wxapi.ChooseLoginActivity");
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                                            AppManager.pop(AppManager.getLastActivity());
                                            startActivity(intent);
                                            AppManager.finishAllActivity();
                                        } else if (!AppManager.isCurrentActivity("MainActivity")) {
                                            Intent intent = new Intent();
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.setClassName(getPackageName(),
                                                    "com.branolin.watch.activities.main.MainActivity");
                                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                                            startActivity(intent);
                                            AppManager.getLastActivity().finish();
                                            AppManager.pop(AppManager.getLastActivity());
                                        } else {
                                            v.dismiss();
                                        }
                                    }
                                }
                            });
                }
                break;
            }
        }
    }

    /**
     * Shows a confirm dialog on the given activity unless that activity is MsgActivity; confirming
     * opens MsgActivity with pending_intent set to pager, which applicationRrecord passes as 1.
     */
    private void initAlertMsgDialog(Activity activity, String msg, final int pager) {
        if (!activity.getClass().getSimpleName().equals("MsgActivity")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("提示");
            builder.setMessage(msg);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent();
                    intent.putExtra("pending_intent", pager);
                    intent.setComponent(new ComponentName(
                            getInstance().getApplicationContext().getApplicationContext().getPackageName(),
                            "com.dorrelix.mine.function.msg.MsgActivity"));
                    // The start goes through the host activity, so unlike the application-context
                    // jumps above, no NEW_TASK flag is added.
                    activity.startActivity(intent);
                }
            });
            builder.setNegativeButton("取消", null);
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }
}
