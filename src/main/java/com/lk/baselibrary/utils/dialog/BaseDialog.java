/*
 * Base for dialogs that inflate a layout chosen by the subclass, bind its views with ButterKnife,
 * and scale in each time show is called. The constructor ends up cancelable but not closable by
 * outside touches, and it consumes the back key.
 */
package com.lk.baselibrary.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.github.florent37.viewanimator.ViewAnimator;
import com.lk.baselibrary.R;
import com.lk.baselibrary.utils.ScreenUtil;

/**
 * 对话框基类
 */

public abstract class BaseDialog extends Dialog {

    protected final View mBaseView;
    protected Context mContext;


    public BaseDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        // getResID runs inside the super constructor, before subclass fields are initialized, so
        // it must return a constant and not read instance state.
        mBaseView = LayoutInflater.from(context).inflate(getResID(), null);
        setContentView(mBaseView);
        mContext = context;
        // Binding fills the subclass @BindView fields during construction; if a subclass gave
        // those fields an initializer, that initializer would run afterward and overwrite the
        // bound views.
        ButterKnife.bind(this);
        setCanClose();
        setPositionAndWidth();
        // This overrides the outside-touch setting just enabled in setCanClose.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(new OnKeyListener() {

            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;// 防止按BACK键销毁Dialog
                }
                return false;
            }
        });
    }

    /**
     * 子类返回对话框的布局资源ID R.layout.xxxxx，在构造时用于加载视图
     *
     * @return resid
     */
    protected abstract int getResID();


    /**
     * 设置点击外部关闭窗口
     */
    private void setCanClose() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * 设置提示框大小，默认宽度为屏幕的70%，可自行重写
     */
    protected void setPositionAndWidth() {

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // For a 1080-pixel-wide screen this stores 756 as the width in the window's attribute
        // object.
        params.width = (int) (ScreenUtil.getPhoneWidth(mContext) * 0.7);

    }

    /**
     * 对话框动画
     */
    public void startAnim() {
        ViewAnimator
                .animate(mBaseView)
                .scale(0, 1)

                .duration(400)
                .start();
    }





    @Override
    public void show() {
        super.show();
        startAnim();
    }
}
