// Stand-in for TimePickerDialog (com.jzxiang.pickerview, not served by the registry).
package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * A date/time picker dialog over Android's DatePicker and TimePicker (one or both, by Type),
 * limited to the min/max time and opening on the current time. The sure button reports the
 * picked moment in milliseconds to the callback. The wheel look settings are kept but Android's
 * pickers draw themselves.
 */
public class TimePickerDialog extends DialogFragment {
    private OnDateSetListener callBack;
    private String title = "";
    private String cancelText = "取消";
    private String sureText = "确定";
    private Type type = Type.ALL;
    private long currentMillis = System.currentTimeMillis();
    private long minMillis;
    private long maxMillis;
    private int themeColor;
    private DatePicker datePicker;
    private TimePicker timePicker;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentMillis);
        if (type != Type.HOURS_MINS) {
            datePicker = new DatePicker(getActivity());
            datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH), null);
            if (minMillis > 0) {
                datePicker.setMinDate(minMillis);
            }
            if (maxMillis > 0) {
                datePicker.setMaxDate(maxMillis);
            }
            content.addView(datePicker);
        }
        if (type != Type.YEAR_MONTH_DAY) {
            timePicker = new TimePicker(getActivity());
            timePicker.setIs24HourView(true);
            timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(calendar.get(Calendar.MINUTE));
            content.addView(timePicker);
        }
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setView(content)
                .setNegativeButton(cancelText, null)
                .setPositiveButton(sureText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (callBack != null) {
                            callBack.onDateSet(TimePickerDialog.this, pickedMillis());
                        }
                    }
                })
                .create();
        if (themeColor != 0) {
            final AlertDialog shown = dialog;
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface d) {
                    shown.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(themeColor);
                    shown.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(themeColor);
                }
            });
        }
        return dialog;
    }

    /** The picked moment; fields the type doesn't show keep the current time's values. */
    private long pickedMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentMillis);
        if (datePicker != null) {
            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
        if (timePicker != null) {
            calendar.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            calendar.set(Calendar.MINUTE, timePicker.getMinute());
        }
        long millis = calendar.getTimeInMillis();
        if (minMillis > 0 && millis < minMillis) {
            millis = minMillis;
        }
        if (maxMillis > 0 && millis > maxMillis) {
            millis = maxMillis;
        }
        return millis;
    }

    public static class Builder {
        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setCallBack(OnDateSetListener listener) {
            dialog.callBack = listener;
            return this;
        }

        public Builder setTitleStringId(String title) {
            dialog.title = title;
            return this;
        }

        /**
         * The cyclic flag is ignored in this stub, unlike the library, whose wheels wrap around
         * when it is set.
         */
        public Builder setCyclic(boolean cyclic) {
            return this;
        }

        public Builder setCancelStringId(String text) {
            dialog.cancelText = text;
            return this;
        }

        public Builder setSureStringId(String text) {
            dialog.sureText = text;
            return this;
        }

        /**
         * Unit labels are ignored here, while the library shows them beside its year, month and
         * day wheels.
         */
        public Builder setYearText(String text) {
            return this;
        }

        public Builder setMonthText(String text) {
            return this;
        }

        public Builder setDayText(String text) {
            return this;
        }

        public Builder setCurrentMillseconds(long millis) {
            dialog.currentMillis = millis;
            return this;
        }

        public Builder setThemeColor(int color) {
            dialog.themeColor = color;
            return this;
        }

        public Builder setType(Type type) {
            dialog.type = type;
            return this;
        }

        public Builder setMinMillseconds(long millis) {
            dialog.minMillis = millis;
            return this;
        }

        public Builder setMaxMillseconds(long millis) {
            dialog.maxMillis = millis;
            return this;
        }

        /**
         * Wheel colors and text size have no effect in this stub, unlike the library, which
         * applies them to its wheels.
         */
        public Builder setWheelItemTextNormalColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
