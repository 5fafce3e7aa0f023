/*
 * Confirmation dialog with a title, detail text, and sure and cancel buttons, where the Code flag
 * decides what closes it. At Code 0, sure calls back and dismisses, and cancel dismisses. At Code
 * 1, both clicks keep the dialog open: sure calls sure and cancel calls cancel(1). Any other code
 * keeps the dialog open on sure and dismisses it on cancel.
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

public class SimpleNewDialog extends BaseDialog {

    @BindView(R2.id.tv_simple_dialog)
    TextView tv_detail;
    @BindView(R2.id.tv_simple_dialog_title)
    TextView tv_title;
    @BindView(R2.id.f_simple_dialog_sure)
    FilletButton tv_sure;
   @BindView(R2.id.f_simple_dialog_cancel)
    View  tv_cancel;
    /**
     * Null until setmCallback; a null callback makes both clicks skip notification.
     */
    private Callback mCallback;
    //强制更新标记，为0时点击确定关闭对话框，为1时点击取消交给回调处理
    private int  Code=0;


    public SimpleNewDialog(@NonNull Context context) {
        super(context);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getResID() {
        return R.layout.view_new_simpledialog;
    }


    public void setmCallback(Callback callback) {
        this.mCallback = callback;
    }

    public void setText(String detail) {
        tv_detail.setText(detail);

    }
    public void setTitleText(String  titleText) {
        // Null or empty text hides the title view.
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
        // For any Code other than 0, for example 1, the dialog stays open after sure, and the
        // callback must dismiss it.
        if (Code==0){
         dismiss();
        }


    }


    @OnClick(R2.id.f_simple_dialog_cancel)
    void  cancelEvent(){
        if (Code==1){
            // With Code 1 and no callback, cancel leaves the dialog open and notifies no one.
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
