/*
 * Cover-flow Gallery. For each child, getChildStaticTransformation measures its distance from the
 * centre in item widths, clamps it to -1..1, and maps it linearly onto alpha, Y rotation and
 * scale. getChildDrawingOrder draws the selected child last. init enables both hooks, and
 * setAdapter accepts only a FancyCoverFlowAdapter. The three setters do not trigger a redraw
 * themselves.
 */
package com.branolin.watch.customview.FancyCoverFlow;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;
import android.widget.SpinnerAdapter;

/**
 * Cover flow: a Gallery whose items shrink, fade and turn away the farther they are from its
 * centre. The centred item is drawn at full size.
 */
@SuppressWarnings("deprecation")
public class FancyCoverFlow extends Gallery {
    /**
     * Scale of an item one item-width away from the centre (and farther).
     */
    private float unselectedScale = 0.75f;
    /**
     * Alpha at one item width or more from the centre; 0.5 halves the opacity there.
     */
    private float unselectedAlpha = 0.5f;
    /**
     * Degrees of Y rotation at full distance; 0 keeps items flat.
     */
    private int maxRotation = 0;
    /**
     * One Camera is shared by all children; save and restore keep one child's rotation from
     * carrying over to the next.
     */
    private final Camera transformationCamera = new Camera();

    public FancyCoverFlow(Context context) {
        super(context);
        init();
    }

    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FancyCoverFlow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Without this flag Gallery never calls getChildStaticTransformation.
        setStaticTransformationsEnabled(true);
        // Without this flag getChildDrawingOrder is ignored.
        setChildrenDrawingOrderEnabled(true);
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        if (!(adapter instanceof FancyCoverFlowAdapter)) {
            throw new ClassCastException(FancyCoverFlow.class.getSimpleName() + " only works in conjunction with a " + FancyCoverFlowAdapter.class.getSimpleName());
        }
        super.setAdapter(adapter);
    }

    public void setUnselectedScale(float unselectedScale) {
        this.unselectedScale = unselectedScale;
    }

    public void setUnselectedAlpha(float unselectedAlpha) {
        this.unselectedAlpha = unselectedAlpha;
    }

    public void setMaxRotation(int maxRotation) {
        this.maxRotation = maxRotation;
    }

    /**
     * The selected item is drawn last, so it lies on top of its neighbours.
     */
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // Example with 5 children and the selection at index 2: i = 0,1,2,3,4 maps to 0,1,3,4,2,
        // so the selected child is drawn last.
        int selected = getSelectedItemPosition() - getFirstVisiblePosition();
        // When the selection is off screen, the natural order is kept.
        if (selected < 0 || selected >= childCount) {
            return i;
        }
        if (i == childCount - 1) {
            return selected;
        }
        return i >= selected ? i + 1 : i;
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        // Centre of the content area; for example, width 1000 with 20 px padding on each side
        // gives 480 + 20 = 500.
        int coverFlowCenter = (getWidth() - getPaddingLeft() - getPaddingRight()) / 2 + getPaddingLeft();
        int childCenter = child.getLeft() + child.getWidth() / 2;
        int childWidth = child.getWidth();
        // Skipped before layout, when the width is still 0, which also avoids dividing by zero.
        if (childWidth == 0) {
            return false;
        }
        // -1 .. 1: how far the item is from the centre, in item widths.
        float effect = Math.max(-1f, Math.min(1f, (coverFlowCenter - childCenter) / (float) childWidth));

        t.clear();
        t.setTransformationType(Transformation.TYPE_BOTH);

        // Example: effect 0.5 with unselectedAlpha 0.5 gives 1 - 0.5 * 0.5 = 0.75.
        float alpha = 1f - (1f - unselectedAlpha) * Math.abs(effect);
        t.setAlpha(alpha);

        Matrix matrix = t.getMatrix();
        transformationCamera.save();
        // A child left of the centre has positive effect and a child right of it negative effect,
        // so the two sides turn in opposite directions.
        transformationCamera.rotateY(effect * maxRotation);
        transformationCamera.getMatrix(matrix);
        transformationCamera.restore();

        // Example: effect 1 with unselectedScale 0.75 gives scale 0.75, and effect 0.5 gives
        // 0.875.
        float scale = 1f - (1f - unselectedScale) * Math.abs(effect);
        int halfWidth = childWidth / 2;
        int halfHeight = child.getHeight() / 2;
        // The pre-translate and post-translate move the pivot to the child's centre, so both the
        // rotation and the scale happen about the middle of the item.
        matrix.preTranslate(-halfWidth, -halfHeight);
        matrix.postScale(scale, scale);
        matrix.postTranslate(halfWidth, halfHeight);
        return true;
    }

    /**
     * Adds no fields or behaviour to Gallery.LayoutParams.
     */
    public static class LayoutParams extends Gallery.LayoutParams {
        public LayoutParams(int w, int h) {
            super(w, h);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(android.view.ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
