/*
 * Plain mutable holder for a name and a phone string; both start null and change only through the
 * setters.
 */
package com.midezo.adddevice.activity.import_address;

/**
 * 联系人：名字与号码
 */
public class Contact {
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
