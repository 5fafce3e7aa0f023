/*
 * Carries the voice reminder list as VoiceRemindInfo entries under voiceAlarms; a reply without
 * that field leaves the list null rather than empty.
 */
package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.VoiceRemindInfo;

import java.util.List;

/**
 * 语音提醒列表 response
 */
public class VoiceRemindResponse extends BaseResponse {
    @Expose
    private List<VoiceRemindInfo> voiceAlarms;

    public List<VoiceRemindInfo> getVoiceAlarms() {
        return voiceAlarms;
    }

    public void setVoiceAlarms(List<VoiceRemindInfo> voiceAlarms) {
        this.voiceAlarms = voiceAlarms;
    }
}
