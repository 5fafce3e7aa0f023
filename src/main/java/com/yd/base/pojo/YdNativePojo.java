/*
 * The base for one native ad item: it holds shared text and image fields, while each subclass
 * supplies view binding, rendering and display reporting.
 */
package com.yd.base.pojo;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 原生广告数据，由各适配器实现展示与点击的绑定
 */
public abstract class YdNativePojo {
    public String title;
    public String desc;
    public String imgUrl;
    public String iconUrl;
    public List<String> imgList;
    public String btnText;
    public String uuid;
    public boolean isReportDisplay;

    /**
     * 绑定承载广告的布局（用于曝光）
     */
    public abstract void bindViewGroup(ViewGroup viewGroup);

    /**
     * 绑定可点击的 View
     */
    public abstract void bindClickViews(List<View> viewList);

    public abstract void render();

    /**
     * 上报展示
     */
    public abstract void reportDisplay();
}
