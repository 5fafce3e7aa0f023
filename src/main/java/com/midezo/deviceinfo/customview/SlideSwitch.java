/*
 * Draws a toggle switch with a background and a sliding knob, both rectangular or rounded
 * depending on shape. The knob position is kept in slide_distance, from 0 when closed to
 * slide_range when open. The open-color layer is drawn over the closed-color layer with an alpha
 * in proportion to that distance, so the color fades as the knob moves. onSizeChanged works out
 * the geometry from the measured size. Touches either toggle on release in click mode, or, in drag
 * mode, let the knob follow the finger and then snap to one side, animating before isOpen changes
 * and the listener is told.
 */
package com.midezo.deviceinfo.customview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.utils.LogUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SlideSwitch extends View {

    //用于存放自定义属性的值
    private int block_color = Color.WHITE;       //滑块的颜色
    private int open_color = 0xFF08C130;      //打开时背景的颜色
    private int close_color = Color.GRAY; //关闭时背景的颜色
    private int shape = CIRCLE;             //开关的形状
    private boolean isOpen = false;      //开关的状态
    private int mode = CLICK_MODE;             //开关的滑动的模式(拖动和点击)

    //开关各部分的颜色
    private Paint open_paint;
    private Paint close_paint;
    private Paint block_paint;

    private int width;  //view宽
    private int height;  //view高
    /**
     * Inset in pixels between the view edge and the knob.
     */
    private int rim_size = 4; //边缘宽
    private float startX; //开始坐标
    private float currentX;  //移动时坐标

    private Rect rect;  //方形背景
    private RectF rectF;  //圆形背景
    private Rect block; //滑动块

    /**
     * Offset of the knob from its leftmost position; slide_range below is the largest value it can
     * take.
     */
    private float slide_distance; //滑动距离
    private float slide_range;    //滑动范围
    private int block_left;  //滑动范围的左边
    private int block_right; //滑动范围的右边

    /**
     * Evaluated while isOpen still holds its initializer false, so it starts at 0; onSizeChanged
     * and setOpen later set it from the real state.
     */
    private int alpha = isOpen ? 255 : 0;   //背景色不透明度   如果打开 为 255  否则为 0

    private OnStateListener listener;

    /**
     * Mode and shape codes; the annotations below limit the arguments of setMode and setShape to
     * these values at compile time.
     */
    private static final int DRAG_MODE = 3; //拖动模式
    private static final int CLICK_MODE = 4;//点击模式
    public static final int RECT = 1;       //方形开关
    public static final int CIRCLE = 2;     //圆形开关

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({CLICK_MODE, DRAG_MODE})
    private @interface Mode {
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({RECT, CIRCLE})
    private @interface Shape {
    }

    public SlideSwitch(Context context) {
        super(context);
        init(context);
    }

    /**
     * Reads colors, shape, mode and initial state from the layout attributes, keeping the field
     * defaults for any that are not set, before init builds the paints from them.
     */
    public SlideSwitch(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        //获取布局文件中定义的属性值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SlideSwitch);
        block_color = typedArray.getColor(R.styleable.SlideSwitch_block_color, block_color);
        open_color = typedArray.getColor(R.styleable.SlideSwitch_open_color, open_color);
        close_color = typedArray.getColor(R.styleable.SlideSwitch_close_color, close_color);
        shape = typedArray.getInt(R.styleable.SlideSwitch_shape, shape);
        mode = typedArray.getInt(R.styleable.SlideSwitch_mode, mode);
        isOpen = typedArray.getBoolean(R.styleable.SlideSwitch_isOpen, isOpen);
        typedArray.recycle();

        init(context);
    }

    /**
     * Does not read layout attributes, so the field defaults are used.
     */
    public SlideSwitch(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化画笔
     */
    private void init(Context context) {
        //背景打开时的画笔
        open_paint = new Paint();
        open_paint.setAntiAlias(true);
        open_paint.setColor(open_color);
        //背景关闭时的画笔
        close_paint = new Paint();
        close_paint.setAntiAlias(true);
        close_paint.setColor(close_color);
        //滑块的画笔
        block_paint = new Paint();
        block_paint.setColor(block_color);
        block_paint.setAntiAlias(true);

        // The knob rectangle is reused and reset on every rect-shaped draw.
        block = new Rect();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        final int withSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        // A wrap_content or unconstrained size becomes a fixed 50 by 30 dp, converted to pixels.
        if (withSpecMode == MeasureSpec.AT_MOST || withSpecMode == MeasureSpec.UNSPECIFIED) {
            //UNSPECIFIED:可以为任意大小，一般用在系统的，不会用在自定义view上
            //AT_MOST：对应于wrap_content，对应的尺寸为0至parentSize中的一个值
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(dip2px(getContext(), 50), MeasureSpec.EXACTLY);
        }
        //EXACTLY:对应于精确的值和match_parent，mode为EXACTLY时且size为parentSize剩余的大小
        if (heightSpecMode == MeasureSpec.AT_MOST || heightSpecMode == MeasureSpec.UNSPECIFIED) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dip2px(getContext(), 30), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * Rounds to the nearest pixel; for example, 30 dp at density 2.625 gives 78.75 + 0.5, which
     * truncates to 79.
     */
    public int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Returns the spec size when exact and the default when unspecified. When the spec is at most
     * a limit, it returns the smaller of the two, so a default of 100 with a limit of 80 gives 80.
     */
    private int measureDimension(int defaultSize, int measureSpec) {
        int result = defaultSize;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, specSize);
        }
        return result;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        // Padding is cleared because the drawing fills the whole view starting at 0,0.
        setPadding(0, 0, 0, 0);

        //获取view的宽和高
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        Log.i("SlideSwitch", "onSizeChanged: width : " + width + "  height : " + height);
        //方形背景
        rect = new Rect(0, 0, width, height);
        //圆形背景
        rectF = new RectF(0, 0, width, height);

        // Example: width 100, height 60 and rim 4 give block_left 4, block_right 44 and
        // slide_range 40. The knob is height - 2*rim = 52 wide, so at full range it ends at 96,
        // leaving the 4 pixel rim on the right.
        block_left = rim_size;
        block_right = width - height + rim_size;
        slide_range = block_right - block_left;

        // Places the knob and background from isOpen, so a state set before layout is drawn in the
        // right position.
        if (isOpen) {
            slide_distance = slide_range;
            alpha = 255;
        } else {
            slide_distance = 0;
            alpha = 0;
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The closed layer is drawn first and the open layer over it with this alpha, so 0 shows
        // only the closed color and 255 only the open color.
        open_paint.setAlpha(alpha);  //根据alpha来产生渐变效果(关闭和打开时候的显示)
        int save = canvas.save();


        if (shape == RECT) {
            //画方形的背景
            canvas.drawRect(rect, close_paint);
            canvas.drawRect(rect, open_paint);
            //画小方块
            block.set(rim_size + (int) slide_distance, rim_size, height - rim_size + (int) slide_distance, (height - rim_size));
            canvas.drawRect(block, block_paint);


        } else {
            // The knob circle has radius height/2 - rim, centered vertically; at slide_distance 0
            // its center sits at radius, which equals block_left plus half the knob width.
            int radius = height / 2;
            //画圆形的背景
            canvas.drawRoundRect(rectF, radius, radius, close_paint);
            canvas.drawRoundRect(rectF, radius, radius, open_paint);

            //画小圆形
            canvas.drawCircle(radius + slide_distance, radius, radius - rim_size, block_paint);
        }
        canvas.restoreToCount(save);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //确定不拦截事件
        getParent().requestDisallowInterceptTouchEvent(true);
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                break;


            case MotionEvent.ACTION_MOVE:

                if (mode != DRAG_MODE) {
                    break;
                }

                // Dragging starts only if the finger went down on the knob; in the 100 by 60
                // example that is x below 56 when closed, or x above 44 when open.
                if ((!isOpen && startX < block_left + height - rim_size * 2)
                        || (isOpen && startX > block_right)) {

                    currentX = event.getX();

                    // The knob's center follows the finger. With the example sizes, x below 30
                    // clamps to closed and x above 70 clamps to open, while x = 50 gives distance
                    // 20 and alpha 127.
                    if (currentX < block_left + height / 2 - rim_size) {
                        slide_distance = 0;
                        alpha = 0;
                    } else if (currentX > block_right + height / 2 - rim_size) {
                        slide_distance = slide_range;
                        alpha = 255;

                    } else {
                        slide_distance = (int) (currentX - height / 2 + rim_size - block_left);
                        alpha = (int) (255 * (slide_distance / slide_range));
                    }

                    invalidateView();

                }
                break;

            case MotionEvent.ACTION_UP:
                if (mode == CLICK_MODE) {
                    moveToTarget(!isOpen);
                } else {
                    // In drag mode the release position decides the result: the right half of the
                    // view opens and the left half closes, whatever distance was dragged.
                    moveToTarget(event.getX() < width / 2 ? false : true);
                }
                break;
        }
        return true;
    }

    private void invalidateView() {
        // invalidate has to run on the main thread; postInvalidate is used when this is called
        // from any other thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }


    private void setMode(@Mode int mode) {
        this.mode = mode;
    }


    private void setShape(@Shape int shape) {
        this.shape = shape;
    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Jumps to the new state without animation and tells the listener right away, even if the
     * state did not change. Before the first layout slide_range is 0, but onSizeChanged then moves
     * the knob according to isOpen.
     */
    public void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
        //同步滑块位置和背景不透明度
        slide_distance = isOpen ? slide_range : 0;
        alpha = isOpen ? 255 : 0;
        invalidateView();
        if (listener != null) {
            listener.onStateChange(isOpen);
        }
    }

    /**
     * 根据isOpen属性对btn进行动画移动到指定位置
     */
    private void moveToTarget(final boolean isOpen) {
        // Starts from the knob's current position, so a release in the middle of a drag continues
        // from where the knob was left, over 200 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(slide_distance, isOpen ? slide_range : 0);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                slide_distance = (float) animation.getAnimatedValue();
                // Alpha follows the knob in proportion, just as during dragging.
                alpha = (int) (255 * (slide_distance / slide_range));
                LogUtil.e("alpha:" + alpha + "  slide_range : " + slide_range + "  slide_distance : " + slide_distance);
                invalidateView();

            }
        });

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // isOpen changes only when the animation ends, so isOpen() still reports the old
                // state while the knob is moving.
                SlideSwitch.this.isOpen = isOpen;
                if (listener != null) {
                    listener.onStateChange(isOpen);
                }
            }
        });

        valueAnimator.start();


    }

    public void setOnStateListener(SlideSwitch.OnStateListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the new state after an animated toggle ends, or right away from setOpen.
     */
    public interface OnStateListener {
        public void onStateChange(boolean open);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle written by onSaveInstanceState is unpacked; the view's own saved state
        // inside it is passed on to the superclass.
        if (state instanceof Bundle) {
            Bundle bund = (Bundle) state;
            isOpen = bund.getBoolean("isOpen");
            state = bund.getParcelable("instanceState");
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Wraps the superclass state together with the open flag; the geometry is worked out again
        // in onSizeChanged.
        Bundle bund = new Bundle();
        bund.putParcelable("instanceState", super.onSaveInstanceState());
        bund.putBoolean("isOpen", isOpen);
        return bund;
    }
}
