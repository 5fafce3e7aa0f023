package com.midezo.deviceinfo.bean;

/**
 * 手机通讯录中的联系人。Two contacts are equal when name and phone match, so a list can skip
 * duplicates; Gson serialises the two fields for the import request.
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Contact)) {
            return false;
        }
        Contact contact = (Contact) o;
        return (name == null ? contact.name == null : name.equals(contact.name))
                && (phone == null ? contact.phone == null : phone.equals(contact.phone));
    }

    @Override
    public int hashCode() {
        int result = name == null ? 0 : name.hashCode();
        return 31 * result + (phone == null ? 0 : phone.hashCode());
    }
}
