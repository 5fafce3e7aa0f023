package com.midezo.deviceinfo.activity.import_contact;

import android.content.Context;

import com.midezo.adddevice.activity.import_address.SortCityAdapter;

import java.util.List;

/**
 * Letter-sorted phone contacts with a tick per chosen row; a row shows the name and the number.
 */
public class SortAdapter extends SortCityAdapter {

    public SortAdapter(Context context, List<ContactModel> data) {
        super(context, data);
    }

    @Override
    protected String getItemText(com.midezo.adddevice.activity.import_address.ContactModel model) {
        return model.getName() + "  " + model.getPhone();
    }
}
