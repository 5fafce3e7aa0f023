/*
 * Reads the device's contacts provider and turns each phone row into a Contact bean, ordered by
 * display name. A contact with several numbers yields several entries that share one name. Only
 * the normalized number is cleaned; the name is passed through as the provider gives it, possibly
 * null.
 */
package com.midezo.deviceinfo.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.midezo.deviceinfo.bean.Contact;

import java.util.ArrayList;
import java.util.List;

/**
 * 读取手机通讯录（需要 READ_CONTACTS 权限）
 */
public class ContactUtils {

    /**
     * Every phone number with its contact's display name; spaces and dashes are removed from the
     * numbers. An unreadable provider gives an empty list.
     */
    public static List<Contact> getContact(Context context) {
        List<Contact> contacts = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        // The projection order fixes column 0 as the display name and column 1 as the number, and
        // the loop reads them by those indexes.
        Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        if (cursor == null) {
            return contacts;
        }
        try {
            while (cursor.moveToNext()) {
                Contact contact = new Contact();
                contact.setName(cursor.getString(0));
                String number = cursor.getString(1);
                // For example, "123 4567-890" becomes "1234567890"; a null number becomes an empty
                // string, so getPhone never returns null here.
                contact.setPhone(number == null ? "" : number.replace(" ", "").replace("-", ""));
                contacts.add(contact);
            }
        } finally {
            // Closing in finally releases the cursor even when a read in the loop throws.
            cursor.close();
        }
        return contacts;
    }
}
