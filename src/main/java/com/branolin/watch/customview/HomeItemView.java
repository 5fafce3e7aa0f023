/*
 * Compound home-screen tile whose constructors read a label, an icon and two side-text flags from
 * styled attributes, after which init inflates view_homeitem into this layout and applies them.
 * Setters then change the label, icon, side texts or unread badge and request a redraw.
 */
package com.branolin.watch.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branolin.watch.R;

public class HomeItemView extends RelativeLayout {


    private TextView bar_num;
    private Context mContext;
    private ImageView iv;
    private TextView tv;
    private String text;
    private boolean left;
    private boolean right;
    private Drawable drawable;
    private TextView leftView;
    private TextView rightView;
    private int msgCount = 0;

    public HomeItemView(Context context) {
        this( context,null );
    }

    public HomeItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HomeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index 0 to 3, so this order must match the HomeItemView
        // styleable; left and right default to false when not set in XML.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.HomeItemView, defStyleAttr, 0);
        text = ta.getString(0);
        drawable = ta.getDrawable(1);
        left = ta.getBoolean(2, false);
        right = ta.getBoolean(3, false);

        // Recycled before init, which works only from the values already copied into fields.
        ta.recycle();

        // Must run after the attributes are read, because it pushes text, drawable and flags into
        // the inflated child views.
        init();

    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_homeitem, this);
        tv = findViewById(R.id.tv_view_homeitem);
        bar_num = findViewById(R.id.bar_num);

        iv = findViewById(R.id.iv_view_homeitem);

        leftView = findViewById(R.id.tv_homeitem_left);

        rightView = findViewById(R.id.tv_homeitem_right);

        tv.setText(text);
        iv.setImageDrawable(drawable);

        // INVISIBLE rather than GONE keeps the side slots' space, so the layout does not shift
        // when a flag is false.
        leftView.setVisibility(left?VISIBLE:INVISIBLE);
        rightView.setVisibility(right?VISIBLE:INVISIBLE);
    }

    public void setMessageCount(int count) {

        this.msgCount = count;
        // Only exactly 0 hides the badge; any other value shows it, below 100 as the number itself
        // (7 shows "7") and 100 or more capped as "99+" (150 shows "99+").
        if (count == 0) {
            bar_num.setVisibility(GONE);
        } else {
            bar_num.setVisibility(VISIBLE);

            if (count < 100) {
                bar_num.setText(count + "");
            } else {
                bar_num.setText("99+");
            }

        }
        this.invalidate();
    }

    public void setDrawable(Drawable drawable) {
        iv.setImageDrawable(drawable);
        this.invalidate();
    }

    public void setText(String text) {
        tv.setText(text);
        this.invalidate();
    }

    public void setLeftText(String message) {

        leftView.setText(message);
        this.invalidate();
    }

    public void setRightText(String message) {

        rightView.setText(message);
        this.invalidate();

    }
}
