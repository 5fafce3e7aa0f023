/*
 * Response bean that Gson fills with a chat group's id, its message count and its member list.
 * Fields the server omits keep their defaults: msgNum stays 0, while groupid and members stay
 * null.
 */
package com.branolin.watch.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.ChatGroupContactInfo;

import java.util.List;

/**
 * A chat group: its id, the number of messages in it and its members.
 */
public class ChatgroupMembersResponse extends BaseResponse {
    @Expose
    private String groupid;
    @Expose
    private int msgNum;
    @Expose
    private List<ChatGroupContactInfo> members;

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public int getMsgNum() {
        return msgNum;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }

    public List<ChatGroupContactInfo> getMembers() {
        return members;
    }

    public void setMembers(List<ChatGroupContactInfo> members) {
        this.members = members;
    }
}
