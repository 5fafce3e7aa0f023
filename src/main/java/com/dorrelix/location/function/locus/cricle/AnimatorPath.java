/*
 * Collects PathPoints in call order: moveTo and lineTo each append one point. getPoints returns
 * the internal list itself, so changes made through it alter this path.
 */
package com.dorrelix.location.function.locus.cricle;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 动画路径：按顺序记录 PathPoint，供 ObjectAnimator 与 PathEvaluator 使用
 */
public class AnimatorPath {

    private ArrayList<PathPoint> mPoints = new ArrayList<>();

    public void moveTo(float x, float y) {
        mPoints.add(PathPoint.moveTo(x, y));
    }

    public void lineTo(float x, float y) {
        mPoints.add(PathPoint.lineTo(x, y));
    }

    public Collection<PathPoint> getPoints() {
        return mPoints;
    }
}
