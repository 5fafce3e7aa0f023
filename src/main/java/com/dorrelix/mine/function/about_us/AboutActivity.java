/*
 * Shows the about screen with the app name and version, email feedback, a user-agreement web page
 * and an update check. On creation Dagger injects the cache and the network API. Then
 * initUpdateNew asks for phone-state permission and posts the version check. A reply with a high
 * enough version code sets hasNewVersion, shows the red dot and builds updateDialog. The update
 * row opens that dialog, or shows a failure or no-update toast depending on updateCheckFailed.
 * Confirming the dialog requests storage permission and downloads the APK, and onResume on Android
 * 8.0 and later installs it once the app may request package installs.
 */
package com.dorrelix.mine.function.about_us;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.dorrelix.mine.bean.UpdateBean;
import com.dorrelix.mine.function.web.WebActivity;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.retrofit.MineNetModule;
import com.dorrelix.mine.retrofit.response.VersionResponse;
import com.dorrelix.mine.rxfamily.RxHelper;
import com.dorrelix.mine.rxfamily.RxSubscriber;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.DownloadUtils;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.ToastUtil;
import com.lk.baselibrary.utils.dialog.SimpleDialog;
import com.lk.baselibrary.utils.dialog.SimpleNewDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AboutActivity extends RxBaseActivity {
    private static final String TAG = AboutActivity.class.getSimpleName();

    @Inject DataCache dataCache;
    @Inject MineNetApi netApi;

    @BindView(R2.id.tv_version) TextView tv_version;
    @BindView(R2.id.tv_about) TextView tv_about;
    @BindView(R2.id.dot) ImageView dot;

    private DownloadUtils mDownloadUtils;
    /**
     * Built only when a check finds a newer version, and update() shows it only while
     * hasNewVersion is true. Both are set together in the version reply, so the dialog exists
     * whenever it is shown.
     */
    private SimpleNewDialog updateDialog;
    /**
     * Download URL from the latest newer-version reply. onResume passes it to install26 together
     * with the fixed file name tcxd.apk.
     */
    private String update_url;
    private boolean hasNewVersion = false;
    /**
     * Set only by the version request's onError. Until a reply or error arrives, both flags are
     * false, so tapping update reports that there is no update.
     */
    private boolean updateCheckFailed;
    private SimpleDialog dialog;
    /**
     * Starts as an empty string and is replaced by the device id only inside the permission
     * callback, when phone-state permission is granted.
     */
    private String phoneImei = "";
    private UpdateBean updateBean;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_mine_activity_about);
        // Injection has to run before initUpdateNew, which reads dataCache and netApi. This is
        // also why daggerInit below has an empty body.
        DaggerAboutUsComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .mineNetModule(new MineNetModule())
                .build()
                .inject(this);
        // For version name 2.3.1, the label reads the app name followed by (V2.3.1).
        tv_version.setText(getResources().getString(R.string.app_name) + "(V" + ApkUtils.getAppInfo(
                this).getVersionName() + ")");
        // Created before the update check so that the dialog callbacks and onResume can use it for
        // download and install.
        mDownloadUtils = new DownloadUtils(this);
        initUpdateNew();
    }

    @Override public void daggerInit() {

    }

    @Override public void titleInit() {
        titlebarSetLeftFinish();
        titlebarView.setTitle(R.string.module_mine_about);
    }



    /**
     * Opens a chooser for mail apps through ACTION_SENDTO with a mailto URI. The subject is
     * prefilled with the app name plus a feedback suffix, and the body is left empty.
     */
    @OnClick(R2.id.tv_feedBack) void feedBack() {
        Uri uri = Uri.parse("mailto:feedback@support.example");
        String[] email = {"feedback@support.example"};
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + "意见反馈");
        intent.putExtra(Intent.EXTRA_TEXT, "");
        startActivity(Intent.createChooser(intent, "请选择邮件类应用"));
    }

    @OnClick(R2.id.tv_user_server) void userServer() {
        WebActivity.newIntent(activity, 3);
    }

    /**
     * The three branches follow the state left by initUpdateNew: a newer version was found, the
     * request failed, or neither has happened, which includes while the request is still pending.
     */
    @OnClick(R2.id.tv_update) void update() {
        if (hasNewVersion) {
            updateDialog.show();
        } else if (updateCheckFailed) {
            ToastUtil.toastShort(context, "检查更新失败，请稍后重试");
        } else {
            ToastUtil.toastShort(context, R.string.module_mine_has_no_update);
        }
    }

    @SuppressLint("CheckResult") private void initUpdateNew() {
        RxPermissions rxPermissions = new RxPermissions(activity);
        // The permission result arrives asynchronously through the Consumer, and the device id is
        // read only when permission is granted.
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Boolean>() {
                    @SuppressLint("MissingPermission") @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            TelephonyManager tm =
                                    (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                            phoneImei = tm.getDeviceId();
                        }
                    }
                });
        // Sends the user's openid, the installed version name, phoneImei and the channel from
        // ApkUtils. The reply passes through RxHelper.io_main() before it reaches the subscriber.
        netApi.postVersion(dataCache.getUser().getOpenid(),
                getVerName(this), phoneImei, ApkUtils.getChannel(this))
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .compose(RxHelper.io_main())
                .subscribe(new RxSubscriber<VersionResponse>() {
                    @Override public void onError(Throwable ex) {super.onError(ex);
                        // This flag is the only record of failure. update() reads it to choose the
                        // retry toast.
                        updateCheckFailed = true;
                    }

                    @Override public void onNormal(final VersionResponse versionResponse) {
                        // A reply counts as newer only when its version code is above 4. Code 5
                        // shows the dot, stores the URL and builds the dialog, while code 4 or
                        // lower leaves everything unchanged.
                        if (versionResponse.getVersion_code()>4) {
                            dot.setVisibility(View.VISIBLE);
                            hasNewVersion = true;
                            update_url = versionResponse.getAndroid_url();
                            // This builds updateDialog but does not show it. The user opens it
                            // later from the update row.
                            showUpdateVersion(versionResponse);
                        }
                    }


                });
    }

    /**
     * Builds its own Retrofit client against BaseUrl with a Gson converter, then asks for update
     * info using the package name and the installed version name. It uses the UpdateBean format
     * instead of VersionResponse.
     */
    private void getUpdate() {
        final ApkUtils.AppInfo appInfo = ApkUtils.getAppInfo(this);
        Retrofit retrofit = new Retrofit.Builder().baseUrl(BaseUrl.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MineNetApi netApi = retrofit.create(MineNetApi.class);
        Flowable<UpdateBean> updateObservable =
                netApi.update(appInfo.getPkName(), appInfo.getVersionName());
        updateObservable.subscribeOn(Schedulers.io())
                .subscribe(new RxSubscriber<UpdateBean>() {
                    @Override public void onNormal(final UpdateBean updateBean) {
                        LogUtil.d("downloadFileUri", "保存路径：" + updateBean.getApkURL());
                        // Any non-empty server version name that differs from the installed one
                        // triggers the dialog. For example, installed 1.0.0 with server 1.0.1
                        // triggers it, and so does server 0.9.
                        if (!TextUtils.isEmpty(updateBean.getPackageVersion()) && !appInfo.getVersionName()
                                .equals(updateBean.getPackageVersion())) {
                            update_url = updateBean.getApkURL();
                            dot.setVisibility(View.VISIBLE);
                            updateDialog = new SimpleNewDialog(context);
                            updateDialog.setTitleText("版本更新");
                            updateDialog.setSureText("立即更新");
                            updateDialog.setText(getString(R.string.module_mine_download_or_not,
                                    updateBean.getPackageVersion()));
                            updateDialog.setmCallback(new SimpleNewDialog.Callback() {
                                @Override public void sure() {
                                    new RxPermissions(activity)
                                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                            .subscribe(new Consumer<Boolean>() {
                                                @Override public void accept(Boolean granted) throws Exception {
                                                    if (granted) {
                                                        // Downloads only after storage permission is
                                                        // granted, always to the file name tcxd.apk, which
                                                        // onResume later installs.
                                                        mDownloadUtils.downloadAPK(update_url, "tcxd.apk");
                                                        ToastUtil.toastShort(context, R.string.module_mine_downloading);
                                                    }
                                                }
                                            });
                                }

                                @Override public void cancel(int code) {
                                    if (code == 1) dialog.dismiss();
                                }
                            });
                        }
                    }

                    @Override public void onError(Throwable ex) {

                    }

                    @Override public void onAbnormal(UpdateBean updateBean) {

                    }
                });
    }


    /**
     * Every resume after a newer version is found retries the install with update_url and
     * tcxd.apk, but only once the user allows this app to install packages. The SDK check keeps
     * the Android 8.0 canRequestPackageInstalls call off older devices.
     */
    @RequiresApi(api = Build.VERSION_CODES.O) @Override protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && hasNewVersion) {
            if (getPackageManager().canRequestPackageInstalls()) {
                mDownloadUtils.install26(this, update_url, "tcxd.apk");
            }
        }
    }

    /**
     * Builds the update dialog from the reply: the title carries the Android version, the body is
     * the reply content, and touching outside does not dismiss it. Confirming asks for storage
     * permission and downloads from the reply's URL, and cancel dismisses the dialog.
     */
    public void showUpdateVersion(final VersionResponse versionResponse) {
        updateDialog = new SimpleNewDialog(context);
        updateDialog.setTitleText("版本更新" + versionResponse.getAndroid_version());
        updateDialog.setText(versionResponse.getContent());
        updateDialog.setSureText("立即更新");
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.setmCallback(new SimpleNewDialog.Callback() {
            @SuppressLint("CheckResult") @Override public void sure() {
                 RxPermissions rxPermissions = new RxPermissions(
                        AboutActivity.this); // where this is an Activity instance
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                    @SuppressLint("WrongConstant") @Override public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                // Uses the reply's URL directly. The same URL is also kept in
                                // update_url for the install step in onResume.
                                mDownloadUtils.downloadAPK(versionResponse.getAndroid_url(),
                                        "tcxd.apk");
                                ToastUtil.toastShort(context, R.string.module_mine_downloading);
                            }
                    }
                });
            }

            @SuppressLint("WrongConstant") @Override public void cancel(int code) {
                updateDialog.dismiss();
            }
        });
    }


    /**
     * 获取apk程序版本名称
     *
     * @return 当前应用的版本名称
     */
    public static String getVerName(Context context) {
        // Stays null if the package lookup throws NameNotFoundException, so callers receive null
        // instead of an exception.
        String verName = null;
        try {
            String packageName = context.getPackageName();
            verName = context.getPackageManager()
                    .getPackageInfo(packageName, 0).versionName;
            LogUtil.i("getVerCode", verName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    /**
     * Reads a channel entry from the application's meta-data. It returns null when the lookup
     * throws or no meta-data bundle exists.
     */
    public String getChannelName() {
        String channelName = null;
        try {
            PackageManager packageManager = getPackageManager();
            if (packageManager != null) {
                //读取application标签中的meta-data，所以用ApplicationInfo
                ApplicationInfo applicationInfo =
                        packageManager.getApplicationInfo(getPackageName(),
                                PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        // If the bundle has no such key, get returns null and String.valueOf turns
                        // it into the text "null", not a null reference.
                        channelName =
                                String.valueOf(applicationInfo.metaData.get("BaiduMobAd_CHANNEL"));
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channelName;
    }
}
