/*
 * Reuses the address picker's index bar under this package, passing each of the three view
 * constructors straight through.
 */
package com.midezo.deviceinfo.activity.import_contact;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A–Z index bar beside the contact list (the address picker's bar).
 */
public class MyLetterSortView extends com.midezo.adddevice.activity.import_address.MyLetterSortView {

    public MyLetterSortView(Context context) {
        super(context);
    }

    /**
     * This two-argument form is the one the layout inflater calls when the view is declared in
     * XML.
     */
    public MyLetterSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLetterSortView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
