package com.dorrelix.location.utils;

import android.graphics.Bitmap;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * 轨迹回放在页面间共享的数据：地图截图和轨迹点的屏幕坐标
 */
public class Staits {

    /**
     * 轨迹页面的地图截图，回放页面作为背景
     */
    public static Bitmap shootcut;

    /**
     * 轨迹点在截图上的屏幕坐标
     */
    public static List<Point> mPoints = new ArrayList<>();
}
