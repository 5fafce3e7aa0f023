/*
 * Shows a numeric EditText as a row of numberLength equal cells inside a rounded border, drawing
 * each typed digit centred in its cell, or a filled dot when isVisible is false. XML attributes
 * are read before init(), which sets up both paints from the resulting fields. onSizeChanged
 * caches the size and the outer and inner rectangles that onDraw needs. onTextChanged caps the
 * text at numberLength, keeps the caret at the end and reports the finished code through
 * OnInputListener.
 */
package com.midezo.adddevice.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.util.AttributeSet;

import com.midezo.adddevice.R;
import com.midezo.adddevice.utils.DisplayUtil;

/**
 * 分格显示的数字输入框
 */
public class NumInputRectView extends AppCompatEditText {

    // 验证码长度 默认为6位
    private int numberLength = 6;
    // 边框宽度
    private int borderWidth = 5;
    // 边框圆角度数
    private int borderRadius = 6;
    // 边框颜色
    private int borderColor = 0xFF333333;
    // 描边宽度和密码点圆点大小
    private int circleStrokeWidth = 12;
    //默认 分割线的粗度
    private int defaultSplitLineWidth = 5;
    // 是否明文显示输入内容
    private boolean isVisible = true;
    // 密码字体大小
    private float numberSize = 0;
    // 密码点颜色
    private int numberColor = Color.BLACK;

    /**
     * Fill-style paint reused for the outer border, the white inner area and the split lines, so
     * onDraw resets its colour and stroke width each time.
     */
    private Paint borderPaint;
    private Paint numberPaint;
    /**
     * Null until the first onSizeChanged; setBorderWidth checks this before rebuilding
     * rectContent.
     */
    private RectF rect;
    private RectF rectContent;
    /**
     * Measured size cached in onSizeChanged; onDraw divides width by numberLength to get the cell
     * width.
     */
    private int width;
    private int height;
    /**
     * Mirrors the current text length and decides how many cells onDraw fills.
     */
    private int textLength = 0;
    private OnInputListener onFinishListener;
    /**
     * Set only when the input reaches numberLength, so it stays null until the first complete
     * entry.
     */
    private String originText;

    public NumInputRectView(Context context) {
        super(context);
        init();
    }

    public NumInputRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before init() so the paints it builds use the XML values instead of
        // the field defaults.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NumInputRectView);
        numberLength = ta.getInt(R.styleable.NumInputRectView_numberLength, numberLength);
        borderWidth = ta.getDimensionPixelSize(R.styleable.NumInputRectView_borderWidth, borderWidth);
        borderRadius = ta.getDimensionPixelSize(R.styleable.NumInputRectView_borderRadius, borderRadius);
        borderColor = ta.getColor(R.styleable.NumInputRectView_borderColor, borderColor);
        circleStrokeWidth = ta.getDimensionPixelSize(R.styleable.NumInputRectView_circleStrokeWidth, circleStrokeWidth);
        isVisible = ta.getBoolean(R.styleable.NumInputRectView_isVisible, isVisible);
        numberSize = ta.getDimensionPixelSize(R.styleable.NumInputRectView_numberSize, (int) numberSize);
        numberColor = ta.getColor(R.styleable.NumInputRectView_numberColor, numberColor);
        ta.recycle();
        init();
    }

    public NumInputRectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Turns the EditText into a bare digit field: no caret, numeric keyboard, transparent
     * background, zero padding. It also builds the paints from the current field values.
     */
    private void init() {
        setCursorVisible(false);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        //背景颜色设置为透明，防止长按之后弹出菜单时边框线会发生错位
        setBackgroundColor(Color.TRANSPARENT);
        //由于编辑框有带底色，所以需要把内边距弄为0
        //设置字号为0默认使用自带大小,否则使用设置的大小
        if (numberSize == 0) {
            // A numberSize of 0 means none was set, so the EditText's own text size in pixels
            // becomes numberSize.
            setNumberSize((int) getTextSize());
        } else  {
            // setTextSize(float) takes sp, so the pixel value is converted before use.
            setTextSize(DisplayUtil.px2sp(getContext(), getNumberSize()));
        }
        setPadding(0, 0, 0, 0);
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setStyle(Paint.Style.FILL);

        // In dot mode the stroke width is kept on the paint, and onDraw uses it as the dot radius;
        // in text mode the paint needs the digit size.
        if (!isVisible) {
            numberPaint = new Paint();
            numberPaint.setAntiAlias(true);
            numberPaint.setColor(numberColor);
            numberPaint.setStrokeWidth(circleStrokeWidth);
        } else {
            numberPaint = new Paint();
            numberPaint.setAntiAlias(true);
            numberPaint.setColor(numberColor);
            numberPaint.setTextSize(numberSize);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getTextHeight sets numberPaint's text size as a side effect, so measuring leaves the
        // paint at numberSize.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                && (getTextHeight("0", getNumberSize()) + borderWidth) > MeasureSpec.getSize(heightMeasureSpec)) {
            throw new IllegalArgumentException("text height more than the layout_height");
        }
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                && (getTextHeight("0", getNumberSize()) + borderWidth) > MeasureSpec.getSize(widthMeasureSpec)) {
            throw new IllegalArgumentException("text width more than the box width");
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The measured size is used instead of the w and h arguments.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        rect = new RectF(0, 0, width, height);
        // Inset by borderWidth on every side; painting it white over the filled outer rect leaves
        // a ring borderWidth thick as the border.
        rectContent = new RectF(rect.left + borderWidth, rect.top + borderWidth, rect.right - borderWidth, rect.bottom - borderWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制矩形边框
        borderPaint.setColor(borderColor);
        canvas.drawRoundRect(rect, borderRadius, borderRadius, borderPaint);
        borderPaint.setColor(Color.WHITE);
        canvas.drawRoundRect(rectContent, borderRadius, borderRadius, borderPaint);
        // 绘制中间的线
        borderPaint.setColor(borderColor);
        // Once this has run the paint keeps the split-line width for later draws, not borderWidth.
        borderPaint.setStrokeWidth(defaultSplitLineWidth);
        for (int i = 1; i < numberLength; i++) {
            // Computed in int arithmetic before widening, e.g. width 600 and numberLength 6 put
            // lines at x = 100, 200, 300, 400, 500.
            float xStart = i * width / numberLength;
            canvas.drawLine(xStart, 0, xStart, height, borderPaint);
        }

        float cy = height / 2;
        // Centre of the first cell, with integer division: 600 / 6 / 2 = 50, so cell i is centred
        // at 50 + 100 * i.
        float cx = width / numberLength / 2;

        // 绘制已输入的内容：不可见时画圆点，否则写出原文
        if (!isVisible) {
            for (int i = 0; i < textLength; i++) {
                float cxOff = (width / numberLength) * i;
                canvas.drawCircle(cx + cxOff, cy, circleStrokeWidth, numberPaint);
            }
        } else {
            char[] inputs = getText().toString().toCharArray();
            for (int i = 0; i < textLength; i++) {
                int textHeight = getTextHeight(inputs[i] + "", getNumberSize());
                float cxOff = (width / numberLength) * i;
                // Each glyph is shifted left and down by half its measured height around the cell
                // centre.
                canvas.drawText(inputs[i] + "", cx + cxOff - (textHeight / 2), cy + (textHeight / 2), numberPaint);
            }
        }
    }

    //得到文字的高度
    private int getTextHeight(CharSequence text, float textSize) {
        // Changes the shared numberPaint's size, which onDraw then uses for drawText.
        numberPaint.setTextSize(textSize);
        Rect bounds = new Rect();
        numberPaint.getTextBounds(text.toString(), 0, text.length(), bounds);
        return bounds.height();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Updated before the checks below, so a nested call caused by setText leaves the capped
        // length here.
        textLength = text.length();
        if (textLength == numberLength) {
            onInputFinished(text);
        }
        // Excess input, such as 7 pasted digits with numberLength 6, is cut to the first 6.
        // setText then calls this method again with length 6, which reports completion. The outer
        // call then places the caret at 6 using the updated field.
        if (textLength > numberLength) {
            setText(text.subSequence(0, numberLength));
        } else {
            invalidate();
        }
        Editable etext = getText();                      //游标设置在最后面
        // Keeps the caret after the last digit so new input is always appended.
        Selection.setSelection(etext, textLength);
    }

    /**
     * Stores the completed text and forwards it to the listener if one is set; null text is
     * ignored.
     */
    public void onInputFinished(CharSequence text) {
        if (text != null) {
            originText = text.toString();
            if (onFinishListener != null) {
                onFinishListener.onPasswordFinished(text.toString());
            }
        }
    }


    /**
     * 获取密码设置的最大长度
     */
    public int getMaxPasswordLength() {
        return numberLength;
    }

    /**
     * 获取输入的密码
     */
    public String getOriginText() {
        return originText;
    }

    /**
     * 设置结果回调监听器
     *
     * @param onFinishListener
     */
    public void setOnInputListener(OnInputListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    /**
     * 回调接口
     */
    public interface OnInputListener {
        void onPasswordFinished(String input);
    }

    /**
     * 获取验证码长度
     */
    public int getNumberLength() {
        return numberLength;
    }

    /**
     * Changes only the cell count used when drawing; text already longer than the new length is
     * not cut until the next text change.
     */
    public void setNumberLength(int numberLength) {
        this.numberLength = numberLength;
        postInvalidate();
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        borderPaint.setStrokeWidth(borderWidth);
        if (rect != null) {
            // Rebuilds the inner area from the cached outer rect so the ring matches the new width
            // without waiting for a size change.
            rectContent = new RectF(rect.left + borderWidth, rect.top + borderWidth, rect.right - borderWidth, rect.bottom - borderWidth);
        }
        postInvalidate();
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public void setBorderRadius(int borderRadius) {
        this.borderRadius = borderRadius;
        postInvalidate();
    }

    public float getBorderRadius() {
        return borderRadius;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        borderPaint.setColor(borderColor);
        postInvalidate();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setCircleStrokeWidth(int circleStrokeWidth) {
        this.circleStrokeWidth = circleStrokeWidth;
        numberPaint.setStrokeWidth(circleStrokeWidth);
        postInvalidate();
    }

    public float getCircleStrokeWidth() {
        return circleStrokeWidth;
    }

    public int getNumberColor() {
        return numberColor;
    }

    public void setNumberColor(int numberColor) {
        this.numberColor = numberColor;
        numberPaint.setColor(numberColor);
        postInvalidate();
    }

    /**
     * Stores the value only; the paint and the EditText text size are not updated here.
     */
    public void setNumberSize(float numberSize) {
        this.numberSize = numberSize;
    }

    public float getNumberSize() {
        return numberSize;
    }

    public int getDefaultSplitLineWidth() {
        return defaultSplitLineWidth;
    }

    /**
     * Stored only; onDraw applies it to borderPaint when it draws the split lines.
     */
    public void setDefaultSplitLineWidth(int defaultSplitLineWidth) {
        this.defaultSplitLineWidth = defaultSplitLineWidth;
    }

    public boolean isVisible() {
        return isVisible;
    }

    /**
     * Changes only the flag onDraw checks; numberPaint keeps the setup init() chose for the old
     * mode.
     */
    public void setVisible(boolean visible) {
        isVisible = visible;
    }
}
