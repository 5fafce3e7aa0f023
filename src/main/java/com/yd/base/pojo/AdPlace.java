package com.yd.base.pojo;

/**
 * 广告位：广告主的应用 id、广告位 id 与广告类型
 */
public class AdPlace {
    public String appId;
    public String adPlaceId;
    public String advertiserId;
    /**
     * 1 banner，2 插屏，3 原生，5 激励视频，7 开屏，8 icon
     */
    public int type;
}
