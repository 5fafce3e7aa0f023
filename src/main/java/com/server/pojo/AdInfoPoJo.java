/*
 * Plain data for one ad returned by the in-house ad service. All fields are public and mutable,
 * and Serializable lets the whole object go through Java serialization. Each list holds the notice
 * URLs for one event, from impressions to installs.
 */
package com.server.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 自有广告服务返回的一条广告
 */
public class AdInfoPoJo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String adid;
    /**
     * 广告类型，"1" 为图片广告
     */
    public String adtype;
    /**
     * 点击行为：1 下载，4/5 获取跳转地址后下载，6 打开应用，7 打开小程序，其他打开网页
     */
    public String ac_type;
    public String title;
    public String description;
    public String img_url;
    public String logo_icon;
    public String click_url;
    /**
     * "1" 时点击地址与点击上报地址需要替换宏
     */
    public String click_position;
    /**
     * 素材类型：1 动图，2 图片
     */
    public String creative_type;
    /**
     * 不为空时以网页展示
     */
    public String htmlStr;
    public int width;
    public int height;
    public int down_x;
    public int down_y;
    public int up_x;
    public int up_y;
    public String app_package;
    public String app_size;
    public String wxAppId;
    public String miniPath;
    public String miniProgramOriginId;

    /**
     * The lists start empty rather than null, so code can add to them or loop over them without a
     * null check, unless something assigns null.
     */
    public List<String> impress_notice_urls = new ArrayList<>();
    public List<String> before_impress_notice_urls = new ArrayList<>();
    public List<String> click_notice_urls = new ArrayList<>();
    public List<String> download_notice_urls = new ArrayList<>();
    public List<String> download_start_notice_urls = new ArrayList<>();
    public List<String> install_notice_urls = new ArrayList<>();
}
