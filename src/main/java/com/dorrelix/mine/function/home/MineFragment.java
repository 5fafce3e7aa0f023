/*
 * Shows the signed-in user's profile page (avatar, name, phone, cache size and menu entries) and
 * drives the update check, cache clearing and logout. onCreate injects the presenter, DataCache,
 * GreenDaoManager, Picasso and MineNetApi through DaggerMineComponent; init(), called from
 * createView, then uses them for the exit dialog and the update request. getUpdate fills
 * update_url, updateDialog and updateCheckFailed, which the update click reads later. logOut calls
 * the server, wipes the cached user and device data, and restarts at the login chooser.
 */
package com.dorrelix.mine.function.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.dorrelix.mine.bean.UpdateBean;
import com.dorrelix.mine.function.about_us.AboutActivity;
import com.dorrelix.mine.function.changepassword.ChangePasswordActivity;
import com.dorrelix.mine.function.device.DevicesActivity;
import com.dorrelix.mine.function.msg.MsgActivity;
import com.dorrelix.mine.function.normal_question.NormalQesActivity;
import com.dorrelix.mine.function.setting.SettingActivity;
import com.dorrelix.mine.function.web.WebActivity;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.rxfamily.RxHelper;
import com.dorrelix.mine.rxfamily.RxSubscriber;
import com.dorrelix.mine.utils.CleanMessageUtil;
import com.dorrelix.mine.utils.DialogUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.DownloadUtils;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.utils.ToastUtil;
import com.lk.baselibrary.utils.dialog.SimpleDialog;
import com.lk.baselibrary.utils.dialog.SimpleNewDialog;
import com.lk.baselibrary.utils.LoginUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Preconditions;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MineFragment extends BaseFragment implements MineContract.View {

    @BindView(R2.id.dot)
    ImageView dot;
    @BindView(R2.id.rl_clear_cache)
    RelativeLayout rlClearCache;
    @BindView(R2.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R2.id.head)
    RoundedImageView head;
    @BindView(R2.id.name)
    TextView name;
    @BindView(R2.id.phonenumber)
    TextView phonenumber;
    @BindView(R2.id.lin_change)
    LinearLayout lin_change;
    /**
     * Filled by inject() in onCreate, or replaced later through setPresenter.
     */
    @Inject
    MinePresenter mMinePresenter;
    @Inject
    DataCache mDataCache;
    @Inject
    GreenDaoManager greenDaoManager;
    @Inject
    Picasso picasso;
    @Inject
    MineNetApi netApi;
    /**
     * Exit confirmation built in init(); its confirm button starts logOut.
     */
    private SimpleDialog dialog;
    private SimpleNewDialog updateDialog;
    /**
     * Stays null until getUpdate sees a server version that differs from the installed one;
     * update() treats an empty value as "no update".
     */
    private String update_url;
    /**
     * Set only when the update request fails. update() checks it before update_url, so a failed
     * check shows a retry message instead of "no update".
     */
    private boolean updateCheckFailed;
    private DownloadUtils mDownloadUtils;

    public static MineFragment newInstance() {

        Bundle args = new Bundle();

        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before createView calls init(), because init() reads
        // mDataCache and netApi straight away. No MineNetModule is given, so the component builder
        // creates a default one.
        DaggerMineComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .minePresenterModule(new MinePresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // When the cache holds no user, the profile views keep whatever they showed before.
        UserInfo info = mDataCache.getUser();
        if (info != null) {
            // An avatar that is exactly the empty string loads the bundled default head image. Any
            // other value is passed to Picasso, with that same image as placeholder and as error
            // fallback.
            if (info.getAvator() != null && info.getAvator().equals("")) {
                picasso.load(R.drawable.icon_adult_head).placeholder(R.drawable.icon_adult_head).error(R.drawable.icon_adult_head).into(head);
            } else {
                picasso.load(info.getAvator()).placeholder(R.drawable.icon_adult_head).error(R.drawable.icon_adult_head).into(head);
            }
            // An empty name or phone gets fixed placeholder text; otherwise the phone is shown
            // after the "号码：" prefix.
            name.setText(TextUtils.isEmpty(info.getName()) ? "未设置昵称" : info.getName());
            phonenumber.setText(TextUtils.isEmpty(info.getPhone()) ? "号码：未填写" : "号码：" + info.getPhone());
            //登录类型不为 3 时隐藏该入口
            if (mDataCache.getUser().getLoginType() != 3) {
                if (lin_change != null)
                    lin_change.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // init() runs before the layout is inflated here. It starts the update request and builds
        // the exit dialog.
        init();
        return inflater.inflate(R.layout.module_mine_frag_home_new, container, false);
    }

    private void init() {
        //登录类型不为 3 时隐藏该入口
        if (mDataCache.getUser().getLoginType() != 3) {
            if (lin_change != null)
                lin_change.setVisibility(View.GONE);
        }
        // The update check starts as soon as the view is created, so its result is usually ready
        // before the user taps the update row.
        getUpdate();
        dialog = new SimpleDialog(activity);
        mDownloadUtils = new DownloadUtils(context);
        // cancel dismisses only for code 1; any other code leaves the dialog showing.
        dialog.setmCallback(new SimpleDialog.Callback() {
            @Override
            public void sure() {
                logOut();
            }

            @Override
            public void cancel(int code) {
                if (code == 1) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setText(R.string.module_mine_exit);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The cache size is read once when the view is created. Any failure is printed and
            // leaves the label unchanged.
            tvCacheSize.setText(CleanMessageUtil.getTotalCacheSize(activity));
            LogUtil.d("cacheSize", "缓存大小：" + CleanMessageUtil.getTotalCacheSize(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPresenter(@NonNull MinePresenter presenter) {
        mMinePresenter = Preconditions.checkNotNull(presenter);
    }

    @OnClick(R2.id.userinfo)
    void userInfo() {
        Intent intent = new Intent();
        // The target activity is named by its full class name inside the package reported by
        // ApkUtils.
        intent.setClassName(ApkUtils.getAppInfo(getActivity()).getPkName(), "com.midezo.deviceinfo.activity.user_data.UserDataActivity");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        getActivity().startActivity(intent);
    }

    @OnClick(R2.id.setting)
    void clickEvent(View v) {
        Jump2Activity(SettingActivity.class);
    }

    @OnClick(R2.id.my_watch)
    void myWatch() {
        Jump2Activity(DevicesActivity.class);
    }

    @OnClick(R2.id.msg_center)
    void msgCenter() {
        Jump2Activity(MsgActivity.class);
    }

    /**
     * 清除缓存
     */
    @OnClick(R2.id.rl_clear_cache)
    void clearCache() {
        // Confirming reads the size again. "0K" counts as already empty and only shows a toast.
        // Otherwise all cache is cleared, the cleared size is reported and the label is blanked.
        // Any exception shows the failure toast instead.
        DialogUtils.getConfirmDialog(activity, "是否清空缓存?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    String cacheSize = CleanMessageUtil.getTotalCacheSize(activity);
                    if (cacheSize.equals("0K")) {
                        ToastUtil.toastShort("缓存已清空");
                    } else {
                        CleanMessageUtil.clearAllCache(activity);
                        ToastUtil.toastShort("成功清除缓存:" + cacheSize);
                        tvCacheSize.setText("");
                    }
                } catch (Exception e) {
                    ToastUtil.toastShort("清除失败");
                }
            }
        }).show();

    }

    @OnClick(R2.id.feedback)
    void feedBack() {
        // Opens a mail app chooser with the fixed recipient in both the mailto URI and CC, a
        // subject built from app_name, and an empty body.
        Uri uri = Uri.parse("mailto:support@feedback.example");
        String[] email = {"support@feedback.example"};
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra(Intent.EXTRA_CC, email); // 抄送人
        intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + "意见反馈"); // 主题
        intent.putExtra(Intent.EXTRA_TEXT, ""); // 正文
        startActivity(Intent.createChooser(intent, "请选择邮件类应用"));
    }

    @OnClick(R2.id.item_change_password)
    void changePassword() {
        Jump2Activity(ChangePasswordActivity.class);
    }

    @OnClick(R2.id.about_us)
    void about_us() {
        Jump2Activity(AboutActivity.class);
    }

    @OnClick(R2.id.exit)
    void exit() {
        //显示dialog
        dialog.show();
    }

    /**
     * 常见问题
     */
    @OnClick(R2.id.question)
    void question() {
        Intent intent = new Intent(activity, NormalQesActivity.class);
        startActivity(intent);
    }

    /**
     * 使用教程
     */
    @OnClick(R2.id.how_to_use)
    void how_to_use() {
        WebActivity.newIntent(activity, 2);
    }

    /**
     * 检查更新
     */
    @OnClick(R2.id.update)
    void update() {
        // The checks run in this order: failure first, then a missing URL, then the dialog.
        // updateDialog is created in the same branch that sets update_url, so a non-empty URL
        // means the dialog exists.
        if (updateCheckFailed) {
            ToastUtil.toastShort("检查更新失败，请稍后重试");
        } else if (TextUtils.isEmpty(update_url)) {
            ToastUtil.toastShort(context, R.string.module_mine_has_no_update);
        } else {
            updateDialog.show();
        }
    }

    private void getUpdate() {
        // Sends the installed package name and version name to the update endpoint.
        final ApkUtils.AppInfo appInfo = ApkUtils.getAppInfo(context);
        netApi.update(appInfo.getPkName(), appInfo.getVersionName())
                .compose(bindToLifecycle())
                .compose(RxHelper.<UpdateBean>io_main()).subscribe(new RxSubscriber<UpdateBean>() {
            @Override
            public void onNormal(UpdateBean updateBean) {
                LogUtil.d("downloadFileUri", "保存路径：" + updateBean.getApkURL());
                // Versions are compared as unequal strings, not ordered. A non-empty server
                // version such as 1.1.9 against an installed 1.2.0 still counts as an update and
                // shows the dot.
                if (!TextUtils.isEmpty(updateBean.getPackageVersion()) && !appInfo.getVersionName().equals(updateBean.getPackageVersion())) {
                    update_url = updateBean.getApkURL();
                    dot.setVisibility(View.VISIBLE);
                    updateDialog = new SimpleNewDialog(context);
                    updateDialog.setTitleText("版本更新");
                    updateDialog.setSureText("立即更新");
                    updateDialog.setText(getString(R.string.module_mine_download_or_not, updateBean.getPackageVersion()));
                    updateDialog.setmCallback(new SimpleNewDialog.Callback() {
                        /**
                         * 立即更新并进行权限申请
                         */
                        @SuppressLint("CheckResult")
                        @Override
                        public void sure() {
                            // The download starts only when both the storage and camera
                            // permissions are granted; a refusal shows nothing.
                            new RxPermissions(activity)
                                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                    .subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean granted) throws Exception {
                                            if (granted) {
                                                // Uses update_url as it stands when the permission
                                                // result arrives.
                                                mDownloadUtils.downloadAPK(update_url, "tongxin");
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

            // An abnormal response leaves update_url empty and updateCheckFailed false, so tapping
            // update reports that there is no update.
            @Override
            public void onAbnormal(UpdateBean updateBean) {

            }

            @Override
            public void onError(Throwable e) {
                // Nothing in this class sets it back to false, so every later update tap shows the
                // retry toast.
                updateCheckFailed = true;
            }
        });
    }

    public void jump2First() {
        Intent intent = new Intent();
        // Opens the login chooser by class name within the app's package and clears the task so
        // Back cannot return here. It then finishes the host activity, so context must be an
        // Activity or the cast throws.
        intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.ChooseLoginActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
        ((Activity) context).finish();
    }

    /**
     * 登陆方法
     */
    public void jump2Login() {
        Intent intent = new Intent();
        // Same steps and flags as jump2First.
        intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.ChooseLoginActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
        ((Activity) context).finish();
    }

    private void logOut() {
        // The openid is sent twice and the access token once, all read from the cached user, which
        // must be non-null here or this throws.
        netApi.logOut(mDataCache.getUser().getOpenid(),
                mDataCache.getUser().getAccesstoken(),
                mDataCache.getUser().getOpenid())
                .subscribeOn(Schedulers.io())
                .compose(RxHelper.io_main())
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onNormal(BaseResponse baseResponse) {

                        // Clears the user and the device both on the injected DataCache and on the
                        // one fetched from the app component.
                        mDataCache.setDevice(null);
                        mDataCache.setUser(null);
                        MyApplication.getAppComponent().getDataCache().setDevice(null);
                        MyApplication.getAppComponent().getDataCache().setUser(null);
                        // Falls back to the singleton when the injected field is null, and then
                        // deletes every stored device row.
                        if (greenDaoManager == null) {
                            greenDaoManager = GreenDaoManager.getInstance();
                        }
                        greenDaoManager.getSession().getDeviceInfoDao().deleteAll();
                        //登录类型为 3 时清除保存的账号和密码
                        if (PreferenceManager.getDefaultSharedPreferences(activity).getInt("LOGIN_TYPE", -1) == LoginUtils.TYPE_IMEI) {
                            SpHelper.init(activity).remove("account");
                            SpHelper.init(activity).remove("password");
                        }

                        // The version_date key is removed after jump2First. A failed logout
                        // request skips all of this cleanup.
                        jump2First();
                        SpHelper.init(getContext()).remove("version_date");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the local user data stays in place; only the base subscriber's
                        // error handling runs.
                        super.onError(e);

                    }
                });
    }
}
