/*
 * Gson response with two lists of the same DevicesValue type: one for watches in the user's groups
 * and one for watches the user bound directly.
 */
package com.midezo.deviceinfo.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.ArrayList;

/**
 * 账号关联的全部手表的宝贝资料
 */
public class DevicesValueResponse extends BaseResponse {
    /**
     * 所在群组的手表
     */
    @Expose
    private ArrayList<DevicesValue> chatGroupDevices;
    /**
     * 自己绑定的手表
     */
    @Expose
    private ArrayList<DevicesValue> ownedDevices;

    /**
     * Null when the JSON has no key for it; Gson does not create an empty list.
     */
    public ArrayList<DevicesValue> getChatGroupDevices() {
        return chatGroupDevices;
    }

    public void setChatGroupDevices(ArrayList<DevicesValue> chatGroupDevices) {
        this.chatGroupDevices = chatGroupDevices;
    }

    /**
     * Same rule: null when absent, not empty.
     */
    public ArrayList<DevicesValue> getOwnedDevices() {
        return ownedDevices;
    }

    public void setOwnedDevices(ArrayList<DevicesValue> ownedDevices) {
        this.ownedDevices = ownedDevices;
    }
}
