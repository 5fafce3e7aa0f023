/*
 * A clickable view that paints itself: a shadowed pill in bgColor, an icon at the left and centred
 * text, drawn in that order by onDraw with one shared Paint. Touches dim it to half opacity while
 * pressed and restore it on release or cancel, then leave click handling to View.
 */
package com.midezo.deviceinfo.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.midezo.deviceinfo.utils.DisplayUtil;

public class watchItemBtn extends View {
    //文字内容
    private String text;
    private float textSize;
    private int textColor = Color.WHITE;

    //背景颜色
    private int bgColor = Color.YELLOW;
    //左图标
    private int icon_l;

    //抗锯齿画笔
    private Paint paint;
    private Context context;

    public watchItemBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        Init();
    }

    public watchItemBtn(Context context) {
        this(context, null);
    }

    public watchItemBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                setAlpha(0.5f);
                break;
            case MotionEvent.ACTION_UP:
                setAlpha(1.0f);
                break;
            case MotionEvent.ACTION_CANCEL:
                setAlpha(1.0f);
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private Bitmap bitmap;

    private void Init() {
        setClickable(true);
        // Software rendering lets setShadowLayer draw under the rounded rect; on older API levels
        // hardware acceleration ignores it for shapes other than text.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint = new Paint();
        // The icon is decoded once here and reused on every draw.
        bitmap = BitmapFactory.decodeResource(getResources(), icon_l);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        drawBitmap(canvas);
        drawText(canvas);
    }

    RectF rectF;

    /**
     * 绘制一个长方形圆角矩形的背景
     *
     * @param canvas
     */
    private void drawBackground(Canvas canvas) {
        // Half the full height, by integer division before conversion: a 61 px high view gives 30.
        float rx = getHeight() / 2;
        float ry = getHeight() / 2;

        // The 2 px left inset and 10 px right and bottom insets leave room for the shadow offset;
        // a 200x60 view gives the rect 2,0 to 190,50.
        rectF = new RectF(2, 0, getWidth() - 10, getHeight() - 10);
        paint.setAntiAlias(true);// 设置画笔的抗锯齿效果
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bgColor);
        paint.setShadowLayer(6f, 2, 2, Color.GRAY);
        canvas.drawRoundRect(rectF, ry, rx, paint);
        // Cleared because the Paint is shared; otherwise the icon and text would also get a
        // shadow.
        paint.clearShadowLayer();
    }


    /**
     * 绘制左边的图标
     *
     * @param canvas
     */
    private void drawBitmap(Canvas canvas) {
        float bleft = 0;
        float btop = 0;
        // Centres the icon against the full height, not the shortened background.
        btop = (getHeight() - bitmap.getHeight()) / 2;
        bleft = DisplayUtil.dip2px(context, 16);
        canvas.drawBitmap(bitmap, bleft, btop, paint);
    }

    /**
     * 绘制文字
     *
     * @param canvas
     */
    private void drawText(Canvas canvas) {
        if (!TextUtils.isEmpty(text)) {
            paint.setColor(textColor);
            paint.setTextSize(textSize);
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Centres the text within the top h-10 pixels: with h 60, top -30 and bottom 8, the
            // baseline is (60-10-8+30)/2 = 36.
            int baseline = (getHeight() - 10 - fm.bottom - fm.top) / 2;
            paint.setTextAlign(Paint.Align.CENTER);
            // The centre x shifts right by half the icon height: width 200 and a 40 px icon give
            // 120.
            canvas.drawText(text, (getWidth() + bitmap.getHeight()) / 2, baseline, paint);
        }
    }


}
