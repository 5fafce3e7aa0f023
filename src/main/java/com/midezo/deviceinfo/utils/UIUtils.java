/*
 * Wraps resource lookups through a Context, checks phone numbers against one precompiled pattern,
 * caps EditText length with an optional toast, and shows or hides the soft keyboard for an
 * activity's focused view. All methods are static, and the only shared state is the PHONE_NUM
 * pattern.
 */
package com.midezo.deviceinfo.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * 资源读取、软键盘与输入限制
 */
public class UIUtils {

    /**
     * Compiled once and reused. It accepts "13800138000" but rejects "+8613800138000",
     * "1380013800" (10 digits) and any number containing spaces.
     */
    private static final Pattern PHONE_NUM = Pattern.compile("^1\\d{10}$");

    public static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    public static String[] getStringArray(Context context, int resId) {
        return context.getResources().getStringArray(resId);
    }

    /**
     * ContextCompat picks the theme-aware color lookup on newer API levels and the older one below
     * them.
     */
    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    /**
     * 11 位、以 1 开头的手机号
     */
    public static boolean isPhoneNum(String phone) {
        return phone != null && PHONE_NUM.matcher(phone).matches();
    }

    /**
     * Limits the input to maxLength characters; when tip is not null it is shown once the limit
     * cuts off typed text.
     */
    public static void etInputLimited(final EditText editText, final int maxLength, final String tip) {
        // setFilters replaces any filters already on the field, including one set by an XML
        // maxLength.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // LengthFilter returns null when the edit fits and the shortened text when it does
                // not. A non-null result therefore means input was cut. For example, with
                // maxLength 5, four characters typed and "abc" pasted, only "a" is kept and the
                // tip is shown.
                CharSequence result = super.filter(source, start, end, dest, dstart, dend);
                if (result != null && tip != null) {
                    ToastUtil.showShortToast(tip);
                }
                return result;
            }
        }});
    }

    public static void showSoftKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Both methods do nothing if the input method service is unavailable.
        if (imm != null) {
            if (view != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            } else {
                // With no focused view this toggles the keyboard instead. SHOW_FORCED keeps it up
                // until it is hidden explicitly, and if the keyboard is already showing, the
                // toggle hides it.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }
    }

    public static void hideSoftKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to pass, so nothing is hidden.
        // HIDE_NOT_ALWAYS also leaves in place a keyboard that was shown with SHOW_FORCED.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
