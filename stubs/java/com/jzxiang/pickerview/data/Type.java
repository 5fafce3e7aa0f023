// Stand-in for TimePickerDialog's Type (com.jzxiang.pickerview, not served by the registry).
package com.jzxiang.pickerview.data;

/**
 * Which fields the picker offers.
 */
public enum Type {
    ALL, YEAR_MONTH_DAY, HOURS_MINS
}
