/*
 * Confirmation dialog with a title, detail text, and sure and cancel buttons that report clicks
 * through an optional Callback. Sure always calls back and then dismisses. Cancel depends on the
 * Code flag: at 1 the dialog stays open and the callback decides, otherwise it just dismisses
 * without calling back.
 */
package com.lk.baselibrary.utils.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lk.baselibrary.R;
import com.lk.baselibrary.R2;
import com.lk.baselibrary.customview.FilletButton;

public class SimpleDialog extends BaseDialog {

    @BindView(R2.id.tv_simple_dialog)
    TextView tv_detail;
    @BindView(R2.id.tv_simple_dialog_title)
    TextView tv_title;
    @BindView(R2.id.f_simple_dialog_sure)
    FilletButton tv_sure;
   @BindView(R2.id.f_simple_dialog_cancel)
   View  tv_cancel;
    /**
     * Null until setmCallback; both click handlers check it before calling.
     */
    private Callback mCallback;
    //强制更新标记，为1时点击取消不关闭对话框而交给回调处理
    private int  Code=0;


    public SimpleDialog(@NonNull Context context) {
        super(context);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getResID() {
        return R.layout.view_simpledialog;
    }


    public void setmCallback(Callback callback) {
        this.mCallback = callback;
    }

    public void setText(String detail) {
        tv_detail.setText(detail);

    }
    public void setTitleText(String  titleText) {
        // A null or empty title hides the title view, so only the detail shows.
        if (!TextUtils.isEmpty(titleText)){
            tv_title.setVisibility(View.VISIBLE);
        }else {
            tv_title.setVisibility(View.GONE);
        }
        tv_title.setText(titleText);

    }
    public void setText(@StringRes int strId) {
        tv_detail.setText(strId);
    }
    public void setSureText(int  strId) {
        // The label is set, then refresh is called on the value setText returns.
        tv_sure.setText(strId).refresh();
    }
    public void setSureText(String sureText) {
        tv_sure.setText(sureText).refresh();
    }
    public void setCancenText(int  strId) {
    }
    public void setCancenText(String cancenText) {
    }

    public void  setCompulsoryRenewalCode(int code){
        Code=code ;
    }






    @OnClick(R2.id.f_simple_dialog_sure)
    void  sureEvent(){
        if (mCallback != null)
            mCallback.sure();
         // Dismissal happens even when no callback is set.
         dismiss();

    }


    @OnClick(R2.id.f_simple_dialog_cancel)
    void  cancelEvent(){
        if (Code==1){
            // With Code 1 and no callback set, cancel does nothing and the dialog stays open.
            if (mCallback != null)
                mCallback.cancel(Code);
        }else {
            dismiss();
        }

    }




    public interface Callback {
        void sure();
        void cancel(int code);
    }


}
