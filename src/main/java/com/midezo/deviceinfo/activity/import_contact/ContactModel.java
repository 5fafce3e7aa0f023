package com.midezo.deviceinfo.activity.import_contact;

/**
 * One row of the letter-sorted phone contact list: name, number, section letter and tick state
 * (the shared row model of the address picker).
 */
public class ContactModel extends com.midezo.adddevice.activity.import_address.ContactModel {
}
