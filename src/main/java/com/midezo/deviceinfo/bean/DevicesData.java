/*
 * Gson response holding two lists of the same DevicesValue type, split by how the account relates
 * to each watch. Its shape matches DevicesValueResponse.
 */
package com.midezo.deviceinfo.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.ArrayList;

/**
 * 一台手表的资料 response，按手表所在群组与自己绑定分开
 */
public class DevicesData extends BaseResponse {
    @Expose
    private ArrayList<DevicesValue> chatGroupDevices;
    @Expose
    private ArrayList<DevicesValue> ownedDevices;

    public ArrayList<DevicesValue> getChatGroupDevices() {
        return chatGroupDevices;
    }

    public void setChatGroupDevices(ArrayList<DevicesValue> chatGroupDevices) {
        this.chatGroupDevices = chatGroupDevices;
    }

    public ArrayList<DevicesValue> getOwnedDevices() {
        return ownedDevices;
    }

    public void setOwnedDevices(ArrayList<DevicesValue> ownedDevices) {
        this.ownedDevices = ownedDevices;
    }
}
