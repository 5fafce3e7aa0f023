/*
 * Downloads an APK through the system DownloadManager and then starts its installation.
 * downloadAPK enqueues the request, stores its id and registers a receiver for completion
 * broadcasts. The receiver calls checkStatus, which looks the stored id up again. On success it
 * hands the file to installAPK, which picks an install path by Android version. On 8.0 and later
 * installAPK either installs through install26 or, without install permission, opens the
 * unknown-sources settings for this app. The instance's fields carry state between these steps, so
 * the steps only work on the instance that called downloadAPK.
 */
package com.lk.baselibrary.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.lk.baselibrary.R;

import java.io.File;

public class DownloadUtils {
    /**
     * Request code passed with the unknown-sources settings screen, so the hosting Activity can
     * recognise that result in onActivityResult.
     */
    public static final int INSTALL_PACKAGES_REQUESTCODE = 1101;
    private Context mContext;
    /**
     * Set by enqueue. Read by the receiver, by checkStatus and by the pre-7.0 install branch.
     */
    private long downloadId;  //记录下载的ID
    /**
     * Assigned only in downloadAPK, so checkStatus and installAPK depend on downloadAPK having run
     * on this instance first.
     */
    private DownloadManager downloadManager;    //下载管理器

    public DownloadUtils(Context context) {
        this.mContext = context;
    }

    /**
     * Saves url into the public Downloads directory under name. downloadId is assigned before the
     * receiver is registered, so the receiver's id comparison sees the current download.
     */
    public void downloadAPK(String url, String name) {

        //创建下载任务
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // With roaming disallowed, DownloadManager holds the download until the device is off a
        // roaming network.
        request.setAllowedOverRoaming(false);//漫游网络是否可以下载

        //设置通知栏的标题
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle(mContext.getResources().getString(R.string.app_name) + "更新中");
        request.setDescription("下载中");
        request.setVisibleInDownloadsUi(true);

        //设置下载的路径
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);

        //获取DownloadManager
        downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        //将下载请求加入下载队列，加入下载队列后会给该任务返回一个long型的id，
        //通过该id可以取消任务，重启任务（所以下载成功要用到下面的广播！）
        downloadId = downloadManager.enqueue(request);
        //注册广播接收者，监听下载状态
        mContext.registerReceiver(receiver,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Registered for every download-complete broadcast on the device, not only for this download.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregisters only when the broadcast's id is the stored one. A completion from
            // another download leaves it registered. checkStatus runs in both cases and always
            // queries the stored downloadId.
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == downloadId) {
                mContext.unregisterReceiver(this);
            }
            //检查下载状态
            checkStatus();
        }
    };

    /**
     * 检查下载状态
     */
    private void checkStatus() {
        // Acts only on the two final states: success installs and failure shows a toast. Paused,
        // pending and running do nothing. An empty cursor skips the switch, and the cursor is
        // closed either way.
        DownloadManager.Query query = new DownloadManager.Query();
        //通过下载的id查找
        query.setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                //下载暂停
                case DownloadManager.STATUS_PAUSED:
                    break;
                //下载延迟
                case DownloadManager.STATUS_PENDING:
                    break;
                //正在下载
                case DownloadManager.STATUS_RUNNING:
                    break;
                //下载完成
                case DownloadManager.STATUS_SUCCESSFUL:
                    //下载完成安装APK
                    String uriString = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    installAPK(Uri.parse(uriString));
                    break;
                //下载失败
                case DownloadManager.STATUS_FAILED:
                    Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
        c.close();
    }


    /**
     * 下载到本地后执行安装
     */
    private void installAPK(Uri apk) {
        //获取下载文件的Uri
        LogUtil.i("downloadFileUri", "11");
        File downloadFileUri = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "tcxd.apk");
        if (!downloadFileUri.exists()) {
            downloadFileUri.mkdir();
        }
        LogUtil.i("downloadFileUri", "文件目录" + downloadFileUri.getAbsolutePath());
        //执行动作
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because mContext may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // On 8.0 and later the apk argument is not used. With install permission, install26 opens
        // the fixed Downloads/tcxd.apk. Without it, the user is sent to this app's unknown-sources
        // setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = isHasInstallPermissionWithO(mContext);
            if (b) {
                install26(mContext, null, null);
            } else {
                ToastUtil.toastShort("请先允许" + mContext.getResources().getString(R.string.app_name) + "安装\"未知来源应用\"");
                // That method casts the context to Activity, so this branch needs the instance to
                // have been built with an Activity.
                startInstallPermissionSettingActivity(mContext);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断版本大于等于7.0
                LogUtil.i("downloadFileUri", "24");
                Uri packageUri = FileProvider.getUriForFile(mContext,
                        ApkUtils.getAppInfo(mContext).getPkName() + ".provider", new File(apk.getPath()));
                LogUtil.i("downloadFileUri", "uri" + packageUri);
                //给目标应用一个临时授权，并设置intent的data和Type属性。
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(packageUri, "application/vnd.android.package-archive");
            } else {
                // Below 7.0, DownloadManager itself supplies a Uri for the finished download,
                // looked up by its id.
                intent.setDataAndType(downloadManager.getUriForDownloadedFile(downloadId), "application/vnd.android.package-archive");
            }
            mContext.startActivity(intent);
        }

    }

    /**
     * Installs the fixed file Downloads/tcxd.apk. uri and name are used only when that file is
     * missing: a download of uri saved as name starts instead, and the completion broadcast later
     * leads back here.
     */
    public void install26(Context mContext, String uri, String name) {

        File downloadFileUri = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "tcxd.apk");
        if (!downloadFileUri.exists()) {
            // Creates the Downloads directory so the new download has somewhere to be written.
            downloadFileUri.getParentFile().mkdirs();
            downloadAPK(uri, name);
            return;
        }

        Intent install = new Intent(Intent.ACTION_VIEW);
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致,   参数3  共享的文件
            Uri apkUri = FileProvider.getUriForFile(mContext, ApkUtils.getAppInfo(mContext).getPkName() + ".provider", downloadFileUri);
            // Grants the installer temporary read access to the content Uri; without it the
            // installer cannot open the file.
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.addCategory("android.intent.category.DEFAULT");  //即Intent.CATEGORY_DEFAULT常量
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.addCategory("android.intent.category.DEFAULT");  //即Intent.CATEGORY_DEFAULT常量
            install.setDataAndType(Uri.fromFile(downloadFileUri), "application/vnd.android.package-archive");
        }
        //找到第三方应用去处理该intent
        mContext.startActivity(install);
    }

    /**
     * True only when the system allows this app to request package installs. A null context gives
     * false.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static boolean isHasInstallPermissionWithO(Context context) {
        if (context == null) {
            return false;
        }
        return context.getPackageManager().canRequestPackageInstalls();
    }

    /**
     * 开启安装未知来源权限
     *
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void startInstallPermissionSettingActivity(Context context) {
        if (null == context) {
            return;
        }
        // The package: Uri opens the unknown-sources toggle for this app itself rather than the
        // list of all apps.
        Uri packageURI = Uri.parse("package:" + ApkUtils.getAppInfo(context).getPkName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ((Activity) context).startActivityForResult(intent, INSTALL_PACKAGES_REQUESTCODE);
    }
}
