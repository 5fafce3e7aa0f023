/*
 * Pill-shaped button drawn by hand. The constructor sets a white, centred 16sp text paint and
 * reads android:text from XML. onMeasure sizes the view to the text plus padding. onDraw fills a
 * rounded rectangle in the colour for the pressed state, and drawableStateChanged redraws whenever
 * that state changes.
 */
package com.lk.baselibrary.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.lk.baselibrary.R;

/**
 * 圆角按钮: draws a fully rounded rectangle (radius = half the height) in the normal colour, or in
 * the pressed colour while pressed, with the text centred on it. Setters only store; refresh()
 * redraws, so calls chain: setText(..).refresh().
 */
public class FilletButton extends View {
    /**
     * Never null; setText turns null into an empty string.
     */
    private String text = "";
    /**
     * Colour resource ids, resolved again on every draw.
     */
    private int normalColorRes = R.color.ThemeOrange2;
    private int pressedColorRes = R.color.TextNext_black_a;
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public FilletButton(Context context) {
        this(context, null);
    }

    public FilletButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        if (attrs != null) {
            // Reads only android:text; with a one-entry attribute array, index 0 is that
            // attribute.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            CharSequence xmlText = a.getText(0);
            if (xmlText != null) {
                text = xmlText.toString();
            }
            a.recycle();
        }
        // Clickable, so the view takes presses and its pressed state changes.
        setClickable(true);
    }

    public FilletButton setText(String text) {
        this.text = text == null ? "" : text;
        return this;
    }

    public FilletButton setText(@StringRes int strId) {
        return setText(getResources().getString(strId));
    }

    public String getText() {
        return text;
    }

    /**
     * Colour resources for the normal and the pressed state.
     */
    public FilletButton setBackgroundColor(@ColorRes int normalColor, @ColorRes int pressedColor) {
        this.normalColorRes = normalColor;
        this.pressedColorRes = pressedColor;
        return this;
    }

    /**
     * requestLayout because a new text can change the measured size; invalidate so new colours are
     * drawn.
     */
    public void refresh() {
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 12dp padding: the width gets four times it and the height twice it.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // At density 2 the padding is 24px, so a text 100px wide asks for 196px; resolveSize then
        // caps this by an AT_MOST spec or replaces it with an EXACTLY one.
        int wantWidth = (int) textPaint.measureText(text) + padding * 4;
        int wantHeight = (int) (fm.descent - fm.ascent) + padding * 2;
        setMeasuredDimension(resolveSize(wantWidth, widthMeasureSpec), resolveSize(wantHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the height turns the short ends into full semicircles.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        bgPaint.setColor(getResources().getColor(isPressed() ? pressedColorRes : normalColorRes));
        canvas.drawRoundRect(rect, radius, radius, bgPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The ascent is negative, so this puts the midpoint between ascent and descent at the
        // view's vertical centre.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, getWidth() / 2f, baseline, textPaint);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // redraw in the pressed colour
        invalidate();
    }
}
