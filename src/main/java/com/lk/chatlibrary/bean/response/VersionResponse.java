package com.lk.chatlibrary.bean.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * Latest app version known to the server. version_code is compared with the installed version
 * code; forceUpdate 1 means the update cannot be skipped.
 */
public class VersionResponse extends BaseResponse {
    @Expose
    private int version_code;
    @Expose
    private String android_version;
    @Expose
    private String android_url;
    @Expose
    private String content;
    @Expose
    private int forceUpdate;

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public String getAndroid_version() {
        return android_version;
    }

    public void setAndroid_version(String android_version) {
        this.android_version = android_version;
    }

    public String getAndroid_url() {
        return android_url;
    }

    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    @Override
    public String toString() {
        return "VersionResponse{" +
                "version_code=" + version_code +
                ", android_version='" + android_version + '\'' +
                ", android_url='" + android_url + '\'' +
                ", content='" + content + '\'' +
                ", forceUpdate=" + forceUpdate +
                '}';
    }
}
