/*
 * Links a chat message id to the local file behind it, with its type and duration, so a sent
 * picture or voice message can be found on disk by its id.
 */
package com.lk.baselibrary.dao;

/**
 * 本地发送的语音/图片消息，记录消息id对应的本地文件
 */
public class LocalMessage {
    //自增id
    private Long id;
    //消息id
    private String message_id;
    //本地文件路径
    private String file_path;
    //消息类型 2图片 3语音
    private int type;
    //时长
    private float duration;

    public LocalMessage() {
    }

    /**
     * id is a boxed Long and may be null. message_id, a String, is a separate message key.
     */
    public LocalMessage(Long id, String message_id, String file_path, int type, float duration) {
        this.id = id;
        this.message_id = message_id;
        this.file_path = file_path;
        this.type = type;
        this.duration = duration;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    /**
     * Returns the type as stored; values other than 2 and 3 are not rejected.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }
}
