package com.lk.chatlibrary.bean.body;

import com.google.gson.annotations.Expose;

/**
 * JSON body of a text message sent to a chat group. type 1 marks text.
 */
public class SendTextBody {
    @Expose
    private String openid;
    @Expose
    private String accesstoken;
    @Expose
    private String content;
    @Expose
    private int type;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getAccesstoken() {
        return accesstoken;
    }

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
