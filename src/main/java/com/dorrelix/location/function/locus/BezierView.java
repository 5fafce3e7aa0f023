/*
 * Replays a route over a map screenshot. setPointList turns the points into one smooth Path of
 * cubic curves, and startAnimation moves mProgress from 0 to 1. onDraw draws the stretched bitmap,
 * then the share of the Path's length given by mProgress. buildPath must run whenever the points
 * or smoothness change, because onDraw only reads the cached Path and PathMeasure.
 */
package com.dorrelix.location.function.locus;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * 轨迹回放：以地图截图为背景，按时间逐段画出经过各轨迹点的平滑曲线
 */
public class BezierView extends View {

    /**
     * 背景截图
     */
    private Bitmap mBitmap;
    /**
     * 轨迹点（截图上的屏幕坐标）
     */
    private List<Point> mPointList = new ArrayList<>();
    /**
     * 曲线平滑度，0 为折线，越大越圆滑（0 ~ 1）
     */
    private float mLineSmoothness = 0.16f;

    /**
     * The line and dot paints share one color; the line is a 6 px stroke with round caps and
     * joins, and the dots are filled circles.
     */
    private final Paint mLinePaint;
    private final Paint mPointPaint;
    private final Paint mBitmapPaint;

    /**
     * Replaced by a new Path on every buildPath rather than reset.
     */
    private Path mPath = new Path();
    /**
     * Scratch path, refilled each frame with the visible part of mPath.
     */
    private final Path mDrawPath = new Path();
    /**
     * Null while the point list is empty, which onDraw uses to skip the line.
     */
    private PathMeasure mPathMeasure;
    /**
     * 当前动画进度（0 ~ 1）
     */
    private float mProgress = 1f;
    private ValueAnimator mAnimator;

    public BezierView(Context context) {
        this(context, null);
    }

    public BezierView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BezierView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(6f);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mLinePaint.setStrokeJoin(Paint.Join.ROUND);
        mLinePaint.setColor(Color.rgb(0xff, 0x7e, 0x00));

        mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setColor(Color.rgb(0xff, 0x7e, 0x00));

        // Bitmap filtering smooths the screenshot when it is scaled to the view size.
        mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        invalidate();
    }

    public void setLineSmoothness(float lineSmoothness) {
        // An equal value returns early, skipping the rebuild and redraw.
        if (lineSmoothness != mLineSmoothness) {
            mLineSmoothness = lineSmoothness;
            buildPath();
            invalidate();
        }
    }

    public void setPointList(List<Point> pointList) {
        // Null becomes an empty list; otherwise the caller's list is held by reference, so the
        // curve reflects later edits only after another rebuild.
        mPointList = pointList == null ? new ArrayList<Point>() : pointList;
        buildPath();
        invalidate();
    }

    /**
     * 从头开始播放，duration 毫秒内画完整条轨迹
     */
    public void startAnimation(long duration) {
        // Cancelling the old animator first stops two update listeners from writing mProgress at
        // the same time.
        stopAnimation();
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(duration);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        // Reset before start so no frame shows the full route left over from a previous play.
        mProgress = 0f;
        mAnimator.start();
    }

    /**
     * 停止播放，保持当前画到的位置
     */
    public void stopAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator so it does not keep invalidating a view that has left the window.
        stopAnimation();
        super.onDetachedFromWindow();
    }

    /**
     * 根据轨迹点生成曲线：相邻两点之间用三阶贝塞尔曲线连接，控制点沿前后两点连线方向按平滑度偏移
     */
    private void buildPath() {
        mPath = new Path();
        int size = mPointList.size();
        // With no points the Path stays empty and the measure is cleared.
        if (size == 0) {
            mPathMeasure = null;
            return;
        }
        Point first = mPointList.get(0);
        mPath.moveTo(first.x, first.y);
        for (int i = 1; i < size; i++) {
            // Neighbour indices are clamped: the first segment uses the first point as its own
            // predecessor, and the last segment uses the final point as its own successor.
            Point prePrev = mPointList.get(Math.max(i - 2, 0));
            Point prev = mPointList.get(i - 1);
            Point cur = mPointList.get(i);
            Point next = mPointList.get(Math.min(i + 1, size - 1));

            // Example with smoothness 0.16 and points (0,0), (100,0), (100,100): at i = 1, prePrev
            // and prev are both (0,0), so c0 = (16,0) and c1 = (100-16, 0-16) = (84,-16). With
            // smoothness 0, both control points sit on the endpoints and each segment is straight.
            float c0X = prev.x + mLineSmoothness * (cur.x - prePrev.x);
            float c0Y = prev.y + mLineSmoothness * (cur.y - prePrev.y);
            float c1X = cur.x - mLineSmoothness * (next.x - prev.x);
            float c1Y = cur.y - mLineSmoothness * (next.y - prev.y);
            mPath.cubicTo(c0X, c0Y, c1X, c1Y, cur.x, cur.y);
        }
        // forceClosed false measures the open curve only, with no closing edge back to the start.
        mPathMeasure = new PathMeasure(mPath, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap != null && !mBitmap.isRecycled()) {
            // The whole bitmap is scaled into the view's bounds, ignoring its aspect ratio.
            Rect dst = new Rect(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(mBitmap, null, dst, mBitmapPaint);
        }
        if (mPointList.isEmpty()) {
            return;
        }
        Point start = mPointList.get(0);
        // The start dot is drawn even for a single point, where the path has zero length and no
        // line appears.
        canvas.drawCircle(start.x, start.y, 10f, mPointPaint);
        if (mPathMeasure == null) {
            return;
        }
        mDrawPath.reset();
        float length = mPathMeasure.getLength();
        // Example: a 500 px route at progress 0.4 copies its first 200 px; startWithMoveTo true
        // begins the piece with a moveTo.
        mPathMeasure.getSegment(0, length * mProgress, mDrawPath, true);
        canvas.drawPath(mDrawPath, mLinePaint);
        // The end dot appears only once progress has reached 1.
        if (mProgress >= 1f) {
            Point end = mPointList.get(mPointList.size() - 1);
            canvas.drawCircle(end.x, end.y, 10f, mPointPaint);
        }
    }
}
