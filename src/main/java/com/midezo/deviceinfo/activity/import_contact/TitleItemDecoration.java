package com.midezo.deviceinfo.activity.import_contact;

import android.content.Context;

import java.util.List;

/**
 * Letter headers above each group of the sorted contact list.
 */
public class TitleItemDecoration extends com.midezo.adddevice.activity.import_address.TitleItemDecoration {

    public TitleItemDecoration(Context context, List<ContactModel> data) {
        super(context, data);
    }
}
