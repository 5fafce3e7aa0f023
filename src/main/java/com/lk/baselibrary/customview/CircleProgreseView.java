/*
 * Draws a progress ring. setProgress stores a percentage and invalidates, and onDraw draws the
 * full grey ring and then a round-capped arc from twelve o'clock, its length set by the clamped
 * value. Stroke width and colours are fixed in the constructor.
 */
package com.lk.baselibrary.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.lk.baselibrary.R;

/**
 * 圆环进度: a grey ring with an arc from the top, clockwise, for the progress in percent. Values
 * above 100 draw a full ring.
 */
public class CircleProgreseView extends View {
    private int progress;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float strokeWidth;

    public CircleProgreseView(Context context) {
        this(context, null);
    }

    public CircleProgreseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8dp in pixels; at density 3 this is 24px.
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setColor(getResources().getColor(R.color.c_eaeaea));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(getResources().getColor(R.color.ThemeOrange2));
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // The stroke is centred on the oval's edge, so insetting by half the stroke keeps the
        // whole ring inside the square.
        float left = (getWidth() - size) / 2f + strokeWidth / 2f;
        float top = (getHeight() - size) / 2f + strokeWidth / 2f;
        // For a 300 by 200 view with a 24px stroke: size 200, left 62, top 12, right 238, bottom
        // 188.
        oval.set(left, top, left + size - strokeWidth, top + size - strokeWidth);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // Negative values draw no arc; progress 25 gives a 90 degree sweep starting at -90, the
        // top.
        int shown = Math.max(0, Math.min(progress, 100));
        canvas.drawArc(oval, -90, 360f * shown / 100f, false, progressPaint);
    }
}
