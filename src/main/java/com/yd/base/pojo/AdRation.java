/*
 * The config response; AdViewManager queues rations in list order and polls them one at a time.
 */
package com.yd.base.pojo;

import java.util.ArrayList;
import java.util.List;

/**
 * 媒体广告配置：按顺序请求的配置列表，失败时轮换到下一条
 */
public class AdRation {
    /**
     * -1 表示当前区域已被屏蔽
     */
    public int ret;
    public boolean closeADVEntry;
    public boolean closeHMT;
    public List<Ration> rations = new ArrayList<>();
}
