/*
 * Shows the current device's avatar and name, and guides the user through turning on notifications
 * delivered through another messaging app. The two click handlers branch on the cached UserInfo
 * status. With status 2 they show a confirmation dialog that either opens UserDataActivity to bind
 * the account or calls cutScreen; with other statuses they open WxNotifySetActivity or ask the
 * presenter to change the option. cutScreen saves the window as a JPEG at a fixed external-storage
 * path, asks the media scanner to index it, then shows a dialog whose OK button calls jumpToWx.
 * The fields bitmap, file and mediaScanner are shared between cutScreen and its asynchronous
 * callbacks, and onDestroy disconnects any scanner that is still connected.
 */
package com.midezo.deviceinfo.activity.open_wx_notification;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.midezo.deviceinfo.activity.user_data.UserDataActivity;
import com.midezo.deviceinfo.activity.wx_notify_set.WxNotifySetActivity;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.midezo.deviceinfo.utils.RxPermissionUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.CircleImageView;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.StatusBarUtil;
import com.lk.baselibrary.utils.ToastUtil;
import com.squareup.picasso.Picasso;
import com.branolin.watch.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

/**
 * refresh and changeStatus implement the view contract that the presenter drives; mPresenter is
 * supplied by BasePresenterActivity.
 */
public class OpenWxNotificationActivity extends BasePresenterActivity<OpenNotificationWxPresenter> implements OpenNotificationWxContract.IView {

    @BindView(R.id.btn_open_notify)
    LinearLayout btnOpenNotify;
    @BindView(R.id.iv_open_notify_back)
    ImageView ivOpenNotifyBack;
    @BindView(R.id.iv_open_notify_set)
    ImageView ivOpenNotifySet;
    @BindView(R.id.civ_baby_header)
    CircleImageView civBabyHeader;
    @BindView(R.id.tv_open_notify_baby_name)
    TextView tvOpenNotifyBabyName;
    @BindView(R.id.tv_btn_open_notify)
    TextView tvBtnOpenNotify;

    /**
     * Both injected fields stay null until the component's inject call in onCreate, so nothing may
     * read them earlier.
     */
    @Inject
    DataCache dataCache;
    @Inject
    GreenDaoManager greenDaoManager;
    /**
     * Set from the data cache in onCreate and replaced by a database load in refresh; every status
     * branch in the click handlers reads this copy.
     */
    private UserInfo userInfo;
    /**
     * Holds the captured window image between cutScreen and the permission callback, which may run
     * later.
     */
    private Bitmap bitmap;
    /**
     * Target JPEG file, always the same pbCode.jpg under the tongxin directory, so each capture
     * overwrites the previous one.
     */
    private File file;
    /**
     * Non-null only while a scan is pending; cleared in onScanCompleted, and checked before a new
     * connection is created so two connections are never opened at once.
     */
    private MediaScannerConnection mediaScanner;

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNotitlbar();
        setContentView(com.midezo.deviceinfo.R.layout.activity_open_wx_notification);
        StatusBarUtil.setTranslucent(this, 0);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Injection must finish before the avatar load below, which dereferences dataCache. Both
        // the placeholder and the error image depend on getSex(): the value "girl" selects the
        // girl icon, and any other value selects the boy icon.
        DaggerOpenNotificationComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .baseModule(new BaseModule())
                .activityModule(new ActivityModule(this, this))
                .build()
                .inject(this);

        //设置底部宝贝信息
        Picasso.with(this).load(dataCache.getDevice().getAvator())
                .error(dataCache.getDevice().getSex().equals("girl")?com.midezo.deviceinfo.R.drawable.icon_girl_head_portrait:com.midezo.deviceinfo.R.drawable.icon_boy_head_portrait)
                .placeholder(dataCache.getDevice().getSex().equals("girl")?com.midezo.deviceinfo.R.drawable.icon_girl_head_portrait:com.midezo.deviceinfo.R.drawable.icon_boy_head_portrait)
                .into(civBabyHeader);
        // Takes the user from the cache so that the click handlers have a non-null userInfo before
        // refresh ever runs.
        userInfo = dataCache.getUser();
        tvOpenNotifyBabyName.setText(dataCache.getDevice().getName());

    }

    /**
     * The back icon just closes this screen, with no result returned.
     */
    @OnClick(R.id.iv_open_notify_back)
    public void back() {
        finish();
    }

    /**
     * Handles the settings icon. For status 2 it behaves exactly like openNotify's status-2
     * branch; for any other status it opens WxNotifySetActivity.
     */
    @OnClick(R.id.iv_open_notify_set)
    public void setUp() {
        //弹出对话框之前，判断是否安装了微信
        try {
            // Status 2 leads to one of two dialogs, and confirming either one leaves this screen
            // or starts a capture.
            if (userInfo.getStatus() == 2) {
                // Only accountStatus 1 combined with wxStatus 0 gives the binding prompt; every
                // other pair falls through to the follow prompt that triggers cutScreen.
                if (userInfo.getAccountStatus() == 1 && userInfo.getWxStatus() == 0) {
                    DialogUtils.showNormalDialog(context, com.midezo.deviceinfo.R.string.str_tint, "当前账号未绑定微信，是否前往绑定？", new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            Intent intent = new Intent(OpenWxNotificationActivity.this, UserDataActivity.class);
                            // The bind_wx extra, set to true, tells UserDataActivity to open in
                            // its binding flow.
                            intent.putExtra("bind_wx", true);
                            startActivity(intent);
                        }
                    }, null, false, getResources().getColor(com.midezo.deviceinfo.R.color.colorPrimary), getResources().getColor(com.midezo.deviceinfo.R.color.colorPrimary));
                } else {
                    // The positive button captures the screen. The null negative callback means a
                    // cancel does nothing beyond closing the dialog.
                    DialogUtils.showNormalDialog(context, com.midezo.deviceinfo.R.string.str_tint, "关注微信公众号【童信汇】，你将可以在微信收到宝贝的消息，是否前往关注？", new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            cutScreen();
                        }
                    }, null, false, getResources().getColor(com.midezo.deviceinfo.R.color.colorPrimary), getResources().getColor(com.midezo.deviceinfo.R.color.colorPrimary));
                }
            } else {
                // Any status other than 2 goes straight to WxNotifySetActivity; an
                // ActivityNotFoundException from this start is caught below and shown as a toast.
                Intent intent = new Intent(this, WxNotifySetActivity.class);
                startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            // 用户未安装微信
            ToastUtil.toastShort("未安装微信");
        }
    }

    /**
     * Handles the main button, and shares its status-2 handling with setUp.
     */
    @OnClick(R.id.btn_open_notify)
    public void openNotify() {
        //弹出对话框之前，判断是否安装了微信
        try {
            // Statuses other than 0, 1 and 2 match none of the branches here, so the tap has no
            // effect.
            if (userInfo.getStatus() == 2) {
                if(userInfo.getAccountStatus() == 1 && userInfo.getWxStatus() == 0) {
                    DialogUtils.showNormalDialog(context, com.midezo.deviceinfo.R.string.str_tint, "当前账号未绑定微信，是否前往绑定？", new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            Intent intent = new Intent(OpenWxNotificationActivity.this, UserDataActivity.class);
                            intent.putExtra("bind_wx", true);
                            startActivity(intent);
                        }
                    }, null, false, getResources().getColor(com.midezo.deviceinfo.R.color.colorPrimary), getResources().getColor(com.midezo.deviceinfo.R.color.colorPrimary));
                }else{

                        DialogUtils.showNormalDialog(context, com.midezo.deviceinfo.R.string.str_tint, "关注微信公众号【童信汇】，你将可以在微信收到宝贝的消息，是否前往关注？", new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                cutScreen();
                            }
                        }, null, false, getResources().getColor(com.midezo.deviceinfo.R.color.colorPrimary), getResources().getColor(com.midezo.deviceinfo.R.color.colorPrimary));
                }
            } else {
                //判断用户是否开启了通知，没有开启请求用户开启
                if(userInfo.getStatus()==0){
                    // This line is reached only when status is 0, so the ternary always passes 1.
                    // The presenter's result comes back through changeStatus or refresh.
                    mPresenter.setWxOption(userInfo.getStatus()==0?1:0);
                }else if(userInfo.getStatus()==1){
                    // Status 1 changes nothing and only tells the user that notifications are
                    // already on.
                    Toast.makeText(context, "通知已开启", Toast.LENGTH_SHORT).show();

                }
            }
        } catch (ActivityNotFoundException e) {
            // 用户未安装微信
            ToastUtil.toastShort("未安装微信");
        }
    }
    /**
     * Captures the root view, writes it to the fixed file, registers it with the media scanner,
     * and shows instructions whose OK button calls jumpToWx. The save, scan and dialog steps
     * appear three times: once in the permission callback, once after a synchronous grant, and
     * once for versions below M.
     */
    private void cutScreen() {
        //获取屏幕的宽数据
        int width = getWindow().getDecorView().getRootView().getWidth();
        //获取屏幕的高数据
        int height = getWindow().getDecorView().getRootView().getHeight();

        // The root view's size is used here; for example, a 1080×1920 view gives an ARGB_8888
        // bitmap of about 8.3 MB. getDrawingCache replaces this bitmap a few lines below.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // 以文件的绝对路径构建一个File对象
        String local_file = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/tongxin/";
        // mkdirs also creates any missing parent directories; its return value is ignored, so a
        // failure only shows up later as a FileNotFoundException.
        File f = new File(local_file);
        if (!f.exists()) {
            f.mkdirs();
        }
        // createNewFile returns false when the file already exists; that case is only logged, and
        // the FileOutputStream below truncates the old file anyway.
        String localFile = f.getAbsolutePath() + "/pbCode.jpg";
        file = new File(localFile);

        try {
            // 如果文件不存在,那创建一个文件.如果创建失败,打印失败
            if (!file.createNewFile()) {
                System.out.println("File already exists");
            }
        } catch (IOException ex) {
            System.out.println(ex);
        }
        //获得系统根视图View
        View view = getWindow().getDecorView().getRootView();

        //允许当前窗口保存静图
        view.setDrawingCacheEnabled(true);
        //创建缓存
        view.buildDrawingCache();

        // The drawing cache must be enabled and built first; otherwise getDrawingCache can return
        // null and compress would throw.
        try {
            //获得可用的Bitmap
            bitmap = view.getDrawingCache();
            // From API 23 the storage permission is granted at run time; below that it is granted
            // at install, so the else branch writes directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The listener and the isAgree return value are two separate ways the write can
                // happen. When both report a grant, the file is written twice and the dialog is
                // shown twice.
                boolean isAgree = RxPermissionUtils.requestPermissions(OpenWxNotificationActivity.this, new RxPermissionUtils.OnPermisstionRejectListener() {
                    @Override
                    public void onPermissionReject(boolean granted) {
                        // The parameter named granted carries the permission result, despite the
                        // method name onPermissionReject.
                        if(granted){
                            try{
                                // Quality 100 gives the largest JPEG with the least compression
                                // loss. On an IOException the method returns before scanning, so
                                // no dialog appears.
                                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                                bos.flush();
                                bos.close();
                            }catch (IOException e){
                                e.printStackTrace();
                                return;
                            }
                           // A scan already in progress is reused rather than opening a second
                           // connection, and its callback still scans the same fixed path.
                           if(mediaScanner == null){
                               MediaScannerConnection connection = new MediaScannerConnection(
                                       OpenWxNotificationActivity.this,
                                       new MediaScannerConnection.MediaScannerConnectionClient() {

                                           @Override
                                           public void onMediaScannerConnected() {

                                               // The callback reads the field rather than the local
                                               // variable. It depends on the assignment after
                                               // connect() having run first, which holds because
                                               // the connection callback is delivered
                                               // asynchronously.
                                               OpenWxNotificationActivity.this.mediaScanner.scanFile(
                                                       Environment.getExternalStorageDirectory() + "/tongxin/pbCode.jpg",
                                                       null);
                                           }

                                           @Override
                                           public void onScanCompleted(String path, Uri uri) {
                                               // Disconnects only when the completed path matches
                                               // the saved file exactly, then clears the field so a
                                               // later capture can connect again.
                                               if (path.equals(Environment.getExternalStorageDirectory() + "/tongxin/pbCode.jpg")) {
                                                   OpenWxNotificationActivity.this.mediaScanner.disconnect();
                                                   OpenWxNotificationActivity.this.mediaScanner = null;
                                               }
                                           }
                                       });
                               connection.connect();
                               OpenWxNotificationActivity.this.mediaScanner = connection;
                           }
                            // The dialog tells the user that the screenshot is in the album and
                            // how to scan it; OK opens the external app and then closes the
                            // dialog.
                            DialogUtils.showTextDialog(OpenWxNotificationActivity.this, "截图保存至相册成功，微信使用\"扫一扫\"右上角相册选择截图，扫描截图并关注公众号即可开启通知", new DialogUtils.OnDialogOkListener() {
                                @Override
                                public void onClick(AlertDialog v) {
                                    jumpToWx();
                                    v.dismiss();
                                }
                            });
                        }else {
                            ToastUtil.toastShort("请先同意存储权限");
                        }
                    }
                }, "android.permission.WRITE_EXTERNAL_STORAGE");
                // A true return is treated as an immediate grant, and the same save, scan and
                // dialog sequence runs synchronously.
                if (isAgree) {
                    //创建一个文件
                    BufferedOutputStream bos = null;
                    try {
                        bos = new BufferedOutputStream(new FileOutputStream(file));
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        bos.flush();
                        bos.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }

                    // Same scanner setup as the callback path: connect, store the connection, and
                    // disconnect when the matching path finishes.
                    if (mediaScanner == null) {
                        MediaScannerConnection connection = new MediaScannerConnection(
                                OpenWxNotificationActivity.this,
                                new MediaScannerConnection.MediaScannerConnectionClient() {

                                    @Override
                                    public void onMediaScannerConnected() {

                                        OpenWxNotificationActivity.this.mediaScanner.scanFile(
                                                Environment.getExternalStorageDirectory() + "/tongxin/pbCode.jpg",
                                                null);
                                    }

                                    @Override
                                    public void onScanCompleted(String path, Uri uri) {
                                        if (path.equals(Environment.getExternalStorageDirectory() + "/tongxin/pbCode.jpg")) {
                                            OpenWxNotificationActivity.this.mediaScanner.disconnect();
                                            OpenWxNotificationActivity.this.mediaScanner = null;
                                        }
                                    }
                                });
                        connection.connect();
                        OpenWxNotificationActivity.this.mediaScanner = connection;
                    }
                    DialogUtils.showTextDialog(OpenWxNotificationActivity.this, "截图保存至相册成功，微信使用\"扫一扫\"右上角相册选择截图，扫描截图并关注公众号即可开启通知", new DialogUtils.OnDialogOkListener() {
                        @Override
                        public void onClick(AlertDialog v) {
                            jumpToWx();
                            v.dismiss();
                        }
                    });
                }
            }else{
                //创建一个文件
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                // Below API 23 any IOException here jumps to the outer catch, which skips both the
                // scan and the dialog.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
                bos.close();
                // Same scanner setup as the other two branches.
                if(mediaScanner == null){
                    MediaScannerConnection connection = new MediaScannerConnection(
                            OpenWxNotificationActivity.this,
                            new MediaScannerConnection.MediaScannerConnectionClient() {

                                @Override
                                public void onMediaScannerConnected() {

                                    OpenWxNotificationActivity.this.mediaScanner.scanFile(
                                            Environment.getExternalStorageDirectory() + "/tongxin/pbCode.jpg",
                                            null);
                                }

                                @Override
                                public void onScanCompleted(String path, Uri uri) {
                                    if (path.equals(Environment.getExternalStorageDirectory() + "/tongxin/pbCode.jpg")) {
                                        OpenWxNotificationActivity.this.mediaScanner.disconnect();
                                        OpenWxNotificationActivity.this.mediaScanner = null;
                                    }
                                }
                            });
                    connection.connect();
                    OpenWxNotificationActivity.this.mediaScanner = connection;
                }
                DialogUtils.showTextDialog(OpenWxNotificationActivity.this, "截图保存至相册成功，微信使用\"扫一扫\"右上角相册选择截图，扫描截图并关注公众号即可开启通知", new DialogUtils.OnDialogOkListener() {
                    @Override
                    public void onClick(AlertDialog v) {
                        jumpToWx();
                        v.dismiss();
                    }
                });
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getTitleText() {
        return 0;
    }

    /**
     * Rocks the view back and forth and then re-enables btnOpenNotify. The 11 keyframes are spaced
     * 0.1 apart, so refresh's call with 4 degrees over 3000 ms swings between -4° and +4° every
     * 300 ms and ends at 0°.
     */
    private void startShakeByProperty(View view, float shakeDegrees, long duration) {
        //Keyframe.ofFloat(float fraction, float value),fraction取值在0-1之间，value的值为到达关键帧时控件旋转的度数
        PropertyValuesHolder rotateValuesHolder = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0),//初始度数为0
                Keyframe.ofFloat(0.1f, -shakeDegrees),//按给定的shakeDegrees值左右旋转
                Keyframe.ofFloat(0.2f, shakeDegrees),
                Keyframe.ofFloat(0.3f, -shakeDegrees),
                Keyframe.ofFloat(0.4f, shakeDegrees),
                Keyframe.ofFloat(0.5f, -shakeDegrees),
                Keyframe.ofFloat(0.6f, shakeDegrees),
                Keyframe.ofFloat(0.7f, -shakeDegrees),
                Keyframe.ofFloat(0.8f, shakeDegrees),
                Keyframe.ofFloat(0.9f, -shakeDegrees),
                Keyframe.ofFloat(1f, 0)//最终度数也为0
        );
        // One animator drives View.ROTATION through the keyframe holder, so the view turns about
        // its pivot without moving.
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, rotateValuesHolder);
        // duration is in milliseconds.
        objectAnimator.setDuration(duration);
        objectAnimator.start();
        // The listener is added right after start() on the same thread, so it is still in place
        // before the animation can end.
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                btnOpenNotify.setEnabled(true);
            }
        });
    }

    /**
     * Reloads the user record from the database by the cached user's openid. After this call, the
     * click handlers and changeStatus see the stored status rather than the one cached at
     * onCreate.
     */
    @Override
    public void refresh() {
        tvOpenNotifyBabyName.setText(dataCache.getDevice().getName());
        // load returns null when no row matches the openid, and the status check on the next line
        // would then throw.
        userInfo = greenDaoManager.getNewSession().getUserInfoDao().load(dataCache.getUser().getOpenid());
        // Both branches set the same label; only status 2 adds the shake that draws attention to
        // the button.
        if (userInfo.getStatus()==2) {
            tvBtnOpenNotify.setText("开启通知");
            startShakeByProperty(btnOpenNotify, 4, 3000);
        } else {
            tvBtnOpenNotify.setText("开启通知");
        }
    }

    /**
     * The message is chosen from whatever userInfo holds when this runs: status 1 gives the
     * "closed" toast, and any other value gives the "opened" toast.
     */
    @Override
    public void changeStatus() {
        if(userInfo.getStatus()==1){
            ToastUtil.toastShort("关闭成功");
        }else{
            ToastUtil.toastShort("开启成功");
        }
    }

    /**
     * Opens the external app's launcher activity by explicit component. If that package is not
     * installed, the ActivityNotFoundException is caught and shown as a toast.
     */
    public void jumpToWx() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The explicit ComponentName bypasses intent resolution, so there is no chooser.
        ComponentName cmp = new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // The NEW_TASK flag starts the external app in its own task rather than on top of this
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // 用户未安装微信
            ToastUtil.toastShort("未安装微信");
        }
    }

    /**
     * Releases a scanner connection that is still open because its scan has not completed, so the
     * binding does not outlive the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mediaScanner != null) {
            mediaScanner.disconnect();
            mPresenter = null;
        }
    }
}
