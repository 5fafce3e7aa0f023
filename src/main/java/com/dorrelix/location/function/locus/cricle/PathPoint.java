/*
 * Holds one step of a path: an operation code, an end point, and two control-point pairs used by
 * curve steps. Only the moveTo and lineTo factories create instances, so their control fields stay
 * 0.
 */
package com.dorrelix.location.function.locus.cricle;

/**
 * 路径上的一个点：移动到、直线、二阶或三阶贝塞尔曲线的终点及控制点
 */
public class PathPoint {
    /**
     * 移动到
     */
    public static final int MOVE = 0;
    /**
     * 直线
     */
    public static final int LINE = 1;
    /**
     * 二阶贝塞尔曲线
     */
    public static final int QUAD = 2;
    /**
     * 三阶贝塞尔曲线
     */
    public static final int CUBIC = 3;

    /**
     * 终点坐标
     */
    public float mX, mY;
    /**
     * 第一个控制点
     */
    public float mContorl0X, mContorl0Y;
    /**
     * 第二个控制点
     */
    public float mContorl1X, mContorl1Y;
    /**
     * 操作类型：MOVE / LINE / QUAD / CUBIC
     */
    public int mOperation;

    /**
     * Private, so instances come only from the static factories, which set just the operation and
     * the end point.
     */
    private PathPoint(int operation, float x, float y) {
        mOperation = operation;
        mX = x;
        mY = y;
    }

    public static PathPoint moveTo(float x, float y) {
        return new PathPoint(MOVE, x, y);
    }

    public static PathPoint lineTo(float x, float y) {
        return new PathPoint(LINE, x, y);
    }
}
