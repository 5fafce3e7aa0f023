/*
 * A splash request that also owns the skip button. The constructor builds the button and adds it
 * to the container at once, hidden, and requestSpread starts the request under "_spread". The
 * button and the click listener are public so the code that shows the ad can reveal the button and
 * handle clicks.
 */
package com.yd.base.manager;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yd.base.interfaces.AdViewSpreadListener;
import com.yd.config.utils.DeviceUtil;

/**
 * 开屏广告请求。在容器右上角放一个跳过按钮，广告展示后由适配器显示并倒计时。
 */
public class AdViewSpreadManager extends AdViewManager {
    public ViewGroup viewGroup;
    public TextView skipView;
    public View.OnClickListener skipClickListener;

    public AdViewSpreadManager(Activity activity, String key, ViewGroup viewGroup, View.OnClickListener skipClickListener, AdViewSpreadListener listener) {
        super(activity, key, "_spread", listener);
        this.viewGroup = viewGroup;
        this.skipClickListener = skipClickListener;
        // With a null container no skip button is made, so skipView stays null.
        if (viewGroup != null) {
            skipView = createSkipView(activity);
            viewGroup.addView(skipView, createSkipLayoutParams());
        }
    }

    public void requestSpread() {
        // Uses the same suffix as the constructor, so the listener is found by key plus suffix.
        requestAd("_spread");
    }

    /**
     * 先占位不可见，展示广告时再显示
     */
    private TextView createSkipView(Activity activity) {
        TextView textView = new TextView(activity);
        textView.setText("5s | 跳过");
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        int paddingH = DeviceUtil.dip2px(12);
        int paddingV = DeviceUtil.dip2px(5);
        textView.setPadding(paddingH, paddingV, paddingH, paddingV);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x66000000);
        background.setCornerRadius(DeviceUtil.dip2px(15));
        textView.setBackground(background);
        // INVISIBLE rather than GONE keeps the button's layout space, so revealing it later does
        // not shift the layout.
        textView.setVisibility(View.INVISIBLE);
        return textView;
    }

    private ViewGroup.LayoutParams createSkipLayoutParams() {
        int margin = DeviceUtil.dip2px(16);
        // The params must match the container type to place the button at the top right with a 16
        // dp margin.
        if (viewGroup instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.setMargins(0, margin, margin, 0);
            return params;
        } else if (viewGroup instanceof FrameLayout) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
            params.setMargins(0, margin, margin, 0);
            return params;
        }
        // Any other container type gets bare wrap-content params, so the button's position depends
        // on that container's own rules.
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
