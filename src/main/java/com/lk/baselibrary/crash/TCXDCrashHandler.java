/*
 * Catches exceptions that no thread handles, records device and app details with the stack trace,
 * and writes a plain-text report to external storage before letting the crash proceed. init
 * registers the shared instance as the default handler and remembers the previous one. On a crash,
 * translateJsonStr fills the shared fields and a JSONObject, then saveCrashInfo2File builds the
 * report from those fields, so it must run second. The crash then goes to the previous handler, or
 * the process is killed when there was none.
 */
package com.lk.baselibrary.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import com.lk.baselibrary.utils.DeviceUtils;
import com.lk.baselibrary.utils.NetWorkUtil;
import com.lk.baselibrary.utils.TimestampUtil;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

import org.json.JSONException;
import org.json.JSONObject;

public class TCXDCrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "TCXDCrashHandler";
    //错误日志文件存放地址
    private static String PATH = "";
    private static String FILE_NAME = "MyCrashBug";
    //log文件的后缀名
    private static String FILE_NAME_SUFFIX = ".log";
    private static TCXDCrashHandler sInstance = new TCXDCrashHandler();
    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultCrashHandler;
    //崩溃时间
    private String crashTime;
    //应用版本
    private String appVersion;
    //网络类型
    private String networkType;
    //手机操作系统版本
    private String osVersion;
    //手机IMEI
    private String imei;
    //手机IP地址
    private String macAddress;
    //手机品牌
    private String brand;
    private String manufacturer;
    //崩溃详细内容
    private String crashMsg;

    //单例
    public static TCXDCrashHandler getInstance() {
        if (sInstance == null) {
            synchronized (TCXDCrashHandler.class) {
                sInstance = new TCXDCrashHandler();
            }
        }
        // PATH is recomputed on each call as the external storage root plus /tcxd/, and only
        // dumpExceptionToSDCard reads it.
        PATH = Environment.getExternalStorageDirectory() + "/tcxd/";
        return sInstance;
    }

    public void init(Context context) {
        // Call init once: the previous handler is saved before being replaced, and a second call
        // would save this handler as its own predecessor, so forwarding at crash time would
        // recurse.
        mDefaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        // Keeping the application context avoids holding the passed-in component; it must be set
        // before any crash, since translateJsonStr reads it.
        mContext = context.getApplicationContext();
    }

    /**
     * 当Uncaught异常发生时,会转入该方法处理
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Failures while gathering or saving are caught here, so the crash is still forwarded
        // below; if translateJsonStr throws, no report file is written.
        try {
            JSONObject jsonObject = translateJsonStr(ex);
            saveCrashInfo2File(ex,jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ex.printStackTrace();

        if (mDefaultCrashHandler != null) {
            mDefaultCrashHandler.uncaughtException(thread, ex);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * @param ex 将崩溃信息转换成json对象
     * @return json对象
     * @throws IOException
     * @throws PackageManager.NameNotFoundException
     * @throws JSONException
     */
    private JSONObject translateJsonStr(Throwable ex)
            throws PackageManager.NameNotFoundException, JSONException, IOException {
        JSONObject jsonObject = new JSONObject();
        //崩溃时间
        crashTime = TimestampUtil.getChineseCurrentDate();
        //应用版本
        appVersion = "";
        //网络类型
        networkType = NetWorkUtil.getNetworkType(mContext);

        //手机操作系统版本
        osVersion = DeviceUtils.getBuildVersion();
        //手机品牌
        brand = DeviceUtils.getPhoneBrand();
        manufacturer = android.os.Build.MANUFACTURER;
        // 手机IMEI
        imei = "";
        // These start empty and are filled after the stack trace; if getPackageInfo throws
        // NameNotFoundException they stay empty and the exception leaves the method.
        macAddress = "";
        crashMsg = "";

        // The trace is rendered into an in-memory buffer; closing a ByteArrayOutputStream has no
        // effect, so toString still works after the finally block.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ex.printStackTrace(new PrintStream(baos));
        } finally {
            baos.close();
        }
        crashMsg = baos.toString();

        PackageManager pm = mContext.getPackageManager();
        if (pm != null) {
            // appVersion joins package name, version name and version code with underscores, e.g.
            // pkg, 1.0 and 3 give pkg_1.0_3.
            PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                appVersion = pi.packageName + "_" + pi.versionName + "_" + pi.versionCode;
            }
        }

        imei = DeviceUtils.getDeviceId(mContext);
        // The value from getIpAddress is stored in macAddress and written under the macAddress key
        // in both outputs.
        macAddress = NetWorkUtil.getIpAddress(mContext);

        jsonObject.put("crashTime", crashTime);
        jsonObject.put("appVersion", appVersion);
        jsonObject.put("networkType", networkType);
        jsonObject.put("osVersion", osVersion);
        jsonObject.put("brand", brand);
        jsonObject.put("manufacturer", manufacturer);
        jsonObject.put("imei", imei);
        jsonObject.put("macAddress", macAddress);
        // putOpt adds the entry only for a non-null value; crashMsg is never null here because it
        // comes from toString.
        jsonObject.putOpt("crashMsg", crashMsg);
        return jsonObject;
    }

    /**
     * 往本地内存卡 写入 log 日志 文件
     */
    @Deprecated
    private void dumpExceptionToSDCard(JSONObject jsonObject) throws IOException {
        if (jsonObject != null) {
            if (!Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                Log.e(TAG, "sdcard unmounted,skip dump exception");
                return;
            }
            File dir = new File(PATH);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String time = TimestampUtil.getChineseCurrentDate();
            File file = new File(PATH + FILE_NAME + time + FILE_NAME_SUFFIX);
            try {
                PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
                String crashStr = jsonObject.toString();
                pw.println(crashStr);
                pw.close();
                Log.i(TAG, "save crash logs");
            } catch (Exception e) {
                Log.e(TAG, "dump crash info failed");
            }
        }
    }

    /**
     * 保存错误信息到文件中
     */
    private void saveCrashInfo2File(Throwable ex, JSONObject jsonObject) {
        // Reads the fields that translateJsonStr just set, so called on its own it would print
        // null or stale values.
        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        //保存设备信息
        printWriter.print("crashTime:" + crashTime + ",\n");
        printWriter.print("appVersion:" + appVersion + ",\n");
        printWriter.print("networkType:" + networkType + ",\n");
        printWriter.print("osVersion:" + osVersion + ",\n");
        printWriter.print("brand:" + brand + ",\n");
        printWriter.print("manufacturer:" + manufacturer + ",\n");
        printWriter.print("imei:" + imei + ",\n");
        printWriter.print("macAddress:" + macAddress + ",\n" + "errorMsg:" + "\n");
        ex.printStackTrace(printWriter);
        //保存异常信息
        Throwable cause = ex.getCause();
        // Walks getCause until null, printing the trace of every nested cause after the top-level
        // trace.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        //存储文件名称
        String fileName = "tcxdCarash" + TimestampUtil.getCurrentDate() + ".log";
        // When external storage is not mounted the report is dropped without any log line.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "tcxd/log/");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                FileOutputStream fos = new FileOutputStream(new File(dir, fileName));
                fos.write(result.getBytes());
                fos.close();
                Log.e(TAG, "程序崩溃，详细信息请查看" + dir.toString() + "/" + fileName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
