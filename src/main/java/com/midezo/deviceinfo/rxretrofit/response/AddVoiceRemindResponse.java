/*
 * Holds the reply to adding or changing a voice reminder: the reminder's id and the recording's
 * address, both set through their @Expose fields on top of whatever BaseResponse carries.
 */
package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * 添加 / 修改语音提醒 response
 */
public class AddVoiceRemindResponse extends BaseResponse {
    /**
     * 提醒 id
     */
    @Expose
    private String id;
    /**
     * 录音地址
     */
    @Expose
    private String voiceURL;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVoiceURL() {
        return voiceURL;
    }

    public void setVoiceURL(String voiceURL) {
        this.voiceURL = voiceURL;
    }
}
