/*
 * Compound row that shows a key label and a value text (with a hint) from an inflated layout and
 * reports taps on that row to an optional listener. The key, value and hint can come from XML
 * attributes, and setters change them later. Reads of either text return it trimmed.
 */
package com.midezo.deviceinfo.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midezo.deviceinfo.R;

public class ItemValueView extends LinearLayout implements View.OnClickListener {
    private LinearLayout llParent;
    private TextView tvKey,tvValue;
    private String keyText,valueText,hintText;
    private OnValueClickListener listener;
    private Context context;
    public ItemValueView(Context context) {
        super(context);
        init(context);

    }

    /**
     * Only this constructor reads the styled attributes, and it reads them before init so init can
     * apply them; the other constructors leave key, value and hint null, so their texts start
     * empty.
     */
    public ItemValueView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ItemValueView);
        keyText = array.getString(R.styleable.ItemValueView_key_name);
        valueText = array.getString(R.styleable.ItemValueView_value_name);
        hintText = array.getString(R.styleable.ItemValueView_value_hint);
        // The TypedArray is recycled as soon as the three strings are copied out, because the
        // framework reuses these arrays.
        array.recycle();
        init(context);
    }

    public ItemValueView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as the root attaches the layout as children of this LinearLayout, so
        // the lookups below search inside this view.
        View inflate = View.inflate(context, R.layout.view_equipment_item, this);
        tvKey = inflate.findViewById(R.id.view_equipment_name);
        tvValue = inflate.findViewById(R.id.view_equipment_value);
        llParent = inflate.findViewById(R.id.view_equipment_item);
        // Taps are caught on the inner row, not on this view, so the outer view's own click
        // listener is not what fires.
        llParent.setOnClickListener(this);
        tvKey.setText(keyText);
        tvValue.setText(valueText);
        tvValue.setHint(hintText);
    }
    /**
     * Overridden to switch clickability of the inner row that carries the click handler, leaving
     * this outer view's own flag unchanged.
     */
    @Override
    public void setClickable(boolean isClickable) {
        llParent.setClickable(isClickable);
    }

    public void setValueHint(String hint) {
        tvValue.setHint(hint);
    }

    public void setValueHint(int id) {
        tvValue.setHint(id);
    }

    public void setValueText(String valueString) {
        tvValue.setText(valueString);
    }

    public void setValueText(int id) {
        tvValue.setText(id);
    }

    public void setKeyText(String keyString) {
        tvKey.setText(keyString);
    }

    public void setKeyText(int id) {
        tvKey.setText(id);
    }

    /**
     * Trimmed, so a value holding only spaces reads back as an empty string.
     */
    public String getValueText() {
        return tvValue.getText().toString().trim();
    }

    public String getKeyText() {
        return tvKey.getText().toString().trim();
    }

    /**
     * Passes this view rather than the inner row, so one listener can serve several rows and tell
     * them apart.
     */
    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.OnValueClick(this);
        }
    }

    public interface OnValueClickListener {
        void OnValueClick(ItemValueView view);
    }

    public void setOnValueClickListener(OnValueClickListener listener) {
        this.listener = listener;
    }
}
