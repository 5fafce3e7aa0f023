/*
 * Reply of joinGroup: BaseResponse's code and message, plus the id of the joined group, which is
 * null if the key is missing.
 */
package com.midezo.adddevice.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * 加入群组 response：所加入的群组 id
 */
public class GroupIdResponse extends BaseResponse {
    @Expose
    private String groupid;

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }
}
