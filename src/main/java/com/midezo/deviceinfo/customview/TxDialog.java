/*
 * Builds a confirm/cancel dialog whose body is either a text field or a number picker, chosen by
 * type. Callers set texts, range and listeners through the setters, then show it. onCreate runs
 * initView, initData and initEvent in that order, so the views exist before data is written and
 * listeners are attached. Each field is read only during onCreate, so later changes do not reach
 * the views. The confirm callback receives the field text or the picker value as a string,
 * together with the dialog.
 */
package com.midezo.deviceinfo.customview;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.midezo.deviceinfo.R;

public class TxDialog extends AppCompatDialog {
    private LinearLayout cancelBtn;//取消按钮
    private LinearLayout postiveBtn;//确认按钮
    private LinearLayout lldialogEdit;
    private TextView postiveTv;//确认文字
    private TextView cancelTv;//取消文字
    private TextView titleView;//标题
    private EditText edContent;//内容输入框
    private NumberPicker numberPicker;//选择器
    private String postiveStr = "确定";//默认确定文字
    private String cancelStr = "取消";//默认取消文字
    private String title = "标题";//默认标题

    private String hint = "提示";
    private String content = "内容";
    private int minValue = 1;
    private int maxValue = 100;
    private int currentValue = 2;

    //当前dialog的包含内容样式
    public int type = TYPE_INPUT;
    public static final int TYPE_INPUT = 101;
    public static final int TYPE_TINT = 102;
    public static final int TYPE_PICKER = 103;
    //接口对象
    private OnDialogPostiveClick postiveClick;
    private OnDialogCancelClick cancelClick;
    /**
     * Kept so initView can inflate the layout.
     */
    private Context context;

    public TxDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setPostiveClick(OnDialogPostiveClick postiveClick) {
        this.postiveClick = postiveClick;
    }

    public void setCancelClick(OnDialogCancelClick cancelClick) {
        this.cancelClick = cancelClick;
    }

    /**
     * Must be called before the dialog is first shown: initView reads type once to pick the
     * visible body, while the confirm handler reads it on every click.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        postiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This handler never dismisses the dialog; the callback receives the dialog so it
                // can dismiss it after handling the result.
                if (postiveClick != null) {
                    switch (type) {
                        case TYPE_INPUT:
                            postiveClick.postiveClick(edContent.getText().toString(), TxDialog.this);
                            break;
                        case TYPE_PICKER:
                            // With TYPE_PICKER and the default values, an untouched picker reports
                            // "2".
                            postiveClick.postiveClick(Integer.toString(numberPicker.getValue()), TxDialog.this);
                            break;
                    }


                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In both branches the dialog is dismissed after any cancel callback has run, so
                // the callback does not need to dismiss it.
                if (cancelClick != null) {
                    cancelClick.cancelClick(TxDialog.this);
                    TxDialog.this.dismiss();
                } else {
                    TxDialog.this.dismiss();
                }
            }
        });
    }

    private void initData() {
        // The null checks let a caller pass null to a text setter to keep the layout's own text
        // instead of the default.
        if (title != null) {
            titleView.setText(title);
        }

        if (postiveStr != null) {
            postiveTv.setText(postiveStr);
        }
        if (cancelStr != null) {
            cancelTv.setText(cancelStr);
        }

        if (content != null) {
            edContent.setText(content);
        }

        if (hint != null) {
            edContent.setHint(hint);
        }

        // With the default values the picker spans 1 to 100 and starts at 2.
        numberPicker.setMaxValue(maxValue);
        numberPicker.setMinValue(minValue);
        numberPicker.setValue(currentValue);

    }

    private void initView() {
        // A null parent means the root's XML layout params are not applied; setContentView hands
        // the view to the dialog window.
        View view = LayoutInflater.from(context).inflate(R.layout.tx_dialog_layout, null);
        setContentView(view);
        titleView = view.findViewById(R.id.dialog_title_tv);//标题
        edContent = view.findViewById(R.id.dialog_edit);//内容输入框
        cancelBtn = view.findViewById(R.id.dialog_cancel);//取消按钮
        postiveBtn = view.findViewById(R.id.dialog_postive);//确定按钮
        postiveTv = view.findViewById(R.id.tv_dialog_postive);//确定文字
        cancelTv = view.findViewById(R.id.tv_dialog_cancel);//取消文字
        numberPicker = view.findViewById(R.id.number_picker);//number_picker
        lldialogEdit = view.findViewById(R.id.ll_dialog_edit);//LinearLayout
        // Only one body is shown: the input row for TYPE_INPUT, the picker for TYPE_PICKER.
        switch (type) {
            case TYPE_INPUT:
                lldialogEdit.setVisibility(View.VISIBLE);
                numberPicker.setVisibility(View.GONE);
                break;
            case TYPE_PICKER:
                numberPicker.setVisibility(View.VISIBLE);
                lldialogEdit.setVisibility(View.GONE);
                break;
        }
    }

    //确认按钮回调接口
    public interface OnDialogPostiveClick {
        public void postiveClick(String content, TxDialog txDialog);
    }

    //取消按钮回调接口
    public interface OnDialogCancelClick {
        public void cancelClick(TxDialog txDialog);
    }

    public String getPostiveStr() {
        return postiveStr;
    }

    public void setPostiveStr(String postiveStr) {
        this.postiveStr = postiveStr;
    }

    public String getCancelStr() {
        return cancelStr;
    }

    public void setCancelStr(String cancelStr) {
        this.cancelStr = cancelStr;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the EditText view itself, which is null until onCreate has run.
     */
    public EditText getEdContent() {
        return edContent;
    }

    /**
     * Despite its name, this only stores the initial text that initData later writes into the
     * field.
     */
    public void setEdContent(String content) {
        this.content = content;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public int getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
    }
}
