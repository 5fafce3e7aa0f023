/*
 * A custom title bar that inflates its layout into itself and offers setters for a left button
 * (image or text), a centre title and a right button (image or text). It forwards the two button
 * clicks to a single BtnClickListener. The background colour is applied once at inflation and
 * again on each setColor call. setYdIcon builds a YdIcon once and requests an icon. When an icon
 * is delivered, it goes into the title layout to the left of the right button and replaces any
 * icon added earlier.
 */
package com.lk.baselibrary.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lk.baselibrary.R;
import com.lk.baselibrary.utils.DisplayUtil;
import com.yd.base.interfaces.AdViewIconListener;
import com.yd.config.exception.YdError;
import com.yd.ydsdk.YdIcon;

public class TitlebarView extends RelativeLayout {
    private ImageView imgLeft;
    private ImageView imgRight;
    private RelativeLayout btnLeft;
    private RelativeLayout btnRight;
    private TextView tvTitle;
    private TextView tvRight;
    private TextView tvLeft;
    private RelativeLayout titleLayout;
    private Context context;
    /**
     * Colour resource id for the background, where 0 means none has been chosen. It is still 0
     * when init runs from a constructor, so inflation always starts with ThemeOrange2 and only
     * setColor changes it.
     */
    private int color_2 = 0;

    /**
     * Receives both button clicks from the handlers set in init. When it is null, clicks are
     * ignored.
     */
    private BtnClickListener listener;

    /**
     * Created on the first setYdIcon call and reused on every later call.
     */
    private YdIcon ydIcon;


    public TitlebarView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public TitlebarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();

    }

    /**
     * Both constructors call this. Inflating with this as root attaches the layout's views as
     * children, so findViewById works on this view and the fields are non-null for every setter
     * below.
     */
    private void init() {
        LayoutInflater.from(context).inflate(R.layout.view_titlebar, this);

        titleLayout = findViewById(R.id.rl_titlebar);
        imgLeft = findViewById(R.id.img_titlebar_left);
        imgRight = findViewById(R.id.img_titlebar_right);
        btnLeft = findViewById(R.id.btn_titlebar_left);
        btnRight = findViewById(R.id.btn_titlebar_right);
        tvRight = findViewById(R.id.tv_titlebar_right);
        tvTitle = findViewById(R.id.tv_titlebar_name);
        tvLeft = findViewById(R.id.tv_titlebar_left);

        titleLayout.setBackgroundColor(color_2 == 0 ? getResources().getColor(R.color.ThemeOrange2) : getResources().getColor(color_2));

        // The handlers read the listener field at click time, so setTitleBarClickListener works
        // whether it is called before or after this wiring.
        btnLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.leftClick();
                }
            }
        });
        btnRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.rightClick();
                }
            }
        });

    }

    /**
     * The change takes effect on the next click; passing null disables both callbacks.
     */
    public void setTitleBarClickListener(BtnClickListener l) {
        this.listener = l;
    }

    /**
     * 控制左侧按钮是否显示
     *
     * @param flag
     */
    public void setBtnLeftVisable(boolean flag) {
        if (flag) {
            btnLeft.setVisibility(View.VISIBLE);
        } else {
            btnLeft.setVisibility(View.GONE);
        }
    }

    /**
     * 设置左侧按钮按钮为图片
     *
     * @param ResId
     */
    public void setLeftBtnImage(int ResId) {
        // The button container is shown too, because the image would stay invisible inside a gone
        // parent.
        btnLeft.setVisibility(View.VISIBLE);
        imgLeft.setVisibility(View.VISIBLE);
        tvLeft.setVisibility(View.GONE);
        imgLeft.setImageResource(ResId);
    }

    /**
     * Text counterpart of setLeftBtnImage: it shows the text and hides the image, so only one of
     * them fills the left button.
     */
    public void setLeftBtnTv(int ResId) {
        btnLeft.setVisibility(View.VISIBLE);
        tvLeft.setVisibility(View.VISIBLE);
        imgLeft.setVisibility(View.GONE);
        tvLeft.setText(ResId);
    }

    /**
     * 设置右侧文字按钮
     *
     * @param flag
     * @param msgId
     */
    public void setRightBtnText(boolean flag, int msgId) {
        if (flag) {
            btnRight.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(msgId);
        } else {
            // Hiding touches only the text; the right button and its image keep their visibility.
            // Unlike the String overload, the true branch also leaves the image's visibility as it
            // is.
            tvRight.setVisibility(View.GONE);
        }

    }

    public void setRightBtnText(boolean flag, String msgId) {
        if (flag) {
            imgRight.setVisibility(View.GONE);
            tvRight.setVisibility(View.VISIBLE);
            btnRight.setVisibility(View.VISIBLE);
            tvRight.setText(msgId);
        } else {
            tvRight.setVisibility(View.GONE);
        }

    }

    /**
     * 是否现实btn
     *
     * @param flag
     */
    public void setRightBtn(boolean flag) {
        if (flag) {
            btnRight.setVisibility(View.VISIBLE);
        } else {
            btnRight.setVisibility(View.GONE);
        }
        // The text is hidden in both branches, so a button shown here displays only its image or
        // an empty container.
        tvRight.setVisibility(View.GONE);
    }

    public void setRightTextColor(ColorStateList color) {
        tvRight.setTextColor(color);
    }

    /**
     * 设置btn显示图片
     *
     * @param ResId
     */
    public void setRightBtnImage(int ResId) {
        btnRight.setVisibility(View.VISIBLE);
        imgRight.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.GONE);
        imgRight.setImageResource(ResId);
    }

    /**
     * Replaces the handler set in init, so BtnClickListener.leftClick no longer fires for this
     * button after this call.
     */
    public void setBtnLeftClickListener(OnClickListener listener) {
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setOnClickListener(listener);
    }

    /**
     * Replaces the init handler in the same way as the left side, but leaves visibility unchanged.
     */
    public void setBtnRightClickListener(OnClickListener listener) {
        btnRight.setOnClickListener(listener);
    }

    public void setTitleClickListener(OnClickListener l) {
        tvTitle.setClickable(true);
        tvTitle.setOnClickListener(l);
    }

    /**
     * Passing false stops the title from reacting to taps while keeping any listener set by
     * setTitleClickListener.
     */
    public void setTitleClickEnable(boolean flag) {
        tvTitle.setClickable(flag);
    }

    /**
     * 设置标题栏背景色
     *
     * @param color
     */
    public void setColor(int color) {
        // The colour is stored and also applied. It takes a colour resource id, not an ARGB value,
        // because it is resolved through getResources().getColor.
        color_2 = color;
        titleLayout.setBackgroundColor(getResources().getColor(color));
    }

    /**
     * 设置标题栏中间文字
     *
     * @param
     */
    public void setTitle(int title) {
        tvTitle.setText(title);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * 设置标题栏文字颜色
     *
     * @param color
     */
    public void setTitleColor(int color) {
        // Also expects a colour resource id, which is resolved through the resources.
        tvTitle.setTextColor(getResources().getColor(color));
    }

    /**
     * Callback pair fired by the left and right button handlers installed in init.
     */
    public interface BtnClickListener {
        void leftClick();

        void rightClick();
    }

    /**
     * 添加亿动广告icon至titleStyle
     */
    public void setYdIcon() {
        // Built only once, so repeated calls reuse the same YdIcon; each call still sends a new
        // request below.
        if (ydIcon == null) {
            // The icon size is 28 dp, converted to pixels for this device.
            ydIcon = new YdIcon.Builder(context).setKey("tcxd_android_wlicon")
                    .setWidth(DisplayUtil.dip2px(context, 28))
                    .setHeight(DisplayUtil.dip2px(context, 28))
                    .setIconListener(new AdViewIconListener() {
                        @Override
                        public void onAdFailed(YdError error) {
                            Log.d("ydError", error.getMsg());
                        }

                        @Override
                        public void onAdDisplay(View view) {
                            // Positions the delivered view inside the title layout: centred,
                            // placed to the left of the right button, with a 10 dp right margin.
                            RelativeLayout.LayoutParams lp =
                                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            lp.addRule(RelativeLayout.LEFT_OF, R.id.btn_titlebar_right);
                            lp.rightMargin = DisplayUtil.dip2px(context, 10);
                            lp.addRule(RelativeLayout.RIGHT_OF);
                            if (titleLayout != null) {
                                // An icon delivered earlier carries this id. Removing it first
                                // keeps only one icon when setYdIcon is called again.
                                View flv = titleLayout.findViewById(R.id.iv_yq_wechat_icon);
                                if (flv != null) {
                                    titleLayout.removeView(flv);
                                }
                                // Giving the new view the same id lets the next delivery find and
                                // remove it.
                                view.setId(R.id.iv_yq_wechat_icon);
                                titleLayout.addView(view, lp);
                                Log.d("titleView", "控件已添加" + (view.getVisibility() == View.VISIBLE));
                            }
                        }

                        @Override
                        public void onAdClick() {
                            Log.d("ydAd", "点击广告");
                        }
                    }).build();

        }
        // Sends a request on every call. The result arrives later through onAdDisplay, and
        // failures are only logged.
        ydIcon.requestIcon();
    }
}
