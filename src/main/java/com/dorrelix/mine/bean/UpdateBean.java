/*
 * Carries an update-check reply on top of BaseResponse: the APK download URL, a version name and a
 * numeric version code, each marked @Expose for Gson. The version field is read and written
 * through getPackageVersion and setPackageVersion, so those accessor names differ from the
 * serialized field name.
 */
package com.dorrelix.mine.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

public class UpdateBean extends BaseResponse{
    @Expose String apkURL;
    @Expose String version;
    @Expose int version_code;

    public String getPackageVersion() {
        return version;
    }

    public void setPackageVersion(String packageVersion) {
        this.version = packageVersion;
    }

    public String getApkURL() {
        return apkURL;
    }

    public void setApkURL(String apkURL) {
        this.apkURL = apkURL;
    }

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }
}
