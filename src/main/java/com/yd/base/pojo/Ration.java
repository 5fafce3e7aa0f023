/*
 * One config entry; doS2sMode builds one with only typeKey set.
 */
package com.yd.base.pojo;

import java.util.ArrayList;
import java.util.List;

/**
 * 一条广告配置：适配器类别（如 "广点通_7"）及其广告位
 */
public class Ration {
    public String typeKey;
    public List<AdPlace> adplaces = new ArrayList<>();
}
