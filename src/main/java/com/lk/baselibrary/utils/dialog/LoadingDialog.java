/*
 * Loading dialog whose text view is bound at construction and shows a message supplied by the
 * caller, either as a string or as a string resource id.
 */
package com.lk.baselibrary.utils.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;

import com.lk.baselibrary.R;
import com.lk.baselibrary.R2;

/**
 * 功能描述：通用加载动画
 */

public class LoadingDialog extends BaseDialog {

    @BindView(R2.id.tv)
    TextView tv;

    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getResID() {
        return R.layout.loading;
    }

    public void setText(String msg) {
        tv.setText(msg);
    }
    public void setText(int strId) {
        tv.setText(strId);
    }


}
