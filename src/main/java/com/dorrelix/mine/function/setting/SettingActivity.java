/*
 * Settings screen that, once injected, reads the logged-in user to decide whether the
 * password-change row shows, starts a background update check and prepares a logout confirmation
 * dialog. Click handlers open feedback mail, password change, about, the help pages and the update
 * prompt. The update check shares update_url and updateDialog with the update click handler; both
 * are set together, only when the server reports a different version. Confirming logout clears the
 * cached device and user and restarts at the login chooser.
 */
package com.dorrelix.mine.function.setting;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.dorrelix.mine.bean.UpdateBean;
import com.dorrelix.mine.function.about_us.AboutActivity;
import com.dorrelix.mine.function.changepassword.ChangePasswordActivity;
import com.dorrelix.mine.function.web.WebActivity;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.rxfamily.RxHelper;
import com.dorrelix.mine.rxfamily.RxSubscriber;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.DownloadUtils;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.ToastUtil;
import com.lk.baselibrary.utils.dialog.SimpleDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class SettingActivity extends RxBaseActivity {

    @Inject
    MineNetApi netApi;
    @BindView(R2.id.dot)
    ImageView dot;
    private SimpleDialog updateDialog;
    private DownloadUtils mDownloadUtils;
    /**
     * Stays empty until the server reports a version different from the installed one; update
     * treats empty as no update available.
     */
    private String update_url;
    private SimpleDialog dialog;
    @Inject
    DataCache dataCache;
    @Inject
    GreenDaoManager greenDaoManager;
    @BindView(R2.id.lin_change)
    LinearLayout lin_change;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_mine_activity_setting);
        // Needs dataCache injected and lin_change bound before this line. Only login type 3 keeps
        // the password-change row; every other type hides it.
        if (dataCache.getUser().getLoginType() != 3) {
            lin_change.setVisibility(View.GONE);
        }
        // The request is asynchronous, so until a differing version arrives the update entry shows
        // the no-update toast.
        getUpdate();
        dialog = new SimpleDialog(this);
        mDownloadUtils = new DownloadUtils(context);
        dialog.setmCallback(new SimpleDialog.Callback() {
            @Override
            public void sure() {
                // Clears the device before the user, then restarts at the login chooser in a fresh
                // task.
                dataCache.setDevice(null);
                dataCache.setUser(null);
                jump2First();
            }

            @Override
            public void cancel(int code) {
                // Only code 1 dismisses here; other codes do nothing in this callback.
                if (code == 1) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setText(R.string.module_mine_exit);
    }

    @Override
    public void daggerInit() {
        // Only AppComponent is passed, because the component's builder makes its own
        // MineNetModule.
        DaggerSettingComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public void titleInit() {
        titlebarView.setTitle(R.string.module_mine_setting);
        titlebarSetLeftFinish();
    }

    @OnClick(R2.id.feed_back)
    void feedBack() {
        // ACTION_SENDTO with a mailto URI limits the chooser to mail apps; the same address also
        // goes in as CC, with a fixed subject and an empty body.
        Uri uri = Uri.parse("mailto:feedback@mail.example");
        String[] email = {"feedback@mail.example"};
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);

        intent.putExtra(Intent.EXTRA_CC, email); // 抄送人

        intent.putExtra(Intent.EXTRA_SUBJECT, "智能守护5意见反馈"); // 主题

        intent.putExtra(Intent.EXTRA_TEXT, ""); // 正文

        startActivity(Intent.createChooser(intent, "请选择邮件类应用"));
    }

    @OnClick(R2.id.change_password)
    void changePassword() {
        Jump2Activity(ChangePasswordActivity.class);
    }

    @OnClick(R2.id.about_us)
    void about_us() {
        Jump2Activity(AboutActivity.class);
    }

    @OnClick(R2.id.exit)
    void exit() {
        dialog.show();

    }

    @OnClick(R2.id.question)
    void question() {
        // Both help entries open WebActivity and differ only in the integer passed: 1 here and 2
        // in how_to_use.
        WebActivity.newIntent(this, 1);
    }

    @OnClick(R2.id.how_to_use)
    void how_to_use() {
        WebActivity.newIntent(this, 2);
    }

    @OnClick(R2.id.update)
    void update() {
        // update_url and updateDialog are set together, so a non-empty URL means the dialog has
        // already been built.
        if (TextUtils.isEmpty(update_url)) {
            ToastUtil.toastShort(context, R.string.module_mine_has_no_update);
        } else {
            updateDialog.show();
        }
    }

    private void getUpdate() {
        final ApkUtils.AppInfo appInfo = ApkUtils.getAppInfo(context);
        // Sends the installed package name and version name; bindToLifecycle ties the subscription
        // to this activity so a reply after it closes is not delivered.
        netApi.update(appInfo.getPkName(), appInfo.getVersionName())
                .compose(this.bindToLifecycle())
                .compose(RxHelper.io_main())
                .subscribe(new RxSubscriber<UpdateBean>() {
                    @Override
                    public void onNormal(UpdateBean updateBean) {
                        LogUtil.d("downloadFileUri", "保存路径：" + updateBean.getApkURL());
                        // A blank server version means there is nothing to offer, so no state
                        // changes.
                        if (TextUtils.isEmpty(updateBean.getPackageVersion())) {

                        } else {
                            // This is plain string inequality, not an ordering: installed "1.0.1"
                            // against server "1.0.2" triggers the prompt, and so would any other
                            // differing string.
                            if (!appInfo.getVersionName().equals(updateBean.getPackageVersion())) {
                                update_url = updateBean.getApkURL();
                                dot.setVisibility(View.VISIBLE);
                                updateDialog = new SimpleDialog(context);
                                updateDialog.setText(getString(R.string.module_mine_download_or_not, updateBean.getPackageVersion()));
                                updateDialog.setmCallback(new SimpleDialog.Callback() {
                                    @Override
                                    @SuppressLint("CheckResult")
                                    public void sure() {
                                        RxPermissions permissions = new RxPermissions(SettingActivity.this);
                                        // RxPermissions emits one Boolean for a multi-permission
                                        // request, true only if both storage and camera are
                                        // granted; a denial leaves the download unstarted.
                                        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.CAMERA)
                                                .subscribe(new Consumer<Boolean>() {
                                                    @Override
                                                    public void accept(Boolean aBoolean) throws Exception {
                                                        if (aBoolean) {
                                                            mDownloadUtils.downloadAPK(update_url, "zhinengshouhu");
                                                            ToastUtil.toastShort(context, R.string.module_mine_downloading);
                                                        }
                                                    }
                                                });

                                    }

                                    @Override
                                    public void cancel(int code) {
                                        if (code == 1) {
                                            updateDialog.dismiss();
                                        }
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onAbnormal(UpdateBean updateBean) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

    public void jump2First() {
        Intent intent = new Intent();
        // The target is resolved by class name under the app's own package, so it must exist there
        // at runtime.
        intent.setClassName(getPackageName(), getPackageName() + ".wxapi.ChooseLoginActivity");
        // NEW_TASK with CLEAR_TASK drops every activity in the current task, so after logout back
        // cannot reach screens of the old session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
        finish();
    }

}
