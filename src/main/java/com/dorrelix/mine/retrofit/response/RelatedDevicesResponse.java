/*
 * Response body of queryRelatedDevices: two device lists, the owned devices and the chat group
 * devices, on top of the code and msg from BaseResponse. Under Gson's default naming, each field
 * is read from a JSON key of the same name.
 */
package com.dorrelix.mine.retrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.ChatGroupDevicesInfo;
import com.lk.baselibrary.dao.OwnedDevicesInfo;

import java.util.List;

/**
 * 用户关联的设备：自己管理的设备和所在群聊的设备
 */
public class RelatedDevicesResponse extends BaseResponse {
    /**
     * If its key is absent from the JSON, a list stays null. The getters hand back this same
     * reference, and the setters store the caller's list without copying it.
     */
    @Expose
    private List<ChatGroupDevicesInfo> chatGroupDevices;
    @Expose
    private List<OwnedDevicesInfo> ownedDevices;

    public List<ChatGroupDevicesInfo> getChatGroupDevices() {
        return chatGroupDevices;
    }

    public void setChatGroupDevices(List<ChatGroupDevicesInfo> chatGroupDevices) {
        this.chatGroupDevices = chatGroupDevices;
    }

    public List<OwnedDevicesInfo> getOwnedDevices() {
        return ownedDevices;
    }

    public void setOwnedDevices(List<OwnedDevicesInfo> ownedDevices) {
        this.ownedDevices = ownedDevices;
    }
}
