/*
 * Result of postVersion: the latest version code and name, the package download address and the
 * update text, on top of the code and msg from BaseResponse. The snake_case field names match the
 * JSON keys under Gson's default naming.
 */
package com.dorrelix.mine.retrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * 版本检查结果
 */
public class VersionResponse extends BaseResponse {
    /**
     * 最新版本号
     */
    @Expose
    private int version_code;
    /**
     * 最新版本名
     */
    @Expose
    private String android_version;
    /**
     * 安装包下载地址
     */
    @Expose
    private String android_url;
    /**
     * 更新内容
     */
    @Expose
    private String content;

    /**
     * An int field, so a response without version_code leaves it at 0 rather than null.
     */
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
}
