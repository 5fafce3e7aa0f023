/*
 * Static helpers that build and show the app's modal dialogs: MaterialDialogs confirm dialogs, a
 * progress dialog, a two-option sex chooser, a number picker, two date pickers and custom text
 * alert dialogs. Each method builds and shows its dialog in one call and reports the user's choice
 * only through the callback or listener it is given, so nothing is shared between calls. Most
 * dialogs turn off outside-touch cancel and add a key listener that consumes the back key, so the
 * user can leave only through the dialog's own buttons. The private helpers at the end supply the
 * date picker's lower bound and recolor the number picker's divider.
 */
package com.midezo.deviceinfo.utils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.midezo.deviceinfo.R;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DialogUtils {
    /**
     * Confirm dialog with title and content as string resources and fixed 确定 (OK) and 取消 (Cancel)
     * buttons; each callback runs when its button is pressed, and outside touches are ignored. The
     * key listener is attached to the dialog returned by show(), so it takes effect while the
     * dialog is already visible.
     */
    public static void showNormalDialog(Context context, @StringRes int title, @StringRes int content, final MaterialDialog.SingleButtonCallback positiveCallback, final MaterialDialog.SingleButtonCallback negativeCallback) {

        new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(positiveCallback)
                .onNegative(negativeCallback)
                .canceledOnTouchOutside(false)
                .show().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key on both its down and up events, so back
                // never closes the dialog; any other key returns false and keeps its default
                // handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;

                } else {
                    return false; // 默认返回 false
                }
            }
        });

    }
    /**
     * Same dialog as the resource overload above, but title and content are plain strings.
     */
    public static void showNormalDialog(Context context,  String title,  String content, final MaterialDialog.SingleButtonCallback positiveCallback, final MaterialDialog.SingleButtonCallback negativeCallback) {

        new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(positiveCallback)
                .onNegative(negativeCallback)
                .canceledOnTouchOutside(false)
                .show().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;

                } else {
                    return false; // 默认返回 false
                }
            }
        });

    }
    /**
     * Mixed overload: title as a string resource, content as a plain string.
     */
    public static void showNormalDialog(Context context, @StringRes int title, String content, final MaterialDialog.SingleButtonCallback positiveCallback, final MaterialDialog.SingleButtonCallback negativeCallback) {

        new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(positiveCallback)
                .onNegative(negativeCallback)
                .canceledOnTouchOutside(false)
                .show().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;

                } else {
                    return false; // 默认返回 false
                }
            }
        });

    }

    /**
     * Like the mixed overload, but the caller also chooses whether an outside touch cancels the
     * dialog and sets the positive and negative button colors. The back key is still swallowed
     * even when cancelOutSide is true.
     */
    public static void showNormalDialog(Context context, @StringRes int title, String content, final MaterialDialog.SingleButtonCallback positiveCallback, final MaterialDialog.SingleButtonCallback negativeCallback,boolean cancelOutSide,int postiveColor,int cancelColor) {

        new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText("确定")
                .negativeText("取消")
                .positiveColor(postiveColor)
                .negativeColor(cancelColor)
                .onPositive(positiveCallback)
                .onNegative(negativeCallback)
                .canceledOnTouchOutside(cancelOutSide)
                .show().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;

                } else {
                    return false; // 默认返回 false
                }
            }
        });

    }

    /**
     * Plain-string overload where the caller also supplies both button labels; outside-touch
     * cancel stays off.
     */
    public static void showNormalDialog(Context context, String title, String content,String positive,String cancel, final MaterialDialog.SingleButtonCallback positiveCallback, final MaterialDialog.SingleButtonCallback negativeCallback) {

        new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText(positive)
                .negativeText(cancel)
                .onPositive(positiveCallback)
                .onNegative(negativeCallback)
                .canceledOnTouchOutside(false)
                .show().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;

                } else {
                    return false; // 默认返回 false
                }
            }
        });

    }



    /**
     * Shows an indeterminate progress dialog with the given message and returns it. Nothing here
     * dismisses it, so the caller must keep the returned dialog and dismiss it when the work ends.
     */
    public static MaterialDialog showCircleProgress(Context context, @StringRes int content) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .content(content)
                .progress(true, 0).progressIndeterminateStyle(false).show();
        return dialog;
    }


    /**
     * Receives the value confirmed in showSexDialog: 1 for boy, 0 for girl.
     */
    public interface SexDialogListener{
        void onSex(int sex);
    }
    /**
     * Shows a two-option chooser inflated from ui_sex_dialog. The confirm view's tag holds the
     * pending choice as an Integer, and the check icons mirror it; only confirm reads the tag and
     * reports it. sex must not be null, since equals is called on it.
     */
    public static void showSexDialog(Context context,String sex,SexDialogListener listener)
    {
        final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(context).create();
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.ui_sex_dialog, null);
        RelativeLayout rlBoy =  view.findViewById(R.id.rl_sex_boy);
        RelativeLayout rlGirl =  view.findViewById(R.id.rl_sex_girl);
        ImageView ivBoy =  view.findViewById(R.id.iv_choose_boy);
        ImageView ivGirl =  view.findViewById(R.id.iv_choose_girl);
        TextView tvCanncle = view.findViewById(R.id.tv_sex_canncel);
        TextView tvConfirm = view.findViewById(R.id.tv_sex_confirm);
        // Only the exact string "boy" preselects boy with tag 1; any other value, including an
        // empty string, preselects girl with tag 0.
        if (sex.equals("boy")){
            tvConfirm.setTag(1);
            ivBoy.setVisibility(View.VISIBLE);
            ivGirl.setVisibility(View.INVISIBLE);
        }else{
            ivBoy.setVisibility(View.INVISIBLE);
            ivGirl.setVisibility(View.VISIBLE);
            tvConfirm.setTag(0);
        }
        rlBoy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivBoy.setVisibility(View.VISIBLE);
                ivGirl.setVisibility(View.INVISIBLE);
                // Tapping a row only moves the pending choice; nothing is reported until confirm.
                tvConfirm.setTag(1);
            }
        });

        rlGirl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivBoy.setVisibility(View.INVISIBLE);
                ivGirl.setVisibility(View.VISIBLE);
                tvConfirm.setTag(0);

            }
        });
        // Cancel closes the dialog without calling the listener.
        tvCanncle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs after dismiss. The cast unboxes the Integer tag, which the
                // branch above sets before any click can happen.
                alertDialog.dismiss();
                listener.onSex((int)tvConfirm.getTag());
            }
        });
        alertDialog.setView(view);
        alertDialog.show();
        // Outside-touch cancel is turned off after show(), and the key listener below swallows
        // back, so only cancel or confirm close the dialog.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK){
                    return true;

                }else{
                    return false; //默认返回 false
                }
            }
        });
    }


    /**
     * Callback shared by sd and both date pickers. index echoes the caller's index (always 0 from
     * sd), and time is the chosen value as text.
     */
    public interface OnDatePickerSetBackListener {
        public void datePickerBack(int index, String time);
    }
    /**
     * Shows a number picker in a plain AlertDialog, bounded by minValue and maxValue and starting
     * at Divisor. On 确定 the listener gets index 0 and the last value as a decimal string; 取消
     * closes without a callback. Example: minValue 1, maxValue 10, Divisor 5, the user scrolls to
     * 7 and confirms, so the listener gets (0, "7").
     */
    public static void sd(final Context context, String title, int minValue, int maxValue, int Divisor, final OnDatePickerSetBackListener l) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        NumberPicker picker = new NumberPicker(context);
        setNumberPickerDivider(picker,context);
        dialog.setTitle(title);
        picker.setMinValue(minValue);
        picker.setMaxValue(maxValue);
        picker.setValue(Divisor);
        dialog.setView(picker);
        // One-element array so the anonymous listener can update the value. It starts at Divisor,
        // so confirming without scrolling reports the initial value.
        final int[] val = {Divisor};
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                val[0] = newVal;
            }
        });
        dialog.setNegativeButton("取消", null);
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                l.datePickerBack(0, val[0] + "");
            }
        });
        // setCancelable(false) already blocks back and outside touches; the key listener below
        // swallows back as well.
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK){
                    return true;

                }else{
                    return false; //默认返回 false
                }
            }
        });
        dialog.show();
    }

    /**
     * 出生年月日设置
     */
    public static void showDatePickDlg(final Context context, final int index, final OnDatePickerSetBackListener l) {
        // Shows a wheel date picker from the pickerview library, limited to days from 1 January
        // 1990 up to now and starting at the current time. On confirm the listener gets the
        // caller's index and the picked time formatted by DateUtils.forMat. context must be an
        // AppCompatActivity, because the dialog is shown through its support fragment manager.
        TimePickerDialog timePickerDialog = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        l.datePickerBack(index, DateUtils.forMat(millseconds));
                    }
                })
                .setTitleStringId("")
                .setCyclic(false)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setYearText("")
                .setMonthText("")
                .setDayText("")
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(context.getResources().getColor(R.color.themeColor))
                .setType(Type.YEAR_MONTH_DAY)
                .setMinMillseconds(getMonthDay2Set("1990-1-1"))
                .setMaxMillseconds(new Date().getTime())
                .setWheelItemTextNormalColor(context.getResources().getColor(R.color.gray))
                .setWheelItemTextSelectorColor(context.getResources().getColor(R.color.black))
                .setWheelItemTextSize(12)
                .build();
        // Not cancelable, so back and outside touches do not close it; only its own buttons do.
        timePickerDialog.setCancelable(false);
        timePickerDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "");
    }

    /**
     * Shows the platform date picker in the Holo light theme, starting at today and capped at now
     * so future dates can't be picked. The chosen date goes to the listener with the caller's
     * index, as year-month-day without zero padding.
     */
    @SuppressLint("NewApi")
    public static void showDatePickDialog(Context context,  final int index, final OnDatePickerSetBackListener l) {
        Calendar calendar = Calendar.getInstance();
        //利用系统自带的对话框控件，使用上面的监听类
        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                AlertDialog.THEME_HOLO_LIGHT,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are 0-based, hence the + 1: 5 March 2020 arrives as
                        // monthOfYear 2 and becomes "2020-3-5".
                        String dateString = year + "-" + (monthOfYear+1) + "-" + dayOfMonth;
                        l.datePickerBack(index, dateString);

                    }
                }
                , calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setTitle("选择生日");
        // getDatePicker and setMaxDate exist from API 11 on, so the cap is applied only there.
        if (Build.VERSION.SDK_INT >= 11) {
            DatePicker datePicker = datePickerDialog.getDatePicker();
            datePicker.setMaxDate(new Date().getTime());
        }
        datePickerDialog.setCanceledOnTouchOutside(false);
        datePickerDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK){
                    return true;

                }else{
                    return false; //默认返回 false
                }
            }
        });
        datePickerDialog.show();
    }

    /**
     * Called by the OK button of the second showTextDialog with the dialog itself, so the listener
     * decides when to dismiss it.
     */
    public interface OnDialogOkListener {
        public void onClick(AlertDialog dialog);
    }

    /**
     * One-button text dialog. Outside-touch cancel is off, and the OK button dismisses the dialog.
     */
    public static void showTextDialog(Context context,String desText) {
        final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(context).create();
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.ui_textalertdialog2, null);
        final TextView desTv = view.findViewById(R.id.desTv2);
        final Button okButtom = view.findViewById(R.id.botton_2);
        okButtom.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        okButtom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        desTv.setText(desText);
        alertDialog.setView(view);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK){
                    return true;

                }else{
                    return false; //默认返回 false
                }
            }
        });
        alertDialog.show();
    }
    /**
     * Same single-button dialog as above, but OK calls the listener instead of dismissing. The
     * listener must dismiss the dialog it is given, or the dialog stays open, because back and
     * outside touches are blocked.
     */
    public static void showTextDialog(Context context,String desText,final OnDialogOkListener listener) {
        final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(context).create();
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.ui_textalertdialog2, null);
        final TextView desTv = view.findViewById(R.id.desTv2);
        final Button okButtom = view.findViewById(R.id.botton_2);
        okButtom.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        okButtom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(alertDialog);
            }
        });
        desTv.setText(desText);
        alertDialog.setView(view);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK){
                    return true;

                }else{
                    return false; //默认返回 false
                }
            }
        });
        alertDialog.show();
    }
    /**
     * Receives the title string of the title-and-buttons text dialog when its OK button is
     * pressed.
     */
    public interface OnDialogOkBottonClickListener {
        public void onOkBottonClick(String tag);
    }

    /**
     * On OK, Titile is handed to l, and then the dialog is dismissed. The second button only dismisses
     * the dialog. When okBtnStr is null or empty, the OK button is collapsed and only the second
     * button is usable.
     */
    public static void showTextDialog(Context context, final String Titile, String desText, String okBtnStr,String quxiao, final OnDialogOkBottonClickListener l) {
        final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(context).create();
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.ui_textalertdialog, null);
        final TextView titileTv = view.findViewById(R.id.title);
        final TextView desTv = view.findViewById(R.id.desTv);
        final Button okButtom = view.findViewById(R.id.botton);
        final Button Buttom = view.findViewById(R.id.botton2);
        okButtom.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        okButtom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before the dialog is dismissed.
                l.onOkBottonClick(Titile);
                alertDialog.dismiss();

            }
        });
        Buttom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        // Height 0 plus INVISIBLE collapses the OK button while keeping it in the layout; its text
        // is still set below, to the empty or null okBtnStr.
        if (TextUtils.isEmpty(okBtnStr)) {
            okButtom.setHeight(0);
            okButtom.setVisibility(View.INVISIBLE);
        }
        okButtom.setText(okBtnStr);
        Buttom.setText(quxiao);
        titileTv.setText(Titile);
        desTv.setText(desText);

        alertDialog.setView(view);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK){
                    return true;

                }else{
                    return false; //默认返回 false
                }
            }
        });
        alertDialog.show();
    }

    /**
     * Parses a yyyy-MM-dd date to epoch milliseconds at local midnight. The default lenient parse
     * accepts single-digit fields, so "1990-1-1" works. On a parse error the stack trace is
     * printed and the current time is returned, because cal still holds Calendar.getInstance().
     */
    private static long getMonthDay2Set(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        try {
            Date dt = sdf.parse(dateStr);
            cal.setTime(dt);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return cal.getTimeInMillis();
    }

    /**
     * Recolors the NumberPicker's selection divider by writing a ThemeOrange ColorDrawable into
     * its private mSelectionDivider field through reflection, then redraws. Reflection failures
     * are logged and ignored, which leaves the default divider. The body repeats once for each
     * child view, so a picker with no children is left unchanged.
     */
    private static void setNumberPickerDivider(NumberPicker numberPicker,Context context){
        final int count = numberPicker.getChildCount();
        for (int i = 0; i < count; i++) {
            try {
                Field dividerField = numberPicker.getClass().getDeclaredField("mSelectionDivider");
                dividerField.setAccessible(true);
                ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(context,R.color.ThemeOrange));
                dividerField.set(numberPicker, colorDrawable);
                numberPicker.invalidate();
            } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
                Log.w("setNumberPickerTxtClr", e);
            }

        }
    }

}
