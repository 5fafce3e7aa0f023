/*
 * Draws the 27 index letters down the view and turns touches into letter selections.
 * dispatchTouchEvent maps the touch Y to a slot index, stores it in choose and requests a redraw.
 * onDraw then paints that slot bold in the highlight colour, while the other letters keep the
 * plain colour. The listener fires only when the slot changes, and lifting or cancelling the touch
 * clears the choice and hides the centre TextView.
 */
package com.midezo.adddevice.activity.import_address;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical A–Z (and #) index bar. Touching a letter reports it to the listener and shows it in
 * the optional centre TextView until the finger is lifted.
 */
public class MyLetterSortView extends View {
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
            "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * Index into LETTERS of the touched slot, or -1 when nothing is touched; written by the touch
     * handler and read by onDraw.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView mTextDialog;

    public MyLetterSortView(Context context) {
        this(context, null);
    }

    public MyLetterSortView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyLetterSortView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The 12sp size is converted to pixels with the display metrics, so it follows the user's
        // font scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * 显示当前触摸字母的中间提示
     */
    public void setTextView(TextView textDialog) {
        mTextDialog = textDialog;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Integer division: on a 550 px view each of the 27 slots is 20 px, and the remaining 10
        // px at the bottom stay empty.
        int singleHeight = height / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#FF9933") : Color.parseColor("#666666"));
            paint.setTypeface(i == choose ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // Centres each letter by its measured width, which is taken after the typeface is set
            // because bold text can be wider.
            float xPos = width / 2f - paint.measureText(LETTERS[i]) / 2f;
            // The baseline sits at the bottom of slot i, so letter 0 is drawn with its baseline at
            // singleHeight.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i], xPos, yPos, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final int oldChoose = choose;
        // Maps Y proportionally, e.g. Y=110 on a 540 px view gives 110/540*27 = 5.5, cast to 5,
        // the letter F; the cast truncates toward zero, so a Y slightly above the top still maps
        // to 0, and a Y at or past the bottom gives 27 or more and is ignored below.
        final int c = (int) (event.getY() / getHeight() * LETTERS.length);
        // Up or cancel always resets, even when the finger ends outside the bar, so no letter
        // stays highlighted.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            invalidate();
            if (mTextDialog != null) {
                mTextDialog.setVisibility(View.INVISIBLE);
            }
        } else if (oldChoose != c && c >= 0 && c < LETTERS.length) {
            // Reached only when the slot differs from the last one and lies in 0..26, so sliding
            // within one letter reports it once.
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[c]);
            }
            if (mTextDialog != null) {
                mTextDialog.setText(LETTERS[c]);
                mTextDialog.setVisibility(View.VISIBLE);
            }
            choose = c;
            invalidate();
        }
        // Returning true consumes every event, including the down event, so this view keeps
        // receiving the rest of the gesture.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    /**
     * Receives one of the LETTERS strings, A to Z or #.
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
