/*
 * Build configuration constants: a crash-reporting app id and a public-account flag set to false.
 */
package com.lk.baselibrary.constants;

/**
 * 用于进行编译配置相关常量的添加,如:Bugly appId  FLAG_* 等
 */

public class ConfigConstants {

    public static final String BUGLY_APPID = "YOUR_BUGLY_APPID";

    /**
     * 微信公众号
     */
    public static final boolean WX_PUBLIC_CODE = false;




}
