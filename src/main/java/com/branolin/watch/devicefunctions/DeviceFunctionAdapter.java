/*
 * Builds the ordered feature list for a watch from four capability flags: eight entries are always
 * present, while remote photo, find device, video call and step entries are added only when their
 * flag is non-zero. Each entry is a FunctionBean pairing an icon resource, a display name and a
 * FunctionConfig type key, and list order is append order.
 */
package com.branolin.watch.devicefunctions;

import com.branolin.watch.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取功能的适配器
 */
public class DeviceFunctionAdapter {


    /**
     * Any non-zero flag counts as supported, not only 1. With all flags 0 the list holds 8
     * entries; with all non-zero it holds 12. The parameters run photo, video, find device, step,
     * but entries are appended photo, find device, video, step.
     */
    public static List<FunctionBean> getDeviceConfigList(int supportPhoto, int supportVideo, int supportFindDevice, int supportStep) {

        // A fresh list on each call, so callers can reorder or trim it without affecting later
        // calls.
        List<FunctionBean> functionBeanList = new ArrayList<>();

        FunctionBean phonebookBean = new FunctionBean();
        phonebookBean.setFunIcon(R.drawable.icon_phonebook);
        phonebookBean.setFunName("电话本");
        phonebookBean.setFunctionType(FunctionConfig.FUN_PHONE_BOOK);
        functionBeanList.add(phonebookBean);


        FunctionBean monitorBean = new FunctionBean();
        monitorBean.setFunIcon(R.drawable.icon_monitor);
        monitorBean.setFunName("监听手表");
        monitorBean.setFunctionType(FunctionConfig.FUN_MONITOR_WATCH);
        functionBeanList.add(monitorBean);


        FunctionBean alarmBean = new FunctionBean();
        alarmBean.setFunIcon(R.drawable.icon_alarm);
        alarmBean.setFunName("手表闹钟");
        alarmBean.setFunctionType(FunctionConfig.FUN_ALARM);
        functionBeanList.add(alarmBean);


        FunctionBean noDisibleBean = new FunctionBean();
        noDisibleBean.setFunIcon(R.drawable.icon_disabled);
        noDisibleBean.setFunName("上课禁用");
        noDisibleBean.setFunctionType(FunctionConfig.FUN_NO_DISIBLE);
        functionBeanList.add(noDisibleBean);


        // The photo entry sits fifth, between class-time disable and SOS, so toggling supportPhoto
        // shifts the index of every later entry by one.
        if (supportPhoto != 0) {
            FunctionBean remotePhotoBean = new FunctionBean();
            remotePhotoBean.setFunIcon(R.drawable.icon_photography);
            remotePhotoBean.setFunName("远程拍照");
            remotePhotoBean.setFunctionType(FunctionConfig.FUN_REMOTE_PHOTO);
            functionBeanList.add(remotePhotoBean);

        }


        FunctionBean sosBean = new FunctionBean();
        sosBean.setFunIcon(R.drawable.icon_sosnumber);
        sosBean.setFunName("SOS号码");
        sosBean.setFunctionType(FunctionConfig.FUN_SOS);
        functionBeanList.add(sosBean);


        FunctionBean watchDataBean = new FunctionBean();
        watchDataBean.setFunIcon(R.drawable.icon_more_watch_data);
        watchDataBean.setFunName("手表资料");
        watchDataBean.setFunctionType(FunctionConfig.FUN_WATACH_DATA);
        functionBeanList.add(watchDataBean);


        FunctionBean trafficBean = new FunctionBean();
        trafficBean.setFunIcon(R.drawable.icon_check_the_traffic);
        trafficBean.setFunName("话费流量");
        trafficBean.setFunctionType(FunctionConfig.FUN_TRAFFIC_FLOW);
        functionBeanList.add(trafficBean);

        FunctionBean rewardbean = new FunctionBean();
        rewardbean.setFunIcon(R.drawable.icon_love_to_reward);
        rewardbean.setFunName("爱心奖励");
        rewardbean.setFunctionType(FunctionConfig.FUN_LOVE_REWARD);
        functionBeanList.add(rewardbean);

        // From here the optional entries go at the end, find device before video call before step,
        // skipping any whose flag is 0.
        if (supportFindDevice != 0) {

            FunctionBean findDeviceBean = new FunctionBean();
            findDeviceBean.setFunIcon(R.drawable.icon_more_find_device);
            findDeviceBean.setFunName("查找设备");
            findDeviceBean.setFunctionType(FunctionConfig.FUN_FIND_DEVICE);
            functionBeanList.add(findDeviceBean);
        }


        if (supportVideo != 0) {
            FunctionBean videoBeanBean = new FunctionBean();
            videoBeanBean.setFunIcon(R.drawable.icon_home_video_call);
            videoBeanBean.setFunName("视频通话");
            videoBeanBean.setFunctionType(FunctionConfig.FUN_VIDEO_CALL);
            functionBeanList.add(videoBeanBean);

        }


        if (supportStep != 0) {

            FunctionBean stepBean = new FunctionBean();
            stepBean.setFunIcon(R.drawable.icon_pedometer);
            stepBean.setFunName("计步");
            stepBean.setFunctionType(FunctionConfig.FUN_STEP);
            functionBeanList.add(stepBean);
        }


        return functionBeanList;
    }
}
