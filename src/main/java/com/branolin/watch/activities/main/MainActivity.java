/*
 * Hosts the app's main screen: a two-page pager (home at index 0, mine at index 1) switched by a
 * radio-button tab bar. A presenter re-fetches the bound-device list and reports back through the
 * view callbacks. onCreate registers for EventBus events and a connectivity receiver. It builds
 * the fragment list before the pager adapter, which reads that list, and starts the once-a-day
 * ad-config and version checks. Most EventBus handlers react to device binding, unbinding or
 * chat-group changes by deleting matching local DeviceInfo rows, clearing the cached device and
 * asking the presenter to recount devices. onDestroy undoes both registrations.
 */
package com.branolin.watch.activities.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.dorrelix.mine.function.home.MineFragment;
import com.dorrelix.mine.utils.DateUtils;
import com.midezo.adddevice.utils.PhoneInfo;
import com.midezo.adddevice.utils.RxPermissionUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.bean.BindPhoneEvent;
import com.lk.baselibrary.bean.ChangeBindDeviceEvent;
import com.lk.baselibrary.bean.ChangeChatGroupDisbandEvent;
import com.lk.baselibrary.bean.ChangeUnBindEvent;
import com.lk.baselibrary.bean.GetCharNumber;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.mqtt.event.MqttEvent;
import com.lk.baselibrary.mqtt.event.MsgEvent;
import com.lk.baselibrary.mqtt.event.ResetEvent;
import com.lk.baselibrary.mqtt.event.ResetMessage;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.DownloadUtils;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.utils.ToastUtil;
import com.lk.baselibrary.utils.dialog.SimpleDialog;
import com.lk.baselibrary.utils.dialog.SimpleNewDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.branolin.watch.R;
import com.branolin.watch.customview.MyViewPager;
import com.branolin.watch.fragments.active_fragment.ActiveFragment;
import com.branolin.watch.fragments.new_homefragment.TxNewHomeFragment;
import com.branolin.watch.net.NetWorkStatusReceiver;
import com.branolin.watch.net.NoNetReceiver;
import com.branolin.watch.utils.Event;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as MainContract.View for MainPresenter, as the tab bar's checked-change listener and as the
 * device-refresh listener for network status changes.
 */
public class MainActivity extends RxBaseActivity implements MainContract.View, RadioGroup.OnCheckedChangeListener, NetWorkStatusReceiver.RefreshDeviceListener {

    private static final String TAG = "MainActivity";
    /**
     * Taken from the wxStatus intent extra, defaulting to 1; it must be read before fragmentInit,
     * which passes it to TxNewHomeFragment.newInstance.
     */
    private int status = 1;
    @BindView(R.id.main_viewpager)
    MyViewPager viewPager;

    @BindView(R.id.main_rd_group)
    RadioGroup rd_group;

    @BindView(R.id.rd_menu_home)
    RadioButton rdHome;

    @BindView(R.id.rd_menu_lession)
    RadioButton rdLesson;

    @BindView(R.id.rd_menu_active)
    RadioButton rdActive;

    @BindView(R.id.rd_menu_mine)
    RadioButton rdMine;
    /**
     * Downloads the update APK and, on API 26 and later, installs it from onResume.
     */
    private DownloadUtils mDownloadUtils;
    /**
     * Set when the update download starts; onResume installs only on Android O or later and only
     * once install permission is granted, then clears the flag so the install starts once.
     */
    private boolean hasNewVersion = false;
    private boolean isChangeDevices = false;
    /**
     * Remembered from showUpdateDialog so onResume can pass the same URL to install26 after the
     * user returns from granting install permission.
     */
    private String downloadUrl = "";

    @Inject
    DataCache cache;
    @Inject
    GreenDaoManager greenDaoManager;
    private List<BaseFragment> fragments;
    /**
     * Activity-side copy of the adapter's primary fragment; most uses refresh it from the adapter
     * first, because the adapter only knows it after the pager has laid out.
     */
    private Fragment currentFragment;
    private FragmentManager fragmentManager;
    private ViewPagerAdapter pagerAdapter;
    /**
     * Kept in a field so the cancel callback and the quit confirmation can dismiss it later.
     */
    private SimpleNewDialog updateDialog;

    @Inject
    MainPresenter presenter;
    private UserInfo userInfo;

    @Inject
    SpHelper sp;
    private boolean refreshDeviceFromNotification = false;
    private NotificationManager mNotifiManager;
    private NoNetReceiver mNetListener;
    private Toast exit_toast;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show it.
     */
    private long exitTime = 0;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.d(TAG, "onNewIntent");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNotitlbar();
        setContentView(R.layout.activity_main);
        mNotifiManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotifiManager.cancelAll();//开启app后取消所有通知
        LogUtil.d(TAG, ApkUtils.isApkInDebug(this) ? "debug模式" : "release模式");
        LogUtil.d(TAG, getClass().getSimpleName() + "onCreate");
        status = getIntent().getIntExtra("wxStatus", 1);
        // Registered here and unregistered in onDestroy; every @Subscribe method below runs on the
        // main thread.
        EventBus.getDefault().register(this);
        userInfo = cache.getUser();
        mDownloadUtils = new DownloadUtils(context);
        exit_toast = Toast.makeText(this, getString(R.string.press_again, getString(R.string.app_name)), Toast.LENGTH_SHORT);
        rd_group.setOnCheckedChangeListener(this);
        // Listens for the connectivity-change broadcast; on reconnect the listener re-queries
        // bound devices if a user is still cached.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        mNetListener = new NoNetReceiver();
        registerReceiver(mNetListener, intentFilter);
        mNetListener.setOnNoNetListener(new NoNetReceiver.OnNoNetListener() {
            @Override
            public void doOnNotNet() {
            }

            @Override
            public void doReNet() {
                Log.d("doReNet", "重连网络重新请求");
                if (cache.getUser() != null) {
                    // Passes null as the device argument, as every recount in this class does
                    // except the checkedResults case, which passes the event's IMEI.
                    presenter.checkDeviceCount(userInfo.getOpenid(), userInfo.getAccesstoken(), null);
                }
            }
        });
        // Must run before the adapter is built, because getItem and getCount read the fragments
        // list directly.
        fragmentInit();
        fragmentManager = getSupportFragmentManager();
        pagerAdapter = new ViewPagerAdapter(fragmentManager);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 exceeds the two pages, so both fragments stay attached and the state
        // adapter does not destroy and recreate them on swipes.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0, false);
        // setPrimaryItem normally has not run yet at this point, so this is usually null and falls
        // back to the home fragment.
        currentFragment = pagerAdapter.getCurrentFragment();
        if (currentFragment == null) {
            currentFragment = fragments.get(0);
        }

        // 当其他app或其他功能跳转到主页的时候会收到该msg
        Bundle extras = getIntent().getExtras();
        // A non-empty resetMessage extra holding an IMEI is rebroadcast as a ResetMessage and
        // every local DeviceInfo row with that IMEI is deleted; a missing or empty extra does
        // nothing.
        if (extras != null) {
            LogUtil.i("resetMessage", "extras ！= null");
            String resetMessage = extras.getString("resetMessage", "");
            if (!TextUtils.isEmpty(resetMessage)) {
                LogUtil.i("resetMessage", "resetMessage :" + resetMessage);
                // EventBus is already registered, so this activity's own ResetMessage handler
                // receives this post too; fragments and userInfo are set by now, which that
                // handler relies on.
                EventBus.getDefault().post(new ResetMessage(resetMessage));
                List<DeviceInfo> list = greenDaoManager.getSession().getDeviceInfoDao().queryBuilder().list();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getImei().equals(resetMessage)) {
                        DeviceInfo device = list.get(i);
                        greenDaoManager.getSession().getDeviceInfoDao().delete(device);
                    }
                }
            }
        }
        // Replaces the injected SpHelper with one initialised from this activity before the date
        // checks below read it.
        sp = SpHelper.init(this);
        // Order matters: both checks compare version_date with today, and httpPostVerssion
        // overwrites it with today's date, so calling it first would make getAdConfig skip its
        // daily request.
        getAdConfig();
        httpPostVerssion();




    }

    @Override
    protected void onResume() {
        super.onResume();
        // On versions below O this block never runs, so hasNewVersion stays set and nothing is
        // installed here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && hasNewVersion) {
            boolean b = getPackageManager().canRequestPackageInstalls();
            if (b) {
                hasNewVersion = false;
                mDownloadUtils.install26(this, downloadUrl, "tongxin.apk");
            }
        }
        LogUtil.d(TAG, getClass().getSimpleName() + "onResume");
        if (userInfo == null) {
            userInfo = cache.getUser();
        }
        // Without a user the activity ends; otherwise each resume resyncs the tab bar with the
        // pager and recounts devices.
        if (userInfo == null) {
            finish();
        } else {
            // Checking a radio button fires onCheckedChanged when its state changes, so checking
            // rdHome here also moves the pager to page 0.
            currentFragment = pagerAdapter.getCurrentFragment();
            if (currentFragment != null) {
                if (currentFragment instanceof TxNewHomeFragment) {
                    rdHome.setChecked(true);
                }
                if (currentFragment instanceof ActiveFragment) {
                    rdActive.setChecked(true);
                }
                if (currentFragment instanceof MineFragment) {
                    rdMine.setChecked(true);
                }
            } else {
                rdHome.setChecked(true);
            }
            presenter.checkDeviceCount(userInfo.getOpenid(), userInfo.getAccesstoken(), null);
        }
    }

    /**
     * 获取Apk版本review
     */
    public void httpPostVerssion() {
        // Any exception inside leaves the check undone and is not reported.
        try {
            String str = sp.getString("version_date", "");
            long time = System.currentTimeMillis();
            String currDate = DateUtils.getCurrentDate();
            // Defaults to true, so a missing key alone does not trigger the check.
            Boolean forceupdate = sp.getBoolean("forceUpdate", true);

            LogUtil.i("httpPostVerssion", "time:" + time);
            LogUtil.i("httpPostVerssion", "str:" + str);
            LogUtil.i("httpPostVerssion", "currDate:" + currDate);

            // Runs on the first call of a day (stored date differs from today or is empty) or
            // after a forced update was declined (forceUpdate false). Example: stored date is
            // today and forceUpdate is true, so nothing happens until tomorrow. The date is stored
            // whatever the permission outcome.
            if (!str.equals(currDate) || !forceupdate) {
                // 检查apk版本更新   当天第一次 OR 未勾选强制更新
                RxPermissionUtils.requestrReadPhoneStatePermission(this, new RxPermissionUtils.OnPermisstionRejectListener() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onPermissionReject(boolean granted) {
                        // If the phone-state permission is refused, the version is still posted
                        // with a null phone IMEI.
                        String phoneImei = null;
                        if (granted) {
                            phoneImei = PhoneInfo.getTelephonyManager(MainActivity.this).getDeviceId();
                        } else {
                            ToastUtil.toastShort("请先允许权限");
                        }
                        if (userInfo != null) {
                            presenter.postVersion(userInfo.getOpenid(), PhoneInfo.getVerName(MainActivity.this), phoneImei,
                                    ApkUtils.getChannelName(MainActivity.this));
                        }
                    }
                });
                //存入当天的日期
                sp.putString("version_date", currDate);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void daggerInit() {
        // Fills cache, greenDaoManager, presenter and sp; MainModule receives this activity as
        // both of its arguments.
        DaggerMainComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .mainModule(new MainModule(this, this))
                .build()
                .inject(this);
    }

    @Override
    public void titleInit() {
    }

    private void fragmentInit() {
        // Writes hasBind 1 to default preferences when any device row exists locally, else 0, then
        // builds the page list. Handlers cast fragments.get(0) to TxNewHomeFragment, so home must
        // stay first.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        List<DeviceInfo> deviceInfos = greenDaoManager.getSession().getDeviceInfoDao().queryBuilder().list();
        if (deviceInfos != null & deviceInfos.size() != 0) {
            editor.putInt("hasBind", 1);//已经绑定了设备
        } else {
            editor.putInt("hasBind", 0);//没有有绑定设备
        }
        editor.apply();
        fragments = new ArrayList<>();
        fragments.add(TxNewHomeFragment.newInstance(status));
        fragments.add(MineFragment.newInstance());
    }

    @Override
    public void setPresenter(MainPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 主界面点击两次返回键退出程序
     */
    @Override
    @SuppressLint("WrongConstant")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed. On the active page the web view steps back if it can;
        // otherwise every page goes through exit(). Other keys get the default handling.
        boolean ret = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            currentFragment = pagerAdapter.getCurrentFragment();
            if (!(currentFragment instanceof ActiveFragment) && !(currentFragment instanceof MineFragment)) {
                exit();
            } else if (currentFragment instanceof ActiveFragment) {
                if (currentFragment instanceof ActiveFragment) {//活动界面
                    if (((ActiveFragment) currentFragment).getWbActive() != null) {
                        if (((ActiveFragment) currentFragment).getWbActive().canGoBack()) {
                            ((ActiveFragment) currentFragment).getWbActive().goBack();
                        } else {
                            exit();
                        }
                    } else {
                        exit();
                    }
                }
            } else {
                exit();
            }
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    private void exit() {
        // Two presses within 2000 ms leave the app. Example: a press at 10,000 ms shows the toast
        // and stores 10,000; a press at 11,500 (1,500 apart) cancels the toast and leaves; a press
        // at 12,500 instead shows the toast again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            exit_toast.show();
            exitTime = System.currentTimeMillis();
        } else {
            exit_toast.cancel();
            // Moves the task to the background instead of finishing the activity.
            moveTaskToBack(true);
        }
    }

    /**
     * Forwards the unread chat count to the home fragment at index 0.
     */
    @Override
    public void setChatNumber(int number) {
        ((TxNewHomeFragment) fragments.get(0)).setChatNumber(number);
    }

    @Override
    public void showUpdateDialog(final String content, final String url, final int forceUpdate, String version) { // 显示dialog
        // Stored so onResume can still install the APK if installation had to wait for permission.
        downloadUrl = url;
        updateDialog = new SimpleNewDialog(context);
        updateDialog.setTitleText("版本更新" + version);
        updateDialog.setText(content);
        updateDialog.setSureText("立即更新");
        // The dialog reports a code to cancel(): code 1 leads to the quit confirmation, any other
        // code just dismisses.
        updateDialog.setCompulsoryRenewalCode(forceUpdate);
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.setmCallback(new SimpleNewDialog.Callback() {
            @SuppressLint("CheckResult")
            @Override
            public void sure() {
                // The download starts only if storage write permission is granted; it then marks
                // hasNewVersion for onResume and stores forceUpdate true.
                RxPermissions rxPermissions = new RxPermissions(MainActivity.this);
                rxPermissions.
                        request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @SuppressLint("WrongConstant")
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) { // Always true pre-M
                                    hasNewVersion = true;
                                    mDownloadUtils.downloadAPK(url, "tongxin.apk");
                                    ToastUtil.toastShort(context, R.string.module_mine_downloading);
                                    sp.putBoolean("forceUpdate", true);
                                }
                            }
                        });

            }

            @SuppressLint("WrongConstant")
            @Override
            public void cancel(int code) {
                // Declining a forced update stores forceUpdate false, so httpPostVerssion checks
                // again on the next launch even on the same day; a normal cancel stores true and
                // keeps the check once a day.
                if (code == 1) {
                    sp.putBoolean("forceUpdate", false);
                    finishActivity();
                } else {
                    sp.putBoolean("forceUpdate", true);
                    updateDialog.dismiss();
                }
            }

        });
        updateDialog.show();
        // Consuming the back key keeps the dialog open until one of its buttons is used.
        updateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        });
    }

    @Override
    public void updataeLocalDevices() {
        // Acts only when the current page is home; on any other page the home fragment is not
        // refreshed here.
        if (currentFragment == null) {
            currentFragment = pagerAdapter.getCurrentFragment();
        }

        if (currentFragment instanceof TxNewHomeFragment) {
            ((TxNewHomeFragment) currentFragment).updateDevices();
            ((TxNewHomeFragment) currentFragment).requestUserMsg();

        }

    }

    private void finishActivity() {
        SimpleDialog simpleDialog = new SimpleDialog(context);
        simpleDialog.setText("取消更新将会退出应用,确认取消更新吗?");
        simpleDialog.setCancenText("取消");
        simpleDialog.setSureText("确定");
        simpleDialog.setCanceledOnTouchOutside(false);
        simpleDialog.setmCallback(new SimpleDialog.Callback() {

            @Override
            public void sure() {
                // Goes to the launcher, finishes every tracked activity, dismisses the update
                // dialog, then ends the process with System.exit(0).
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.addCategory(Intent.CATEGORY_HOME);
                //回到桌面，结束进程
                startActivity(home);
                AppManager.finishAllActivity();///关闭所有的Activity
                updateDialog.dismiss();

                System.exit(0);
            }

            @Override
            public void cancel(int code) {
                simpleDialog.dismiss();
            }
        });
        simpleDialog.show();
        // Consuming the back key keeps the confirmation open until the user picks an option.
        simpleDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        });
    }

    public void getChatGroupMembers() {
        // Called from the GetCharNumber and ChatMessage handlers so every new chat event
        // re-requests the group members.
        presenter.getChatGroupMembers();
    }

    public void queryAllBindDevices() {
        // Relies on userInfo being set; onResume finishes the activity when it is null.
        presenter.checkDeviceCount(userInfo.getOpenid(), userInfo.getAccesstoken(), null);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Home returns to page 0 through onBackLastFragment; mine shows page 1; other ids,
        // including the lesson and active buttons, change nothing.
        switch (checkedId) {
            //首页
            case R.id.rd_menu_home:
                BaseFragment currentFragment = pagerAdapter.getCurrentFragment();
                if ((currentFragment instanceof TxNewHomeFragment)) {
                    onBackLastFragment();
                } else {
                    onBackLastFragment();
                }
                break;
            case R.id.rd_menu_mine:
                viewPager.setCurrentItem(1, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshDevices() {
        // Network-status callback; does nothing until the fragment list has been built.
        if (fragments != null && fragments.size() != 0) {
            ((TxNewHomeFragment) fragments.get(0)).refreshLocationMessage();
        }
    }

    @Deprecated
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setReset(ResetEvent resetMessage) {
        LogUtil.i("getChatGroupMembers", "MainActivity收到消息");
        // Any ResetEvent closes this screen.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCharNumber(GetCharNumber getCharNumber) {
        getChatGroupMembers();
        LogUtil.i("onGetCharNumber", "MainActivity收到消息");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(ChatMessage chatMessage) {
        getChatGroupMembers();

    }

    @Deprecated
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(ResetMessage resetMessage) {
        // The recount is requested before the matching rows are deleted; every row with the
        // event's IMEI is removed, then the home fragment refreshes its device list.
        presenter.checkDeviceCount(
                userInfo.getOpenid(), userInfo.getAccesstoken(), null);
        List<DeviceInfo> list = greenDaoManager.getSession().getDeviceInfoDao().queryBuilder().list();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getImei().equals(resetMessage.getmImei())) {
                DeviceInfo device = list.get(i);
                greenDaoManager.getSession().getDeviceInfoDao().delete(device);
            }
        }
        ((TxNewHomeFragment) fragments.get(0)).refreshDevices();
    }

    /**
     * 处理服务器返回的消息
     *
     * @param msgEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void msgEvent(MsgEvent msgEvent) {
        // identityTransfered marks the cached device admin in both cache and database;
        // checkedResults with action agree recounts for the event's IMEI; unbind recounts and
        // clears the cached device if it is the one named. Other types are ignored.
        switch (msgEvent.getType()) {
            case "identityTransfered":
                DeviceInfo deviceInfo = cache.getDevice();
                deviceInfo.setIdentity("admin");
                cache.updateDevice(deviceInfo);
                greenDaoManager.getSession().getDeviceInfoDao().update(deviceInfo);
                break;
            case "checkedResults":
                if ("agree".equals(msgEvent.getAction())) {
                    isChangeDevices = true;
                    presenter.checkDeviceCount(userInfo.getOpenid(),
                            userInfo.getAccesstoken(), msgEvent.getImei());
                }
                break;
            case "unbind":
                isChangeDevices = true;
                presenter.checkDeviceCount(userInfo.getOpenid(), userInfo.getAccesstoken(), null);
                // TextUtils.equals tolerates a null IMEI on either side.
                if (cache.getDevice() != null && TextUtils.equals(cache.getDevice().getImei(), msgEvent.getImei())) {
                    cache.setDevice(null);
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeChatGroupDisband(ChangeChatGroupDisbandEvent changeChatGroupDisbandEvent) {
        DeviceInfo deviceInfo = null;
        isChangeDevices = true;
        // Falls back to the singleton if injection left the manager null.
        if (greenDaoManager == null) {
            greenDaoManager = GreenDaoManager.getInstance();
        }
        // The home page's selected device is reloaded by its IMEI as key; if no row remains, the
        // selection is cleared before the recount and device update.
        if (((TxNewHomeFragment) fragments.get(0)).getCurrentDeviceInfo() != null) {
            deviceInfo = greenDaoManager.getSession().getDeviceInfoDao()
                    .load(((TxNewHomeFragment) fragments.get(0)).getCurrentDeviceInfo().getImei());
        }

        if (deviceInfo == null) {
            ((TxNewHomeFragment) fragments.get(0)).setCurrentDeviceInfo(null);
        }
        presenter.checkDeviceCount(userInfo.getOpenid(), userInfo.getAccesstoken(), null);
        ((TxNewHomeFragment) fragments.get(0)).updateDevices();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(Event event) {
        switch (event.eventType) {
            case ChooseMoreFragment:
                // With only two pages, ViewPager clamps index 2 to the last page, the mine page.
                viewPager.setCurrentItem(2, false);
                break;
            case onBackPressed:
                onBackLastFragment();
                break;
            default:
                break;
        }
    }

    public void onBackLastFragment() {
        // Checking rdHome from within onCheckedChanged does not loop, because the button is
        // already checked and no new change event fires.
        viewPager.setCurrentItem(0, false);
        rdHome.setChecked(true);
        if (rd_group != null) {
            rd_group.setVisibility(View.VISIBLE);
        }
        LogUtil.d("mainBack", viewPager.getCurrentItem() + "");
    }

    /**
     * 当绑定了手机后通知首页页面改变UI显示
     *
     * @param bindPhoneEvent 绑定手机状态事件,值为: 1 代表以绑定
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBindPhoneStatus(BindPhoneEvent bindPhoneEvent) {
        ((TxNewHomeFragment) fragments.get(0)).setBindPhoneStatus(1);
    }

    /**
     * 当绑定设备数量发生变化后的回调
     *
     * @param changeBindDeviceEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeBindDevice(ChangeBindDeviceEvent changeBindDeviceEvent) {
        // Reads the user from the cache rather than the userInfo field.
        if (changeBindDeviceEvent.isChange()) {
            isChangeDevices = true;
            presenter.checkDeviceCount(cache.getUser().getOpenid(), cache.getUser().getAccesstoken(), null);
        }
    }

    /**
     * 当设备被删除的时候的回调
     *
     * @param changeUnBindEvent 当前解绑定的设备
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isUnBind(ChangeUnBindEvent changeUnBindEvent) {
        // The home fragment drops the unbound device before the recount.
        if (changeUnBindEvent.isUnBind()) {
            isChangeDevices = true;
            ((TxNewHomeFragment) fragments.get(0)).unbindSelectDeviceInfo();
            presenter.checkDeviceCount(userInfo.getOpenid(), userInfo.getAccesstoken(), null);
        }
    }

    /**
     * 当群被解散的时候
     *
     * @param msgEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chatGroupDisbandOrOut(MqttEvent msgEvent) {
        // For chatGroupRemove, every local row with the event's IMEI is deleted, the cached device
        // is cleared if it matches, devices are recounted and the home page updated; other types
        // are ignored.
        switch (msgEvent.getType()) {
            case "chatGroupRemove":
                String imei = msgEvent.getImei();
                List<DeviceInfo> list = greenDaoManager.getSession().getDeviceInfoDao().queryBuilder().list();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getImei().equals(imei)) {
                        DeviceInfo device = list.get(i);
                        greenDaoManager.getSession().getDeviceInfoDao().delete(device);
                    }
                }
                if (cache.getDevice() != null && TextUtils.equals(cache.getDevice().getImei(), imei)) {
                    cache.setDevice(null);
                }
                isChangeDevices = true;
                presenter.checkDeviceCount(userInfo.getOpenid(), userInfo.getAccesstoken(), null);
                ((TxNewHomeFragment) fragments.get(0)).updateDevices();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.i("getChatGroupMembers", "MainActivity -- onDestroy");
        // Pairs the registerReceiver and EventBus registration made in onCreate.
        unregisterReceiver(mNetListener);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        currentFragment = pagerAdapter.getCurrentFragment();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array returns early before grantResults[0] is read.
        if (grantResults.length == 0) {
            return;
        }

        if (requestCode == 1111) {
            // A first result of 0 equals PackageManager.PERMISSION_GRANTED; request code 1111 then
            // starts location on the current page, cast to ActiveFragment, and a refusal shows a
            // toast.
            if (grantResults[0] == 0) {
                ((ActiveFragment) currentFragment).startActiveLocation();
            } else {
                ToastUtil.toastShort("您拒绝定位我们将无法拿到当前位置");
            }
        }

    }


    public static void launch(Context context){
        Intent intent = new Intent(context,MainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    // ViewPager的适配器
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Separate from the activity's field of the same name; set only in setPrimaryItem, so it
         * stays null until the pager first chooses a primary page.
         */
        private BaseFragment currentFragment;

        ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the shared instances from fragments, so the pages are the same objects the
            // activity casts and calls into.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Recorded before delegating so getCurrentFragment reflects the page the pager has
            // just made primary.
            currentFragment = (BaseFragment) object;
            super.setPrimaryItem(container, position, object);
        }

        public BaseFragment getCurrentFragment() {
            return currentFragment;
        }
    }

    private void getAdConfig() {
        try {
            // Requests ad config when version_date is not today or update_ad_config is true.
            // Example: on a second launch today with the flag false, nothing is requested.
            String str = sp.getString("version_date", "");
            String currDate = DateUtils.getCurrentDate();
            boolean is = sp.getBoolean("update_ad_config",false);
            if (!str.equals(currDate) || is) {//不是今天的时间或者是广告配置更改了
                presenter.getAdConfig();
            }
        } catch (Exception e) {
            Log.e("qqqq",""+e.toString());
        }

    }



    public RadioGroup getRdGroup(){
        // Exposes the tab bar; onBackLastFragment resets its visibility to VISIBLE.
        return rd_group;
    }

}
