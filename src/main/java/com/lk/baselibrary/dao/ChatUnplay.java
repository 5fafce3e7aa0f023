package com.lk.baselibrary.dao;

/**
 * 已播放过的语音消息表（按语音地址记录）
 */
public class ChatUnplay {
    //自增id
    private Long id;
    //语音地址
    private String audio_url;

    public ChatUnplay() {
    }

    /**
     * Pass a null id to let the database assign the next row id on insert.
     */
    public ChatUnplay(Long id, String audio_url) {
        this.id = id;
        this.audio_url = audio_url;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }
}
