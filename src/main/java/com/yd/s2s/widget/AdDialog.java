/*
 * Wraps an existing ad view in a dialog with no title, centring it in a FrameLayout with a small
 * close image pinned to the top right. The constructor builds the whole layout, and showing the
 * dialog is left to the caller. Touches outside are ignored, so the close image or the back key
 * dismisses it.
 */
package com.yd.s2s.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yd.config.utils.DeviceUtil;
import com.yd.config.utils.ImageUtil;

/**
 * 插屏广告弹窗：广告 View 居中，右上角关闭按钮
 */
public class AdDialog extends Dialog {

    public AdDialog(Activity activity, View adView) {
        super(activity);
        // Must run before setContentView, because a window feature cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        FrameLayout root = new FrameLayout(activity);
        // A view can have only one parent, so it is detached from any earlier container before
        // being added here.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        root.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        ImageView closeView = new ImageView(activity);
        // If the asset is missing, the bitmap is null and the close area is blank but still
        // clickable.
        closeView.setImageBitmap(ImageUtil.getAssetsBitmap(activity, "icn_banner_close.png"));
        // The button is a 20 dp square, set 5 dp from the top and right edges.
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(DeviceUtil.dip2px(20), DeviceUtil.dip2px(20), Gravity.TOP | Gravity.RIGHT);
        closeParams.setMargins(0, DeviceUtil.dip2px(5), DeviceUtil.dip2px(5), 0);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(closeView, closeParams);

        setContentView(root);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            // A transparent background leaves only the ad and the close image visible, without the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
