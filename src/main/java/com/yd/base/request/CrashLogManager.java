/*
 * Sends stored crash logs to a log endpoint, one POST per file, with the package, OS version and
 * device model attached. A file is deleted only after its POST succeeds, so failed or unread files
 * remain for the next upload call.
 */
package com.yd.base.request;

import android.content.Context;

import com.yd.config.http.HttpCallbackStringListener;
import com.yd.config.utils.DeviceUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 上报 SDK 崩溃日志：files/yd_crash 下每个文件一条，上报成功后删除
 */
public class CrashLogManager {
    private static final String CRASH_DIR = "yd_crash";
    private static final String CRASH_URL = "http://www.ads.example:8082/log/crash";
    private static CrashLogManager instance;

    public static CrashLogManager getInstance() {
        if (instance == null) {
            synchronized (CrashLogManager.class) {
                instance = new CrashLogManager();
            }
        }
        return instance;
    }

    public void upload(Context context) {
        File dir = new File(context.getFilesDir(), CRASH_DIR);
        File[] files = dir.listFiles();
        // listFiles gives null when the directory is missing or is not a directory, and then
        // nothing is sent.
        if (files == null) {
            return;
        }
        for (final File file : files) {
            String log;
            try {
                log = readFile(file);
            } catch (IOException e) {
                // An unreadable file is skipped and left in place.
                continue;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("pkg", DeviceUtil.getMyPackageName());
            params.put("osv", DeviceUtil.getDeviceSystemVersion());
            params.put("model", DeviceUtil.getDeviceModel());
            params.put("log", log);
            HttpRequestManager.getInstance().doPost(CRASH_URL, params, new HttpCallbackStringListener() {
                @Override
                public void onSuccess(String response) {
                    // file is final so the callback can delete the exact file it sent.
                    file.delete();
                }

                @Override
                public void onError(Exception e) {

                }
            });
        }
    }

    private String readFile(File file) throws IOException {
        FileInputStream fis = new FileInputStream(file);
        try {
            byte[] data = new byte[(int) file.length()];
            int offset = 0;
            int len;
            // read may fill only part of the buffer, so it loops. A 10-byte file read as 6 then 4
            // bytes ends with offset 10, and an early end of file stops the loop short.
            while (offset < data.length && (len = fis.read(data, offset, data.length - offset)) != -1) {
                offset += len;
            }
            // offset, not the buffer length, bounds the decode, so unfilled bytes after an early
            // end are not included.
            return new String(data, 0, offset, "UTF-8");
        } finally {
            // Closed in finally so the stream is released even when reading throws.
            fis.close();
        }
    }
}
