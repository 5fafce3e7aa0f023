/*
 * Holds this module's constants and the lookups that let stored values override them. Each getter
 * reads a key from SPUtil and falls back to the compiled default when the stored value is null or
 * empty. Writing a value under an SPKey name therefore changes the host, report host, version or
 * channel without a code change. The integer codes, UnableType and SPKey only group constants.
 */
package com.yd.ar.util;

import android.text.TextUtils;

import com.yd.config.utils.SPUtil;

public class AsRouseConstant {
    public static final String DEFAULT = "Default";

    public static final String HOST = "http://x3.rouse.example:8086/";
    public static final String REPORT_HOST = "http://xhr.rouse.example/";
    public static final String VERSION_KEY = "hxVersion";
    public static final String VERSION_VALUE = "3.3.5";
    public static final String CHANNEL_ID = "143";

    /**
     * The error codes run from 1001 to 1009 with 1004 skipped.
     */
    public static final int ERROR_CODE_1 = 1001;
    public static final int ERROR_CODE_2 = 1002;
    public static final int ERROR_CODE_3 = 1003;
    public static final int ERROR_CODE_5 = 1005;
    public static final int ERROR_CODE_6 = 1006;
    public static final int ERROR_CODE_7 = 1007;
    public static final int ERROR_CODE_8 = 1008;
    public static final int ERROR_CODE_9 = 1009;

    public static final int REPORT_CODE_FOBID = 9001;
    public static final int REPORT_CODE_CANCEL = 9002;

    /**
     * EncryptUtil passes this as the key to DigestUtil.encrypt.
     */
    public static final String RSA_PASSWORD = "YOUR_RSA_PASSWORD";

    public static String getHost(){
        String host = SPUtil.getInstance().getString(SPKey.DEF_HOST);
        // For example, a stored empty string or no entry yields HOST; any non-empty stored value
        // is returned as it is.
        return TextUtils.isEmpty(host)?HOST:host;
    }

    public static String getReportHost(){
        String host = SPUtil.getInstance().getString(SPKey.DEF_REPORT_HOST);
        return TextUtils.isEmpty(host)?REPORT_HOST:host;
    }

    public static String getHxVersion(){
        String version = SPUtil.getInstance().getString(SPKey.DEF_VERSION);
        return TextUtils.isEmpty(version)?VERSION_VALUE:version;
    }

    public static String getChannelId(){
        String channel = SPUtil.getInstance().getString(SPKey.DEF_CHANNEL);
        return TextUtils.isEmpty(channel)?CHANNEL_ID:channel;
    }

    /**
     * Holds the integer values 0 and 1.
     */
    public static class UnableType{
        public static final int TYPE_PNAME_LIST = 0;
        public static final int TYPE_IMEI = 1;
    }

    /**
     * These names are storage keys, so renaming one loses any value already stored under the old
     * name.
     */
    public static class SPKey{
        public static final String DEF_HOST = "def_host";
        public static final String DEF_REPORT_HOST = "def_report_host";
        public static final String DEF_VERSION = "def_version";
        public static final String DEF_CHANNEL = "def_channel";
        public static final String ROUSED_DATE = "roused_date";
        public static final String ROUSED_PNAME_LIST = "roused_pname_list";
        public static final String UNINSTALL_DATE = "uninstall_date";
        public static final String UNINSTALL_PNAME_LIST = "uninstall_pname_list";
        public static final String LAST_ROUSED_TIMESTAMP = "last_roused_timestamp";
        public static final String DAU_DATE = "dau_date";
        public static final String DAU_ENTRY = "dau_entry";
        public static final String INVALID_REQ_COUNT = "invalid_req_count";
        public static final String INVALID_REQ_DATE = "invalid_req_date";
    }
}
