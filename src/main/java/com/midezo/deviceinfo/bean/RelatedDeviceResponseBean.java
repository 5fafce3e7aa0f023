/*
 * Response body that adds two device lists to whatever BaseResponse carries: devices reached
 * through chat groups and devices owned directly. The @Expose marks let a Gson instance that only
 * honours annotated fields read and write both lists.
 */
package com.midezo.deviceinfo.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.ChatGroupDevicesInfo;
import com.lk.baselibrary.dao.OwnedDevicesInfo;

import java.util.List;

public class RelatedDeviceResponseBean extends BaseResponse {

    @Expose
    private List<ChatGroupDevicesInfo> chatGroupDevices;
    @Expose
    private List<OwnedDevicesInfo> ownedDevices;

    /**
     * Accessor names differ from the fields, but Gson maps JSON keys by field name, so the payload
     * keys stay chatGroupDevices and ownedDevices whatever these methods are called.
     */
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
