package com.branolin.watch.base;

/**
 * Each value says which of video call, photo and step counting a watch has.
 */
public enum WatchType {
    WITH_OUT_THREE,//全部没有没有
    WITH_VIDEOCALL,//有视屏通信
    WITH_PHOTO,//有照片
    WITH_STEP,//有计步
    WITH_OUT_STEP,//没有计步
    WITH_OUT_PHOTO,//没有照片
    WITH_OUT_VIDEOCALL,//没有视屏通信
    WITH_ALL //全部有
}
