/*
 * Downloads an APK from the "url" extra of each intent into the cache directory, showing
 * percentage progress through DownloadNotifier, then reports notice type 5 for the "pojo" ad and
 * starts installation. IntentService runs these intents one at a time on a worker thread. Any
 * exception is only logged, and both streams are closed in finally.
 */
package com.server.download;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.server.ad.AdActionHandler;
import com.server.ad.DownloadNotifier;
import com.server.pojo.AdInfoPoJo;
import com.server.util.ApkUtils;
import com.server.util.StorageUtils;
import com.yd.config.utils.DateUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadService extends IntentService {

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(final Intent intent) {

        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        final DownloadNotifier downloadNotifier = new DownloadNotifier(DownloadService.this);
        String downloadUrl = intent.getStringExtra("url");
        String fileName;
        try {
            URL url = new URL(downloadUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setDoOutput(false);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestProperty("Connection", "Keep-Alive");// 维持长连接
            conn.setRequestProperty("Charset", "UTF-8");
            // Asking for an uncompressed body keeps the content length equal to the bytes read,
            // which the percentage depends on.
            conn.setRequestProperty("Accept-Encoding", "identity");
            conn.connect();

            long contentLength = conn.getContentLength();

            inputStream = conn.getInputStream();
            File downloadDirectory = StorageUtils.getCacheDirectory(this);
            // The name depends only on the day, so a second download on the same day replaces the
            // first file.
            fileName = "下载apk-" + DateUtil.getCurrentTimeByDay() + ".apk";
            File downloadFile = new File(downloadDirectory, fileName);
            if (downloadFile.exists()) {
                downloadFile.delete();
            }
            outputStream = new FileOutputStream(downloadFile);

            int last = 0;
            byte[] buffer = new byte[1024 * 10];
            int len;
            long count = 0;
            // Progress is count * 100 / contentLength, so 2,500,000 of 5,000,000 bytes gives 50;
            // the notifier is only called when the percentage changes.
            while ((len = inputStream.read(buffer)) != -1) {
                count += len;
                outputStream.write(buffer, 0, len);
                // An unknown length (-1) or zero skips progress updates but still downloads the
                // file.
                if (contentLength > 0) {
                    int progress = (int) (count * 100 / contentLength);
                    if (progress != last) {
                        downloadNotifier.updateProgress(progress);
                    }
                    last = progress;
                }
            }

            AdInfoPoJo pojo = (AdInfoPoJo) intent.getSerializableExtra("pojo");
            if (pojo != null) {
                AdActionHandler.getInstance().reportNotices(this, pojo, 5);
            }

            // Installation runs even without a "pojo" extra, passing null.
            ApkUtils.installAPk(this, downloadFile, pojo);
            downloadNotifier.finish();

        } catch (Exception e) {
            Log.e("DownloadService", "download apk file error:" + e.getMessage());
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
