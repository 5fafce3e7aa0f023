// Stand-in for TimePickerDialog's OnDateSetListener (com.jzxiang.pickerview, not served by the registry).
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
