/*
 * Response body for the device list call, extending BaseResponse with owned and chat-group device
 * lists, an ad switch string and an ad rate; the @Expose marks only matter when Gson is set to
 * honour them.
 */
package com.branolin.watch.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;

import java.util.List;

public class DeviceResponse extends BaseResponse {
    @Expose
    private List<DeviceInfo> ownedDevices;

    public List<DeviceInfo> getOwnedDevices() {
        return ownedDevices;
    }

    public void setOwnedDevices(List<DeviceInfo> ownedDevices) {
        this.ownedDevices = ownedDevices;
    }



    @Expose
    private List<DeviceInfo> chatGroupDevices;

    public List<DeviceInfo> getChatGroupDevices() {
        return chatGroupDevices;
    }

    public void setChatGroupDevices(List<DeviceInfo> chatGroupDevices) {
        this.chatGroupDevices = chatGroupDevices;
    }

    /**
     * The JSON key is pinned to ad_swtich, so renaming the Java field does not change what is read
     * from the response.
     */
    @Expose
    @SerializedName("ad_swtich")
    private String adSwtich;

    public String getAdSwtich() {
        return adSwtich;
    }

    public void setAdSwtich(String adSwtich) {
        this.adSwtich = adSwtich;
    }

    /**
     * Read from ad_rate; being a primitive int it stays 0 when the key is missing.
     */
    @Expose
    @SerializedName("ad_rate")
    private int adRate;  //广告概率

    public int getAdRate() {
        return adRate;
    }

    public void setAdRate(int adRate) {
        this.adRate = adRate;
    }

    @Override
    public String toString() {
        return "DeviceResponse{" +
                "ownedDevices=" + ownedDevices +
                ", chatGroupDevices=" + chatGroupDevices +
                ", adSwtich='" + adSwtich + '\'' +
                ", adRate=" + adRate +
                '}';
    }
}
