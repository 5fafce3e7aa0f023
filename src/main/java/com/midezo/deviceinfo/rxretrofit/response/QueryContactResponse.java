/*
 * Carries the watch's contact list as WhiteContactInfo entries from the base library; the list is
 * null when the reply has no whiteContacts field.
 */
package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.WhiteContactInfo;

import java.util.List;

/**
 * 手表通讯录 response
 */
public class QueryContactResponse extends BaseResponse {
    @Expose
    private List<WhiteContactInfo> whiteContacts;

    public List<WhiteContactInfo> getWhiteContacts() {
        return whiteContacts;
    }

    public void setWhiteContacts(List<WhiteContactInfo> whiteContacts) {
        this.whiteContacts = whiteContacts;
    }
}
