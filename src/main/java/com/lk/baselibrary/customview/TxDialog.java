/*
 * A configurable dialog with three modes chosen by type: text input, a message with an optional
 * cancel button, or a number picker. Chained setters store the settings, and onCreate copies them
 * onto the views in the order initView, initData, initEvent, so settings must be made before the
 * dialog is first shown. The positive button reports the mode's value as a string to
 * OnDialogPostiveClick without dismissing. The cancel button calls OnDialogCancelClick if one is
 * set and always dismisses. Touching outside the dialog or pressing back does not close it.
 */
package com.lk.baselibrary.customview;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lk.baselibrary.R;

public class TxDialog extends AppCompatDialog {
    private TextView titleView;
    private EditText edContent;
    private TextView msgTintTv;
    private LinearLayout cancelBtn;
    private LinearLayout postiveBtn;
    private TextView postiveTv;
    private TextView cancelTv;
    private NumberPicker numberPicker;
    private OnDialogPostiveClick postiveClick;
    private OnDialogCancelClick cancelClick;
    /**
     * Button labels. A null label is skipped in initData, leaving the layout's own text.
     */
    private String postiveStr = "确定";
    private String cancelStr = "取消";
    private String title = "";
    private String hint = "";
    /**
     * Initial text for the input field; like hint, it is used only in TYPE_INPUT.
     */
    private String content = "";
    private String msgTint = "";

    /**
     * Picker range and start value, applied only in TYPE_PICKER. The defaults give 1 to 100,
     * starting at 2.
     */
    private int minValue = 1;
    private int maxValue = 100;
    private int currentValue = 2;

    /**
     * Input type given to the field in TYPE_INPUT; the default is plain text.
     */
    private int keyBoradType = InputType.TYPE_CLASS_TEXT;

    private LinearLayout lldialogEdit;

    /**
     * Mode constants for type. Any other value matches no case in initData or in the positive
     * handler, so no mode views are configured and positive clicks report nothing.
     */
    public static final int TYPE_INPUT = 101;
    public static final int TYPE_TINT = 102;
    public static final int TYPE_PICKER = 103;

    private int keyBroadType = InputType.TYPE_CLASS_TEXT;
    /**
     * Maximum number of characters in the input field, enforced by a LengthFilter; the default is
     * 11.
     */
    private int maxNumber = 11;
    /**
     * Read only in TYPE_TINT, where false hides the cancel button.
     */
    private boolean showCancel = true;

    public int getMaxNumber() {
        return maxNumber;
    }

    public TxDialog setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
        return this;
    }

    public String getMsgTint() {
        return msgTint;
    }

    public TxDialog setMsgTint(String msgTint) {
        this.msgTint = msgTint;
        return this;
    }

    public int getKeyBoradType() {
        return keyBoradType;
    }

    public TxDialog setKeyBoradType(int keyBoradType) {
        this.keyBoradType = keyBoradType;
        return this;
    }



    public TxDialog setPostiveClick(OnDialogPostiveClick postiveClick) {
        this.postiveClick = postiveClick;
        return this;
    }

    /**
     * Returns nothing, so unlike the other setters it cannot be chained.
     */
    public void setCancelClick(OnDialogCancelClick cancelClick) {
        this.cancelClick = cancelClick;
    }

    /**
     * Call this before the first show, because initData reads type once. The positive handler
     * reads it at click time, so changing it later alters what is reported but not which views are
     * visible.
     */
    public TxDialog setType(int type) {
        this.type = type;
        return this;
    }

    public   int type = TYPE_INPUT;

    public String getPostiveStr() {
        return postiveStr;
    }

    public TxDialog setPostiveStr(String postiveStr) {
        this.postiveStr = postiveStr;
        return this;
    }

    public String getCancelStr() {
        return cancelStr;
    }

    public TxDialog setCancelStr(String cancelStr) {
        this.cancelStr = cancelStr;
        return this;
    }

    public String getTitle() {
        return title;
    }
    public TxDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Returns the view itself, which is null until onCreate has run. setEdContent only stores the
     * initial text.
     */
    public EditText getEdContent() {
        return edContent;
    }
    public TxDialog setEdContent(String content) {
        this.content = content;
        return this;
    }

    public String getHint() {
        return hint;
    }
    public TxDialog setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public int getMinValue() {
        return minValue;
    }

    public TxDialog setMinValue(int minValue) {
        this.minValue = minValue;
        return this;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public TxDialog setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public int getCurrentValue() {
        return currentValue;
    }

    public TxDialog setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
        return this;
    }

    public boolean isShowCancel() {
        return showCancel;
    }

    public TxDialog setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
        return this;
    }

    private Context context;
    public TxDialog(Context context) {
        super(context);
        this.context = context;
        // Outside touches are ignored, and the key listener below consumes back presses by
        // returning true. The dialog therefore closes only through dismiss calls such as the
        // cancel button's.
        setCanceledOnTouchOutside(false);

        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK){
                    return true;
                }
                else {
                    return false;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before initView sets the content view, as window features must be.
        requestWindowFeature(Window.FEATURE_ACTION_BAR);

        // The order matters: initData and initEvent use the view fields that initView looks up.
        initView();
        initData();
        initEvent();

    }

    private void initEvent() {

        // The dialog is passed to the callback, which decides whether to dismiss it; this handler
        // never closes the dialog.
        postiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (postiveClick != null){
                    switch (type){
                        case TYPE_INPUT:
                            postiveClick.postiveClick(edContent.getText().toString(),TxDialog.this);
                            break;
                        case TYPE_TINT:
                            postiveClick.postiveClick("",TxDialog.this);
                            break;
                        case TYPE_PICKER:
                            // The picker's current int is sent as text; for example, 42 becomes
                            // "42".
                            postiveClick.postiveClick(Integer.toString(numberPicker.getValue()),TxDialog.this);
                            break;
                    }
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss runs after the callback in both branches.
                if (cancelClick != null){
                    cancelClick.cancelClick(TxDialog.this);
                    dismiss();
                }
                else {
                    dismiss();
                }
            }
        });
    }

    private void initData() {
        // The default is an empty string, so null appears only when a setter was given null; in
        // that case the layout's text stays.
        if (title != null){
            titleView.setText(title);
        }
        if (postiveStr !=null){
            postiveTv.setText(postiveStr);
        }
        if (cancelStr !=null){
            cancelTv.setText(cancelStr);
        }

        switch (type){
            case TYPE_INPUT:
                lldialogEdit.setVisibility(View.VISIBLE);
                // The new filter array replaces any others on the field. It runs before setText
                // below, so with maxNumber 11 both typed text and content are cut to 11
                // characters.
                edContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxNumber)});
                numberPicker.setVisibility(View.GONE);
                msgTintTv.setVisibility(View.GONE);
                edContent.setInputType(keyBoradType);
                if (content != null){
                    edContent.setText(content);
                }
                if (hint != null){
                    edContent.setHint(hint);
                }
                edContent.setInputType(getKeyBoradType());
                edContent.setFocusable(true);
                // Places the cursor after the trimmed text: for content "ab " the cursor goes to
                // position 2, before the trailing space. The trimmed length never exceeds the full
                // length, so the index stays in range.
                edContent.setSelection(edContent.getText().toString().trim().length());
                // Clearing this window flag lets the input method interact with the dialog, so the
                // soft keyboard can appear for the field.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                break;
            case TYPE_TINT:
                lldialogEdit.setVisibility(View.GONE);
                numberPicker.setVisibility(View.GONE);
                msgTintTv.setVisibility(View.VISIBLE);
                // Cancel visibility is changed only in this mode; the other modes keep the
                // layout's default.
                if (!showCancel){
                    cancelBtn.setVisibility(View.GONE);
                }
                else {
                    cancelBtn.setVisibility(View.VISIBLE);
                }
                msgTintTv.setText(msgTint);
                break;
            case TYPE_PICKER:
                numberPicker.setVisibility(View.VISIBLE);
                lldialogEdit.setVisibility(View.GONE);
                msgTintTv.setVisibility(View.GONE);
                // The max is set before the min, and the value is set last, once the range exists.
                numberPicker.setMaxValue(maxValue);
                numberPicker.setMinValue(minValue);
                numberPicker.setValue(currentValue);
                break;
        }
    }

    private void initView() {
        // Inflated with no parent and set as the whole content view; every view lookup below goes
        // through it.
        View view = LayoutInflater.from(context).inflate(R.layout.tx_dialog_layout,null);
        setContentView(view);
        titleView = view.findViewById(R.id.dialog_title_tv);
        edContent = view.findViewById(R.id.tx_dialog_edit);
        cancelBtn = view.findViewById(R.id.dialog_cancel);
        postiveBtn = view.findViewById(R.id.dialog_postive);
        postiveTv = view.findViewById(R.id.tv_dialog_postive);
        cancelTv = view.findViewById(R.id.tv_dialog_cancel);
        numberPicker = view.findViewById(R.id.number_picker);
        lldialogEdit = view.findViewById(R.id.ll_dialog_edit);
        msgTintTv = view.findViewById(R.id.msg_tint);
    }

    /**
     * value is the field text for TYPE_INPUT, an empty string for TYPE_TINT, and the picker number
     * as text for TYPE_PICKER.
     */
    public interface OnDialogPostiveClick{
        void postiveClick(String value,TxDialog dialog);
    }
    public interface OnDialogCancelClick{
        void cancelClick(TxDialog dialog);
    }

}
