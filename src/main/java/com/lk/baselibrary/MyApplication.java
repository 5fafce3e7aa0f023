/*
 * Application object that sets the static instance, builds the Dagger component and registers
 * itself with EventBus, so the rest of the app reaches context, component and screen size through
 * static getters. Two activity-lifecycle listeners run side by side: this class itself, which
 * replays a pending MQTT event when an activity resumes, and an anonymous one that tracks moves
 * between foreground and background and opens the splash screen after a long stay away. MQTT
 * events of type chatGroupDisband and chatGroupRemove arrive on the main thread and show dialogs
 * on the top activity. The disband dialog's OK handler reads the stored devices to choose between
 * the login and main screens.
 */
package com.lk.baselibrary;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.StringRes;
import android.support.multidex.MultiDexApplication;
import android.util.DisplayMetrics;
import android.util.Log;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lk.baselibrary.bean.ChangeChatGroupDisbandEvent;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.AppModule;
import com.lk.baselibrary.dagger.DaggerAppComponent;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.dao.gen.DeviceInfoDao;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.mqtt.event.MqttEvent;
import com.lk.baselibrary.utils.ActivityUtils;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.NotificationUtil;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.utils.dialog.DialogUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.AbstractDao;

public class MyApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = "MyApplication";

    /**
     * Sent as the request_code extra when the splash activity is opened on return from background.
     */
    private static final int REQUEST_CODE_SPLASH = 1001;
    /**
     * sAppState holds one of these three values; canShowAd returns true only for
     * STATE_BACK_TO_FRONT.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_BACK_TO_FRONT = 1;
    public static final int STATE_FRONT_TO_BACK = 2;

    /**
     * 5 * 60 * 1000 = 300000 ms, that is five minutes.
     */
    private static final int MAX_SLEEP_TIME = 5 * 60 * 1000;//压后台到回前台的最小间隔，超过才展示广告
    /**
     * Both timestamps are milliseconds from System.currentTimeMillis, written by the anonymous
     * lifecycle listener and compared in canShowAd.
     */
    private static long backToFrontTime;
    private static long frontToBackTime;
    private static int sAppState = STATE_NORMAL;
    /**
     * Either flag being true when an activity resumes marks a return from background;
     * onActivityStopped sets flag, and the next resume resets both.
     */
    private boolean background;
    private boolean flag;

    private DaoSession mDaoSession;
    private static MyApplication instance;
    private static DisplayMetrics displayMetrics = null;
    private static AppComponent appComponent;
    private static boolean isMqttInit;
    /**
     * Pending event replayed by onActivityResumed; the subscriber method's parameter has the same
     * name and hides this field inside that method.
     */
    private MqttEvent event=null;

    /**
     * instance is assigned in onCreate; getContext and the screen-size getters dereference it, so
     * they work only after onCreate has run.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * The metrics are read on the first call to either getter and shared by both, so the width and
     * height stay as they were at that moment.
     */
    public static int getScreenWidth() {
        if (displayMetrics == null) {
            displayMetrics = getContext().getResources().getDisplayMetrics();
        }
        return displayMetrics.widthPixels;
    }

    public static int getScreenHeight() {
        if (displayMetrics == null) {
            displayMetrics = getContext().getResources().getDisplayMetrics();
        }
        return displayMetrics.heightPixels;
    }

    public static boolean isMqttInit() {
        return isMqttInit;
    }

    public static void setMqttInit(boolean mqttInit) {
        isMqttInit = mqttInit;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // instance is set first so that code reached from the calls below can already use
        // getContext.
        instance = this;
        registerActivityLifecycleCallbacks(this);
        initYunJingAd();
        // The component is built before EventBus registration because the event handler reaches
        // DataCache through getAppComponent.
        initializeInjector();
        EventBus.getDefault().register(this);
    }

    private void initializeInjector() {
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // A stored event is handled at most once: notification 2001, the id posted by
        // isForegroundRunning, is cleared, the event is dispatched as if freshly received, and the
        // field is emptied so later resumes skip it.
        if (event != null){
            NotificationUtil.clear(activity,2001);
            chatGroupDisbandOrOut(event);
            event=null;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * ThreadMode.MAIN makes EventBus deliver on the main thread, which the dialogs and activity
     * starts below need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chatGroupDisbandOrOut(MqttEvent event) {
        LogUtil.i("chatGroupDisbandOrOut", "MqttEvent：" + event.toString());

        switch (event.getType()) {
            case "chatGroupDisband":
                // The reset_watch_push template gets the event name through String.format, and the
                // dialog is shown on the last activity tracked by AppManager.
                String disbandMsg = getContext().getResources().getString(R.string.reset_watch_push);
                disbandMsg = String.format(disbandMsg, event.getName());
                DialogUtils.showTextDialog(AppManager.getLastActivity(), disbandMsg, new DialogUtils.OnDialogOkListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        //根据手表是否解绑跳转相关页面
                        DeviceInfoDao deviceInfoDa = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();
                        // The device table is read when OK is pressed, so the choice follows what
                        // is stored at that moment, not when the push arrived.
                        List<DeviceInfo> deviceInfoList = deviceInfoDa.queryBuilder().build().list();
                        if (deviceInfoList != null && deviceInfoList.isEmpty()){//无设备
                            // LOGIN_TYPE from the default shared preferences, -1 when absent; only
                            // 3 leads to the login chooser, with the stored account and password
                            // removed first.
                            int loginType = PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("LOGIN_TYPE",-1);
                            if (loginType==3){
                                SpHelper.init(getContext()).remove("account");
                                SpHelper.init(getContext()).remove("password");
                                Intent intent = new Intent();
                                intent.setClassName(getPackageName(), getPackageName()+".wxapi.ChooseLoginActivity");
                                // NEW_TASK with CLEAR_TASK starts the login screen in a fresh
                                // task, dropping the existing back stack; AppManager's own list is
                                // emptied before the start.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                AppManager.pop(AppManager.getLastActivity());
                                AppManager.finishAllActivity();
                                startActivity(intent);
                                AppManager.getLastActivity().finish();
                            }else {
                                // When MainActivity is not on top it is opened and the current top
                                // activity finished; when it is on top, a
                                // ChangeChatGroupDisbandEvent is posted so that screen can update
                                // itself, and only then is the dialog dismissed.
                                if (!AppManager.isCurrentActivity("MainActivity")){
                                    Intent intent = new Intent();
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setClassName(getPackageName(), getPackageName()+".activities.main.MainActivity");
                                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                                    startActivity(intent);
                                    AppManager.getLastActivity().finish();
                                    AppManager.pop(AppManager.getLastActivity());
                                }else {
                                    ChangeChatGroupDisbandEvent changeEvent = new ChangeChatGroupDisbandEvent();
                                    EventBus.getDefault().post(changeEvent);
                                    dialog.dismiss();
                                }
                            }
                        }else {//有设备
                            if (!AppManager.isCurrentActivity("MainActivity")){
                                // The first stored device (index 0) becomes the current device,
                                // persisted through updateDevice before MainActivity is opened or
                                // notified.
                                MyApplication.getAppComponent().getDataCache().updateDevice(deviceInfoList.get(0));//更新设备
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setClassName(getPackageName(), getPackageName()+".activities.main.MainActivity");
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                startActivity(intent);
                                AppManager.getLastActivity().finish();
                                AppManager.pop(AppManager.getLastActivity());
                            }else {
                                MyApplication.getAppComponent().getDataCache().updateDevice(deviceInfoList.get(0));//更新设备
                                ChangeChatGroupDisbandEvent changeEvent = new ChangeChatGroupDisbandEvent();
                                EventBus.getDefault().post(changeEvent);
                                dialog.dismiss();
                            }
                        }
                    }
                });
                break;
            case "chatGroupRemove"://解绑手表的通知
                String unbindMsg = getContext().getResources().getString(R.string.unbind_watch_push);
                // The device name and then the account name fill the placeholders of
                // unbind_watch_push, in that order.
                unbindMsg = String.format(unbindMsg,event.getDevice_name(),event.getAccount_name());

                // While MsgActivity is current no dialog appears, and the event is dropped without
                // being stored.
                if (!AppManager.isCurrentActivity("MsgActivity")){
                    DialogUtils.showTextDialog(AppManager.getLastActivity(), unbindMsg);
                }
                break;
        }
    }

    /**
     * Chooses the destination from the stored devices: none leads to the login chooser in a
     * cleared task, otherwise to MainActivity. With the app in the foreground a confirmation
     * dialog opens; otherwise notification 2001 is posted with the content, the id that
     * onActivityResumed clears.
     */
    private void isForegroundRunning(@StringRes int title, String content) {
        Intent intent = new Intent();
        if (appComponent.getGreenDaoManager().getSession().getDeviceInfoDao().queryBuilder().list().isEmpty()) {
            // The login branch replaces the Intent created above with a new one before setting its
            // target.
            intent = new Intent();
            intent.setClassName(getPackageName(), getPackageName() + ".wxapi.ChooseLoginActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            intent.setClassName(getPackageName(), getPackageName() + ".activities.main.MainActivity");
        }

        intent.addCategory(Intent.CATEGORY_DEFAULT);
        if (ActivityUtils.isAppInForeground(getContext(), getContext().getPackageName())) {
            showWarningDialog(AppManager.getLastActivity(), intent, title, content);
        } else {
            NotificationUtil.simpleNotify(getContext(), 2001, content, AppManager.getLastActivity());
        }

    }

    /**
     * Every way of closing the dialog, positive, negative or back, runs the dismiss listener, so
     * each of them navigates; a null activity shows nothing.
     */
    private void showWarningDialog(final Activity activity, final Intent intent, @StringRes int title, String content) {
        if (activity != null) {
            MaterialDialog materialDialog = new MaterialDialog.Builder(activity)
                    .title(title)
                    .content(content)
                    .positiveText(R.string.positive)
                    .negativeText(R.string.cancel)
                    .build();
            materialDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // The activity is popped from AppManager before finishAllActivity, and is
                    // finished itself only after it has started the target intent, since it is the
                    // context used to start it.
                    AppManager.pop(activity);
                    AppManager.finishAllActivity();
                    activity.startActivity(intent);
                    activity.finish();
                    event=null;
                }
            });
            materialDialog.show();
        }
    }

    /**
     * Every DAO in the session is emptied, the user table included, so the UserInfo written back
     * at the end has to come from DataCache's in-memory copy; its group id, creator id and admin
     * flag are cleared first. Both cache entries are then reset so the next reads reload from the
     * database.
     */
    private void deleteAllDevice() {
        for (AbstractDao abstractDao : appComponent.getGreenDaoManager().getSession().getAllDaos()) {
            abstractDao.deleteAll();
        }
        UserInfo userInfo = appComponent.getDataCache().getUser();
        userInfo.setGroupid(null);
        userInfo.setCreatorid(null);
        userInfo.setIsAdmin(false);
        appComponent.getDataCache().setUser(null);
        appComponent.getDataCache().setDevice(null);
        appComponent.getGreenDaoManager().getSession().getUserInfoDao().insertOrReplaceInTx(userInfo);
    }

    /**
     * Registers a second lifecycle listener that drives sAppState and the two timestamps read by
     * canShowAd.
     */
    private void initYunJingAd() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (background || flag) {//应用从后台重新回到前台
                    background = false;
                    flag = false;
                    // sAppState and backToFrontTime are set before canShowAd is called, because it
                    // reads both.
                    sAppState = STATE_BACK_TO_FRONT;
                    backToFrontTime = System.currentTimeMillis();

                    Log.e(TAG, "onResume: STATE_BACK_TO_FRONT");

                    if (canShowAd()) {
                        Intent intent = new Intent();
                        intent.setClassName(ApkUtils.getAppInfo(getContext()).getPkName(), getPackageName() + ".activities.splash.SplashActivity");
                        intent.putExtra("request_code", REQUEST_CODE_SPLASH);
                        activity.startActivity(intent);
                    }
                } else {
                    sAppState = STATE_NORMAL;
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The stopping activity is passed to isCurAppTop; when the top task no longer
                // belongs to this app, the move to background is recorded with its time, and flag
                // is set for the next resume.
                if (!isCurAppTop(activity)) {//应用程序处于后台
                    sAppState = STATE_FRONT_TO_BACK;
                    frontToBackTime = System.currentTimeMillis();
                    flag = true;

                    Log.e(TAG, "onStop: STATE_FRONT_TO_BACK");
                } else {
                    sAppState = STATE_NORMAL;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Example: left at 1000000 ms and back at 1400000 ms gives 400000 > 300000, so true; back at
     * 1200000 gives 200000, so false. Any resume without a preceding background stop sets
     * STATE_NORMAL, so later calls return false until the next return from background.
     */
    public static boolean canShowAd() {
        return sAppState == STATE_BACK_TO_FRONT && (backToFrontTime - frontToBackTime) > MAX_SLEEP_TIME;
    }

    /**
     * 应用程序是否前台显示
     */
    private boolean isCurAppTop(Context context) {
        // Looks only at the single most recent task from getRunningTasks(1); it counts as this app
        // only when both its top and base activities carry this package name. A null context or an
        // empty list gives false.
        boolean isTop = false;
        if (context != null) {
            String curPackageName = context.getPackageName();//获取当前应用程序的包名
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            List<ActivityManager.RunningTaskInfo> forgroundActivities = am.getRunningTasks(1);
            if (forgroundActivities != null && forgroundActivities.size() > 0) {
                ActivityManager.RunningTaskInfo topStack = forgroundActivities.get(0);
                String topPackageName = topStack.topActivity.getPackageName();//获取栈顶的包名
                String basePackageName = topStack.baseActivity.getPackageName();//获取栈底的包名
                if (topPackageName.equals(curPackageName) && basePackageName.equals(curPackageName)) {//包名地址相同，说明是在当前的应用程序
                    isTop = true;
                }
            }
        }
        return isTop;
    }


}
