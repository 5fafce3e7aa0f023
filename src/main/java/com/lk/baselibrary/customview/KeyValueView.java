/*
 * Shows a row with a key label next to a value. The value is a read-only TextView, an EditText, or
 * a view the caller adds to a container. The two-argument constructor copies XML attributes into
 * fields, and init() then applies them to the inflated children. Most setters first check whether
 * tvValue or etValue is VISIBLE and act only on the visible one. So the visibility set by init,
 * setHint, setEtValueVisible or addCustomView decides where text, sizes, drawables and padding end
 * up. Taps on the row, the text or the edit box all go through onClick to one
 * OnValueClickListener.
 */
package com.lk.baselibrary.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lk.baselibrary.R;
import com.lk.baselibrary.utils.DisplayUtil;
import com.lk.baselibrary.utils.UIUtils;

public class KeyValueView extends LinearLayout implements View.OnClickListener {

    /**
     * Set only by addCustomView. While it is visible and both value views are hidden, getValue
     * throws instead of returning text.
     */
    private View customView;

    private TextView tvKey;
    private TextView tvValue;
    private EditText etValue;
    private LinearLayout llParent;
    private RelativeLayout flContainer;
    private String key;
    private String value;
    private Drawable drawable;
    private int drawableVisibility = View.VISIBLE;
    /**
     * Gap between the value text and its right drawable. setDrawablePadding does not update this
     * field, so drawable sizing in setValueRightDrawable keeps using the constructor-time value.
     */
    private int drawablePadding = DisplayUtil.dip2px(getContext(), 10);
    private int keyColor = Color.BLACK;
    private int valueColor = Color.GRAY;
    private boolean clickable = true;
    private boolean enabled = true;
    /**
     * -1 means the attribute was absent, and init then leaves the layout's own text size alone.
     * Any other value is applied as sp.
     */
    private int valueSize = -1;
    private int keySize = -1;
    private int valueHintColor = Color.GRAY;
    private String hint;
    /**
     * A non-empty textHint makes the value a tappable TextView with that hint. A non-empty
     * valueHint (from the editHint attribute) makes it an EditText. When both are set, init gives
     * textHint priority.
     */
    private String textHint = null;
    private String valueHint = null;

    public KeyValueView(Context context) {
        super(context);
        init(context);
    }

    public KeyValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor reads XML attributes. The other two call init with the field
        // defaults above.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KeyValueView);
        key = typedArray.getString(R.styleable.KeyValueView_key);
        value = typedArray.getString(R.styleable.KeyValueView_value);
        drawable = typedArray.getDrawable(R.styleable.KeyValueView_rightDrawable);
        drawableVisibility = typedArray.getInt(R.styleable.KeyValueView_drawableVisibility, drawableVisibility);
        textHint = typedArray.getString(R.styleable.KeyValueView_textHint);
        drawablePadding = typedArray.getDimensionPixelSize(R.styleable.KeyValueView_drawablePadding, drawablePadding);
        keyColor = typedArray.getColor(R.styleable.KeyValueView_keyColor, keyColor);
        valueColor = typedArray.getColor(R.styleable.KeyValueView_valueColor, valueColor);
        clickable = typedArray.getBoolean(R.styleable.KeyValueView_clickable, clickable);
        enabled = typedArray.getBoolean(R.styleable.KeyValueView_enabled, enabled);
        keySize = typedArray.getInt(R.styleable.KeyValueView_keySize, -1);
        valueSize = typedArray.getInt(R.styleable.KeyValueView_valueSize, -1);
        valueHintColor = typedArray.getColor(R.styleable.KeyValueView_valueHintColor,valueHintColor);
        valueHint = typedArray.getString(R.styleable.KeyValueView_editHint);
        // Every attribute is already copied into a field, so the array can be recycled before init
        // applies them.
        typedArray.recycle();
        init(context);
    }

    public KeyValueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates layout_key_value into this view and pushes the fields onto the children. Setters
     * act only on the currently visible value view, so call order matters here. The size, drawable
     * and padding setters run before the final visibility choice further down.
     */
    public void init(Context context) {
        View inflate = View.inflate(context, R.layout.layout_key_value, this);
        tvKey = inflate.findViewById(R.id.tv_key);
        tvValue = inflate.findViewById(R.id.tv_value);
        etValue = inflate.findViewById(R.id.et_value);
        llParent = inflate.findViewById(R.id.ll_address);

        flContainer = findViewById(R.id.flContainer);

        etValue.setHintTextColor(valueHintColor);
        tvValue.setHintTextColor(valueHintColor);

        // Falls back to the right-arrow resource. setDrawableVisibility(GONE) reads this
        // drawable's size, so it must not stay null.
        if (drawable == null) {
            drawable = UIUtils.getDrawable(getContext(), R.mipmap.right);
        }
        tvKey.setText(key);
        tvValue.setText(value);

        if (keySize != -1) {
            setKeySize(keySize);
        }
        if (valueSize != -1) {
            setValueSize(valueSize);
        }
        setKeyColor(keyColor);
        setValueColor(valueColor);
        setDrawableVisibility(drawableVisibility);
        setDrawablePadding(drawablePadding);
        setValueHintColor(valueHintColor);
        setHint(valueHint);
        setTextHint(textHint);
        // setHint just above made etValue visible and tvValue GONE, so this second call sizes
        // etValue.
        if (valueSize != -1) {
            setValueSize(valueSize);
        }
        llParent.setOnClickListener(this);
        etValue.setOnClickListener(this);
        tvValue.setOnClickListener(this);

        // This block sets the final visibility. A non-empty valueHint shows etValue, then a
        // non-empty textHint overrides it to show tvValue. Example: valueHint "enter" with an
        // empty textHint leaves etValue visible. With both non-empty, tvValue ends up visible and
        // shows textHint as its hint.
        if (valueHint != null && !valueHint.equals("")) {//设置为可编辑
            etValue.setVisibility(VISIBLE);
            tvValue.setVisibility(View.INVISIBLE);
            etValue.setHint(valueHint);
        } else {
            etValue.setVisibility(View.INVISIBLE);
            tvValue.setVisibility(VISIBLE);
        }
        if (textHint != null && !textHint.equals("")) {//设置为可点击状态
            etValue.setVisibility(View.INVISIBLE);
            tvValue.setVisibility(VISIBLE);
            tvValue.setHint(textHint);

        } else if (valueHint == null || valueHint.equals("")) {//默认状态
            etValue.setVisibility(View.INVISIBLE);
            tvValue.setVisibility(VISIBLE);
        }
        setClickable(clickable);
        // etValue starts unfocusable, so a tap reaches onClick instead of starting text entry.
        // setEtValueFocus(true) is what makes it editable.
        etValue.setFocusable(false);
        etValue.setFocusableInTouchMode(false);
        etValue.setEnabled(enabled);
    }

    /**
     * Has no effect while etValue is hidden. Enabling also turns off the row's click so touches go
     * to the edit box. Disabling leaves the row's clickability as it was.
     */
    public void setEtValueClickable(boolean clickable) {
        if (etValue.getVisibility() == VISIBLE) {
            etValue.setClickable(clickable);
            etValue.setEnabled(clickable);
            if (clickable) {//输入框可编辑时，父布局不可点击
                setClickable(false);
            }
        }
    }

    /**
     * Applies only to the inner llParent row, not to this LinearLayout, because super is not
     * called.
     */
    @Override
    public void setClickable(boolean clickable) {
        llParent.setClickable(clickable);
    }

    /*
    设置输入框的焦点
     */
    public void setEtValueFocus(boolean isFocus) {
        // Acts only when the request differs from the current state: isFocus true while unfocused,
        // or false while focused. requestFocus is called in both cases.
        if (isFocus == !etValue.isFocused()) {
            etValue.setFocusable(isFocus);
            etValue.setFocusableInTouchMode(isFocus);
            setEtValueClickable(isFocus);
            etValue.requestFocus();
            etValue.findFocus();
        }


    }

    /**
     * Hides both built-in value views, so later setters that check visibility skip them. Each call
     * adds another view to flContainer but only the latest is remembered in customView.
     */
    public void addCustomView(View view) {
        customView = view;
        tvValue.setVisibility(View.INVISIBLE);
        etValue.setVisibility(INVISIBLE);
        flContainer.addView(view);
    }

    public void setKey(String key) {
        tvKey.setText(key);
    }

    public void setKey(int key) {
        tvKey.setText(key);
    }

    /**
     * keySize is applied in sp.
     */
    public void setKeySize(int keySize) {
        tvKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, keySize);
    }

    /**
     * Sizes only one view, with tvValue taking precedence. A hidden value view keeps its previous
     * size.
     */
    public void setValueSize(int valueSize) {
        if (tvValue.getVisibility() == VISIBLE) {
            tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, valueSize);
        } else if (etValue.getVisibility() == VISIBLE) {
            etValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, valueSize);
        }
    }

    public void setTvValueVisible(int visible) {
        tvValue.setVisibility(visible);

    }

    /**
     * Showing the edit box also disables the row click, as setEtValueClickable does.
     */
    public void setEtValueVisible(int visible) {
        etValue.setVisibility(visible);
        if (visible == VISIBLE) {
            setClickable(false);
        }

    }

    /**
     * Writes to each visible value view, including both if both are shown. Text is not stored for
     * a view that is hidden now and shown later.
     */
    public void setValue(String value) {
        if (tvValue.getVisibility() == VISIBLE) {
            tvValue.setText(value);
        }
        if (etValue.getVisibility() == VISIBLE) {
            etValue.setText(value);
        }

    }

    /**
     * The int is a string resource id passed to setText(int). Unlike the String overload, only one
     * view is written, tvValue first.
     */
    public void setValue(int value) {
        if (tvValue.getVisibility() == VISIBLE) {
            tvValue.setText(value);
        } else if (etValue.getVisibility() == VISIBLE) {
            etValue.setText(value);
        }
    }

    /**
     * Returns the visible value view's text, preferring tvValue. If neither is visible and no
     * custom view is visible, the result is an empty string.
     */
    public String getValue() {
        String text = "";
        if (tvValue.getVisibility() == VISIBLE) {
            text = tvValue.getText().toString();
        } else if (etValue.getVisibility() == VISIBLE) {
            text = etValue.getText().toString();
        } else if (customView != null && customView.getVisibility() == VISIBLE) {
            throw new RuntimeException("customView is visible !");
        }
        return text;
    }

    /**
     * Throws unless a value view is visible. GONE installs a blank bitmap the size of the stored
     * drawable, which keeps its space beside the text. INVISIBLE removes the drawable and its
     * space. Bitmap.createBitmap rejects a zero width or height, so GONE needs a drawable with a
     * non-zero minimum size.
     */
    public void setDrawableVisibility(int visibility) {
        if (tvValue.getVisibility() != VISIBLE && etValue.getVisibility() != VISIBLE) {
            throw new RuntimeException("tvValue is not visible!");
        }
        if (visibility == View.GONE) {
            Bitmap bitmap = Bitmap.createBitmap(drawable.getMinimumWidth(), drawable.getMinimumHeight(), Bitmap.Config.ALPHA_8);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getContext().getResources(), bitmap);
            setValueRightDrawable(bitmapDrawable);
        } else if (visibility == View.VISIBLE) {
            setValueRightDrawable(drawable);
        } else if (visibility == View.INVISIBLE) {
            setValueRightDrawable((Drawable) null);
        }
    }

    /**
     * Replaces the stored drawable, so a later setDrawableVisibility(VISIBLE) shows this bitmap.
     * It is applied to tvValue only and throws when tvValue is hidden.
     */
    public void setValueRightDrawable(@NonNull Bitmap bitmap) {
        if (tvValue.getVisibility() != VISIBLE) {
            throw new RuntimeException("tvValue is not visible!");
        }
        drawable = new BitmapDrawable(getContext().getResources(), bitmap);

        // measure(0, 0) measures the row unconstrained to get its natural height. Example: a
        // height of 40px with padding 10 leaves 20px. A 24px-tall icon is then set to 30 by 30
        // (height minus padding), while a 16px icon keeps its own size.
        measure(0, 0);
        if (getMeasuredHeight() - 2 * drawablePadding < drawable.getMinimumHeight()) {
            drawable.setBounds(0, 0, getMeasuredHeight() - drawablePadding, getMeasuredHeight() - drawablePadding);
        } else {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        tvValue.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Unlike the Bitmap overload, this does not replace the stored drawable, and null clears the
     * right drawable. The same sizing rule applies, and the result goes to every visible value
     * view.
     */
    public void setValueRightDrawable(@Nullable Drawable drawable) {
        if (tvValue.getVisibility() != VISIBLE && etValue.getVisibility() != VISIBLE) {
            throw new RuntimeException("tvValue or etValue is not visible!");
        }
        if (drawable != null) {
            measure(0, 0);
            if (getMeasuredHeight() - 2 * drawablePadding < drawable.getMinimumHeight()) {
                drawable.setBounds(0, 0, getMeasuredHeight() - drawablePadding, getMeasuredHeight() - drawablePadding);

            } else {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
        }
        if (tvValue.getVisibility() == VISIBLE) {
            tvValue.setCompoundDrawables(null, null, drawable, null);
        }
        if (etValue.getVisibility() == VISIBLE) {
            etValue.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * Only visible value views get the padding, and the drawablePadding field is left unchanged.
     */
    public void setDrawablePadding(int drawablePadding) {
        if (tvValue.getVisibility() == VISIBLE) {
            tvValue.setCompoundDrawablePadding(drawablePadding);
        }
        if (etValue.getVisibility() == VISIBLE) {
            etValue.setCompoundDrawablePadding(drawablePadding);
        }

    }

    public void setKeyColor(int keyColor) {
        tvKey.setTextColor(keyColor);
    }

    public void setValueColor(int valueColor) {
        tvValue.setTextColor(valueColor);
        etValue.setTextColor(valueColor);
    }

    public int getValueHintColor() {
        return valueHintColor;
    }

    /**
     * Stored so getValueHintColor returns it. Applied to both value views whether or not they are
     * visible.
     */
    public void setValueHintColor(int valueHintColor) {
        this.valueHintColor = valueHintColor;
        etValue.setHintTextColor(valueHintColor);
        tvValue.setHintTextColor(valueHintColor);

    }

    public EditText getEtView() {
        return etValue;
    }

    public TextView getTvView() {
        return tvValue;
    }

    public View getCustomView() {
        return customView;
    }

    @Override
    public void onClick(View v) {

        // Shared by llParent, etValue and tvValue, so all three report the same event. With no
        // listener set, the tap is ignored.
        if (listener != null) {
            listener.onValueClick(this);
        }
    }

    private OnValueClickListener listener;

    public void setOnValueClickListener(OnValueClickListener listener) {
        this.listener = listener;
    }

    /*
   设置输入框数据变化的监听
     */
    public void setOnTextChangedListener(TextWatcher listener) {
        // Each call adds another watcher, and earlier ones stay registered.
        etValue.addTextChangedListener(listener);
    }

    public interface OnValueClickListener {
        void onValueClick(KeyValueView keyValueView);
    }

    /*
    记录文本框的提示
     */
    public void setTextHint(String textHint) {
        // Only stores the value. init is its only reader, so calling this after construction
        // changes nothing on screen.
        this.textHint = textHint;
    }

    /*
    设置输入框的提示，并显示输入框
     */
    public void setHint(String hint) {
        // Makes the edit box the value view. tvValue goes GONE, so later setters and getValue act
        // on etValue.
        etValue.setHint(hint);
        etValue.setVisibility(VISIBLE);
        tvValue.setVisibility(GONE);
    }
}
