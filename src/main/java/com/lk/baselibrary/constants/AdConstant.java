/*
 * String constants for advertising channels: short channel codes, their priority order, app and
 * splash ids, and placement ids for splash and icons.
 */
package com.lk.baselibrary.constants;

public class AdConstant {

    /**
     * 广告渠道枚举
     */
    public static final String ADVERSTER_YUNQING="YQ";
    /**
     * ADVERSTERS holds these codes in the priority order given by its declaration, YQ then GDT.
     */
    public static final String ADVERSTER_TENCENT_GDT="GDT";

    /**
     * 广告渠道优先级
     */
    public static String[] ADVERSTERS = {ADVERSTER_YUNQING,ADVERSTER_TENCENT_GDT};


    /**
     * 平台验证 方案服务商腾讯广点通
     */
    public static final String GDT_APP_ID = "YOUR_GDT_APP_ID";
    public static final String GDT_SPLASH_POST_ID = "YOUR_GDT_SPLASH_POST_ID";

    public static final String YUNJING_SPLASH_ID = "tcxd_android_splash";
    public static final String YUNJING_HOME_ICON_ID = "tcxd_android_syicon";
    public static final String YUNJING_WECHAT_ICON_ID = "tcxd_android_wlicon";
    public static final String YUNJING_LOCATION_ICON_ID = "tcxd_android_dwicon";
}
