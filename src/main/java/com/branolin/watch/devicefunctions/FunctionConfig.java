package com.branolin.watch.devicefunctions;

/**
 * 手表的各种功能配置
 */
public class FunctionConfig {

    /****
     * 电话本
     */
    public static final String FUN_PHONE_BOOK = "PHONE_BOOK";

    /***
     * 使用手表的摄像头拍照
     */
    public static final String FUN_REMOTE_PHOTO = "REMOTE_PHOTO";

    /***
     * 监听手表
     */
    public static final String FUN_MONITOR_WATCH = "MONITOR_WATCH";


    /***
     * 闹钟功能
     */
    public static final String FUN_ALARM = "ALARM";

    /***
     * SOS号码设置
     */
    public static final String FUN_SOS = "SOS";

    /****
     * 手表资料
     */
    public static final String FUN_WATACH_DATA = "WATACH_DATA";

    /****
     * 话费流量
     *
     */
    public static final String FUN_TRAFFIC_FLOW = "TRAFFIC_FLOW";

    /**
     * 		上课禁用
     */
    public static final String FUN_NO_DISIBLE = "NO_DISIBLE";

    /***
     * 爱心奖励
     */
    public static final String FUN_LOVE_REWARD = "LOVE_REWARD";

    /***
     * 查找设备
     */
    public static final String FUN_FIND_DEVICE = "FIND_DEVICE";


    /***
     *  视频通信，也就是视频功能
     */
    public static final String FUN_VIDEO_CALL = "VIDEO_CALL";


    /***
     * 计步相关的功能界面
     */
    public static final String FUN_STEP = "STEP";


}
