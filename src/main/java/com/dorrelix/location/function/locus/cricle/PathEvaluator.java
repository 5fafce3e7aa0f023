/*
 * Computes a point along one path segment for an animator. For a fraction t between 0 and 1, it
 * takes the previous end point and the target point. The target's operation code picks the
 * formula: a cubic or quadratic Bézier curve, a straight line, or a jump.
 */
package com.dorrelix.location.function.locus.cricle;

import android.animation.TypeEvaluator;

/**
 * 比例计算器
 */
public class PathEvaluator implements TypeEvaluator<PathPoint> {

    /**
     * @param t  比例
     * @param startValue 上一个点   (上一个终点)
     * @param endValue   当前点     (下一个起点)
     */
    @Override
    public PathPoint evaluate(float t, PathPoint startValue, PathPoint endValue) {

        float x = 0;
        float y = 0;

        // t2 is the complementary weight 1 - t. At t = 0.25 it is 0.75, so the cubic start weight
        // is 0.75³ ≈ 0.42 and the end weight is 0.25³ ≈ 0.016.
        final float t2 = 1 - t;

        // 三阶贝塞尔曲线
        if (endValue.mOperation == 3){
            x = (t2 * t2 * t2 * startValue.mX) + (3 * t2 * t2 * t * endValue.mContorl0X  + (3 * t2 * t * t * endValue.mContorl1X) + (t * t * t * endValue.mX));
            y = (t2*t2*t2*startValue.mY) + (3*t2*t2*t*endValue.mContorl0Y  +   (3 * t2 * t * t *endValue.mContorl1Y) + (t*t*t*endValue.mY));
        }
        // 二阶贝塞尔曲线
        else if (endValue.mOperation == 2)
        {
            x = (t2*t2*startValue.mX) + (2*t2*t*endValue.mContorl0X) + (t*t*endValue.mX);
            y = (t2*t2*startValue.mY) + (2*t2*t*endValue.mContorl0Y) + (t*t*endValue.mY);
        }

        // 直线移动
        else if (endValue.mOperation == 1){
            x = startValue.mX + t*(endValue.mX - startValue.mX);
            y = startValue.mY + t*(endValue.mY - startValue.mY);
        }
        // 移动到
        else{
            x = endValue.mX;
            y = endValue.mY;
        }

        // Each call returns a new move-to point holding only the computed coordinates, so control
        // points are not carried into the next segment.
        return PathPoint.moveTo(x,y);
    }
}
