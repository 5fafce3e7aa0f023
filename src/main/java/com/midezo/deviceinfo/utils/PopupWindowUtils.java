/*
 * Builds the chooser's views in code on every show. It adds one row per entry of
 * R.array.photo_choose, with types numbered from 1 in array order, then a divider after each row,
 * then a cancel row of type 0. showPopWin dims the activity window to half alpha before showing.
 * The dismiss listener restores full alpha, so whichever way the popup closes, the dim is undone.
 */
package com.midezo.deviceinfo.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.midezo.deviceinfo.R;

/**
 * Bottom popup for choosing a head image source: 拍照 reports 1, 从相册选择 reports 2, 取消 only
 * closes. Every click dismisses the popup, and the window behind is dimmed while it shows.
 */
public class PopupWindowUtils {

    public interface PopupWindowOnClickListener {
        void onClick(int type);
    }

    private final Activity activity;
    private final PopupWindowOnClickListener listener;
    /**
     * Replaced on each showPopWin call; the click handlers read this field, so they dismiss
     * whichever window was built last.
     */
    private PopupWindow popupWindow;

    public PopupWindowUtils(Activity activity, PopupWindowOnClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    private void initPopupWindow() {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        String[] items = activity.getResources().getStringArray(R.array.photo_choose);
        // Types follow array order: with two entries the rows report 1 and 2. A divider also
        // follows the last entry, separating it from the cancel row.
        for (int i = 0; i < items.length; i++) {
            content.addView(createItem(items[i], i + 1));
            content.addView(createLine());
        }
        content.addView(createItem("取消", 0));

        // Passing true for focusable lets the popup take key events and outside touches, which is
        // what allows back and taps outside it to dismiss it.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.popup_window_anim_style);
        popupWindow.setTouchable(true);
        // 点击“返回”也能关闭
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // Restoring alpha here, rather than in the click handlers, also covers dismissal by back
        // key or outside touch.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    private TextView createItem(String text, final int type) {
        TextView item = new TextView(activity);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        item.setTextColor(Color.parseColor("#333333"));
        // Converts 14 dp to px for the current density; for example, density 3 gives 42 px of
        // padding above and below the text.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                activity.getResources().getDisplayMetrics());
        item.setPadding(0, padding, 0, padding);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying the listener, so the dim is cleared before the
                // listener runs, even if it opens another screen.
                popupWindow.dismiss();
                // Type 0 is the cancel row, which only closes the popup; a null listener also
                // turns every row into a plain close.
                if (type != 0 && listener != null) {
                    listener.onClick(type);
                }
            }
        });
        return item;
    }

    private View createLine() {
        View line = new View(activity);
        line.setBackgroundColor(Color.parseColor("#EAEAEA"));
        // The divider is exactly 1 px high whatever the density.
        line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return line;
    }

    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        // Comparing the float against 1 is exact here because this class passes only 1f or 0.5f;
        // any other value adds FLAG_DIM_BEHIND.
        if (alpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The changed alpha and flags take effect only once setAttributes hands the params back to
        // the window.
        activity.getWindow().setAttributes(params);
    }

    /**
     * Shows the popup at the bottom of the screen. parentLayout is a layout resource inflated only
     * to serve as the anchor's parent.
     */
    public void showPopWin(int parentLayout) {
        initPopupWindow();
        setBackgroundAlpha(0.5f);
        popupWindow.showAtLocation(activity.getLayoutInflater().inflate(parentLayout, null),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
