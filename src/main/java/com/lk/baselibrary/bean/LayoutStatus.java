/*
 * Integer codes for empty or error states such as no audio, no history or a network error; the
 * values run from 1 through 13 with each used once, though not declared in order.
 */
package com.lk.baselibrary.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LayoutStatus {

    public static final int NO_AUDIO = 1;//没有留言

    public static final int NO_BOOK = 2;//没绑定手表

    public static final int NO_HISTORY = 3;//没有轨迹

    public static final int NO_MSG = 4;//没有通知

    public static final int NO_PHOTO = 6;//没有相册

    public static final int NO_RAIL = 7;//没有电子围栏

    public static final int NO_NETWORK = 8;//网络异常

    public static final int NO_REMIND = 9;//没有提醒

    public static final int NO_FOCUS_ON_RECORDS=10;//无运动记录

    public static final int NO_NOTICE = 11; // 没有新消息

    public static final int NO_NODISTURB = 5;//没有免打扰

    public static final int NO_TRAFFICDATA = 13; // 没有流量

    public static final int NO_MOCDATA = 12;//硬件模拟后  暂不可用


    /**
     * StatusId has source retention and no members, so it disappears after compilation and only
     * marks intent in source.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface StatusId {
    }

}
