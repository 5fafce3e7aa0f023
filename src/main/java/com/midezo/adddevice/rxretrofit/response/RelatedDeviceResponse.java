/*
 * Gson model for the related-devices reply. It holds the chat-group devices and the owned devices
 * as two lists beside BaseResponse's fields.
 */
package com.midezo.adddevice.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.ChatGroupDevicesInfo;
import com.lk.baselibrary.dao.OwnedDevicesInfo;

import java.util.List;

/**
 * Function:  关联设备 response
 */
public class RelatedDeviceResponse extends BaseResponse {

    @Expose
    private List<ChatGroupDevicesInfo> chatGroupDevices;
    @Expose
    private List<OwnedDevicesInfo> ownedDevices;

    public List<ChatGroupDevicesInfo> getChatGroupDevicesInfos() {
        return chatGroupDevices;
    }

    public void setChatGroupDevicesInfos(List<ChatGroupDevicesInfo> chatGroupDevicesInfos) {
        this.chatGroupDevices = chatGroupDevicesInfos;
    }


    public List<OwnedDevicesInfo> getOwnedDevicesInfos() {
        return ownedDevices;
    }

    public void setOwnedDevicesInfos(List<OwnedDevicesInfo> ownedDevicesInfos) {
        this.ownedDevices = ownedDevicesInfos;
    }

}
